package unnamed

/** A letter of an alphabet with joining forms, such as Arabic. */
interface LetterInfo : Transliterable {
    /** The forms that join to the left and to the right. */
    val left: RuleEvent?
    val right: RuleEvent?

    val rootLetter: BaseLetter?

    /** The sound of the letter and how it is written in Latin. */
    val phonemeForm: RuleEvent

    val heldState: LetterText.Name?

    val linkedRef: RuleEvent?
}

/** A letter known by a key: the letter as text, its name, char code and sort key. */
interface KeySymbol {
    val keyString: String
    val keyState: LetterText.Name
    val charCode: Int
    val sortKey: Int
}

interface TitledItem {
    val title: String
}

interface OrderedItem {
    val order: Int
}

/** The letter another letter is a variant of. */
interface BaseLetter : OrderedItem

/** A form of a letter. */
interface RuleEvent

/** The sound of a letter and its Latin form. */
class PhonemeForm(val phoneme: Phoneme, val transliteration: String) : RuleEvent

object PhonemeForms {
    @JvmStatic
    fun create(phoneme: Phoneme, transliteration: String): RuleEvent = PhonemeForm(phoneme, transliteration)
}

/** What a language's support offers: descriptions of letters. */
interface TransliterationProvider {
    fun describe(dialect: String, transliterationScheme: String, transliterationLetter: TransliterationLetter?): CharSequence?
}

interface TransliterationHandler {
    fun getLetterName(dialect: String, unicode: String, transliterationLetter: TransliterationLetter): String?
}

/** A letter shown in a list, with its text. */
interface TransliterationLetter {
    val text: String?

    // character list: a row of a list of letters (ItemListAdapter)
    val id: Int
    val name: String
    val title: String
    /** The alphabet whose typeface shows it. */
    val font: Short
}

/** Makes one event per sound for a match, in order. */
fun interface MatchReplacer {
    fun replace(matchedString: String, soFar: ConversionBuilder)
}

object IpaMatches {
    @JvmStatic
    fun create(matchedString: String, ipa: Feature): TransliterationSource<SourceText, TransliterationResult> =
        EventFactory.create(LazyCharSequence(matchedString, 0, matchedString.length), ipa)
}
