/*
 * Shows a two-way sort option whose tap alternates the filter between its first and second type
 * ids. It uses an up icon for the first, a down icon for the second and a neutral icon otherwise.
 * Each tap stores the new value on the filter, selects the filter and sets that value as the sort
 * mode in the controller, then reports it and refreshes all holders.
 */
package selector;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.netease.yanxuan.R;

import app.category.SelectionController;
import app.category.SelectionItem;
import app.util.ResourceUtil;

import java.util.List;

public final class DoubleClickViewHolder extends FilterViewHolder {
    public TextView mTextView;

    public DoubleClickViewHolder(@NonNull View view, @NonNull SelectionItem filter, @NonNull SelectionController controller) {
        super(view, filter, controller);
    }

    @Override
    public View createView(@NonNull Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_selector_item_double_status, null);
        mTextView = view.findViewById(R.id.selector_item);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        view.setLayoutParams(lp);
        view.setOnClickListener(this);
        view.setTag(this);
        mTextView.setClickable(false);
        mTextView.setText(mFilter.key);
        refresh();
        return view;
    }

    @Override
    public void setEnabledState(boolean enabled) {
    }

    @Override
    public void refresh() {
        int selectedValue = mFilter.selectedValue;
        List<Integer> typeIds = mFilter.typeIds;
        final int icon;
        // typeIds.get(1) is read only when the first id does not match, so a single-entry list
        // throws for any other value.
        if (selectedValue == typeIds.get(0)) {
            mTextView.setTextColor(ResourceUtil.getColor(R.color.yx_new_red));
            icon = R.mipmap.all_sort_asc_ic;
        } else if (selectedValue == typeIds.get(1)) {
            mTextView.setTextColor(ResourceUtil.getColor(R.color.yx_new_red));
            icon = R.mipmap.all_sort_desc_ic;
        } else {
            mTextView.setTextColor(ResourceUtil.getColor(com.qiyukf.unicorn.R.color.yx_text_common));
            icon = R.mipmap.all_sort_normal_ic;
        }
        mTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, icon, 0);
    }

    @Override
    public void onClick(View v) {
        mController.resetInvalidSelections();
        SelectionItem filter = this.mFilter;
        List<Integer> typeIds = filter.typeIds;

        final int newValue;
        // Example: with typeIds [2, 3], 2 becomes 3, 3 becomes 2, and any other value such as -1
        // becomes 2.
        if (filter.selectedValue == typeIds.get(0)) {
            newValue = typeIds.get(1);
        } else {
            newValue = typeIds.get(0);
        }
        // Written before the controller calls, so selectItem and setSortMode see the new value.
        filter.selectedValue = newValue;
        mController.selectItem(filter);
        mController.setSortMode(filter.selectedValue);
        mController.handleClick(mViewRef.get(), newValue, false);
        mController.refreshAll();
    }
}
