/*
 * Binds one page of the custom-picks module: up to three product columns, each with a picture,
 * name, tags or promo logo, and current and original prices. inflate() sizes the columns and
 * builds one scroll listener per column. These listeners are on the window's view tree only while
 * the item is attached. refresh() resets the exposure flags and rebinds when a different model
 * instance arrives, hiding columns that have no product. A column is reported through the item
 * listener the first time its picture lies within the screen's horizontal range while the
 * RecyclerView carries the expected tag. Clicking a picture opens that product's detail page and
 * reports the product's index across all pages.
 */
package com.netease.yanxuan.module.home.newrecommend.viewholder;

import common.adapter.ItemModel;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import java.util.Arrays;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.ViewHolderLayout;
import com.netease.libs.yxcommonbase.string.PriceFormatUtils;
import com.netease.yanxuan.R;
import app.util.ResourceUtil;
import util.ScreenUtils2;
import com.netease.yanxuan.common.yanxuan.util.ImageUtils.ImageLoader;
import com.netease.talnolor.httptask.category.CategoryItemVO;
import com.netease.yanxuan.module.commoditylist.GoodsTagBinder;
import com.netease.yanxuan.module.goods.activity.GoodsDetailActivity;
import com.netease.yanxuan.module.home.newrecommend.HomeRecommendHelper;
import com.netease.yanxuan.module.home.newrecommend.model.HomePersonalTailorModel;
import com.netease.yanxuan.module.home.newrecommend.view.GoodsTagView;

/**
 * 为你定制(单页面item）
 */
@ViewHolderLayout(resId = R.layout.item_new_home_personal_tailor)
public class HomePersonalTailorHolder extends TRecycleViewHolder<HomePersonalTailorModel> {
    //view的宽度
    private static final int VIEW_WIDTH = (ScreenUtils2.getScreenWidth() - ResourceUtil.getDimensionPixelSize(R.dimen.suggest_card_margin_left)*2 - ResourceUtil.getDimensionPixelSize(R.dimen.yx_margin)*2 - ResourceUtil.getDimensionPixelSize(R.dimen.suggest_personal_goods_margin)*2)/3;
    /**
     * Public so the paging holder can size its pager from the same picture size: the column width
     * minus horizontal padding on both sides.
     */
    public static final int PIC_SIZE = VIEW_WIDTH - ResourceUtil.getDimensionPixelSize(R.dimen.suggest_personal_horizontal_padding)*2;
    /**
     * Captured once, when the class loads, and used as the right bound in the exposure test.
     */
    private static final int SCREEN_WIDTH = ScreenUtils2.getScreenWidth();

    private SimpleDraweeView[] mSdvGoods;
    private TextView[] mTvName, mTvExtra;
    private GoodsTagView[] mTagViews;
    private TextView[] mTvActualPrice, mTvOriginPrice;
    private SimpleDraweeView[] mSdvLogos;
    private View[] mViews;

    /**
     * A column's flag turns true the first time it is seen on screen, and it is cleared when a
     * different model is bound. Each column therefore reports exposure at most once per bound
     * model.
     */
    private boolean[] mVisibleArray;
    private ViewTreeObserver.OnScrollChangedListener[] mScrollListeners;
    /**
     * One Rect per column, reused on every scroll callback to receive getGlobalVisibleRect output.
     */
    private Rect[] mVisibleRect = new Rect[]{new Rect(), new Rect(), new Rect()};
    /**
     * Compared by identity in refresh to skip rebinding the same model.
     */
    private HomePersonalTailorModel mModel;

    public HomePersonalTailorHolder(View itemView, Context context, RecyclerView feedsRecyclerView) {
        super(itemView, context, feedsRecyclerView);
    }

