package unnamed

object WordResources {
    /** The string resource of a word's translation; the word database holds translations as text, so none. */
    @JvmStatic
    fun translationRes(word: WordModels.Word): Int = -1
}
