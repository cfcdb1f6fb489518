/*
 * Turns a gradient price list into a row of recycler items and sizes each entry by how many prices
 * there are. attachAdapter must run before bindPrices, because it is the only place the adapter is
 * assigned and bindPrices ends by notifying it. Both methods share the items list, which
 * bindPrices clears and refills on each call. Width and ratio depend on the list size alone, so
 * every entry in one bind gets the same values.
 */
package app.goods.adapter.gradient;

import android.util.SparseArray;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.talnolor.httptask.goods.GradientPriceVO;
import com.netease.talnolor.httptask.goods.PriceVO;
import com.netease.yanxuan.module.goods.gradient.view.GradientPriceView;
import com.netease.yanxuan.module.goods.gradient.viewholder.GradientPriceSplitViewHolder;
import com.netease.yanxuan.module.goods.gradient.viewholder.GradientPriceTodayViewHolder;
import com.netease.yanxuan.module.goods.gradient.viewholder.GradientPriceViewHolder;
import com.netease.yanxuan.module.goods.gradient.viewholder.item.GradientPriceSplitViewHolderItem;
import com.netease.yanxuan.module.goods.gradient.viewholder.item.GradientPriceTodayViewHolderItem;
import com.netease.yanxuan.module.goods.gradient.viewholder.item.GradientPriceViewHolderItem;

import common.adapter.ItemModel;
import app.util3.ScreenUtil;
import app.base.presenter.BaseFrameLayoutPresenter;

import java.util.ArrayList;
import java.util.List;

public class GradientPriceAdapter extends BaseFrameLayoutPresenter<GradientPriceView> {

    /**
     * Holder classes keyed by view type numbers 1 to 3; attachAdapter hands this table to the
     * adapter together with items.
     */
    public static final SparseArray<Class<? extends TRecycleViewHolder>> VIEW_HOLDER_TYPES = new SparseArray<Class<? extends TRecycleViewHolder>>() {{
        put(1, GradientPriceViewHolder.class);
        put(2, GradientPriceTodayViewHolder.class);
        put(3, GradientPriceSplitViewHolder.class);
    }};

    public TRecycleViewAdapter adapter;
    public final List<ItemModel> items = new ArrayList();

    public GradientPriceAdapter(GradientPriceView view) {
        super(view);
    }

    public void bindPrices(GradientPriceVO vo) {
        // A null object or null list returns before the clear, which leaves the previous items in
        // place and skips the notify.
        if (vo == null || vo.priceList == null) {
            return;
        }
        items.clear();
        List<PriceVO> priceList = vo.priceList;
        for (int index = 0; index < priceList.size(); index++) {
            PriceVO presentedPrice = priceList.get(index);
            presentedPrice.width = computeItemWidth(priceList.size());
            presentedPrice.ratio = computeRatio(priceList.size());
            if (presentedPrice.selectFlag) {
                items.add(new GradientPriceTodayViewHolderItem(presentedPrice));
            } else {
                items.add(new GradientPriceViewHolderItem(presentedPrice));
            }
            // A split item goes after an unselected entry only when the following entry is also
            // unselected, so no split sits next to the selected one; for flags false, true, false,
            // false the items become price, today, price, split, price.
            if (index < priceList.size() - 1 && !presentedPrice.selectFlag) {
                int nextIndex = index + 1;
                if (nextIndex >= priceList.size()) {
                    nextIndex = priceList.size() - 1;
                }
                if (!priceList.get(nextIndex).selectFlag) {
                    items.add(new GradientPriceSplitViewHolderItem());
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    public int computeItemWidth(int count) {
        if (count <= 0) {
            return 0;
        }
        if (count == 1) {
            return ScreenUtil.getScreenWidth();
        } else if (count == 2) {
            return ScreenUtil.getScreenWidth() / 2;
        } else if (count == 3) {
            // Multiplying before dividing keeps integer precision: on a 1080 px screen, three
            // entries get 9720 / 30 = 324 px and four or more get 49680 / 175 = 283 px after
            // truncation.
            return ScreenUtil.getScreenWidth() * 9 / 30;
        } else if (count > 3) {
            return ScreenUtil.getScreenWidth() * 46 / 175;
        }
        return 0;
    }

    public void attachAdapter(RecyclerView recyclerView) {
        adapter = new TRecycleViewAdapter(target.getContext(), VIEW_HOLDER_TYPES, items);
        recyclerView.setAdapter(adapter);
    }

    public final float computeRatio(int count) {
        if (count <= 0) {
            return 0;
        }
        // One or two entries get ratio 1, three or more get 1.2, and a count of zero or less gives
        // 0.
        if (count <= 2) {
            return 1;
        } else {
            return 1.2f;
        }
    }

}
