/*
 * Binds a coupon card that shows either a "fetch" image or an "obtained" image, depending on the
 * model's haveCoupon flag. A tap on a coupon already held routes to its use scheme. Otherwise the
 * tap starts an activation request through an ActiveCouponPresenter. On success, showCouponUsed
 * marks the coupon as held and swaps the visible image. couponData, activeTask and activeRequest
 * are shared between binding, clicks and the presenter callbacks, and postUnBindView releases and
 * cancels them when the cell is unbound.
 */
package com.netease.yanxuan.tangram.templates.customviews.coupon;

import coupon.ActiveCouponPresenter;
import coupon.ActiveCouponCallback;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.libs.neimodel.ScmExtra;
import com.netease.volley.Request;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.coupon.ActiveCouponResultModel;
import com.netease.talnolor.tangram.ext.TangramCellParam;
import com.netease.yanxuan.tangram.templates.customviews.TBaseGifHolder;
import com.tmall.wireless.tangram.structure.BaseCell;

import app.coupon.ObtainCouponRequest;
import util.ScreenUtils2;
import app.util.ResourceUtil;

import app.scm.ScmTracker;
import app.aspect.core.AntiFastClick;
import ui.image.ImageLoadHelper;

import router.SchemeRouter;

@TangramCellParam("DirectCouponCell")
public class TangramDirectCouponHolder extends TBaseGifHolder<IndexCouponViewModel> implements View.OnClickListener {

    /**
     * Screen width minus the left margin dimension on both sides; static, so it is computed once
     * when the class loads.
     */
    public static final int cardWidth = ScreenUtils2.getScreenWidth() - ResourceUtil.getDimensionPixelSize2(R.dimen.suggest_card_margin_left) * 2;
    /**
     * Fallback card height, used when the payload gives no usable size; for example a width of
     * 1000 gives 1000 / 5.9166666 = 169 after the int cast.
     */
    public static final int cardHeight = (int) (cardWidth / 5.9166666f);
    /**
     * Model of the bound cell, set in onBindModelData and read by onClick and fetchCoupon;
     * showCouponUsed sets its haveCoupon flag to true.
     */
    public IndexDirectCouponVO couponData;

    public SimpleDraweeView couponPicView;
    public SimpleDraweeView obtainedPicView;
    /**
     * Height chosen during binding, reused by loadPic so both images are requested at cardWidth x
     * imageHeight.
     */
    public int imageHeight;

    /**
     * Presenter and in-flight request for the current activation; both are released or cancelled
     * before a new fetch and on unbind, and the request is cleared on success or failure.
     */
    public ActiveCouponPresenter activeTask;
    public Request activeRequest;

    public TangramDirectCouponHolder(Context context) {
        super(context);
    }

    @Override
    public int getMinHeightPx() {
        return 0;
    }

    @Override
    public int layoutId() {
        return R.layout.item_tangram_coupon_direct;
    }

    @Override
    public void onAsyncViewCreated(View inflatedView) {
        super.onAsyncViewCreated(inflatedView);
        couponPicView = (SimpleDraweeView) inflatedView.findViewById(R.id.sdv_coupon_pic);
        obtainedPicView = (SimpleDraweeView) inflatedView.findViewById(R.id.sdv_coupon_obtained_pic);
        // The whole card is the click target, not just one of the images.
        inflatedView.setOnClickListener(this);
    }

    @AntiFastClick
    @Override
    public void onClick(View v) {
        if (couponData == null) {
            return;
        }
        ScmExtra scmData = null;
        if (couponData.haveCoupon) {
            if (couponData.couponUse != null) {
                scmData = couponData.couponUse.nesScmExtra;
                SchemeRouter.route(getContext(), couponData.couponUse.schemeUrl);
            }
        } else {
            if (couponData.couponFetch != null) {
                scmData = couponData.couponFetch.nesScmExtra;
                fetchCoupon();
            }
        }
        if (scmData != null) {
            ScmTracker.trackScmEvent(scmData, false);
        }
    }

    public final void fetchCoupon() {
        // 领取新优惠券前先取消之前的请求，Request
        if (activeTask != null) {
            activeTask.release();
            activeTask = null;
        }
        if (activeRequest != null) {
            activeRequest.cancel();
            activeRequest = null;
        }

        // Reads the bound model once; returns when nothing is bound or the coupon is already held,
        // so a click after a successful fetch does not fetch again.
        final IndexDirectCouponVO indexItem = couponData;
        if (indexItem == null || indexItem.haveCoupon) {
            return;
        }
        final IndexDirectCouponFetchVO couponFetchData = indexItem.couponFetch;
        if (couponFetchData != null) {
            final String activateCode = couponFetchData.couponActivateCode;
            // activeTask was cleared above, so a new presenter with new callbacks is built on
            // every fetch, bound to this activation code.
            if (activeTask == null) {
                activeTask = new ActiveCouponPresenter(getContext(), new ActiveCouponCallback() {
                    @Override
                    public void onActiveSuccess(ActiveCouponResultModel result) {
                        activeRequest = null;
                        showCouponUsed();
                    }

                    @Override
                    public void onActiveFailed(int code) {
                        activeRequest = null;
                    }

                    @Override
                    public void onActiveRedo() {
                        // Sends the same code again through the same presenter and stores the new
                        // request so that unbind can still cancel it.
                        activeRequest = activateCoupon(activateCode, activeTask);
                    }
                }, activateCode);
            }
            activeRequest = activateCoupon(activateCode, activeTask);
        }
    }

