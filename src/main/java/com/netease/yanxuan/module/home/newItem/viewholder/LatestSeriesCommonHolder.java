/*
 * Renders one full-width card row of up to three goods, each with a picture, name, price, original
 * price and first tag, and opens the goods detail page when a picture or name is tapped. inflate
 * caches the views of the three slots into parallel arrays indexed 0 to 2, and refresh fills slot
 * i from itemList entry i of the bound model. Each tap is reported first to the click tracking
 * aspect, then to the adapter listener with the goods' overall position, and then the detail page
 * starts. After all slots are filled, refresh also notifies the listener once for each newly bound
 * model.
 */
package com.netease.yanxuan.module.home.newItem.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.goods.price.PriceLabelHelper;
import app.home.widget.RoundRectDrawable;
import app.util.ResourceUtil;
import util.ScreenUtils2;
import app.util3.CollectionUtils;
import app.track.ClickHookAspect;
import text.StringUtils2;
import ui.image.ImageLoadHelper;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.StrikeThroughTextView;
import com.netease.talnolor.httptask.category.CategoryItemVO;
import com.netease.yanxuan.module.goods.activity.GoodsDetailActivity;
import com.netease.yanxuan.module.home.newItem.model.LatestSeriesCommonModel;

/**
 * @Package :com.netease.yanxuan.module.home.newItem.viewholder
 */
@ViewHolderParams(params = LatestSeriesCommonHolder.Params.class)
public class LatestSeriesCommonHolder extends TRecycleViewHolder<LatestSeriesCommonModel> {

    /**
     * Corner radius, used only for the bottom two corners of the card background set in inflate.
     */
    private static final float RADIUS = ResourceUtil.getDimensionPixelSize(R.dimen.size_8dp);
    /**
     * Side of each square picture: the screen width minus six spacings, split three ways; for
     * example, a 1080 px screen with 30 px spacing gives (1080 - 180) / 3 = 300 px. It is computed
     * once, when the class loads.
     */
    private static final int PIC_SIZE = (ScreenUtils2.getScreenWidth() - ResourceUtil.getDimensionPixelSize(R.dimen.yx_spacing) * 6) / 3;

    /**
     * Static and shared: the first listener instance created in refresh builds it, and all later
     * listeners reuse it.
     */
    private static JoinPoint.StaticPart onItemClickJoinPoint;

    /**
     * Per-slot view arrays; index i in every array belongs to the same goods slot and to itemList
     * entry i.
     */
    private SimpleDraweeView[] mSdvGoods;
    private TextView[] mTvName;
    private View[] mLabelView;
    private TextView[] mTvTag;
    private TextView[] mTvPrice;
    private StrikeThroughTextView[] mTvOrigPrice;

    /**
     * The last bound data model, compared by identity in refresh so that the same object is not
     * bound twice.
     */
    private LatestSeriesCommonModel mModel;


