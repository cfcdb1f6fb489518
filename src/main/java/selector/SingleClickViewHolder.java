/*
 * Shows a single-choice filter cell that is red only while the filter holds its first type id. A
 * tap always sets that id, selects the filter and sets that id as the sort mode in the controller.
 * It then reports the id with a flag saying whether the filter was already selected.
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

/**
 * 点击时选中首个类型值的过滤器
 */
public final class SingleClickViewHolder extends FilterViewHolder {
    public TextView mTextView;

    public SingleClickViewHolder(@NonNull View view, @NonNull SelectionItem filter, @NonNull SelectionController controller) {
        super(view, filter, controller);
    }

    @Override
    public View createView(@NonNull Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_selector_item_single_status, null);
        mTextView = view.findViewById(R.id.selector_item);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        view.setLayoutParams(lp);
        view.setOnClickListener(this);
        view.setTag(this);
        mTextView.setClickable(false);
        mTextView.setText(mFilter.key);
        // Same test as refresh, so creation and later refreshes agree.
        if (mFilter.selectedValue == mFilter.typeIds.get(0)) {
            mTextView.setTextColor(ResourceUtil.getColor(R.color.yx_new_red));
        } else {
            mTextView.setTextColor(ResourceUtil.getColor(com.qiyukf.unicorn.R.color.yx_text_common));
        }
        return view;
    }

    @Override
    public void refresh() {
        List<Integer> typeIds = mFilter.typeIds;
        if (mFilter.selectedValue == typeIds.get(0)) {
            mTextView.setTextColor(ResourceUtil.getColor(R.color.yx_new_red));
        } else {
            mTextView.setTextColor(ResourceUtil.getColor(com.qiyukf.unicorn.R.color.yx_text_common));
        }
    }

    @Override
    public void setEnabledState(boolean enabled) {
    }

    @Override
    public void onClick(View v) {
        mController.resetInvalidSelections();
        SelectionItem filter = this.mFilter;
        List<Integer> typeIds = filter.typeIds;

        // Captured before the assignment below, since after it the comparison would always be
        // true.
        boolean hasSelect = filter.selectedValue == typeIds.get(0);
        // Example: with typeIds [4], a value of 0 becomes 4 with hasSelect false; a value of 4
        // stays 4 with hasSelect true.
        filter.selectedValue = typeIds.get(0);
        int newValue = filter.selectedValue;

        mController.selectItem(filter);
        mController.setSortMode(filter.selectedValue);

        // The third argument tells the controller whether this was a repeat tap on an already
        // selected filter.
        mController.handleClick(mViewRef.get(), newValue, hasSelect);
        mController.refreshAll();
    }
}
