/*
 * A square picture tile with an optional caption and a selection mask drawn over the picture.
 * Every constructor inflates the same layout into this frame and looks up its children. bind sizes
 * the container, the image and the mask from one width, loads the image with rounded corners, then
 * applies the selection and caption. setCheckStatus changes only the mask, so a caller can flip
 * selection without rebinding the image.
 */
package com.netease.yanxuan.module.splash.guidewidget.vh;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import imageloader.ImageLoadHelper;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

import app.util.ResourceUtil;

public class SpecView extends FrameLayout {
    public SimpleDraweeView specImage;
    public FrameLayout mask;
    public View specContainer;
    public TextView specName;
    /**
     * Read once when the class loads and used for all four corners of the loaded image.
     */
    public static final int CORNER_RADIUS = ResourceUtil.getDimensionPixelSize2(R.dimen.size_13dp);

    public SpecView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public SpecView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public SpecView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        super.setOnClickListener(l);
    }

    /**
     * The layout is attached to this frame, so findViewById on this view finds its children. The
     * mask starts GONE so a tile that has not been bound yet looks unselected.
     */
    public void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_splash_spec_view, this, true);
        specContainer = findViewById(R.id.spec_container);
        specImage = findViewById(R.id.spec);
        mask = findViewById(R.id.mask);
        mask.setVisibility(GONE);
        specName = findViewById(R.id.spec_name);
    }

    /**
     * width is in pixels and sets the container width and both sides of the image and the mask, so
     * the mask covers exactly the square picture: width 200 gives a 200x200 image and a 200x200
     * mask. A null or empty caseName makes the caption INVISIBLE rather than GONE, so its space is
     * still reserved.
     */
    public void bind(int width, String url, String caseName, boolean select) {
        //修改container 宽
        ViewGroup.LayoutParams containerLp = specContainer.getLayoutParams();
        containerLp.width = width;
        specContainer.setLayoutParams(containerLp);
        ViewGroup.LayoutParams lp = specImage.getLayoutParams();
        lp.width = width;
        lp.height = width;
        specImage.setLayoutParams(lp);
        //赋值添加默认圆角
        ImageLoadHelper.loadWatermarkImageCorners(url, specImage, width, width, CORNER_RADIUS, CORNER_RADIUS, CORNER_RADIUS, CORNER_RADIUS);
        ViewGroup.LayoutParams maskLp = mask.getLayoutParams();
        maskLp.width = width;
        maskLp.height = width;
        mask.setLayoutParams(maskLp);
        setCheckStatus(select);
        if (!TextUtils.isEmpty(caseName)) {
            specName.setText(caseName);
            specName.setVisibility(VISIBLE);
        } else {
            specName.setVisibility(INVISIBLE);
        }
    }

    /**
     * true shows the mask over the picture; false removes it from layout (GONE).
     */
    public void setCheckStatus(boolean select) {
        if (select) {
            mask.setVisibility(VISIBLE);
        } else {
            mask.setVisibility(GONE);
        }
    }
}
