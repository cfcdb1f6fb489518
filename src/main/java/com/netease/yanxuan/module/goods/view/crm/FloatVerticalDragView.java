/*
 * A floating red-envelope badge: it inflates its own layout, then callers fill in the value,
 * condition and countdown text and choose which close icon shows. closeIconSwitch is read inside
 * setCloseIconStatus, so setCloseIconSwitch must run first for the switch to take effect. pageType
 * is read only when a close icon is clicked, and is then passed to FloatIconManager.
 */
package com.netease.yanxuan.module.goods.view.crm;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.config.FloatIconDataVO;
import com.netease.yanxuan.module.goods.view.commidityinfo.view.CycleCountDownTextView;

import app.util3.ResourceUtil;
import floaticon.FloatIconManager;

/**
 * 红包悬浮图标
 */
public class FloatVerticalDragView extends FrameLayout implements View.OnClickListener {
    public ViewGroup redEnvelopRootView;
    public ImageView closeLeftIcon;
    public ImageView closeRightIcon;
    public TextView redEnvelopValueView;
    public TextView useConditionView;
    public TextView countdownView;
    public boolean closeIconSwitch;
    public int pageType;
    public CycleCountDownTextView cycleCountDownView;

    public FloatVerticalDragView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public FloatVerticalDragView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public FloatVerticalDragView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Called from every constructor. The layout is attached to this view, so the findViewById
     * lookups below resolve within it.
     */
    public final void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_goods_detail_float_view_layout, this, true);
        redEnvelopRootView = findViewById(R.id.red_envelop_rootview);
        countdownView = findViewById(R.id.countdown);
        redEnvelopValueView = findViewById(R.id.red_envelop_value);
        useConditionView = findViewById(R.id.use_condition);
        closeLeftIcon = findViewById(R.id.close_pic_left);
        closeRightIcon = findViewById(R.id.close_pic_right);
        closeLeftIcon.setOnClickListener(this);
        closeRightIcon.setOnClickListener(this);
        cycleCountDownView = findViewById(R.id.tv_cy_count_down);
    }

    /**
     * Hiding also stops the cycling timer and showing starts it, so visibility and timer state
     * change together.
     */
    public void setCountDownViewVisibility(boolean isShow) {
        if (!isShow) {
            cycleCountDownView.setVisibility(View.GONE);
            cycleCountDownView.stopTimer();
        } else {
            cycleCountDownView.setVisibility(VISIBLE);
            cycleCountDownView.startTimer();
        }

    }

    public void setCloseIconSwitch(boolean closeIconSwitch) {
        this.closeIconSwitch = closeIconSwitch;
    }

    /**
     * The condition text goes to the lower line and the price to the value line. With no
     * condition, the value gets a 10dp top margin instead of 4dp. The cast assumes the value view
     * sits inside a LinearLayout, and the argument must not be null.
     */
    public void setDescText(FloatIconDataVO floatIconDataVO) {
        String success = floatIconDataVO.condition;
        String fail = floatIconDataVO.price;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) redEnvelopValueView.getLayoutParams();
        layoutParams.topMargin = TextUtils.isEmpty(success) ? ResourceUtil.getDimensionPixelSize2(R.dimen.size_10dp) : ResourceUtil.getDimensionPixelSize2(R.dimen.size_4dp);
        redEnvelopValueView.setLayoutParams(layoutParams);
        setResizeText(redEnvelopValueView, fail);
        setResizeText(useConditionView, success);
    }

    public void setImageUrl(int successId, int defaultImageId) {

    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    /**
     * Null or empty input clears the countdown text.
     */
    public void setTimeText(String failValueText) {
        countdownView.setText(TextUtils.isEmpty(failValueText) ? "" : failValueText);
    }

    @Override
    public void onClick(View view) {
        // Both close icons share this listener, so either one hides the whole badge before the
        // manager call.
        redEnvelopRootView.setVisibility(View.GONE);
        FloatIconManager.getInstance().setPageVisible(pageType, true);
    }

    /**
     * With the switch off, both icons are hidden whatever the status is. Otherwise status 2 shows
     * only the right icon, 3 shows neither, and any other value shows only the left icon.
     */
    public void setCloseIconStatus(int preCloseStatus) {
        if (!closeIconSwitch) {
            closeLeftIcon.setVisibility(View.GONE);
            closeRightIcon.setVisibility(View.GONE);
            return;
        }
        switch (preCloseStatus) {
            case 2:
                closeLeftIcon.setVisibility(View.GONE);
                closeRightIcon.setVisibility(View.VISIBLE);
                break;
            case 3:
                closeLeftIcon.setVisibility(View.GONE);
                closeRightIcon.setVisibility(View.GONE);
                break;
            default:
                closeLeftIcon.setVisibility(View.VISIBLE);
                closeRightIcon.setVisibility(View.GONE);
                break;
        }
    }

    public void setResizeText(final TextView view, final String text) {
        if (TextUtils.isEmpty(text)) {
            // INVISIBLE rather than GONE keeps the line's space, so the layout does not shift.
            view.setVisibility(View.INVISIBLE);
            return;
        }
        view.setVisibility(View.VISIBLE);
        view.setText(text);
        // Posted so the view has been measured. A width of zero or less means no layout yet, and
        // no resizing happens.
        view.post(new Runnable() {
            @Override
            public void run() {
                int width = view.getMeasuredWidth();
                if (width <= 0) {
                    return;
                }
                Paint paint = view.getPaint();
                // Shrinks the text 2px at a time until it fits. For example, at 24px text
                // measuring 120 against width 100, the size becomes 22, then 20, and so on until
                // the measured text is no wider than 100. getPaint reflects each new size.
                while (paint.measureText(text) > width) {
                    int size = (int) view.getTextSize();
                    size -= 2;
                    view.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                }
            }
        });
    }

}
