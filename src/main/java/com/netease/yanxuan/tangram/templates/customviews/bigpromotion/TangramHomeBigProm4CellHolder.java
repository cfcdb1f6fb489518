/*
 * Renders a promotion floor of four goods over a background picture, sized to a fixed ratio of the
 * screen width. onAsyncViewCreated must run first: it finds the views, puts 3dp gaps between the
 * goods and wraps each goods frame in a GoodsHolder. onBindModelData then keeps the floor data,
 * loads the background and hands the first four cells to the four holders in order. Each
 * GoodsHolder shows its cell's first item as a picture plus either a price or a title, opens the
 * cell's scheme on click and reports the cell to ScmTracker, while a click on the root view opens
 * the first item of the first cell.
 */
package com.netease.yanxuan.tangram.templates.customviews.bigpromotion;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.home.newrecommend.BackgroundVO;
import com.netease.talnolor.httptask.home.newrecommend.BigPromotionFloorCellVO;
import com.netease.talnolor.httptask.home.newrecommend.BigPromotionFloorVO;
import com.netease.talnolor.httptask.home.recommend.SimpleItemVO;
import com.netease.talnolor.tangram.ext.TangramCellParam;
import com.netease.yanxuan.tangram.templates.customviews.TBaseGifHolder;
import com.netease.yanxuan.tangram.templates.customviews.viewmodels.BigPromotionFloorVOViewModel;

import app.aspect.core.AntiFastClick;
import app.scm.ScmTracker;
import app.util.ResourceUtil;
import util.ScreenUtils2;
import app.imagepipeline.ImageLoader2;

import router.SchemeRouter;

import java.util.List;
import java.util.Locale;

@TangramCellParam("BigPromC1G4")
public class TangramHomeBigProm4CellHolder extends TBaseGifHolder<BigPromotionFloorVOViewModel> implements View.OnClickListener {

    public View rootView;
    /**
     * Computed once when the class loads, as 260/750 of the screen width; a 1080 px wide screen
     * gives 1080 * 260 / 750 = 374.4, cut to 374.
     */
    public static final int itemHeight = (int) (ScreenUtils2.getScreenWidth() * 260.0F / 750.0F);

    public SimpleDraweeView backgroundView;
    public LinearLayout goodsContainer;

    public GoodsHolder firstGoods;
    public GoodsHolder secondGoods;
    public GoodsHolder thirdGoods;
    public GoodsHolder fourthGoods;
    /**
     * Kept from the last bind so onClick can read the first cell; it is assigned even when the
     * bind then returns early.
     */
    public BigPromotionFloorVO promotionData;

    public TangramHomeBigProm4CellHolder(@NonNull Context context) {
        super(context);
        setType("BigPromMainC1G4");
    }

    @Override
    public int layoutId() {
        return R.layout.item_suggest_promotion_main_c1g4;
    }

    @Override
    public int getMinHeightPx() {
        return itemHeight;
    }

    @Override
    public void onBindModelData(BigPromotionFloorVOViewModel model) {
        promotionData = model.getYxData();
        // rootView stays null until onAsyncViewCreated has run, and until then binding is skipped.
        if (promotionData == null || rootView == null) {
            return;
        }
        // Fewer than four cells leaves the whole floor unbound, since each of the four holders
        // reads a fixed index.
        if (promotionData.cells == null || promotionData.cells.size() < 4) {
            return;
        }
        // The height is forced to itemHeight on every bind, then a layout pass is requested so the
        // new height takes effect.
        rootView.getLayoutParams().height = itemHeight;
        requestLayout();
        BackgroundVO background = promotionData.background;
        // With no background or an empty picture URL, the background view keeps whatever it showed
        // before.
        if (background != null && !TextUtils.isEmpty(background.picUrl)) {
            ImageLoader2.with(getContext())
                    .load(promotionData.background.picUrl)
                    .into(backgroundView);
        }
        firstGoods.bindCell(promotionData.cells.get(0));
        secondGoods.bindCell(promotionData.cells.get(1));
        thirdGoods.bindCell(promotionData.cells.get(2));
        fourthGoods.bindCell(promotionData.cells.get(3));
        rootView.setOnClickListener(this);
    }

    @Override
    public void onAsyncViewCreated(View asyncView) {
        super.onAsyncViewCreated(asyncView);
        rootView = asyncView;
        backgroundView = (SimpleDraweeView) asyncView.findViewById(R.id.sdv_container_bg);
        goodsContainer = (LinearLayout) rootView.findViewById(R.id.ll_goods_container);

        GradientDrawable dividerDrawable = new GradientDrawable();
        // A shape 3dp wide and 1 px tall with no fill, used only as spacing; SHOW_DIVIDER_MIDDLE
        // puts it between the goods frames, not at the ends.
        dividerDrawable.setSize(ResourceUtil.dpToPx(3.0F), 1);
        goodsContainer.setDividerDrawable(dividerDrawable);
        goodsContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);

