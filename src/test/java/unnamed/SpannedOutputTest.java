/*
 * Checks how createSpannedString lays out a fixed output of two segments, " ab " in alphabet 1 and
 * "cd " in alphabet 2. It varies the direction code its first argument returns and checks where
 * alphabet 2's typeface span lands.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.style.TypefaceSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SpannedOutputTest {
    private static final TranscriptionOutput OUTPUT = () -> new StyledSpan[] {
            new StyledSpan((short) 1, " ab "), new StyledSpan((short) 2, "cd ")};
    /**
     * Only alphabet 2 gets a typeface, so alphabet 1's segment carries no TypefaceSpan and exactly
     * one span is expected.
     */
    private static final FontRecord FONTS = alphabet -> alphabet == 2 ? Typeface.MONOSPACE : null;

    @Test
    public void rightToLeftOutputReversesItsTrimmedSegments() {
        CharSequence text = SpannedStringKtKt.createSpannedString(() -> 1, OUTPUT, FONTS);
        // Direction 1 trims " ab " and "cd " and reverses their order, giving "cd" at 0 to 2 and
        // "ab" at 2 to 4. The one span, alphabet 2's, therefore covers 0 to 2.
        assertEquals("cdab", text.toString());
        TypefaceSpan[] spans = ((Spanned) text).getSpans(0, text.length(), TypefaceSpan.class);
        assertEquals(1, spans.length);
        assertEquals(0, ((Spanned) text).getSpanStart(spans[0]));
        assertEquals(2, ((Spanned) text).getSpanEnd(spans[0]));
    }

    @Test
    public void otherDirectionsKeepTheOrder() {
        assertEquals(" ab cd ", SpannedStringKtKt.createSpannedString(() -> 0, OUTPUT, FONTS).toString());
        // Top to bottom puts each character on its own line.
        assertEquals(" \na\nb\n \nc\nd\n ", SpannedStringKtKt.createSpannedString(() -> 2, OUTPUT, FONTS).toString());
    }
}
