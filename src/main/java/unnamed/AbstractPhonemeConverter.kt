/*
 * Converts text into a sequence of transliteration events and then walks those events, appending
 * converted output to a ConversionBuilder. Input enters through convertWithMapper, which uses a
 * DirectTransliterator's own output list if it gives one; otherwise convertRecursive applies the
 * preprocessor once and converts the text through transliterateToChars or the source
 * transliterator's events. Events come from the dictionary when one is set, or else from a single
 * CharacterEvent that covers the whole text. convertAll advances by the index that each
 * convertPhonemeAt returns. Phoneme events go through letter maps, then rules, then structural
 * fallbacks. Every warning lands in one instance-wide list until drainWarnings hands it over.
 */
package unnamed

/**
 * Each optional collaborator that is null simply skips its stage: no input transform, no
 * post-processing, and no rules.
 */
abstract class AbstractPhonemeConverter<T>(
    private var dictionary: Dictionary<out T>?,
    private val phonemeToLetterMaps: Array<out PhonemeToLetterMap<out T>> = emptyArray(),
    private val inputTransformer: InputTransformer? = null,
    private val postProcessor: PostProcessor? = null,
    private val ruleApplier: RuleApplier? = null,
    private val conversionBuilderMaker: ConversionBuilderMaker = defaultMaker(),
    private val stringDictionary: Dictionary<String>? = null
) : Transliterator {

    /**
     * Returns the index of the next event to convert, and convertAll depends on this value moving
     * past i.
     */
    open fun convertPhonemeAt(
        conversionSoFar: ConversionBuilder,
        phonemes: List<TransliterationSource<*, *>>,
        i: Int,
        options: TransliterationOptionsSource
    ): Int {
        val phoneticTransliteration = phonemes.get(i)

        return convertEvent(phoneticTransliteration, conversionSoFar, phonemes, i, options)
    }

    /**
     * A phoneme event goes first to the tryConvertEvent hook, and a negative result means it was
     * not handled, so convertInspected works on the event's toInspect. Any other event appends
     * exactly one output and uses up one slot.
     */
    open fun convertEvent(
        phoneticTransliteration: TransliterationSource<*, *>,
        cb: ConversionBuilder,
        phonemes: List<TransliterationSource<*, *>>,
        i: Int,
        opts: TransliterationOptionsSource
    ): Int =
        if (phoneticTransliteration is PhonemeEvent<*>) {
            val res = tryConvertEvent(phoneticTransliteration, cb, phonemes, i, opts)

            if (res < 0) {
                convertInspected(phoneticTransliteration, cb, phonemes, i, opts, phoneticTransliteration.toInspect)
            } else res
        } else {
            cb.append(
                if (phoneticTransliteration is CharacterEvent) {
                    // A CharacterEvent whose value matches the default feature is adjusted with
                    // options.defaults. One that does not match is retagged with the default
                    // feature. Any other event is appended as it is.
                    if (Matching.matches(opts, opts.defaultFeature, phoneticTransliteration.value)) applyAdjustment(
                        opts,
                        phoneticTransliteration
                    ) else withFeature(opts.defaultFeature, phoneticTransliteration)
                } else {
                    phoneticTransliteration
                }
            )
            i + 1
        }

    /**
     * Resolution order is letter map, then rules, then fallbacks by shape. A rule result of zero
     * or less counts as not applied, and that includes the -1 returned when there is no
     * ruleApplier. The method always returns i + 1, because any nested conversion writes straight
     * into cb and does not consume outer events.
     */
    open fun convertInspected(
        sourceEvent: TransliterationSource<*, *>,
        cb: ConversionBuilder,
        phonemes: List<TransliterationSource<*, *>>,
        i: Int,
        opts: TransliterationOptionsSource,
        toInspect: TransliterationResult
    ): Int {
        val mapped = lookupLetterMapping(toInspect, sourceEvent, opts, phonemes, i)

        if (mapped != null) {
            cb.append(mapped)
        } else if ((applyRules(sourceEvent, cb, toInspect, opts) <= 0)) {
            if (toInspect is PhonemeCombo) {
                convertPhonemeGroup(toInspect, sourceEvent, cb, opts)
            } else if (toInspect is SymbolSet) {
                // A SymbolSet is unwrapped to its inner result and tried again with the same
                // source event and index. The recursion ends once inner is not a SymbolSet.
                convertInspected(sourceEvent, cb, phonemes, i, opts, toInspect.inner)
            } else if (toInspect !is SkippedSymbol) {
                addWarning(
                    opts,
                    phonemes,
                    i,
                    toInspect,
                    "   Expected DegradablePhoneme (was " + toInspect.toString() + ")"
                )
            }
        }

        return i + 1
    }

    /**
     * Extension hook; the default value of -1 sends every phoneme event on to convertInspected.
     */
    open fun tryConvertEvent(
        phoneticTransliteration: TransliterationSource<*, *>,
        cb: ConversionBuilder,
        phonemes: List<TransliterationSource<*, *>>,
        i: Int,
        opts: TransliterationOptionsSource
    ): Int = -1

    /**
     * Wraps the whole sequence, from 0 to its length, as one event tagged with the default
     * feature. Empty input still gives one event of zero length.
     */
    fun createDefaultEvents(
        sequence: CharSequence,
        options: TransliterationOptionsSource
    ): List<CharacterEvent<LazyCharSequence>> {
        val txt = LazyCharSequence(sequence, 0, sequence.length)

        val value = options.defaultFeature

        return listOf(CharacterEvent(txt, value))
    }

    /**
     * If the map lookup gives a TransliterationResult, it becomes an output event. Any other
     * non-null value is reported and replaced by the adjusted source event. Null means no mapping,
     * so convertInspected moves on to rules.
     */
    @Suppress("UNCHECKED_CAST")
    fun lookupLetterMapping(
        result: TransliterationResult,
        sourceEvent: TransliterationSource<*, *>,
        options: TransliterationOptionsSource,
        list: List<TransliterationSource<*, *>>,
        i: Int
    ): TransliterationSource<TransliterationResult, TransliterationResult>? {
        val o: Any? = MappingLookup.lookup(result, phonemeToLetterMaps)
        return if (o is TransliterationResult) {
            ResultFactory.create(sourceEvent, options, o)
        } else if (o != null) {
            // The cast is unchecked, so a type mismatch only shows up where the element is later
            // used.
            this.reportUnexpectedPhoneme(
                o, options, list, i, sourceEvent
            ) as TransliterationSource<TransliterationResult, TransliterationResult>
        } else {
            null
        }
    }


    /**
     * Records the warning and substitutes the adjusted source event, so conversion goes on instead
     * of failing.
     */
    fun reportUnexpectedPhoneme(
        o: Any?,
        options: TransliterationOptionsSource,
        list: List<TransliterationSource<*, *>>,
        i: Int,
        sourceEvent: TransliterationSource<*, *>
    ): TransliterationSource<*, *> {
        addWarning(options, list, i, o, "\u1ebdxpected CharacterOrPhoneme (was $o)")
        return applyAdjustment(options, sourceEvent)
    }

    fun preprocessInput(
        mapperFrom: Transliterator,
        src: CharSequence,
        options: TransliterationOptionsSource
    ): CharSequence? = inputTransformer?.transform(mapperFrom, src, options)

    /**
     * The map argument is ignored here, so subclasses that need replacement tables have to
     * override this.
     */
    open fun transliterateToEvents(
        src: CharSequence,
        opts: TransliterationOptionsSource,
        map: Map<String, ReplacementTable>?
    ): List<TransliterationSource<*, *>> = this.convertInternal(src, opts)

    /**
     * With a dictionary, each lookup match becomes one event; without one, the text falls back to
     * a single default event.
     */
    open fun convertInternal(
        src: CharSequence,
        opts: TransliterationOptionsSource
    ): List<TransliterationSource<SourceText, TransliterationResult>> =
        dictionary?.let { dictionary ->
            convertWithDictionary(dictionary, src, opts)
        } ?: createDefaultEvents(src, opts)

    fun addWarning(
        options: TransliterationOptionsSource,
        list: List<TransliterationSource<*, *>>,
        i: Int,
        o: Any?,
        s: String
    ) {
        warnings.add(Warning(options, list, i, o, s))
    }

    /**
     * Text pieces are transliterated again by this converter, Result pieces are wrapped with the
     * default feature, and Event pieces pass through unchanged. Any other OutputChar subtype is
     * dropped. The final list cast is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun convertOutputChars(
        outputChars: List<OutputChar>,
        options: TransliterationOptionsSource
    ): List<TransliterationSource<TransliterationResult, TransliterationResult>> =
        outputChars.flatMap { x ->
            when (x) {
                is OutputChar.Text -> x.text.toString().let { s -> this.transliterateToEvents(s, options, null) }
                is OutputChar.Result -> listOf(CharacterEvent(x, options.defaultFeature))
                is OutputChar.Event -> listOf(x.event)
                else -> emptyList()
            }
        } as List<TransliterationSource<TransliterationResult, TransliterationResult>>


    fun applyPostProcessor(
        cb: ConversionBuilder,
        mapperFrom: Transliterator,
        src: CharSequence,
        options: TransliterationOptionsSource
    ): ConversionBuilder {
        // Falls back to the same builder when there is no post-processor or when it returns null.
        return postProcessor?.process(cb, mapperFrom, src, options) ?: cb
    }

    /**
     * Shared by every conversion on this instance; it is only cleared when drainWarnings swaps it
     * out.
     */
    private var warnings: MutableList<Warning> = mutableListOf()

    open fun convertWithMapper(
        mapperFrom: Transliterator,
        src: CharSequence,
        opts: TransliterationOptionsSource,
        cb: ConversionBuilder
    ): ConversionBuilder {
        // For a DirectTransliterator, its own output list is used when transliterateWith gives
        // one, and a null result falls back to convertRecursive. Any other transliterator goes
        // straight to convertRecursive.
        return if (mapperFrom !is DirectTransliterator) convertRecursive(
            src,
            mapperFrom,
            opts,
            cb
        ) else mapperFrom.transliterateWith(this, src, opts, cb)
            ?.let { list -> convertOutputList(mapperFrom, list, cb, opts) }
            ?: convertRecursive(src, mapperFrom, opts, cb)
    }

    open val isEnabled: Boolean = true

    open val usesWordBoundary: Boolean = true

    val wordBoundaryFinder: WordBoundaryFinder?
        get() {
            // Calls WordBoundaries.finder() on every read, and gives null when word boundaries are
            // turned off, which is the value the dictionary lookup receives.
            return if (this.usesWordBoundary) WordBoundaries.finder() else null
        }

    override fun transliterate(
        src: CharSequence,
        options: TransliterationOptionsSource
    ): List<TransliterationSource<*, *>> {
        return transliterateToEvents(src, options, null)
    }

    /**
     * Example: with three events, each default path returns i + 1, giving 1, 2 and 3, so the loop
     * stops at 3. An override of tryConvertEvent that returns a non-negative value no greater than
     * i would keep this loop running forever.
     */
    fun convertAll(
        phonemes: List<TransliterationSource<*, *>>,
        cb: ConversionBuilder,
        options: TransliterationOptionsSource
    ): ConversionBuilder {
        var i = 0
        while (i < phonemes.size) {
            i = convertPhonemeAt(cb, phonemes, i, options)
        }
        return cb
    }

    fun convertRecursive(
        sequence: CharSequence,
        mapperFrom: Transliterator,
        options: TransliterationOptionsSource,
        cb: ConversionBuilder,
        preprocessed: Boolean = false
    ): ConversionBuilder {
        var preprocessed = preprocessed
        var text = sequence
        // The preprocessor is applied at most once; preprocessed marks it as already applied.
        while (true) {
            val preprocessor = this.preprocessor
            if (preprocessed || preprocessor == null) break
            text = apply(preprocessor, text)
            preprocessed = true
        }
        // The preprocessed text, not the original sequence, is what gets converted.
        convertSequence(mapperFrom, text, options, cb)
        return cb
    }

    open var preprocessor: Preprocessor<String>? = null

    /**
     * Delegates to adjust, passing options.defaults as the adjustment source.
     */
    open fun applyAdjustment(
        options: TransliterationOptionsSource,
        sourceEvent: TransliterationSource<*, *>
    ): TransliterationSource<*, *> = adjust(options, sourceEvent, options.defaults)


    /**
     * Hook; the null default makes convertSequence fall back to convertPhonemes.
     */
    open fun transliterateToChars(
        mapperFrom: Transliterator,
        src: CharSequence,
        options: TransliterationOptionsSource
    ): List<OutputChar>? = null

    fun convertOutputList(
        mapperFrom: Transliterator,
        list: List<OutputChar>,
        cb: ConversionBuilder,
        options: TransliterationOptionsSource
    ): ConversionBuilder {
        // The source transliterator decides how OutputChars become events, while this converter
        // decides how those events are written.
        convertAll(mapperFrom.convertOutputChars(list, options), cb, options)
        return cb
    }

    fun convertWithDictionary(
        dictionary: Dictionary<out T>,
        sequence: CharSequence,
        options: TransliterationOptionsSource
    ): List<TransliterationSource<SourceText, TransliterationResult>> = dictionary.lookup(sequence, wordBoundaryFinder).map { it: SourceMatch<out SourceText, out T> -> toSourceEvent(it, options) }

    fun toSourceEvent(
        match: SourceMatch<out SourceText, out T>,
        options: TransliterationOptionsSource
    ): TransliterationSource<SourceText, TransliterationResult> {
        val fn = match.source
        val o = match.value

        // A non-null value goes through createEventFromValue. A null value tries to find a phoneme
        // for the matched text under the default feature. If either path gives null, the text is
        // validated and emitted as a plain CharacterEvent, so a non-null value that is not
        // recognised never reaches findPhoneme.
        return (if (o != null) createEventFromValue(o, fn) else {
            Matching.findPhoneme(options, options.defaultFeature, fn.text)?.let { phoneme ->
                EventFactory.create(fn, phoneme)
            }
        }) ?: run {
            validate(fn)
            val f = options.defaultFeature
            CharacterEvent(fn, f)
        }
    }

    open fun createEventFromValue(value: T, txt: SourceText): TransliterationSource<SourceText, TransliterationResult>? {
        // A Feature is used directly, and a SchedulerProvider supplies its feature through
        // diskExecutor. An IndexedSymbol returns a CountEvent at once, skipping EventFactory. Any
        // other value gives null.
        return when (value) {
            is Feature -> value
            is SchedulerProvider -> value.diskExecutor.feature
            is IndexedSymbol -> return CountEvent(txt.also { validate(it) }, value.getIndex())
            else -> null
        }?.let { feature ->
            EventFactory.create(txt, feature)
        }
    }

    fun convertSequence(
        mapperFrom: Transliterator,
        sequence: CharSequence,
        options: TransliterationOptionsSource,
        cb: ConversionBuilder
    ): ConversionBuilder = transliterateToChars(mapperFrom, sequence, options)?.let { list -> convertOutputList(mapperFrom, list, cb, options) }
        ?: convertPhonemes(mapperFrom, sequence, cb, options)

    fun convertPhonemes(
        mapperFrom: Transliterator,
        sequence: CharSequence,
        cb: ConversionBuilder,
        options: TransliterationOptionsSource
    ): ConversionBuilder {
        convertAll(mapperFrom.transliterate(sequence, options), cb, options)
        return cb
    }

    val dictionaryValue: Dictionary<out T>?
        get() = dictionary

    val stringDictionaryValue: Dictionary<String>?
        get() = stringDictionary

    fun convertEventsWith(
        features: Array<Feature>,
        sourceEvent: TransliterationSource<*, *>,
        cb: ConversionBuilder,
        options: TransliterationOptionsSource
    ): ConversionBuilder = convertAll(features.toList().map { feature -> PhonemeEvent(sourceEvent, feature) }, cb, options)

    fun convertPhonemeGroup(
        phonemes: PhonemeCombo,
        sourceEvent: TransliterationSource<*, *>,
        cb: ConversionBuilder,
        options: TransliterationOptionsSource
    ): ConversionBuilder = convertEventsWith(phonemes.phonemes, sourceEvent, cb, options)

    open fun applyRules(
        sourceEvent: TransliterationSource<*, *>,
        cb: ConversionBuilder,
        toInspect: TransliterationResult,
        opts: TransliterationOptionsSource
    ): Int = ruleApplier?.apply(sourceEvent, cb, toInspect, opts) ?: -1

    fun buildConversion(
        mapperFrom: Transliterator,
        src: CharSequence,
        options: TransliterationOptionsSource
    ): ConversionBuilder {
        // Uses defaultMaker() unless a different maker was passed to the constructor.
        return conversionBuilderMaker.build(mapperFrom, src, options)
    }

    fun drainWarnings(): List<Warning> {
        // Hands back the accumulated list and starts a new empty one, so each warning is returned
        // only once, and this converter no longer writes to the returned list.
        val current = warnings
        warnings = mutableListOf()
        return current
    }

}
