/*
 * Code 62's phoneme set, with null for PhonemeSetBase's other arguments.
 */
package unnamed

object Key62PhonemeSet : PhonemeSetBase(62, null, null, null)
