/*
 * Builds the ordered Item list for one letter's detail page. The list holds a header, the detail
 * card with its nested lines, the pronunciation, the example words, the favorites, the evolution
 * and chart cards, a rune poem and closing padding. Letter data comes from CharacterLookup, from
 * the keyboard layout's CherokeeLetter keys and from WritingSystemTrees, and each optional card is
 * added only when its source yields something. itemsFor is the entry point; linesFor fills the
 * detail card's lines and pronunciationOf the phonetic card.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import net.lorbetix.write.R
import net.lorbetix.write.db.DictionaryWord

// what the cards show

/** The cards of a letter's page, in order. */
object DetailCards {
    /** Letters of these alphabets have a detail card link to their Unicode character page. */
    private const val UNICODE_PAGE = "https://util.unicode.org/UnicodeJsps/character.jsp?a="

    fun itemsFor(
        context: Context, letter: AlphabetLetter<CharacterInfo>, withSource: Boolean, words: List<Word>, favorites: List<DictionaryWord>,
    ): List<Item> {
        val res = context.resources
        val info = letter.letter()
        val alphabet = letter.alphabetId()
        val unicode = info.unicode
        val items = ArrayList<Item>()
        items.add(LettersItem(CardTypes.LETTER_HEADER, arrayOf(letter), info.title, if (withSource) res.getString(AlphabetNames.nameRes(alphabet)) else null))
        // The word whose text equals the letter itself supplies the card's image and, when there
        // is no spoken hint, its text; that word is then left out of the word list.
        val titleRow = words.firstOrNull { it.word == unicode }
        val said = (info as? DetailedCharacterInfo)?.pronunciation
        // The link appends the first code point in upper-case hex, so "A" gives "41". A spoken
        // hint takes precedence over the title word's definition.
        items.add(DetailCardItem(
            titleRow?.fileToPreview?.let { ImageUrls.resolveDefault(it, null) },
            if (unicode.isEmpty()) null else UNICODE_PAGE + Integer.toHexString(unicode.codePointAt(0)).uppercase(),
            if (said != null) res.getString(R.string.detail_said_as, unicode, said) else titleRow?.definition,
            linesFor(res, letter),
        ))
        pronunciationOf(letter)?.let { items.add(PhoneticItem(it, Pronunciation.LabelText(said ?: info.title, res.getString(R.string.language_id)))) }
        // Only a DetailedCharacterInfo in section 0 counts as a vowel; every other letter,
        // including one without a section, takes the consonant key.
        val key = if ((info as? DetailedCharacterInfo)?.section == 0) KEY_VOWEL else KEY_CONSONANT
        // The identity check drops only that exact title word object. Of the remaining words, the
        // first becomes a card and the rest become rows.
        words.filter { it !== titleRow }.forEachIndexed { i, word ->
            items.add(WordNameItem(if (i == 0) CardTypes.WORD_CARD else CardTypes.WORD, WordName.of(word, key, res.getString(R.string.language_id))))
        }
        favorites.forEach { items.add(FavoriteItem(it)) }
        // the trees know the English letters as Latin
        val treeAlphabet = if (alphabet == AlphabetRows.LATIN) TimePeriod.LATIN.alphabetId else alphabet
        WritingSystemTrees.findGlyphs(treeAlphabet, unicode)?.toList()?.takeIf { it.isNotEmpty() }?.let { glyphs ->
            val current = glyphs.indexOfLast { it.label.timePeriod.alphabetId == treeAlphabet && it.label.text == unicode }.coerceAtLeast(0)
            // Each glyph becomes its own milestone, so pages and glyphs match one to one.
            items.add(EvolutionItem(letter, glyphs.map { MilestoneData(listOf(it)) }, current))
            items.add(ChartItem(ChartSet(alphabet, glyphs, info)))
        }
        RunePoems.stanzaOf(alphabet, unicode)?.let { items.add(it) }
        // Padding is always the last item.
        items.add(Item(CardTypes.PADDING))
        return items
    }

