/*
 * Binds one LiveItemInfoVO to a product row in a live-room list and handles taps on it. inflate
 * must run before refresh, because it creates the view binding that refresh writes into; refresh
 * then sets texts, visibility, tags and the picture, and fires a one-time exposure track. Taps on
 * the replay link post a ReplayEvent on the event bus. Other taps go to the adapter listener or,
 * for non-notice items of itemType 0, query item details with this holder as the HttpCallback. A
 * successful response builds a spec popup and its cart bar around one shared DataModel.
 */
package com.netease.yanxuan.module.live.notice.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.hteventbus.EventBusManager;
import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.databinding.ItemLiveNoticeGoodBinding;
import com.netease.talnolor.httptask.goods.GoodsDetailModel;
import com.netease.yanxuan.module.goods.model.DataModel;
import com.netease.yanxuan.module.goods.view.shopingcart.ShoppingCartView;
import com.netease.yanxuan.module.goods.view.specpanel.GoodDetailSpecPopWindow;
import com.netease.yanxuan.module.live.YXLiveActivity;
import com.netease.yanxuan.module.live.model.LiveItemInfoVO;
import com.netease.yanxuan.module.live.player.LiveFragment;
import com.netease.yanxuan.module.live.replay.ReplayEvent;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import app.live.tracking.CartTrackListener;
import app.live.tracking.LiveTracker;
import app.network.ErrorHandler;
import app.util.ResourceUtil;
import app.util.ToastUtils;
import app.httptask.ItemDetailRequest;
import ui.image.ImageLoadHelper;
import app.util3.CollectionUtils;

import java.util.Locale;

/**
 * Params supplies the layout resource the adapter inflates for this holder.
 */
@ViewHolderParams(params = LiveNoticeGoodItemViewHolder.Params.class)
public class LiveNoticeGoodItemViewHolder extends TRecycleViewHolder<LiveItemInfoVO> implements View.OnClickListener, HttpCallback {

    /**
     * Item from the latest refresh. onClick and the HTTP callbacks read it, so they act on
     * whichever row this recycled holder showed last.
     */
    private LiveItemInfoVO mLiveItemInfoVO;
    /**
     * True in this class; the constructor of LiveOnGoingGoodItemViewHolder clears it so that taps
     * on type-0 items fetch details instead of notifying the listener.
     */
    protected boolean isNoticeItem = true;
    /**
     * Recomputed on every refresh; the subclass reads it after super.refresh to shape its number
     * badge.
     */
    protected boolean isExplaining;
    protected ItemLiveNoticeGoodBinding mItemLiveNoticeGoodBinding;

    /**
     * Padding in pixels for each tag in goodsTag, used for both arguments of setTagPadding and
     * read once when the class loads.
     */
    private static final int TAG_PADDING = ResourceUtil.getDimensionPixelSize2(R.dimen.category_goods_tag_padding_left_right);

    /**
     * Replaced on each successful detail response; the new DataModel is registered with both the
     * popup and its bottom bar.
     */
    private GoodDetailSpecPopWindow specPopWindow;
    private DataModel dataModel;
    private ShoppingCartView bottomBar;

    public LiveNoticeGoodItemViewHolder(View itemView, Context context, RecyclerView rv) {
        super(itemView, context, rv);
    }

    /**
     * Builds a new drawable on each call: a two-colour gradient at alpha 204 (0.8 × 255 cast to
     * int).
     */
    private GradientDrawable getExplainingBackground() {
        GradientDrawable gradientDrawable = new GradientDrawable();
        int[] colors = {Color.parseColor("#DE1B21"), Color.parseColor("#FF4B38")};
        gradientDrawable.setColors(colors);
        gradientDrawable.setAlpha((int) (0.8f * 255));
        float radius = ResourceUtil.getDimensionPixelSize2(R.dimen.size_4dp);
        // Radii come in x/y pairs for top-left, top-right, bottom-right and bottom-left, so only
        // the bottom-right corner is rounded.
        gradientDrawable.setCornerRadii(new float[]{0, 0, 0, 0, radius, radius, 0, 0});
        return gradientDrawable;
    }

    /**
     * Hides the state label when there is no short description or simpleDescStyle is 2, the same
     * style that makes refresh show the sold-out button; otherwise it shows simpleDesc.
     */
    private void setGoodsStateTag(LiveItemInfoVO itemInfoVO) {
        if (TextUtils.isEmpty(itemInfoVO.simpleDesc) || itemInfoVO.simpleDescStyle == 2) {
            mItemLiveNoticeGoodBinding.goodsState.setVisibility(View.GONE);
        } else {
            mItemLiveNoticeGoodBinding.goodsState.setVisibility(View.VISIBLE);
            mItemLiveNoticeGoodBinding.goodsState.setText(mLiveItemInfoVO.simpleDesc);
        }
    }

