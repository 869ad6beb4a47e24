/*
 * Checks how FrenchRuleSet.INSTANCE chooses among its rules. It transcribes short French words and
 * compares the joined phonetic strings of the resulting events with the expected IPA.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** How the French spelling rules pick a rule: priority, then the longest match; offsets and context. */
public class RulePriorityTest {
    /**
     * Joins each event's phonetic text in the order transcribe returns the events, so one string
     * shows the whole reading, spaces included, as in "lez ami".
     */
    private static String sounds(String text) {
        StringBuilder ipa = new StringBuilder();
        for (TransliterationSource<?, ?> event : FrenchRuleSet.INSTANCE.transcribe(text).getEvents()) {
            ipa.append(event.getPhonetic());
        }
        return ipa.toString();
    }

    @Test
    public void theHighestPriorityWins() {
        assertEquals("lə", sounds("le"));
        assertEquals("tabl", sounds("table"));
        assertEquals("lez ami", sounds("les amis"));
    }

    @Test
    public void atEqualPriorityTheLongestMatchWins() {
        assertEquals("lwe\u0303", sounds("loin"));
        assertEquals("səsi", sounds("ceci"));
    }

    @Test
    public void contextAndOffsetsDecideWhatARuleReads() {
        // s between vowels is z; "em" before a consonant reads two letters, and the final "ps" is silent.
        assertEquals("mɛzo", sounds("maison"));
        assertEquals("t\u0251\u0303", sounds("temps"));
    }
}