    /**
     * Builds the obtain request with the code and the fixed arguments 3 and 101, and returns the
     * Request from query, with the presenter receiving the result.
     */
    public final Request activateCoupon(String activateCode, ActiveCouponPresenter activeTask) {
        return (new ObtainCouponRequest(activateCode, 3, 101)).query(activeTask);
    }

    /**
     * Releases the presenter, then sets haveCoupon so the next tap routes instead of fetching; the
     * obtained image was already preloaded during binding, so showing it needs no new load.
     */
    public final void showCouponUsed() {
        if (activeTask != null) {
            activeTask.release();
            activeTask = null;
        }
        if (couponData == null) {
            return;
        }
        couponData.haveCoupon = true;
        if (couponData.couponUse != null) {
            obtainedPicView.setVisibility(View.VISIBLE);
            couponPicView.setVisibility(View.GONE);
            ScmTracker.trackScmEvent(couponData.couponUse.nesScmExtra, true);
        }
        // Reported for the cell's own ScmExtra even when couponUse is null.
        ScmTracker.showSpecialScm(couponData.getNesScmExtra());
    }

    @Override
    public void postUnBindView(BaseCell cell) {
        // Cancels pending work so that a late response cannot update the views after this cell is
        // unbound.
        super.postUnBindView(cell);
        if (activeTask != null) {
            activeTask.release();
            activeTask = null;
        }
        if (activeRequest != null) {
            activeRequest.cancel();
            activeRequest = null;
        }
    }

    @Override
    public void onBindModelData(@Nullable IndexCouponViewModel item) {
        if (item == null || item.getYxData() == null) {
            return;
        }
        couponData = item.getYxData();
        // Starts from cardHeight; when width and height both parse as positive numbers, the height
        // is scaled to cardWidth, e.g. "750" x "150" with cardWidth 1000 gives 150 * 1000 / 750 =
        // 200; non-numeric text is caught and the fallback is kept.
        int displayHeight = cardHeight;
        try {
            int oriWidth = !TextUtils.isEmpty(couponData.width) ? Integer.parseInt(couponData.width) : 0;
            int oriHeight = !TextUtils.isEmpty(couponData.height) ? Integer.parseInt(couponData.height) : 0;
            if (oriWidth > 0 && oriHeight > 0) {
                displayHeight = oriHeight * cardWidth / oriWidth;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        inflatedView.getLayoutParams().width = cardWidth;
        inflatedView.getLayoutParams().height = displayHeight;
        inflatedView.requestLayout();
        imageHeight = displayHeight;

        String picUrl = null;
        ScmExtra nesScmExtra = null;
        if (couponData.haveCoupon) {
            if (couponData.couponUse != null) {
                picUrl = couponData.couponUse.picUrl;
                nesScmExtra = couponData.couponUse.nesScmExtra;
            }
            obtainedPicView.setVisibility(View.VISIBLE);
            couponPicView.setVisibility(View.GONE);
            loadPic(obtainedPicView, picUrl);
        } else {
            if (couponData.couponFetch != null) {
                picUrl = couponData.couponFetch.picUrl;
                nesScmExtra = couponData.couponFetch.nesScmExtra;
            }
            couponPicView.setVisibility(View.VISIBLE);
            obtainedPicView.setVisibility(View.GONE);
            loadPic(couponPicView, picUrl);

            if (couponData.couponUse != null) {
                loadPic(obtainedPicView, couponData.couponUse.picUrl);
            }
        }
        if (nesScmExtra != null) {
            ScmTracker.trackScmEvent(nesScmExtra, true);
        }
    }

    /**
     * Does nothing for a null view or an empty URL; the ".gif" suffix test is case-sensitive, and
     * GIFs load through the transparent loader with the base class's controllerListener, while all
     * other URLs load at default quality.
     */
    public final void loadPic(SimpleDraweeView sdv, final String picUrl) {
        if (sdv == null || TextUtils.isEmpty(picUrl)) {
            return;
        }

        if (picUrl.endsWith(".gif")) {
            ImageLoadHelper.loadTransparentWithListener(sdv, picUrl, cardWidth, imageHeight, controllerListener);
        } else {
            ImageLoadHelper.loadWithDefaultQuality(sdv, picUrl, cardWidth, imageHeight);
        }
    }

}
