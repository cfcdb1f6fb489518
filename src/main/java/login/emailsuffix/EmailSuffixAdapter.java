/*
 * Feeds a dropdown of suggested email addresses made from the typed text plus a fixed list of mail
 * suffixes. Android's filter mechanism calls SuffixFilter, which builds the suggestions in
 * performFiltering. publishResults swaps them into items and refreshes the list. getView builds
 * each row in code: a FrameLayout holding a top divider, a bottom divider and a clickable text
 * view. The holder is cached in the view's tag so recycled rows only get new text and divider
 * visibility.
 */
package login.emailsuffix;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.netease.yanxuan.R;

import app.util3.ResourceUtil;

import theme.colors.ThemeColors;

import java.util.ArrayList;
import java.util.List;

/**
 * 邮箱下拉联想适配器。
 */

public class EmailSuffixAdapter extends BaseAdapter implements Filterable {

    // mail provide list
    public static String[] suffixes = {"@163.com", "@126.com", "@yeah.net", "@vip.163.com", "@vip.126.com", "@188.com", "@vip.188.com", "@qq.com", "@gmail.com", "@sina.com"};

    /**
     * Returns the shared static array itself, so a change to it alters the suggestions for every
     * adapter.
     */
    public static String[] getSuffixes() {
        return suffixes;
    }

    /**
     * Created on first getFilter call and reused after that.
     */
    public SuffixFilter filter;
    /**
     * Null until the first filter result is published, and null again after empty input.
     */
    public List<String> items;

    public Context context;
    public View.OnClickListener itemClickListener;
    public String account;

    public EmailSuffixAdapter(Context context, String account, View.OnClickListener onClickListener) {
        this.context = context;
        this.account = account;
        itemClickListener = onClickListener;
    }

    public void setAccount(String account) {
        // A null account or the same value is ignored, so the list refreshes only on a real
        // change.
        if (account != null && !account.equals(this.account)) {
            this.account = account;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        // Reports zero rows while items is null.
        return items != null ? items.size() : 0;
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new SuffixFilter();
        }
        return filter;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Rows are built once and then recycled; the else branch reuses the cached holder.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = new FrameLayout(context);
            // This size serves both as the divider side margins and as the text padding, so the
            // dividers line up with the text.
            int padding = ResourceUtil.getDimensionPixelSize2(R.dimen.size_23dp);
            // 文本的分割线的上半部分
            TextView topDivider = new TextView(context);
            // View.setBackground exists only from API 16, so on older devices the dividers get no
            // color.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                topDivider.setBackground(new ColorDrawable(ThemeColors.GRAY_D9));
            }
            // Each divider is one pixel high, pinned to the top or bottom edge of the row.
            FrameLayout.LayoutParams llp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResourceUtil.getDimensionPixelSize2(com.qiyukf.unicorn.R.dimen.one_px));
            llp.gravity = Gravity.TOP;
            llp.setMargins(padding, 0, padding, 0);
            ((FrameLayout) convertView).addView(topDivider, llp);

            // 文本的分割线下半部分
            TextView bottomDivider = new TextView(context);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                bottomDivider.setBackground(new ColorDrawable(ThemeColors.GRAY_D9));
            }
            llp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResourceUtil.getDimensionPixelSize2(com.qiyukf.unicorn.R.dimen.one_px));
            llp.setMargins(padding, 0, padding, 0);
            llp.gravity = Gravity.BOTTOM;
            ((FrameLayout) convertView).addView(bottomDivider, llp);
            // Only the bottom divider is kept in the holder; the top divider stays visible on
            // every row.
            holder.divider = bottomDivider;

            // 邮箱后缀列表
            llp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResourceUtil.getDimensionPixelSize2(R.dimen.login_account_dropdown_single_height));
            TextView textView = new TextView(context);
            textView.setText(items.get(position));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimensionPixelSize2(com.qiyukf.unicorn.R.dimen.yx_text_size_xm));
            textView.setTextColor(ResourceUtil.getColor3(com.qiyukf.unicorn.R.color.gray_33));
            textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            textView.setBackgroundDrawable(ResourceUtil.getDrawable2(R.drawable.selector_list_item_transparent_press_bg));
            textView.setPadding(padding, 0, padding, 0);
            ((FrameLayout) convertView).addView(textView, llp);
            convertView.setTag(holder);
            holder.text = textView;
            // The same listener is shared by all rows; it receives the clicked TextView, whose
            // text is the suggested address.
            if (itemClickListener != null) {
                textView.setOnClickListener(itemClickListener);
            }
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Only the last row shows its bottom divider. With 3 items, rows 0 and 1 hide it and row 2
        // shows it.
        holder.divider.setVisibility(position + 1 < getCount() ? View.GONE : View.VISIBLE);
        holder.text.setText(items.get(position));
        return convertView;
    }

    public class SuffixFilter extends Filter {

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            String act = String.valueOf(constraint);
            String sub = "";
            List<String> resultList = new ArrayList<>();
            // Empty input leaves values null and count 0, which clears items in publishResults.
            if (act.length() > 0) {
                // Everything from the first '@' becomes the typed suffix; with no '@', every
                // suffix is appended.
                int index = act.indexOf("@");
                if (-1 == index) {
                    sub = "";
                } else {
                    sub = act.substring(index);
                }
                for (String ss : getSuffixes()) {
                    if (sub.length() <= ss.length() && (sub.equals("") || (ss.substring(0, sub.length()).equals(sub)))) {
                        resultList.add(act + ss.substring(sub.length()));
                    }
                }

                results.values = resultList;
                results.count = resultList.size();
            }
            return results;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            items = (List<String>) results.values;
            // A non-empty result redraws the list, while an empty one invalidates it so the
            // dropdown drops its rows.
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }

    public class ViewHolder {
        public TextView text;
        public TextView divider;
    }
}
