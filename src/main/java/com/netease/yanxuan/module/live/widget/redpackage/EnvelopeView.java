/*
 * Shows a lottery draw as a card that moves from an unopened state, through a spinning open icon,
 * to a won or not-won result. initViews inflates the layout, wires the open, action and close
 * views to this click listener, and prepares the animators. A host calls startLoading when the
 * draw is requested, then bindData with the outcome; bindData picks the result views and text and
 * then runs showResult. Clicks are first handed to a click-tracking hook and an anti-fast-click
 * aspect, and handleClick maps a clicked view to the matching OnActionListener callback.
 */
package com.netease.yanxuan.module.live.widget.redpackage;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.yanxuan.R;
import com.netease.talnolor.module.live.model.AppDrawResVO;

import app.aspect.core.AntiFastClick;
import app.aspect.core.AntiFastClickAspect;
import app.envelope.task.EnvelopeClickTask;
import app.track.ClickHookAspect;
import app.util.ResourceUtil;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.reflect.Factory;

/**
 * 直播开奖View
 */
public class EnvelopeView extends FrameLayout implements View.OnClickListener {

    /**
     * 用以监听用户操作
     */
    public interface OnActionListener {

        /**
         * Fired when the open icon is tapped; the view itself starts no loading or request.
         */
        void onOpenClick();

        /**
         * isSuccess is isValidResult() at tap time, so it is false after a null or not-won result.
         */
        void onActionClick(boolean isSuccess);

        void onClose();
    }

    // onClick 连接点的静态信息
    public static JoinPoint.StaticPart traceFactory;

    /**
     * Loops without end on openIcon; only resetIcon cancels it.
     */
    public ObjectAnimator iconFlipAnimator = null;
    /**
     * Groups the top, inner-content and description animations that run when the result appears.
     */
    public AnimatorSet envelopeAnimator = null;

    /**
     * view components
     */
    public ImageView openIcon;
    public View envelopeDesc;
    public View envelopeTop;
    public View innerContent;
    public TextView initTitle;
    public TextView successHint;
    public TextView descText;
    public TextView resMoney;
    public View closeIcon;
    public TextView actionBtn;

    // 开奖成功相关
    public View successView;
    public View failHint;

    // data
    public AppDrawResVO drawRes;
    /**
     * Receives open, action and close taps; when it is null, handleClick does nothing for any
     * view.
     */
    public OnActionListener actionListener;


    public EnvelopeView(@NonNull Context context) {
        this(context, null);
    }

