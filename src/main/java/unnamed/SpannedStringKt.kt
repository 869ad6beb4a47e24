/*
 * Turns transcription output segments into styled text. One path reorders segments for
 * right-to-left writing and hands them to createSpanned. The other strips punctuation from each
 * segment and appends it with its style code. format stacks characters one per line.
 */
package unnamed

import android.text.SpannableStringBuilder

internal fun WritingSystem.createSpannedString(
    newOutput: TranscriptionOutput,
    style: FontRecord?
): CharSequence = createSpanned(textDirection, normalizeOutput(this, newOutput), style)

internal fun FontRecord.createSpannedStringVanilla(newOutput: TranscriptionOutput): CharSequence {
    return SpannableStringBuilder().apply {
        var lastStart = 0
        newOutput.segments().forEach {
            // Builder length before the append, so each span covers only its own segment.
            lastStart = length
            // Changes the segment's text in place.
            it.setText(it.text().removePunctuation())
            appendSpan(this@createSpannedStringVanilla, this, it, lastStart)
        }
    }
}

// Right-to-left output gets trimmed segments in reversed order.
private fun normalizeOutput(word: WritingSystem, newOutput: TranscriptionOutput): Array<StyledSpan> {
    return if (word.textDirection == 1) {
        newOutput.segments().map {
            StyledSpan(
                it.styleCode(),
                it.text().trim().toString()
            )
        }.reversed().toTypedArray<StyledSpan>()
    } else {
        newOutput.segments()
    }
}

private fun appendSpan(
    style: FontRecord,
    builder: SpannableStringBuilder,
    span: StyledSpan,
    lastStart: Int
) {
    appendStyledText(builder, span.text(), lastStart, style, span.styleCode())
}

internal fun format(newLine: Int, isFirstLine: Boolean, str: String) : String = when (newLine) {
    // Only newLine 2 stacks characters: "ab", when not on the first line, becomes "\na\nb".
    2 -> prefixNewline(str, isFirstLine)
    else -> str
}

private fun prefixNewline(textOrNull: String, isFirstLine: Boolean) =
    ((if (isFirstLine) "" else "\n") + textOrNull.joinChars())


private fun String.joinChars() = this.toCharArray()
    .joinToString("\n")

/**
 * Drops only double quote, apostrophe, comma, period and semicolon; "it's." becomes "its".
 */
internal fun CharSequence.removePunctuation(): StringBuilder {
    val result = StringBuilder(this.length)
    for (i in 0 until this.length) {
        val c = this[i]
        when (c){
            '"', '\'', ',', '.', ';' -> {
                /* omitt */
            }
            else -> result.append(c)
        }
    }
    return result
}
