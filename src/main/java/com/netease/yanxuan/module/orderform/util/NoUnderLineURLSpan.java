/*
 * A URL link span that is drawn like a normal link but without an underline.
 */
package com.netease.yanxuan.module.orderform.util;

import android.text.TextPaint;
import android.text.style.URLSpan;

public class NoUnderLineURLSpan extends URLSpan {

    public NoUnderLineURLSpan(String url) {
        super(url);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // This must come after super, which turns the underline on.
        ds.setUnderlineText(false);
    }
}
