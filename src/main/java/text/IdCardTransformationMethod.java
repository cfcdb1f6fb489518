package text;

import android.text.method.ReplacementTransformationMethod;

/**
 * Display rule of an ID card number field: the check letter typed as a small x shows as the
 * capital X of the printed number; the text itself keeps what was typed.
 */
public class IdCardTransformationMethod extends ReplacementTransformationMethod {
    private static final char[] ORIGINAL = {'x'};
    private static final char[] REPLACEMENT = {'X'};

    @Override
    protected char[] getOriginal() {
        return ORIGINAL;
    }

    @Override
    protected char[] getReplacement() {
        return REPLACEMENT;
    }
}
