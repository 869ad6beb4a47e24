/*
 * Links an output Cyrillic letter to the source it came from, under a script code, and exposes the
 * letter as its result. The second constructor takes the default-argument form: a mask with bit 8
 * set, such as 8 or 9, replaces code with 0, while a mask of 0 keeps the given code.
 */
package unnamed

import kotlin.jvm.internal.DefaultConstructorMarker

/** An output Cyrillic letter for a source event or result. */
class LetterEvent<S>(val options: TransliterationOptionsSource, override val source: S, val letter: LetterBase, override val code: Short) :
    TransliterationSource<S, LetterBase> {
    /** The Kotlin default-argument form: mask bit 8 gives code 0. */
    constructor(options: TransliterationOptionsSource, source: S, letter: LetterBase, code: Short, mask: Int, marker: DefaultConstructorMarker?) :
        this(options, source, letter, if ((mask and 8) != 0) 0 else code)

    /**
     * The result is always the letter passed in; nothing is converted here.
     */
    override val result: LetterBase
        get() = letter
}
