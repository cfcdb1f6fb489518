/*
 * TextureVideoView that records the last source handed to it, readable through
 * getCurrentVideoPath.
 */
package com.netease.yanxuan.module.video.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

public class CustomVideoView extends TextureVideoView {

    public String videoPath;

    public CustomVideoView(Context context) {
        super(context);
    }

    public CustomVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setVideoPath(String path) {
        super.setVideoPath(path);
        // Recorded after the superclass has taken the path.
        videoPath = path;
    }

    @Override
    public void setVideoURI(Uri uri) {
        super.setVideoURI(uri);
        // For a URI only the path component is kept, so the scheme and host are dropped, e.g. a
        // URI ending in /a/b.mp4 is stored as /a/b.mp4.
        videoPath = uri.getPath();
    }

    public String getCurrentVideoPath() {
        return videoPath;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measures exactly as the superclass does.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
