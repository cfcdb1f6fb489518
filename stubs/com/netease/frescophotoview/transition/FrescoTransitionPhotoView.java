// Stand-in for the maker's Fresco photo view library (com.netease.frescophotoview.transition): the photo of a page that
// opens with a transition; zoom, pan and taps as FrescoPhotoView.
package com.netease.frescophotoview.transition;

import android.content.Context;
import android.util.AttributeSet;

import com.netease.frescophotoview.FrescoPhotoView;

public class FrescoTransitionPhotoView extends FrescoPhotoView {

    public FrescoTransitionPhotoView(Context context) {
        super(context);
    }

    public FrescoTransitionPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FrescoTransitionPhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
