/*
 * Code 64's phoneme set, with null for PhonemeSetBase's other arguments.
 */
package unnamed

object Key64PhonemeSet : PhonemeSetBase(64, null, null, null)
