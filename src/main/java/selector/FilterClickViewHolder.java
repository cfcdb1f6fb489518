/*
 * Renders a text-only filter cell. On a tap it marks the filter pending with -2 unless the filter
 * already holds its first type id, then passes that first id to the controller and refreshes all
 * holders. Colour is set directly in createView and recomputed by refresh, which setEnabledState
 * calls after toggling the root view.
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
 * 选中时文字标红、不可用时文字置灰的过滤器
 */
public final class FilterClickViewHolder extends FilterViewHolder {
    public TextView mTextView;

    public FilterClickViewHolder(@NonNull View view, @NonNull SelectionItem filter, @NonNull SelectionController controller) {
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
        // The initial colour checks only the first type id; a pending -2 or a disabled state shows
        // only after refresh.
        if (mFilter.selectedValue == mFilter.typeIds.get(0)) {
            mTextView.setTextColor(ResourceUtil.getColor(R.color.yx_new_red));
        } else {
            mTextView.setTextColor(ResourceUtil.getColor(com.qiyukf.unicorn.R.color.yx_text_common));
        }
        return view;
    }

    @Override
    public void refresh() {
        // Disabled wins over selection, so a selected but disabled filter shows grey.
        if (!getItemView().isEnabled()) {
            mTextView.setTextColor(ResourceUtil.getColor(com.qiyukf.unicorn.R.color.yx_text_disabled));
        } else {
            List<Integer> typeIds = mFilter.typeIds;
            // -2, stored by onClick for a freshly tapped filter, counts as selected.
            if (mFilter.selectedValue == typeIds.get(0) || mFilter.selectedValue == -2) {
                mTextView.setTextColor(ResourceUtil.getColor(R.color.yx_new_red));
            } else {
                mTextView.setTextColor(ResourceUtil.getColor(com.qiyukf.unicorn.R.color.yx_text_common));
            }
        }
    }

    @Override
    public void setEnabledState(boolean enabled) {
        getItemView().setEnabled(enabled);
        refresh();
    }

    @Override
    public void onClick(View v) {
        mController.resetInvalidSelections();
        SelectionItem filter = this.mFilter;
        List<Integer> typeIds = filter.typeIds;

        // Example: with typeIds [7], a selectedValue of 0 becomes -2 and handleClick receives 7; a
        // value already at 7 is kept.
        if (filter.selectedValue != typeIds.get(0)) {
            filter.selectedValue = -2;
        }
        int status = typeIds.get(0);
        // The third argument is always false here, unlike the single-click holder, which reports a
        // repeat tap.
        mController.handleClick(mViewRef.get(), status, false);
        mController.refreshAll();
    }
}
