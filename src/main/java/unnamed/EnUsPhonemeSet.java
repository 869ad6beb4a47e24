/*
 * Shared EN_US phoneme set: hands the base class a short value, the language and its id, and the
 * URL of its full phoneme list.
 */
package unnamed;

public final class EnUsPhonemeSet extends PhonemeSetBase {

    public static final EnUsPhonemeSet INSTANCE = new EnUsPhonemeSet();

    public EnUsPhonemeSet() {
        super((short) 59, PhonemeLanguage.EN_US, PhonemeLanguage.EN_US.getId(),
                UrlUtils.join("https://data.example/test-timeline/", "en_us.phonemes.full.txt"));
    }
}
