/*
 * Binds one order row on the pay screen: a horizontal strip of commodity pictures, a count label
 * with an optional arrow, a wrapping row of tip chips and a post-time label. inflate looks up the
 * views and fixes the strip's height and layout once. refresh then fills them from an OrderListVO
 * each time the row is bound, reusing one inner adapter and one item list. Taps on the row, its
 * parts or any picture inside the strip all reach the outer listener as the same statistics event,
 * tagged with this row's adapter position.
 */
package com.netease.yanxuan.module.pay.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import events.EventNames;
import events.EventNotifier;

import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.flowlayout.FlowLayout;
import com.netease.talnolor.httptask.orderpay.OrderListVO;
import com.netease.talnolor.module.pay.viewholder.item.PayCommoditiesListItemItem;
import com.netease.talnolor.module.pay.viewholder.item.PayCommoditiesListItemLastOneItem;

import app.util.ResourceUtil;
import util.ScreenUtils2;
import app.util3.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表展示
 *
 */
@ViewHolderParams(params = PayCommoditiesListViewHolder.Params.class)
public class PayCommoditiesListViewHolder extends TRecycleViewHolder<OrderListVO> implements View.OnClickListener, EventNotifier {
    /**
     * Pixel height of the picture strip. It is the screen width minus two 10dp side margins, the
     * big decoration, the list's right margin and four small decorations, split four ways, plus
     * 4dp. With a 1080px screen, 10dp = 30px, a 30px big decoration, a 30px right margin, 15px
     * small decorations and 4dp = 12px, that is (1080 - 60 - 30 - 30 - 60) / 4 + 12 = 237.
     */
    public static final int SIZE;
    /**
     * Integer keys mapped to the two holder classes the inner adapter can create; the inner
     * adapter receives this map when refresh first builds it.
     */
    private static final SparseArray<Class<? extends TRecycleViewHolder>> HOLDERS;
    /**
     * Height and paddings shared by every tip chip that refresh builds.
     */
    private static final int ITEM_HEIGHT;
    private static final int ITEM_LEFT_RIGHT_PADDING;
    private static final int ITEM_TOP_BOTTOM_PADDING;

    static {
        SIZE = (ScreenUtils2.getScreenWidth() - ResourceUtil.getDimensionPixelSize2(R.dimen.size_10dp) * 2
                - ResourceUtil.getDimensionPixelSize2(R.dimen.oca_commodities_list_item_big_decoration_width)
                - ResourceUtil.getDimensionPixelSize2(R.dimen.oca_commodities_list_margin_right) - ResourceUtil.getDimensionPixelSize2(R.dimen.oca_commodities_list_item_small_decoration_width) * 4)
                / 4 + ResourceUtil.getDimensionPixelSize2(R.dimen.size_4dp);

        ITEM_HEIGHT = ResourceUtil.getDimensionPixelSize2(R.dimen.size_14dp);
        ITEM_LEFT_RIGHT_PADDING = ResourceUtil.getDimensionPixelSize2(R.dimen.size_6dp);
        ITEM_TOP_BOTTOM_PADDING = ResourceUtil.getDimensionPixelSize2(R.dimen.size_1dp);

        HOLDERS = new SparseArray<Class<? extends TRecycleViewHolder>>() {
            {
                put(1091, PayCommoditiesListItemViewHolder.class);
                put(111, PayCommoditiesListItemLastOneViewHolder.class);
            }
        };
    }

    private RecyclerView mCommoditiesList;
    private TextView mCommoditiesCount;
    private ImageView mImgCountArrow;

    private TRecycleViewAdapter mAdapter;
    private FlowLayout mConditionLayout;
    /**
     * Tip row height read from the layout. inflate saves it so refresh can restore it after
     * collapsing the row to 0 for an order with no tips.
     */
    private int mConditionHeight;

    /**
     * Backing list owned by mAdapter. refresh clears and refills this same instance, so the
     * adapter never needs replacing.
     */
    private List<ItemModel<String>> mItems;

    private TextView mTvPostTimeDesc;


    public PayCommoditiesListViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    public void inflate() {
        mTvPostTimeDesc = view.findViewById(R.id.post_time_desc);
        mCommoditiesList = view.findViewById(R.id.commodities_list_rv);
        // Sets the strip height to the precomputed SIZE instead of the layout's own value.
        mCommoditiesList.getLayoutParams().height = SIZE;

        mCommoditiesCount = view.findViewById(R.id.commodities_count);
        mImgCountArrow = view.findViewById(R.id.commodities_count_arrow);

        mCommoditiesList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        mCommoditiesList.addItemDecoration(new HorizontalDecoration(ResourceUtil.getDimensionPixelSize2(R.dimen.size_15dp), ResourceUtil.getDimensionPixelSize2(R.dimen.size_12dp)));

        mConditionLayout = view.findViewById(R.id.condition_layout);
        mConditionHeight = mConditionLayout.getLayoutParams().height;
        // Every clickable part and the row itself share the same onClick, so a tap anywhere
        // reports one statistics event.
        mTvPostTimeDesc.setOnClickListener(this);
        view.setOnClickListener(this);
        view.findViewById(R.id.count_desc).setOnClickListener(this);
        view.findViewById(R.id.list_container).setOnClickListener(this);
        mCommoditiesList.setOnClickListener(this);
        mCommoditiesCount.setOnClickListener(this);
    }

