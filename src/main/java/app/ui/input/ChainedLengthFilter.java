/*
 * A length filter that first lets another InputFilter rewrite the typed text and then caps the
 * rewritten text at the maximum length.
 */
package app.ui.input;

import android.text.InputFilter;
import android.text.Spanned;

public class ChainedLengthFilter extends InputFilter.LengthFilter {

    public InputFilter delegate;

    /**
     * Constructor.
     *
     * @param max 最大长度
     */
    public ChainedLengthFilter(int max, InputFilter delegate) {
        super(max);
        this.delegate = delegate;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // A null source yields an empty string, which the framework treats as inserting nothing.
        if (source == null) {
            return "";
        }
        if (delegate != null) {
            // A null result means the delegate accepts the input unchanged, so the limit applies
            // to the original range. Otherwise the delegate's text is limited, and when it fits,
            // LengthFilter returns null and that text is kept; e.g. max 5, 3 existing chars,
            // delegate returns "ab", so "ab" is kept.
            CharSequence cs = delegate.filter(source, start, end, dest, dstart, dend);
            if (cs != null) {
                CharSequence limited = super.filter(cs, 0, cs.length(), dest, dstart, dend);
                return limited != null ? limited : cs;
            } else {
                return super.filter(source, start, end, dest, dstart, dend);
            }
        } else {
            return super.filter(source, start, end, dest, dstart, dend);
        }
    }
}
