/*
 * Shows a sort cell that ignores the filter's type ids and keys its look on fixed selectedValue
 * codes. 2 gives the up icon, 3 the down icon, 9 red text with the neutral icon, and anything else
 * the neutral look. A tap turns -1 into -2 and always reports 9 to the controller before
 * refreshing all holders.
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

/**
 * 双箭头表示的过滤器<p>
 * such as 价格
 */
public class PriceFilterClickViewHolder extends FilterViewHolder {
    public TextView mTextView;

    public PriceFilterClickViewHolder(@NonNull View view, @NonNull SelectionItem filter, @NonNull SelectionController controller) {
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
        final int icon;
        // Unlike refresh, -2 falls to the default case here, so a pending value first renders
        // neutral.
        switch (mFilter.selectedValue) {
            case -1:
            default:
                icon = R.mipmap.all_sort_normal_ic;
                mTextView.setTextColor(ResourceUtil.getColor(com.qiyukf.unicorn.R.color.yx_text_common));
                break;
            case 9:
                mTextView.setTextColor(ResourceUtil.getColor(R.color.yx_new_red));
                icon = R.mipmap.all_sort_normal_ic;
                break;
            case 2:
                mTextView.setTextColor(ResourceUtil.getColor(R.color.yx_new_red));
                icon = R.mipmap.all_sort_asc_ic;
                break;
            case 3:
                mTextView.setTextColor(ResourceUtil.getColor(R.color.yx_new_red));
                icon = R.mipmap.all_sort_desc_ic;
                break;
        }
        mTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, icon, 0);
        mTextView.setText(mFilter.key);
        return view;
    }

    @Override
    public void setEnabledState(boolean enabled) {

    }

    @Override
    public void refresh() {
        final int icon;
        switch (mFilter.selectedValue) {
            case -1:
            default:
                icon = R.mipmap.all_sort_normal_ic;
                mTextView.setTextColor(ResourceUtil.getColor(com.qiyukf.unicorn.R.color.yx_text_common));
                break;
            // -2 is the pending value onClick stores; it shows red with the neutral icon, like 9.
            case -2:
            case 9:
                mTextView.setTextColor(ResourceUtil.getColor(R.color.yx_new_red));
                icon = R.mipmap.all_sort_normal_ic;
                break;
            case 2:
                mTextView.setTextColor(ResourceUtil.getColor(R.color.yx_new_red));
                icon = R.mipmap.all_sort_asc_ic;
                break;
            case 3:
                mTextView.setTextColor(ResourceUtil.getColor(R.color.yx_new_red));
                icon = R.mipmap.all_sort_desc_ic;
                break;
        }
        mTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, icon, 0);
        // Text is reset on every refresh, not only at creation.
        mTextView.setText(mFilter.key);
    }

    @Override
    public void onClick(View v) {
        mController.resetInvalidSelections();
        SelectionItem filter = this.mFilter;

        // Only -1 is changed; 2, 3, 9 or -2 stay as they are.
        switch (filter.selectedValue) {
            case -1:
                filter.selectedValue = -2;
        }
        // Example: a selectedValue of -1 becomes -2 and handleClick gets 9; a later refresh with
        // -2 shows red text and the neutral icon.
        mController.handleClick(mViewRef.get(), 9, false);
        mController.refreshAll();
    }
}
