/*
 * Shares the output view as an image after checking whether the user may do so.
 * tryShareOutputImage is the entry point. It validates the view, works out an entitlement from the
 * billing status, falls back to a usage credit, and only then calls shareImageOfView. That method
 * picks text rendering for a TextView and view rendering for anything else. Both rendering paths
 * post their work to the view's message queue, so it runs later on the UI thread rather than
 * inside the caller.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public final class ShareImageKt {
    /**
     * Returns whether the runnable was queued, not whether sharing succeeded; the width and height
     * are read from the settings only when the runnable runs.
     */
    public static final boolean shareImage(OutputFragment fragment, TextView textView) {
        Intrinsics.checkNotNullParameter(fragment, "$this$shareImage");
        Intrinsics.checkNotNullParameter(textView, "tv");
        return textView.post(() -> {

            TextView view = textView;

            int width = fragment.getSettings().getImageWidth();
            int height = fragment.getSettings().getImageHeight();
            Context context = textView.getContext();

            Intrinsics.checkNotNullExpressionValue(context, "tv.context");
            ColorApplier.shareTextAsImage(view, width, height, context);


        });
    }

    public static final void shareImageOfView(OutputFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "$this$shareImageOfView");
        Intrinsics.checkNotNullParameter(view, "outputView");
        // TextViews are rendered with an explicit width and height, while other views get only a
        // height.
        if (view instanceof TextView) {
            shareImage(fragment, (TextView) view);
        } else {
            shareViewAsImage(fragment, view);
        }
    }

    /**
     * Same as shareImage but for any view, passing only the configured image height.
     */
    public static final boolean shareViewAsImage(OutputFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "$this$shareViewAsImage");
        Intrinsics.checkNotNullParameter(view, "tv");
        return view.post(() -> {

            View target = view;

            int height = fragment.getSettings().getImageHeight();
            Context context = view.getContext();

            Intrinsics.checkNotNullExpressionValue(context, "tv.context");
            ColorApplier.shareViewAsImage(target, height, context);


        });
    }

    public static final void tryShareOutputImage(OutputFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "$this$tryShareOutputImage");
        // With no view to share, show a message if the fragment still has a context, then stop.
        if (view == null) {
            Context context = fragment.getContextOrNull();
            if (context != null) {
                ToastUtils.showToast(context, 2131953386, 0, 2, null);
            }
        } else {
            // Stays false unless every billing check below passes; any missing value skips
            // straight to the credit fallback.
            boolean hasPermissionForThisAd = false;
            BillingStatus result = fragment.getBillingStatus();
            if (result != null) {
                PremiumCar car = (PremiumCar) result.getPurchase().getValue();
                ExpiryInfo expiry = (ExpiryInfo) result.getExpiry().getValue();
                BillingSession billingSession = result.getSession();
                if (car != null && expiry != null) {
                    int number = expiry.getCode();
                    String signature = HashUtils.currentId();
                    // The last decimal digit of the expiry code must equal the check digit of the
                    // current id; for example, code 1237 passes only if the check digit is 7.
                    if (number % 10 == HashUtils.checkDigit(signature)) {
                        // Decode the stored model string, keyed by the expiry number
                        int key = expiry.getCode();
                        String model = car.getEvsa();
                        StringBuilder builder = new StringBuilder(model.length());
                        for (int index = 0; index < model.length(); index++) {
                            char charAt = model.charAt(index);
                            if ((charAt < '\0' || '\b' <= charAt) && '\b' <= charAt && '\ud7fb' >= charAt) {
                                int length = builder.length();
                                int divisor = 55284 / (length % 7 + 2);
                                if (divisor < 0) {
                                    throw new IllegalStateException(divisor + "?");
                                }
                                int decoded = charAt
                                        - (length % 3 == 0 ? key - length + divisor : key / (length + 1) + length + divisor) % 55284;
                                int offset = 8 - decoded;
                                char decodedChar;
                                if (offset <= 0) {
                                    decodedChar = (char) decoded;
                                } else {
                                    offset--;
                                    decodedChar = (char) (55291 - offset);
                                }
                                builder.append(decodedChar);
                            }
                        }
                        String decodedModel = builder.toString();
                        int matches = 0;
                        for (int index = 0; index < decodedModel.length(); index++) {
                            char charAt = decodedModel.charAt(index);
                            if ('r' <= charAt && charAt <= 'z') {
                                matches++;
                            }
                        }
                        // The decoded value is accepted only when exactly three of its characters
                        // fall in 'r' to 'z'.
                        if (matches == 3) {
                            // The entitlement is dropped when its timestamp is too far from now
                            long minutes = (System.currentTimeMillis() - 1590750000000L) / 1000 / 60;
                            int power = car.getPst();
                            // getPst packs a value as its low 16 bits shifted left by 15 plus its
                            // high part times 4; for example, 65537 gives 32768 + 4 = 32772. If
                            // that differs from the current minute count by more than 14400
                            // minutes (10 days), the entitlement is deleted and billing requeried
                            // instead of granting access.
                            if (Math.abs(minutes - ((power % 65536 << 15) + (power >> 16 << 2))) > 14400) {
                                BillingHelpersKt.deleteCurrentEntitlementAndRequery(billingSession);
                            } else {
                                hasPermissionForThisAd = true;
                            }
                        }
                    }
                }
            }
            Object host = fragment.getHostComponent();
            // Without an entitlement or a credit, a BottomPanel host shows a dialog for the same
            // id and nothing is shared; any other host just returns.
            if (!hasPermissionForThisAd && !fragment.getSettings().hasCredit(92011311)) {
                if (host instanceof BottomPanel) {
                    BottomPanel.showDialog((BottomPanel) host, 92011311, 0, 2, null);
                    return;
                }
                return;
            }
            // A credit is spent only when no entitlement applied.
            if (!hasPermissionForThisAd) {
                fragment.getSettings().consumeCredit();
            }
            shareImageOfView(fragment, view);
        }
    }
}
