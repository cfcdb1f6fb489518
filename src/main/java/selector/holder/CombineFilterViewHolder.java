/*
 * Renders a single tab that is drawn red with the pressed icon when the item's selected value
 * equals its first value or -2. A click turns any other value into -2, so the tab shows as
 * selected, then reports the first value to the controller and asks it to refresh. It never calls
 * selectItem or setSelectedMode. setEnabledState greys the text while the view is disabled.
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
 * 综合排序项：选中首选值或 -2 时高亮。
 */
public class CombineFilterViewHolder extends FilterViewHolder {

    public CombineFilterViewHolder(@NonNull View container, @NonNull SelectorItem item, @NonNull SelectorController callback) {
        super(container, item, callback);
    }

    /**
     * Calls updateStyle instead of refresh because refresh reads view.isEnabled(), and view is
     * still null while the base constructor runs this method.
     */
    @Override
    public View createView(@NonNull Context context) {
        View itemRoot = LayoutInflater.from(context).inflate(R.layout.view_selector_item_filter_status, null);
        textView = itemRoot.findViewById(R.id.selector_item);
        itemRoot.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
        itemRoot.setOnClickListener(this);
        itemRoot.setTag(this);

        textView.setClickable(false);
        textView.setText(item.originalName);
        updateStyle();
        return itemRoot;
    }

    /**
     * When disabled only the text colour turns grey; the icon keeps its last state until an
     * enabled refresh runs updateStyle again.
     */
    @Override
    public void refresh() {
        if(!view.isEnabled()){
            textView.setTextColor(ResourceUtil.getColor(com.qiyukf.unicorn.R.color.yx_text_disabled));
            return;
        }
        updateStyle();
    }

    @Override
    public void setEnabledState(boolean enabled) {
        view.setEnabled(enabled);
        refresh();
    }

    /**
     * values must hold at least one entry, or get(0) throws.
     */
    private void updateStyle() {
        List<Integer> values = item.values;
        // -2 也视为选中
        if (item.selectedValue == values.get(0) || item.selectedValue == -2) {
            textView.setTextColor(ResourceUtil.getColor(com.qiyukf.unicorn.R.color.yx_red));
            textView.setCompoundDrawablesWithIntrinsicBounds(0,0, R.mipmap.all_screen_ic_pressed,0);
        } else {
            textView.setTextColor(ResourceUtil.getColor(com.qiyukf.unicorn.R.color.yx_text_common));
            textView.setCompoundDrawablesWithIntrinsicBounds(0,0, R.mipmap.all_screen_ic,0);
        }
    }

    /**
     * Example with values [5, 8]: a selected 8 becomes -2 and the controller receives 5; a
     * selected 5 stays 5. reselected is always passed as false.
     */
    @Override
    public void onClick(View v) {
        callback.clearInvalidSelection();
        List<Integer> values = item.values;
        if (item.selectedValue != values.get(0)) {
            item.selectedValue = -2;
        }
        int finalSelectedValue = values.get(0);
        // 始终以首选值通知控制器
        callback.handleSelectorClick(viewRef.get(), finalSelectedValue, false);
        callback.notifyRefresh();
    }

    private TextView textView;

}