    @Override
    public void adjustLayoutParams(View itemView) {
        // The cast assumes a StaggeredGridLayoutManager parent; full span makes the card cover
        // every column.
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) itemView.getLayoutParams();
        layoutParams.setFullSpan(true);
        itemView.setLayoutParams(layoutParams);
    }

    @Override
    public void inflate() {
        // Only the bottom corners are rounded; the series header holder rounds the top corners
        // instead.
        view.setBackground(new RoundRectDrawable(0, 0, RADIUS, RADIUS));
        mSdvGoods = new SimpleDraweeView[3];
        mTvName = new TextView[3];
        mLabelView = new View[3];
        mTvTag = new TextView[3];
        mTvPrice = new TextView[3];
        mTvOrigPrice = new StrikeThroughTextView[3];
        mSdvGoods[0] = (SimpleDraweeView) view.findViewById(R.id.sdv_goods_1st);
        // Each picture is forced square at PIC_SIZE, the same size later requested from the image
        // loader.
        mSdvGoods[0].getLayoutParams().width = PIC_SIZE;
        mSdvGoods[0].getLayoutParams().height = PIC_SIZE;
        mSdvGoods[1] = (SimpleDraweeView) view.findViewById(R.id.sdv_goods_2nd);
        mSdvGoods[1].getLayoutParams().width = PIC_SIZE;
        mSdvGoods[1].getLayoutParams().height = PIC_SIZE;
        mSdvGoods[2] = (SimpleDraweeView) view.findViewById(R.id.sdv_goods_3rd);
        mSdvGoods[2].getLayoutParams().width = PIC_SIZE;
        mSdvGoods[2].getLayoutParams().height = PIC_SIZE;
        mTvName[0] = (TextView) view.findViewById(R.id.tv_name_1st);
        mTvName[1] = (TextView) view.findViewById(R.id.tv_name_2nd);
        mTvName[2] = (TextView) view.findViewById(R.id.tv_name_3rd);
        mLabelView[0] = view.findViewById(R.id.view_bg1);
        mLabelView[1] = view.findViewById(R.id.view_bg2);
        mLabelView[2] = view.findViewById(R.id.view_bg3);
        mTvPrice[0] = (TextView) view.findViewById(R.id.tv_price_1);
        mTvPrice[1] = (TextView) view.findViewById(R.id.tv_price_2);
        mTvPrice[2] = (TextView) view.findViewById(R.id.tv_price_3);
        mTvTag[0] = (TextView) view.findViewById(R.id.tv_tag_1st);
        mTvTag[1] = (TextView) view.findViewById(R.id.tv_tag_2nd);
        mTvTag[2] = (TextView) view.findViewById(R.id.tv_tag_3rd);
        mTvOrigPrice[0] = (StrikeThroughTextView) view.findViewById(R.id.tv_origin_price_1);
        mTvOrigPrice[1] = (StrikeThroughTextView) view.findViewById(R.id.tv_origin_price_2);
        mTvOrigPrice[2] = (StrikeThroughTextView) view.findViewById(R.id.tv_origin_price_3);
    }

    @Override
    public void refresh(ItemModel<LatestSeriesCommonModel> model) {
        // Rebinding the same model object returns here, skipping image loads, listener rebuilding
        // and the final listener notification.
        if (mModel == model.getDataModel()) {
            return;
        }
        mModel = model.getDataModel();
        // Each entry fills the slot with the same index, so itemList must hold at most three
        // items.
        for (int i = 0; i < mModel.itemList.size(); i++) {
            final CategoryItemVO vo = mModel.itemList.get(i);
            ImageLoadHelper.loadWithDefaultQuality(mSdvGoods[i], vo.primaryPicUrl, PIC_SIZE, PIC_SIZE);
            TextView tvName = mTvName[i];
            TextView tvPrice = mTvPrice[i];
            TextView tvOrigPrice = mTvOrigPrice[i];
            // An empty or null name clears the text rather than leaving a recycled view's old
            // name.
            if (!TextUtils.isEmpty(vo.name)) {
                tvName.setText(vo.name);
            } else {
                tvName.setText("");
            }
            // The formatted price is wrapped in the shared price format; an empty result clears
            // the price label.
            String priceStr = StringUtils2.formatPrice(vo.primaryRetailPrice);
            if (!TextUtils.isEmpty(priceStr)) {
                tvPrice.setText(String.format(PriceLabelHelper.priceFormat, priceStr));
            } else {
                tvPrice.setText("");
            }
            if (!TextUtils.isEmpty(vo.originPrice)) {
                tvOrigPrice.setText(vo.originPrice);
            } else {
                tvOrigPrice.setText("");
            }
            // Only the first tag is shown; with no tags, both the tag background and the tag text
            // are hidden.
            if (CollectionUtils.isEmpty(vo.itemTagList)) {
                mLabelView[i].setVisibility(View.GONE);
                mTvTag[i].setVisibility(View.GONE);
            } else {
                mLabelView[i].setVisibility(View.VISIBLE);
                mTvTag[i].setVisibility(View.VISIBLE);
                mTvTag[i].setText(vo.itemTagList.get(0).getName());
            }
            // Overall index of this goods within the series, three per row: row 2, slot 1 gives 2
            // * 3 + 1 = 7.
            final int position = mModel.row * 3 + i;
            View.OnClickListener onClickListener = new View.OnClickListener() {
                // the click tracking join point is created once for this listener class
                {
                    // Because the field is static, only the first listener instance builds the
                    // join point.
                    if (onItemClickJoinPoint == null) {
                        Factory factory = new Factory("LatestSeriesCommonHolder.java", getClass());
                        onItemClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.netease.yanxuan.module.home.newItem.viewholder.LatestSeriesCommonHolder$1", "android.view.View", "v", "", "void"), 140);
                    }
                }

                @Override
                public void onClick(View v) {
                    // The tap is reported to the tracking aspect first, then to the listener, then
                    // the detail page opens.
                    JoinPoint joinPoint = Factory.makeJP(onItemClickJoinPoint, this, this, v);
                    ClickHookAspect clickHookAspect = ClickHookAspect.getInstance();
                    clickHookAspect.onClick(joinPoint);
                    // The event carries the adapter position, the overall goods position, the
                    // module sequence, the clicked item and the series id.
                    if (listener != null) {
                        listener.onEventNotify("onClick", v, getAdapterPosition(),
                                107, position,
                                mModel.moduleSequence, vo, mModel.seriesId);
                    }
                    // The detail page opens whether or not a listener is set.
                    GoodsDetailActivity.start(context, vo.id);
                }
            };

            // The picture and the name share one listener, so a tap on either tracks and opens the
            // same goods.
            mSdvGoods[i].setOnClickListener(onClickListener);
            mTvName[i].setOnClickListener(onClickListener);
        }
        // Sent once per newly bound model, after every slot is filled, carrying the whole model.
        if (listener != null) {
            listener.onEventNotify("", view, getAdapterPosition(), 104,
                    mModel);
        }
    }

    public LatestSeriesCommonHolder(View itemView, Context context, RecyclerView parent) {
        super(itemView, context, parent);
    }

    /**
     * Supplies the layout resource that the class annotation uses to create this holder.
     */
    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_latest_series_goods;
        }
    }
}
