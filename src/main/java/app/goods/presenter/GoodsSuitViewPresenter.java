/*
 * Builds the item list for a suit recycler from the first SuitVO, placing a plus item between
 * consecutive SKU images. bindRecycler creates the adapter over suitItems, so it must run before
 * updateSuits, which refills that same list in place and notifies the adapter.
 */
package app.goods.presenter;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.base.presenter.BaseFrameLayoutPresenter;
import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.yanxuan.httptask.goods.SuitVO;
import com.netease.yanxuan.module.goods.view.GoodsSuitView;
import com.netease.yanxuan.module.goods.viewholder.SuitImageViewHolder;
import com.netease.yanxuan.module.goods.viewholder.SuitPlusViewHolder;
import com.netease.yanxuan.module.goods.viewholder.item.SuitImageViewHolderItem;
import com.netease.yanxuan.module.goods.viewholder.item.SuitPlusViewHolderItem;

import common.adapter.ItemModel;

import java.util.ArrayList;
import java.util.List;

public class GoodsSuitViewPresenter extends BaseFrameLayoutPresenter<GoodsSuitView> implements View.OnClickListener {

    public TRecycleViewAdapter adapter;
    public final List<ItemModel> suitItems = new ArrayList<>();
    /**
     * View type 1 maps to the SKU image holder and type 2 to the plus holder.
     */
    public final SparseArray<Class<? extends TRecycleViewHolder>> viewHolderTypes = new SparseArray<Class<? extends TRecycleViewHolder>>() {{
        put(1, SuitImageViewHolder.class);
        put(2, SuitPlusViewHolder.class);
    }};

    public GoodsSuitViewPresenter(GoodsSuitView view) {
        super(view);
    }

    @Override
    public void onClick(View v) {

    }

    public void bindRecycler(RecyclerView recyclerView) {
        // The adapter is built from viewHolderTypes and suitItems, and updateSuits later mutates
        // that list rather than replacing it.
        adapter = new TRecycleViewAdapter(target.getContext(), viewHolderTypes, suitItems);
        recyclerView.setAdapter(adapter);
    }

    public void updateSuits(List<SuitVO> suitModels) {
        // A null or empty list, or a null first entry, keeps the previous items; only the first
        // SuitVO is ever shown.
        if (suitModels == null || suitModels.size() <= 0 || suitModels.get(0) == null) {
            return;
        }
        suitItems.clear();
        SuitVO suitVO = suitModels.get(0);
        int size = suitVO.suitSkuList.size();
        for (int position = 0; position < size; position++) {
            suitItems.add(new SuitImageViewHolderItem(suitVO.suitSkuList.get(position)));
            // A plus item follows every SKU except the last: three SKUs give image, plus, image,
            // plus, image, five items in all. An empty SKU list leaves no items.
            if (position != size - 1) {
                suitItems.add(new SuitPlusViewHolderItem());
            }
        }
        adapter.notifyDataSetChanged();
    }
}
