/*
 * Shows one row of up to three level-two categories under a level-one category, each slot a square
 * rounded icon with a name. inflate collects the slot views listed in ITEM_RES_LIST and sizes
 * their icons; refresh then fills slots from the row model, reporting an exposure event per filled
 * slot, and hides the rest. Each filled slot carries its CategoryL2VO as the view tag, which
 * onClick reads to pick the all-products scheme, the item's own scheme URL, or one of two category
 * activities, and to send click tracking.
 */
package com.netease.yanxuan.module.category.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.ResourceUtil;
import util.ScreenUtils2;

import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.http.UrlGenerator;
import com.netease.talnolor.httptask.category.CategoryL1VO;
import com.netease.talnolor.httptask.category.CategoryL2VO;
import com.netease.yanxuan.module.category.activity.AllProductsActivity;
import com.netease.yanxuan.module.category.activity.CategoryL2Activity;
import com.netease.talnolor.module.category.viewholder.item.CategoryL1ListViewHolderItem;

import router.SchemeRouter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ui.image.ImageLoadHelper;

import app.track.TrackEvents;

/**
 * <p>
 * 分类一级页面列表的viewholder
 * <br/>
 */
@ViewHolderParams(params = CategoryL1ListViewHolder.Params.class)
public class CategoryL1ListViewHolder extends TRecycleViewHolder<CategoryL1ListViewHolderItem.CategoryL1L2> implements View.OnClickListener {
    /**
     * Three icons share the width left after the pager margins, two list spaces and the vertical
     * banner column; e.g. 900 px left over gives 300 px squares.
     */
    private static final int ICON_SIZE = (ScreenUtils2.getScreenWidth()
            - ResourceUtil.getDimensionPixelSize2(R.dimen.category_l1_right_view_pager_margin) * 2
            - ResourceUtil.getDimensionPixelSize2(R.dimen.category_l1_list_space) * 2
            - ResourceUtil.getDimensionPixelSize2(R.dimen.category_l1_vertical_banner_width)) / 3;
    /**
     * Corner radius for all four icon corners, read as a pixel size and kept as a float for the
     * image loader.
     */
    private static final float RADIUS = ResourceUtil.getDimensionPixelSize2(R.dimen.size_10dp);

    private ArrayList<View> mItemViewList;

    /**
     * Ids of the three slot views in row order; their count caps how many level-two items one row
     * shows.
     */
    private static final int[] ITEM_RES_LIST = {
            R.id.category_l1_list_item_1,
            R.id.category_l1_list_item_2,
            R.id.category_l1_list_item_3
    };
    private CategoryL1ListViewHolderItem.CategoryL1L2 categoryL1L2;
    private CategoryL1VO mCategoryL1VO;

    public CategoryL1ListViewHolder(View view, Context context, RecyclerView parent) {
        super(view, context, parent);
    }

    @Override
    public void inflate() {
        // Slot and icon lookups happen once here; refresh relies on mItemViewList being filled.
        mItemViewList = new ArrayList<>();
        for (int resId : ITEM_RES_LIST) {
            View itemView = view.findViewById(resId);
            mItemViewList.add(itemView);

            SimpleDraweeView top = (SimpleDraweeView) itemView.findViewById(R.id.category_list_item_icon);
            // Forces square icons of ICON_SIZE, the same size the image URL is cropped to.
            top.getLayoutParams().height = ICON_SIZE;
            top.getLayoutParams().width = ICON_SIZE;
        }
    }

    private void initView(View currentView, CategoryL2VO vo) {
        if (currentView == null || vo == null) {
            return;
        }
        currentView.setVisibility(View.VISIBLE);
        // A null banner URL is replaced by an empty string on the value object itself before it
        // reaches cropUrl.
        if (vo.prettyBannerUrl == null) {
            vo.prettyBannerUrl = "";
        }
        String url = UrlGenerator.cropUrl(vo.prettyBannerUrl, ICON_SIZE, ICON_SIZE, 75);
        SimpleDraweeView top = currentView.findViewById(R.id.category_list_item_icon);
        if (top != null) {
            ImageLoadHelper.loadRoundedCornersWithFallback(top, url, 0, 0, RADIUS, RADIUS, RADIUS, RADIUS,
                    ResourceUtil.getDrawable2(R.drawable.layer_list_gray_bg_watermark));
        }
        TextView name = currentView.findViewById(R.id.category_list_item_name);
        if (name != null) {
            name.setText(vo.name);
        }
        // The tag is how onClick recovers the item; slots cleared in refresh have a null tag and
        // are ignored there.
        currentView.setOnClickListener(this);
        currentView.setTag(vo);
        if (this.listener != null) {
            // Exposure event for each bound slot, with the item's position, extra and ids plus the
            // level-one id and name; refresh sets mCategoryL1VO before calling initView.
            listener.onEventNotify("view_category_list", null, vo.position, vo.extra, vo.name, mCategoryL1VO.id, mCategoryL1VO.name, vo.id);
        }
    }

