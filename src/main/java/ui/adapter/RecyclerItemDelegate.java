package ui.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView条目代理的抽象类
 */
public abstract class RecyclerItemDelegate {
    /**
     * 获取该View视图的布局id
     *
     * @return 该View视图的布局id
     */
    public abstract int getLayoutId();

    /**
     * 创建ViewHolder
     */
    public abstract RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType);

    /**
     * 对View操作的入口，所有和View相关的东西都在该方法中进行处理
     *
     * @param position 该条目所绑定的ItemModel的位置
     */
    public abstract void bindViewHolder(RecyclerView.ViewHolder holder, int position, int viewType);

    /**
     * 获取Recycler每个item的展示数量
     */
    public abstract int getSpanSize(int layoutPosition, int spanCount);

    /**
     * 获取ItemDelegate的个数
     */
    public abstract int getItemCount();
}
