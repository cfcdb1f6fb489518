package media.thumbnail.holder;

/**
 * The screens the image picker opens: the picking page, the single and multiple image previews and
 * the crop page, and whether picking is enabled. Built with PickCallback when the application
 * starts and handed to HTImagePicker.init.
 */
public class ClassSource {
    public final Class pickActivity;
    public final Class singlePreviewActivity;
    public final Class multiPreviewActivity;
    public final Class cropActivity;
    public final boolean enabled;

    public ClassSource(Class pickActivity, Class singlePreviewActivity, Class multiPreviewActivity,
                       Class cropActivity, boolean enabled) {
        this.pickActivity = pickActivity;
        this.singlePreviewActivity = singlePreviewActivity;
        this.multiPreviewActivity = multiPreviewActivity;
        this.cropActivity = cropActivity;
        this.enabled = enabled;
    }

    public Class getPickActivity() {
        return pickActivity;
    }

    public Class getSinglePreviewActivity() {
        return singlePreviewActivity;
    }

    public Class getMultiPreviewActivity() {
        return multiPreviewActivity;
    }

    public Class getCropActivity() {
        return cropActivity;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public static class PickCallback {
        public Class pickActivity;
        public Class singlePreviewActivity;
        public Class multiPreviewActivity;
        public Class cropActivity;
        public boolean enabled;

        public PickCallback setPickActivity(Class pickActivity) {
            this.pickActivity = pickActivity;
            return this;
        }

        public PickCallback setSinglePreviewActivity(Class singlePreviewActivity) {
            this.singlePreviewActivity = singlePreviewActivity;
            return this;
        }

        public PickCallback setMultiPreviewActivity(Class multiPreviewActivity) {
            this.multiPreviewActivity = multiPreviewActivity;
            return this;
        }

        public PickCallback setCropActivity(Class cropActivity) {
            this.cropActivity = cropActivity;
            return this;
        }

        public PickCallback setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public ClassSource build() {
            return new ClassSource(pickActivity, singlePreviewActivity, multiPreviewActivity, cropActivity, enabled);
        }
    }
}
