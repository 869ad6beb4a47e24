/*
 * Binds one word entry to a list row. The row shows the native name in the entry's typeface, the
 * translation with an optional transliteration, and tag text built from string resources. It also
 * wires the play button, the row click and an overflow popup menu. bind() stores the listeners,
 * entry, texts and audio path that onClick, play and onMenuItemClick read later; until it runs
 * those handlers do nothing, and reset/release clear everything again for reuse. Every gated
 * action runs the same premium check against the entry's billing status, then either acts or shows
 * the upgrade dialog, while the copy action is never gated.
 */
package unnamed;

import android.content.res.Resources;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;

import kotlin.text.StringsKt;

import net.lorbetix.write.R;

public final class WordItemViewHolder extends CharacterViewBase implements PopupMenu.OnMenuItemClickListener, EntryBinder {
   /**
    * Row container and child views. They are looked up once in the constructor and reused across
    * binds.
    */
   public final View wrapper;
   public final ImageButton overflowButton;
   public final TextView nativeCharacterName;
   public final TextView nameNative;
   public final TextView nameTransliterated;
   public final TextView nameTranslation;
   public final ImageButton playButton;
   /**
    * Sound path from the last bind; play() does nothing while it is null.
    */
   public String audioId;
   public String nativeName;
   /**
    * Word info from the last bind, handed unchanged to playAudioFile.
    */
   public Pronunciation.LabelText nameInfo;
   public PlayListener playListener;
   public RequestListener actionListener;
   /**
    * Anonymous EntryBinder built in the constructor that opens the overflow menu. It keeps its own
    * entry, so bind and reset must update it alongside this holder's entry.
    */
   public final EntryBinder overflowHandler;
   public BillingProvider entry;
   /**
    * Last font id applied to nameNative. The constructor and reset set it to 511, so the next bind
    * reapplies the typeface unless the new id is also 511.
    */
   public short fontIndex;
   /**
    * Tag text from the last bind, or the word's translation when no tag resource exists. The copy
    * action and one share action use it.
    */
   public String tagsText;
   /**
    * Translation line as shown, including any appended transliteration; one share action sends it.
    */
   public String translationText;

   public BillingProvider getEntry() {
      return this.entry;
   }

   @Override
   public void setEntry(BillingProvider entry) {
      this.entry = entry;
   }

   /**
    * Must run before any click handler acts, since those handlers read only the state stored here.
    * Rebinding a recycled holder overwrites every field that reset clears.
    */
   public final void bind(RequestListener pressButton, BillingProvider entry, PlayListener onPlayListener, WordName name, FontRecord fr) {
      this.actionListener = pressButton;
      this.setEntry(entry);
      // The overflow handler holds a separate entry reference. Without this call its menu would
      // treat the row as entry-less and hide the gated items.
      this.overflowHandler.setEntry(entry);
      this.playListener = onPlayListener;
      short newIndex = name.getFontId();
      // Skips the typeface lookup when a recycled row keeps the same font id.
      if (this.fontIndex != newIndex) {
         this.nameNative.setTypeface(fr.typefaceFor(newIndex));
         this.fontIndex = newIndex;
      }

      WordModels.Word info = name.getWord();
      this.nativeName = info.getNativeName();
      this.nameInfo = info;
      this.nameNative.setText(this.nativeName);
      String tr = info.getTransliteration();
      String tl = info.getTranslation();
      // Appends the transliteration only when it exists and differs from the translation ignoring
      // case. For example, translation "Hello" with transliteration "hello" stays "Hello", while
      // "peace" with "shalom" becomes "peace / " plus the formatted "shalom".
      if (tr != null && !StringsKt.equals(tr, tl, true)) {
         tl = tl + " / " + TextFormatter.format(tr);
      }

      this.translationText = tl;
      this.nameTransliterated.setText(tl);
      this.nativeCharacterName.setText(KeyboardLayoutProvider.instance.mapKeyToStringRes(name.getLabelKey()));
      this.audioId = info.getSoundPath();
      // The play button shares onClick with the row wrapper, so tapping play also goes through the
      // premium check.
      this.playButton.setOnClickListener(this);
      // A negative resource id means no tag text for that info, and a missing alt info counts as
      // -1. With both ids the texts are joined with "; ", with one id only that text is used, and
      // with neither tags stays null.
      int res1 = WordResources.translationRes(info);
      WordModels.Word altInfo = name.getAltInfo();
      int res2;
      if (altInfo != null) {
         res2 = WordResources.translationRes(altInfo);
      } else {
         res2 = -1;
      }

      Resources res = this.nameTranslation.getResources();
      String tags;
      if (res1 >= 0) {
         if (res2 >= 0) {
            tags = res.getText(res1) + "; " + res.getText(res2);
         } else {
            tags = res.getText(res1).toString();
         }
      } else if (res2 < 0) {
         tags = null;
      } else {
         tags = res.getText(res2).toString();
      }

      // The fallback to the translation affects only what is copied or shared; with no tags the
      // tag view is hidden rather than showing the translation.
      this.tagsText = tags != null ? tags : info.getTranslation();
      if (tags != null) {
         this.nameTranslation.setText(tags);
         ViewUtils.setVisible(this.nameTranslation, true);
      } else {
         ViewUtils.setVisible(this.nameTranslation, false);
      }

      // Listeners are attached last, after every field they read has been filled.
      this.attachListeners();
   }

