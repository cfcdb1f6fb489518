/*
 * Lays out one to three shunt entry cards on a category page, each a background image holding a
 * product image. refresh picks a Style from the list size, shows or hides the main and sub rows
 * and calls setCard for each entry. setCard loads both images at sizes from ShuntDimens, stores
 * the entry as the card's tag and reports an exposure. onClick reads that tag back to report a
 * click and route to the entry's jumpUrl, so the tag set in setCard must be in place before any
 * click.
 */
package com.netease.yanxuan.module.category.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import app.util.ResourceUtil;
import util.ScreenUtils2;

import app.util3.CollectionUtils;

import app.track.ClickHookAspect;

import ui.image.ImageLoadHelper;

import router.SchemeRouter;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.reflect.Factory;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.databinding.ItemCategoryShuntLayoutBinding;
import com.netease.talnolor.http.UrlGenerator;
import com.netease.talnolor.httptask.category.CategoryIndexShuntVO;
import com.netease.talnolor.module.category.model.CategoryShuntModel;

import java.util.List;

/**
 * 分流
 */
@ViewHolderParams(params = CategoryShuntHolder.Params.class)
public class CategoryShuntHolder extends TRecycleViewHolder<CategoryShuntModel> implements View.OnClickListener {

    /**
     * Last bound model, compared by reference to skip rebinding.
     */
    private CategoryShuntModel mShuntModel;
    private ItemCategoryShuntLayoutBinding mBinding;

    public CategoryShuntHolder(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
    }

    /**
     * Static join-point descriptor for onClick, created in the static initializer and handed to
     * ClickHookAspect on each click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("CategoryShuntHolder.java", CategoryShuntHolder.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.netease.yanxuan.module.category.viewholder.CategoryShuntHolder", "android.view.View", "v", "", "void"), 103);
    }

    @Override
    public void inflate() {
        mBinding = ItemCategoryShuntLayoutBinding.bind(view);
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
        ClickHookAspect.getInstance().onClick(joinPoint);
        // The position comes from which background view was tapped: main 1, first sub 2, second
        // sub 3, anything else 0. It does not depend on the current Style.
        int position = 0;
        int id = v.getId();
        if (id == R.id.shunt_main_bg) {
            position = 1;
        } else if (id == R.id.shunt_sub_1_bg) {
            position = 2;
        } else if (id == R.id.shunt_sub_2_bg) {
            position = 3;
        }
        Object obj = v.getTag();
        // Views that never passed through setCard carry no shunt tag and are ignored.
        if (obj instanceof CategoryIndexShuntVO) {
            CategoryIndexShuntVO vo = (CategoryIndexShuntVO) obj;
            // statistics adds one back, so the reported position equals the number picked above.
            statistics(position - 1, vo.extra , true);
            SchemeRouter.route(context, vo.jumpUrl);
        }

    }

    @Override
    public void refresh(ItemModel<CategoryShuntModel> model) {
        if (mShuntModel == model.getDataModel()) {
            return;
        }
        // An empty list leaves both the views and mShuntModel as they were.
        if (CollectionUtils.isEmpty(model.getDataModel().shuntList)) {
            return;
        }
        mShuntModel = model.getDataModel();
        List<CategoryIndexShuntVO> shuntList = mShuntModel.shuntList;
        int size = shuntList.size();

        // Three entries give FULL_STYLE and two give ONE_LINE_TWO_COLUMNS. Any other size, one or
        // more than three, gives ONE_LINE_ONE_COLUMN, which shows only the first entry.
        Style type = size == 3 ? Style.FULL_STYLE :
                                 size == 2 ?
                                            Style.ONE_LINE_TWO_COLUMNS :
                                            Style.ONE_LINE_ONE_COLUMN;

        switch (type) {
            case FULL_STYLE:
                mBinding.categoryShuntMainLayout.setVisibility(View.VISIBLE);
                mBinding.categoryShuntSubLayout.setVisibility(View.VISIBLE);
                // Exposure indices 0 to 2 follow list order, so statistics reports positions 1 to
                // 3.
                setCard(mBinding.shuntMainBg, mBinding.shuntMainImg, shuntList.get(0), 0, true);
                setCard(mBinding.shuntSub1Bg, mBinding.shuntSub1Img, shuntList.get(1), 1, false);
                setCard(mBinding.shuntSub2Bg, mBinding.shuntSub2Img, shuntList.get(2), 2, false);
                break;
            case ONE_LINE_TWO_COLUMNS:
                mBinding.categoryShuntMainLayout.setVisibility(View.GONE);
                mBinding.categoryShuntSubLayout.setVisibility(View.VISIBLE);
                // With two entries both go into the sub row, and the main row stays hidden.
                setCard(mBinding.shuntSub1Bg, mBinding.shuntSub1Img, shuntList.get(0), 0, false);
                setCard(mBinding.shuntSub2Bg, mBinding.shuntSub2Img, shuntList.get(1), 1, false);
                break;
            case ONE_LINE_ONE_COLUMN:
                mBinding.categoryShuntSubLayout.setVisibility(View.GONE);
                mBinding.categoryShuntMainLayout.setVisibility(View.VISIBLE);
                setCard(mBinding.shuntMainBg, mBinding.shuntMainImg, shuntList.get(0), 0, true);
                break;
            default:

        }
    }

    /**
     * isMain picks the main or sub dimensions for both the background and the product image. Only
     * the background gets rounded corners.
     */
    private void setCard(SimpleDraweeView bgView, SimpleDraweeView skuImg, CategoryIndexShuntVO shunt, int index, boolean isMain) {
        bgView.setOnClickListener(this);
        bgView.setTag(shunt);
        int bgWidth = isMain ? ShuntDimens.mainBgWidth : ShuntDimens.subBgWidth;
        int bgHeight = isMain ? ShuntDimens.mainBgHeight : ShuntDimens.subBgHeight;
        int skuSize = isMain ? ShuntDimens.mainImgSize : ShuntDimens.subImgSize;
        setBackground(bgView, shunt.bgPicUrl, bgWidth, bgHeight, true);
        setBackground(skuImg, shunt.itemPicUrl, skuSize, skuSize, false);
        // Reported as an exposure (click false) each time the card is bound.
        statistics(index, shunt.extra, false);
    }

