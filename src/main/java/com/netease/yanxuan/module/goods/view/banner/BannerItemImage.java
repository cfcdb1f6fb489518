/*
 * Frame layout for one image page of the goods detail banner. onFinishInflate looks up the child
 * views and three ViewStubs. bindBanner then loads the image and toggles the gift and model
 * overlays. It also inflates each optional overlay (recommend view, operation bar, comments
 * entrance) from its stub the first time a banner needs it, and hides it on later binds where it
 * is absent. Clicks go through private handlers that forward to listener fields set by the
 * setters; the recommend and operation-bar handlers also send tracking events.
 */
package com.netease.yanxuan.module.goods.view.banner;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.talnolor.http.UrlGenerator;
import com.netease.talnolor.module.goods.model.ImageBanner;

import app.goods.media.BannerSelectListener;
import app.imagepipeline.ImageLoader2;
import app.tracking2.DetailEventTracker;
import app.util.ResourceUtil;
import util.ScreenUtils2;
import analytics.EventTracker;
import ui.image.ImageLoadHelper;

import java.util.HashMap;
import java.util.Map;

public class BannerItemImage extends FrameLayout {

    public SimpleDraweeView imageView;

    public SimpleDraweeView giftLogoView;
    public View giftView;

    public View modelEntranceView;


    public ViewStub rcmdViewStub;
    /**
     * Null until bindBanner first inflates the stub; a ViewStub can be inflated only once, so
     * later binds reuse this field instead.
     */
    @Nullable
    public BannerRcmdView rcmdView = null;


    public ViewStub operationInfoViewStub;
    @Nullable
    public BannerOperationInfoView operationInfoView = null;

    public ViewStub commentsEntranceStub;
    @Nullable
    public View commentsEntranceView;


    public BannerSelectListener imageClickListener;
    public OnRcmdClickListener rcmdClickListener;
    public OnOperationBarClickListener operationBarClickListener;
    public OnCommentsEntranceClickListener commentsEntranceClickListener;