   public final void attachListeners() {
      this.overflowButton.setOnClickListener(this.overflowHandler);
      this.wrapper.setOnClickListener(this);
   }

   /**
    * Needs both a sound path and a play listener; if either is missing nothing happens.
    */
   public final void play() {
      String id = this.audioId;
      if (id != null) {
         PlayListener listener = this.playListener;
         if (listener != null) {
            listener.playAudioFile(this.fontIndex, id, this.nameInfo);
         }
      }

   }

   /**
    * Row and play-button click: plays audio when the premium check passes, otherwise shows the
    * upgrade dialog. Without a bound entry it does nothing.
    */
   @Override
   public void onClick(View v) {
      BillingProvider entry = this.getEntry();
      if (entry != null) {
         BillingStatus status = entry.getBillingStatus();
         // A null purchase or expiry value makes the check fail, which leads to the upgrade
         // dialog.
         PremiumCar premium = (PremiumCar) status.getPurchase().getValue();
         ExpiryInfo expiry = (ExpiryInfo) status.getExpiry().getValue();
         BillingSession session = status.getSession();
         boolean allowed = false;
         // Decodes the stored unlock code and checks its content and age
         if (premium != null && expiry != null) {
            // First gate: the last decimal digit of the expiry code must equal the check digit of
            // the current id. A negative code gives a negative remainder under Java's %, which
            // never equals a non-negative digit.
            if (expiry.getCode() % 10 == HashUtils.checkDigit(HashUtils.currentId())) {
               int key = expiry.getCode();
               String code = premium.getEvsa();
               StringBuilder result = new StringBuilder(code.length());
               for (int i = 0; i < code.length(); ++i) {
                  char c = code.charAt(i);
                  if ((c < '\0' || '\b' <= c) && '\b' <= c && '\ud7fb' >= c) {
                     int length = result.length();
                     // The divisor cycles through 2..8 with the output position, so the step is
                     // 55284 / 2 = 27642 at position 0 and 55284 / 3 = 18428 at position 1.
                     int step = 55284 / (length % 7 + 2);
                     if (step < 0) {
                        throw new IllegalStateException(step + "?");
                     }

                     // The shift depends on the key and the output position and is reduced mod
                     // 55284 before it is subtracted. With key 100, position 0 subtracts (100 +
                     // 27642) % 55284 = 27742, and position 1 subtracts (100 / 2 + 1 + 18428) %
                     // 55284 = 18479.
                     int decoded = c - (length % 3 == 0 ? key - length + step : key / (length + 1) + length + step) % 55284;
                     // Any result below 8 is moved up by exactly 55284, because 55291 - (8 - d -
                     // 1) = 55284 + d. For example, d = 7 becomes 55291 and d = 0 becomes 55284.
                     int below = 8 - decoded;
                     if (below > 0) {
                        below--;
                        decoded = 55291 - below;
                     }

                     result.append((char) decoded);
                  }
               }

               // Second gate: exactly three decoded chars must fall in 'r'..'z'. Any other count
               // fails without touching the entitlement.
               String text = result.toString();
               int matches = 0;
               for (int i = 0; i < text.length(); ++i) {
                  char c = text.charAt(i);
                  if ('r' <= c && 'z' >= c) {
                     ++matches;
                  }
               }

               if (matches == 3) {
                  // Whole minutes elapsed since the fixed millisecond offset; integer division
                  // drops any partial minute.
                  long minutes = (System.currentTimeMillis() - 1_590_750_000_000L) / 1000 / 60;
                  int stamp = premium.getPst();
                  // The stamp is unpacked as its low 16 bits shifted left 15 plus its high bits
                  // shifted left 2. For stamp 65538, that gives 2 << 15 = 65536 plus 1 << 2 = 4,
                  // so 65540. The check passes only while the elapsed minutes stay within 14400 of
                  // that value.
                  if (Math.abs(minutes - ((stamp % 65536 << 15) + (stamp >> 16 << 2))) > 14400) {
                     // A stamp that is too far off deletes the current entitlement and requeries
                     // it. This click still shows the upgrade dialog, because allowed stays false.
                     BillingHelpersKt.deleteCurrentEntitlementAndRequery(session);
                  } else {
                     allowed = true;
                  }
               }
            }
         }

         if (allowed) {
            this.play();
         } else {
            entry.showUpgradeDialog();
         }

      }
   }

