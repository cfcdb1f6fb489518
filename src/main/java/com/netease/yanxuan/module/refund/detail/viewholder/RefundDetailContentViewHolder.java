/*
 * Binds one returned or exchanged SKU of a refund detail: goods image, name, specs, price, count,
 * reason, description and up to eight photos. Part of the row, mChild, can be folded open and shut
 * by sliding its top margin between minus its height and 0. The opened flag lives in
 * RefundSkuModel, so a rebind restores the state without animation. Taps are passed to the adapter
 * listener as event code 4 (toggle) and 8 (custom-info hint). The start of an opening sends code 6
 * with this holder. onContentOpened lets other holders fold away when one opens.
 */
package com.netease.yanxuan.module.refund.detail.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.view.photochoser.photo.PhotoLayout;
import com.netease.talnolor.http.UrlGenerator;
import com.netease.talnolor.httptask.refund.AfterSaleSkuVO;
import com.netease.yanxuan.module.refund.detail.model.RefundSkuModel;
import com.netease.yanxuan.module.refund.view.OpenButton;

import app.util.NumberUtil;
import app.util.ResourceUtil;

import ui.image.ImageLoadHelper;

import app.image.ImagePreviewLauncher;

import app.ui.listener.ContentOpenedListener;

import photo.OnPhotoClickListener;
import photo.PhotoItem;

import price.PriceView;

import app.util3.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

