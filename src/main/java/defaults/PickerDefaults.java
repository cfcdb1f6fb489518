package defaults;

import picker.storage.ImagePickerFiles;

/**
 * The image picker's defaults for what a pick or camera request leaves unset.
 */
public class PickerDefaults {

    public static String getOutputDir() {
        return ImagePickerFiles.getPictureDir();
    }

    public static String getCameraPath() {
        return ImagePickerFiles.getCameraDir();
    }

    /**
     * No placeholder text unless the caller gives one.
     */
    public static String getPlaceholder() {
        return "";
    }
}
