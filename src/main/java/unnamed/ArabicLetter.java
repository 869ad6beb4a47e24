/*
 * Holds the fixed data of one letter: its character, base letter, title, transliteration, left and
 * right forms, and order, plus values derived once in the constructor. Equality, hashing and
 * toString all go through keyString, the letter as a one-character string. Two instances with the
 * same character are therefore equal even if every other field differs. A defaults constructor
 * fills in the last two parameters when their mask bits are set.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ArabicLetter implements LetterInfo, KeySymbol, TitledItem, OrderedItem {
  public final char letter;
  public final BaseLetter rootLetter;
  public final String title;
  public final String standardTransliteration;
  public final RuleEvent leftForm;
  public final RuleEvent rightForm;
  public final int order;
  public final int charCode;
  /**
   * Always -1; the constructor never takes a sort key.
   */
  public final int sortKey;
  public final String keyString;
  public final LetterText.Name keyState;
  public final RuleEvent phonemeForm;
  /**
   * Not set by any constructor, so it stays null until something assigns it.
   */
  public LetterText.Name heldState;
  /**
   * Also starts as null, because no constructor assigns it.
   */
  public RuleEvent linkedRef;

  @Override
  public RuleEvent getLeft() {
    return this.leftForm;
  }

  @Override
  public final String getTransliteration() {
    return this.standardTransliteration;
  }

  @Override
  public RuleEvent getRight() {
    return this.rightForm;
  }

  @Override
  public int getOrder() {
    return this.order;
  }

  @Override
  public final BaseLetter getRootLetter() {
    return this.rootLetter;
  }

  @Override
  public boolean equals(Object other) {
    // Only keyString is compared, which keeps equals consistent with hashCode below.
    return other instanceof ArabicLetter && Intrinsics.areEqual(this.keyString, ((ArabicLetter)other).keyString);
  }

  @Override
  public final String getTitle() {
    return this.title;
  }

  @Override
  public int hashCode() {
    return this.keyString.hashCode();
  }

  @Override
  public final RuleEvent getPhonemeForm() {
    return this.phonemeForm;
  }

  @Override
  public int getCharCode() {
    return this.charCode;
  }

  @Override
  public final LetterText.Name getHeldState() {
    return this.heldState;
  }

  @Override
  public final RuleEvent getLinkedRef() {
    return this.linkedRef;
  }

  @Override
  public String toString() {
    return this.keyString;
  }

  @Override
  public final int getSortKey() {
    return this.sortKey;
  }

  @Override
  public final LetterText.Name getKeyState() {
    return this.keyState;
  }

  @Override
  public final String getKeyString() {
    return this.keyString;
  }

  public ArabicLetter(char letter, BaseLetter rootLetter, String title, String arabName, String standardTransliteration, Phoneme phoneme, RuleEvent leftForm, RuleEvent rightForm, String extraName, int order) {
    super();
    this.letter = letter;
    this.rootLetter = rootLetter;
    this.title = title;
    this.standardTransliteration = standardTransliteration;
    this.leftForm = leftForm;
    this.rightForm = rightForm;
    this.order = order;
    // A char assigned to an int widens without loss, so this never overflows.
    this.charCode = this.letter;
    this.sortKey = -1;
    this.keyString = String.valueOf(this.letter);
    // The key state is built from the title once, so later changes elsewhere are not reflected
    // here.
    this.keyState = TextFactory.name(this.title, 0, false, null, 0, 30, null);
    // The phoneme form pairs the phoneme with the standard transliteration and is computed only at
    // construction.
    this.phonemeForm = PhonemeForms.create(phoneme, this.standardTransliteration);
  }

  // Kotlin default-arguments constructor: fills in the parameters flagged in mask.
  public ArabicLetter(char letter, BaseLetter rootLetter, String title, String arabName, String standardTransliteration, Phoneme phoneme, RuleEvent leftForm, RuleEvent rightForm, String extraName, int order, int mask, DefaultConstructorMarker marker) {
    // Bit 256 (ninth parameter) replaces extraName with null, and bit 512 (tenth) replaces order
    // with the root letter's order. For example, with mask 512 and a root order of 3, order
    // becomes 3. When bit 512 is set, rootLetter must be non-null.
    this(letter, rootLetter, title, arabName, standardTransliteration, phoneme, leftForm, rightForm,
        (mask & 256) != 0 ? null : extraName,
        (mask & 512) != 0 ? rootLetter.getOrder() : order);
  }
}
