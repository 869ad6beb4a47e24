/*
 * Checks the lookup rules of the two dictionary types: a LookupTable splits text by its longest
 * matching key, and a WordDictionary matches only whole words, in any letter case.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class DictionaryRulesTest {
    @Test
    public void theLongestKeyWinsAndUnmatchedTextIsKept() {
        Map<String, String> keys = new HashMap<>();
        keys.put("a", "1");
        keys.put("ab", "2");
        keys.put("abc", "3");
        // At the start, abc beats both a and ab. The x has no key and maps to null, and the
        // trailing ab matches the key ab.
        assertEquals("[abc=3, x=null, ab=2]", new LookupTable<>(keys, false).lookup("abcxab", null).toString());
    }

    @Test
    public void wordsMatchWholeAndInAnyCase() {
        WordDictionary words = new WordDictionary(TestOptions.class.getResource("/dictionaries/en_us.phonemes.full.txt").toString());
        // Hellos is not matched through its prefix Hello. The comma and the space come back as
        // pieces with null values.
        assertEquals("[Hellos=null, ,=null,  =null, HELLO=hɛlo]", words.lookup("Hellos, HELLO", WordBoundaries.finder()).toString());
    }
}
