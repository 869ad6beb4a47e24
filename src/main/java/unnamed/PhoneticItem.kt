/*
 * A list item of the phonetic card type that carries a letter's pronunciation and optional text to
 * speak.
 */
package unnamed

class PhoneticItem(val pronunciation: LetterPronunciation, val label: Pronunciation.LabelText?) : Item(CardTypes.PHONETIC)
