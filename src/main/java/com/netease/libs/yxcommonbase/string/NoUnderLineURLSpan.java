/*
 * URL link span whose text is drawn without an underline and built with no URL.
 */
package com.netease.libs.yxcommonbase.string;

import android.text.TextPaint;
import android.text.style.URLSpan;

public class NoUnderLineURLSpan extends URLSpan {
    @Override
    public void updateDrawState(TextPaint ds) {
        // The parent styling runs first so only the underline flag is overridden.
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }

    /**
     * Passes a null URL, so subclasses must supply one themselves.
     */
    protected NoUnderLineURLSpan() {
        super((String) null);
    }
}
