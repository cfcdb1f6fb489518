/*
 * Draws one product card in the new-items grid: a square picture, name, current and original
 * prices, joined recommendation reasons, tags and an optional promo logo. refresh binds only when
 * the model object changes. It stores the scheme URL and item id that onClick later uses to open
 * the product and log the tap. Each card's measured height is cached in the model's height field,
 * where -1 means not yet measured, and reapplied on later binds. Measuring only happens when the
 * host activity's presenter is a NewGoodsListPresenter. After binding, the card is reported to
 * listener as "itemRefresh" with code 111.
 */
package com.netease.yanxuan.module.home.newItem.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.StrikeThroughTextView;
import com.netease.yanxuan.comp.font.YxTextView;
import com.netease.talnolor.httptask.category.BigPromLogoVO;
import com.netease.talnolor.httptask.category.CategoryItemVO;
import com.netease.talnolor.httptask.home.newitem.NewItemInfoVO;
import com.netease.yanxuan.module.base.activity.BaseActivity;
import com.netease.yanxuan.module.base.presenter.BasePresenter;
import com.netease.yanxuan.module.commoditylist.CategoryGoodsItemHelper;
import com.netease.yanxuan.module.goods.activity.GoodsDetailActivity;
import com.netease.yanxuan.module.home.newItem.model.LatestNewItemModel;
import com.netease.yanxuan.module.home.newrecommend.view.GoodsTagView;
import com.netease.yanxuan.module.home.recommend.presenter.NewGoodsListPresenter;
import com.netease.libs.neimodel.ItemTagVO;

import util.ScreenUtils2;
import app.util.ResourceUtil;

import text.StringUtils2;

import router.SchemeRouter;

import java.util.List;

import app.home.widget.RoundRectDrawable;

import app.track.TrackEvents;
import ui.image.ImageLoadHelper;
import app.goods.price.PriceLabelHelper;
import app.text.TextFitUtils;

@ViewHolderParams(params = LatestNewItemHolder.Params.class)
public class LatestNewItemHolder extends TRecycleViewHolder<LatestNewItemModel> implements View.OnClickListener {

    private static final String TAG = "LatestNewItemHolder";
    /**
     * Half the screen width after three spacings: two outer edges and the gap between the two
     * columns. For example, (1080 - 3 × 30) / 2 = 495.
     */
    private static final int PIC_SIZE = (ScreenUtils2.getScreenWidth() - ResourceUtil.getDimensionPixelSize2(R.dimen.yx_spacing) * 3) / 2;
    private static final float RADIUS = ResourceUtil.getDimensionPixelSize2(R.dimen.size_8dp);
    private SimpleDraweeView mImg;
    private YxTextView mName;
    private YxTextView mPrimaryRetailPrice;
    private StrikeThroughTextView mOriginPrice;
    private GoodsTagView mGoodsTag;
    private TextView mNewGoodsTag;
    private View mPriceLayout;
    private View mLineView;
    private LatestNewItemModel mModel;
    private YxTextView mRecomdInfo;
    private LinearLayout mRootView;
    private String mSchemeUrl;
    private long mItemId;
    /**
     * This class only checks it for null. That check decides whether a card's height gets measured
     * and cached.
     */
    private SparseIntArray mItemHeightArray;
    private SimpleDraweeView mPromLogo;

    public LatestNewItemHolder(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
        init();
    }