        firstGoods = new GoodsHolder((FrameLayout) rootView.findViewById(R.id.good_1));
        secondGoods = new GoodsHolder((FrameLayout) rootView.findViewById(R.id.good_2));
        thirdGoods = new GoodsHolder((FrameLayout) rootView.findViewById(R.id.good_3));
        fourthGoods = new GoodsHolder((FrameLayout) rootView.findViewById(R.id.good_4));
    }

    @Override
    @AntiFastClick
    public void onClick(View v) {
        if (promotionData == null || promotionData.cells == null || promotionData.cells.size() == 0) {
            return;
        }
        // Only the view with id cl_main_c4 is handled; any other view passed here is ignored.
        if (v.getId() != R.id.cl_main_c4) {
            return;
        }
        // Each link is checked because the first cell, its item list, its first item and that
        // item's scheme URL may each be missing.
        BigPromotionFloorCellVO first = promotionData.cells.get(0);
        if (first != null && first.itemList != null && first.itemList.size() != 0
                && first.itemList.get(0) != null && !TextUtils.isEmpty(first.itemList
                .get(0).schemeUrl)) {

            SchemeRouter.open(getContext(), first.itemList.get(0).schemeUrl);
        }
    }

    /**
     * Wraps one goods frame; its picture, price and title views are looked up once in the
     * constructor and refilled on each bindCell.
     */
    public static class GoodsHolder {

        public TextView titleView;
        public FrameLayout itemView;
        public SimpleDraweeView imageView;
        public LinearLayout priceLayout;
        public TextView priceIntegerView;
        public TextView priceDecimalView;

        public GoodsHolder(FrameLayout container) {
            this.itemView = container;
            imageView = (SimpleDraweeView) container.findViewById(R.id.sdv_good);
            priceLayout = (LinearLayout) container.findViewById(R.id.fl_price);
            priceIntegerView =
                    (TextView) container.findViewById(R.id.tv_price_integer);
            priceDecimalView =
                    (TextView) container.findViewById(R.id.tv_price_decimal);
            titleView = (TextView) container.findViewById(R.id.tv_title);
        }

        public void bindCell(BigPromotionFloorCellVO cell) {
            List<SimpleItemVO> itemList = cell.itemList;
            // With no items nothing in this frame is updated, not even its click listener, so it
            // keeps what an earlier bind set.
            if (itemList == null || itemList.size() == 0) {
                return;
            }
            final SimpleItemVO item = cell.itemList.get(0);
            if (!TextUtils.isEmpty(item.picUrl)) {
                ImageLoader2.with(imageView.getContext())
                        .load(item.picUrl)
                        .scaleType(ImageView.ScaleType.FIT_CENTER)
                        .into(imageView);
            }
            // Both price branches show the price layout and hide the title; this one only clears
            // the price text when activityPrice has at most one character.
            if (item.fourItemShowType == SimpleItemVO.SHOW_PRICE && item.activityPrice.length() <= 1) {
                priceLayout.setVisibility(View.VISIBLE);
                titleView.setVisibility(View.GONE);
                priceIntegerView.setText(null);
                priceDecimalView.setText(null);
            } else if (item.fourItemShowType == SimpleItemVO.SHOW_PRICE) {
                priceLayout.setVisibility(View.VISIBLE);
                titleView.setVisibility(View.GONE);
                boolean unitTab = false;
                // The first character of activityPrice is dropped before parsing. A length of 0 or
                // 1 is handled by the branch above, which clears the price text.
                if (item.activityPrice.length() <= 1) {
                    return;
                }
                float price = Float.parseFloat(item.activityPrice.substring(1));
                // prices from 100000 on are shown in units of ten thousand with a "w" suffix
                if (price >= 100000) {
                    unitTab = true;
                    price /= 10000;
                }
                String integer;
                String decimal;
                // Example: if the text after the first character is "123456", price 123456 is
                // scaled to 12.3456 and formatted as "12.35"; the fraction is not zero and the
                // last digit is not '0', so the integer view shows "12." with its dot and the
                // decimal view shows "35w".
                String tempStr = String.format(Locale.US, "%.2f", price);
                float priceDecimal = Float.parseFloat(tempStr);
                //小数取整  如果单价的小数位为.00，则不显示小数位

                if (priceDecimal - (float) Math.floor(priceDecimal) > 0) {
                    // One trailing zero is dropped: "123.50" becomes "123.5", shown as "123." and
                    // "5".
                    if (tempStr.charAt(tempStr.length() - 1) == '0') {
                        tempStr = tempStr.substring(0, tempStr.length() - 1);
                    }
                    integer = tempStr.substring(0, tempStr.indexOf(".") + 1);
                    priceIntegerView.setText(integer);
                    if (unitTab) {
                        decimal = tempStr.substring(tempStr.indexOf(".") + 1);
                        decimal += "w";
                    } else {
                        decimal = tempStr.substring(tempStr.indexOf(".") + 1);
                    }
                    priceDecimalView.setText(decimal);
                } else {
                    // Example: "100.00" shows as "100". A scaled whole value such as 200000 shows
                    // "20" followed by "w".
                    integer = tempStr.substring(0, tempStr.indexOf("."));
                    priceIntegerView.setText(integer);
                    priceDecimalView.setText(unitTab ? "w" : null);
                }
            } else if (item.fourItemShowType == SimpleItemVO.SHOW_TITLE) {
                // Title mode hides the price; any other show type leaves both views as they were.
                priceLayout.setVisibility(View.GONE);
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(item.title);
            }

            // A new listener is set on every bind and captures this cell, so a click always acts
            // on the cell bound last.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(cell.schemeUrl)) {
                        SchemeRouter.open(itemView.getContext(), cell.schemeUrl);
                    }
                    if (cell.nesScmExtra != null) {
                        ScmTracker.trackScmEvent(cell.nesScmExtra,false);
                    }
                }
            });
            // ScmTracker gets the cell's extra with true on each bind that reaches this line, and
            // with false from the click listener when the extra is not null.
            ScmTracker.trackScmEvent(cell.nesScmExtra,true);
        }
    }
}
