/*
 * Binds one goods card in a category list. refresh takes the item's CategoryItemVO and, in one
 * type/style case, clears its price banner. It then hands drawing to CategoryGoodsItemHelper and
 * wires the card and add-to-cart clicks. The card click opens the goods detail page or routes the
 * item's scheme URL. The bind and both clicks report tracking events through the three static
 * methods at the end, which build the same parameter map.
 */
package com.netease.yanxuan.module.category.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.application.AppContext;
import com.netease.talnolor.httptask.category.CategoryItemVO;
import com.netease.talnolor.httptask.category.SimpleBannerVO;
import com.netease.yanxuan.module.commoditylist.CategoryGoodsItemHelper;
import com.netease.yanxuan.module.goods.activity.GoodsDetailActivity;
import com.netease.talnolor.module.home.newrecommend.opt.BaseAsyncViewHolder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import analytics.EventTracker;

import app.util.ResourceUtil;
import util.ScreenUtils2;

import router.SchemeRouter;

import java.util.HashMap;

/**
 * 类目页商品卡片
 */

@ViewHolderParams(params = NewCategoryGoodViewHolder.Params.class)
public class NewCategoryGoodViewHolder extends BaseAsyncViewHolder<CategoryItemVO> {

    /**
     * Horizontal margin used by setMargin, read once when the class loads.
     */
    private static final int MARGIN = ResourceUtil.getDimensionPixelSize2(R.dimen.size_10dp);
    /**
     * Model from the last refresh, compared by identity so that binding the same object again is
     * skipped.
     */
    protected CategoryItemVO model;
    /**
     * Computed once at class load: screen width minus two yx_spacing and one
     * category_left_right_gap, halved with integer division. For a 1080 px screen, 30 px spacing
     * and a 20 px gap this is (1080 - 60 - 20) / 2 = 500.
     */
    public static final int REQUEST_IMAGE_SIZE = (ScreenUtils2.getScreenWidth() - 2 * ResourceUtil.getDimensionPixelSize2(R.dimen.yx_spacing) - ResourceUtil.getDimensionPixelSize2(R.dimen.category_left_right_gap)) / 2;

    public NewCategoryGoodViewHolder(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    public NewCategoryGoodViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    public void refresh(ItemModel<CategoryItemVO> item) {

        // Without a data model nothing is rebound, and the previous binding and its listeners stay
        // in place.
        if (item == null || item.getDataModel() == null) {
            return;
        }

        // Same instance as last time, so listeners are not reset and the exposure event is not
        // sent again. Changes made later to that same object are not redrawn by this method.
        if (this.model == item.getDataModel()) {
            return;
        }
        this.model = item.getDataModel();
        float cornerRadius = CategoryRadiusUtil.RADIUS_8_DP;
        if (model != null && model.finalPriceInfoVO != null) {
            SimpleBannerVO banner = model.finalPriceInfoVO.getBanner();
            Integer type = model.finalPriceInfoVO.getType();
            if (banner != null) {
                Integer style = banner.getStyle();
                // When the price info type is 0 and the banner style is 1, the banner is cleared
                // on the model object itself. The helper then draws no banner, and the cleared
                // field stays on that object.
                if (type != null && type == 0 && style != null && style == 1) {
                    model.finalPriceInfoVO.setBanner(null);
                }
            }
        }
        //商品
        CategoryGoodsItemHelper.bindGoodsCard(view, model, REQUEST_IMAGE_SIZE, cornerRadius);
        //加车
        CategoryGoodsItemHelper.bindAddCartButtonWithListener(model, view, model.directAddCart, view -> {
            // The adapter listener gets the click with the current adapter position; the
            // add-to-cart tracking event is sent only when a listener is set.
            if (listener != null) {
                listener.onEventNotify("onClick", view, getBindingAdapterPosition(), model);
                clickCatelistGoodsbutton(model.id, model.localL1Id, model.categoryId, model.localL1Label, model.extra);
            }
        });

        //商品卡片点击事件
        view.setOnClickListener(view -> {
            // With an empty scheme URL the goods detail page opens by id using the application
            // context; otherwise the URL is routed with the holder's context. The card click is
            // tracked in both cases.
            if (TextUtils.isEmpty(model.schemeUrl)) {
                GoodsDetailActivity.start(AppContext.getContext(), model.id);
            } else {
                SchemeRouter.route(context, model.schemeUrl);
            }
            clickCatelistGoodscard(model.id, model.localL1Id, model.categoryId, model.localL1Label, model.extra);
        });

        //埋点
        showCatelistGoods(model.id, model.localL1Id, model.categoryId, model.localL1Label, model.extra);
    }

    /**
     * No views are looked up here; all binding goes through CategoryGoodsItemHelper in refresh.
     */
    @Override
    public void inflate() {

    }

    /**
     * isUse true gives INVISIBLE, which keeps the view's space in the layout; false gives VISIBLE.
     */
    private void hideUnusedGoodView(View view, boolean isUse) {
        view.setVisibility(isUse ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * The cast requires the child with resId to sit in a LinearLayout; a missing id fails on the
     * null lookup.
     */
    private LinearLayout.LayoutParams getLayoutParm(View view, @IdRes int resId) {
        return (LinearLayout.LayoutParams) view.findViewById(resId).getLayoutParams();
    }

    /**
     * Both horizontal margins become MARGIN when showMore is true and 0 otherwise; top and bottom
     * are left as they are.
     */
    private void setMargin(LinearLayout.LayoutParams layoutParams, boolean showMore) {
        layoutParams.leftMargin = showMore ? MARGIN : 0;
        layoutParams.rightMargin = showMore ? MARGIN : 0;
    }

    private void setGoodsTextMargin(boolean showMore, View view) {
        LinearLayout.LayoutParams layoutParams = getLayoutParm(view, R.id.ll_price);
        setMargin(layoutParams, showMore);
    }

    /**
     * Supplies the card layout that the ViewHolderParams annotation on this class points to.
     */
    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.view_catel2_goods;
        }
    }

    /*****************************埋点*****************************/

    /**
     * 前台商品展示曝光
     */
    public static void showCatelistGoods(long id, long localL1Id, long categoryId, String localL1Label, JSONObject extra) {

        // Same keys in all three events: categoryId carries the local L1 id, while
        // secondCategoryId carries categoryId.
        HashMap<String, Object> map = new HashMap<>();
        map.put("itemId", id);
        map.put("categoryId", localL1Id);
        map.put("secondCategoryId", categoryId);
        map.put("label", localL1Label);
        map.put("extra", extra);

        EventTracker.getInstance().trackWithParams("show_catelist_goods", "catelist", map);
    }

    /**
     * 点击商品
     */
    public static void clickCatelistGoodscard(long id, long localL1Id, long categoryId, String localL1Label, JSONObject extra) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("itemId", id);
        map.put("categoryId", localL1Id);
        map.put("secondCategoryId", categoryId);
        map.put("label", localL1Label);
        map.put("extra", extra);

        // This event alone uses trackAsyncWithParams; the exposure and add-to-cart events use
        // trackWithParams.
        EventTracker.getInstance().trackAsyncWithParams("click_catelist_goodscard", "catelist", map);
    }

    /**
     * 点击加车按钮
     */
    public static void clickCatelistGoodsbutton(long id, long localL1Id, long categoryId, String localL1Label, JSONObject extra) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("itemId", id);
        map.put("categoryId", localL1Id);
        map.put("secondCategoryId", categoryId);
        map.put("label", localL1Label);
        map.put("extra", extra);

        EventTracker.getInstance().trackWithParams("click_catelist_goodsbutton", "catelist", map);
    }

}
