/*
 * Inflates a fixed layout into itself and keeps references to its image and text children so
 * callers can fill them directly. All lookups happen once in the constructor chain, after which
 * the public fields are set. picSize is read from a dimension resource once, when the class is
 * initialised, and is shared by every instance.
 */
package com.netease.yanxuan.module.synolor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

import app.util.ResourceUtil;

public class MultiPicTypeView extends FrameLayout {
    public SimpleDraweeView secondaryPic;
    public SimpleDraweeView secondaryPicCircle;
    public FrameLayout multiContainer;
    public SimpleDraweeView secondaryMultiPic;
    public TextView cateName;
    public static final int picSize = ResourceUtil.getDimensionPixelSize2(R.dimen.discovery_selection_pic_size);

    public MultiPicTypeView(@NonNull Context context) {
        this(context, null);
    }

    public MultiPicTypeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiPicTypeView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        // Inflating with this view as root attaches the layout's views beneath this FrameLayout,
        // which is why the following findViewById calls search this view.
        View.inflate(context, R.layout.view_discovery_selection_multi_pic_type, this);
        secondaryPic = this.findViewById(R.id.selection_secondary_pic);
        secondaryPicCircle = this.findViewById(R.id.selection_secondary_pic_circle);
        multiContainer = this.findViewById(R.id.multi_container);
        secondaryMultiPic = this.findViewById(R.id.selection_secondary_multi_pic);
        cateName = findViewById(R.id.selection_cate_name);
    }

}
