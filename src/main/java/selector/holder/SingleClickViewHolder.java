/*
 * Renders a sort tab with one value: it is red when the item's selected value equals its first
 * value, and a click always selects that value. The click stores the value, tells the controller
 * which item and mode are chosen, and reports the click with a flag saying whether the value was
 * already selected. It then asks for a refresh.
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
 * 单一状态的排序项：点击后总是选中首选值。
 */
public final class SingleClickViewHolder extends FilterViewHolder {

    public SingleClickViewHolder(@NonNull View container, @NonNull SelectorItem item, @NonNull SelectorController callback) {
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

        // Colour is set inline because the base constructor calls createView before view is
        // assigned; values must be non-empty or get(0) throws.
        if (item.selectedValue == item.values.get(0))
            textView.setTextColor(ResourceUtil.getColor(com.qiyukf.unicorn.R.color.yx_red));
        else
            textView.setTextColor(ResourceUtil.getColor(com.qiyukf.unicorn.R.color.yx_text_common));
        return itemRoot;
    }

    @Override
    public void refresh() {
        // -2 is not treated as selected here, unlike in the filter tabs.
        if (item.selectedValue == item.values.get(0))
            textView.setTextColor(ResourceUtil.getColor(com.qiyukf.unicorn.R.color.yx_red));
        else
            textView.setTextColor(ResourceUtil.getColor(com.qiyukf.unicorn.R.color.yx_text_common));
    }

    @Override
    public void setEnabledState(boolean enabled) {}

    @Override
    public void onClick(View v) {
        callback.clearInvalidSelection();
        List<Integer> values = item.values;
        // reselected is computed before the assignment below. With values [6], a click on an
        // already selected 6 reports true, while a click from any other value reports false.
        boolean reselected = item.selectedValue == values.get(0);

        // 被选中后不会取消，只会照常更新selectedValue
        item.selectedValue = values.get(0);
        int finalSelectedValue = item.selectedValue;
        callback.selectItem(item);
        callback.setSelectedMode(item.selectedValue);
        callback.handleSelectorClick(viewRef.get(), finalSelectedValue, reselected);
        callback.notifyRefresh();
    }

    private TextView textView;
}
