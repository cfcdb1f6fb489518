/*
 * Shows a list of goods as a horizontally scrolling RecyclerView that callers add to a parent with
 * attachTo and refill with bindGoods. The constructor creates the RecyclerView, gives it margins
 * and a horizontal layout manager, and installs an adapter built on the goodsItems list, so it
 * must run before either call. bindGoods rebuilds that list with spacer items between the goods,
 * notifies the adapter, and hides the strip when nothing is left to show.
 */
package app.coupon2;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.talnolor.httptask.orderpay.SkuSimpleVO;
import com.netease.yanxuan.module.coupon.view.CouponCartItemViewHolder;
import com.netease.yanxuan.module.coupon.viewholder.CommonHorizonDividerItemViewHolder;
import com.netease.yanxuan.module.coupon.viewholder.CouponSuitableGoodsItem;
import com.netease.yanxuan.module.coupon.viewholder.item.CommonHorizonDividerSpaceItem;
import com.qiyukf.unicorn.R;

import app.util.ResourceUtil;
import app.util3.CollectionUtils;
import common.adapter.ItemModel;

import java.util.ArrayList;
import java.util.List;

public class CouponSuitableGoodsView {

    public TRecycleViewAdapter adapter;
    public Context context;
    /**
     * The adapter is constructed with this same list object, and bindGoods clears and refills it
     * in place instead of assigning a new list.
     */
    public List<ItemModel> goodsItems = new ArrayList<>();
    public static SparseArray<Class<? extends TRecycleViewHolder>> VIEW_HOLDER_TYPES = new SparseArray<Class<? extends TRecycleViewHolder>>() {
        {
            put(10, CouponCartItemViewHolder.class);
            put(10086, CommonHorizonDividerItemViewHolder.class);
        }
    };
    public RecyclerView recyclerView;

    public CouponSuitableGoodsView(Context context) {
        this.context = context;
        adapter = new TRecycleViewAdapter(context, VIEW_HOLDER_TYPES, goodsItems);
        recyclerView = new RecyclerView(context);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, with an 8dp margin above and a
        // 4dp margin below.
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(-1, -2);
        params.topMargin = ResourceUtil.getDimensionPixelSize2(R.dimen.size_8dp);
        params.bottomMargin = ResourceUtil.getDimensionPixelSize2(R.dimen.size_4dp);
        recyclerView.setLayoutParams(params);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
    }

    public void attachTo(ViewGroup parent) {
        parent.addView(recyclerView);
    }

    public void bindGoods(List<SkuSimpleVO> goods, int bottomPadding) {
        goodsItems.clear();
        // The list holds a 15dp lead space, then each good followed by a 6dp space, then a 9dp
        // trailing space; two goods give [15, g1, 6, g2, 6, 9], six items in all.
        if (!CollectionUtils.isEmpty(goods)) {
            goodsItems.add(new CommonHorizonDividerSpaceItem(ResourceUtil.getDimensionPixelSize2(R.dimen.size_15dp)));
            for (SkuSimpleVO good : goods) {
                CouponSuitableGoodsItem goodsItem = new CouponSuitableGoodsItem(good);
                goodsItems.add(goodsItem);
                goodsItems.add(new CommonHorizonDividerSpaceItem(ResourceUtil.getDimensionPixelSize2(R.dimen.size_6dp)));
            }
            goodsItems.add(new CommonHorizonDividerSpaceItem(ResourceUtil.getDimensionPixelSize2(R.dimen.size_9dp)));
        }
        adapter.notifyDataSetChanged();
        // Null or empty goods leave the list empty, so the strip becomes GONE, but the bottom
        // padding is applied in every case.
        recyclerView.setVisibility(CollectionUtils.isEmpty(goodsItems) ? View.GONE : View.VISIBLE);
        recyclerView.setPadding(0, 0, 0, bottomPadding);
    }
}
