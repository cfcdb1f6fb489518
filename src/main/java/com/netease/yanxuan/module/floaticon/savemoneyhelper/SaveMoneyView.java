/*
 * Shows a floating card that is either a round icon (collapsed) or a wide strip with goods
 * picture, title, subtitle or countdown, tag, price text and action button (expanded). bind fills
 * the views from a SaveMoneyModel, hides the whole view once the model's end time has passed, and
 * uses the icon-only layout when the model has no nav detail. The state field, together with width
 * and alpha animations, moves the card between the two states. A main-looper handler collapses an
 * expanded card five seconds after scheduleHide, and detaching from the window snaps it back to
 * collapsed. While scrolling, a collapsed card is dimmed and all clicks are ignored; clicks
 * otherwise open a scheme URL or mark the helper closed, and each is reported to SaveMoneyTracker.
 */
package com.netease.yanxuan.module.floaticon.savemoneyhelper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.netease.hearttouch.router.c;
import com.netease.yanxuan.R;
import app.util3.ScreenUtil;
import app.util.ResourceUtil;
import com.netease.yanxuan.common.util.TimeUtils;
import com.netease.talnolor.httptask.floaticon.PromotionNavDetailVO;
import com.netease.talnolor.httptask.floaticon.SaveMoneyModel;
import com.netease.yanxuan.module.specialtopic.util.FrescoLoader;
import com.netease.yanxuan.statistics.StatisticsManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Acts as the click listener for its own child views, so every tap lands in onClick and is told
 * apart by view id.
 */
public class SaveMoneyView extends FrameLayout implements OnClickListener {
    private static JoinPoint.StaticPart onClickJoinPoint;

    /**
     * Expanded width target: screen width minus a 5dp margin on each side, e.g. a 1080px screen
     * with 5dp = 15px gives 1050px. It is computed once, in the static block.
     */
    private static final int containerMaxWidth; // 卡片容器最大宽
    private static final int PIC_SIZE; // 图片尺寸

    /**
     * 展开态
     */
    private final static int STATE_EXPAND = 1;
    /**
     * 收起态
     */
    private final static int STATE_COLLAPSE = 2;

    private View mViewContainer; // 卡片容器
    private SimpleDraweeView icon; // 圆形图标
    private View unfoldContainer; // 非圆形展示区域容器
    private SimpleDraweeView mImgGoods; // 商品图片
    private TextView mTvTitle; // 标题
    private TextView mTvSubTitle; // 副标题
    private TextView mTvTag; // 小标签
    private TextView mTvPriceDesc; // 价格文本
    private TextView actionButton; // 行动按钮
    private View closeShadow; // 关闭按钮背景阴影
    private View closeButton; // 关闭按钮

    private SaveMoneyModel model;
    /**
     * The card only leaves STATE_EXPAND through bind without nav detail, the end of the collapse
     * animation, or resetLayout.
     */
    private int state = STATE_EXPAND; // 初始状态是展开,展示一小会后就会收起到收起态

    private final int animDuration = 300; // 动画总时长,统一三个属性动画时长
    private Animator alphaAnimator; // 渐入效果动画
    private AnimatorSet expandAnimator; // 展开细节动画
    private AnimatorSet collapseAnimator; // 收起细节动画
    private AnimatorSet scrollAlphaAnimator; // 滚动中alpha变化动画

    /**
     * Handles only message code 1; any other code returns false so it is not treated as consumed.
     */
    private final Handler hideHandler; // 展开态5秒后自动收起收起容器
    /**
     * Read by onClick to drop taps while a scroll is in progress, whatever the current state.
     */
    private boolean scrolling; // 是否正在滚动
    /**
     * Remembers the scroll flag last applied to alpha, so repeated calls with the same value do
     * nothing.
     */
    private boolean lastScrolling; // 上次是否正在滚动
    private boolean detached; // view是否被移除

    private TextCountDownTimer countDownTimer; // 定时器
    private int mFrom; // 来源

