/*
 * Binds one letter card in a list: a large glyph, a title with an optional subtitle,
 * transliteration texts, baselines, a play button and a detail section. Callers enter through
 * bindWithDetailOpener or bindUnicodes, which go through setupInner$default to setupInner.
 * setupInner stores the panel and fills the content through bindContent, which gates the glyph on
 * premium status and picks a title layout through bindTitle, then shows or hides the play button.
 * The detail helper then receives whether the letter needs premium. panel, clickHandler and
 * pendingRequest persist between binds, and release and clearViews undo a binding when the holder
 * is recycled.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import net.lorbetix.write.R;
import unnamed.Pronunciation.LabelText;
import unnamed.Pronunciation.Ordinal;

public abstract class LetterViewHolder extends CharacterViewBase {
   /**
    * Owns the detail section. It is bound after setupInner has run and cleared in release.
    */
   public final DetailBinder detailHelper;
   public final TextView displayText;
   public final TextView titleLetter;
   public final TextView subtitle;
   public final ImageButton playButton;
   public final View borderView;
   public final TextView transliterationTitle;
   public final View baselineBottom;
   public final View baselineTop;
   public final TextView prefix;
   public final TextView transliteration;
   /**
    * Null until loadLanguageId reads it from resources. After that the cached value is reused for
    * every later transliteration lookup.
    */
   public String languageId;
   /**
    * Replaced on every setupInner call and nulled by release. It supplies billing status, language
    * settings and typefaces, so while it is null those steps fall back to defaults or are skipped.
    */
   public BottomPanel panel;
   /**
    * Created on the first bindPlayButton and rebound on later calls, so the button keeps one
    * listener instance across binds.
    */
   public PlayClickListener clickHandler;
   /**
    * Cancelled and set to null in release.
    */
   public PendingRequest pendingRequest;
   /**
    * Handed to the base class by setupInner through isPremiumAllowed, which a subclass may
    * override.
    */
   public final boolean premiumAllowed = true;

   /**
    * Resolves every child view once. A missing id fails at construction through the Kotlin null
    * check rather than later, at bind time.
    */
   public LetterViewHolder(View iv) {
      super(iv);
      Intrinsics.checkNotNullParameter(iv, "iv");
      this.detailHelper = new DetailBinder(null);
      View findViewById = iv.findViewById(R.id.tv_display);
      Intrinsics.checkNotNullExpressionValue(findViewById, "iv.findViewById(R.id.tv_display)");
      this.displayText = (TextView)findViewById;
      findViewById = iv.findViewById(R.id.tv_title_letter);
      Intrinsics.checkNotNullExpressionValue(findViewById, "iv.findViewById(R.id.tv_title_letter)");
      this.titleLetter = (TextView)findViewById;
      findViewById = iv.findViewById(R.id.dropdown_text_subtitle);
      Intrinsics.checkNotNullExpressionValue(findViewById, "iv.findViewById(R.id.dropdown_text_subtitle)");
      this.subtitle = (TextView)findViewById;
      findViewById = iv.findViewById(R.id.btn_play);
      Intrinsics.checkNotNullExpressionValue(findViewById, "iv.findViewById(R.id.btn_play)");
      this.playButton = (ImageButton)findViewById;
      findViewById = iv.findViewById(R.id.border_1);
      Intrinsics.checkNotNullExpressionValue(findViewById, "iv.findViewById(R.id.border_1)");
      this.borderView = findViewById;
      findViewById = iv.findViewById(R.id.tv_transliteration);
      Intrinsics.checkNotNullExpressionValue(findViewById, "iv.findViewById(R.id.tv_transliteration)");
      this.transliterationTitle = (TextView)findViewById;
      findViewById = iv.findViewById(R.id.baseline_bottom);
      Intrinsics.checkNotNullExpressionValue(findViewById, "iv.findViewById(R.id.baseline_bottom)");
      this.baselineBottom = findViewById;
      findViewById = iv.findViewById(R.id.baseline_top);
      Intrinsics.checkNotNullExpressionValue(findViewById, "iv.findViewById(R.id.baseline_top)");
      this.baselineTop = findViewById;
      findViewById = iv.findViewById(R.id.tv_prefix);
      Intrinsics.checkNotNullExpressionValue(findViewById, "iv.findViewById(R.id.tv_prefix)");
      this.prefix = (TextView)findViewById;
      findViewById = iv.findViewById(R.id.transliteration);
      Intrinsics.checkNotNullExpressionValue(findViewById, "iv.findViewById(R.id.transliteration)");
      this.transliteration = (TextView)findViewById;
   }

   /**
    * Visibility depends only on whether text is null, so an empty string still leaves the prefix
    * view shown.
    */
   public final void setPrefix(String text, CharacterInfo symbol) {
      TextView view = this.prefix;
      view.setText(text);
      ViewKt.setVisible(view, text != null);
   }

   /**
    * Reduces the card to its letter, or to null when there is no card, before delegating.
    */
   public final void setPrefixFromCard(String text, AlphabetLetter<? extends CharacterInfo> card) {
      CharacterInfo symbol;
      if (card != null) {
         symbol = card.letter();
      } else {
         symbol = null;
      }

      this.setPrefix(text, symbol);
   }

   /**
    * The button is shown only when both an audio id and a panel exist. The panel is then passed on
    * as the billing provider.
    */
   public final void bindPlayOrHide(String audioId, short alphabet, LabelText label, PlayListener playbackListener, RasProvider audioSource, BottomPanel panel) {
      if (audioId != null && panel != null) {
         this.bindPlayButton(audioId, alphabet, label, playbackListener, audioSource, panel);
      } else {
         this.hidePlayButton();
      }

   }

   /**
    * Clears the text as well as hiding the view, so a later showAllViews cannot reveal a stale
    * subtitle.
    */
   public final void hideSubtitle() {
      this.subtitle.setText(null);
      this.subtitle.setVisibility(View.GONE);
   }

   /**
    * Null hides the view; any non-null text, even an empty one, makes it visible.
    */
   public final void setSubtitle(CharSequence text) {
      if (text == null) {
         this.hideSubtitle();
      } else {
         this.subtitle.setText(text);
         this.subtitle.setVisibility(View.VISIBLE);
      }

   }

   /**
    * Fallback title path that bindTitle takes when there is neither transliterated text nor a
    * title label. The base version checks its non-null arguments and binds a plain title;
    * subclasses may override it.
    */
   public void bindLetter(PairItem letter, CharacterInfo symbol, CharSequence mainTitleText, CharacterListener listener, Typeface typeface) {
      Intrinsics.checkNotNullParameter(letter, "letter");
      Intrinsics.checkNotNullParameter(mainTitleText, "mainTitleText");
      Intrinsics.checkNotNullParameter(listener, "listener");
      this.bindSimpleLetter(symbol, letter, typeface, mainTitleText);
   }

   /**
    * Chooses one of three title layouts in priority order. A ScriptText symbol with a
    * transliteration wins first; otherwise the label's text becomes the title with the cleaned
    * letter name as subtitle; otherwise the plain letter binding is used. A ScriptText whose
    * lookup returns null falls through to the next case.
    */
   public final void bindTitle(TitleLabel title, PairItem letter, Resources resources, CharacterInfo symbol, CharacterListener listener, Typeface typeface) {
      CharSequence transliterated;
      if (symbol instanceof ScriptText) {
         transliterated = this.buildTransliteratedText(resources, (ScriptText)symbol);
      } else {
         transliterated = null;
      }

      String titleText;
      if (title != null) {
         titleText = title.getText();
      } else {
         titleText = null;
      }

      // Computed even when the first branch wins, because both of the later branches need it.
      CharSequence mainTitleText = TitleText.clean(LetterTexts.nameOf(letter, resources));
      if (transliterated != null) {
         this.bindSequenceOnly(transliterated);
      } else if (titleText != null) {
         this.bindWithSubtitle(letter, titleText, mainTitleText);
      } else {
         this.bindLetter(letter, symbol, mainTitleText, listener, typeface);
      }

   }

   /**
    * Reverses clearViews by making the item interactive and showing every child view. It sets no
    * text, so content must be bound separately.
    */
   public final void showAllViews() {
      View view = this.itemView;
      Intrinsics.checkNotNullExpressionValue(view, "itemView");
      view.setClickable(true);
      view = this.itemView;
      Intrinsics.checkNotNullExpressionValue(view, "itemView");
      view.setFocusable(true);
      view = this.itemView;
      Intrinsics.checkNotNullExpressionValue(view, "itemView");
      view.setEnabled(true);
      this.displayText.setVisibility(View.VISIBLE);
      this.transliteration.setVisibility(View.VISIBLE);
      this.titleLetter.setVisibility(View.VISIBLE);
      this.subtitle.setVisibility(View.VISIBLE);
      this.transliterationTitle.setVisibility(View.VISIBLE);
      this.playButton.setVisibility(View.VISIBLE);
      this.borderView.setVisibility(View.VISIBLE);
      this.baselineBottom.setVisibility(View.VISIBLE);
      this.baselineTop.setVisibility(View.VISIBLE);
   }

   /**
    * Prefers the TitleLabel from a SubTitled symbol and falls back to the one from a MainTitled
    * symbol. A symbol that is both uses its sub label when that label is a TitleLabel. Returns
    * null when neither yields one.
    */
   public final TitleLabel findPremiumTitle(CharacterInfo symbol) {
      Intrinsics.checkNotNullParameter(symbol, "$this$title");
      SubTitled subTitled;
      if (symbol instanceof SubTitled) {
         subTitled = (SubTitled)symbol;
      } else {
         subTitled = null;
      }

      TitleLabel title = null;
      if (subTitled != null) {
         TitleLabel subTitle = this.findTitleFromSub(subTitled);
         if (subTitle != null) {
            return subTitle;
         }
      }

      MainTitled mainTitled;
      if (symbol instanceof MainTitled) {
         mainTitled = (MainTitled)symbol;
      } else {
         mainTitled = null;
      }

      if (mainTitled != null) {
         title = this.findTitleFromMain(mainTitled);
      }

      return title;
   }

   /**
    * Returns the main label only when it is a TitleLabel, otherwise null.
    */
   public final TitleLabel findTitleFromMain(MainTitled item) {
      Intrinsics.checkNotNullParameter(item, "$this$title");
      LabelText label = item.getMainLabel();
      if (label instanceof TitleLabel) {
         return (TitleLabel)label;
      }

      return null;
   }

   /**
    * Returns the sub label only when it is a TitleLabel, otherwise null.
    */
   public final TitleLabel findTitleFromSub(SubTitled item) {
      Intrinsics.checkNotNullParameter(item, "$this$title");
      LabelText label = item.getSubLabel();
      if (label instanceof TitleLabel) {
         return (TitleLabel)label;
      }

      return null;
   }

   /**
    * Makes sure the transliteration data for the language is loaded, looks up this text and
    * formats the entry. Returns null when there is no entry, so bindTitle falls through to its
    * other layouts. With no panel bound, the language settings argument is null.
    */
   public final CharSequence buildTransliteratedText(Resources resources, ScriptText text) {
      String languageId = this.languageId;
      if (languageId == null) {
         languageId = this.loadLanguageId(resources);
      }

      BottomPanel panel = this.panel;
      TransliterationStore.ensureLoaded(text, languageId, resources, panel != null ? panel.getLanguageSettings() : null);
      Transliteration transliteration = TransliterationStore.lookup(text, new Language(languageId));
      CharSequence formatted;
      if (transliteration != null) {
         formatted = SpanFormatter.formatDefault(transliteration, resources, 0, null, 6, null);
      } else {
         formatted = null;
      }

      return formatted;
   }

   public final TextView getTransliteration() {
      return this.transliteration;
   }

   public final TextView getTransliterationTitle() {
      return this.transliterationTitle;
   }

   public final DetailBinder getDetailHelper() {
      return this.detailHelper;
   }

   public final ImageButton getPlayButton() {
      return this.playButton;
   }

   /**
    * Stops playback before cancelling the pending request and clearing the detail section. Nulling
    * panel stops the recycled holder from keeping a reference to it.
    */
   @Override
   public void release() {
      PlayClickListener handler = this.clickHandler;
      if (handler != null) {
         handler.stop();
      }

      PendingRequest request = this.pendingRequest;
      if (request != null) {
         request.cancel();
         this.pendingRequest = null;
      }
      this.detailHelper.clear();
      this.panel = null;
   }

   /**
    * Leaves the holder blank and inert: click listener removed, item disabled and not focusable,
    * texts cleared and most child views hidden. displayText and titleLetter keep their visibility
    * with empty text.
    */
   public final void clearViews() {
      this.itemView.setOnClickListener(null);
      View view = this.itemView;
      Intrinsics.checkNotNullExpressionValue(view, "itemView");
      view.setClickable(false);
      view = this.itemView;
      Intrinsics.checkNotNullExpressionValue(view, "itemView");
      view.setEnabled(false);
      view = this.itemView;
      Intrinsics.checkNotNullExpressionValue(view, "itemView");
      view.setFocusable(false);
      this.displayText.setText(null);
      this.transliteration.setText(null);
      this.titleLetter.setText(null);
      this.transliteration.setVisibility(View.GONE);
      this.subtitle.setVisibility(View.GONE);
      this.transliterationTitle.setVisibility(View.GONE);
      this.playButton.setVisibility(View.GONE);
      this.borderView.setVisibility(View.GONE);
      this.baselineBottom.setVisibility(View.GONE);
      this.baselineTop.setVisibility(View.GONE);
   }

   /**
    * Abstract compact binding. Its arguments match bindWithDetailOpener's in a different order,
    * plus a prefix text.
    */
   public abstract void bindCompact(AlphabetLetter<? extends CharacterInfo> card, short alphabet, CharSequence display, Typeface typeface, CharacterInfo titleSymbol, String audioId, LabelText label, ListItem[] groups, int position, int total, DetailOpener detailOpener, PlayListener l, RasProvider ras, BillingProvider billingProvider, BottomPanel panel, CharacterListener listener, boolean showBaselines, String prefixText);

   /**
    * Abstract detailed binding. Its arguments match bindUnicodes's in a different order, plus a
    * prefix text.
    */
   public abstract void bindDetailed(AlphabetLetter<? extends CharacterInfo> card, CharSequence display, Typeface typeface, CharacterInfo titleSymbol, String[] unicodes, short[] alphabets, String audioId, LabelText label, int position, int total, DetailOpener detailOpener, PlayListener l, RasProvider ras, BillingProvider billingProvider, BottomPanel panel, CharacterListener listener, boolean showBaselines, String prefixText);

   public boolean isPremiumAllowed() {
      return this.premiumAllowed;
   }

   /**
    * Returns true at once when the letter needs no premium. Otherwise it needs a panel together
    * with either a verified stored purchase or the panel's allowance for this alphabet and code
    * point. With no panel the result is false.
    */
   public final boolean passesPremium(CharacterInfo symbol, short alphabet, boolean requiresPremium, BottomPanel panel) {
      Intrinsics.checkNotNullParameter(symbol, "$this$passesPremium");
      boolean passes = true;
      if (requiresPremium) {
         if (panel != null) {
            BillingStatus status = panel.getBillingStatus();
            PremiumCar purchase = (PremiumCar)status.getPurchase().getValue();
            ExpiryInfo expiry = (ExpiryInfo)status.getExpiry().getValue();
            BillingSession session = status.getSession();
            boolean verified;
            // Verification needs both a purchase record and an expiry record; if either is missing
            // the purchase is unverified.
            if (purchase != null && expiry != null) {
               int code = expiry.getCode();
               String seed = HashUtils.currentId();
               // The last decimal digit of the expiry code must equal a check digit computed from
               // the current id before the stored value is decoded at all.
               if (code % 10 == HashUtils.checkDigit(seed)) {
                  // Decode the stored value, keyed by the expiry code
                  int key = expiry.getCode();
                  String encoded = purchase.getEvsa();
                  StringBuilder builder = new StringBuilder(encoded.length());
                  // Characters outside the accepted range are skipped, so the output can be
                  // shorter than the input. Each kept character is shifted by an amount that
                  // depends on the key and on how many characters have already been kept.
                  for (int index = 0; index < encoded.length(); index++) {
                     char ch = encoded.charAt(index);
                     if ((ch < '\0' || '\b' <= ch) && '\b' <= ch && '\ud7fb' >= ch) {
                        int length = builder.length();
                        int step = 55284 / (length % 7 + 2);
                        if (step < 0) {
                           throw new IllegalStateException(step + "?");
                        }

                        int shifted = ch - (length % 3 == 0 ? key - length + step : key / (length + 1) + length + step) % 55284;
                        // A shifted value below the lower bound wraps upward. For example, shifted
                        // 5 gives below 3, reduced to 2, so the result is 55291 - 2 = 55289, which
                        // is 5 + 55284.
                        int below = 8 - shifted;
                        char decoded;
                        if (below <= 0) {
                           decoded = (char)shifted;
                        } else {
                           below--;
                           decoded = (char)(55291 - below);
                        }

                        builder.append(decoded);
                     }
                  }

                  CharSequence decodedText = builder.toString();
                  Intrinsics.checkNotNullExpressionValue(decodedText, "StringBuilder(length).al\u2026       }\n    }.toString()");
                  // Verification rests only on exactly three decoded characters falling between
                  // 'r' and 'z' inclusive.
                  int matches = 0;
                  for (int index = 0; index < decodedText.length(); index++) {
                     char ch = decodedText.charAt(index);
                     if ('r' <= ch && 'z' >= ch) {
                        matches++;
                     }
                  }

                  verified = matches == 3;
                  if (verified) {
                     // Minutes elapsed since a fixed reference instant. They are compared with a
                     // minute value rebuilt from the packed stamp: the low 16 bits shifted left by
                     // 15 plus the high part shifted left by 2. For example, stamp 65538 gives 2
                     // << 15 + 1 << 2 = 65540.
                     long minutes = (System.currentTimeMillis() - 1590750000000L) / 1000 / 60;
                     int stamp = purchase.getPst();
                     // Entitlements older than ten days are dropped and queried again
                     if (Math.abs(minutes - ((stamp % 65536 << 15) + (stamp >> 16 << 2))) > 14400) {
                        // This bind treats the deleted entitlement as unverified, but the
                        // per-feature check below can still allow the letter.
                        BillingHelpersKt.deleteCurrentEntitlementAndRequery(session);
                        verified = false;
                     }
                  }
               } else {
                  verified = false;
               }
            } else {
               verified = false;
            }

            // The panel's per-feature allowance is consulted only when verification has failed.
            if (verified || panel.isFeatureAllowed(alphabet, symbol.getUnicode())) {
               return passes;
            }
         }

         passes = false;
      }

      return passes;
   }

   /**
    * Stops any playback from an earlier bind before hiding the button. The listener object is kept
    * so it can be rebound later.
    */
   public final void hidePlayButton() {
      PlayClickListener handler = this.clickHandler;
      if (handler != null) {
         handler.stop();
      }

      this.playButton.setVisibility(View.GONE);
      this.playButton.setOnClickListener(null);
   }

   /**
    * Caches the id in languageId, so later buildTransliteratedText calls skip the resource read.
    */
   public final String loadLanguageId(Resources resources) {
      String languageId = resources.getString(R.string.language_id);
      Intrinsics.checkNotNullExpressionValue(languageId, "r.getString(R.string.language_id)");
      this.languageId = languageId;
      return languageId;
   }

   /**
    * Reuses the existing listener when there is one and builds a new one only on the first call.
    * The trailing mask and null follow the Kotlin default-argument calling form.
    */
   public final void bindPlayButton(String audioId, short alphabet, LabelText label, PlayListener playbackListener, RasProvider audioSource, BillingProvider billingProvider) {
      PlayClickListener handler = this.clickHandler;
      if (handler == null) {
         this.clickHandler = new PlayClickListener(playbackListener, billingProvider, audioSource, audioId, label, false, alphabet, 32, null);
      } else {
         PlayClickListener.rebindWithDefaults(handler, playbackListener, billingProvider, audioSource, audioId, alphabet, label, false, 64, null);
      }

      this.playButton.setVisibility(View.VISIBLE);
      this.playButton.setOnClickListener(this.clickHandler);
   }

   /**
    * Tints the current drawable with a color resource resolved against the theme. The drawable
    * must exist, or the null check throws.
    */
   public final void tintPlayIcon() {
      Context context = this.playButton.getContext();
      Drawable drawable = this.playButton.getDrawable();
      Intrinsics.checkNotNull(drawable);
      Intrinsics.checkNotNullExpressionValue(context, "context");
      DrawableCompat.setTint(drawable, ResourcesCompat.getColor(context.getResources(), 2131099688, context.getTheme()));
   }

   /**
    * Binds the shared content through setupInner$default with mask 8192, so the title is derived
    * from titleSymbol. It then binds group items into the detail section with the returned premium
    * flag. An alphabet of -1 means the card's own alphabet id is used; for example, -1 with a card
    * in alphabet 3 binds the groups for 3.
    */
   public final void bindWithDetailOpener(AlphabetLetter<? extends CharacterInfo> cc, CharSequence display, BillingProvider billingProvider, BottomPanel panel, Typeface typeface, CharacterInfo titleSymbol, CharacterListener listener, String audioId, LabelText label, PlayListener l, RasProvider ras, boolean showBaselines, DetailOpener detailOpener, ListItem[] groups, int position, int total, short alphabet) {
      Intrinsics.checkNotNullParameter(cc, "cc");
      Intrinsics.checkNotNullParameter(display, "display");
      Intrinsics.checkNotNullParameter(listener, "listener");
      Intrinsics.checkNotNullParameter(l, "l");
      Intrinsics.checkNotNullParameter(ras, "ras");
      Intrinsics.checkNotNullParameter(detailOpener, "detailOpener");
      boolean requiresPremium = setupInner$default(this, cc.alphabetId(), cc.letter(), display, panel, CharacterInfoKt.toSimpleLetter(cc.letter(), cc.alphabetId()), typeface, titleSymbol, listener, audioId, label, l, ras, showBaselines, null, 8192, null);
      DetailBinder binder = this.detailHelper;
      View view = this.itemView;
      Intrinsics.checkNotNullExpressionValue(view, "itemView");
      binder.bindGroups(view, detailOpener, billingProvider, panel, groups, position, total, alphabet == -1 ? cc.alphabetId() : alphabet, cc.letter(), requiresPremium);
   }

   /**
    * Binds content the same way as bindWithDetailOpener. The detail section instead gets explicit
    * code points with per-entry alphabets and always uses the card's alphabet id.
    */
   public final void bindUnicodes(AlphabetLetter<? extends CharacterInfo> cc, CharSequence display, BillingProvider billingProvider, BottomPanel panel, Typeface typeface, CharacterInfo titleSymbol, CharacterListener listener, String audioId, LabelText label, PlayListener l, RasProvider ras, boolean showBaselines, DetailOpener detailOpener, String[] unicodes, short[] alphabets, int position, int total) {
      Intrinsics.checkNotNullParameter(cc, "cc");
      Intrinsics.checkNotNullParameter(display, "display");
      Intrinsics.checkNotNullParameter(listener, "listener");
      Intrinsics.checkNotNullParameter(l, "l");
      Intrinsics.checkNotNullParameter(ras, "ras");
      Intrinsics.checkNotNullParameter(detailOpener, "detailOpener");
      Intrinsics.checkNotNullParameter(unicodes, "unicodes");
      Intrinsics.checkNotNullParameter(alphabets, "alphabets");
      boolean requiresPremium = setupInner$default(this, cc.alphabetId(), cc.letter(), display, panel, CharacterInfoKt.toSimpleLetter(cc.letter(), cc.alphabetId()), typeface, titleSymbol, listener, audioId, label, l, ras, showBaselines, null, 8192, null);
      DetailBinder binder = this.detailHelper;
      View view = this.itemView;
      Intrinsics.checkNotNullExpressionValue(view, "itemView");
      binder.bindCodePoints(view, detailOpener, billingProvider, panel, unicodes, alphabets, position, total, cc.alphabetId(), cc.letter(), requiresPremium);
   }

   /**
    * Null hides the transliteration view; any other string shows it.
    */
   public final void setTransliterationText(String text) {
      TextView view = this.transliteration;
      view.setText(text);
      ViewKt.setVisible(view, text != null);
   }

   /**
    * Only a Transliterated symbol supplies text; any other symbol, or null, hides the view.
    */
   public final void setTransliterationFrom(CharacterInfo symbol) {
      String text;
      if (symbol instanceof Transliterated) {
         text = ((Transliterated)symbol).getTransliteration();
      } else {
         text = null;
      }

      this.setTransliterationText(text);
   }

   /**
    * Shows only the formatted sequence in the default typeface and clears any long-click handler
    * left from an earlier bind.
    */
   public final void bindSequenceOnly(CharSequence text) {
      this.setTitle(null, text);
      this.hideSubtitle();
      this.itemView.setOnLongClickListener(null);
   }

   /**
    * Uses the panel's typeface for the letter's alphabet when a panel is bound; otherwise setTitle
    * falls back to the default typeface.
    */
   public final void bindWithSubtitle(PairItem letter, String titleText, CharSequence subtitleText) {
      FontRecord provider = this.panel;
      Typeface typeface;
      if (provider != null) {
         typeface = provider.typefaceFor(letter.getAlphabet());
      } else {
         typeface = null;
      }

      this.setTitle(typeface, titleText);
      this.setSubtitle(subtitleText);
      this.itemView.setOnLongClickListener(null);
   }

   /**
    * The caller's typeface is kept only for alphabet 18; every other alphabet gets the default
    * typeface.
    */
   public final void bindSimpleLetter(CharacterInfo symbol, PairItem simpleLetter, Typeface typeface, CharSequence mainText) {
      Intrinsics.checkNotNullParameter(simpleLetter, "simpleLetter");
      Intrinsics.checkNotNullParameter(mainText, "mainText");
      this.itemView.setOnLongClickListener(null);
      if (simpleLetter.getAlphabet() != 18) {
         typeface = null;
      }

      this.setTitle(typeface, mainText);
      this.setSubtitle(CharacterLookup.subtitleFor(symbol, simpleLetter));
   }

   /**
    * Stores panel before bindContent runs, because buildTransliteratedText and bindWithSubtitle
    * read this.panel. The border is always hidden, and the play button and both baselines follow.
    * Returns whether the letter requires premium so that callers can pass it on to the detail
    * section.
    */
   public final boolean setupInner(short alphabet, CharacterInfo symbol, CharSequence display, BottomPanel panel, PairItem letter, Typeface typeface, CharacterInfo titleSymbol, CharacterListener listener, String audioId, LabelText label, PlayListener playbackListener, RasProvider audioSource, boolean showBaselines, TitleLabel title) {
      super.setPremiumAllowed(this.isPremiumAllowed());
      this.panel = panel;
      this.borderView.setVisibility(View.GONE);
      boolean requiresPremium = this.bindContent(alphabet, symbol, display, panel, letter, typeface, titleSymbol, listener, title);
      this.bindPlayOrHide(audioId, alphabet, label, playbackListener, audioSource, panel);
      int visibility;
      if (showBaselines) {
         visibility = View.VISIBLE;
      } else {
         visibility = View.GONE;
      }

      this.baselineBottom.setVisibility(visibility);
      if (showBaselines) {
         visibility = View.VISIBLE;
      } else {
         visibility = View.GONE;
      }

      this.baselineTop.setVisibility(visibility);
      return requiresPremium;
   }

   /**
    * Shows a fixed placeholder instead of the glyph when premium is required but not granted. The
    * text size is still computed from the real display string.
    */
   public final boolean bindContent(short alphabet, CharacterInfo symbol, CharSequence display, BottomPanel panel, PairItem letter, Typeface typeface, CharacterInfo titleSymbol, CharacterListener listener, TitleLabel title) {
      TextView view = this.displayText;
      boolean requiresPremium = CharacterLookup.requiresPremium(alphabet, symbol.getUnicode());
      CharSequence shown;
      if (this.passesPremium(symbol, alphabet, requiresPremium, panel)) {
         shown = display;
      } else {
         shown = "\ud83d\udd12";
      }

      view.setText(shown);
      float size;
      if (StringsKt.contains(display, '\u25cc', false)) {
         size = 24.0F;
      } else if (StringsKt.contains(display, '\n', false)) {
         size = 17.0F;
      } else if (display.length() > 1) {
         size = 20.0F;
      } else {
         size = 22.0F;
      }

      view.setTextSize(size);
      // The typeface is reassigned only when it differs from the current one.
      if (typeface != view.getTypeface()) {
         view.setTypeface(typeface);
      }

      this.setTransliterationFrom(symbol);
      Resources resources = view.getResources();
      Intrinsics.checkNotNullExpressionValue(resources, "r");
      // The title is driven by titleSymbol rather than symbol, so it can describe a different
      // character from the glyph shown.
      this.bindTitle(title, letter, resources, titleSymbol, listener, typeface);
      this.tintPlayIcon();
      return requiresPremium;
   }

   /**
    * A null typeface becomes Typeface.DEFAULT, so a custom font from an earlier bind does not
    * carry over.
    */
   public final void setTitle(Typeface typeface, CharSequence text) {
      TextView view = this.titleLetter;
      if (typeface == null) {
         typeface = Typeface.DEFAULT;
      }

      view.setTypeface(typeface);
      view.setText(text);
   }

   /**
    * Null clears and hides the title; any other string shows it.
    */
   public final void setTransliterationTitle(String text) {
      TextView view;
      if (text == null) {
         this.transliterationTitle.setText(null);
         view = this.transliterationTitle;
         view.setVisibility(View.GONE);
      } else {
         this.transliterationTitle.setText(text);
         view = this.transliterationTitle;
         view.setVisibility(View.VISIBLE);
      }

   }

   /**
    * A TransliterationTitled symbol supplies its own title text. Otherwise the premium title is
    * used only when it is an Ordinal, mapped to a string resource. Every other case hides the
    * view.
    */
   public final void bindTransliteration(CharacterInfo symbol) {
      TitleLabel title;
      if (symbol != null) {
         title = this.findPremiumTitle(symbol);
      } else {
         title = null;
      }

      TransliterationTitled titled;
      if (symbol instanceof TransliterationTitled) {
         titled = (TransliterationTitled)symbol;
      } else {
         titled = null;
      }

      if (titled != null) {
         this.setTransliterationTitle(titled.getTransliterationTitle());
      } else {
         Ordinal ordinal;
         if (title instanceof Ordinal) {
            ordinal = (Ordinal)title;
         } else {
            ordinal = null;
         }

         this.setTransliterationFromOrdinal(ordinal);
      }

   }

   /**
    * Resource ids of 0 or below, including the -1 used for a missing ordinal, hide the view.
    */
   public final void setTransliterationFromOrdinal(Ordinal ordinal) {
      int resId;
      if (ordinal == null) {
         resId = -1;
      } else {
         resId = LabelResources.getStringRes(ordinal);
      }

      TextView view;
      if (resId > 0) {
         this.transliterationTitle.setText(resId);
         view = this.transliterationTitle;
         view.setVisibility(View.VISIBLE);
      } else {
         this.transliterationTitle.setText(null);
         view = this.transliterationTitle;
         view.setVisibility(View.GONE);
      }

   }

   // Bit 0x2000 of the mask asks for the title to be derived from the title symbol
   public static boolean setupInner$default(LetterViewHolder holder, short alphabet, CharacterInfo symbol, CharSequence display, BottomPanel panel, PairItem letter, Typeface typeface, CharacterInfo titleSymbol, CharacterListener listener, String audioId, LabelText label, PlayListener playbackListener, RasProvider audioSource, boolean showBaselines, TitleLabel title, int mask, Object superMarker) {
      // A non-null marker signals a super call, which this form rejects.
      if (superMarker != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setupInner");
      } else {
         // When the bit is clear, the title argument is used exactly as passed, even if it is
         // null.
         if ((mask & 8192) != 0) {
            if (titleSymbol != null) {
               title = holder.findPremiumTitle(titleSymbol);
            } else {
               title = null;
            }
         }

         return holder.setupInner(alphabet, symbol, display, panel, letter, typeface, titleSymbol, listener, audioId, label, playbackListener, audioSource, showBaselines, title);
      }
   }
}