    public BannerItemImage(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    private void onImageClick(ImageBanner imageBanner, View v) {
        if (imageClickListener != null) {
            imageClickListener.onBannerSelected(imageBanner);
        }
    }

    /**
     * The click tracking event is sent even when no listener is set.
     */
    private void onRcmdClick(ImageBanner imageBanner, View v) {
        if (rcmdClickListener != null) {
            rcmdClickListener.onClick();
        }
        Map<String, Object> data = new HashMap<>();
        data.put("itemId", imageBanner.itemId);
        EventTracker.getInstance().trackWithParams("click_detail_moreitem", "detail", data);
    }

    private void onOperationBarClick(ImageBanner imageBanner, View v) {
        if (operationBarClickListener != null) {
            // Reached only from the operation view's click, which bindBanner attaches only when
            // operationBar is non-null; a null operation skips the callback but still tracks the
            // click.
            if (imageBanner.operationBar.operation != null) {
                operationBarClickListener.onClick(imageBanner.operationBar.operation);
            }
        }
        DetailEventTracker.clickClothSizePic(imageBanner.itemId);
    }

    private void onCommentsEntranceClick(View view) {
        if (commentsEntranceClickListener != null) {
            commentsEntranceClickListener.onClick();
        }
    }

    /**
     * May be called repeatedly on the same view with different banners; each call replaces the
     * click lambdas so they capture the latest imageBanner. Requires onFinishInflate to have set
     * the view fields.
     */
    public void bindBanner(ImageBanner imageBanner) {
        imageView.setOnClickListener(v -> onImageClick(imageBanner, v));
        // Requests a thumbnail padded to screen width and height with the gray_f4 color, then
        // displays it resized to a square of screen width, with watermark images as placeholder
        // and error.
        String imageUrl = UrlGenerator.paddedThumbnailUrl(imageBanner.imgUrl, ScreenUtils2.getScreenWidth(), ScreenUtils2.getScreenHeight(), 100, ResourceUtil.getColor2(R.color.gray_f4));
        ImageLoader2.with(getContext()).load(imageUrl).autoPlayAnimations(true).resize(ScreenUtils2.getScreenWidth(), ScreenUtils2.getScreenWidth()).placeholder(R.mipmap.goods_detail_ic_watermark).error(R.mipmap.all_water_mark_solid_ic).into(imageView);
        // The gift frame is visible only for a non-empty giftPicUrl; the 80dp logo load below runs
        // either way.
        giftView.setVisibility(TextUtils.isEmpty(imageBanner.giftPicUrl) ? GONE : VISIBLE);
        ImageLoadHelper.loadWithDefaultQuality(giftLogoView, imageBanner.giftPicUrl, ResourceUtil.getDimensionPixelSize2(R.dimen.size_80dp), ResourceUtil.getDimensionPixelSize2(R.dimen.size_80dp));
        modelEntranceView.setVisibility(imageBanner.isModelBanner() ? VISIBLE : GONE);
        if (imageBanner.rcmd == null) {
            if (rcmdView != null) {
                rcmdView.setVisibility(GONE);
            }
        } else {
            if (rcmdView == null) {
                rcmdView = (BannerRcmdView) rcmdViewStub.inflate();
            }
            rcmdView.setVisibility(VISIBLE);
            rcmdView.bindData(imageBanner.rcmd);
            // The show event below is sent on every bind that has rcmd, not once per view.
            rcmdView.setOnClickListener(v -> onRcmdClick(imageBanner, v));
            Map<String, Object> data = new HashMap<>();
            data.put("itemId", imageBanner.itemId);
            EventTracker.getInstance().trackWithParams("show_detail_moreitem", "detail", data);
        }

        if (imageBanner.operationBar == null) {
            if (operationInfoView != null) {
                operationInfoView.setVisibility(GONE);
            }
        } else {
            if (operationInfoView == null) {
                operationInfoView = (BannerOperationInfoView) operationInfoViewStub.inflate();
            }
            operationInfoView.setVisibility(VISIBLE);
            operationInfoView.bindData(imageBanner.operationBar);
            operationInfoView.setOnClickListener(v -> onOperationBarClick(imageBanner, v));
            // As with rcmd, this show event is sent on every bind that has an operation bar.
            DetailEventTracker.showClothSizePic(imageBanner.itemId);
        }

        if (!imageBanner.showCommentsEntrance) {
            if (commentsEntranceView != null) {
                commentsEntranceView.setVisibility(GONE);
            }
        } else {
            // Unlike the other two overlays, the click listener is attached only once, on first
            // inflation, because onCommentsEntranceClick does not use the banner.
            if (commentsEntranceView == null) {
                commentsEntranceView = commentsEntranceStub.inflate();
                commentsEntranceView.setOnClickListener(v -> onCommentsEntranceClick(v));
            }
            commentsEntranceView.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Runs once the XML children exist; every field set here must be ready before bindBanner
        // is called.
        imageView = findViewById(R.id.sdv_img);
        giftLogoView = findViewById(R.id.gift_logo);
        giftView = findViewById(R.id.fv_gift);
        modelEntranceView = findViewById(R.id.model_entrance);

        rcmdViewStub = findViewById(R.id.rcmd_view_stub);
        operationInfoViewStub = findViewById(R.id.operation_info_view_stub);
        commentsEntranceStub = findViewById(R.id.comments_entrance_stub);
    }

    public void setListener(BannerSelectListener imageClickListener) {
        this.imageClickListener = imageClickListener;
    }

    public void setOnCommentsEntranceClickListener(OnCommentsEntranceClickListener listener) {
        this.commentsEntranceClickListener = listener;
    }

    public void setOnOperationBarClickListener(OnOperationBarClickListener listener) {
        this.operationBarClickListener = listener;
    }

    public void setOnRcmdClickListener(OnRcmdClickListener listener) {
        this.rcmdClickListener = listener;
    }

    public interface OnCommentsEntranceClickListener {
        void onClick();
    }

    /**
     * Receives the operation value from the banner's operationBar, and only when that value is
     * non-null.
     */
    public interface OnOperationBarClickListener {
        void onClick(Integer operation);
    }

    public interface OnRcmdClickListener {
        void onClick();
    }
}
