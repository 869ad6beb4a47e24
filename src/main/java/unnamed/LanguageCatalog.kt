package unnamed

/** The scripts the app writes into: the output choices and the languages with per-language settings. */
class LanguageCatalog private constructor() {
    private val options = listOf(
        LanguageOption(51, "Cherokee", 0, false),
        LanguageOption(52, "Cree syllabics", 0, false),
        LanguageOption(162, "Syllabics (162)", 0, true),
    )

    fun supportedLanguages(): ShortArray = options.map { it.code }.toShortArray()

    fun option(code: Short): LanguageOption = options.firstOrNull { it.code == code } ?: LanguageOption(code, code.toString(), 0, false)

    companion object {
        @JvmField
        val instance = LanguageCatalog()
    }
}

fun Short.toLanguageOption(): LanguageOption = LanguageCatalog.instance.option(this)