    static {
        // Runs first so that onClickJoinPoint is set before any instance can receive a click.
        initJoinPoints();
        containerMaxWidth = ScreenUtil.getScreenWidth() - ResourceUtil.getDimensionPixelSize(R.dimen.size_5dp) * 2;
        PIC_SIZE = ResourceUtil.getDimensionPixelSize(R.dimen.size_40dp);
    }

    public SaveMoneyView(Context context) {
        super(context);

        // Bound to the main looper, so the delayed collapse always runs on the UI thread, wherever
        // scheduleHide was called from.
        hideHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 1) {
                    // A message that fires after detach, after onDestroy, or after the card is
                    // already collapsed is consumed without animating.
                    if (!detached && state == STATE_EXPAND) {
                        collapse();
                    }
                    return true;
                }
                return false;
            }
        });
        scrolling = false;
        lastScrolling = false;

        init(context);

        detached = false;
    }

    // 初始化UI,绑定点击事件和阴影Shadow
    private void init(Context context) {
        // Inflates with attachToRoot true, so the layout becomes this FrameLayout's child and the
        // findViewById calls below search that inflated tree.
        LayoutInflater.from(context).inflate(R.layout.view_save_money_helper, this, true);
        mViewContainer = findViewById(R.id.save_money_container);
        icon = (SimpleDraweeView) findViewById(R.id.save_money_icon);
        unfoldContainer = findViewById(R.id.unfold_state_container);
        mImgGoods = (SimpleDraweeView) findViewById(R.id.goods_img);
        mTvTitle = (TextView) findViewById(R.id.unfold_desc_title);
        mTvSubTitle = (TextView) findViewById(R.id.unfold_desc_subtitle);
        mTvTag = (TextView) findViewById(R.id.unfold_desc_subtitle_tag);
        actionButton = (TextView) findViewById(R.id.active_action_btn);
        mTvPriceDesc = (TextView) findViewById(R.id.unfold_desc_subtitle_price_desc);
        closeShadow = findViewById(R.id.close_shadow);
        closeButton = findViewById(R.id.helper_close);

        icon.setOnClickListener(this);
        unfoldContainer.setOnClickListener(this);
        mImgGoods.setOnClickListener(this);
        actionButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        ViewShadowHelper.apply(closeShadow, 2, ResourceUtil.getColor(R.color.white), 0, ResourceUtil.getColor(R.color.black_alpha15), ResourceUtil.getDimensionPixelSize(R.dimen.size_5dp), 0, 0);
        ViewShadowHelper.apply(mViewContainer, 1, ResourceUtil.getColor(R.color.white), ResourceUtil.getDimensionPixelSize(R.dimen.size_30dp), ResourceUtil.getColor(R.color.black_alpha15), ResourceUtil.getDimensionPixelSize(R.dimen.size_5dp), 0, 0);
    }

    // 有navDetailVo时展示具体的档期信息
    // 没有navDetailVo时只展示收起态的图标
    public void bind(SaveMoneyModel model, boolean expandIfCollapsed, int from) {
        this.model = model;
        this.mFrom = from;
        // Cancels the timer from an earlier bind so that only one timer writes into the subtitle
        // view.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // 检测倒计时,如果小于0,则直接不显示
        if (model.endTime - System.currentTimeMillis() < 0) {
            setVisibility(View.GONE);
            return;
        }
        // 没有多于的档期信息
        if (model.navDetailVo == null) {
            setVisibility(View.VISIBLE);

            // Fades in before the images load, so the round icon may appear blank until the image
            // arrives.
            fadeIn();

            if (!TextUtils.isEmpty(this.model.picUrl)) {
                //活动的gif图
                if (this.model.picUrl.toLowerCase().endsWith(".gif")) {
                    loadImage(icon, model.picUrl);
                } else {
                    FrescoLoader.load(this.model.picUrl, icon, PIC_SIZE, PIC_SIZE);
                }
            } else {
                String uri = ResourceUtil.getResUri(R.mipmap.home_savemoney_log);
                FrescoLoader.load(uri, icon, PIC_SIZE, PIC_SIZE);
            }

            unfoldContainer.setVisibility(View.GONE);
            // Snaps to a COLLAPSED_WIDTH square with no animation and records the collapsed state,
            // so a later bind with detail can animate open from here.
            mViewContainer.getLayoutParams().width = SaveMoneyManager.COLLAPSED_WIDTH;
            mViewContainer.getLayoutParams().height = SaveMoneyManager.COLLAPSED_WIDTH;
            mViewContainer.requestLayout();

            state = STATE_COLLAPSE;
        } else { // 详细档期信息

            setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(this.model.picUrl)) {
                //活动的gif图
                if (this.model.picUrl.toLowerCase().endsWith(".gif")) {
                    loadImage(icon, model.picUrl);
                } else {
                    //活动的非gif图
                    FrescoLoader.load(this.model.picUrl, icon, PIC_SIZE, PIC_SIZE);
                }
            } else {
                //默认图片
                String uri = ResourceUtil.getResUri(R.mipmap.home_savemoney_log);
                FrescoLoader.loadResized(uri, icon, PIC_SIZE, PIC_SIZE);
            }

            PromotionNavDetailVO navDetailVo = model.navDetailVo;
            unfoldContainer.setVisibility(View.VISIBLE);
            // Without a goods picture URL the goods image is hidden.
            if (!TextUtils.isEmpty(navDetailVo.picUrl)) {
                mImgGoods.setVisibility(View.VISIBLE);
                FrescoLoader.loadResized(this.model.navDetailVo.picUrl, mImgGoods, PIC_SIZE, PIC_SIZE);
            } else {
                mImgGoods.setVisibility(View.GONE);
            }
            mTvTitle.setText(model.navDetailVo.title);
            mTvTitle.setVisibility(TextUtils.isEmpty(model.navDetailVo.title) ? GONE : VISIBLE);
            mTvTag.setText(model.navDetailVo.tagDesc);
            mTvTag.setVisibility(TextUtils.isEmpty(model.navDetailVo.tagDesc) ? GONE : VISIBLE);

            // Type 2 shows a live countdown in the subtitle instead of the tag or the model's
            // subtitle text.
            if (model.navDetailVo.type == 2) {
                mTvTag.setVisibility(View.GONE);
                // 取消倒计时
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                mTvSubTitle.setVisibility(View.VISIBLE);

                // 倒计时
                long restTime = model.endTime - System.currentTimeMillis();
                // The check at the top passed only moments earlier, so this branch hides the card
                // and marks the helper closed only if the end time went by in between.
                if (restTime > 0) {
                    // Ticks every 500 ms, so the displayed seconds, which are truncated, stay
                    // within about half a second of the true value.
                    countDownTimer = new TextCountDownTimer(restTime, 500, mTvSubTitle);
                    countDownTimer.start();
                } else {
                    mTvSubTitle.setVisibility(View.GONE);
                    setVisibility(View.GONE);
                    SaveMoneyManager.getInstance().markClosed(false);
                }

            } else if (model.navDetailVo.type == 1) {
                mTvTag.setText(model.navDetailVo.tagDesc);
                mTvTag.setVisibility(TextUtils.isEmpty(model.navDetailVo.tagDesc) ? GONE : VISIBLE);
                mTvSubTitle.setText(model.navDetailVo.subtitle);
                mTvSubTitle.setVisibility(TextUtils.isEmpty(model.navDetailVo.subtitle) ? GONE : VISIBLE);
                mTvPriceDesc.setVisibility(View.GONE);
            } else {
                mTvSubTitle.setText(model.navDetailVo.subtitle);
                mTvSubTitle.setVisibility(TextUtils.isEmpty(model.navDetailVo.subtitle) ? GONE : VISIBLE);
            }
            // Runs for every type. It checks the model's subtitle field, not what the subtitle
            // view shows, so for type 2 the price text depends on that field even though the
            // countdown is shown.
            if (TextUtils.isEmpty(model.navDetailVo.subtitle)) {
                mTvPriceDesc.setText(model.navDetailVo.buttonSubTitle);
                mTvPriceDesc.setVisibility((TextUtils.isEmpty(model.navDetailVo.buttonSubTitle) ? GONE : VISIBLE));
            } else {
                mTvPriceDesc.setVisibility(View.GONE);
            }

            if (TextUtils.isEmpty(model.navDetailVo.buttonTitle)) {
                // Writes the default label back into the model, so later binds with the same model
                // keep it. The else branch below can then only be reached if that string resource
                // is empty.
                model.navDetailVo.buttonTitle = ResourceUtil.getString(R.string.discovery_new_screening_go_and_look);
            }
            if (!TextUtils.isEmpty(model.navDetailVo.buttonTitle)) {
                actionButton.setVisibility(View.VISIBLE);
                actionButton.setText(model.navDetailVo.buttonTitle);
            } else {
                actionButton.setVisibility(View.GONE);
            }

            // When animating open, the state is set to expanded at once; the auto-collapse is
            // scheduled by expand's end listener, not here. If the card was already expanded, no
            // new hide is scheduled on this path.
            if (expandIfCollapsed) {
                if (state == STATE_COLLAPSE) {
                    expand();
                }
                state = STATE_EXPAND;
            } else {
                // Without animation, a collapsed card jumps straight to full width with its detail
                // fully opaque, and the five-second hide countdown restarts.
                if (state == STATE_COLLAPSE) {
                    mViewContainer.getLayoutParams().width = containerMaxWidth;
                    mViewContainer.requestLayout();
                    unfoldContainer.setAlpha(1f);
                }
                state = STATE_EXPAND;
                scheduleHide();
            }

            // Runs after the layout changes, so the card fades in already showing its final
            // content.
            fadeIn();

        }
    }

    // 加载图片-支持带GIF
    private void loadImage(SimpleDraweeView iconGifView, String url) {
        // The request is decoded at PIC_SIZE square, and the controller's autoplay makes animated
        // images start playing as soon as they load.
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                .setResizeOptions(new ResizeOptions(PIC_SIZE, PIC_SIZE))
                .build();
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setAutoPlayAnimations(true)
                .setUri(Uri.parse(url))
                .build();
        iconGifView.setController(controller);
    }

    private void scheduleHide() {
        // Removing the pending message first keeps a single five-second timer, so each call
        // restarts the countdown rather than adding a second one.
        hideHandler.removeMessages(1);
        hideHandler.sendEmptyMessageDelayed(1, 5000);
    }

    @Override
    public void onClick(View v) {
        // Hands a join point for this call to the statistics aspect; this happens before the
        // scroll check, so it runs for ignored taps too.
        StatisticsManager.aspectOf().trackMethodExecution(Factory.makeJP(onClickJoinPoint, this, this, v));

        if (scrolling) {
            return;
        }
        // With no nav detail, the report sends 0 for both the item id and the activity type.
        long itemId = 0;
        long navActType = 0;
        //打点数据收集
        if (this.model.navDetailVo != null) {
            itemId = this.model.navDetailVo.itemId;
            navActType = this.model.navDetailVo.navActType;
        }
        // Source codes: the round icon gives "2" when expanded and "0" when collapsed, the close
        // button gives "3", and any other view gives "1".
        final String source = (v.getId() == R.id.save_money_icon) ? ((state == STATE_EXPAND) ? "2" : "0") :
                (v.getId() == R.id.helper_close) ? "3" : "1";
        if (v.getId() == R.id.save_money_icon
                || v.getId() == R.id.unfold_state_container
                || v.getId() == R.id.goods_img
                || v.getId() == R.id.active_action_btn) {
            if (model == null) {
                return;
            }
            // An expanded card opens the nav detail's scheme URL; a collapsed card opens the
            // model's own URL.
            final String target = (state == STATE_EXPAND) ? model.navDetailVo.schemeUrl : model.schemeUrl;
            c.B(getContext(), target);
            SaveMoneyTracker.trackClick(itemId, mFrom, navActType, source);
        } else if (v.getId() == R.id.helper_close) {
            SaveMoneyManager.getInstance().markClosed(true);
            SaveMoneyTracker.trackClick(itemId, mFrom, navActType, source);
        }
    }

    // 渐显动画
    private void fadeIn() {
        // A fade already under way is left alone, so two quick binds do not reset alpha to 0
        // halfway through and flicker.
        if (this.alphaAnimator != null && alphaAnimator.isRunning()) {
            return;
        }
        setAlpha(0);
        setVisibility(View.VISIBLE);
        this.alphaAnimator = ObjectAnimator.ofFloat(this, "alpha", 0, 1.0f);
        alphaAnimator.setDuration(animDuration);
        alphaAnimator.start();
    }

    // 收起动画
    private void collapse() {
        // Does nothing while either size animation is running, so the expand and collapse
        // animations never fight over the width.
        if (collapseAnimator != null && collapseAnimator.isRunning()) {
            return;
        }
        if (expandAnimator != null && expandAnimator.isRunning()) {
            return;
        }
        // 宽
        ValueAnimator mValueAnimator = ValueAnimator.ofInt(mViewContainer.getMeasuredWidth(), SaveMoneyManager.COLLAPSED_WIDTH);
        mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int width = (int) animation.getAnimatedValue();
                mViewContainer.getLayoutParams().width = width;
                mViewContainer.requestLayout();
            }
        });
        mValueAnimator.setDuration(animDuration);

        // alpha
        Animator alphaAnimator = ObjectAnimator.ofFloat(unfoldContainer, "alpha", new float[]{0});
        alphaAnimator.setDuration(animDuration);

        collapseAnimator = new AnimatorSet();
        collapseAnimator.playTogether(mValueAnimator, alphaAnimator);
        collapseAnimator.start();
        collapseAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The state becomes collapsed only when the animation ends, so until then the card
                // still counts as expanded for clicks and scrolling.
                state = STATE_COLLAPSE;
                collapseAnimator = null;
            }
        });
    }

    // 重置为收起态 (从窗口移除时调用)
    private void resetLayout() {
        // The alpha is cleared on every call, even the early returns, so a reattached card stays
        // invisible until the next fadeIn.
        setAlpha(0);
        if (state == STATE_COLLAPSE) {
            return;
        }
        if (collapseAnimator != null && collapseAnimator.isRunning()) {
            return;
        }
        if (expandAnimator != null && expandAnimator.isRunning()) {
            return;
        }
        // Snaps the size to the collapsed square without animating, because the view is no longer
        // on screen.
        mViewContainer.getLayoutParams().width = SaveMoneyManager.COLLAPSED_WIDTH;
        mViewContainer.getLayoutParams().height = SaveMoneyManager.COLLAPSED_WIDTH;
        mViewContainer.requestLayout();
        state = STATE_COLLAPSE;
    }

    // 展开动画
    private void expand() {
        if (collapseAnimator != null && collapseAnimator.isRunning()) {
            return;
        }
        if (expandAnimator != null && expandAnimator.isRunning()) {
            return;
        }
        // 宽
        ValueAnimator mValueAnimator = ValueAnimator.ofInt(SaveMoneyManager.COLLAPSED_WIDTH, containerMaxWidth);
        mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int width = (int) animation.getAnimatedValue();
                mViewContainer.getLayoutParams().width = width;
                mViewContainer.requestLayout();
            }
        });
        mValueAnimator.setDuration(animDuration);

        // alpha
        Animator alphaAnimator = ObjectAnimator.ofFloat(unfoldContainer, "alpha", new float[]{0, 1f});
        alphaAnimator.setDuration(animDuration);

        expandAnimator = new AnimatorSet();
        expandAnimator.playTogether(mValueAnimator, alphaAnimator);
        expandAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                state = STATE_EXPAND;
                expandAnimator = null;
                // The automatic collapse is counted from the end of the expand animation, so the
                // card is fully expanded for five seconds.
                scheduleHide();
            }
        });
        expandAnimator.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        detached = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        detached = true;
        // Drops the pending collapse so it cannot run on a detached view, then moves the layout
        // back to collapsed.
        hideHandler.removeMessages(1);
        resetLayout();
    }

    // 标记已销毁并取消倒计时
    public void onDestroy() {
        // Setting detached stops a pending collapse message from animating. The timer is cancelled
        // but stays referenced until the next bind replaces it.
        detached = true;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * 滚动设置半透明和显示
     *
     * @param isScroll 是否正在滚动
     */
    public void setScrollAlphaAnim(boolean isScroll) {
        // The flag is stored before the state check, so taps are blocked during a scroll even when
        // the card is expanded, although its alpha only changes when collapsed.
        this.scrolling = isScroll;
        if (state == STATE_EXPAND) {
            return;
        }

        if (lastScrolling == isScroll) {
            return;
        }

        // During the expand animation the card is forced fully opaque, and lastScrolling is not
        // updated, so the next call with the same value is applied again.
        if (expandAnimator != null && expandAnimator.isRunning()) {
            setAlpha(1);
            return;
        }

        if (scrollAlphaAnimator != null && scrollAlphaAnimator.isRunning()) {
            scrollAlphaAnimator.cancel();
        }

        if (scrolling) {
            // Dims at once when a scroll starts, with no animation.
            setAlpha(0.1f);
        } else {
            // When scrolling stops, alpha holds at 0.1 for 1500 ms and then rises to 1 over 500
            // ms, 2 seconds in all; the first animator serves only as the delay.
            Animator ani1 = ObjectAnimator.ofFloat(this, "alpha", new float[]{0.1f, 0.1f});
            ani1.setDuration(1000 + 500);

            Animator ani2 = ObjectAnimator.ofFloat(this, "alpha", new float[]{0.1f, 1f});
            ani2.setDuration(500);

            scrollAlphaAnimator = new AnimatorSet();
            scrollAlphaAnimator.playSequentially(ani1, ani2);
            scrollAlphaAnimator.start();
        }
        lastScrolling = isScroll;
    }

    /**
     * 倒计时实现类
     */
    static class TextCountDownTimer extends CountDownTimer {
        private TextView textView;

        /**
         * @param millisInFuture    倒数的总数
         * @param countDownInterval 单位时间
         */

        public TextCountDownTimer(long millisInFuture, long countDownInterval, TextView textView) {
            super(millisInFuture, countDownInterval);
            this.textView = textView;
        }

        @Override
        public void onFinish() {
            // Passes false, as bind does when its own countdown finds the time already gone,
            // unlike the close button, which passes true.
            SaveMoneyManager.getInstance().markClosed(false);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (textView != null) {
                textView.setText(getTimeFormatString(millisUntilFinished));
            }
        }

        /**
         * Example: 3,725,000 ms gives hours 1, minutes 125,000 / 60,000 = 2 and seconds 5,000 /
         * 1,000 = 5, which are passed to the pattern as 1, 2 and 5. Hours are not limited to 24,
         * so 90,000,000 ms gives 25.
         */
        String getTimeFormatString(long countMillis) {
            long hours = countMillis / 3600000L;
            long minutes = (countMillis % 3600000L) / 60000L;
            long seconds = (countMillis % 60000) / 1000L;
            return TimeUtils.hmsFormat.format("%02d:%02d:%02d", hours, minutes, seconds);
        }
    }

    // 点击统计使用的连接点
    private static void initJoinPoints() {
        // Builds the static description of the execution of the public void onClick(View v) method
        // that onClick uses to build the join point it passes to the statistics aspect.
        Factory factory = new Factory("SaveMoneyView.java", SaveMoneyView.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.netease.yanxuan.module.floaticon.savemoneyhelper.SaveMoneyView", "android.view.View", "v", "", "void"), 281);
    }

}
