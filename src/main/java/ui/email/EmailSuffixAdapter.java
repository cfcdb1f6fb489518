/*
 * Feeds email address completions to a dropdown. The filter takes the typed text, looks at the
 * tail from its first "@", and offers one completion for each known domain that starts with that
 * tail. performFiltering builds the list on a worker thread under the Filter contract,
 * publishResults swaps it into suggestions and notifies, and getView renders each entry as a text
 * row with one-pixel dividers. suggestions is the state the filter and the views share.
 */
package ui.email;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qiyukf.unicorn.R;

import color.ColorResources;
import app.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 邮箱提示联想
 */
public class EmailSuffixAdapter extends BaseAdapter implements Filterable {
    /**
     * Each entry starts with "@", and completions keep this order.
     */
    public static String[] DOMAIN_SUFFIXES = new String[]{"@163.com", "@126.com", "@yeah.net", "@vip.163.com",
            "@vip.126.com", "@188.com", "@qq.com", "@gmail.com", "@sina.com"};

    public final Object lock = new Object();

    public Context context;
    public String inputText;
    public List<String> suggestions;
    public SuffixFilter suffixFilter;
    public View.OnClickListener itemClickListener;

    public EmailSuffixAdapter(Context context, String inputText, View.OnClickListener itemClickListener) {
        this.context = context;
        this.inputText = inputText;
        this.itemClickListener = itemClickListener;
    }

    /**
     * Ignores null or unchanged text; a new value only triggers a redraw, since suggestions
     * changes only through the filter.
     */
    public void setInputText(String inputText) {
        if (inputText != null && !inputText.equals(this.inputText)) {
            this.inputText = inputText;
            notifyDataSetChanged();
        }
    }

    @Override
    public Filter getFilter() {
        // Created lazily and then reused, so every getFilter call returns the same filter.
        if (suffixFilter == null) {
            suffixFilter = new SuffixFilter();
        }
        return suffixFilter;
    }

    @Override
    public int getCount() {
        // Stays zero until a non-empty result is published, since suggestions starts null.
        return suggestions != null ? suggestions.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return suggestions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder holder;
        // A row is built only when no recycled view is offered; recycled rows keep their listener
        // and are refreshed below.
        if (convertView == null) {
            holder = new ViewHolder();
            FrameLayout frameLayout = new FrameLayout(context);
            view = frameLayout;

            // The same inset serves both dividers' margins and the text padding, so they line up.
            int rightLeftPadding = ResourceUtil.getDimensionPixelSize2(R.dimen.size_23dp);
            TextView top = new TextView(context);
            top.setBackground(new ColorDrawable(ColorResources.gray_d9));
            FrameLayout.LayoutParams topParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResourceUtil.getDimensionPixelSize2(R.dimen.one_px));
            topParams.gravity = Gravity.TOP;
            topParams.setMargins(rightLeftPadding, 0, rightLeftPadding, 0);
            frameLayout.addView(top, topParams);

            TextView bottom = new TextView(context);
            bottom.setBackground(new ColorDrawable(ColorResources.gray_d9));
            FrameLayout.LayoutParams bottomParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResourceUtil.getDimensionPixelSize2(R.dimen.one_px));
            bottomParams.gravity = Gravity.BOTTOM;
            bottomParams.setMargins(rightLeftPadding, 0, rightLeftPadding, 0);
            frameLayout.addView(bottom, bottomParams);
            holder.divider = bottom;

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResourceUtil.getDimensionPixelSize2(com.netease.yanxuan.R.dimen.login_account_dropdown_single_height));
            TextView textView = new TextView(context);
            textView.setText(suggestions.get(position));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimensionPixelSize2(R.dimen.yx_text_size_xm));
            textView.setTextColor(ResourceUtil.getColor2(com.netease.yanxuan.R.color.gray_33));
            textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            textView.setBackgroundDrawable(ResourceUtil.getDrawable2(com.netease.yanxuan.R.drawable.selector_list_item_transparent_press_bg));
            textView.setPadding(rightLeftPadding, 0, rightLeftPadding, 0);
            frameLayout.addView(textView, params);
            holder.text = textView;

            holder.layout = frameLayout;
            frameLayout.setTag(holder);

            // One listener is shared by all rows and receives the clicked TextView, whose text is
            // the chosen address.
            if (itemClickListener != null) {
                textView.setOnClickListener(itemClickListener);
            }
        } else {
            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        }
        // Only the last row shows its bottom divider; with 3 suggestions, position 2 gives 3 < 3,
        // which is false, so VISIBLE, while positions 0 and 1 hide it.
        holder.divider.setVisibility((position + 1) < getCount() ? View.GONE : View.VISIBLE);
        holder.text.setText(suggestions.get(position));
        return view;
    }

    public class ViewHolder {
        public TextView divider;
        public TextView text;
        public ViewGroup layout;
    }

    public class SuffixFilter extends Filter {
        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();
            // String.valueOf turns a null constraint into the text "null", which is then completed
            // like any other input.
            String s = String.valueOf(constraint);
            ArrayList<String> array = new ArrayList<>();
            // Empty input leaves values null and count 0, so publishResults sets suggestions to
            // null and invalidates the list.
            if (s.length() > 0) {
                String input = s;
                String originSuffix = "";
                //得到第一个@的索引
                int atIndex = input.indexOf("@");
                // Only the first "@" counts: for "a@b@c" the tail "@b@c" matches no domain, so
                // nothing is offered.
                String lastSuffix = null;
                if (-1 == atIndex) {
                    lastSuffix = "";
                } else {
                    // The tail includes the "@" itself, so it can be compared with the start of
                    // each domain.
                    lastSuffix = input.substring(atIndex);
                }
                String wholeSuffix = null;
                for (String suffix : getDomainSuffixes()) {
                    originSuffix = suffix;
                    // Tails longer than a domain are skipped, because the substring below would
                    // throw for them.
                    if (lastSuffix.length() <= originSuffix.length()) {
                        if (lastSuffix.equals("") || (originSuffix.substring(0, lastSuffix.length()).equals(lastSuffix))) {
                            wholeSuffix = input + originSuffix.substring(lastSuffix.length());
                            array.add(wholeSuffix);
                        }
                    }
                }
                filterResults.values = array;
                filterResults.count = array.size();
            }
            return filterResults;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // Replaces the list reference instead of changing the old list.
            suggestions = (List<String>) results.values;
            // An empty result invalidates the list so the dropdown drops its stale rows; any match
            // triggers a normal refresh.
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }

    }

    public static String[] getDomainSuffixes() {
        return DOMAIN_SUFFIXES;
    }

}