    @Override
    public void refresh(ItemModel<OrderListVO> model) {
        final OrderListVO orderListVO = model.getDataModel();
        // A null data model leaves whatever the previous bind drew in place.
        if (orderListVO == null) {
            return;
        }
        // init adapter and list
        if (mAdapter == null) {
            // Built once per holder on the first bind and reused on later binds. This holder is
            // registered as the listener for the pictures' events.
            mItems = new ArrayList<>();
            mAdapter = new TRecycleViewAdapter(context, HOLDERS, mItems);
            mAdapter.setItemEventListener(this);
            mCommoditiesList.setAdapter(mAdapter);
        }
        // bind list
        mItems.clear();
        // One picture item is added per itemPicList entry, in list order.
        int size = orderListVO.itemPicList.size();
        for (int i = 0; i < size; i++) {
            mItems.add(new PayCommoditiesListItemItem(orderListVO.itemPicList.get(i)));
        }
        // A trailing extra item is added only when there are more than three pictures: 4 pictures
        // give 5 items, while 3 give just 3.
        if (orderListVO.itemPicList.size() > 3) {
            mItems.add(new PayCommoditiesListItemLastOneItem());
        }
        // Uses a whole-list refresh because the contents were replaced wholesale.
        mAdapter.notifyDataSetChanged();

        // count text
        mCommoditiesCount.setText(ResourceUtil.getFormattedString(R.string.oca_commodities_count, orderListVO.count));
        // A true arrowFlag hides the arrow; false shows it.
        if (orderListVO.arrowFlag) {
            mImgCountArrow.setVisibility(View.GONE);
        } else {
            mImgCountArrow.setVisibility(View.VISIBLE);
        }
        // condition
        mConditionLayout.removeAllViews();
        // Old chips are removed first because a recycled holder still carries the previous order's
        // tips. With no tips the row collapses to 0 height. Otherwise the saved height is restored
        // and one single-line, end-ellipsized chip is added per tip, in list order.
        if (CollectionUtils.isEmpty(orderListVO.tipList)) {
            mConditionLayout.getLayoutParams().height = 0;
        } else {
            mConditionLayout.getLayoutParams().height = mConditionHeight;
            int size1 = orderListVO.tipList.size();
            for (int i = 0; i < size1; i++) {
                TextView textView = new TextView(context);
                textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ITEM_HEIGHT));
                textView.setGravity(Gravity.CENTER);
                textView.setPadding(ITEM_LEFT_RIGHT_PADDING, ITEM_TOP_BOTTOM_PADDING, ITEM_LEFT_RIGHT_PADDING, ITEM_TOP_BOTTOM_PADDING);
                textView.setTextAppearance(context, R.style.order_commodities_condition_text);
                textView.setBackgroundResource(R.drawable.shape_gray_d9_stroke1px_corner1dp_solid_f4);

                textView.setSingleLine(true);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setText(orderListVO.tipList.get(i));
                mConditionLayout.addView(textView);
            }
        }

        //设置时间标签
        mTvPostTimeDesc.setText(orderListVO.postTimeDesc);
        // The post-time label is hidden when its text is null or empty.
        mTvPostTimeDesc.setVisibility(TextUtils.isEmpty(orderListVO.postTimeDesc) ? View.GONE : View.VISIBLE);
    }

    /**
     * Reports the click to the outer listener, if one is set, as an onStatistics event carrying
     * this row's position and the commodity_list_click tag.
     */
    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onEventNotify("onStatistics", v, getAdapterPosition(), "commodity_list_click");
        }
    }

    /**
     * Called by the inner adapter for events from the picture items. Click events are re-sent
     * upward exactly as onClick sends them, using this row's position rather than the picture's
     * position argument. Other events are dropped, and the method always returns false.
     */
    @Override
    public boolean onEventNotify(String eventName, View view, int position, Object... object) {
        if (EventNames.isClickEvent(eventName)) {
            if (listener != null) {
                listener.onEventNotify("onStatistics", view, getAdapterPosition(), "commodity_list_click");
            }
        }
        return false;
    }

    /**
     * Supplies the layout inflated for this holder.
     */
    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.item_order_commodities_list;
        }
    }
}
