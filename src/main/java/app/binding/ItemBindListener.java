/*
 * Callback that receives the list, its adapter, the bound view holder and that holder's position.
 */
package app.binding;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.yanxuan.BindingAdapter;

/**
 * 监听ItemBind事件
 */
public interface ItemBindListener {
    void onItemBind(RecyclerView recyclerView, BindingAdapter bindingAdapter,
                    BindingAdapter.BindingViewHolder viewHolder, int position);
}