   /**
    * Handles items from the overflow popup. Every path returns true, including unknown ids, so the
    * event always counts as handled.
    */
   @Override
   public boolean onMenuItemClick(MenuItem item) {
      if (item == null) {
         return true;
      } else {
         switch(item.getItemId()) {
         // Plays audio after the same premium check that onClick runs.
         case 2131427421: {
            BillingProvider entry = this.getEntry();
            if (entry != null) {
               BillingStatus status = entry.getBillingStatus();
               PremiumCar premium = (PremiumCar) status.getPurchase().getValue();
               ExpiryInfo expiry = (ExpiryInfo) status.getExpiry().getValue();
               BillingSession session = status.getSession();
               boolean allowed = false;
               // Decodes the stored unlock code and checks its content and age
               if (premium != null && expiry != null) {
                  if (expiry.getCode() % 10 == HashUtils.checkDigit(HashUtils.currentId())) {
                     int key = expiry.getCode();
                     String code = premium.getEvsa();
                     StringBuilder result = new StringBuilder(code.length());
                     for (int i = 0; i < code.length(); ++i) {
                        char c = code.charAt(i);
                        if ((c < '\0' || '\b' <= c) && '\b' <= c && '\ud7fb' >= c) {
                           int length = result.length();
                           int step = 55284 / (length % 7 + 2);
                           if (step < 0) {
                              throw new IllegalStateException(step + "?");
                           }

                           int decoded = c - (length % 3 == 0 ? key - length + step : key / (length + 1) + length + step) % 55284;
                           int below = 8 - decoded;
                           if (below > 0) {
                              below--;
                              decoded = 55291 - below;
                           }

                           result.append((char) decoded);
                        }
                     }

                     String text = result.toString();
                     int matches = 0;
                     for (int i = 0; i < text.length(); ++i) {
                        char c = text.charAt(i);
                        if ('r' <= c && 'z' >= c) {
                           ++matches;
                        }
                     }

                     if (matches == 3) {
                        long minutes = (System.currentTimeMillis() - 1_590_750_000_000L) / 1000 / 60;
                        int stamp = premium.getPst();
                        if (Math.abs(minutes - ((stamp % 65536 << 15) + (stamp >> 16 << 2))) > 14400) {
                           BillingHelpersKt.deleteCurrentEntitlementAndRequery(session);
                        } else {
                           allowed = true;
                        }
                     }
                  }
               }

               if (allowed) {
                  this.play();
               } else {
                  entry.showUpgradeDialog();
               }
            }
            break;
         }
         // Copies tagsText with no premium check; it does nothing without text or a listener.
         case 2131427424: {
            String text = this.tagsText;
            if (text != null) {
               RequestListener listener = this.actionListener;
               if (listener != null) {
                  listener.copyText(text);
               }
            }
            break;
         }
         // Shares the native name after the premium check.
         case 2131427431: {
            BillingProvider entry = this.getEntry();
            if (entry != null) {
               BillingStatus status = entry.getBillingStatus();
               PremiumCar premium = (PremiumCar) status.getPurchase().getValue();
               ExpiryInfo expiry = (ExpiryInfo) status.getExpiry().getValue();
               BillingSession session = status.getSession();
               boolean allowed = false;
               // Decodes the stored unlock code and checks its content and age
               if (premium != null && expiry != null) {
                  if (expiry.getCode() % 10 == HashUtils.checkDigit(HashUtils.currentId())) {
                     int key = expiry.getCode();
                     String code = premium.getEvsa();
                     StringBuilder result = new StringBuilder(code.length());
                     for (int i = 0; i < code.length(); ++i) {
                        char c = code.charAt(i);
                        if ((c < '\0' || '\b' <= c) && '\b' <= c && '\ud7fb' >= c) {
                           int length = result.length();
                           int step = 55284 / (length % 7 + 2);
                           if (step < 0) {
                              throw new IllegalStateException(step + "?");
                           }

                           int decoded = c - (length % 3 == 0 ? key - length + step : key / (length + 1) + length + step) % 55284;
                           int below = 8 - decoded;
                           if (below > 0) {
                              below--;
                              decoded = 55291 - below;
                           }

                           result.append((char) decoded);
                        }
                     }

                     String text = result.toString();
                     int matches = 0;
                     for (int i = 0; i < text.length(); ++i) {
                        char c = text.charAt(i);
                        if ('r' <= c && 'z' >= c) {
                           ++matches;
                        }
                     }

                     if (matches == 3) {
                        long minutes = (System.currentTimeMillis() - 1_590_750_000_000L) / 1000 / 60;
                        int stamp = premium.getPst();
                        if (Math.abs(minutes - ((stamp % 65536 << 15) + (stamp >> 16 << 2))) > 14400) {
                           BillingHelpersKt.deleteCurrentEntitlementAndRequery(session);
                        } else {
                           allowed = true;
                        }
                     }
                  }
               }

               if (allowed) {
                  String text = this.nativeName;
                  if (text != null) {
                     RequestListener listener = this.actionListener;
                     if (listener != null) {
                        listener.shareText(text);
                     }
                  }
               } else {
                  entry.showUpgradeDialog();
               }
            }
            break;
         }
         // Shares tagsText after the premium check.
         case 2131427436: {
            BillingProvider entry = this.getEntry();
            if (entry != null) {
               BillingStatus status = entry.getBillingStatus();
               PremiumCar premium = (PremiumCar) status.getPurchase().getValue();
               ExpiryInfo expiry = (ExpiryInfo) status.getExpiry().getValue();
               BillingSession session = status.getSession();
               boolean allowed = false;
               // Decodes the stored unlock code and checks its content and age
               if (premium != null && expiry != null) {
                  if (expiry.getCode() % 10 == HashUtils.checkDigit(HashUtils.currentId())) {
                     int key = expiry.getCode();
                     String code = premium.getEvsa();
                     StringBuilder result = new StringBuilder(code.length());
                     for (int i = 0; i < code.length(); ++i) {
                        char c = code.charAt(i);
                        if ((c < '\0' || '\b' <= c) && '\b' <= c && '\ud7fb' >= c) {
                           int length = result.length();
                           int step = 55284 / (length % 7 + 2);
                           if (step < 0) {
                              throw new IllegalStateException(step + "?");
                           }

                           int decoded = c - (length % 3 == 0 ? key - length + step : key / (length + 1) + length + step) % 55284;
                           int below = 8 - decoded;
                           if (below > 0) {
                              below--;
                              decoded = 55291 - below;
                           }

                           result.append((char) decoded);
                        }
                     }

                     String text = result.toString();
                     int matches = 0;
                     for (int i = 0; i < text.length(); ++i) {
                        char c = text.charAt(i);
                        if ('r' <= c && 'z' >= c) {
                           ++matches;
                        }
                     }

                     if (matches == 3) {
                        long minutes = (System.currentTimeMillis() - 1_590_750_000_000L) / 1000 / 60;
                        int stamp = premium.getPst();
                        if (Math.abs(minutes - ((stamp % 65536 << 15) + (stamp >> 16 << 2))) > 14400) {
                           BillingHelpersKt.deleteCurrentEntitlementAndRequery(session);
                        } else {
                           allowed = true;
                        }
                     }
                  }
               }

               if (allowed) {
                  String text = this.tagsText;
                  if (text != null) {
                     RequestListener listener = this.actionListener;
                     if (listener != null) {
                        listener.shareText(text);
                     }
                  }
               } else {
                  entry.showUpgradeDialog();
               }
            }
            break;
         }
         // Shares translationText after the premium check. The ternary here below-8 handling gives
         // the same result as in the other copies.
         case 2131427437: {
            BillingProvider entry = this.getEntry();
            if (entry != null) {
               BillingStatus status = entry.getBillingStatus();
               PremiumCar premium = (PremiumCar) status.getPurchase().getValue();
               ExpiryInfo expiry = (ExpiryInfo) status.getExpiry().getValue();
               BillingSession session = status.getSession();
               boolean allowed = false;
               // Decodes the stored unlock code and checks its content and age
               if (premium != null && expiry != null) {
                  if (expiry.getCode() % 10 == HashUtils.checkDigit(HashUtils.currentId())) {
                     int key = expiry.getCode();
                     String code = premium.getEvsa();
                     StringBuilder result = new StringBuilder(code.length());
                     for (int i = 0; i < code.length(); ++i) {
                        char c = code.charAt(i);
                        if ((c < '\0' || '\b' <= c) && '\b' <= c && '\ud7fb' >= c) {
                           int length = result.length();
                           int step = 55284 / (length % 7 + 2);
                           if (step < 0) {
                              throw new IllegalStateException(step + "?");
                           }

                           int decoded = c - (length % 3 == 0 ? key - length + step : key / (length + 1) + length + step) % 55284;
                           int below = 8 - decoded;
                           char out;
                           if (below <= 0) {
                              out = (char) decoded;
                           } else {
                              below--;
                              out = (char) (55291 - below);
                           }

                           result.append(out);
                        }
                     }

                     String text = result.toString();
                     int matches = 0;
                     for (int i = 0; i < text.length(); ++i) {
                        char c = text.charAt(i);
                        if ('r' <= c && 'z' >= c) {
                           ++matches;
                        }
                     }

                     if (matches == 3) {
                        long minutes = (System.currentTimeMillis() - 1_590_750_000_000L) / 1000 / 60;
                        int stamp = premium.getPst();
                        if (Math.abs(minutes - ((stamp % 65536 << 15) + (stamp >> 16 << 2))) > 14400) {
                           BillingHelpersKt.deleteCurrentEntitlementAndRequery(session);
                        } else {
                           allowed = true;
                        }
                     }
                  }
               }

               if (allowed) {
                  String text = this.translationText;
                  if (text != null) {
                     RequestListener listener = this.actionListener;
                     if (listener != null) {
                        listener.shareText(text);
                     }
                  }
               } else {
                  entry.showUpgradeDialog();
               }
            }
            break;
         }
         default:
            break;
         }

         return true;
      }
   }

