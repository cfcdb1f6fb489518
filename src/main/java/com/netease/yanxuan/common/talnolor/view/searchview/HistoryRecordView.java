/*
 * Panel showing search history as tappable chips in a flow layout under a title, with a clear
 * button. setRecords rebuilds the chips from a list of strings, and every chip and the clear
 * button share one click handler that forwards to an OnHistoryClickListener. Chip size and padding
 * come from dimension resources unless overridden by the setters before records are set.
 */
package com.netease.yanxuan.common.talnolor.view.searchview;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.flowlayout.FlowLayout;

import app.util3.CollectionUtils;
import app.util.ResourceUtil;

import java.util.List;

public class HistoryRecordView extends RelativeLayout implements View.OnClickListener {
    private static final CharSequence ELLIPSIS = "...";
    /**
     * Shared across every chip: text longer than 10 characters is cut to its first 10 followed by
     * "...", so a 12-character record shows as 13 characters, e.g. "abcdefghijkl" becomes
     * "abcdefghij...". Shorter or empty text passes through unchanged.
     */
    private static final InputFilter [] LENGTH_FILTERS = new InputFilter [] {
                                                                new InputFilter() {
                                                                    @Override
                                                                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                                                                        boolean valid = !TextUtils.isEmpty(source) && source.length() > 10;
                                                                        return valid ? source.subSequence(0, 10).toString() + ELLIPSIS : source;
                                                                    }
                                                                }
                                                            };
    
    private int recordItemHeight = ResourceUtil.getDimensionPixelSize(R.dimen.sa_hot_keyword_item_height);
    private int recordItemPadding = ResourceUtil.getDimensionPixelSize(R.dimen.sa_hot_keyword_item_margin_left_right);
    private FlowLayout flowLayout;
    private TextView titleView;
    private OnHistoryClickListener historyClickListener;

    public HistoryRecordView(Context context) {
        super(context);
        initView(context);
    }

    public HistoryRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HistoryRecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Builds one chip; the tag keeps the untruncated record, so clicks report the full text even
     * when the filter shortened what is shown.
     */
    private View createRecordView(String text) {
        TextView view = new TextView(getContext());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, recordItemHeight);
        view.setLayoutParams(params);
        view.setGravity(Gravity.CENTER);
        view.setPadding(recordItemPadding, view.getPaddingTop(), recordItemPadding, view.getPaddingBottom());
        view.setTextAppearance(getContext(), R.style.hot_keyword_text_highlight_black);
        view.setFilters(LENGTH_FILTERS);
        view.setSingleLine(true);
        view.setEllipsize(TextUtils.TruncateAt.END);
        view.setBackgroundResource(R.drawable.selector_search_common_type_key_word);
        view.setOnClickListener(this);
        view.setText(text);
        view.setTag(text);
        return view;
    }

    /**
     * Read only in createRecordView, so a new height affects chips built by later setRecords
     * calls, not existing ones.
     */
    public void setRecordItemHeight(int recordItemHeight) {
        this.recordItemHeight = recordItemHeight;
    }

    /**
     * Applied to left and right padding only; like the height, it takes effect on the next
     * setRecords.
     */
    public void setRecordItemHorizontalPadding(int padding) {
        this.recordItemPadding = padding;
    }

    /**
     * Inflates into this view, so the flow layout, title and clear button become its children;
     * setTitle and setRecords rely on these lookups having run in every constructor.
     */
    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_history_record, this);
        flowLayout = (FlowLayout) view.findViewById(R.id.history_record_flow);
        titleView = (TextView) view.findViewById(R.id.tv_history_title);
        view.findViewById(R.id.history_record_clear).setOnClickListener(this);
    }


    /**
     * With no listener set, all clicks are ignored. The clear button is recognised by id; any
     * other view with a String tag is a chip and reports that tag.
     */
    @Override
    public void onClick(View view) {
        if (historyClickListener == null) {
            return;
        }
        if (view.getId() == R.id.history_record_clear) {
            historyClickListener.onClearClick();
        } else if (view.getTag() instanceof String) {
            historyClickListener.onRecordClick((String) view.getTag());
        }
    }

    public void setOnHistoryClickListener(OnHistoryClickListener historyClickListener) {
        this.historyClickListener = historyClickListener;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setTitle(@StringRes int resId) {
        titleView.setText(resId);
    }

    /**
     * Always removes existing chips first, so each call replaces the list; a null or empty list
     * leaves the panel empty.
     */
    public void setRecords(List<String> records) {
        flowLayout.removeAllViews();
        if (CollectionUtils.isEmpty(records)) {
            return;
        }
        for (String text : records) {
            // Null or empty entries are skipped, so they never produce blank chips.
            if (TextUtils.isEmpty(text)) {
                continue;
            }
            View view = createRecordView(text);
            flowLayout.addView(view);
        }
    }

    public interface OnHistoryClickListener {
        void onClearClick();
        void onRecordClick(String text);
    }
}