    /**
     * The URL is rewritten to request the target width and height, and the watermark drawable
     * shows while loading. round picks the 8dp radius or none.
     */
    private void setBackground(SimpleDraweeView view, String url, int width, int height, boolean round) {
        ImageLoadHelper.loadWithPlaceholderDrawable(view,
                UrlGenerator.buildUrlWithMode(url, width, height, 75, "y"),
                width,
                height,
                round ? Float.valueOf(CategoryRadiusUtil.RADIUS_8_DP) : 0f,
                ResourceUtil.getDrawable(R.mipmap.all_water_mark_solid_ic)
        );
    }

    /**
     * The event id is 14 for clicks and 13 for exposures. The zero-based position is sent
     * one-based, and extra travels with the event.
     */
    private void statistics(int position, JSONObject extra, boolean click) {
        if (listener != null) {
            int eventId = click ? 14 : 13;
            listener.onEventNotify("", null, position + 1, eventId, extra);
        }
    }

    /**
     * The layout refresh chooses from the number of shunt entries.
     */
    public enum Style {
        ONE_LINE_ONE_COLUMN, //一行一列
        ONE_LINE_TWO_COLUMNS, //一行两列
        FULL_STYLE;

        /**
         * Returns a new array on each call.
         */
        public static Style[] getAllStyles() {
            return new Style[]{ONE_LINE_ONE_COLUMN, ONE_LINE_TWO_COLUMNS, FULL_STYLE};
        }
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_category_shunt_layout;
        }
    }

    /**
     * Pixel sizes computed once at class load from the screen width and dimension resources. Main
     * cards span the screen width less an inset, and sub cards half of it less an inset.
     */
    public static class ShuntDimens {
        public static final int mainBgWidth = ScreenUtils2.getScreenWidth() - ResourceUtil.getDimensionPixelSize(2131166558);
        public static final int mainBgHeight = ResourceUtil.getDimensionPixelSize(2131166636);
        public static final int mainImgSize = ResourceUtil.getDimensionPixelSize(2131166614);
        public static final int subBgWidth = ScreenUtils2.getScreenWidth()/2 - ResourceUtil.getDimensionPixelSize(2131166566);
        public static final int subBgHeight = ResourceUtil.getDimensionPixelSize(2131166630);
        public static final int subImgSize = ResourceUtil.getDimensionPixelSize(2131166607);
    }
}