    @Override
    public void refresh(ItemModel<LiveItemInfoVO> data) {
        mLiveItemInfoVO = data.getDataModel();
        // The cast requires the holder's context to be a YXLiveActivity; any other context throws
        // ClassCastException.
        LiveFragment fragment = ((YXLiveActivity) context).getLiveFragment();
        // isExplaining is true when itemId equals the value taken from the fragment, or equals 0
        // when there is no fragment.
        long curItemId = fragment != null ? fragment.getBaseLikeCount() : 0;
        isExplaining = curItemId == mLiveItemInfoVO.itemId;
        if (isExplaining) {
            mItemLiveNoticeGoodBinding.tvExplaining.setVisibility(View.VISIBLE);
            mItemLiveNoticeGoodBinding.tvExplaining.setBackground(getExplainingBackground());
        } else {
            mItemLiveNoticeGoodBinding.tvExplaining.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(mLiveItemInfoVO.point)) {
            mItemLiveNoticeGoodBinding.tvDesc.setVisibility(View.VISIBLE);
            mItemLiveNoticeGoodBinding.tvDesc.setText(mLiveItemInfoVO.point);
        } else {
            mItemLiveNoticeGoodBinding.tvDesc.setVisibility(View.GONE);
        }

        // With a live price, that price is the main price, and the origin price is shown struck
        // through if present. INVISIBLE keeps its space in the layout. For example, livePrice "99"
        // with an empty originPrice shows "99" and leaves a blank slot. Without a live price, the
        // origin price becomes the main price.
        if (!TextUtils.isEmpty(mLiveItemInfoVO.livePrice)) {
            mItemLiveNoticeGoodBinding.tvOriginPrice.setText(mLiveItemInfoVO.originPrice);
            mItemLiveNoticeGoodBinding.tvOriginPrice.setVisibility(TextUtils.isEmpty(mLiveItemInfoVO.originPrice) ? View.INVISIBLE : View.VISIBLE);
            mItemLiveNoticeGoodBinding.tvPrice.setText(mLiveItemInfoVO.livePrice);
        } else {
            mItemLiveNoticeGoodBinding.tvOriginPrice.setVisibility(View.INVISIBLE);
            mItemLiveNoticeGoodBinding.tvPrice.setText(mLiveItemInfoVO.originPrice);
        }

        if (!TextUtils.isEmpty(mLiveItemInfoVO.priceText)) {
            mItemLiveNoticeGoodBinding.tvStatus.setVisibility(View.VISIBLE);
            mItemLiveNoticeGoodBinding.tvStatus.setText(mLiveItemInfoVO.priceText);
        } else {
            mItemLiveNoticeGoodBinding.tvStatus.setVisibility(View.GONE);
        }

        // Style 2 wins over any buttonText and shows the sold-out text on a grey background;
        // otherwise buttonText, or the default fetch-now text, shows on the same subscribe
        // background.
        if (mLiveItemInfoVO.simpleDescStyle == 2) {
            mItemLiveNoticeGoodBinding.btnFetchNow.setBackgroundResource(R.drawable.selector_bg_btn_round_gray);
            mItemLiveNoticeGoodBinding.btnFetchNow.setText(ResourceUtil.getString2(R.string.sold_out));
        } else {
            if (!TextUtils.isEmpty(mLiveItemInfoVO.buttonText)) {
                mItemLiveNoticeGoodBinding.btnFetchNow.setBackgroundResource(R.drawable.shape_notice_subscribe);
                mItemLiveNoticeGoodBinding.btnFetchNow.setText(mLiveItemInfoVO.buttonText);
            } else {
                mItemLiveNoticeGoodBinding.btnFetchNow.setBackgroundResource(R.drawable.shape_notice_subscribe);
                mItemLiveNoticeGoodBinding.btnFetchNow.setText(ResourceUtil.getString2(R.string.live_fetch_now));
            }
        }
        // Attached on every refresh in all branches, so the button always routes to onClick.
        mItemLiveNoticeGoodBinding.btnFetchNow.setOnClickListener(this);

        // The listener is attached only when a replay URL exists; onClick checks the URL again
        // before acting.
        if (!TextUtils.isEmpty(mLiveItemInfoVO.replayUrl)) {
            mItemLiveNoticeGoodBinding.lookExplain.setVisibility(View.VISIBLE);
            mItemLiveNoticeGoodBinding.lookExplain.setOnClickListener(this);
        } else {
            mItemLiveNoticeGoodBinding.lookExplain.setVisibility(View.GONE);
        }
        mItemLiveNoticeGoodBinding.tvTitle.setText(mLiveItemInfoVO.name);
        ImageLoadHelper.loadRounded(mItemLiveNoticeGoodBinding.sdvImg, mLiveItemInfoVO.picUrl, ResourceUtil.getDimensionPixelSize2(R.dimen.size_110dp), ResourceUtil.getDimensionPixelSize2(R.dimen.size_110dp));
        // localLastItem hides the separator under the final row.
        mItemLiveNoticeGoodBinding.tvDivideLine.setVisibility(mLiveItemInfoVO.localLastItem ? View.GONE : View.VISIBLE);
        // showed is stored on the model object, so the exposure is tracked once per item even when
        // the row is rebound after scrolling.
        if (!mLiveItemInfoVO.showed) {
            LiveTracker.showPredictItem(mLiveItemInfoVO.localSequen, mLiveItemInfoVO.localLiveId, mLiveItemInfoVO.itemId);
            mLiveItemInfoVO.showed = true;
        }
        // Tags show when either list is non-empty; the displayed data comes from getItemTags.
        if (CollectionUtils.isEmpty(mLiveItemInfoVO.tagList) && CollectionUtils.isEmpty(mLiveItemInfoVO.subTagList)) {
            mItemLiveNoticeGoodBinding.goodsTag.setVisibility(View.GONE);
        } else {
            mItemLiveNoticeGoodBinding.goodsTag.setVisibility(View.VISIBLE);
            mItemLiveNoticeGoodBinding.goodsTag.setTagMargin(ResourceUtil.getDimensionPixelSize2(R.dimen.size_5dp));
            mItemLiveNoticeGoodBinding.goodsTag.setTagPadding(TAG_PADDING, TAG_PADDING);
            mItemLiveNoticeGoodBinding.goodsTag.setData(mLiveItemInfoVO.getItemTags());
        }
        setGoodsStateTag(mLiveItemInfoVO);
    }

