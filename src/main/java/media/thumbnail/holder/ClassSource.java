/*
 * PickCallback collects the seven settings through chained setters, and build() fixes them in an
 * immutable ClassSource. newSelection() copies every one of the seven back into a fresh
 * PickCallback, so a caller can change a setting for one pick without touching the shared
 * settings. The two types must keep their fields in step: a field that build or newSelection does
 * not copy is lost on the round trip.
 */
package media.thumbnail.holder;

/**
 * The screens the image picker opens: the picking page, the single and multiple image previews and
 * the crop page, the camera page's fragment, whether picking is enabled and whether picked images
 * are cropped. Built with PickCallback when the application starts and handed to HTImagePicker.init;
 * newSelection() starts a per-call selection from these settings.
 */
public class ClassSource {
    /**
     * Set once in the constructor and readable either directly or through the matching getters.
     */
    public final Class pickActivity;
    public final Class singlePreviewActivity;
    public final Class multiPreviewActivity;
    public final Class cropActivity;
    public final boolean enabled;
    public final Class cameraFragment;
    public final boolean cropEnabled;

    /**
     * All seven arguments are positional, and five of them share the type Class. Swapping
     * pickActivity and cropActivity, for example, still compiles and silently opens the wrong
     * screen.
     */
    public ClassSource(Class pickActivity, Class singlePreviewActivity, Class multiPreviewActivity,
                       Class cropActivity, boolean enabled, Class cameraFragment, boolean cropEnabled) {
        this.pickActivity = pickActivity;
        this.singlePreviewActivity = singlePreviewActivity;
        this.multiPreviewActivity = multiPreviewActivity;
        this.cropActivity = cropActivity;
        this.enabled = enabled;
        this.cameraFragment = cameraFragment;
        this.cropEnabled = cropEnabled;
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

    public Class getCameraFragment() {
        return cameraFragment;
    }

    public boolean isCropEnabled() {
        return cropEnabled;
    }

    /**
     * Each call returns a new object whose fields start equal to these, so later changes stay with
     * that selection.
     */
    public PickCallback newSelection() {
        return new PickCallback().setPickActivity(pickActivity).setSinglePreviewActivity(singlePreviewActivity)
                .setMultiPreviewActivity(multiPreviewActivity).setCropActivity(cropActivity).setEnabled(enabled)
                .setCameraFragment(cameraFragment).setCropEnabled(cropEnabled);
    }

    /**
     * Mutable and unsynchronised; every setter returns this so that calls can chain.
     */
    public static class PickCallback {
        public Class pickActivity;
        public Class singlePreviewActivity;
        public Class multiPreviewActivity;
        public Class cropActivity;
        public boolean enabled;
        public Class cameraFragment;
        public boolean cropEnabled;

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

        /**
         * Both booleans start false when their setters are never called.
         */
        public PickCallback setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public PickCallback setCameraFragment(Class cameraFragment) {
            this.cameraFragment = cameraFragment;
            return this;
        }

        public PickCallback setCropEnabled(boolean cropEnabled) {
            this.cropEnabled = cropEnabled;
            return this;
        }

        /**
         * Unset fields are passed through as they are. For example, a PickCallback that never had
         * setPickActivity called builds a ClassSource whose getPickActivity returns null.
         */
        public ClassSource build() {
            return new ClassSource(pickActivity, singlePreviewActivity, multiPreviewActivity, cropActivity, enabled,
                    cameraFragment, cropEnabled);
        }
    }
}
