/*
 * Checks, through TransliterationDiffCallback, which writer rows count as the same item and which
 * as changed when the text or the output language changes.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the writer's rows rest on. */
@RunWith(RobolectricTestRunner.class)
public class WriterRulesTest {
    static final LanguageOption CHEROKEE = LanguageCatalog.instance.option((short) 51);
    static final LanguageOption CREE = LanguageCatalog.instance.option((short) 52);

    static OutputState state(String text, String transcription, LanguageOption language) {
        // The transcription fills two Output fields and 511 is fixed, so two states differ only in
        // text, transcription and language.
        return new OutputState(new Output(text, transcription, language, transcription, (short) 511), text);
    }

    static TransliterationDiffCallback diff(OutputState old, OutputState now) {
        SavedTransliterations none = new SavedTransliterations(Collections.emptyList());
        // Both flags are false, there are no saved transliterations on either side, and the last
        // two arguments are null. Each language code is read from its state's output.
        return new TransliterationDiffCallback(false, false, old, now, old.getOutput().getLanguage().getCode(),
                now.getOutput().getLanguage().getCode(), none, none, null, null);
    }

    /** The speech row comes with text; the main row changes with the text; the last row with the language. */
    @Test
    public void rowsFollowTheTextAndTheOutputLanguage() {
        OutputState empty = state("", "", CHEROKEE);
        OutputState ma = state("\u13b9\u13a0", "ma", CHEROKEE);
        TransliterationDiffCallback typed = diff(empty, ma);
        assertEquals(2, typed.getOldListSize());
        assertEquals(3, typed.getNewListSize());
        assertTrue(typed.areItemsTheSame(0, 0));
        assertFalse(typed.areContentsTheSame(0, 0));
        // Old row 1 pairs with new row 2, so the row added with the text sits at new index 1.
        assertTrue(typed.areItemsTheSame(1, 2));
        assertTrue(typed.areContentsTheSame(1, 2));

        TransliterationDiffCallback retargeted = diff(ma, state("\u14aa", "ma", CREE));
        // Same transcription but new text and language: rows 1 and 2 both report new contents.
        assertFalse(retargeted.areContentsTheSame(1, 1));
        assertFalse(retargeted.areContentsTheSame(2, 2));
    }
}
