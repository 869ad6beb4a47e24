/*
 * Builds each alphabet's lookup table from AlphabetRows on first use and caches it, so every query
 * shares one table per alphabet. Lists, the pager, search, the premium check and text splitting
 * all read this same table. They use its rows for sections, its flat letter list for paging, and
 * its maps by text and by lower-cased title for greedy longest-first matching.
 */
package unnamed

import java.util.Locale

/**
 * The characters of the alphabets that have a table (Cherokee 51, syllabics 52 and 162, English
 * letters 59): lookup by text, the list's sectioned rows, the pager's flat order, and splitting a text
 * into an alphabet's characters.
 */
object CharacterLookup {
    /** Sections open without the upgrade: the vowels and the first two consonant rows. */
    private const val FREE_SECTIONS = 3

    /** One table per kind of alphabet, for searches across alphabets. */
    @JvmField
    val searchedAlphabets = shortArrayOf(AlphabetRows.CHEROKEE, AlphabetRows.SYLLABICS, AlphabetRows.LATIN)

    /**
     * Derived once from rows; every field below depends only on them.
     */
    private class Table(val rows: Array<Array<DetailedCharacterInfo>>) {
        val letters: List<AlphabetLetter<CharacterInfo>> =
            rows.flatMap { row -> row.map { AlphabetLetter<CharacterInfo>(it.alphabet, it) } }
        // For a duplicate text the last character in row order wins, since associateBy keeps the
        // last value for a key.
        val byText: Map<String, DetailedCharacterInfo> = rows.flatten().associateBy { it.unicode }
        val byTitle: Map<String, DetailedCharacterInfo> =
            rows.flatten().reversed().associateBy { it.title.lowercase(Locale.ROOT) }
        // Bounds the matching window in split. It is 1 for an empty table, so the loop still runs
        // and falls back per code point.
        val longestText = byText.keys.maxOfOrNull { it.length } ?: 1
        val longestTitle = byTitle.keys.maxOfOrNull { it.length } ?: 1
    }

    private val tables = HashMap<Short, Table>()

    /**
     * Synchronized, so two threads asking at once build and store a single table.
     */
    private fun table(alphabet: Short): Table? = synchronized(tables) {
        // An alphabet without rows returns null and is not cached, so AlphabetRows is asked again
        // on the next call.
        tables[alphabet] ?: AlphabetRows.rowsOf(alphabet)?.let { rows ->
            @Suppress("UNCHECKED_CAST")
            Table(rows as Array<Array<DetailedCharacterInfo>>).also { tables[alphabet] = it }
        }
    }

    fun hasLetters(alphabet: Short): Boolean = table(alphabet) != null

    /** The character of [alphabet] whose text is [unicode], or null. */
    @JvmStatic
    fun find(alphabet: Short, unicode: String): CharacterInfo? = table(alphabet)?.byText?.get(unicode)

    /** The table's entry for a parcelled character, or null when the table has none. */
    @JvmStatic
    fun resolve(item: PairItem): CharacterInfo? = find(item.alphabetId(), item.unicode)

    /**
     * The rows of [alphabet] in sections; a non-empty [query] keeps the characters whose text or title
     * starts with it. No table, or nothing left: no rows.
     */
    @JvmStatic
    fun itemsFor(alphabet: Short, query: String?): ItemList<ListItem> {
        // EmptyItemList covers both having no table and having no matches.
        val table = table(alphabet) ?: return EmptyItemList
        val rows = ArrayList<LetterRow>()
        val labels = ArrayList<String>()
        val sectionOfRow = ArrayList<Int>()
        for (row in table.rows) {
            // A null or empty query keeps the whole row.
            val kept = row.filter { query.isNullOrEmpty() || matches(it, query) }
            if (kept.isEmpty()) continue
            // Each kept row opens its own section, so sectionOfRow runs 0, 1, 2 and so on; a row
            // emptied by the filter leaves no gap.
            sectionOfRow.add(labels.size)
            // A section is labelled by the first character left after filtering, which may not be
            // the row's first.
            labels.add(kept[0].unicode)
            rows.add(LetterRow(kept.map { AlphabetLetter<CharacterInfo>(alphabet, it) }.toTypedArray()))
        }
        return if (rows.isEmpty()) EmptyItemList else SectionedItemList(rows, labels.toTypedArray(), sectionOfRow.toIntArray())
    }