    @Override
    public void refresh(ItemModel<CategoryL1ListViewHolderItem.CategoryL1L2> model) {
        if (model == null || model.getDataModel() == null) {
            return;
        }
        categoryL1L2 = model.getDataModel();
        List<CategoryL2VO> categoryL2VOS = categoryL1L2.categoryL2VOS;
        mCategoryL1VO = categoryL1L2.categoryL1VO;
        int refreshCount = 0;
        // Fills slots while both lists have entries, e.g. two items fill slots 0 and 1.
        while (refreshCount < mItemViewList.size() && refreshCount < categoryL2VOS.size()) {
            initView(mItemViewList.get(refreshCount), categoryL2VOS.get(refreshCount));
            refreshCount++;
        }
        // Leftover slots become INVISIBLE rather than GONE, so the filled icons keep their column
        // places, and lose their tag so onClick skips them.
        while (refreshCount < mItemViewList.size()) {
            if (mItemViewList.get(refreshCount) != null) {
                mItemViewList.get(refreshCount).setVisibility(View.INVISIBLE);
                mItemViewList.get(refreshCount).setTag(null);
            }
            refreshCount++;
        }
    }

    @Override
    public void onClick(View v) {
        if (!(v.getTag() instanceof CategoryL2VO)) {
            return;
        }
        CategoryL2VO categoryL2VO = (CategoryL2VO) v.getTag();
        long topCategoryId = categoryL2VO.superCategoryId;
        long categoryId = categoryL2VO.id;
        String categoryName = categoryL2VO.name;
        JSONObject extra = categoryL2VO.extra;
        // All-goods entries open the fixed all-products scheme and track with category id 0,
        // skipping the routing and tracking below.
        if (categoryL2VO.isAllGoods) {//全部商品
            SchemeRouter.open(context, "talnolor://allproducts");
            TrackEvents.trackCategoryL2Click(categoryL2VO.position, 0, topCategoryId,
                    categoryName, getL1Label(), extra);
            return;
        }
        if (!TextUtils.isEmpty(categoryL2VO.schemeUrl)) {
            SchemeRouter.open(context, categoryL2VO.schemeUrl);
        } else {
            // Without a scheme URL the target screen gets the level-one id, level-two id, top item
            // id and name; categoryType 1 picks AllProductsActivity and any other value
            // CategoryL2Activity.
            Map<String, String> param = new HashMap<>(4);
            param.put("supercategoryid", String.valueOf(topCategoryId));
            param.put("categoryid", String.valueOf(categoryId));
            param.put("topItemId", categoryL2VO.topItemId);
            param.put("categoryName", categoryName);
            if (categoryL2VO.categoryType == 1) {
                AllProductsActivity.start(context, param);
            } else {
                CategoryL2Activity.start(context, param);
            }
        }
        // Click tracking runs only for a positive category id and only when the clicked view has
        // one of the three slot ids.
        if (categoryL2VO.id > 0) {//阻止分类为0也打点
            for (int i = 0; i < ITEM_RES_LIST.length; i++) {
                int resId = ITEM_RES_LIST[i];
                if (v.getId() == resId) {
                    TrackEvents.trackCategoryL2Click(categoryL2VO.position, categoryId, topCategoryId,
                            categoryName, getL1Label(), extra);
                    break;
                }
            }
        }
    }

    private String getL1Label() {
        // Label for tracking; an empty string when no level-one category has been bound.
        return mCategoryL1VO != null ? mCategoryL1VO.name : "";
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_category_l1_list;
        }
    }
}