    public EnvelopeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other constructors call this one, so every instance inflates its layout and loads its
     * animators at construction.
     */
    public EnvelopeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public final void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_view_envelope, this);
        openIcon = findViewById(R.id.iv_open_icon);
        openIcon.setOnClickListener(this);
        envelopeDesc = findViewById(R.id.view_envelope_desc);
        envelopeTop = findViewById(R.id.view_envelope_top);
        innerContent = findViewById(R.id.ll_inner_content);
        initTitle = findViewById(R.id.tv_init_title);
        successHint = findViewById(R.id.tv_success_hint);
        descText = findViewById(R.id.tv_desc);
        resMoney = findViewById(R.id.tv_res_money);
        closeIcon = findViewById(R.id.iv_close);
        closeIcon.setOnClickListener(this);
        actionBtn = findViewById(R.id.tv_action_btn);
        actionBtn.setOnClickListener(this);
        // Hidden until showResult, so before a result only the open icon and close view respond.
        actionBtn.setVisibility(GONE);
        successView = findViewById(R.id.cl_success_view);
        failHint = findViewById(R.id.iv_fail_hint);

        // Must run after the findViewById calls, because each animator is targeted at a view found
        // above.
        loadAnimators();
    }

    public final void loadAnimators() {
        // The casts expect anim_icon_flip to be a single ObjectAnimator and anim_view_env_top a
        // set; any other root element throws ClassCastException here.
        iconFlipAnimator = (ObjectAnimator) AnimatorInflater.loadAnimator(getContext(), R.animator.anim_icon_flip);
        iconFlipAnimator.setTarget(openIcon);
        // RESTART makes each loop begin again from the first frame instead of playing in reverse.
        iconFlipAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        iconFlipAnimator.setRepeatMode(ObjectAnimator.RESTART);

        AnimatorSet animatorTop = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.anim_view_env_top);
        animatorTop.setTarget(envelopeTop);
        ObjectAnimator animatorInner = (ObjectAnimator) AnimatorInflater.loadAnimator(getContext(), R.animator.anim_view_env_content);
        animatorInner.setTarget(innerContent);
        ObjectAnimator animatorDesc = (ObjectAnimator) AnimatorInflater.loadAnimator(getContext(), R.animator.anim_view_env_desc);
        animatorDesc.setTarget(envelopeDesc);

        envelopeAnimator = new AnimatorSet();
        // All three animators start together whenever envelopeAnimator starts.
        envelopeAnimator.playTogether(animatorTop, animatorInner, animatorDesc);
    }

    /**
     * 开始加载动画
     */
    public void startLoading() {
        // The isRunning check keeps a repeated call from restarting a flip that is already
        // running.
        if (iconFlipAnimator != null && !iconFlipAnimator.isRunning()) {
            iconFlipAnimator.start();
        }
        // Disabling the icon blocks further open taps while loading; resetIcon enables it again.
        openIcon.setEnabled(false);
    }

    /**
     * 显示中奖结果
     */
    public void showResult() {
        // 停止图标动画
        resetIcon();
        // Called from bindData for both outcomes, so the title and open icon are hidden and the
        // action button is shown either way.
        initTitle.setVisibility(GONE);
        openIcon.setVisibility(GONE);
        actionBtn.setVisibility(VISIBLE);
        if (envelopeAnimator != null) {
            envelopeAnimator.start();
        }
    }

    /**
     * 停止开红包动画并恢复初始状态
     */
    public void resetIcon() {
        if (iconFlipAnimator != null) {
            iconFlipAnimator.cancel();
        }
        // cancel stops the flip at whatever angle it reached, so the rotation is set back to 0 to
        // show the icon flat.
        openIcon.setEnabled(true);
        openIcon.setRotationY(0);
    }

    public void setOnActionListener(OnActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * 中奖成功与否的操作View不同
     *
     * @param isFail true 未中奖
     */
    private void setFailViewVisible(boolean isFail) {
        // Exactly one of successView and failHint ends up visible, and the button text follows the
        // same choice.
        if (isFail) {
            successView.setVisibility(GONE);
            failHint.setVisibility(VISIBLE);
            actionBtn.setText(R.string.live_envelope_btn_confirm);
        } else {
            successView.setVisibility(VISIBLE);
            failHint.setVisibility(GONE);
            actionBtn.setText(R.string.live_envelope_open_shopping_bag);
        }
    }

    /**
     * 不同类型currency使用不同背景
     *
     * @param currencyType true 优惠券，false 红包
     */
    public final void updateBackground(boolean currencyType) {
        // true selects the coupon background and false the red-envelope one; bindData passes true
        // only for type 1.
        if (successView != null) {
            successView.setBackgroundResource(currencyType ? R.mipmap.live_coupon_bg : R.mipmap.live_redenvelope_bg);
        }
    }

    public void bindData(AppDrawResVO appLotteryResultVO) {
        drawRes = appLotteryResultVO;
        // A null result or any type other than 1 or 3 takes the not-won path, which leaves
        // descText, resMoney and successHint untouched.
        if (!isValidResult()) {
            // 未中奖
            setFailViewVisible(true);
            showResult();
            return;
        }

        setFailViewVisible(false);
        descText.setText(appLotteryResultVO.desc);
        resMoney.setText(appLotteryResultVO.price);
        // Only types 1 and 3 reach this point, so exactly one flag is true. For example, type 3
        // sets redCurrency, uses the red-pack label and, since couponCurrency is false, the
        // red-envelope background.
        boolean redCurrency = appLotteryResultVO.type == 3;
        boolean couponCurrency = appLotteryResultVO.type == 1;
        String typeString = redCurrency ? ResourceUtil.getString(R.string.live_envelope_result_type_red_pack) :
                couponCurrency ? ResourceUtil.getString(R.string.live_envelope_result_type_coupon) : "";
        // The chosen type label is inserted into the live_envelope_success_hint format string.
        successHint.setText(ResourceUtil.getFormattedString(R.string.live_envelope_success_hint, typeString));
        updateBackground(couponCurrency);
        showResult();
    }


    /**
     * 类型为优惠券(1)或红包(3)时视为中奖
     *
     * @return true 中奖
     */
    public final boolean isValidResult() {
        // drawRes is set only by bindData, so this reflects the last bound result and is false
        // before any bind.
        return drawRes != null && (drawRes.type == 1 || drawRes.type == 3);
    }

    @Override
    @AntiFastClick
    public void onClick(View v) {
        try {
            // Uses traceFactory, which the static block fills when the class loads.
            JoinPoint joinPoint = Factory.makeJP(traceFactory, this, this, v);
            ClickHookAspect.getInstance().onClick(joinPoint);
            AntiFastClickAspect aspect = AntiFastClickAspect.aspectOf();
            // The task carries this view, the clicked view and the join point, the same three
            // values handleClick takes as arguments.
            aspect.aroundClick(new EnvelopeClickTask(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable, checked or not, leaves onClick unchanged through rethrow.
            throw rethrow(throwable);
        }
    }

    /**
     * 处理点击事件
     *
     * @param view 被点击的View
     */
    public static final void handleClick(EnvelopeView aThis, View view, JoinPoint joinPoint) {
        // Unknown ids fall through to default and are ignored.
        switch (view.getId()) {
            case R.id.iv_open_icon: {
                if (aThis.actionListener != null) {
                    aThis.actionListener.onOpenClick();
                }
                break;
            }
            case R.id.tv_action_btn: {
                if (aThis.actionListener != null) {
                    // Passes whether the bound result counts as a win, so the host can tell a
                    // claim apart from a plain confirm.
                    aThis.actionListener.onActionClick(aThis.isValidResult());
                }
                break;
            }
            case R.id.iv_close: {
                if (aThis.actionListener != null) {
                    aThis.actionListener.onClose();
                }
                break;
            }
            default:
                break;
        }
    }

    public static void initTrace() {
        Factory factory = new Factory("EnvelopeView.java", EnvelopeView.class);
        // Describes the public void onClick(View) method of this class for the tracking join
        // point.
        traceFactory = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.netease.yanxuan.module.live.widget.redpackage.EnvelopeView", "android.view.View", "view", "", "void"), 177);
    }

    static {
        // Runs once at class load, so traceFactory is set before any onClick.
        initTrace();
    }

    // 不经声明地重新抛出受检异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Never returns normally; the RuntimeException return type lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
