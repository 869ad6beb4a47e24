/*
 * Runs a RecyclerView view holder for a character detail card with an optional image loaded
 * through Coil, a text block, a nested item list backed by a DetailAdapter, and an overflow popup
 * menu. bindItem is the entry point. It stores the listeners through bindData, bindDetail and
 * resetListeners, sizes and loads the image, wires the click listeners, lays out the text and
 * swaps in a new adapter. A click builds the popup in onClick, whose items depend on a premium
 * entitlement test. onMenuItemClick repeats that test for each item, then either runs the action
 * or offers an upgrade. release drops the listeners and empties the adapter so the holder can be
 * recycled.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import net.lorbetix.write.R;

public abstract class CharacterDetailHolder extends CharacterViewBase implements BillingProviderHolder, PopupMenu.OnMenuItemClickListener {
   /**
    * Pixel size of 24 dp for the current display. updateImage divides it by 24 to get a per-dp
    * scale.
    */
   public final float unitPx;
   /**
    * Original padding of the content view, stored as top, right, bottom, left. It is captured once
    * in the constructor so updateContent can always rebuild the padding from the layout values,
    * even after an earlier bind set the bottom padding to 0.
    */
   public final int[] paddings;
   /**
    * Shared pool for the nested list's item views, kept across release so recycled holders reuse
    * the same views.
    */
   public RecyclerView.RecycledViewPool viewPool;
   /**
    * Also becomes the billing provider through resetListeners. onClick reads billing status from
    * this field, while onMenuItemClick reads it from presenter, so both refer to the same object
    * after a bind.
    */
   public BottomPanel activity;
   public PlayListener onPlay;
   public PlayNameListener onPlayName;
   public RequestListener onRequest;
   public RasProvider ras;
   public final ImageView image;
   public final TextView content;
   public BillingProvider presenter;
   public final RecyclerView recyclerView;
   public final ImageButton overflowButton;
   public final TextView detailTitle;
   /**
    * Passed to TextView.setTextAlignment; 4 is View.TEXT_ALIGNMENT_CENTER. updateContent reads it
    * through getTextAlignment, so a subclass override of that getter takes effect.
    */
   @SuppressLint({"ObsoleteSdkInt"})
   public int textAlignment = 4;
   /**
    * Set on each bind. A non-empty value makes the popup's link item visible, and the link action
    * opens it.
    */
   public String link;
   public String imageUrl;
   public final View wrapper;
   /**
    * Replaced on every updateAdapter call and emptied by release.
    */
   public DetailAdapter adapter;

   // Kotlin default-argument bridge for resetListeners.
   public static void resetListeners$default(CharacterDetailHolder holder, RecyclerView.RecycledViewPool pool, BottomPanel activity, PlayListener onPlay, PlayNameListener onPlayName, RequestListener onRequest, RasProvider ras, int mask, Object marker) {
      // A non-null marker means a super call with default arguments, which the bridge rejects.
      if (marker != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: resetListeners");
      } else {
         // Bit 1 (the pool) has no default, so the pool argument is always passed through. release
         // uses 62 = 2|4|8|16|32 to null every listener while keeping the pool.
         if ((mask & 2) != 0) {
            activity = null;
         }

         if ((mask & 4) != 0) {
            onPlay = null;
         }

         if ((mask & 8) != 0) {
            onPlayName = null;
         }

         if ((mask & 16) != 0) {
            onRequest = null;
         }

         if ((mask & 32) != 0) {
            ras = null;
         }

         holder.resetListeners(pool, activity, onPlay, onPlayName, onRequest, ras);
      }
   }

   /**
    * The order of steps matters. The adapter must exist before the nested list is given it, and
    * the paddings must be read before any updateContent call changes them.
    */
   public CharacterDetailHolder(RecyclerView.RecycledViewPool pool, View parent) {
      super(parent);
      Intrinsics.checkNotNullParameter(pool, "pool");
      Intrinsics.checkNotNullParameter(parent, "parent");
      this.viewPool = pool;
      Resources resources = parent.getResources();
      Intrinsics.checkNotNullExpressionValue(resources, "parent.resources");
      // dpToPx receives the display metrics, so unitPx follows the screen density. For example, at
      // a density of 2 it is 48 px.
      this.unitPx = CharacterListSupportKt.dpToPx(resources.getDisplayMetrics(), 24);
      // Mask 31 (1|2|4|8|16) tells the default-argument bridge to use defaults for all five
      // optional arguments.
      this.adapter = CharacterViewBase.newAdapterDefault(this, null, null, null, null, null, 31, null);
      View view = parent.findViewById(R.id.image2);
      Intrinsics.checkNotNullExpressionValue(view, "parent.findViewById(\n        R.id.image2\n    )");
      this.image = (ImageView)view;
      view = parent.findViewById(R.id.character_detail_content);
      Intrinsics.checkNotNullExpressionValue(view, "parent.findViewById(\n   \u2026cter_detail_content\n    )");
      this.content = (TextView)view;
      this.paddings = new int[]{this.content.getPaddingTop(), this.content.getPaddingRight(), this.content.getPaddingBottom(), this.content.getPaddingLeft()};
      RecyclerView list = (RecyclerView)parent.findViewById(R.id.recycler1);
      // Orientation 1 is LinearLayoutManager.VERTICAL, not reversed.
      list.setLayoutManager(new LinearLayoutManager(list.getContext(), 1, false));
      list.setAdapter(this.adapter);
      // Nested scrolling is disabled so the inner list moves with the outer scrolling container
      // instead of scrolling on its own.
      list.setNestedScrollingEnabled(false);
      list.setRecycledViewPool(this.viewPool);
      this.recyclerView = list;
      view = parent.findViewById(R.id.list_item_unlock_or_overflow);
      Intrinsics.checkNotNullExpressionValue(view, "parent.findViewById(\n   \u2026.unlock_or_overflow\n    )");
      this.overflowButton = (ImageButton)view;
      view = parent.findViewById(R.id.list_item_character_detail);
      Intrinsics.checkNotNullExpressionValue(view, "parent.findViewById(\n   \u2026el_character_detail\n    )");
      this.detailTitle = (TextView)view;
      view = parent.findViewById(R.id.wrapper);
      Intrinsics.checkNotNullExpressionValue(view, "parent.findViewById(\n        R.id.wrapper\n    )");
      this.wrapper = view;
   }

   /**
    * Null before the first bind and after release, because resetListeners sets it through
    * setBillingProvider.
    */
   public BillingProvider getPresenter() {
      return this.presenter;
   }

   @Override
   public void release() {
      // Passes the current pool so it survives, while mask 62 nulls the activity and all
      // listeners. Because resetListeners also calls setBillingProvider, the presenter becomes
      // null as well, and later menu actions do nothing.
      resetListeners$default(this, this.viewPool, null, null, null, null, null, 62, null);
      this.adapter.clear();
   }

   public final ImageView getImage() {
      return this.image;
   }

   public int getTextAlignment() {
      return this.textAlignment;
   }

   /**
    * Builds the next adapter from the current one plus the new data, then attaches whatever
    * createAdapter returns. setAdapter is called even when the same instance comes back.
    */
   public final void updateAdapter(BottomPanel activity, PlayListener onPlay, PlayNameListener onPlayName, RequestListener onRequest, RasProvider ras, List<Item> items, AlphabetLetter<CharacterInfo>[] keys) {
      DetailAdapter current = this.adapter;
      RecyclerView list = this.recyclerView;
      Intrinsics.checkNotNullExpressionValue(list, "rv");
      this.adapter = this.createAdapter(list, current, activity, onPlay, onPlayName, onRequest, ras, items, keys);
      RecyclerView target = this.recyclerView;
      Intrinsics.checkNotNullExpressionValue(target, "rv");
      target.setAdapter(this.adapter);
   }

   /**
    * Must run before the menus are used: it is the only place that sets presenter, and
    * onMenuItemClick reads the billing status from presenter.
    */
   public final void resetListeners(RecyclerView.RecycledViewPool pool, BottomPanel activity, PlayListener onPlay, PlayNameListener onPlayName, RequestListener onRequest, RasProvider ras) {
      this.viewPool = pool;
      this.activity = activity;
      // BottomPanel is passed as the billing provider here and treated as an Activity in
      // onMenuItemClick, so it serves as both.
      this.setBillingProvider(activity);
      this.onPlay = onPlay;
      this.onPlayName = onPlayName;
      this.onRequest = onRequest;
      this.ras = ras;
   }

   /**
    * Only stores the URL and does not reload the image. onClick reads it to decide whether the
    * image item is shown.
    */
   public final void setImageUrl(String imageUrl) {
      this.imageUrl = imageUrl;
   }

   /**
    * bindData runs first so that the link, listeners and image are in place before the text
    * padding and the nested list are set up.
    */
   public final void bindItem(RecyclerView.RecycledViewPool viewPool, BottomPanel activity, PlayListener onPlay, PlayNameListener onPlayName, RequestListener onRequest, RasProvider ras, String imageUrl, String link, CharSequence text, Item[] description, int imageHeight) {
      Intrinsics.checkNotNullParameter(viewPool, "viewPool");
      Intrinsics.checkNotNullParameter(activity, "activity");
      Intrinsics.checkNotNullParameter(onPlay, "onPlay");
      Intrinsics.checkNotNullParameter(onPlayName, "onPlayName");
      Intrinsics.checkNotNullParameter(onRequest, "onRequest");
      Intrinsics.checkNotNullParameter(ras, "ras");
      Intrinsics.checkNotNullParameter(description, "description");
      this.bindData(viewPool, activity, onPlay, onPlayName, onRequest, ras, imageUrl, link, imageHeight);
      List<Item> items = MiscUtils.toItemList(description);
      boolean hasImage;
      // A blank URL counts as no image for padding purposes only. updateImage checks solely for
      // null, so a blank URL is still loaded.
      if (imageUrl != null && !StringsKt.isBlank(imageUrl)) {
         hasImage = true;
      } else {
         hasImage = false;
      }

      boolean noItems;
      // An empty description array gives an empty list, which keeps the text's bottom padding in
      // updateContent.
      if (items.size() == 0) {
         noItems = true;
      } else {
         noItems = false;
      }

      this.updateContent(text, hasImage, noItems);
      this.updateAdapter(activity, onPlay, onPlayName, onRequest, ras, items, null);
      RecyclerView list = this.recyclerView;
      Intrinsics.checkNotNullExpressionValue(list, "rv");
      // The size is marked fixed and a layout is requested so the list remeasures after the
      // adapter swap.
      list.setHasFixedSize(true);
      this.recyclerView.requestLayout();
   }

   /**
    * A null URL clears the image and hides it with GONE (8). Any other URL sizes the view and
    * loads it asynchronously.
    */
   public void updateImage(String url, int height) {
      this.imageUrl = url;
      if (url == null) {
         this.clearImage(this.image);
         this.image.setVisibility(8);
      } else {
         int size = 240;
         // A height of zero or less falls back to 240, which is treated as a dp count.
         if (height > 0) {
            size = height;
         }

         ImageView target = this.image;
         ViewGroup.LayoutParams layoutParams = target.getLayoutParams();
         layoutParams.width = -1;
         // Converts dp to px using unitPx / 24. At a density of 2 (unitPx 48) and size 240: 48 *
         // 240 / 24 = 480 px. Width -1 is MATCH_PARENT.
         layoutParams.height = (int)(this.unitPx * size / 24.0F);
         target.setLayoutParams(layoutParams);
         ImageView imageView = this.image;
         Context context = imageView.getContext();
         Intrinsics.checkNotNullExpressionValue(context, "context");
         ImageLoader loader = Coil.imageLoader(context);
         Context requestContext = imageView.getContext();
         Intrinsics.checkNotNullExpressionValue(requestContext, "context");
         ImageRequest.Builder builder = new ImageRequest.Builder(requestContext);
         builder.data(url);
         builder.target(imageView);
         // enqueue returns immediately, and Coil sets the drawable on the ImageView when the load
         // finishes.
         loader.enqueue(builder.build());
         this.image.setVisibility(0);
      }

   }

   public final void bindData(RecyclerView.RecycledViewPool pool, BottomPanel activity, PlayListener onPlay, PlayNameListener onPlayName, RequestListener onRequest, RasProvider ras, String imageUrl, String link, int imageHeight) {
      // The link is stored before the image is handled, so a click arriving right after the bind
      // sees the new link.
      this.link = link;
      this.bindDetail(pool, activity, onPlay, onPlayName, onRequest, ras);
      this.updateImage(imageUrl, imageHeight);
      this.updateClickListeners(imageUrl);
   }

   public final void bindDetail(RecyclerView.RecycledViewPool pool, BottomPanel activity, PlayListener onPlay, PlayNameListener onPlayName, RequestListener onRequest, RasProvider ras) {
      this.resetListeners(pool, activity, onPlay, onPlayName, onRequest, ras);
      this.detailTitle.setText(R.string.character_detail);
   }

   /**
    * The overflow button appears only when an image URL exists, but the wrapper is always
    * clickable. Both views share the same onClick.
    */
   public final void updateClickListeners(String imageUrl) {
      ImageButton button;
      int visibility;
      if (imageUrl == null) {
         this.overflowButton.setOnClickListener(null);
         button = this.overflowButton;
         visibility = 8;
      } else {
         this.overflowButton.setOnClickListener(this);
         button = this.overflowButton;
         visibility = 0;
      }

      button.setVisibility(visibility);
      this.wrapper.setOnClickListener(this);
   }

   @SuppressLint({"ObsoleteSdkInt"})
   public final void updateContent(CharSequence text, boolean hasImage, boolean noItems) {
      // Null text clears the view and hides it with GONE (8). Otherwise the padding is rebuilt
      // from the stored originals.
      if (text == null) {
         this.content.setText(null);
         this.content.setVisibility(8);
      } else {
         int top;
         if (hasImage) {
            top = this.paddings[0];
         } else {
            // Without an image, the top padding doubles. For example, an original 12 px becomes 24
            // px, which adds space above the text in place of the image.
            top = this.paddings[0] * 2;
         }

         // The bottom padding is kept only when no list items follow. Otherwise it is 0, so the
         // nested list sits directly under the text.
         if (noItems) {
            this.content.setPadding(this.paddings[3], top, this.paddings[1], this.paddings[2]);
         } else {
            this.content.setPadding(this.paddings[3], top, this.paddings[1], 0);
         }

         this.content.setText(text);
         // setTextAlignment exists only from API 17, so older devices keep the layout's alignment.
         if (Build.VERSION.SDK_INT >= 17) {
            this.content.setTextAlignment(this.getTextAlignment());
         }

         this.content.setVisibility(0);
      }

   }

   @Override
   public void onClick(View view) {
      // The popup is always anchored to the overflow button, whichever view was clicked.
      PopupMenu popup = new PopupMenu(this.overflowButton.getContext(), this.overflowButton);
      popup.inflate(R.menu.character);
      BottomPanel panel = this.activity;
      Menu menu = popup.getMenu();
      MenuItem imageItem;
      if (menu != null) {
         imageItem = menu.findItem(R.id.menu_item_image_view);
      } else {
         imageItem = null;
      }

      MenuItem linkItem;
      if (menu != null) {
         linkItem = menu.findItem(R.id.menu_item_link_view);
      } else {
         linkItem = null;
      }

      String url = this.imageUrl;
      boolean hasImage;
      // An empty or null value hides the menu item. A string of spaces still counts as present.
      if (url != null && !Intrinsics.areEqual(url, "")) {
         hasImage = true;
      } else {
         hasImage = false;
      }

      String linkValue = this.link;
      boolean hasLink;
      if (linkValue != null && !Intrinsics.areEqual(linkValue, "")) {
         hasLink = true;
      } else {
         hasLink = false;
      }

      boolean entitled = false;
      // Entitlement requires several checks to pass in turn. The purchase and expiry values must
      // both be present. The last digit of the expiry code must match HashUtils.checkDigit of the
      // current id. The decoded model must hold exactly three characters. Finally, a time check
      // must be within range. Any failure leaves entitled false.
      if (panel != null) {
         BillingStatus status = panel.getBillingStatus();
         PremiumCar premium = (PremiumCar)status.getPurchase().getValue();
         ExpiryInfo expiry = (ExpiryInfo)status.getExpiry().getValue();
         BillingSession session = status.getSession();
         if (premium != null && expiry != null) {
            int code = expiry.getCode();
            String signature = HashUtils.currentId();
            // Java's % keeps the sign. For example, a code of 123 yields 3, but -123 yields -3,
            // which can only match a check digit of -3.
            if (code % 10 == HashUtils.checkDigit(signature)) {
               int seed = expiry.getCode();
               String model = premium.getEvsa();
               // Decode the stored model with the expiry code before validating it.
               StringBuilder builder = new StringBuilder(model.length());
               for (int index = 0; index < model.length(); index++) {
                  char ch = model.charAt(index);
                  // Characters outside this range are skipped without being appended, so the
                  // decoded text can be shorter than the stored model. The shift for each
                  // character depends on the number of characters already appended, not on the
                  // input index.
                  if ('\b' <= ch && '\ud7fb' >= ch) {
                     int length = builder.length();
                     int step = 55284 / (length % 7 + 2);
                     if (step < 0) {
                        throw new IllegalStateException(step + "?");
                     }
                     int value = ch - (length % 3 == 0 ? seed - length + step : seed / (length + 1) + length + step) % 55284;
                     int wrap = 8 - value;
                     char decodedChar;
                     // A value below 8 is moved to 55284 + value. For example, 5 gives wrap 3,
                     // then 2, then 55291 - 2 = 55289.
                     if (wrap <= 0) {
                        decodedChar = (char)value;
                     } else {
                        wrap--;
                        decodedChar = (char)(55291 - wrap);
                     }
                     builder.append(decodedChar);
                  }
               }
               CharSequence decoded = builder.toString();
               Intrinsics.checkNotNullExpressionValue(decoded, "StringBuilder(length).al\u2026       }\n    }.toString()");
               int count = 0;
               for (int index = 0; index < decoded.length(); index++) {
                  char ch = decoded.charAt(index);
                  // Only characters in the range 'r' to 'z' are counted, and the count must be
                  // exactly 3.
                  if ('r' <= ch && 'z' >= ch) {
                     count++;
                  }
               }
               if (count == 3) {
                  // Whole minutes elapsed since a fixed offset, using integer division of the
                  // milliseconds.
                  long minutes = (System.currentTimeMillis() - 1590750000000L) / 1000 / 60;
                  int power = premium.getPst();
                  // The comparison value comes from pst. For example, pst 65537 gives (1 << 15) +
                  // (1 << 2) = 32772. When the gap from minutes exceeds 14400, the stored
                  // entitlement is deleted and re-queried, and this click still shows the
                  // non-entitled menu.
                  if (Math.abs(minutes - ((power % 65536 << 15) + (power >> 16 << 2))) > 14400) {
                     BillingHelpersKt.deleteCurrentEntitlementAndRequery(session);
                  } else {
                     entitled = true;
                  }
               }
            }
         }
      }

      // When entitled, only the image and link items are adjusted. Otherwise the tutorial item is
      // also hidden, using the default-argument bridge with mask 2.
      if (entitled) {
         if (imageItem != null) {
            imageItem.setVisible(hasImage);
         }

         if (linkItem != null) {
            linkItem.setVisible(hasLink);
         }
      } else {
         MenuUtils.setVisible(imageItem, hasImage);
         MenuUtils.setVisible(linkItem, hasLink);
         MenuItems.hide(popup, R.id.menu_item_tutorial, false, 2, null);
      }

      // Forces the menu's icons to show, and this holder handles the item clicks.
      PopupIcons.forceShowIcons(popup);
      popup.setOnMenuItemClickListener(this);
      popup.show();
   }

   @Override
   public boolean onMenuItemClick(MenuItem item) {
      if (item != null) {
         int itemId = item.getItemId();
         boolean entitled = false;
         // Each menu item repeats the same entitlement test from onClick; changing one copy does
         // not change the others. A successful action breaks out of this block, which skips the
         // upgrade offer.
         handled: {
            // Dispatches on the item id. An id other than image, tutorial or link does nothing and
            // still returns true.
            if (itemId != R.id.menu_item_image_view) {
               BillingProvider provider;
               if (itemId != R.id.menu_item_tutorial) {
                  if (itemId == R.id.menu_item_link_view) {
                     // Here the billing status comes from presenter, not from the activity field
                     // used by onClick.
                     provider = this.getPresenter();
                     if (provider != null) {
                        BillingStatus status = provider.getBillingStatus();
                        PremiumCar premium = (PremiumCar)status.getPurchase().getValue();
                        ExpiryInfo expiry = (ExpiryInfo)status.getExpiry().getValue();
                        BillingSession session = status.getSession();
                        if (premium != null && expiry != null) {
                           int code = expiry.getCode();
                           String signature = HashUtils.currentId();
                           if (code % 10 == HashUtils.checkDigit(signature)) {
                              int seed = expiry.getCode();
                              String model = premium.getEvsa();
                              // Decode the stored model with the expiry code before validating it.
                              StringBuilder builder = new StringBuilder(model.length());
                              for (int index = 0; index < model.length(); index++) {
                                 char ch = model.charAt(index);
                                 if ('\b' <= ch && '\ud7fb' >= ch) {
                                    int length = builder.length();
                                    int step = 55284 / (length % 7 + 2);
                                    if (step < 0) {
                                       throw new IllegalStateException(step + "?");
                                    }
                                    int value = ch - (length % 3 == 0 ? seed - length + step : seed / (length + 1) + length + step) % 55284;
                                    int wrap = 8 - value;
                                    char decodedChar;
                                    if (wrap <= 0) {
                                       decodedChar = (char)value;
                                    } else {
                                       wrap--;
                                       decodedChar = (char)(55291 - wrap);
                                    }
                                    builder.append(decodedChar);
                                 }
                              }
                              CharSequence decoded = builder.toString();
                              Intrinsics.checkNotNullExpressionValue(decoded, "StringBuilder(length).al\u2026       }\n    }.toString()");
                              int count = 0;
                              for (int index = 0; index < decoded.length(); index++) {
                                 char ch = decoded.charAt(index);
                                 if ('r' <= ch && 'z' >= ch) {
                                    count++;
                                 }
                              }
                              if (count == 3) {
                                 long minutes = (System.currentTimeMillis() - 1590750000000L) / 1000 / 60;
                                 int power = premium.getPst();
                                 if (Math.abs(minutes - ((power % 65536 << 15) + (power >> 16 << 2))) > 14400) {
                                    BillingHelpersKt.deleteCurrentEntitlementAndRequery(session);
                                 } else {
                                    entitled = true;
                                 }
                              }
                           }
                        }
                        // The link opens only when both the activity and the link are non-null.
                        // Either way, break skips the upgrade dialog.
                        if (entitled) {
                           Activity host = this.activity;
                           if (host != null) {
                              String linkValue = this.link;
                              if (linkValue != null) {
                                 host.startActivity(EntitlementStoreKt.viewIntent(linkValue));
                              }
                           }
                           break handled;
                        }
                     }
                     // This is reached when the link action was not entitled: the upgrade is offered.
                     if (provider != null) {
                        provider.showUpgradeDialog();
                     }
                  }
               } else {
                  // When entitled, this item passes the current content text to the onRequest
                  // listener's searchText.
                  provider = this.getPresenter();
                  if (provider != null) {
                     BillingStatus status = provider.getBillingStatus();
                     PremiumCar premium = (PremiumCar)status.getPurchase().getValue();
                     ExpiryInfo expiry = (ExpiryInfo)status.getExpiry().getValue();
                     BillingSession session = status.getSession();
                     if (premium != null && expiry != null) {
                        int code = expiry.getCode();
                        String signature = HashUtils.currentId();
                        if (code % 10 == HashUtils.checkDigit(signature)) {
                           int seed = expiry.getCode();
                           String model = premium.getEvsa();
                           // Decode the stored model with the expiry code before validating it.
                           StringBuilder builder = new StringBuilder(model.length());
                           for (int index = 0; index < model.length(); index++) {
                              char ch = model.charAt(index);
                              if ('\b' <= ch && '\ud7fb' >= ch) {
                                 int length = builder.length();
                                 int step = 55284 / (length % 7 + 2);
                                 if (step < 0) {
                                    throw new IllegalStateException(step + "?");
                                 }
                                 int value = ch - (length % 3 == 0 ? seed - length + step : seed / (length + 1) + length + step) % 55284;
                                 int wrap = 8 - value;
                                 char decodedChar;
                                 if (wrap <= 0) {
                                    decodedChar = (char)value;
                                 } else {
                                    wrap--;
                                    decodedChar = (char)(55291 - wrap);
                                 }
                                 builder.append(decodedChar);
                              }
                           }
                           CharSequence decoded = builder.toString();
                           Intrinsics.checkNotNullExpressionValue(decoded, "StringBuilder(length).al\u2026       }\n    }.toString()");
                           int count = 0;
                           for (int index = 0; index < decoded.length(); index++) {
                              char ch = decoded.charAt(index);
                              if ('r' <= ch && 'z' >= ch) {
                                 count++;
                              }
                           }
                           if (count == 3) {
                              long minutes = (System.currentTimeMillis() - 1590750000000L) / 1000 / 60;
                              int power = premium.getPst();
                              if (Math.abs(minutes - ((power % 65536 << 15) + (power >> 16 << 2))) > 14400) {
                                 BillingHelpersKt.deleteCurrentEntitlementAndRequery(session);
                              } else {
                                 entitled = true;
                              }
                           }
                        }
                     }
                     if (entitled) {
                        RequestListener listener = this.onRequest;
                        if (listener != null) {
                           CharSequence text = this.content.getText();
                           Intrinsics.checkNotNullExpressionValue(text, "tv.text");
                           listener.searchText(text);
                        }
                        break handled;
                     }
                  }
                  // Reached when the test failed, including after a stale entitlement was deleted.
                  if (provider != null) {
                     provider.showUpgradeDialog();
                  }
               }
            } else {
               // When entitled, this item opens a preview of the displayed image.
               BillingProvider provider = this.getPresenter();
               if (provider != null) {
                  BillingStatus status = provider.getBillingStatus();
                  PremiumCar premium = (PremiumCar)status.getPurchase().getValue();
                  ExpiryInfo expiry = (ExpiryInfo)status.getExpiry().getValue();
                  BillingSession session = status.getSession();
                  if (premium != null && expiry != null) {
                     int code = expiry.getCode();
                     String signature = HashUtils.currentId();
                     if (code % 10 == HashUtils.checkDigit(signature)) {
                        int seed = expiry.getCode();
                        String model = premium.getEvsa();
                        // Decode the stored model with the expiry code before validating it.
                        StringBuilder builder = new StringBuilder(model.length());
                        for (int index = 0; index < model.length(); index++) {
                           char ch = model.charAt(index);
                           if ('\b' <= ch && '\ud7fb' >= ch) {
                              int length = builder.length();
                              int step = 55284 / (length % 7 + 2);
                              if (step < 0) {
                                 throw new IllegalStateException(step + "?");
                              }
                              int value = ch - (length % 3 == 0 ? seed - length + step : seed / (length + 1) + length + step) % 55284;
                              int wrap = 8 - value;
                              // Same wrap as in the other copies, written by reassigning value.
                              if (wrap > 0) {
                                 wrap--;
                                 value = 55291 - wrap;
                              }
                              builder.append((char)value);
                           }
                        }
                        CharSequence decoded = builder.toString();
                        Intrinsics.checkNotNullExpressionValue(decoded, "StringBuilder(length).al\u2026       }\n    }.toString()");
                        int count = 0;
                        for (int index = 0; index < decoded.length(); index++) {
                           char ch = decoded.charAt(index);
                           if ('r' <= ch && 'z' >= ch) {
                              count++;
                           }
                        }
                        if (count == 3) {
                           long minutes = (System.currentTimeMillis() - 1590750000000L) / 1000 / 60;
                           int power = premium.getPst();
                           if (Math.abs(minutes - ((power % 65536 << 15) + (power >> 16 << 2))) > 14400) {
                              BillingHelpersKt.deleteCurrentEntitlementAndRequery(session);
                           } else {
                              entitled = true;
                           }
                        }
                     }
                  }
                  if (entitled) {
                     ImageView view = this.image;
                     Context context = view.getContext();
                     Intrinsics.checkNotNullExpressionValue(context, "iv.context");
                     ImagePreview.show(view, -1, context);
                     break handled;
                  }
               }
               if (provider != null) {
                  provider.showUpgradeDialog();
               }
            }
         }
      }

      // Always reports the click as handled, including a null item or an unknown id.
      return true;
   }

   @Override
   public void setBillingProvider(BillingProvider presenter) {
      this.presenter = presenter;
   }
}
