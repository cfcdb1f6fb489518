/*
 * Builds a horizontal RecyclerView that lists suitable goods as cards separated by spacer items,
 * and adds it to a parent on request. The adapter is given the items list itself. For that reason
 * setGoods clears and refills that same list and then calls notifyDataSetChanged, rather than
 * handing the adapter a new list.
 */
package app.coupon.titleview;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.orderpay.SkuSimpleVO;
import com.netease.yanxuan.module.coupon.view.CouponCartItemViewHolder;
import com.netease.yanxuan.module.coupon.viewholder.CommonHorizonDividerItemViewHolder;
import com.netease.yanxuan.module.coupon.viewholder.CouponSuitableGoodsItem;
import com.netease.yanxuan.module.coupon.viewholder.item.CommonHorizonDividerSpaceItem;

import common.adapter.ItemModel;
import app.util3.ResourceUtil;
import util.collection.CollectionUtils2;

import java.util.ArrayList;
import java.util.List;


public class SuitableGoodsListView {

    public Context context;
    public List<ItemModel> items = new ArrayList<>();

    /**
     * Maps the view types the adapter can meet to holder classes: 10 to the cart item holder and
     * 10086 to the horizontal divider holder.
     */
    public static SparseArray<Class<? extends TRecycleViewHolder>> holderTypes = new SparseArray<Class<? extends TRecycleViewHolder>>() {
        {
            put(10, CouponCartItemViewHolder.class);
            put(10086, CommonHorizonDividerItemViewHolder.class);
        }
    };
    public TRecycleViewAdapter adapter;
    public RecyclerView recyclerView;

    public SuitableGoodsListView(Context context) {
        this.context = context;
        adapter = new TRecycleViewAdapter(context, holderTypes, items);
        recyclerView = new RecyclerView(this.context);
        // The strip fills the parent's width and wraps its height, with margins above and below
        // taken from dimension resources.
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = ResourceUtil.getDimensionPixelSize2(R.dimen.size_8dp);
        lp.bottomMargin = ResourceUtil.getDimensionPixelSize2(R.dimen.size_4dp);
        recyclerView.setLayoutParams(lp);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * For n goods the list becomes 2n + 2 items: a leading size_15dp spacer, then each good
     * followed by a size_6dp spacer, then a closing size_9dp spacer. For example, two goods give
     * six items, and an empty list leaves items empty.
     */
    public void setGoods(List<SkuSimpleVO> skus, int bottomPadding) {
        items.clear();
        if (!CollectionUtils2.isCollectionEmpty(skus)) {
            items.add(new CommonHorizonDividerSpaceItem(ResourceUtil.getDimensionPixelSize2(R.dimen.size_15dp)));
            for (SkuSimpleVO sku: skus) {
                CouponSuitableGoodsItem skuItem = new CouponSuitableGoodsItem(sku);
                items.add(skuItem);
                items.add(new CommonHorizonDividerSpaceItem(ResourceUtil.getDimensionPixelSize2(R.dimen.size_6dp)));
            }
            items.add(new CommonHorizonDividerSpaceItem(ResourceUtil.getDimensionPixelSize2(R.dimen.size_9dp)));
        }
        adapter.notifyDataSetChanged();
        // Visibility is read from items after the rebuild, so the strip is gone exactly when no
        // goods were given.
        recyclerView.setVisibility(CollectionUtils2.isCollectionEmpty(items) ? View.GONE : View.VISIBLE);
        // The bottom padding is applied on every call, even when the view is hidden.
        recyclerView.setPadding(0, 0, 0, bottomPadding);
    }

    public void addTo(ViewGroup root) {
        root.addView(recyclerView);
    }
}
