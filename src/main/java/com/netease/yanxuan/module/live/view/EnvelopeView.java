/*
 * Draws an openable envelope with a flipping open icon, a close icon and one action button, and
 * reports taps through ActionListener. The open icon's flip runs from startIconAnimation until
 * stopIconAnimation. setDrawResult fills in either a success view (types 1 and 3) or a fail hint,
 * then plays the opening animation through showOpenedState. The drawn result is kept so that the
 * action button can tell its listener whether the result was a reward. All views and animators are
 * set up once, in the constructor.
 */
package com.netease.yanxuan.module.live.view;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.netease.yanxuan.R;
import app.util3.ResourceUtil;
import com.netease.yanxuan.common.util.click.ClickIntercept;
import com.netease.talnolor.module.live.model.AppDrawResVO;

/**
 * 信封
 */
public class EnvelopeView extends FrameLayout implements View.OnClickListener {
    private ImageView openIcon;
    private View descView;
    private View envelopeTop;
    private View innerContent;
    private TextView initTitleView;
    private TextView successHintView;
    private TextView mDescTv;
    private TextView moneyView;
    private View closeIcon;
    private TextView actionButton;
    private View successView;
    private View failHintView;

    private ObjectAnimator iconAnimator = null;
    private AnimatorSet envelopeAnimator = null;

    private AppDrawResVO drawResult;
    private ActionListener actionListener;

    public EnvelopeView(Context context) {
        this(context, null);
    }