    @Override
    public void inflate() {
        mItemLiveNoticeGoodBinding = ItemLiveNoticeGoodBinding.bind(view);
        // setFlags replaces all paint flags, so anti-aliasing is set together with strike-through;
        // this runs once per holder, not per bind.
        mItemLiveNoticeGoodBinding.tvOriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // A tap on the whole row reports "onClick" with the adapter position, which is NO_POSITION
        // (-1) if the item has left the adapter.
        mItemLiveNoticeGoodBinding.getRoot().setOnClickListener(v -> {
            if (listener != null) {
                listener.onEventNotify("onClick", v, getAdapterPosition());
            }
        });
    }

    @Override
    public void onClick(View v) {
        // A replay tap shows a toast and posts a ReplayEvent carrying the item and a liveroom URI.
        // For localLiveId 42 the query becomes roomId=42&replay=true; Locale.CHINA fixes the %d
        // formatting.
        if (v.getId() == R.id.look_explain) {
            if (!TextUtils.isEmpty(mLiveItemInfoVO.replayUrl)) {
                ToastUtils.show(R.string.goto_explain);
                EventBusManager.getInstance().post(new ReplayEvent(mLiveItemInfoVO, String.format(Locale.CHINA,"talnolor://liveroom?roomId=%d&replay=%b", mLiveItemInfoVO.localLiveId, true)));
            }
        } else {
            // Only non-notice items whose itemType is 0 fetch details. The return stops the
            // listener from also firing for that tap.
            if (!isNoticeItem && mLiveItemInfoVO != null && mLiveItemInfoVO.itemType == 0) {
                new ItemDetailRequest(mLiveItemInfoVO.itemId, 0L, 0).query(this);
                return;
            }
            if (listener != null) {
                listener.onEventNotify("onClick", v, getAdapterPosition());
            }
        }
    }

    @Override
    public void onHttpSuccessResponse(int tid, String className, Object result) {
        // Results of any other type are ignored.
        if (result instanceof GoodsDetailModel) {
            YXLiveActivity yxLiveActivity = (YXLiveActivity) context;
            LiveFragment liveFragment = yxLiveActivity.getLiveFragment();
            // The popup is anchored on the goods list's anchor view in the live fragment.
            specPopWindow = new GoodDetailSpecPopWindow(yxLiveActivity, liveFragment.getGoodList().getAnchorView(), true);
            GoodsDetailModel model= (GoodsDetailModel) result;
            // businessFrom is copied from the list item onto the fetched model before DataModel
            // wraps it.
            model.businessFrom = mLiveItemInfoVO.businessFrom;
            dataModel = new DataModel(yxLiveActivity.getLifecycle(), model);
            specPopWindow.renderUi(dataModel);
            bottomBar = specPopWindow.getBottomBar();
            bottomBar.setImmediateToast(true);
            bottomBar.renderUi(dataModel);
            bottomBar.setStatistics(new CartTrackListener(mLiveItemInfoVO.localLiveId));
            // Both views render from dataModel first, then register with it, and only after that
            // is the action with code 5 added.
            dataModel.register(specPopWindow);
            dataModel.register(bottomBar);
            dataModel.addAction(new DataModel.Action(5));
            LiveTracker.showSpecification(mLiveItemInfoVO.localLiveId, mLiveItemInfoVO.itemId);
        }

    }

    @Override
    public void onHttpErrorResponse(int tid, String className, int errorCode, String errorMsg) {
        // On failure, only an error is shown through ErrorHandler; no popup is created and earlier
        // popup state is kept.
        ErrorHandler.showErrorCode(errorCode, errorMsg);
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.item_live_notice_good;
        }
    }
}