    @Override
    public void inflate() {
        mVisibleArray = new boolean[3];
        mScrollListeners = new ViewTreeObserver.OnScrollChangedListener[3];
        mViews = new View[3];
        mSdvGoods = new SimpleDraweeView[3];
        mTvName = new TextView[3];
        mTvExtra = new TextView[3];
        mTagViews = new GoodsTagView[3];
        mTvOriginPrice = new TextView[3];
        mTvActualPrice = new TextView[3];
        mSdvLogos = new SimpleDraweeView[3];
        int[] viewId = new int[]{R.id.view_goods1, R.id.view_goods2, R.id.view_goods3};
        for (int i = 0; i < 3; i++) {
            final View view = this.view.findViewById(viewId[i]);
            mViews[i] = view;
            // Layout params can be absent on a freshly inflated view, so defaults are set before
            // the width is written.
            if (mViews[i].getLayoutParams() == null) {
                mViews[i].setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            mViews[i].getLayoutParams().width = VIEW_WIDTH;

            mSdvGoods[i] = view.findViewById(R.id.sdv_goods);
            if (mSdvGoods[i].getLayoutParams() == null) {
                mSdvGoods[i].setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            mSdvGoods[i].getLayoutParams().width = PIC_SIZE;
            mSdvGoods[i].getLayoutParams().height = PIC_SIZE;

            mTvActualPrice[i] = view.findViewById(R.id.tv_actual);

            mTvOriginPrice[i] = view.findViewById(R.id.tv_origin);
            mTvOriginPrice[i].getPaint().setFlags(mTvOriginPrice[i].getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            mTvName[i] = view.findViewById(R.id.tv_name);

            mTvExtra[i] = view.findViewById(R.id.tv_goods_extra_info);

            mTagViews[i] = view.findViewById(R.id.gtv_goods);

            mSdvLogos[i] = view.findViewById(R.id.sdv_logo);
        }
        for (int i = 0; i < mSdvGoods.length; i++) {
            final int index = i;
            // The listener sits on the window's view tree, so it fires for any scroll there. Each
            // call filters on the column's visibility, the RecyclerView tag and the exposure flag.
            // It is registered while the item is attached to the window.
            mScrollListeners[i] = new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    // Only the picture's own visibility is checked here, together with the
                    // RecyclerView tag tested in isVisible.
                    if (mSdvGoods[index].getVisibility() != View.GONE && HomePersonalTailorHolder.this.isVisible()) {
                        if (!mVisibleArray[index] && mModel != null) {
                            int[] location = new int[2];
                            mSdvGoods[index].getLocationOnScreen(location);
                            // A (0, 0) screen location is taken to mean the view is not yet
                            // placed. The callback returns with the flag unchanged, so a later
                            // scroll can retry.
                            if (location[0] == 0 && location[1] == 0) {
                                return;
                            }
                            // 商品图有一部分落在屏幕横向范围内才算曝光
                            mSdvGoods[index].getGlobalVisibleRect(mVisibleRect[index]);
                            // Needs some edge past 0 and some edge before the screen width. With a
                            // 1080px screen, a rect from -50 to 200 passes, while one from 1100 to
                            // 1400 fails because neither edge is below 1080.
                            if ((mVisibleRect[index].left > 0 || mVisibleRect[index].right > 0) && (mVisibleRect[index].left < SCREEN_WIDTH || mVisibleRect[index].right < SCREEN_WIDTH)) {
                                mVisibleArray[index] = true;
                            } else {
                                mVisibleArray[index] = false;
                            }

                            // The flag is set before the listener check, so a column seen while no
                            // listener is present is still marked and is not reported later for
                            // this model.
                            if (!mVisibleArray[index]) {
                                return;
                            }
                            // The last page can hold fewer than three goods, so columns without a
                            // product send nothing. The reported position is the page's start
                            // index plus the column.
                            if (listener != null && index < mModel.getGoodsList().size()) {
                               listener.onEventNotify("itemRefresh", view, getAdapterPosition(),
                                       4, mModel.getStartIndex() + index, mModel.getGoodsList().get(index));
                            }

                        }
                    }
                }
            };
        }
        // Attach and detach add and remove the same three listener instances, so none stays on the
        // tree observer after the item leaves the window.
        this.view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                for (ViewTreeObserver.OnScrollChangedListener l : mScrollListeners) {
                    v.getViewTreeObserver().addOnScrollChangedListener(l);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                for (ViewTreeObserver.OnScrollChangedListener l : mScrollListeners) {
                    v.getViewTreeObserver().removeOnScrollChangedListener(l);
                }
            }
        });
    }

    private boolean isVisible() {
        // True only when the RecyclerView's tag under new_home_check_more equals Boolean true; a
        // missing RecyclerView or tag means no exposure is reported.
        return getRecycleView() != null && getRecycleView().getTag(R.string.new_home_check_more) != null && getRecycleView().getTag(R.string.new_home_check_more).equals(true);
    }

    @Override
    public void refresh(ItemModel<HomePersonalTailorModel> data) {
        // Rebinding the same instance keeps the exposure flags, so columns already reported are
        // not reported again.
        if (data.getDataModel() == mModel) {
            return;
        }
        mModel = data.getDataModel();
        Arrays.fill(mVisibleArray, false);
        for (int i = 0; i < mSdvGoods.length; i++) {
            // Columns past the list size are set to GONE. For example, startIndex 6 with two goods
            // binds columns 0 and 1 as goods 6 and 7 and hides column 2.
            updateVisibility(i < mModel.getGoodsList().size(), i);
            if (i < mModel.getGoodsList().size()) {
                setup(i, mModel.getStartIndex() + i, mModel.getGoodsList().get(i));
            }
        }
    }

    private void updateVisibility(boolean visible, int index) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        mViews[index].setVisibility(visibility);
    }

    private void setup(int index, int goodsIndex, final CategoryItemVO goods) {
        ImageLoader.load(mSdvGoods[index], goods.getPrimaryPicUrl(), PIC_SIZE, PIC_SIZE);
        mTvName[index].setText(goods.getName());
        // The click listener captures this column's goods and global index, and is replaced on
        // each setup.
        mSdvGoods[index].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodsDetailActivity.start(context, goods.id);
                if (listener != null) {
                    listener.onEventNotify("onClick", mSdvGoods[index], getAdapterPosition(),
                            16, goodsIndex, goods);
                }
            }
        });
        GoodsTagBinder.bindExtraInfo(mTvExtra[index], goods);

        GoodsTagBinder.bindTags(mTagViews[index], goods);
        // A non-empty promo logo URL shows the logo and hides the extra-info text. Otherwise the
        // logo is hidden and the extra info keeps whatever bindExtraInfo set.
        if (goods.getPromLogo() != null && !TextUtils.isEmpty(goods.getPromLogo().logoUrl)) {
            mSdvLogos[index].setVisibility(View.VISIBLE);
            HomeRecommendHelper.showPromLogo(mSdvLogos[index], goods.getPromLogo());
            mTvExtra[index].setVisibility(View.GONE);
        } else {
            mSdvLogos[index].setVisibility(View.GONE);
        }

        // 标签隐藏时改为占位
        if (mTagViews[index].getVisibility() == View.GONE) {
            mTagViews[index].setVisibility(View.INVISIBLE);
        }

        // The current price is formatted and put into a string resource, while the original price
        // is shown as the raw text from the model.
        String price = PriceFormatUtils.formatPrice(goods.getPrimaryRetailPrice());
        mTvActualPrice[index].setText(ResourceUtil.getString(R.string.gda_commodity_price_format, price));
        mTvOriginPrice[index].setText(goods.originPrice);
    }
}
