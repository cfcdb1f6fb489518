/*
 * Fills the merge-order bar from a MergeGoodBarVO. When promTip has text, the bar is shown and the
 * subtotal is formatted into a string resource. The tip is then shown with the ranges in
 * highlightRangeList made bold. With an empty promTip nothing is changed, so the views keep their
 * earlier visibility and text.
 */
package app.ui.widget;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.netease.yanxuan.R;
import com.netease.yanxuan.httptask.shoppingcart.MergeGoodBarVO;

import app.util3.ResourceUtil;
import app.text2.StringUtils2;
import util.collection.CollectionUtils2;

/**
 * 套装凑单
 */
public class MergeGoodBarBinder {

    public static void bindMergeGoodBar(MergeGoodBarVO item, View layoutBar, TextView tvSubTotal, TextView tvMergeTip) {
        if (!TextUtils.isEmpty(item.promTip)) {
            layoutBar.setVisibility(View.VISIBLE);
            tvSubTotal.setText(StringUtils2.format3(ResourceUtil.getString3(R.string.merge_good_total_sum), item.subtotalPrice));
            //高亮提示语
            if (CollectionUtils2.isCollectionEmpty(item.highlightRangeList)) {
                //没有高亮位置信息
                tvMergeTip.setText(item.promTip);
            } else {
                // Ranges are walked in list order, with index marking the end of the last bold
                // part. They must be ascending and non-overlapping, or substring(index,
                // startIndex) throws. Example: tip "Buy 2 get 1" with one range of start 4 and
                // length 1 gives plain "Buy ", bold "2", then plain " get 1".
                int len = item.highlightRangeList.size();
                int index = 0;
                boolean outOfLen = false;
                SpannableStringBuilder spannableString = new SpannableStringBuilder();
                // returnString is the same builder, so it holds every part appended in the loop.
                CharSequence returnString = spannableString;
                for (int i = 0; i < len; i++) {
                    String originStr = item.promTip;
                    int startIndex = item.highlightRangeList.get(i).start;
                    int preLength = item.highlightRangeList.get(i).length;
                    //需要高亮部分之前字符串（高亮部分前无字符串下面不拼接）
                    String beforeStr = originStr.substring(index, startIndex);
                    spannableString.append(beforeStr);
                    index = startIndex + preLength;
                    // A range that reaches past the tip's end stops the loop, and the plain tip is
                    // shown instead of a partly built one.
                    if (index > originStr.length()) {
                        outOfLen = true;
                        break;
                    }
                    SpannableString style = new SpannableString(originStr.substring(startIndex, index));
                    style.setSpan(new StyleSpan(Typeface.BOLD), 0, style.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.append(style);
                    // Text after the last range is appended only on the final pass. index is
                    // already known not to exceed the length here.
                    if (i == len - 1 && index <= originStr.length()) {
                        String lastStr = originStr.substring(index);
                        spannableString.append(lastStr);
                    }
                }
                tvMergeTip.setText(outOfLen ? item.promTip : returnString);
            }
        }
    }
}
