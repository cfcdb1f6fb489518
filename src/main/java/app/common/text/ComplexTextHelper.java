/*
 * Turns a list of ComplexTextVO segments into styled text. buildSpannable appends each segment's
 * value in list order and styles exactly that stretch: a click span when both a scheme and a
 * listener exist, a color from the segment's color string or else its numeric type, a size in dip,
 * bold, strikethrough and underline. fillLayout instead fills a LinearLayout with one single-line
 * TextView per segment and opens the segment's scheme on click. The build* wrappers only choose
 * which flags and listener to pass on.
 */
package app.common.text;

import android.graphics.Paint;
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
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Size;

import com.netease.talnolor.neimodel.ComplexTextVO;
import com.qiyukf.unicorn.R;

import router.SchemeRouter;
import app.util.ResourceUtil;
import app.util3.CollectionUtils;
import color.ColorResources;

import java.util.List;

public class ComplexTextHelper {

    @Nullable
    public static SpannableStringBuilder buildSpannable(@Nullable List<ComplexTextVO> itemList,
                                                        boolean applyColor,
                                                        @Nullable OnTextClickListener listener,
                                                        boolean applyTextSize) {
        // A null or empty list gives null rather than an empty builder, so callers must handle
        // null; a list holding only null entries gives an empty builder.
        if (CollectionUtils.isEmpty(itemList)) {
            return null;
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        for (int i = 0; i < itemList.size(); i++) {
            final ComplexTextVO item = itemList.get(i);
            if (null == item) {
                continue;
            }
            // The start is taken before appending, so each span covers just this segment: after
            // "Total " (6 chars), a next value "99" is styled over 6 to 8.
            final int start = spannableStringBuilder.length();
            final String value = item.value;
            if (null == value) {
                continue;
            }
            spannableStringBuilder.append(value);
            // The span only hands the scheme and the segment's text to the listener; what happens
            // next is up to the caller.
            if (!TextUtils.isEmpty(item.schemeUrl) && null != listener) {
                spannableStringBuilder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        listener.onTextClick(item.schemeUrl, value);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        // The base class sets the link color and an underline; the underline is
                        // turned off again here, so a segment is underlined only through its own
                        // underLine flag.
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                    }
                }, start, start + value.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (applyColor) {
                // A non-empty color string takes precedence over the type; a string that cannot be
                // parsed falls back to textCommon inside parseColor.
                if (!TextUtils.isEmpty(itemList.get(i).color)) {
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(parseColor(itemList.get(i).color)), start, start + value.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(colorForType(itemList.get(i).type)), start, start + value.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            // Sizes of zero or below are ignored; the true flag makes the size count in dip, not
            // pixels.
            if (applyTextSize && itemList.get(i).fontSize > 0) {
                int size = itemList.get(i).fontSize;
                spannableStringBuilder.setSpan(new AbsoluteSizeSpan(size, true), start, start + value.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (itemList.get(i).bold) {
                spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, start + value.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (itemList.get(i).crossLine) {
                spannableStringBuilder.setSpan(new StrikethroughSpan(), start, start + value.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (itemList.get(i).underLine) {
                spannableStringBuilder.setSpan(new UnderlineSpan(), start, start + value.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

        }
        return spannableStringBuilder;
    }


    @ColorInt
    public static int colorForType(int type) {
        int color;
        switch (type) {
            case 0:
                color = ColorResources.textCommon;
                break;
            case 1:
                color = ColorResources.textStrongLink;
                break;
            case 2:
                color = ColorResources.yxRed;
                break;
            case 3:
                color = ColorResources.textDesc;
                break;
            case 4:
                color = ColorResources.white;
                break;
            case 5:
                color = ColorResources.gray99Secondary;
                break;
            case 6:
                color = ResourceUtil.getColor2(R.color.yellow);
                break;
            case 7:
                color = ResourceUtil.getColor2(com.netease.yanxuan.R.color.order_detail_combine_order_desc_dialog_text_current_order);
                break;
            case 8:
                color = ResourceUtil.getColor2(com.netease.yanxuan.R.color.yx_pro_bright_gold);
                break;
            case 9:
                color = ResourceUtil.getColor2(com.netease.yanxuan.R.color.yx_pro_gold);
                break;
            case 10:
                color = ResourceUtil.getColor2(com.netease.yanxuan.R.color.yx_pro_black);
                break;
            case 11:
                color = ResourceUtil.getColor2(com.netease.yanxuan.R.color.yellow_cc9756);
                break;
            case 12:
                color = ResourceUtil.getColor2(com.netease.yanxuan.R.color.blue_74a5e7);
                break;
            case 13:
                color = ResourceUtil.getColor2(com.netease.yanxuan.R.color.yellow_db821c);
                break;
            case 14:
                color = ResourceUtil.getColor2(com.netease.yanxuan.R.color.golden_pro_dialog_right);
                break;
            case 15:
                color = ResourceUtil.getColor2(com.netease.yanxuan.R.color.golden_policy);
                break;
            case 16:
                color = ResourceUtil.getColor2(com.netease.yanxuan.R.color.yx_brown);
                break;
            case 17:
                color = ResourceUtil.getColor2(com.netease.yanxuan.R.color.yellow_d67025);
                break;
            default:
                color = ColorResources.textCommon;
                break;
        }
        return color;
    }


    @ColorInt
    public static int parseColor(@Size(min = 1) final String colorString) {
        try {
            long color;
            if (colorString.charAt(0) == '#') {
                // Use a long to avoid rollovers on #ffXXXXXX
                color = Long.parseLong(colorString.substring(1), 16);
            } else {
                color = Long.parseLong(colorString, 16);
            }
            if (colorString.length() == 7 || colorString.length() == 6) {
                // #FFRRGGBB
                color |= 0x00000000ff000000;
            } else if (colorString.length() != 9 && colorString.length() != 8) {
                throw new IllegalArgumentException("Unknown color");
            }
            // Keeps the low 32 bits. Eight-digit values keep the alpha given in the digits, so
            // "#80FF0000" gives 0x80FF0000.
            return (int) color;
        } catch (Exception e) {
            return ColorResources.textCommon;
        }
    }

    /**
     * Removes the existing children first, so calling it again replaces the row; a null group or
     * an empty list returns early and leaves the old children in place.
     */
    public static void fillLayout(LinearLayout viewGroup, List<ComplexTextVO> itemList) {
        if (CollectionUtils.isEmpty(itemList) || null == viewGroup) {
            return;
        }
        viewGroup.removeAllViews();
        for (int i = 0; i < itemList.size(); i++) {
            final ComplexTextVO item = itemList.get(i);
            // Segments that are null or have no value add no view, so child indexes can differ
            // from list indexes.
            if (null == item || null == item.value) {
                continue;
            }
            TextView textView = new TextView(viewGroup.getContext());
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            linearParams.gravity = Gravity.CENTER_VERTICAL;
            textView.setLayoutParams(linearParams);
            textView.setGravity(Gravity.CENTER);
            textView.setSingleLine(true);
            textView.setIncludeFontPadding(false);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setText(item.value);
            if (!TextUtils.isEmpty(item.schemeUrl)) {
                // Only segments with a non-empty scheme get a click listener; the others do not
                // react to taps.
                textView.setOnClickListener(v -> openScheme(viewGroup, item, v));
            }
            // Unlike buildSpannable, color comes only from the type, and the segment's color
            // string is not read; the font size is applied in sp whatever its value.
            textView.setTextColor(colorForType(item.type));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.fontSize);
            if (item.bold) {
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
            if (itemList.get(i).crossLine) {
                // Flags are OR'd onto the current paint flags, so strikethrough and underline can
                // both apply to one view.
                textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
            if (itemList.get(i).underLine) {
                textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
            }
            viewGroup.addView(textView);

        }
    }

    public static void openScheme(LinearLayout viewGroup, ComplexTextVO item, View v) {
        // Passes the segment's scheme to SchemeRouter together with the group's context.
        SchemeRouter.route(viewGroup.getContext(), item.schemeUrl);
    }


    /**
     * Receives the segment's scheme and its displayed text when a clickable span is tapped.
     */
    public interface OnTextClickListener {
        /**
         * 文本点击处理
         *
         * @param scheme 文本中的scheme
         */
        void onTextClick(String scheme, String valueText);
    }

    @Nullable
    public static SpannableStringBuilder buildText(List<ComplexTextVO> voList) {
        // Colors and font sizes on, with no click handling.
        return buildSpannable(voList, true, null, true);
    }

    @Nullable
    public static SpannableStringBuilder buildTextWithClick(List<ComplexTextVO> voList, OnTextClickListener listener) {
        // Colors and clicks, but font sizes are never applied on this path.
        return buildClickableText(voList, true, listener);
    }

    @Nullable
    public static SpannableStringBuilder buildTextWithListener(List<ComplexTextVO> voList, OnTextClickListener listener, boolean applyFontSize) {
        return buildSpannable(voList, true, listener, applyFontSize);
    }

    @Nullable
    public static SpannableStringBuilder buildTextWithColor(List<ComplexTextVO> voList, boolean applyFontSize) {
        return buildSpannable(voList, true, null, applyFontSize);
    }

    @Nullable
    public static SpannableStringBuilder buildClickableText(List<ComplexTextVO> itemList, boolean applyColor, OnTextClickListener listener) {
        // Always passes false for font size, so segment sizes are ignored.
        return buildSpannable(itemList, applyColor, listener, false);
    }

}
