/*
 * Shows a row of two or three order-type tabs and reports the chosen index (0, 1 or 2) to one
 * listener. Clicks on the three tab views map to indices in onClick. Construction and setTabs both
 * reset the selection to 0 through selectTab. selectTab first picks a two- or three-tab layout
 * from the size of the tabs list, then sets the selected states and notifies the listener. The tab
 * strings themselves are never displayed by this class.
 */
package com.netease.yanxuan.module.orderform.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.yanxuan.R;
import com.netease.yanxuan.databinding.ViewOrderTypeBinding;
import app.util3.CollectionUtils;

import app.util.ResourceUtil;

import java.util.List;

public class OrderTypeView extends FrameLayout implements View.OnClickListener {

    /**
     * Receives 0, 1 or 2 only, because selectTab maps any other value to 0 before calling it.
     */
    public interface OnTypeCheckedListener {
        void onTypeChecked(int id);
    }

    public ViewOrderTypeBinding binding;
    public OrderTypeView.OnTypeCheckedListener listener;
    /**
     * Only the size is read: exactly three entries show the third tab, and any other count,
     * including null or empty, hides it.
     */
    public List<String> tabs;

    public OrderTypeView(@NonNull Context context) {
        this(context, null);
    }

    public OrderTypeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = ViewOrderTypeBinding.inflate(LayoutInflater.from(context), this, true);
        binding.order.setOnClickListener(this);
        binding.groupBuy.setOnClickListener(this);
        binding.crowd.setOnClickListener(this);
        // This runs before any listener can be set, so the initial selection notifies nobody.
        selectTab(0);
    }

    public void setTabs(List<String> tabs) {
        this.tabs = tabs;
        // Resetting to 0 re-applies the two- or three-tab layout for the new list and, if a
        // listener is already set, reports index 0 again.
        selectTab(0);
    }

    public void selectTab(int type) {
        // Example: a list of 2 hides crowd and right and gives groupBuy the right-edge background
        // so it closes the row; a list of 3 gives it the middle background instead.
        if (!CollectionUtils.isEmpty(tabs) && tabs.size() == 3) {
            binding.right.setVisibility(VISIBLE);
            binding.crowd.setVisibility(VISIBLE);
            binding.groupBuy.setBackground(ResourceUtil.getDrawable(R.drawable.selector_order_type_middle_bg));
        } else {
            binding.right.setVisibility(GONE);
            binding.crowd.setVisibility(GONE);
            binding.groupBuy.setBackground(ResourceUtil.getDrawable(R.drawable.selector_order_type_right_bg));
        }
        if (type == 0) {
            binding.order.setSelected(true);
            binding.groupBuy.setSelected(false);
            binding.crowd.setSelected(false);
            // Index 0 selects only left, index 1 selects both left and right, and index 2 selects
            // only right.
            binding.left.setSelected(true);
            binding.right.setSelected(false);
            if (listener != null) {
                listener.onTypeChecked(0);
            }
        } else if (type == 1) {
            binding.order.setSelected(false);
            binding.groupBuy.setSelected(true);
            binding.crowd.setSelected(false);
            binding.left.setSelected(true);
            binding.right.setSelected(true);
            if (listener != null) {
                listener.onTypeChecked(1);
            }
        } else if (type == 2) {
            binding.order.setSelected(false);
            binding.groupBuy.setSelected(false);
            binding.crowd.setSelected(true);
            binding.left.setSelected(false);
            binding.right.setSelected(true);
            if (listener != null) {
                listener.onTypeChecked(2);
            }
        } else {
            binding.order.setSelected(true);
            binding.groupBuy.setSelected(false);
            binding.crowd.setSelected(false);
            binding.left.setSelected(true);
            binding.right.setSelected(false);
            if (listener != null) {
                listener.onTypeChecked(0);
            }
        }
    }

    /**
     * Setting the listener fires no callback for the current selection.
     */
    public void setListener(OrderTypeView.OnTypeCheckedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Clicks from views whose id matches none of the three tabs are ignored.
        int id = v.getId();
        if (id == R.id.order) {
            selectTab(0);
        } else if (id == R.id.group_buy) {
            selectTab(1);
        } else if (id == R.id.crowd) {
            selectTab(2);
        }
    }
}
