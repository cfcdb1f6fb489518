package com.netease.yanxuan.comp;

/**
 * Colours that views paint with directly.
 */
public class ColorPalette {

    /**
     * The translucent black a scanner lays over everything outside its window.
     */
    public static final int MASK_COLOR = 0x99000000;
}
