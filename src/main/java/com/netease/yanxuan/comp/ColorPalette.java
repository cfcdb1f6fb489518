package com.netease.yanxuan.comp;

/**
 * Colours that views paint with directly.
 */
public class ColorPalette {

    /**
     * The translucent black a scanner lays over everything outside its window.
     */
    public static final int MASK_COLOR = 0x99000000;

    /**
     * The black a full-screen image preview pads its picture with.
     */
    public static final int PREVIEW_BACKGROUND = 0xFF000000;

    /**
     * The padding of a preview page's picture while it loads (the preview's black).
     */
    public static final int PLACEHOLDER_COLOR = PREVIEW_BACKGROUND;
}
