/*
 * Code 63's phoneme set, with null for PhonemeSetBase's other arguments.
 */
package unnamed

object Key63PhonemeSet : PhonemeSetBase(63, null, null, null)
