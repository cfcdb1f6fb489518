package app.codeactive;

import android.content.Context;

/**
 * Told of the code to exchange when the code input's exchange button is pressed.
 */
public interface ActiveClickListener {
    void onExchange(Context context, String code);
}
