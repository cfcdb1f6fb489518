/*
 * Shows up to three goods side by side in a RecyclerView holder from a HomePersonalTailorModel. It
 * sizes each slot and square picture from the screen width and binds the name, image, prices, tags
 * and promo logo. A tap on a picture opens goods detail. Exposure is logged two ways: refresh logs
 * each bound goods at once when the model's start index is zero, and scroll listeners log a slot
 * when a scroll first finds its picture on screen. refresh resets mVisibleArray and the listeners
 * set it, both reading mModel. inflate must run before refresh because it creates the arrays.
 */
package com.netease.yanxuan.tangram.templates.customviews.homepersonaltailor;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import common.adapter.ItemModel;
import com.netease.libs.yxcommonbase.string.PriceFormatUtils;
import com.netease.yanxuan.R;
import app.util3.ResourceUtil;
import util.ScreenUtils2;
import com.netease.yanxuan.common.yanxuan.util.ImageUtils.ImageLoader;
import com.netease.talnolor.httptask.category.CategoryItemVO;
import com.netease.yanxuan.module.goods.activity.GoodsDetailActivity;
import com.netease.yanxuan.module.commoditylist.GoodsTagBinder;
import com.netease.yanxuan.module.home.track.HomeExposureTracker;
import com.netease.yanxuan.module.home.newrecommend.HomeRecommendHelper;
import com.netease.yanxuan.module.home.newrecommend.model.HomePersonalTailorModel;
import com.netease.yanxuan.module.home.newrecommend.view.GoodsTagView;

import java.util.Arrays;

public class TangramHomePersonalTailorHolder extends TRecycleViewHolder<HomePersonalTailorModel> {

    private SimpleDraweeView[] mSdvGoods;
    private SimpleDraweeView[] mSdvLogos;
    private TextView[] mTvName;
    private TextView[] mTvActualPrice;
    private TextView[] mTvOriginPrice;
    private TextView[] mTvExtra;
    private GoodsTagView[] mTagViews;
    private View[] mViews;
    /**
     * Per-slot exposure flag, indexed like the goods list, cleared whenever refresh binds a new
     * model.
     */
    private boolean[] mVisibleArray;
    private HomePersonalTailorModel mModel;

    /**
     * Computed once when the class loads and shared by every holder; e.g. 1080 − 2×30 − 2×20 −
     * 2×10 = 960, and 960 / 3 = 320 px per slot.
     */
    private static final int VIEW_WIDTH = (ScreenUtils2.getScreenWidth() - ResourceUtil.getDimenPx(R.dimen.suggest_card_margin_left) * 2 - ResourceUtil.getDimenPx(R.dimen.yx_margin) * 2 - ResourceUtil.getDimenPx(R.dimen.suggest_personal_goods_margin) * 2) / 3;
    /**
     * Picture edge is the slot width less the horizontal padding on each side; it is also the size
     * requested from ImageLoader.
     */
    public static final int PIC_SIZE = VIEW_WIDTH - ResourceUtil.getDimenPx(R.dimen.suggest_personal_horizontal_padding) * 2;
    private static final int SCREEN_WIDTH = ScreenUtils2.getScreenWidth();

    /**
     * One Rect per slot, reused on every scroll callback instead of allocated each time.
     */
    private Rect[] mVisibleRect = {new Rect(), new Rect(), new Rect()};

    public TangramHomePersonalTailorHolder(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
    }

