/*
 * Renders the price sort tab from fixed selected values rather than from the item's value list. A
 * value of 2 shows the ascending icon and 3 the descending icon. A value of 9, and in refresh also
 * -2, keeps the neutral icon but turns red. Anything else is neutral and plain. A click always
 * reports 9 to the controller, then asks it to refresh.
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

/**
 * 价格排序项：2 显示升序、3 显示降序；点击时以 9 通知控制器。
 */
public class PriceFilterClickViewHolder extends FilterViewHolder {

    public PriceFilterClickViewHolder(@NonNull View container, @NonNull SelectorItem item, @NonNull SelectorController callback) {
        super(container, item, callback);
    }

    /**
     * The styling switch is repeated here rather than calling refresh. This switch has no -2 case,
     * so a -2 value is drawn in the common colour until the first refresh.
     */
    @Override
    public View createView(@NonNull Context context) {
        View itemRoot = LayoutInflater.from(context).inflate(R.layout.view_selector_item_double_status, null);
        textView = itemRoot.findViewById(R.id.selector_item);
        itemRoot.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
        itemRoot.setOnClickListener(this);
        itemRoot.setTag(this);

        textView.setClickable(false);

        int icon = R.mipmap.all_sort_normal_ic;
        // icon is preset to the neutral icon, so cases 9 and default only need to set the colour.
        switch (item.selectedValue){
            case 2:
                textView.setTextColor(ResourceUtil.getColor(com.qiyukf.unicorn.R.color.yx_red));
                icon = R.mipmap.all_sort_asc_ic;
                break;
            case 3:
                textView.setTextColor(ResourceUtil.getColor(com.qiyukf.unicorn.R.color.yx_red));
                icon = R.mipmap.all_sort_desc_ic;
                break;
            case 9:
                textView.setTextColor(ResourceUtil.getColor(com.qiyukf.unicorn.R.color.yx_red));
                break;
            default:
                textView.setTextColor(ResourceUtil.getColor(com.qiyukf.unicorn.R.color.yx_text_common));
        }

        textView.setCompoundDrawablesWithIntrinsicBounds(0,0,icon,0);
        textView.setText(item.originalName);
        return itemRoot;
    }

    @Override
    public void refresh() {
        int icon = R.mipmap.all_sort_normal_ic;
        // Case -2 matches the value onClick stores in place of -1, so such a tab is drawn red on
        // its next refresh.
        switch (item.selectedValue){
            case 2:
                textView.setTextColor(ResourceUtil.getColor(com.qiyukf.unicorn.R.color.yx_red));
                icon = R.mipmap.all_sort_asc_ic;
                break;
            case 3:
                textView.setTextColor(ResourceUtil.getColor(com.qiyukf.unicorn.R.color.yx_red));
                icon = R.mipmap.all_sort_desc_ic;
                break;
            case 9:
                textView.setTextColor(ResourceUtil.getColor(com.qiyukf.unicorn.R.color.yx_red));
                break;
            case -2:
                textView.setTextColor(ResourceUtil.getColor(com.qiyukf.unicorn.R.color.yx_red));
                break;
            default:
                textView.setTextColor(ResourceUtil.getColor(com.qiyukf.unicorn.R.color.yx_text_common));
        }
        textView.setCompoundDrawablesWithIntrinsicBounds(0,0,icon,0);
        textView.setText(item.originalName);
    }

    /**
     * Only -1 is rewritten. A selected 2 or 3 stays in the item, so its arrow icon is kept. The
     * controller always receives 9 with reselected false.
     */
    @Override
    public void onClick(View v) {
        callback.clearInvalidSelection();
        if(item.selectedValue == -1){
            item.selectedValue = -2;
        }

        int finalSelectedValue = 9;
        callback.handleSelectorClick(viewRef.get(), finalSelectedValue, false);
        callback.notifyRefresh();
    }

    /**
     * Enabling or disabling has no effect on this tab.
     */
    @Override
    public void setEnabledState(boolean enabled) {}

    private TextView textView;
}
