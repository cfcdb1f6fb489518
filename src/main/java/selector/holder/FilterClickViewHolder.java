/*
 * Renders a single-state filter tab that can be disabled. It is drawn red when the item's selected
 * value is its first value or -2. A click rewrites any other value to -2, reports the first value
 * to the controller and asks it to refresh. It does not call selectItem or setSelectedMode.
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
 * 单一状态的筛选项，可被禁用；点击时以首选值通知控制器。
 */
public final class FilterClickViewHolder extends FilterViewHolder {

    public FilterClickViewHolder(@NonNull View container, @NonNull SelectorItem item, @NonNull SelectorController callback) {
        super(container, item, callback);
    }

    @Override
    public View createView(@NonNull Context context) {
        View itemRoot = LayoutInflater.from(context).inflate(R.layout.view_selector_item_single_status, null);
        textView = itemRoot.findViewById(R.id.selector_item);
        itemRoot.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
        itemRoot.setOnClickListener(this);
        itemRoot.setTag(this);

        textView.setClickable(false);
        textView.setText(item.originalName);

        // Colour is set inline rather than through refresh, since refresh reads view.isEnabled()
        // and view is still null here. Unlike refresh, this check does not count -2 as selected.
        if (item.selectedValue == item.values.get(0))
            textView.setTextColor(ResourceUtil.getColor(com.qiyukf.unicorn.R.color.yx_red));
        else
            textView.setTextColor(ResourceUtil.getColor(com.qiyukf.unicorn.R.color.yx_text_common));
        return itemRoot;
    }

    @Override
    public void refresh() {
        // A disabled tab is greyed whatever its selection, and the selection check is skipped.
        if (!view.isEnabled()) {
            textView.setTextColor(ResourceUtil.getColor(com.qiyukf.unicorn.R.color.yx_text_disabled));
            return;
        }
        List<Integer> values = item.values;
        // -2 也视为选中
        if (item.selectedValue == values.get(0) || item.selectedValue == -2) {
            textView.setTextColor(ResourceUtil.getColor(com.qiyukf.unicorn.R.color.yx_red));
        } else {
            textView.setTextColor(ResourceUtil.getColor(com.qiyukf.unicorn.R.color.yx_text_common));
        }
    }

    @Override
    public void setEnabledState(boolean enabled) {
        view.setEnabled(enabled);
        refresh();
    }

    /**
     * Example with values [4]: a selected 0 becomes -2 and the controller gets 4 with reselected
     * false; a selected 4 is left as is.
     */
    @Override
    public void onClick(View v) {
        callback.clearInvalidSelection();
        List<Integer> values = item.values;
        if (item.selectedValue != values.get(0)) {
            item.selectedValue = -2;
        }
        int finalSelectedValue = values.get(0);
        callback.handleSelectorClick(viewRef.get(), finalSelectedValue, false);
        callback.notifyRefresh();
    }

    private TextView textView;
}
