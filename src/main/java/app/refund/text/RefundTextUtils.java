/*
 * Turns a list of text segments into one styled SpannableStringBuilder. Each segment's value is
 * appended in order, and its flags become spans over exactly its characters for click, color,
 * size, bold, strike and underline. Three thin overloads fix the color and size switches before
 * delegating to buildSpannableFull. colorForType maps a segment's numeric type to a theme or
 * resource color.
 */
package app.refund.text;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

import com.netease.talnolor.neimodel.ComplexTextVO;
import com.qiyukf.unicorn.R;

import app.util3.ResourceUtil;
import theme.colors.ThemeColors;
import util.collection.CollectionUtils2;

import java.util.List;

public class RefundTextUtils {
    /**
     * Colors on, font sizes ignored.
     */
    public static SpannableStringBuilder buildSpannable(List<ComplexTextVO> voList, TextClickListener clickListener) {
        return buildSpannableColored(voList, true, clickListener);
    }

    public static SpannableStringBuilder buildSpannableColored(List<ComplexTextVO> voList, boolean enableColor, TextClickListener clickListener) {
        // Font sizes are always ignored on this path.
        return buildSpannableFull(voList, enableColor, clickListener, false);
    }

    public static SpannableStringBuilder buildSpannableFull(List<ComplexTextVO> voList, boolean enableColor, TextClickListener clickListener, boolean enableSize) {
        // A null or empty list yields null, not an empty builder.
        if (CollectionUtils2.isCollectionEmpty(voList)) {
            return null;
        }

        SpannableStringBuilder ssb = new SpannableStringBuilder();
        for (int i = 0; i < voList.size(); i++) {
            final ComplexTextVO item = voList.get(i);
            // Start offset of this segment; for example, after "Refund " (7 chars), "details"
            // spans 7 to 14.
            int length = ssb.length();
            final String text = item.value;
            // Segments with a null value add no text and no spans.
            if (text != null) {
                ssb.append(text);

                // A click span needs both a non-empty link and a listener; the click passes back
                // the link and the segment text.
                if (!TextUtils.isEmpty(item.schemeUrl) && clickListener != null) {
                    ssb.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            clickListener.onTextClick(item.schemeUrl, text);
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            // Turns off the default link underline, so an underline appears only
                            // through the underLine flag.
                            ds.setUnderlineText(false);
                        }
                    }, length, length + text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                // The segment's type picks the color through colorForType.
                if (enableColor) {
                    ssb.setSpan(new ForegroundColorSpan(colorForType(voList.get(i).type)), length, length + text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                // Font size is applied in dp and only for positive values; zero or a negative
                // value leaves the view's size.
                if (enableSize && voList.get(i).fontSize > 0) {
                    int size = voList.get(i).fontSize;
                    ssb.setSpan(new AbsoluteSizeSpan(size, true), length, length + text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                if (voList.get(i).bold) {
                    ssb.setSpan(new StyleSpan(Typeface.BOLD), length, length + text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                if (voList.get(i).crossLine) {
                    ssb.setSpan(new StrikethroughSpan(), length, length + text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                if (voList.get(i).underLine) {
                    ssb.setSpan(new UnderlineSpan(), length, length + text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        // May be empty if every segment had a null value.
        return ssb;
    }

    public static SpannableStringBuilder buildSpannableWithSize(List<ComplexTextVO> voList, TextClickListener listener, boolean enableSize) {
        // Like buildSpannableFull with color always on.
        return buildSpannableFull(voList, true, listener, enableSize);
    }

    /**
     * Types 0 to 14 each pick a fixed color; any other value falls back to the common text color,
     * the same as type 0.
     */
    public static int colorForType(int type) {
        switch (type) {
            case 0:
                return ThemeColors.TEXT_COMMON;
            case 1:
                return ThemeColors.STRONG_LINK;
            case 2:
                return ThemeColors.YX_RED;
            case 3:
                return ThemeColors.TEXT_DESC;
            case 4:
                return ThemeColors.WHITE;
            case 5:
                return ThemeColors.GRAY_99;
            case 6:
                return ResourceUtil.getColor3(R.color.yellow);
            case 7:
                return ResourceUtil.getColor3(com.netease.yanxuan.R.color.order_detail_combine_order_desc_dialog_text_current_order);
            case 8:
                return ResourceUtil.getColor3(R.color.yx_pro_bright_gold);
            case 9:
                return ResourceUtil.getColor3(R.color.yx_pro_gold);
            case 10:
                return ResourceUtil.getColor3(R.color.yx_pro_black);
            case 11:
                return ResourceUtil.getColor3(com.netease.yanxuan.R.color.yellow_cc9756);
            case 12:
                return ResourceUtil.getColor3(com.netease.yanxuan.R.color.blue_74a5e7);
            case 13:
                return ResourceUtil.getColor3(com.netease.yanxuan.R.color.yellow_db821c);
            case 14:
                return ResourceUtil.getColor3(com.netease.yanxuan.R.color.golden_pro_dialog_right);
        }
        return ThemeColors.TEXT_COMMON;
    }

    public interface TextClickListener {
        /**
         * Receives the segment's link and its displayed text.
         */
        void onTextClick(String schemeUrl, String showText);
    }
}