    /** The detail card's lines: the letter's title and code, its row of the alphabet, and letters of other alphabets said alike. */
    private fun linesFor(res: Resources, letter: AlphabetLetter<CharacterInfo>): Array<Item> {
        val info = letter.letter()
        val lines = ArrayList<Item>()
        lines.add(Item(CardTypes.KEY_VALUE, res.getString(R.string.detail_transliteration), info.title))
        if (info.unicode.isNotEmpty()) {
            // %04X pads to four hex digits, so "A" gives U+0041, while longer codes print in full.
            lines.add(Item(CardTypes.KEY_VALUE, res.getString(R.string.detail_code), "U+%04X".format(info.unicode.codePointAt(0))))
        }
        // The alphabet's rows are scanned for one that contains an equal letter, and only the
        // first such row is shown.
        CharacterLookup.itemsFor(letter.alphabetId(), null).firstOrNull { row -> (0 until row.size()).any { row.letterAt(it) == letter } }?.let { row ->
            val letters = Array(row.size()) { row.letterAt(it) }
            // The row type follows the row's size: 5 letters or fewer give ROW_5, exactly 6 give
            // ROW_6, and anything larger gives ROW_9.
            lines.add(LettersItem(if (letters.size <= 5) CardTypes.ROW_5 else if (letters.size <= 6) CardTypes.ROW_6 else CardTypes.ROW_9, letters))
        }
        // Alike letters are those of the other searched alphabets whose title matches this one's
        // ignoring case, for example "Ka" and "ka".
        val alike = CharacterLookup.searchedAlphabets.filter { it != letter.alphabetId() }.flatMap { other ->
            CharacterLookup.lettersOf(other, null).filter { it.letter().title.equals(info.title, ignoreCase = true) }
        }
        if (alike.isNotEmpty()) lines.add(LettersItem(CardTypes.LETTER_LIST, alike.toTypedArray(), res.getString(R.string.detail_said_alike)))
        return lines.toTypedArray()
    }

    /**
     * The sound of a letter of the tables: its IPA (where its table gives one: the Cherokee letters),
     * transliterations, and how it is said.
     */
    private fun pronunciationOf(letter: AlphabetLetter<CharacterInfo>): LetterPronunciation? {
        val info = letter.letter()
        // Only letters that the keyboard layout maps to a CherokeeLetter bring an IPA and
        // alternative transliterations.
        val sound = KeyboardLayoutProvider.instance.findKeyForCharacter(letter.alphabetId(), info.unicode) as? CherokeeLetter
        // A letter found neither in the layout nor in the tables gets no phonetic card.
        if (sound == null && info !is DetailedCharacterInfo) return null
        // Without an IPA from the layout, a Feature is built that is keyed by the letter's text
        // and labelled with its title.
        val ipa = sound?.ipa ?: object : Feature {
            override val unicode = ""
            override val key = info.unicode
            override val label = info.title
        }
        val feature = LocalizedFeature(ipa, info.title, "${letter.alphabetId()}_${info.title}")
        // The standard transliteration comes first, then the alternatives, with repeats removed:
        // ["ga", "ka", "ga"] becomes ["ga", "ka"].
        val transliterations = (listOf(sound?.standardTransliteration ?: info.title) + sound?.alternative?.transliterations.orEmpty()).distinct().toTypedArray()
        return object : LetterPronunciation {
            override val feature: Feature = feature
            override val transliterations: Array<String> = transliterations
            // The layout's pronunciation is preferred over the table's hint; with neither, the
            // array is empty.
            override val transcriptions: Array<String> = listOfNotNull(sound?.pronunciation ?: (info as? DetailedCharacterInfo)?.pronunciation).toTypedArray()
        }
    }

    /** Label keys (mapKeyToStringRes) of the words' letters: a vowel, or a consonant. */
    const val KEY_VOWEL = -98735
    const val KEY_CONSONANT = -98734
}