    @Override
    public void inflate() {
        mVisibleArray = new boolean[3];
        mViews = new View[3];
        mSdvGoods = new SimpleDraweeView[3];
        mTvName = new TextView[3];
        mTvExtra = new TextView[3];
        mTagViews = new GoodsTagView[3];
        mTvOriginPrice = new TextView[3];
        mTvActualPrice = new TextView[3];
        mSdvLogos = new SimpleDraweeView[3];
        // The order of these ids fixes slot index 0 to 2, which is also the index into the model's
        // goods list.
        final int[] ids = new int[]{R.id.view_goods1, R.id.view_goods2, R.id.view_goods3};
        for (int i = 0; i < 3; i++) {
            View p = view.findViewById(ids[i]);
            mViews[i] = p;
            // Fallback params so the width assignment below always has an object to write into.
            if (mViews[i].getLayoutParams() == null) {
                mViews[i].setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            mViews[i].getLayoutParams().width = VIEW_WIDTH;
            mSdvGoods[i] = p.findViewById(R.id.sdv_goods);
            if (mSdvGoods[i].getLayoutParams() == null) {
                mSdvGoods[i].setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            mSdvGoods[i].getLayoutParams().width = PIC_SIZE;
            mSdvGoods[i].getLayoutParams().height = PIC_SIZE;
            mTvActualPrice[i] = p.findViewById(R.id.tv_actual);
            mTvOriginPrice[i] = p.findViewById(R.id.tv_origin);
            // ORs the strike-through flag into the existing paint flags, so the original price is
            // drawn crossed out while other flags stay.
            mTvOriginPrice[i].getPaint().setFlags(mTvOriginPrice[i].getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            mTvName[i] = p.findViewById(R.id.tv_name);
            mTvExtra[i] = p.findViewById(R.id.tv_goods_extra_info);
            mTagViews[i] = p.findViewById(R.id.gtv_goods);
            mSdvLogos[i] = p.findViewById(R.id.sdv_logo);
        }
        for (int i = 0; i < mSdvGoods.length; i++) {
            final int index = i;
            // One listener per slot; index is captured so each listener checks only its own slot.
            final ViewTreeObserver.OnScrollChangedListener listener = new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    // Slots with no goods are GONE, so this also keeps get(index) below within the
                    // list size.
                    if (mViews[index].getVisibility() == View.GONE) {
                        return;
                    }
                    // Once a slot is marked visible the flag stays set until refresh binds a new
                    // model. Scroll exposure is therefore logged at most once per slot per bound
                    // model.
                    if (mVisibleArray[index] || mModel == null) {
                        return;
                    }
                    int[] location = new int[2];
                    mSdvGoods[index].getLocationOnScreen(location);
                    // A (0,0) screen position is taken to mean the view is not yet laid out, so no
                    // decision is made and a later scroll tries again.
                    if (location[0] == 0 && location[1] == 0) {
                        // 尚未初始化完成
                        return;
                    }
                    mSdvGoods[index].getGlobalVisibleRect(mVisibleRect[index]);
                    // The slot counts as visible when the picture's rect reaches past x = 0 and
                    // starts before the screen width; e.g. left −100, right 200 passes, while left
                    // 1100, right 1400 on a 1080 screen fails.
                    if ((mVisibleRect[index].left > 0 || mVisibleRect[index].right > 0) &&
                            (mVisibleRect[index].left < SCREEN_WIDTH || mVisibleRect[index].right < SCREEN_WIDTH)) {
                        mVisibleArray[index] = true;
                    } else {
                        //不可见
                        mVisibleArray[index] = false;
                    }

                    if (!mVisibleArray[index]) {
                        return;
                    }
                    // true marks an exposure event; the click listener logs the same goods with
                    // false.
                    HomeExposureTracker.logGoodsEvent(mModel.getGoodsList().get(index).getNesScmExtra(), true);
                }
            };
            // Registered now on the current observer; the attach listener re-registers it when a
            // view's observer may change, and removing first keeps it from being added twice.
            mSdvGoods[i].getViewTreeObserver().addOnScrollChangedListener(listener);
            mSdvGoods[i].addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    ViewTreeObserver observer = v.getViewTreeObserver();
                    observer.removeOnScrollChangedListener(listener);
                    observer.addOnScrollChangedListener(listener);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    v.getViewTreeObserver().removeOnScrollChangedListener(listener);
                }
            });
        }
    }

    @Override
    public void refresh(ItemModel<HomePersonalTailorModel> data) {
        // Identity comparison only; rebinding the same model object changes nothing and logs
        // nothing again.
        if (data.getDataModel() == mModel) {
            return;
        }
        mModel = data.getDataModel();
        // Clearing the flags lets the scroll listeners log the new model's goods.
        Arrays.fill(mVisibleArray, false);
        for (int i = 0; i < mSdvGoods.length; i++) {
            // Slots past the end of the goods list are hidden; with two goods, slot 2 becomes
            // GONE.
            updateVisibility(i < mModel.getGoodsList().size(), i);
            if (i < mModel.getGoodsList().size()) {
                setup(i, mModel.getStartIndex() + i, mModel.getGoodsList().get(i));
                // A start index of zero marks the goods first shown on the page, which are logged
                // without waiting for a scroll.
                if (mModel.getStartIndex() == 0) {
                    //  获取页面初始展示的商品
                    HomeExposureTracker.logGoodsEvent(mModel.getGoodsList().get(i).getNesScmExtra(), true);
                }
            }
        }
    }

    private void updateVisibility(boolean show, int index) {
        int vis = show ? View.VISIBLE : View.GONE;
        mViews[index].setVisibility(vis);
    }

    private void setup(final int index, int listIndex, final CategoryItemVO item) {
        SimpleDraweeView sdvGoods = mSdvGoods[index];
        ImageLoader.loadImage(sdvGoods, item.getPrimaryPicUrl(), PIC_SIZE, PIC_SIZE);
        mTvName[index].setText(item.getName());
        // onclick
        sdvGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mModel is read at click time, so the click is logged against the model bound
                // then.
                GoodsDetailActivity.start(context, item.id);
                HomeExposureTracker.logGoodsEvent(mModel.getGoodsList().get(index).getNesScmExtra(), false);
            }
        });

        GoodsTagBinder.bindExtraInfo(mTvExtra[index], item);
        GoodsTagBinder.bindTagView(mTagViews[index], item);
        // A promo logo with a URL takes the place of the extra-info text, overriding what
        // bindExtraInfo set just above.
        if (item.getPromLogo() == null || TextUtils.isEmpty(item.getPromLogo().logoUrl)) {
            mSdvLogos[index].setVisibility(View.GONE);
        } else {
            mSdvLogos[index].setVisibility(View.VISIBLE);
            HomeRecommendHelper.showPromLogo(mSdvLogos[index], item.getPromLogo());
            mTvExtra[index].setVisibility(View.GONE);
        }
        //  当tagview不可见的时候，设置成invisible
        if (mTagViews[index].getVisibility() == View.GONE) {
            // INVISIBLE still takes up layout space, unlike GONE.
            mTagViews[index].setVisibility(View.INVISIBLE);
        }
        // The retail price is formatted and then placed into the price string resource; the
        // original price below is shown as it comes.
        String formatPrice = PriceFormatUtils.formatPrice(item.getPrimaryRetailPrice());
        mTvActualPrice[index].setText(ResourceUtil.getString(R.string.gda_commodity_price_format, formatPrice));
        mTvOriginPrice[index].setText(item.originPrice);
    }
}