   /**
    * Clears all per-bind state, including the overflow handler's entry. The font id goes back to
    * 511 so the next bind reapplies the typeface; the view click listeners stay attached.
    */
   @Override
   public void reset() {
      this.overflowHandler.reset();
      this.playListener = null;
      this.actionListener = null;
      this.setEntry(null);
      this.nativeName = null;
      this.nameInfo = null;
      this.fontIndex = (short)511;
      this.translationText = null;
      this.audioId = null;
      this.tagsText = null;
   }

   /**
    * Release has no extra work beyond reset.
    */
   @Override
   public void release() {
      this.reset();
   }

   /**
    * Each cast assumes the layout declares that view type; a mismatch throws ClassCastException
    * when the holder is built.
    */
   public WordItemViewHolder(View parent) {
      super(parent);
      View var2 = parent.findViewById(R.id.wrapper);
      this.wrapper = var2;
      var2 = parent.findViewById(R.id.unlock_or_overflow_nname);
      this.overflowButton = (ImageButton)var2;
      var2 = parent.findViewById(R.id.label_character_native_name);
      this.nativeCharacterName = (TextView)var2;
      var2 = parent.findViewById(R.id.name_native);
      this.nameNative = (TextView)var2;
      var2 = parent.findViewById(R.id.name_transliterated);
      this.nameTransliterated = (TextView)var2;
      var2 = parent.findViewById(R.id.name_translation);
      this.nameTranslation = (TextView)var2;
      var2 = parent.findViewById(R.id.btn_play);
      this.playButton = (ImageButton)var2;
      this.fontIndex = (short)511;
      // The overflow handler builds a new PopupMenu, anchored on the overflow button, on every
      // click. The gated items are hidden when there is no entry or the premium check fails, and
      // item clicks go back to this holder's onMenuItemClick.
      this.overflowHandler = new EntryBinder() {
         private BillingProvider entry;

         public BillingProvider getEntry() {
            return this.entry;
         }

         @Override
         public void reset() {
            this.setEntry(null);
         }

         @Override
         public void setEntry(BillingProvider entry) {
            this.entry = entry;
         }

         @Override
         public void onClick(View v) {
            BillingProvider entry = this.getEntry();
            // The outer holder's button is reached through the static accessor at the end of this
            // class.
            PopupMenu menu = new PopupMenu(WordItemViewHolder.getOverflowButton(WordItemViewHolder.this).getContext(), WordItemViewHolder.getOverflowButton(WordItemViewHolder.this));
            menu.inflate(R.menu.menu_card);
            if (entry != null) {
               BillingStatus status = entry.getBillingStatus();
               PremiumCar premium = (PremiumCar) status.getPurchase().getValue();
               ExpiryInfo expiry = (ExpiryInfo) status.getExpiry().getValue();
               BillingSession session = status.getSession();
               boolean allowed = false;
               // Decodes the stored unlock code and checks its content and age
               if (premium != null && expiry != null) {
                  // Same premium check as onClick; here its only effect is which menu items stay
                  // visible.
                  if (expiry.getCode() % 10 == HashUtils.checkDigit(HashUtils.currentId())) {
                     int key = expiry.getCode();
                     String code = premium.getEvsa();
                     StringBuilder result = new StringBuilder(code.length());
                     for (int i = 0; i < code.length(); ++i) {
                        char c = code.charAt(i);
                        if ((c < '\0' || '\b' <= c) && '\b' <= c && '\ud7fb' >= c) {
                           int length = result.length();
                           int step = 55284 / (length % 7 + 2);
                           if (step < 0) {
                              throw new IllegalStateException(step + "?");
                           }

                           int decoded = c - (length % 3 == 0 ? key - length + step : key / (length + 1) + length + step) % 55284;
                           int below = 8 - decoded;
                           char out;
                           if (below <= 0) {
                              out = (char) decoded;
                           } else {
                              below--;
                              out = (char) (55291 - below);
                           }

                           result.append(out);
                        }
                     }

                     String text = result.toString();
                     int matches = 0;
                     for (int i = 0; i < text.length(); ++i) {
                        char c = text.charAt(i);
                        if ('r' <= c && 'z' >= c) {
                           ++matches;
                        }
                     }

                     if (matches == 3) {
                        long minutes = (System.currentTimeMillis() - 1_590_750_000_000L) / 1000 / 60;
                        int stamp = premium.getPst();
                        if (Math.abs(minutes - ((stamp % 65536 << 15) + (stamp >> 16 << 2))) > 14400) {
                           BillingHelpersKt.deleteCurrentEntitlementAndRequery(session);
                        } else {
                           allowed = true;
                        }
                     }
                  }
               }

               // Hides the play item and two share items; the copy item and the tags share item
               // stay visible.
               if (!allowed) {
                  MenuItems.hide(menu, R.id.menu_play_audio, false, 2, null);
                  MenuItems.hide(menu, R.id.menu_share_in_item, false, 2, null);
                  MenuItems.hide(menu, R.id.menu_share_translation, false, 2, null);
               }
            } else {
               // With no entry bound, the same three items are hidden.
               MenuItems.hide(menu, R.id.menu_play_audio, false, 2, null);
               MenuItems.hide(menu, R.id.menu_share_in_item, false, 2, null);
               MenuItems.hide(menu, R.id.menu_share_translation, false, 2, null);
            }

            PopupIcons.forceShowIcons(menu);
            // Menu clicks are handled by the holder, not this handler, so they read the holder's
            // fields set by bind.
            menu.setOnMenuItemClickListener(WordItemViewHolder.this);
            menu.show();
         }
      };
   }

   /**
    * Static accessor the anonymous overflow handler uses to reach the outer holder's button.
    */
   public static final ImageButton getOverflowButton(WordItemViewHolder holder) {
      return holder.overflowButton;
   }
}
