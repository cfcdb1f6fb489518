/*
 * Bottom panel on the goods detail screen that shows either a coupon panel (panelType 1) or a jump
 * panel (panelType 0), with BottomCrmPresenter filling its content. It observes the activity-wide
 * GoodsDetailCrmViewModel; a type-0 model goes to the presenter and anything else hides the whole
 * view. showPanel slides the panel up with a short bounce and then schedules hideRunnable after
 * crmDuration. The coupon panel can also be dragged down to dismiss it. If the auto-hide fires
 * while a finger is down, pendingHide defers the slide-out to touch up or cancel. DataModel tab
 * and action updates hide crmLayout or restore it.
 */
package com.netease.yanxuan.module.goods.view.crm;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.home.recommend.BottomSyreNexModel;
import com.netease.yanxuan.module.base.view.BaseFrameLayout;
import com.netease.yanxuan.module.goods.activity.GoodsDetailActivity;
import com.netease.yanxuan.module.goods.model.DataModel;
import com.netease.yanxuan.module.goods.model.DataObserver;
import com.netease.talnolor.module.goods.model.ObserverUtils;

import app.goods.detail.BottomCrmPresenter;
import ui.image.ImageLoadHelper;
import app.util.ResourceUtil;

public class GoodsDetailBottomCrmView extends BaseFrameLayout<BottomCrmPresenter> implements DataObserver, Observer<BottomSyreNexModel> {
    /**
     * These pixel sizes are resolved once, when the class is loaded.
     */
    public static final int dragThreshold = ResourceUtil.getDimensionPixelSize(R.dimen.size_4dp);
    public static final float maxPanelOffset = ResourceUtil.getDimensionPixelSize(R.dimen.size_82dp);
    public static final float animOffset = ResourceUtil.getDimensionPixelSize(R.dimen.size_10dp);
    public static final int panelImageSize = ResourceUtil.getDimensionPixelSize(R.dimen.rec_panel_img_size);
    public static final float panelRadius = ResourceUtil.getDimensionPixelSize(R.dimen.radius_2dp);
    public TextView couponTitleText;
    public TextView descText;
    public Button crmButton;
    public FrameLayout crmLayout;
    public FrameLayout couponLayout;
    /**
     * Milliseconds between the end of the show animation and the automatic hide.
     */
    public long crmDuration = 10000;
    /**
     * Neither 0 nor 1, so showPanel and animateHide do nothing until setPanelType picks a panel.
     */
    public int panelType = Integer.MIN_VALUE;
    public SimpleDraweeView panelImage;
    public TextView jumpDescText;
    public TextView jumpButtonText;
    public LinearLayout jumpLayout;
    public ImageView panelQuitIcon;
    public GoodsDetailCrmViewModel viewModel;
    public Handler handler = new Handler();
    public AnimatorListenerAdapter animatorListener;
    public Runnable hideRunnable;
    /**
     * The first event for the detail tab is ignored. Later ones make crmLayout visible again.
     */
    public boolean skipFirstDetail = true;
    /**
     * Set when the auto-hide time has passed. Touch up or cancel then finishes the hide.
     */
    public boolean pendingHide = false;
    public boolean isTouching = false;
    public float currentRawY;
    public float lastRawY;
    /**
     * The view's Y when the finger went down, used as the rest position for the drag.
     */
    public float baseY;


    public GoodsDetailBottomCrmView(Context context) {
        this(context, null);
    }

