package com.qiyukf.nimlib.util.file;

/**
 * The icon of a file in the message list, by its name.
 */
public final class FileIcons {

    private FileIcons() {
    }

    /**
     * The same plain document icon for every file; the big one is the same picture.
     */
    public static int getIcon(String fileName, boolean big) {
        return android.R.drawable.ic_menu_save;
    }
}
