/*
 * Toggles a sort tab between the item's first two values on each click. It shows the ascending
 * icon for the first value, the descending icon for the second and a neutral icon otherwise. A
 * click writes the new value into the shared item, tells the controller which item and mode are
 * chosen, reports the click and then asks for a refresh.
 */
package selector.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.netease.yanxuan.R;

import app.util3.ResourceUtil;
import selector.view.SelectorController;
import selector.view.SelectorItem;

import java.util.List;

/**
 * 每次点击在两个排序值（升序、降序）之间切换。
 */
public final class DoubleClickViewHolder extends FilterViewHolder {

    public DoubleClickViewHolder(@NonNull View container, @NonNull SelectorItem item, @NonNull SelectorController callback) {
        super(container, item, callback);
    }

    @Override
    public View createView(@NonNull Context context) {
        View itemRoot = LayoutInflater.from(context).inflate(R.layout.view_selector_item_double_status, null);
        textView = itemRoot.findViewById(R.id.selector_item);
        itemRoot.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
        itemRoot.setOnClickListener(this);
        itemRoot.setTag(this);

        textView.setClickable(false);
        textView.setText(item.originalName);
        // Calling refresh here works because it touches only textView, which is already set, and
        // not the still-null view.
        refresh();
        return itemRoot;
    }

    @Override
    public void refresh() {
        // values needs at least two entries, since get(1) is reached whenever the selection is not
        // the first value.
        int drawable;
        if (item.selectedValue == item.values.get(0)) {
            textView.setTextColor(ResourceUtil.getColor(com.qiyukf.unicorn.R.color.yx_red));
            drawable = R.mipmap.all_sort_asc_ic;
        } else if (item.selectedValue == item.values.get(1)) {
            textView.setTextColor(ResourceUtil.getColor(com.qiyukf.unicorn.R.color.yx_red));
            drawable = R.mipmap.all_sort_desc_ic;
        } else {
            textView.setTextColor(ResourceUtil.getColor(com.qiyukf.unicorn.R.color.yx_text_common));
            drawable = R.mipmap.all_sort_normal_ic;
        }
        textView.setCompoundDrawablesWithIntrinsicBounds(0,0,drawable,0);
    }

    /**
     * Enabling or disabling has no effect on this tab.
     */
    @Override
    public void setEnabledState(boolean enabled) {}

    /**
     * Trace with values [1, 2]: no selection goes to 1, 1 goes to 2, and 2 goes back to 1. Any
     * value other than the first, including -2, lands on the first. reselected is always false.
     */
    @Override
    public void onClick(View v) {
        callback.clearInvalidSelection();
        int finalSelectedValue;
        List<Integer> values = item.values;
        if (item.selectedValue == values.get(0)) {
            finalSelectedValue = values.get(1);
        } else {
            finalSelectedValue = values.get(0);
        }
        // 切换选中值后通知控制器
        item.selectedValue = finalSelectedValue;
        // selectItem and setSelectedMode run after the assignment above, so both see the new
        // value.
        callback.selectItem(item);
        callback.setSelectedMode(item.selectedValue);
        callback.handleSelectorClick(viewRef.get(), finalSelectedValue, false);
        callback.notifyRefresh();
    }

    private TextView textView;
}