    public GoodsDetailBottomCrmView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Children are dispatched first so the buttons and icons still get clicks. The method
        // always returns true, so this view keeps receiving the whole gesture.
        super.dispatchTouchEvent(ev);
        // 跳转类型面板不处理拖动
        if (panelType == 0) {
            return true;
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                baseY = getY();
                lastRawY = ev.getRawY();
                // 标识正在touching，自动点击关闭的时候不会消失
                isTouching = true;
                break;
            case MotionEvent.ACTION_MOVE:
                currentRawY = ev.getRawY();
                // The delta since the last move is added to the current Y. For example, with baseY
                // 1000 and a raw Y going from 500 to 520, newY is 1020 and is applied. Upward
                // drags past baseY are ignored.
                float newY = getY() + (currentRawY - lastRawY);
                // 向下拖动
                if (newY > baseY) {
                    setY(newY);
                }
                lastRawY = ev.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                float dragDis = getY() - baseY;
                // Drags no further than dragThreshold (4dp) snap back; longer ones dismiss with
                // the slide-out starting at the dragged distance.
                if (dragDis > dragThreshold) {
                    hidePanel(dragDis);
                    presenter.trackPanelDismiss();
                } else {
                    // 恢复位置
                    setY(baseY);

                    // 表明定时任务已经到了，拖动结束后直接动画移走
                    if (pendingHide) {
                        animateHide(0);
                    }
                }
                isTouching = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                // 恢复位置
                setY(baseY);
                if (pendingHide) {
                    animateHide(0);
                }
                isTouching = false;
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * 跳转页的
     */
    public final void resetJumpLayoutMargins() {
        FrameLayout.LayoutParams layoutParams = (LayoutParams) jumpLayout.getLayoutParams();
        layoutParams.leftMargin = ResourceUtil.getDimensionPixelSize(R.dimen.size_10dp);
        layoutParams.rightMargin = ResourceUtil.getDimensionPixelSize(R.dimen.size_10dp);
        jumpLayout.setLayoutParams(layoutParams);
    }

    @Override
    public void createPresenter() {
        presenter = new BottomCrmPresenter(this);
    }

    @Override
    public void renderUi(DataModel data) {
        presenter.setGoodsData(data);
    }

    public final void initViews(Context context) {
        // The context must be a GoodsDetailActivity. Scoping the ViewModel to the activity lets
        // everything on that screen share the same panel data.
        viewModel = new ViewModelProvider((GoodsDetailActivity) getContext()).get(GoodsDetailCrmViewModel.class);
        viewModel.getBottomPanelData().observe((GoodsDetailActivity) getContext(), this);
        inflate(context, R.layout.view_goods_detail_bottom_crm, this);
        crmLayout = findViewById(R.id.goods_detail_crm_layout);
        couponLayout = findViewById(R.id.goods_detail_coupon_layout);
        couponTitleText = findViewById(R.id.goods_detail_crm_title);
        descText = findViewById(R.id.goods_detail_crm_desc);
        crmButton = findViewById(R.id.goods_detail_crm_btn);
        crmButton.setOnClickListener(presenter);
        jumpLayout = findViewById(R.id.goods_detail_jump_layout);
        panelImage = findViewById(R.id.sdv_panel_img);
        jumpDescText = findViewById(R.id.tv_panel_desc);
        jumpButtonText = findViewById(R.id.tv_panel_btn);
        panelQuitIcon = findViewById(R.id.iv_panel_quit);
        panelQuitIcon.setOnClickListener(presenter);
        jumpLayout.setOnClickListener(presenter);
        // On timeout it acts only if a panel is showing. It marks pendingHide so a finger lifted
        // later can finish the hide.
        hideRunnable = new Runnable() {
            @Override
            public void run() {
                if (getCRMPanelExist()) {
                    pendingHide = true;

                    // 手指没在touch的标识，自动隐藏走
                    if (!isTouching) {
                        animateHide(0);
                    }
                }
            }
        };
    }

    public void setCRMDuration(long duration) {
        crmDuration = duration;
    }

    public void setCRMPanelVisible() {
        crmLayout.setVisibility(VISIBLE);
    }

    public void setDesc(String desc) {
        descText.setText(desc == null ? "" : desc);
    }

    public void setCouponDesc(String desc) {
        couponTitleText.setText(desc == null ? "" : desc);
    }

    public void setJumpDescText(String desc) {
        jumpDescText.setText(desc == null ? "" : desc);
    }

    public void setButtonText(String text) {
        // Falls back to the default coupon button label when the text is empty.
        crmButton.setText(TextUtils.isEmpty(text) ? ResourceUtil.getString(R.string.goods_detail_crm_coupon_get) : text);
    }

    public void setJumpButtonText(String text) {
        // An empty text hides the jump button instead of showing a blank label.
        if (TextUtils.isEmpty(text)) {
            jumpButtonText.setVisibility(GONE);
        } else {
            jumpButtonText.setVisibility(VISIBLE);
            jumpButtonText.setText(text);
        }
    }

    public void setJumpImageUrl(String url) {
        ImageLoadHelper.loadRoundedWithFallbacks(panelImage, url, panelImageSize, panelImageSize, panelRadius, panelRadius,
                panelRadius, panelRadius, null, null, ResourceUtil.getDrawable(R.mipmap.all_water_mark_transparent_ic));
    }

    @Override
    public void update(DataModel data, DataModel.Action actionType) {
        if (data.getDetailModel() == null) {
            return;
        }
        switch (actionType.type) {
            case 21:
                if (getCRMPanelExist()) {
                    crmLayout.setVisibility(GONE);
                }
                break;
            case 13: {
                String tabName = (String) actionType.data;
                if (ResourceUtil.getString(R.string.detail).equals(tabName)) {
                    if (skipFirstDetail) {
                        skipFirstDetail = false;
                    } else {
                        if (crmLayout.getVisibility() == GONE) {
                            crmLayout.setVisibility(VISIBLE);
                        }
                    }
                } else if (getCRMPanelExist()) {
                    crmLayout.setVisibility(GONE);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Checks the coupon and jump layouts, not crmLayout, so a hidden crmLayout with a visible
     * sub-layout still counts as existing.
     */
    public boolean getCRMPanelExist() {
        return jumpLayout.getVisibility() == VISIBLE || couponLayout.getVisibility() == VISIBLE;
    }

    public void setPanelType(int type) {
        panelType = type;
    }

    public void showPanel() {
        // An early return when a panel is already up avoids restarting the animation or scheduling
        // hideRunnable twice.
        if (getCRMPanelExist()) {
            return;
        }
        pendingHide = false;
        if (panelType == 1) {
            couponLayout.setVisibility(VISIBLE);
            jumpLayout.setVisibility(GONE);
            animatorListener = new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    couponLayout.setVisibility(VISIBLE);
                    handler.postDelayed(hideRunnable, crmDuration);
                }
            };
        } else if (panelType == 0) {
            resetJumpLayoutMargins();
            couponLayout.setVisibility(GONE);
            jumpLayout.setVisibility(VISIBLE);
            animatorListener = new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    jumpLayout.setVisibility(VISIBLE);
                    handler.postDelayed(hideRunnable, crmDuration);
                }
            };
        } else {
            return;
        }
        // Show Animation
        float start = 0.2f, end = 1.f;
        PropertyValuesHolder alphaHolder = PropertyValuesHolder.ofFloat(View.ALPHA, start, end);
        start = maxPanelOffset;
        end = -animOffset;
        PropertyValuesHolder yHolder = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, start, end);
        ObjectAnimator animator1 = ObjectAnimator.ofPropertyValuesHolder(this, alphaHolder, yHolder);
        animator1.setDuration(140);

        start = -animOffset;
        float mid = animOffset;
        end = 0;
        Keyframe frame0 = Keyframe.ofFloat(0f, start);
        Keyframe frame1 = Keyframe.ofFloat(.5f, mid);
        Keyframe frame2 = Keyframe.ofFloat(1f, end);
        PropertyValuesHolder jumpHolder = PropertyValuesHolder.ofKeyframe(View.TRANSLATION_Y, frame0, frame1, frame2);
        ObjectAnimator animator2 = ObjectAnimator.ofPropertyValuesHolder(this, jumpHolder);
        animator2.setDuration(140);

        AnimatorSet animator = new AnimatorSet();
        animator.addListener(animatorListener);
        animator.playSequentially(animator1, animator2);
        animator.start();
        // Exposure is tracked when the animation starts, not when it finishes.
        presenter.trackPanelExposure();
    }

