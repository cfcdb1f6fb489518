/*
 * Shows a red envelope description that collapses to two lines with a hand-built ellipsis and a
 * rotating arrow. setDescText stores the model and full text, picks 2 or 50 max lines from the
 * model's shrink flag, and posts truncateDesc so it runs once the TextView has a layout. A tap on
 * the text or arrow flips that flag, resets the text and rotates the arrow. The flag lives on
 * RedEnvelopeItemModel, so onClick, animateArrow and setDescText all read the same value.
 */
package com.netease.yanxuan.module.userpage.redenvelope.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.yanxuan.R;
import com.netease.talnolor.common.talnolor.util.log.FeedbackLog;
import com.netease.yanxuan.module.userpage.redenvelope.model.RedEnvelopeItemModel;

import app.util.ResourceUtil;

/**
 * 检测红包说明文案，截取后才显示
 */
public class RedEnvelopeTextUtilLayout extends FrameLayout implements View.OnClickListener {
    public TextView descText;
    public ImageView descArrow;
    /**
     * Untruncated text, reapplied on every toggle because truncateDesc replaces the TextView's
     * text with a cut copy.
     */
    public String fullDesc;
    public String shortDesc;
    /**
     * Space kept free at the right of the last expanded line; see addTrailingNewline.
     */
    public static final int ellipsisMargin = ResourceUtil.getDimensionPixelSize2(R.dimen.size_17dp);
    /**
     * Measures prefixes in truncateDesc, so the cut point is only right while its 11dp size
     * matches the text shown.
     */
    public Paint measurePaint = new Paint();
    public RedEnvelopeItemModel itemModel;

    public RedEnvelopeTextUtilLayout(@NonNull Context context) {
        this(context, null);
    }

    public RedEnvelopeTextUtilLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RedEnvelopeTextUtilLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        View.inflate(context, R.layout.view_red_envelope_desc_footer, this);
        measurePaint.setAntiAlias(true);
        measurePaint.setTextSize(ResourceUtil.getDimensionPixelSize2(R.dimen.size_11dp));
        descText = findViewById(R.id.re_desc);
        descArrow = findViewById(R.id.desc_arrow);

    }


    public final void truncateDesc() {
        Layout layout = descText.getLayout();
        // No layout yet means the text has not been laid out, so nothing changes.
        if (layout == null) {
            return;
        }

        int lineCount = layout.getLineCount();
        // A single line fits, so there is nothing to expand and the arrow is hidden; layouts of
        // three or more lines are left untouched.
        if (lineCount == 1) {
            descArrow.setVisibility(GONE);
            return;
        } else if (lineCount == 2) {
            String completeString = layout.getText().toString();
            int ellipsisCount = layout.getEllipsisCount(lineCount - 1);
            // The TextView cut the second line, so the text overflows two lines.
            if (ellipsisCount > 0) {
                descArrow.setVisibility(VISIBLE);
            } else {
                descArrow.setVisibility(GONE);
                return;
            }
            int avaiWidth = 0;
            for (int i = 0; i < 2; i++) {//测量第一行+开始到省略号前剩余的没有超过行宽度的文本
                avaiWidth += (int) layout.getLineWidth(i);
            }
            int index = 0;
            // Finds the shortest prefix as wide as both lines together. With line widths 200 + 150
            // = 350, if the 23-character prefix is the first to measure 350 or more, index 23
            // becomes 21, giving 21 characters plus "…".
            for (int i = 1; i < completeString.length(); i++) {
                String s = completeString.substring(0, i);
                int width = (int) measurePaint.measureText(s);
                if (width >= avaiWidth) {
                    index = i;
                    break;
                }
            }
            index = index - 2;
            // Index stays 0 when no prefix reaches the width and so becomes −2; the text is then
            // left uncut and the case is logged.
            if (index <= 0) {
                shortDesc = fullDesc;
                FeedbackLog.reportCrash("红包说明文案截取显示出现问题RedEnvelopeTextUtilLayout");
                return;
            }
            String tmpString = completeString.substring(0, index);
            tmpString = tmpString + "…";
            shortDesc = tmpString;
            descText.setText(tmpString);
        }
    }

    public void setDescText(String desc, RedEnvelopeItemModel redEnvelopeItemModel) {
        this.itemModel = redEnvelopeItemModel;
        this.fullDesc = desc;
        // Expanded shows up to 50 lines, collapsed 2.
        if (!redEnvelopeItemModel.isDescShrink()) {
            descText.setMaxLines(50);
        } else {
            descText.setMaxLines(2);
        }
        descText.setOnClickListener(this);
        descArrow.setOnClickListener(this);
        //刷新的时候
        if (redEnvelopeItemModel.getRedEnvelopeVO().isRefershFlag) {
            // Only items from a reset load carry the flag; the arrow snaps to match the current
            // shrink state.
            animateArrow();
        }
        descText.setText(desc);
        // Deferred with post so that getLayout reflects the new text and line limit.
        descText.post(new Runnable() {
            @Override
            public void run() {
                truncateDesc();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // A hidden arrow means the text fits, so taps do nothing.
        if (descArrow.getVisibility() == GONE) {
            return;
        }
        // Flipped on the model before branching, so every check below reads the new state.
        itemModel.setDescShrink(!itemModel.isDescShrink());
        if (!itemModel.isDescShrink()) {
            descText.setMaxLines(50);
            // Expanding restores the full text, then checks after layout whether the last line
            // runs into the right margin.
            descText.setText(fullDesc);
            descText.post(new Runnable() {
                @Override
                public void run() {
                    addTrailingNewline(descText);
                }
            });
        } else {
            // Collapsing shows the full text again and lets truncateDesc rebuild shortDesc.
            descText.setMaxLines(2);
            descText.setText(fullDesc);
            descText.post(new Runnable() {
                @Override
                public void run() {
                    truncateDesc();
                }
            });
        }
        // 箭头动画
        float startRotation;
        float endRotation;
        // Expanding rotates 0→180 and collapsing 180→360 over 200 ms; 360 looks the same as 0.
        if (!itemModel.isDescShrink()) {
            startRotation = 0.0f;
            endRotation = 180.f;
        } else {
            startRotation = 180.f;
            endRotation = 360.f;
        }
        ObjectAnimator.ofFloat(descArrow, "rotation", startRotation, endRotation).setDuration(200).start();
    }

    public final void addTrailingNewline(TextView descText) {
        int viewWidth = descText.getMeasuredWidth();
        StaticLayout staticLayout = (StaticLayout) descText.getLayout();
        int lineCount = staticLayout.getLineCount();
        // Right edge of the last line. With a width of 300 px and a margin of 50 px, a line ending
        // at 260 gets a newline appended and one ending at 240 does not.
        int right = (int) staticLayout.getLineRight(lineCount - 1);
        if (right >= (viewWidth - ellipsisMargin)) {
            descText.setText(fullDesc + "\n");
        }
    }

    public final void animateArrow() {
        float startRotation;
        float endRotation;
        if (!itemModel.isDescShrink()) {
            startRotation = 0.0f;
            endRotation = 180.f;
        } else {
            startRotation = 180.f;
            endRotation = 360.f;
        }
        // A one-millisecond duration snaps the arrow to 180 when expanded, or to 360 (which looks
        // like 0) when collapsed, with no visible motion.
        ObjectAnimator.ofFloat(descArrow, "rotation", startRotation, endRotation).setDuration(1).start();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