    @Override
    public void inflate() {
        mImg = view.findViewById(R.id.img);
        mName = view.findViewById(R.id.name);
        mPrimaryRetailPrice = view.findViewById(R.id.primary_retail_price);
        mOriginPrice = view.findViewById(R.id.origin_price);
        mPriceLayout = view.findViewById(R.id.price_layout);
        mGoodsTag = view.findViewById(R.id.goods_tag);
        mNewGoodsTag = view.findViewById(R.id.goods_new_tag);
        mRecomdInfo = view.findViewById(R.id.recomd_info);
        mRootView = view.findViewById(R.id.root_view);
        mLineView = view.findViewById(R.id.view);
        mPromLogo = view.findViewById(R.id.prom_logo);
        // All four corners of the card background use the same 8dp radius.
        mRootView.setBackground(new RoundRectDrawable(RADIUS, RADIUS, RADIUS, RADIUS));
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The scheme URL wins when present; otherwise the goods detail page opens by item id.
        if (!TextUtils.isEmpty(mSchemeUrl)) {
            SchemeRouter.route(context, mSchemeUrl);
        } else {
            GoodsDetailActivity.start(context, mItemId);
        }
        // Tracking uses 1-based positions, so the model's pos 0 is logged as 1.
        int pos = mModel.pos + 1;
        CategoryItemVO categoryItemVO = mModel.categoryItemVO;
        TrackEvents.clickNewItemNewAllItem(pos, categoryItemVO.id, false, categoryItemVO.extra, mModel.tabName, categoryItemVO.isRaise());
    }

