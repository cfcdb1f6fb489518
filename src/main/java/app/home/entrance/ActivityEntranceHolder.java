/*
 * Binds one activity entrance item onto a card view. The constructor looks up the child views once
 * and strikes through the retail price text. bind then fills them from an IndexActivityEntranceVO
 * and hides any text or price block that has no content. GIF pictures go through the transparent
 * loader with the listener given at construction, and other pictures load as thumbnails; both are
 * sized to the square imageSize. setBottomRadius changes only the bottom corners of the root view,
 * which must be a RoundRectLayout.
 */
package app.home.entrance;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.talnolor.httptask.home.recommend.IndexActivityEntranceVO;
import com.netease.yanxuan.module.home.view.RoundRectLayout;
import com.qiyukf.unicorn.R;

import core.image.ImageLoader;

/**
 * Activity Entrance holder
 */
public class ActivityEntranceHolder {
    public SimpleDraweeView goodsImage;
    public TextView titleText;
    public TextView subtitleText;
    public TextView benefitText;
    public TextView tagText;
    public TextView actualPriceText;
    public TextView retailPriceText; // 零售价
    public View priceContainer;

    /**
     * Passed only to GIF loads in bind; thumbnail loads get no listener.
     */
    public BaseControllerListener coverListener;

    /**
     * Edge length in pixels used for both width and height of every picture load.
     */
    public int imageSize;

    public RoundRectLayout roundLayout;

    public ActivityEntranceHolder(View view, BaseControllerListener listener, int size) {
        coverListener = listener;
        goodsImage = view.findViewById(R.id.sdv_goods);
        titleText = view.findViewById(com.netease.yanxuan.R.id.tv_title);
        subtitleText = view.findViewById(com.netease.yanxuan.R.id.tv_subtitle);
        benefitText = view.findViewById(com.netease.yanxuan.R.id.tv_benefit);
        tagText = view.findViewById(com.netease.yanxuan.R.id.tv_tag);
        actualPriceText = view.findViewById(com.netease.yanxuan.R.id.tv_actual_price);
        retailPriceText = view.findViewById(com.netease.yanxuan.R.id.tv_retail_price);
        // OR-ing in the strike-through bit keeps the flags the paint already has, and because it
        // is set once here every later bind shows the retail price crossed out.
        retailPriceText.getPaint().setFlags(retailPriceText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        priceContainer = view.findViewById(com.netease.yanxuan.R.id.view_price);
        imageSize = size;
        // The cast throws ClassCastException if the root view is not a RoundRectLayout;
        // setBottomRadius depends on this reference.
        roundLayout = (RoundRectLayout) view;
    }

    /**
     * TextUtils.isEmpty counts both null and "" as empty, so a missing field collapses the view
     * instead of leaving a blank gap; VISIBLE is set again because an earlier bind may have left
     * the view GONE.
     */
    public final void setTextOrHide(TextView tv, String text) {
        if (TextUtils.isEmpty(text)) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setVisibility(View.VISIBLE);
            tv.setText(text);
        }
    }

    public void bind(IndexActivityEntranceVO activityEntrance) {
        // picUrl must be non-null or endsWith throws; the match is case-sensitive, so a name
        // ending in ".GIF" takes the thumbnail path.
        if (activityEntrance.picUrl.endsWith(".gif")) {
            ImageLoader.loadTransparent(goodsImage, activityEntrance.picUrl, imageSize, imageSize, coverListener);
        } else {
            ImageLoader.loadThumbnail(goodsImage, activityEntrance.picUrl, imageSize, imageSize);
        }

        // text
        setTextOrHide(titleText, activityEntrance.title);
        setTextOrHide(subtitleText, activityEntrance.subTitle);
        setTextOrHide(benefitText, activityEntrance.benefitSpot);
        setTextOrHide(tagText, activityEntrance.tag);

        // price
        if (TextUtils.isEmpty(activityEntrance.activityPrice) && TextUtils.isEmpty(activityEntrance.originPrice)) {
            priceContainer.setVisibility(View.GONE);
        } else {
            priceContainer.setVisibility(View.VISIBLE);
            actualPriceText.setText(activityEntrance.activityPrice);
            retailPriceText.setText(activityEntrance.originPrice);
        }
    }

    public void setBottomRadius(float leftBottom, float rightBottom) {
        // Only the two given values are passed through; the other two radius slots are fixed at 0.
        roundLayout.setRadius(0, leftBottom, 0, rightBottom);
    }
}
