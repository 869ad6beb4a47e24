/*
 * Converters read text into source events and map output characters to result events. The
 * companion runs a whole conversion, with one converter reading and another writing, then merges
 * the event texts into styled spans by script code.
 */
package unnamed

/** Reads text into source events; every converter is one. */
interface Transliterator {
    fun transliterate(src: CharSequence, options: TransliterationOptionsSource): List<TransliterationSource<*, *>>

    fun convertOutputChars(
        outputChars: List<OutputChar>,
        options: TransliterationOptionsSource
    ): List<TransliterationSource<TransliterationResult, TransliterationResult>>

    companion object {
        /**
         * Converts [src], read by [from], into the script of [to]: the output text, its phonetic
         * text and one span per run of events of the same script.
         */
        @JvmStatic
        fun transliterate(
            to: AbstractPhonemeConverter<*>,
            from: Transliterator,
            src: CharSequence,
            options: TransliterationOptionsSource
        ): TransliterationOutput {
            // Each stage feeds the next: the built conversion goes through the mapper, and the
            // mapped result goes through the post-processor.
            val start = to.buildConversion(from, src, options)
            val converted = to.convertWithMapper(from, src, options, start)
            val events = to.applyPostProcessor(converted, from, src, options).events
            // Warnings belong to one conversion; the converters are shared.
            to.drainWarnings()
            return buildOutput(options, src, events, spansOf(events))
        }

        private fun spansOf(events: List<TransliterationSource<*, *>>): List<StyledSpan> {
            val spans = mutableListOf<StyledSpan>()
            for (event in events) {
                // Null text neither adds to a run nor breaks it: (1,"a"), (1,"b"), (2,null),
                // (1,"c"), (2,"d") give (1,"abc") and (2,"d").
                val text = event.text ?: continue
                val last = spans.lastOrNull()
                if (last != null && last.styleCode() == event.code) {
                    last.setText(last.text() + text)
                } else {
                    spans += StyledSpan(event.code, text)
                }
            }
            return spans
        }
    }
}