    /**
     * Every character of [alphabet] in list order (the order the detail pager pages through). The
     * tables hold one dialect each, so [dialect] selects nothing yet.
     */
    @JvmStatic
    fun lettersOf(alphabet: Short, dialect: String?): List<AlphabetLetter<CharacterInfo>> =
        table(alphabet)?.letters ?: emptyList()

    /** Characters past the free sections need the upgrade or a single unlock; English letters never do. */
    @JvmStatic
    fun requiresPremium(alphabet: Short, unicode: String): Boolean =
        alphabet != AlphabetRows.LATIN && (table(alphabet)?.byText?.get(unicode)?.section ?: 0) >= FREE_SECTIONS

    /** What a row shows under a letter's title: how it sounds, where the table says so and it differs from the title. */
    @JvmStatic
    fun subtitleFor(info: CharacterInfo?, letter: PairItem): CharSequence? =
        (info as? DetailedCharacterInfo)?.pronunciation?.takeIf { !it.equals(letter.title, ignoreCase = true) }

    /**
     * Text is matched case-sensitively, title and pronunciation ignoring case; a null
     * pronunciation never matches.
     */
    fun matches(info: DetailedCharacterInfo, query: String): Boolean =
        info.unicode.startsWith(query) || info.title.startsWith(query, ignoreCase = true) ||
            info.pronunciation?.startsWith(query, ignoreCase = true) == true

    /**
     * [text] as characters of [alphabet], the longest known text first; anything else becomes a
     * fallback character of its own.
     */
    @JvmStatic
    fun split(alphabet: Short, text: CharSequence): List<AlphabetLetter<CharacterInfo>> {
        // Without a table, every code point becomes a fallback character.
        val table = table(alphabet)
        val result = ArrayList<AlphabetLetter<CharacterInfo>>()
        var i = 0
        while (i < text.length) {
            var found: DetailedCharacterInfo? = null
            if (table != null) {
                // Tries the longest window first and shrinks it: with the texts "a" and "ab", the
                // text "abc" gives "ab", then "c" as a fallback.
                var n = minOf(table.longestText, text.length - i)
                while (n > 0 && found == null) {
                    found = table.byText[text.substring(i, i + n)]
                    if (found == null) n--
                }
            }
            if (found != null) {
                result.add(AlphabetLetter(alphabet, found))
                // found.unicode.length equals n here, since found was looked up by that very
                // substring.
                i += found.unicode.length
            } else {
                // Takes a whole code point, so a surrogate pair stays one fallback character.
                val end = i + Character.charCount(Character.codePointAt(text, i))
                val piece = text.substring(i, end)
                result.add(AlphabetLetter(alphabet, FallbackCharacterInfo(alphabet, piece, piece)))
                i = end
            }
        }
        return result
    }

    /** Spells lower-case [latin] with the characters of [alphabet] whose titles match, longest first. */
    fun spellTitles(alphabet: Short, latin: String): String? {
        // The byTitle keys are lower-cased, so the input must be lower case to match; upper-case
        // letters are copied as they are.
        val table = table(alphabet) ?: return null
        val out = StringBuilder()
        var i = 0
        while (i < latin.length) {
            // Greedy like split: with the titles "ka" and "k", the input "kak" gives the "ka"
            // glyph, then the "k" glyph.
            var n = minOf(table.longestTitle, latin.length - i)
            var found: DetailedCharacterInfo? = null
            while (n > 0 && found == null) {
                found = table.byTitle[latin.substring(i, i + n)]
                if (found == null) n--
            }
            if (found != null) {
                out.append(found.unicode)
                i += n
            } else {
                // Unmatched input is copied one char at a time.
                out.append(latin[i])
                i++
            }
        }
        return out.toString()
    }
}