    @Override
    public void refresh(ItemModel<LatestNewItemModel> data) {
        // Compared by reference. Rebinding the same object returns before any view work, so unlike
        // the banner holder, no itemRefresh event is sent.
        boolean isNewData = mModel != data.getDataModel();
        if (isNewData) {
            mModel = data.getDataModel();
        } else {
            return;
        }

        if (mModel != null) {
            // Runs first, so the cached height (or wrap-content) is in place before the content
            // changes.
            adjustRootViewHeight();
            CategoryItemVO categoryItemVO = mModel.categoryItemVO;
            mSchemeUrl = categoryItemVO.schemeUrl;
            mItemId = categoryItemVO.id;
            mName.setText(categoryItemVO.name);
            mPrimaryRetailPrice.setText(ResourceUtil.getFormattedString(R.string.gda_commodity_price_format,
                    StringUtils2.formatPrice(categoryItemVO.primaryRetailPrice)));
            mOriginPrice.setText(categoryItemVO.originPrice);

            List<String> recommendReason = categoryItemVO.recommendReason;
            if (recommendReason != null && !recommendReason.isEmpty()) {
                // The reasons are joined with the new_reason separator and fitted to getMaxWidth,
                // the text width inside the card.
                mRecomdInfo.setText(TextFitUtils.joinTextToWidth(mRecomdInfo,
                        getMaxWidth(),
                        2,
                        categoryItemVO.recommendReason,
                        ResourceUtil.getString2(R.string.new_reason)));

                mRecomdInfo.setVisibility(View.VISIBLE);
                // The divider line above the reasons appears only when there are reasons.
                mLineView.setVisibility(View.VISIBLE);
            } else {
                mRecomdInfo.setVisibility(View.GONE);
                mLineView.setVisibility(View.GONE);
            }

            ViewGroup.LayoutParams lp = mImg.getLayoutParams();
            lp.width = PIC_SIZE;
            lp.height = PIC_SIZE;
            // The picture is always square at PIC_SIZE, whatever the source aspect ratio.
            ImageLoadHelper.loadWithDefaultQuality(mImg, categoryItemVO.primaryPicUrl, PIC_SIZE, PIC_SIZE);

            NewItemInfoVO freshItemInfo = categoryItemVO.freshItemInfo;
            // The fresh tag is appended to the item's own tag list. The isAdded flag on the VO
            // stops it being added twice when the same data is bound again, even by another
            // holder.
            if (freshItemInfo != null
                    && !TextUtils.isEmpty(freshItemInfo.freshTag)
                    && categoryItemVO.itemTagList != null
                    && !categoryItemVO.freshItemInfo.isAdded) {
                ItemTagVO freshTag = new ItemTagVO();
                freshTag.setName(categoryItemVO.freshItemInfo.freshTag);
                freshTag.setType(201);
                categoryItemVO.itemTagList.add(freshTag);
                categoryItemVO.freshItemInfo.isAdded = true;
            }
            // Tag binding sets mGoodsTag's visibility, which the margin check and
            // adjustPriceLayout read next; so this step must come first.
            CategoryGoodsItemHelper.bindGoodsTags(mGoodsTag, categoryItemVO);
            mGoodsTag.requestLayout();
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mLineView.getLayoutParams();
            if (mGoodsTag.getVisibility() == View.GONE && mNewGoodsTag.getVisibility() == View.GONE) {
                // Adds a 2dp gap above the line when no tag row is visible. Otherwise the tags
                // supply the spacing.
                layoutParams.topMargin = ResourceUtil.getDimensionPixelSize2(R.dimen.size_2dp);
            } else {
                layoutParams.topMargin = 0;
            }
            adjustPriceLayout();

            BigPromLogoVO promLogo = categoryItemVO.promLogo;
            // The logo appears only when a non-empty logo URL exists, and is loaded at the 36dp
            // size.
            if (promLogo != null && !TextUtils.isEmpty(promLogo.logoUrl)) {
                mPromLogo.setVisibility(View.VISIBLE);
                PriceLabelHelper.loadLogoWithDimen(mPromLogo, categoryItemVO.promLogo, R.dimen.size_36dp);
            } else {
                mPromLogo.setVisibility(View.GONE);
            }

            // Only unmeasured cards, and only under the NewGoodsListPresenter host, get a
            // listener. It reads the root view's measured height on each layout and stays attached
            // until that height is positive. The value stored at that point is what
            // adjustRootViewHeight applies on later binds.
            if (mModel.height == -1
                    && mItemHeightArray != null) {
                view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        int height = mRootView.getMeasuredHeight();
                        if (height > 0) {
                            view.removeOnLayoutChangeListener(this);
                        }
                        mModel.height = height;
                    }
                });
            }

            if (listener != null) {
                listener.onEventNotify("itemRefresh", view, getAdapterPosition(), 111, mModel);
            }
        }
    }

    private void adjustPriceLayout() {
        // The price layout shows only if at least one tag view is visible.
        boolean show = (mGoodsTag.getVisibility() == View.VISIBLE || mNewGoodsTag.getVisibility() == View.VISIBLE);
        mPriceLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * With height -1, brand-new match-parent/wrap-content params clear any fixed height left by
     * the item this recycled view showed before. Otherwise the cached height is applied, and the
     * call is skipped when it already matches. For example, a recycled view at 540 px bound to a
     * model cached at 600 is reset to 600.
     */
    private void adjustRootViewHeight() {
        FrameLayout.LayoutParams lp;
        // a height of -1 means the item has not been measured yet
        if (mModel.height == -1) {
            lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            // The cast assumes mRootView's parent is a FrameLayout.
            lp = (FrameLayout.LayoutParams) mRootView.getLayoutParams();
            if (lp.height == mModel.height) {
                return;
            }
            lp.height = mModel.height;
        }
        mRootView.setLayoutParams(lp);
    }

    private void init() {
        // mItemHeightArray stays null unless the context is a BaseActivity whose presenter is a
        // NewGoodsListPresenter; in that case no height is ever measured.
        if (context instanceof BaseActivity) {
            BasePresenter presenter = ((BaseActivity) context).getPresenter();
            if (presenter instanceof NewGoodsListPresenter) {
                mItemHeightArray = ((NewGoodsListPresenter) presenter).getItemHeightArray();
            }
        }
    }

    private int getMaxWidth() {
        // The picture width minus 20dp on each side. The dimension is truncated to int before
        // doubling; for example, 495 - 60 × 2 = 375.
        return PIC_SIZE - (int) ResourceUtil.getDimension2(R.dimen.size_20dp) * 2;
    }

    /**
     * Points the list framework at the goods card layout resource.
     */
    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.latest_new_goods_item;
        }
    }
}
