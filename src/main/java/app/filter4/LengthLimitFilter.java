/*
 * Applies a maximum length after an optional wrapped filter, so the limit acts on whatever text
 * that filter produces.
 */
package app.filter4;

import android.text.InputFilter;
import android.text.Spanned;

public class LengthLimitFilter extends InputFilter.LengthFilter {

    public InputFilter wrappedFilter;

    public LengthLimitFilter(int max, InputFilter wrappedFilter) {
        super(max);
        this.wrappedFilter = wrappedFilter;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (source == null) {
            return "";
        }
        // A null from the wrapped filter means "keep the source", so the limit checks the original
        // range; otherwise it checks the replacement. With max 5, three characters already present
        // and a replacement of "abc", only "ab" is kept.
        if (wrappedFilter != null) {
            CharSequence out = wrappedFilter.filter(source, start, end, dest, dstart, dend);
            if (out != null) {
                CharSequence limited = super.filter(out, 0, out.length(), dest, dstart, dend);
                return limited != null ? limited : out;
            } else {
                return super.filter(source, start, end, dest, dstart, dend);
            }
        } else {
            return super.filter(source, start, end, dest, dstart, dend);
        }
    }
}
