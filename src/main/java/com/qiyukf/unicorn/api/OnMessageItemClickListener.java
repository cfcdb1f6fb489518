package com.qiyukf.unicorn.api;

import android.content.Context;

/**
 * Told when the user taps a link in a message; the host app opens it.
 */
public interface OnMessageItemClickListener {
    void onURLClicked(Context context, String url);
}