    /**
     * Removing hideRunnable keeps a scheduled auto-hide from running again after a manual dismiss.
     */
    public void hidePanel(float dragDis) {
        if (getCRMPanelExist()) {
            animateHide(dragDis);
        }
        handler.removeCallbacks(hideRunnable);
    }

    /**
     * 动画移出
     *
     * @param dragDis 当前滑动距离
     */
    public void animateHide(float dragDis) {
        if (!(getCRMPanelExist())) {
            return;
        }
        // Clamping keeps the computed duration from going negative.
        if (dragDis > maxPanelOffset) {
            dragDis = maxPanelOffset;
        }
        if (panelType == 1) {
            animatorListener = new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    couponLayout.setVisibility(GONE);
                }
            };
        } else if (panelType == 0) {
            animatorListener = new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    jumpLayout.setVisibility(GONE);
                }
            };
        } else {
            return;
        }
        // The animation runs from the dragged distance down to maxPanelOffset. The listener then
        // sets only the active sub-layout to GONE.
        float start = dragDis;
        float end = maxPanelOffset;
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, start, end);
        // Duration scales with the distance left to travel. A dragDis of 0 gives 300ms, half of
        // maxPanelOffset gives 150ms, and a clamped full drag gives 0.
        animator.setDuration((long) (300 * (1 - dragDis / maxPanelOffset)));
        animator.addListener(animatorListener);
        animator.start();

    }

    /**
     * 隐藏整个View
     */
    public void setWholeViewGone() {
        setVisibility(GONE);
    }


    @Override
    public void showError(int errorType, String errorMsg) {
        ObserverUtils.bindObserver(this, errorType, errorMsg);
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        // Clears any pending auto-hide so it cannot run after the owner is destroyed, then
        // releases the presenter.
        handler.removeCallbacks(hideRunnable);
        presenter.onDestroy();
    }

    @Override
    public void onChanged(BottomSyreNexModel model) {
        // Only a non-null model with type 0 is passed to the presenter and rendered. Any other
        // value hides the entire view.
        if (model == null || model.type != 0) {
            setWholeViewGone();
        } else {
            presenter.setPanelModel(model);
            presenter.renderPanel();
        }
    }


}