    public EnvelopeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EnvelopeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_view_envelope, this);
        openIcon = findViewById(R.id.iv_open_icon);
        openIcon.setOnClickListener(this);
        descView = findViewById(R.id.view_envelope_desc);
        envelopeTop = findViewById(R.id.view_envelope_top);
        innerContent = findViewById(R.id.ll_inner_content);
        initTitleView = findViewById(R.id.tv_init_title);
        successHintView = findViewById(R.id.tv_success_hint);
        mDescTv = findViewById(R.id.tv_desc);
        moneyView = findViewById(R.id.tv_res_money);
        closeIcon = findViewById(R.id.iv_close);
        closeIcon.setOnClickListener(this);
        actionButton = findViewById(R.id.tv_action_btn);
        actionButton.setOnClickListener(this);
        // The action button stays hidden until showOpenedState, so before opening only the open
        // and close icons can be tapped.
        actionButton.setVisibility(GONE);
        successView = findViewById(R.id.cl_success_view);
        failHintView = findViewById(R.id.iv_fail_hint);
        // Animators need the views found above as targets, so this must run after the lookups.
        initAnimators();
    }

    private void initAnimators() {
        iconAnimator = (ObjectAnimator) AnimatorInflater.loadAnimator(getContext(), R.animator.anim_icon_flip);
        iconAnimator.setTarget(openIcon);
        // The flip repeats until stopIconAnimation cancels it.
        iconAnimator.setRepeatCount(ValueAnimator.INFINITE);
        iconAnimator.setRepeatMode(ValueAnimator.RESTART);

        AnimatorSet envelopeTopAnim = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.anim_view_env_top);
        envelopeTopAnim.setTarget(envelopeTop);
        ObjectAnimator innerContentAnim = (ObjectAnimator) AnimatorInflater.loadAnimator(getContext(), R.animator.anim_view_env_content);
        innerContentAnim.setTarget(innerContent);
        ObjectAnimator descAnim = (ObjectAnimator) AnimatorInflater.loadAnimator(getContext(), R.animator.anim_view_env_desc);
        descAnim.setTarget(descView);
        envelopeAnimator = new AnimatorSet();
        // The top flap, inner content and description animate together as the single opening
        // animation.
        envelopeAnimator.playTogether(envelopeTopAnim, innerContentAnim, descAnim);
    }

    /**
     * 开始开红包 icon 的动画.
     */
    public void startIconAnimation() {
        if (iconAnimator != null && !iconAnimator.isRunning()) {
            iconAnimator.start();
        }
        // Disabling the icon while it flips stops repeated taps from starting more opens.
        openIcon.setEnabled(false);
    }

    /**
     * 停止开红包 icon 动画.
     */
    public void stopIconAnimation() {
        if (iconAnimator != null) {
            iconAnimator.cancel();
        }
        openIcon.setEnabled(true);
        // Cancelling can leave the icon part-way through a flip, so its rotation is reset to flat.
        openIcon.setRotationY(0);
    }

    /**
     * 显示已开启红包的状态.
     */
    public void showOpenedState() {
        // Ends any pending flip before the icon is hidden, and enables the icon again.
        stopIconAnimation();
        initTitleView.setVisibility(GONE);
        openIcon.setVisibility(GONE);
        actionButton.setVisibility(VISIBLE);
        if (envelopeAnimator != null) {
            envelopeAnimator.start();
        }
    }

    public void setDrawResult(AppDrawResVO drawResult) {
        this.drawResult = drawResult;
        // A null result or any type other than 1 or 3 takes the fail path: the fail hint and a
        // confirm button, with no price or description set.
        if (!isRewardType()) {
            setFailViewVisible(true);
            showOpenedState();
            return;
        }
        setFailViewVisible(false);
        mDescTv.setText(drawResult.desc);
        moneyView.setText(drawResult.price);
        // Type 3 picks the red-pack wording and background, and type 1 the coupon wording and
        // background. The else branch ("" wording) can't be reached here, because isRewardType
        // only lets types 1 and 3 through.
        boolean isRedEnvelope = drawResult.type == 3;
        boolean isCoupon = drawResult.type == 1;
        final String descTxt = isRedEnvelope ? ResourceUtil.getString(R.string.live_envelope_result_type_red_pack) : isCoupon ? ResourceUtil.getString(R.string.live_envelope_result_type_coupon) : "";
        successHintView.setText(ResourceUtil.format(R.string.live_envelope_success_hint, descTxt));
        updateBackground(isCoupon);
        showOpenedState();
    }

    public void setOnActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @ClickIntercept
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_open_icon:
                if (actionListener != null) {
                    actionListener.onOpenIconClick();
                }
                break;
            case R.id.iv_close:
                if (actionListener != null) {
                    actionListener.onClose();
                }
                break;
            case R.id.tv_action_btn:
                if (actionListener != null) {
                    // Reports whether the last result was a reward, so the listener can tell a
                    // shopping-bag tap from a plain confirm.
                    actionListener.onActionButtonClick(isRewardType());
                }
                break;
            default:
                break;
        }
    }

    private boolean isRewardType() {
        // False until a result has been set, and also for a null result.
        return drawResult != null && (drawResult.type == 1 || drawResult.type == 3);
    }

    private void setFailViewVisible(boolean visible) {
        if (visible) {
            successView.setVisibility(GONE);
            failHintView.setVisibility(VISIBLE);
            // The button text follows the outcome: confirm on failure, open shopping bag on
            // success.
            actionButton.setText(R.string.live_envelope_btn_confirm);
        } else {
            successView.setVisibility(VISIBLE);
            failHintView.setVisibility(GONE);
            actionButton.setText(R.string.live_envelope_open_shopping_bag);
        }
    }

    private void updateBackground(boolean isCoupon) {
        if (successView != null) {
            successView.setBackgroundResource(isCoupon ? R.mipmap.live_coupon_bg : R.mipmap.live_redenvelope_bg);
        }
    }

    public interface ActionListener {
        /**
         * 当点开图标点击
         */
        void onOpenIconClick();

        /**
         * 当底部主按钮点击
         *
         * @param isReward 如果是打开购物袋,则为 true
         */
        void onActionButtonClick(boolean isReward);

        /**
         * 当点击关掉按钮
         */
        void onClose();
    }
}