@ViewHolderParams(params = RefundDetailContentViewHolder.Params.class)
public class RefundDetailContentViewHolder extends TRecycleViewHolder<RefundSkuModel>
        implements View.OnClickListener, ContentOpenedListener, OnPhotoClickListener {
    private TextView mTvReason;
    private TextView mTvDesc;
    private PhotoLayout mPhotoLayout;
    private View mChild;
    private SimpleDraweeView mSdvGoods;
    private TextView mTvName, mTvSpecification, mTvTag, mTvAmount;
    private PriceView mPvGoods;
    private OpenButton mObSwitch;
    private View mViewDivider;
    /**
     * Each animator is created once, on first use, and reused. Every run resets its start value
     * from the current margin.
     */
    private ValueAnimator mOpenAnim, mCloseAnim;
    /**
     * Shared by both animators. It writes each animated int into mChild's top margin.
     */
    private ValueAnimator.AnimatorUpdateListener mUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            int value = (int) animation.getAnimatedValue();
            setMarginTop(value);
        }
    };
    /**
     * Set on every refresh. Clicks and animation callbacks read its opened and divider flags.
     */
    private RefundSkuModel mModel;
    private TextView mTvPhotos;
    private View mViewGlass;
    private TextView mTvGlass;

    public RefundDetailContentViewHolder(View v, Context c, RecyclerView r) {
        super(v, c, r);
    }

    @Override
    public void inflate() {
        mTvReason = view.findViewById(R.id.tv_reason_refund_detail);
        mTvDesc = view.findViewById(R.id.tv_desc_refund_detail);
        mPhotoLayout = view.findViewById(R.id.rv_photos_refund_detail);
        // Photos are read-only here, and taps on them go to onPhotoClick.
        mPhotoLayout.setEditable(false);
        mPhotoLayout.setOnPhotoClickListener(this);

        mChild = view.findViewById(R.id.ll_content_refund_detail);
        mSdvGoods = view.findViewById(R.id.sdv_goods_refund_detail);
        mTvName = view.findViewById(R.id.tv_title_refund_detail);
        mTvSpecification = view.findViewById(R.id.tv_spec_refund_detail);
        mTvAmount = view.findViewById(R.id.tv_amount_refund_detail);
        mPvGoods = new PriceView(view.findViewById(R.id.tgv_refund_detail));
        mTvTag = view.findViewById(R.id.tv_gift_tag_refund_detail);
        mViewDivider = view.findViewById(R.id.view_divider_refund_detail);
        mObSwitch = view.findViewById(R.id.ob_refund_detail);
        mObSwitch.setVisibility(View.GONE);
        mObSwitch.setOnClickListener(this);
        // Lets taps across the row container reach the open button.
        enlargeTouchArea(mObSwitch);
        mTvPhotos = view.findViewById(R.id.tv_photo_refund_detail);
        mViewGlass = view.findViewById(R.id.view_hint_refund_detail);
        mTvGlass = mViewGlass.findViewById(R.id.tv_refund_hint);
        // The hint text is fixed at inflate. Its visibility is decided on each bind.
        mTvGlass.setText(R.string.oda_glass_customer_info);
        mViewGlass.setOnClickListener(this);
    }

    /**
     * 当 rl_container_refund_deitail 内全屏点击时候触发 OnOffSwitch
     * 用 TouchDelegate 作为全局拦截
     *
     * @param uplevelView ob_refund_detail
     */
    private void enlargeTouchArea(final View uplevelView) {
        // Posted so that it runs after layout, when measured sizes and window positions exist.
        uplevelView.post(new Runnable() {
            @Override
            public void run() {
                final View root = view.findViewById(R.id.rl_container_refund_deitail);
                Rect parentRect = new Rect();
                int[] location = new int[2];
                root.getLocationInWindow(location);
                parentRect.top = location[1];
                parentRect.left = location[0];
                parentRect.right = parentRect.left + root.getMeasuredWidth();
                parentRect.bottom = parentRect.top + root.getMeasuredHeight();

                Rect originHitRect = new Rect();
                uplevelView.getLocationInWindow(location);
                originHitRect.top = location[1];
                originHitRect.left = location[0];
                originHitRect.right = originHitRect.left + uplevelView.getMeasuredWidth();
                originHitRect.bottom = originHitRect.top + uplevelView.getMeasuredHeight();

                Rect expandedHitRect = new Rect();
                int unitPx = ResourceUtil.getDimensionPixelSize(R.dimen.size_20dp);

                // Trace: root top 100, height 300 (bottom 400); button top 350, height 40 (bottom
                // 390); unit 20; row height 320. Then top = 350-100-20 = 230 and bottom =
                // 320-(400-390)+20 = 330. Left and right are the button's window x widened by 20
                // on each side.
                expandedHitRect.left = originHitRect.left - unitPx;
                expandedHitRect.top = originHitRect.top - parentRect.top - unitPx;
                expandedHitRect.right = originHitRect.right + unitPx;
                expandedHitRect.bottom = view.getMeasuredHeight() - (parentRect.bottom - originHitRect.bottom) + unitPx;

                // The root then forwards touches inside this rect to the button.
                root.setTouchDelegate(new TouchDelegate(expandedHitRect, uplevelView));
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ob_refund_detail) {
            // The model flag is flipped before animating, so the end callbacks and onContentOpened
            // see the new state.
            if (!mModel.isOpened()) {
                mModel.setOpened(true);
                mObSwitch.setOpened(true);
                playOpenAnimation();
            } else {
                mModel.setOpened(false);
                mObSwitch.setOpened(false);
                playCloseAnimation();
            }
            if (listener != null) {
                listener.onEventNotify("onClick", v, getAdapterPosition(), 4);
            }
        } else if (v.getId() == R.id.view_hint_refund_detail) {
            if (listener != null) {
                // The SKU's customInfo goes along with the hint tap. The view is only visible when
                // that value is non-null.
                listener.onEventNotify("onClick", v, getAdapterPosition(), 8, mModel.getSkuVO().customInfo);
            }
        }
    }

    @Override
    public void refresh(ItemModel<RefundSkuModel> itemModel) {
        // Assigned before the null check, so a null model also clears mModel. onPhotoClick then
        // returns early.
        mModel = itemModel.getDataModel();
        if (itemModel.getDataModel() == null) return;

        mModel = itemModel.getDataModel();
        AfterSaleSkuVO skuVO = itemModel.getDataModel().getSkuVO();

        mViewGlass.setVisibility(skuVO.customInfo == null ? View.GONE : View.VISIBLE);
        refreshReason(skuVO);
        refreshGoods(skuVO);

        mObSwitch.setOpened(mModel.isOpened());
        // The divider shows only while the row is folded and the model asks for it. INVISIBLE
        // keeps its space.
        mViewDivider.setVisibility(!mModel.isOpened() && mModel.isShowDivider() ? View.VISIBLE : View.INVISIBLE);

        // Binding jumps straight to the end state. The value -10000 pushes any content shorter
        // than that out of place without knowing its height. playOpenAnimation clamps that value
        // back to minus the height.
        if (mModel.isOpened()) {
            setMarginTop(0);
        } else {
            setMarginTop(-10000);
        }
        // The same button reads as an exchange or a refund action, depending on the model.
        mObSwitch.setButtonText(mModel.isExchange() ? ResourceUtil.getString(R.string.eda_button_text) : ResourceUtil.getString(R.string.rda_button_text));
        updatePhotos(skuVO);
    }

    private void updatePhotos(AfterSaleSkuVO skuVO) {
        // With no pictures, both the photo grid and its label are hidden.
        if (CollectionUtils.isEmpty(skuVO.picList)) {
            mPhotoLayout.setVisibility(View.GONE);
            mTvPhotos.setVisibility(View.GONE);
        } else {
            mPhotoLayout.setVisibility(View.VISIBLE);
            mTvPhotos.setVisibility(View.VISIBLE);

            // Thumbnails are drawn only while opened. The open and close animations later switch
            // this.
            mPhotoLayout.setShowItems(mModel.isOpened());
            List<PhotoItem> photoItems = new ArrayList<>();

            // Cut to the first 8 entries and written back into skuVO, so onPhotoClick works on the
            // same list. Filtering comes after the cut: 10 urls with one empty entry among the
            // first 8 show 7 photos.
            if(skuVO.picList.size() > 8) {
                skuVO.picList = skuVO.picList.subList(0, 8);
            }
            for (String url : shownPhotos(skuVO.picList)) {
                photoItems.add(new PhotoItem(true, url, false));
            }
            mPhotoLayout.setItems(photoItems);
        }

    }

    private void refreshReason(AfterSaleSkuVO skuVO) {
        mTvReason.setText(skuVO.reason);
        // An empty description falls back to a placeholder string.
        mTvDesc.setText(TextUtils.isEmpty(skuVO.reasonDesc) ? ResourceUtil.getString(R.string.rda_description_none) : skuVO.reasonDesc);
    }

    private void refreshGoods(AfterSaleSkuVO skuVO) {
        int goodSize = ResourceUtil.getDimensionPixelSize(R.dimen.esa_goods_photo_size);
        // The thumbnail is requested at the square size it is drawn at.
        String imageUrl = UrlGenerator.thumbnailUrlX(skuVO.picUrl, goodSize, goodSize, 75);
        ImageLoadHelper.loadRounded(mSdvGoods, imageUrl, goodSize, goodSize);

        mTvName.setText(skuVO.name);

        StringBuilder skuBuilder = new StringBuilder();
        // Specs are joined with "; ", so ["Red", "XL"] becomes "Red; XL" and an empty list becomes
        // "".
        for (int i = 0; i < skuVO.specValueList.size(); i++) {
            skuBuilder.append(skuVO.specValueList.get(i));
            if (i != skuVO.specValueList.size() - 1) {
                skuBuilder.append(";");
                skuBuilder.append(" ");
            }
        }
        mTvSpecification.setText(skuBuilder.toString());
        mTvTag.setVisibility(TextUtils.isEmpty(skuVO.prefix) ? View.GONE : View.VISIBLE);
        // A non-empty prefix gets a trailing space before it is shown in the tag view.
        String tag = TextUtils.isEmpty(skuVO.prefix) ? "" : TextUtils.concat(skuVO.prefix, " ").toString();
        mTvTag.setText(tag);

        // Without a preset string, an exchange shows retailPrice and a refund shows actualPrice. A
        // preset showActualPrice is shown as given.
        if (TextUtils.isEmpty(skuVO.showActualPrice)) {
            mPvGoods.setPrice(mModel.isExchange() ? skuVO.retailPrice : skuVO.actualPrice, mModel.isExchange());
        } else {
            mPvGoods.setShowPrice(skuVO.showActualPrice);
        }

        // Only refund rows set the retail price's visibility. It shows when retail and actual
        // prices differ and no preset string is used.
        if (!mModel.isExchange()) {
            if (!NumberUtil.doubleEquals(skuVO.retailPrice, skuVO.actualPrice) && TextUtils.isEmpty(skuVO.showActualPrice)) {
                mPvGoods.setRetailPrice(skuVO.retailPrice);
                mPvGoods.setRetailVisible(true);
            } else {
                mPvGoods.setRetailVisible(false);
            }
        }

        mTvAmount.setText(ResourceUtil.getFormattedString(R.string.oda_commodity_count_formatter, skuVO.count));
    }

    @Override
    public void onContentOpened(RecyclerView.ViewHolder viewHolder) {
        // Runs when some holder opens. This one closes itself unless it is the holder that opened,
        // has no adapter position, or is already closed.
        if (viewHolder == this || getAdapterPosition() == RecyclerView.NO_POSITION || !mModel.isOpened()) {
            return;
        }
        // Same closing steps as onClick, but no event is sent to the listener.
        mModel.setOpened(false);
        mObSwitch.setOpened(false);
        playCloseAnimation();
    }

    /**
     * mChild's layout params must be MarginLayoutParams for this cast, and the same holds in
     * setMarginTop.
     */
    private int getCurrentMarginTop() {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mChild.getLayoutParams();
        return lp.topMargin;
    }

    public void setMarginTop(int value) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mChild.getLayoutParams();
        lp.topMargin = value;
        // requestLayout makes the row's size follow the new margin. Negative values shift mChild
        // up by that many pixels.
        mChild.requestLayout();
        mChild.invalidate();
    }

    public int getContentHeight() {
        // This is 0 until mChild has been measured.
        return mChild.getMeasuredHeight();
    }

    public void playCloseAnimation() {
        // An opening still in progress is stopped so the two animators never fight over the
        // margin.
        if (mOpenAnim != null && mOpenAnim.isRunning()) {
            mOpenAnim.cancel();
        }

        if (mCloseAnim == null) {
            mCloseAnim = ValueAnimator.ofInt(0, -getContentHeight());
            mCloseAnim.setDuration(250);
            mCloseAnim.addUpdateListener(mUpdateListener);
            // These listeners are added only once, when the animator is created, so they fire on
            // every later run.
            mCloseAnim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // The divider is hidden while the content moves.
                    mViewDivider.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Thumbnails are dropped once the content is fully hidden. The divider returns
                    // only if the model asks for it.
                    mPhotoLayout.setShowItems(false);
                    if (mModel.isShowDivider()) {
                        mViewDivider.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
        // Starts from wherever the margin is now. If an opening was stopped at -40 with a height
        // of 200, the close runs from -40 to -200 over 250 ms.
        mCloseAnim.setIntValues(getCurrentMarginTop(), -getContentHeight());
        mCloseAnim.start();
    }

    public void playOpenAnimation() {
        if (mCloseAnim != null && mCloseAnim.isRunning()) {
            mCloseAnim.cancel();
        }

        if (mOpenAnim == null) {
            mOpenAnim = ValueAnimator.ofInt(-getContentHeight(), 0);
            mOpenAnim.setDuration(250);
            mOpenAnim.addUpdateListener(mUpdateListener);
            mOpenAnim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // Thumbnails are shown before the content slides in. The adapter is told, with
                    // this holder, that an opening began.
                    mPhotoLayout.setShowItems(true);
                    notifyAdapter();
                    mViewDivider.setVisibility(View.INVISIBLE);
                }
            });
        }

        // Math.max clamps the bind-time -10000 to minus the height, so with a height of 200 the
        // opening runs from -200 to 0. A close stopped at -60 reopens from -60.
        mOpenAnim.setIntValues(Math.max(-getContentHeight(), getCurrentMarginTop()), 0);
        mOpenAnim.start();
    }


    @Override
    public void onPhotoClick(int position, List<View> imageViewList) {
        // A tap before any model is bound does nothing.
        if (mModel == null) {
            return;
        }
        List<String> picList = mModel.getSkuVO().picList;
        // The position is checked against the shown photos before launching the preview. context
        // must be an Activity for the cast below.
        ArrayList<String> imgs = shownPhotos(picList);
        if (position < 0 || position >= imgs.size()) {
            return;
        }
        // The row's adapter position and the tapped index go to the preview, along with the
        // filtered list.
        ImagePreviewLauncher.startMultiImagePreview((Activity) context, imageViewList, imgs, getAdapterPosition(), position, false);
    }

    // The photos a refund row shows, here and in RefundDetailNewReasonViewHolder: empty entries
    // and the literal string "null" are left out.
    static ArrayList<String> shownPhotos(List<String> picList) {
        ArrayList<String> shown = new ArrayList<>();
        // picList must not be null, because the loop reads it directly. ["a", "", "null", "b"]
        // yields ["a", "b"].
        for (String url : picList) {
            if (!TextUtils.isEmpty(url) && !TextUtils.equals(url, "null")) {
                shown.add(url);
            }
        }
        return shown;
    }

    private void notifyAdapter() {
        if (listener != null) {
            // Event code 6 carries this holder as its extra argument. It is sent when an opening
            // animation starts.
            listener.onEventNotify("", null, getAdapterPosition(), 6, this);
        }
    }

    /**
     * Supplies the layout resource that the ViewHolderParams annotation points to.
     */
    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.item_refund_detail_content;
        }
    }
}
