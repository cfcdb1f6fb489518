package com.netease.epay.sdk.face.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Shows the captured ID card picture on the recognition result page (layout id ivIdPic), scaled
 * to fit with its proportions kept.
 */
public class IDCardCaptureView extends ImageView {

    public IDCardCaptureView(Context context) {
        super(context);
        init();
    }

    public IDCardCaptureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public IDCardCaptureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setScaleType(ScaleType.FIT_CENTER);
        setAdjustViewBounds(true);
    }
}
