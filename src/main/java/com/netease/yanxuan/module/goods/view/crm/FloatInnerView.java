/*
 * Floating promotion card that inflates its own layout and shows a goods or coupon offer: a
 * background image, an optional goods image, price and condition text shrunk until it fits, an
 * optional cycling countdown, and a close icon on the left or right. The caller sets pageType, the
 * close listener and the close-icon switch before showing the card. setCloseIconStatus reads the
 * switch, so the switch must be set before that call. Tapping either close icon hides the inner
 * root, notifies the listener and re-enables the FloatIconManager entry for pageType.
 */
package com.netease.yanxuan.module.goods.view.crm;

import android.content.Context;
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

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.config.FloatIconDataVO;
import com.netease.talnolor.httptask.config.FloatIconVO;
import com.netease.yanxuan.module.goods.view.commidityinfo.view.CycleCountDownTextView;

import app.floaticon.FloatIconManager;
import ui.image.ImageLoadHelper;
import app.util.ResourceUtil;

public class FloatInnerView extends FrameLayout implements View.OnClickListener {

    public ViewGroup rootView;
    public CycleCountDownTextView countDownView;
    public TextView countdownText;
    public TextView titleValueText;
    public TextView useConditionText;
    public SimpleDraweeView bgImage;
    public SimpleDraweeView goodsImage;
    /**
     * Passed to FloatIconManager.setPageEnabled when the card is closed, so it must be set before
     * any close tap.
     */
    public int pageType;
    public OnCloseViewClickListener closeListener;
    public ImageView closeLeftIcon;
    public ImageView closeRightIcon;
    /**
     * Defaults to false, so until setCloseIconSwitch(true) is called, setCloseIconStatus hides
     * both close icons.
     */
    public boolean closeIconSwitch;

    public FloatInnerView(@NonNull Context context) {
        super(context);
        initView();
    }

    public FloatInnerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FloatInnerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Every constructor calls this. Inflating with attachToRoot true makes the layout a child of
     * this FrameLayout. Both close icons share this view as their click listener.
     */
    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_float_draggable_view_layout, this, true);
        rootView = findViewById(R.id.root_view);
        countdownText = findViewById(R.id.countdown);
        titleValueText = findViewById(R.id.title_value);
        useConditionText = findViewById(R.id.use_condition);
        closeLeftIcon = findViewById(R.id.close_pic_left);
        closeRightIcon = findViewById(R.id.close_pic_right);
        closeLeftIcon.setOnClickListener(this);
        closeRightIcon.setOnClickListener(this);
        countDownView = findViewById(R.id.tv_cy_count_down);
        bgImage = findViewById(R.id.img_bg);
        goodsImage = findViewById(R.id.img_goods);
    }

    @Override
    public void onClick(View v) {
        rootView.setVisibility(GONE);
        closeListener.onClick();
        FloatIconManager.getInstance().setPageEnabled(pageType, true);
    }


    /**
     * Applies only when closeIconSwitch is on: 2 shows the right icon only, 3 hides both, and any
     * other value, such as 0 or 1, shows the left icon only.
     */
    public void setCloseIconStatus(int iconStatus) {
        if (!closeIconSwitch) {
            closeLeftIcon.setVisibility(GONE);
            closeRightIcon.setVisibility(GONE);
            return;
        }
        if (iconStatus == 2) {
            closeLeftIcon.setVisibility(GONE);
            closeRightIcon.setVisibility(VISIBLE);
        } else if (iconStatus == 3) {
            closeLeftIcon.setVisibility(GONE);
            closeRightIcon.setVisibility(GONE);
        } else {
            closeLeftIcon.setVisibility(VISIBLE);
            closeRightIcon.setVisibility(GONE);
        }
    }

    /**
     * The countdown timer follows the visibility: hiding also stops the timer, and showing
     * restarts it.
     */
    public void setCountDownViewVisibility(boolean visibility) {
        if (!visibility) {
            countDownView.setVisibility(GONE);
            countDownView.stopTimer();
            return;
        }
        countDownView.setVisibility(VISIBLE);
        countDownView.startTimer();
    }

    public void setTimeText(String time) {
        // Null and empty input both clear the text.
        countdownText.setText(TextUtils.isEmpty(time) ? "" : time);
    }

    /**
     * A null VO leaves the card untouched. The goods type gets an 88dp background and a visible
     * goods image; other types get 65dp and hide it. Image loading runs only when data is
     * non-null, with the background height as the crop height.
     */
    public void setDescText(FloatIconVO floatIconVO) {
        if (floatIconVO != null) {
            goodsImage.setVisibility(FloatIconVO.TYPE_GOODS == floatIconVO.type ? VISIBLE : GONE);
            ViewGroup.LayoutParams bgLayoutParams = bgImage.getLayoutParams();
            bgLayoutParams.height = ResourceUtil.getDimensionPixelSize(FloatIconVO.TYPE_GOODS == floatIconVO.type ? R.dimen.size_88dp : R.dimen.size_65dp);
            bgImage.setLayoutParams(bgLayoutParams);
            FloatIconDataVO iconDataVO = floatIconVO.data;
            if (iconDataVO != null) {
                String condition = iconDataVO.condition;
                String priceValue = iconDataVO.price;
                LinearLayout.LayoutParams prcLayoutParams = (LinearLayout.LayoutParams) titleValueText.getLayoutParams();
                // Price top margin: 0 for goods; otherwise 10dp when there is no condition line
                // and 4dp when there is one.
                prcLayoutParams.topMargin = floatIconVO.type == FloatIconVO.TYPE_GOODS ? 0 : TextUtils.isEmpty(condition) ?
                        ResourceUtil.getDimensionPixelSize(R.dimen.size_10dp) : ResourceUtil.getDimensionPixelSize(R.dimen.size_4dp);
                titleValueText.setLayoutParams(prcLayoutParams);
                setResizeText(titleValueText, priceValue);
                setResizeText(useConditionText, condition);
                ImageLoadHelper.loadSimple(goodsImage, floatIconVO.data.itemPicUrl);
                ImageLoadHelper.loadCropped(bgImage, floatIconVO.data.backgroundUrl, 0, bgLayoutParams.height,
                        0, ScalingUtils.ScaleType.FIT_XY, null);
            }
        }
    }

    /**
     * Empty content makes the view INVISIBLE, not GONE, so it keeps its layout space. The
     * shrinking runs in a post so the view has been measured first. It is skipped if the measured
     * width is still zero or negative.
     */
    public void setResizeText(final TextView textView, String content) {
        if (TextUtils.isEmpty(content)) {
            textView.setVisibility(INVISIBLE);
            return;
        }
        textView.setVisibility(VISIBLE);
        textView.setText(content);
        textView.post(new Runnable() {
            @Override
            public void run() {
                int wantedWidth = textView.getMeasuredWidth();
                if (wantedWidth <= 0) return;
                float textWidth = textView.getPaint().measureText(content);
                while (textWidth > wantedWidth) {
                    // Each pass truncates the current pixel size and subtracts 2. For example,
                    // 30.5px becomes 28px, then 26px, until measureText fits within the measured
                    // width.
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) textView.getTextSize() - 2);
                    textWidth = textView.getPaint().measureText(content);
                }
            }

        });
    }


    /**
     * Callback fired after the card has hidden itself.
     */
    public interface OnCloseViewClickListener {
        void onClick();
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public void setOnCloseViewClickListener(OnCloseViewClickListener listener) {
        this.closeListener = listener;
    }

    public void setCloseIconSwitch(boolean closeIconSwitch) {
        this.closeIconSwitch = closeIconSwitch;
    }
}
