/*
 * Shows a new-user gift either as an expanded banner or, once collapsed, as a small icon, both
 * inflated from one layout. Clicks on the banner or icon go to a ViewEventListener with the
 * collapsed state. The close button collapses the view and reports only when that changes state.
 * Gift text comes from bindGift and the countdown from updateExpireTime.
 */
package com.netease.yanxuan.module.floaticon.newgiftentry;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.home.activitylist.NewUserGiftRedPacketVO;

/**
 * 新人好物礼界面
 */
public class NewGiftView extends FrameLayout implements View.OnClickListener {

    public View bannerLayout;
    public View iconContainer;
    public View closeButton;
    // 各个界面上使用的组件
    public TextView titleView;
    public TextView expireTimeView;
    public TextView priceView;
    public TextView conditionView;
    public TextView expTimeView;
    public ViewEventListener viewEventListener;

    public boolean collapsed = false;
    public int marginBottom = 0;

    /**
     * Inflation happens in the three-argument constructor, so closeButton already exists here and
     * can be hidden when hideClose is true.
     */
    public NewGiftView(@NonNull Context context, boolean hideClose) {
        this(context, null, 0);
        if (closeButton != null) {
            closeButton.setVisibility(hideClose ? GONE : VISIBLE);
        }
    }

    public NewGiftView(@NonNull Context context) {
        this(context, false);
    }

    public NewGiftView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Runs during construction while marginBottom is still 0, so the bottom margin set here stays
     * 0 until setMarginBottom applies a real value.
     */
    public final void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_float_banner_new_gift, this);
        bannerLayout = findViewById(R.id.ll_new_gift_banner);
        iconContainer = findViewById(R.id.fl_new_gift_icon);
        closeButton = findViewById(R.id.iv_banner_close);
        titleView = findViewById(R.id.tv_new_gift_title);
        expireTimeView = findViewById(R.id.tv_expire_time);
        priceView = findViewById(R.id.tv_new_gift_price);
        conditionView = findViewById(R.id.tv_new_gift_condition);
        expTimeView = findViewById(R.id.tv_new_gift_exp_time);
        bannerLayout.setOnClickListener(this);
        iconContainer.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        // 按钮底边距设置
        if (iconContainer.getLayoutParams() instanceof MarginLayoutParams) {
            ((MarginLayoutParams) iconContainer.getLayoutParams()).bottomMargin = marginBottom;
        }
    }

    /**
     * Binds only title, price and condition; the expiry labels are filled by updateExpireTime. A
     * null gift leaves the previous text in place.
     */
    public void bindGift(NewUserGiftRedPacketVO giftInfo) {
        if (giftInfo == null) return;
        titleView.setText(giftInfo.title);
        priceView.setText(giftInfo.price);
        conditionView.setText(giftInfo.condition);
    }

    /**
     * 更新倒计时时间
     */
    public void updateExpireTime(String expireTime) {
        // Both expiry labels get the same text, so the countdown is current whether the banner or
        // the collapsed icon is shown.
        expTimeView.setText(expireTime);
        expireTimeView.setText(expireTime);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The banner and the collapsed icon share one handler path. Close reports onCloseClick
        // only when collapse() actually changed state, so closing an already collapsed view does
        // nothing.
        if (id == R.id.ll_new_gift_banner || id == R.id.fl_new_gift_icon) {
            // 点击界面
            if (viewEventListener != null) {
                viewEventListener.onBannerClick(v, collapsed);
            }
        } else if (id == R.id.iv_banner_close) {
            // 点击关闭
            if (collapse() && viewEventListener != null) {
                viewEventListener.onCloseClick();
            }
        }
    }

    /**
     * 折叠界面，若已折叠则返回false
     */
    public boolean collapse() {
        // One-way: the banner is hidden and the icon shown, and nothing in this class clears
        // collapsed again.
        if (!collapsed) {
            bannerLayout.setVisibility(GONE);
            iconContainer.setVisibility(VISIBLE);
            collapsed = true;
            return true;
        }
        return false;
    }

    public void setViewEventListener(ViewEventListener viewEventListener) {
        this.viewEventListener = viewEventListener;
    }

    /**
     * Stores the value and, once inflated, changes the icon container's margin in place right
     * away.
     */
    public void setMarginBottom(int marginBottom) {
        this.marginBottom = marginBottom;

        // 按钮底边距设置
        if (iconContainer != null && iconContainer.getLayoutParams() instanceof MarginLayoutParams) {
            ((MarginLayoutParams) iconContainer.getLayoutParams()).bottomMargin = marginBottom;
        }
    }

    public interface ViewEventListener {
        /**
         * 点击了Banner或者收起时的图标。
         *
         * @param view      被点击的那个View
         * @param collapsed 如果已经收起为true，否则为false
         */
        void onBannerClick(View view, boolean collapsed);

        /**
         * 点击了关闭按钮
         */
        void onCloseClick();
    }

}
