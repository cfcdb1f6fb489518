/*
 * Renders one group row of a debug info list as a title above a five-column grid of item cells.
 * inflate binds the row layout and sets up the grid once, and refresh then sets the title and,
 * when the group has items, attaches a new nested adapter built from them. Each cell holder shows
 * an icon and a title, with a check mark in front when the item is checked. A tap on a cell sends
 * an "onClick" event to the enclosing holder's listener, carrying the cell view, its adapter
 * position and its bound model. Params gives the row layout resource named in the holder
 * annotation.
 */
package com.netease.yanxuan.module.home.mainframe.debug;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.expandableheightgridview.FullyGridLayoutManager;
import com.netease.yanxuan.common.view.expandableheightgridview.GridLayoutItemDecoration;
import com.netease.yanxuan.databinding.DialogDebugInfoRowBinding;
import com.netease.yanxuan.databinding.DialogDebugInfoRowItemBinding;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import events.EventNotifier;

import app.util.ResourceUtil;

import app.util3.CollectionUtils;

import ui.image.ImageLoadHelper;

import java.util.List;

@ViewHolderParams(params = DebugInfoViewHolder.Params.class)
public class DebugInfoViewHolder extends TRecycleViewHolder<DebugInfoGroupModel> {

    /**
     * A 1dp gap in pixels, used for both the horizontal and the vertical spacing between grid
     * cells, resolved once for the class.
     */
    private static final int SPACING = ResourceUtil.getDimensionPixelSize2(R.dimen.size_1dp);
    private DialogDebugInfoRowBinding binding;

    private ViewHolderAdapter adapter;

    public DebugInfoViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    public void inflate() {
        // inflate has to run before refresh, because refresh reads binding and rowRv, which are
        // set here.
        binding = DialogDebugInfoRowBinding.bind(itemView);
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(context, 5);
        // The decoration's column count must match the layout manager's span count of 5 so the
        // spacing lines up with the columns; adding it here rather than in refresh keeps
        // decorations from stacking on each rebind.
        binding.rowRv.addItemDecoration(new GridLayoutItemDecoration(5, SPACING, SPACING));
        binding.rowRv.setLayoutManager(layoutManager);
    }

    @Override
    public void refresh(ItemModel<DebugInfoGroupModel> data) {
        DebugInfoGroupModel groupModel = data.getDataModel();
        binding.cateName.setText(groupModel.groupName);
        // When the group has no items, setAdapter is not called, so the grid keeps whatever
        // adapter this holder was given the last time it was bound.
        if (!CollectionUtils.isEmpty(groupModel.items)) {
            // A new adapter is built on every refresh, so it always reflects the current group's
            // item list.
            adapter = new ViewHolderAdapter(context, groupModel.items, listener);
            binding.rowRv.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Holds a reference to the group's item list, and getItemCount reads its size directly, so
     * changes to that list show up on the next notify.
     */
    public class ViewHolderAdapter extends RecyclerView.Adapter<ItemViewHolder> {

        public Context context;

        public List<DebugInfoItemModel> items;

        public LayoutInflater inflater;

        public ViewHolderAdapter(Context context, List<DebugInfoItemModel> items, EventNotifier listener) {
            this.context = context;
            this.items = items;
            this.inflater = LayoutInflater.from(context);
        }

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.dialog_debug_info_row_item, parent, false);
            // Each cell gets the enclosing row holder's listener, not the constructor argument.
            return new ItemViewHolder(view, listener);
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
            holder.bind(items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        public DebugInfoItemModel model;

        public DialogDebugInfoRowItemBinding binding;

        /**
         * The same radius is passed for all four corners of the icon.
         */
        public float cornerRadius = ResourceUtil.getDimensionPixelSize2(R.dimen.radius_4dp);

        public int iconSize = ResourceUtil.getDimensionPixelSize2(R.dimen.size_28dp);

        public int placeholderResId;

        public ItemViewHolder(@NonNull View itemView, EventNotifier listener) {
            super(itemView);
            binding = DialogDebugInfoRowItemBinding.bind(itemView);
            binding.getRoot().setOnClickListener(v -> notifyClick(listener, v));
        }

        /**
         * The model is stored so that a later click reports the item currently bound to this cell.
         */
        public void bind(DebugInfoItemModel model) {
            this.model = model;
            ImageLoadHelper.loadRoundedWithPlaceholder(binding.icon, model.pic, iconSize, placeholderResId,
                    cornerRadius, cornerRadius, cornerRadius, cornerRadius, null);
            // For example, a checked item titled "Charles" shows "✅Charles" with no space between
            // them, and an unchecked one shows only "Charles".
            String text = "";
            if (model.checked) {
                text = "✅";
            }
            text += model.title;
            binding.title.setText(text);
        }

        private void notifyClick(EventNotifier listener, View v) {
            // With no listener, taps are ignored. The position can be RecyclerView.NO_POSITION
            // while the holder is being removed from its adapter.
            if (listener != null) {
                listener.onEventNotify("onClick", v, getBindingAdapterPosition(), model);
            }
        }

    }

    /**
     * Supplies the layout that the holder framework inflates for each row.
     */
    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.dialog_debug_info_row;
        }

    }

}
