/*
 * Holds the main share text in one process-wide instance, created when InstanceHolder is first
 * loaded; the public constructor still allows separate instances.
 */
package app.share.ui;

public class ShareConfig {

    //分享主文案
    public String text = "";

    public static ShareConfig getInstance() {
        return InstanceHolder.get();
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public ShareConfig() {
    }

    public static class InstanceHolder {
        public static final ShareConfig INSTANCE = new ShareConfig();

        public static ShareConfig get() {
            return INSTANCE;
        }
    }
}
