/*
 * Records one transliteration step: its code, source, root event, result, label, unicode, and a
 * display text chosen from the result at construction. The defaults constructor chains through two
 * private constructors to resolve defaults in dependency order. The root event is resolved first,
 * then includeLatin from that root event, then label and unicode from the result and includeLatin.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class TransliterationStep<T extends TransliterationResult> implements TransliterationSource<TransliterationResult, T> {

    public final TransliterationResult source;
    public final TransliterationResult rootEvent;
    public final short code;
    public final T result;
    public final String label;
    public final String unicode;
    public final String text;

    @Override
    public TransliterationResult getSource() {
        return this.source;
    }

    @Override
    public TransliterationResult getRootEvent() {
        return this.rootEvent;
    }

    @Override
    public String getLabel() {
        return this.label;
    }

    @Override
    public short getCode() {
        return this.code;
    }

    @Override
    public String getText() {
        return this.text;
    }

    @Override
    public final T getResult() {
        return this.result;
    }

    @Override
    public final String getUnicode() {
        return this.unicode;
    }

    public TransliterationStep(short code, TransliterationResult sourceForTransliteration, T result, TransliterationResult rootEvent, boolean includeLatin, String label, String unicode) {
        super();

        this.code = code;
        this.source = sourceForTransliteration;
        this.result = result;
        this.rootEvent = rootEvent;
        this.label = label;
        this.unicode = unicode;

        String prettyText;
        // TextualResult text wins even when includeLatin is true. Latin text is used only for a
        // LatinResult with includeLatin set, and unicode is used otherwise. A null result falls
        // through to the unicode branch and throws NullPointerException.
        if (this.result instanceof TextualResult) {
            prettyText = ((TextualResult)this.result).getText();
        } else if (this.result instanceof LatinResult && includeLatin) {
            prettyText = ((LatinResult)this.result).getLatin();
        } else {
            prettyText = this.result.getUnicode();
        }

        this.text = prettyText;
    }

    // Kotlin default-arguments constructor: fills in the parameters flagged in mask.
    public TransliterationStep(short code, TransliterationResult source, TransliterationResult result, TransliterationResult rootEvent, boolean includeLatin, String label, String unicode, int mask, DefaultConstructorMarker marker) {
        // Bit 8 replaces rootEvent with the root of source. That must happen before bit 16 is
        // handled, because the default includeLatin is computed from the resolved rootEvent.
        this(code, source, result, (mask & 8) != 0 ? RootEvents.rootOf(source) : rootEvent, includeLatin, label, unicode, mask);
    }

    // Resolves the includeLatin default once the root event is known.
    private TransliterationStep(short code, TransliterationResult source, TransliterationResult result, TransliterationResult rootEvent, boolean includeLatin, String label, String unicode, int mask) {
        // Bit 16 asks LatinPolicy using the rootEvent just resolved. The leading mask argument of
        // the next constructor gives it a signature distinct from this one.
        this(mask, code, source, result, rootEvent, (mask & 16) != 0 ? LatinPolicy.shouldIncludeLatin(rootEvent) : includeLatin, label, unicode);
    }

    // Resolves the label and unicode defaults once includeLatin is known.
    @SuppressWarnings("unchecked")
    private TransliterationStep(int mask, short code, TransliterationResult source, TransliterationResult result, TransliterationResult rootEvent, boolean includeLatin, String label, String unicode) {
        // Bit 32 takes the label from a Transliterable result, or null otherwise. Bit 64 takes the
        // Latin text when the result is a LatinResult and includeLatin is true, and otherwise its
        // unicode. For example, with mask 64, a LatinResult and includeLatin false, unicode
        // becomes result.getUnicode(). The cast to T is unchecked, so result must really be a T.
        this(code, source, (T) result, rootEvent, includeLatin,
                (mask & 32) != 0 ? (result instanceof Transliterable ? ((Transliterable)result).getTransliteration() : null) : label,
                (mask & 64) != 0 ? (result instanceof LatinResult && includeLatin ? ((LatinResult)result).getLatin() : result.getUnicode()) : unicode);
    }
}
