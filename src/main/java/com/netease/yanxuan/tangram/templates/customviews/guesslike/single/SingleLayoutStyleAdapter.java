/*
 * Adapter over a list of Tangram cells that builds each row's view through a binder chosen by the
 * cell's type string. Each type string gets a small integer view type the first time it is seen.
 * typeIndexMap maps the key to that number, and typeNames maps the number back to the type, so
 * onCreateViewHolder can ask the resolver for a binder. The cell list can be appended to, inserted
 * into, updated, removed from or replaced, and each change is followed by the matching
 * RecyclerView notification. Holders bind cells when shown and unbind when recycled.
 */
package com.netease.yanxuan.tangram.templates.customviews.guesslike.single;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tmall.wireless.tangram.core.adapter.BinderViewHolder;
import com.tmall.wireless.tangram.core.protocol.ControlBinder;
import com.tmall.wireless.tangram.core.protocol.ControlBinderResolver;
import com.tmall.wireless.tangram.dataparser.concrete.BaseCellBinderResolver;
import com.tmall.wireless.tangram.structure.BaseCell;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 指Adapter  根据cell的样式添加不同的布局
 */

public class SingleLayoutStyleAdapter extends RecyclerView.Adapter<BinderViewHolder<BaseCell, ? extends View>> {
    public Context context;
    /**
     * cell数据
     */

    @NonNull
    public List<BaseCell> cells;

    /**
     * 类型解析器
     */
    public ControlBinderResolver<? extends ControlBinder<BaseCell, ? extends View>> binderResolver;
    /**
     * Keyed by the cell type plus a fixed suffix; the values are view types handed out in order
     * from typeCounter.
     */
    public final Map<String, Integer> typeIndexMap = new ConcurrentHashMap<>(64);
    /**
     * Reverse lookup of typeIndexMap, holding the bare type string.
     */
    public final SparseArray<String> typeNames = new SparseArray<>(64);
    public AtomicInteger typeCounter = new AtomicInteger(0);

    /**
     * Lets the binder create the view, then wraps that view and the binder in one holder.
     */
    public <V extends View> BinderViewHolder<BaseCell, V> createViewHolder(@NonNull ControlBinder<BaseCell, V> binder, @NonNull Context context, ViewGroup parent) {
        V v = binder.createView(context, parent);
        return new BinderViewHolder<>(v, binder);
    }

    public SingleLayoutStyleAdapter(Context context, @NonNull BaseCellBinderResolver binderResolver) {
        this.cells = new LinkedList<BaseCell>();
        this.context = context;
        this.binderResolver = binderResolver;
    }

    public void addCells(List<BaseCell> cellList) {
        if (cellList != null && cellList.size() > 0) {
            int oldSize = cells.size();
            cells.addAll(cellList);
            // Notifies only the appended range: with 5 old cells and 3 new ones, this reports an
            // insert at 5 with count 3.
            notifyItemRangeInserted(oldSize, cellList.size());
        }
    }


    public String getCellTypeFromItemType(int itemType) {
        if (typeNames.indexOfKey(itemType) < 0) {
            // Reached by any view type that getItemType has not issued.
            throw new IllegalStateException("Can not found item.type for viewType: " + itemType);
        }
        return typeNames.get(itemType);
    }

    public int getItemType(@NonNull BaseCell cell) {
        String key = cell.stringType + "0";
        if (!typeIndexMap.containsKey(key)) {
            // The first type seen becomes 0, the next becomes 1, and so on.
            int index = typeCounter.getAndIncrement();
            typeIndexMap.put(key, index);
            typeNames.put(index, cell.stringType);
        }
        return typeIndexMap.get(key);
    }

    @Override
    public int getItemViewType(int position) {
        return getItemType(cells.get(position));
    }


    /**
     * 返回cell
     */
    public BaseCell getCell(int pos) {
        if (pos >= 0 && pos < cells.size()) {
            return cells.get(pos);
        }
        return null;
    }

    /**
     * 返回cell的位置
     *
     * @return position
     */
    public int indexOfCell(BaseCell cell) {
        if (cells == null || null == cell) {
            return -1;
        }
        return cells.indexOf(cell);
    }

    /**
     * 插入cell
     *
     * @param cell     cell
     * @param position position
     */
    public void insertCell(BaseCell cell, int position) {
        if (cell == null) {
            return;
        }
        // Out-of-range positions are clamped, so -2 inserts at the start and a large value
        // appends.
        if (position > cells.size()) {
            position = cells.size();
        } else if (position < 0) {
            position = 0;
        }
        cells.add(position, cell);
        notifyItemInserted(position);
    }

    /**
     * remove cell(通知数据变化,刷新页面)
     */
    public void removeCell(BaseCell cell) {
        if (cell == null) {
            return;
        }
        int pos = cells.indexOf(cell);
        if (pos >= 0) {
            cells.remove(pos);
            notifyItemRemoved(pos);
            // Rebinds up to 12 cells after the gap: with 20 cells and a removal at 5, 19 remain
            // and positions 5 to 16 refresh.
            notifyItemRangeChanged(pos, Math.min(12, cells.size() - pos));
        }
    }

    /**
     * 单独更新cell(通知数据变化,刷新页面)
     *
     * @param cell     待更新到cell
     * @param position 待替换cell的索引
     */
    public void updateCell(BaseCell cell, int position) {
        if (cell == null || position >= cells.size() || position < 0) {
            return;
        }
        // Replaces the cell in place and reports a change rather than a remove and an insert.
        cells.remove(position);
        cells.add(position, cell);
        notifyItemChanged(position);
    }

    /**
     * 更新页面cells数据
     */
    public void setData(List<BaseCell> data) {
        if (data != null) {
            // Keeps the caller's list itself as the backing list; null clears the current list
            // instead.
            cells = data;
        } else {
            cells.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull BinderViewHolder<BaseCell, ? extends View> holder, int position) {
        holder.bind(cells.get(position));
    }

    @NonNull
    @Override
    public BinderViewHolder<BaseCell, ? extends View> onCreateViewHolder(ViewGroup parent, int viewType) {
        String cellType = getCellTypeFromItemType(viewType);
        // Turns the type string recorded for this view type into a binder for that cell type.
        ControlBinder<BaseCell, ? extends View> binder = binderResolver.create(cellType);
        return createViewHolder(binder, context, parent);
    }

    @Override
    public void onViewRecycled(BinderViewHolder<BaseCell, ? extends View> holder) {
        // Hands the recycled holder back to its binder through unbind.
        holder.unbind();
    }

    @Override
    public int getItemCount() {
        return cells.size();
    }


}
