/*
 * Shows one filter option as a weighted text cell with a trailing icon. It turns red with the
 * pressed icon when selected or pending, and grey when disabled. A tap marks the filter pending
 * unless it is already selected, reports the first type id to the controller, and asks the
 * controller to refresh every holder.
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

public class CombineFilterViewHolder extends FilterViewHolder {
    public TextView mTextView;

    public CombineFilterViewHolder(@NonNull View view, @NonNull SelectionItem filter, @NonNull SelectionController controller) {
        super(view, filter, controller);
    }

    @Override
    public View createView(@NonNull Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_selector_item_filter_status, null);
        mTextView = view.findViewById(R.id.selector_item);
        // Zero width with weight 1, so cells in a horizontal LinearLayout share the row equally.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        view.setLayoutParams(lp);
        view.setOnClickListener(this);
        view.setTag(this);
        // A non-clickable child lets taps reach the root view's listener, which is this holder.
        mTextView.setClickable(false);
        mTextView.setText(mFilter.key);
        updateTextColor();
        return view;
    }

    @Override
    public void refresh() {
        // The disabled colour overrides selection; the icon is left as it was.
        if (!getItemView().isEnabled()) {
            mTextView.setTextColor(ResourceUtil.getColor(com.qiyukf.unicorn.R.color.yx_text_disabled));
        } else {
            updateTextColor();
        }
    }

    @Override
    public void setEnabledState(boolean enabled) {
        getItemView().setEnabled(enabled);
        refresh();
    }

    public final void updateTextColor() {
        List<Integer> typeIds = mFilter.typeIds;
        // -2 is what onClick stores for a newly tapped filter, so it highlights the same as the
        // first type id.
        if (mFilter.selectedValue == typeIds.get(0) || mFilter.selectedValue == -2) {
            mTextView.setTextColor(ResourceUtil.getColor(R.color.yx_red));
            mTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.all_screen_ic_pressed, 0);
        } else {
            mTextView.setTextColor(ResourceUtil.getColor(com.qiyukf.unicorn.R.color.yx_text_common));
            mTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.all_screen_ic, 0);
        }
    }

    @Override
    public void onClick(View v) {
        mController.resetInvalidSelections();
        SelectionItem filter = this.mFilter;
        List<Integer> typeIds = filter.typeIds;

        // Example: with typeIds [5], a selectedValue of -1 becomes -2 and handleClick gets 5; a
        // selectedValue already at 5 stays 5.
        if (filter.selectedValue != typeIds.get(0)) {
            filter.selectedValue = -2;
        }
        int status = typeIds.get(0);
        mController.handleClick(mViewRef.get(), status, false);
        mController.refreshAll();
    }
}
