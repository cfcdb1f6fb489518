package com.qiyukf.nim.uikit.session.emoji;

/**
 * Told of the emoji the user picked (its text, to put into the input).
 */
public interface IEmoticonSelectedListener {
    void onEmojiSelected(String key);
}
