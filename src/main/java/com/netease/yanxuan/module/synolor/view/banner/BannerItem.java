/*
 * Builds one banner page. Every constructor funnels into initView, which inflates the banner
 * layout into this FrameLayout and stores its child views in public fields. It also sizes both
 * description containers from the screen width and a banner-height dimension. Callers fill the
 * titles, subtitles and background image through those fields after construction.
 */
package com.netease.yanxuan.module.synolor.view.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

import app.util3.ResourceUtil;
import app.util3.ScreenUtil;

public class BannerItem extends FrameLayout {
    private static final int descHeight = ResourceUtil.getDimensionPixelSize2(R.dimen.discovery_top_banner_height);

    public LayoutInflater inflater;
    public View rootView;
    public View descContainer;
    public SimpleDraweeView backgroundImage;
    public View subTitleContainer;
    public TextView subTitleView;
    public TextView titleView;
    public TextView descView;
    public View descContainerCenter;

    public float widthRatio;
    public float heightRatio;
    public int itemWidth;
    public int itemHeight;


    public BannerItem(@NonNull Context context) {
        this(context, null);
    }


    public final void initView(Context context) {
        inflater = LayoutInflater.from(context);
        // Inflating with this as parent but attachToRoot false gives the root layout params fitted
        // to this FrameLayout; addView below does the attaching, and without it nothing would
        // show.
        rootView = inflater.inflate(R.layout.item_discovery_banner_item, this, false);
        backgroundImage = rootView.findViewById(R.id.whole_bg);
        descContainer = rootView.findViewById(R.id.banner_desc_container);
        descContainerCenter = rootView.findViewById(R.id.banner_desc_container_center);
        subTitleContainer = rootView.findViewById(R.id.sub_title_container);
        subTitleView = rootView.findViewById(R.id.banner_sub_title);
        titleView = rootView.findViewById(R.id.banner_title);
        descView = rootView.findViewById(R.id.banner_desc);
        addView(rootView);

        widthRatio = 0.62133336f;
        heightRatio = 0.5322581f;
        // The cast truncates: a 1080 px wide screen gives 1080 * 0.62133336 = 671.04, so itemWidth
        // is 671.
        itemWidth = (int) (ScreenUtil.getScreenWidth() * widthRatio);
        // The height scales the banner-height dimension rather than the screen, so a 400 px
        // dimension gives 400 * 0.5322581 = 212.9, truncated to 212.
        itemHeight = (int) (ResourceUtil.getDimensionPixelSize2(R.dimen.discovery_top_banner_height) * heightRatio);


        // Both containers reuse the layout params they got from inflation, so only width and
        // height change and their other layout settings stay as inflated.
        ViewGroup.LayoutParams descContainerLayoutParams = descContainer.getLayoutParams();
        descContainerLayoutParams.width = itemWidth;
        descContainerLayoutParams.height = itemHeight;
        descContainer.setLayoutParams(descContainerLayoutParams);
        descContainer.setVisibility(VISIBLE);

        ViewGroup.LayoutParams descContainerCenterLayoutParams = descContainerCenter.getLayoutParams();
        descContainerCenterLayoutParams.width = itemWidth;
        descContainerCenterLayoutParams.height = itemHeight;
        descContainerCenter.setLayoutParams(descContainerCenterLayoutParams);
        // descContainerCenter gets the same size but stays GONE and takes no space, so only
        // descContainer shows by default.
        descContainerCenter.setVisibility(GONE);

    }

    public BannerItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerItem(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

}
