/*
 * Drives the show, switch and dismiss animations of a bottom panel offering two delivery choices:
 * a "soon" mode (1) and a booked time slot (2). The constructor looks up the child views once.
 * animateToState runs the first entrance from zero height, and showSoonState and showBookState
 * switch modes by resizing the panel to minHeight or maxHeight. dismiss slides the panel out, then
 * closes the fragment. Four animator fields hold the running state. The entrance and dismiss are
 * dropped while any of them runs, while the switch methods cancel them first.
 */
package app.pay.delivery;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.calendar.Calendar;
import com.netease.yanxuan.module.pay.activity.PredetermineDeliveryFragment;
import com.netease.talnolor.neimodel.ItemBookInfoVO;

import app.util.ResourceUtil;

/**
 * 预定配送时间底板动画
 */
public class PredetermineDeliveryAnimator {
    // 首选模式 2: 预约配送时间模式
    public int currentMode = -1;

    /**
     * Closed through dismissAllowingStateLoss when the dismiss animation ends.
     */
    public PredetermineDeliveryFragment fragment;

    // 底板view
    public View panelView;
    // 遮罩view
    public View maskView;
    // 天天模式提示
    public TextView soonDesc;
    // 预约配送时间部分
    public View bookContainer;
    // 天天送复选框
    public CheckBox soonCheckBox;
    /**
     * Visible only while the soon box is checked; see updateCheckBoxes.
     */
    public View soonCheckedIcon;
    // 预约送复选框
    public CheckBox bookCheckBox;
    public View bookCheckedIcon;

    /**
     * Read only when a calendar is set; its supportHourRange flag then decides whether inRange
     * gates the confirm button.
     */
    public final ItemBookInfoVO bookInfo;
    public final int skuSupportProvideType;
    public TextView confirmButton;

    /**
     * Panel height that book mode grows to. Both heights are resolved once, when the class is
     * loaded, so resources must be reachable by then.
     */
    public static final int maxHeight =
            ResourceUtil.getDimensionPixelSize2(R.dimen.dialog_predetermine_delivery_layout_max_height);

    /**
     * Panel height that soon mode animates to.
     */
    public static final int minHeight =
            ResourceUtil.getDimensionPixelSize2(R.dimen.dialog_predetermine_delivery_layout_min_height);

    // 日历控件
    public com.netease.yanxuan.common.view.calendar.Calendar calendar;

    // 当前时间是否在范围内
    public boolean inRange;

    /**
     * Every child view is looked up under maskView, not panelView, so the mask layout must contain
     * all these ids. A missing id leaves a null field that fails on first use.
     */
    public PredetermineDeliveryAnimator(PredetermineDeliveryFragment fragment, View panelView, View maskView,
                                        Calendar calendar, ItemBookInfoVO bookInfo, int skuSupportProvideType) {
        this.fragment = fragment;
        this.panelView = panelView;
        this.maskView = maskView;
        this.calendar = calendar;
        this.bookInfo = bookInfo;
        this.skuSupportProvideType = skuSupportProvideType;

        soonDesc = (TextView) maskView.findViewById(R.id.soon_desc);
        bookContainer = maskView.findViewById(R.id.book_container);
        soonCheckBox = (CheckBox) maskView.findViewById(R.id.soon);
        bookCheckBox = (CheckBox) maskView.findViewById(R.id.book);
        soonCheckedIcon = maskView.findViewById(R.id.soon_checked);
        bookCheckedIcon = maskView.findViewById(R.id.book_checked);
        confirmButton = (TextView) maskView.findViewById(R.id.confirm_btn);
    }

    // 动画入场
    public AnimatorSet mainAnimator;

    // 动画出场
    public AnimatorSet dismissAnimator;

    /**
     * Does nothing while any animation runs, so a dismiss during a mode switch is dropped rather
     * than queued. Android also calls onAnimationEnd after a cancel, so cancelling this set
     * through cancelAnimations still closes the fragment.
     */
    public void dismiss() {
        if (isAnimating()) {
            return;
        }
        ObjectAnimator maskOut = ObjectAnimator.ofFloat(maskView, "alpha", 1, 0);
        // Moves the panel down by exactly its measured height.
        ObjectAnimator panelOut = ObjectAnimator.ofFloat(panelView, "translationY", 0, panelView.getMeasuredHeight());
        dismissAnimator = new AnimatorSet();
        dismissAnimator.playTogether(maskOut, panelOut);
        dismissAnimator.setDuration(300);
        dismissAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                fragment.dismissAllowingStateLoss();
            }
        });
        dismissAnimator.start();
    }

    /**
     * Cancels whichever of the four animators is running. Null fields are skipped, so calling it
     * before any animation exists does nothing.
     */
    public final void cancelAnimations() {
        if (mainAnimator != null && mainAnimator.isRunning()) {
            mainAnimator.cancel();
        }
        if (dismissAnimator != null && dismissAnimator.isRunning()) {
            dismissAnimator.cancel();
        }
        if (switchAnimator != null && switchAnimator.isRunning()) {
            switchAnimator.cancel();
        }
        if (heightAnimator != null && heightAnimator.isRunning()) {
            heightAnimator.cancel();
        }
    }

    // 动画切换
    public AnimatorSet switchAnimator;
    /**
     * Height animator of soon mode, kept so isAnimating and cancelAnimations can see it; book
     * mode's height animation lives inside switchAnimator instead.
     */
    public ValueAnimator heightAnimator;

    /**
     * The check boxes are updated before the mode check, so tapping the current mode again
     * refreshes them without restarting any animation.
     */
    public void showSoonState(int index) {
        updateCheckBoxes(index);
        if (currentMode == 1) {
            return;
        }
        if (isAnimating()) {
            // Interrupts a half-done switch; the shrink below then starts from whatever height the
            // panel has reached.
            cancelAnimations();
        }
        // Alpha is reset because showBookState fades soonDesc to 0.
        soonDesc.setAlpha(1F);
        soonDesc.setVisibility(View.VISIBLE);
        bookContainer.setVisibility(View.GONE);
        confirmButton.setBackgroundResource(R.drawable.selector_bg_red_redwithblack10_gray_noc);
        // Soon mode needs no date choice, so the button is enabled at once, without book mode's
        // colour transition.
        confirmButton.setEnabled(true);
        currentMode = 1;
        //高度变化
        final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) panelView.getLayoutParams();
        // E.g. a panel at maxHeight shrinks to minHeight in 300 ms. The layout params are
        // rewritten on every frame so the panel is laid out again.
        heightAnimator = ValueAnimator.ofInt(panelView.getMeasuredHeight(), minHeight);
        heightAnimator.setDuration(300);
        heightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                layoutParams.height = (int) animation.getAnimatedValue();
                panelView.setLayoutParams(layoutParams);
            }
        });
        heightAnimator.start();
    }

    /**
     * Fades soonDesc out (100 ms). It then runs three things together: the growth to maxHeight
     * (400 ms), the book entrance (200 ms wait, then a 200 ms slide and fade) and the button
     * colour change (300 ms). The whole switch lasts about 500 ms.
     */
    public void showBookState(int index) {
        updateCheckBoxes(index);
        if (currentMode == 2) {
            return;
        }
        if (isAnimating()) {
            cancelAnimations();
        }
        // The mode is set before animating, so a second call during the switch returns early.
        currentMode = 2;
        //首选天天送变成预约配送时间，自然锁掉按钮
        ObjectAnimator desc1Out = ObjectAnimator.ofFloat(soonDesc, View.ALPHA, 1, 0);
        desc1Out.setDuration(100);
        desc1Out.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                soonDesc.setVisibility(View.GONE);
            }
        });
        //高度变化
        final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) panelView.getLayoutParams();
        ValueAnimator heightValueAnimator = ValueAnimator.ofInt(panelView.getMeasuredHeight(), maxHeight);
        heightValueAnimator.setDuration(400);
        heightValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                layoutParams.height = (int) animation.getAnimatedValue();
                panelView.setLayoutParams(layoutParams);
            }
        });
        //预约配送入场
        bookContainer.setVisibility(View.GONE);
        // The container is reset to hidden, transparent and 200 dp lower every time, so the
        // entrance starts from the same place even after an interrupted switch.
        bookContainer.setAlpha(0f);
        bookContainer.setTranslationY(ResourceUtil.getDimensionPixelSize2(com.qiyukf.unicorn.R.dimen.size_200dp));
        // Animating alpha from 0 to 0 changes nothing visible. It acts as a 200 ms delay whose end
        // listener makes the container visible just before it slides in.
        ObjectAnimator desc2Out = ObjectAnimator.ofFloat(bookContainer, View.ALPHA, 0, 0);
        desc2Out.setDuration(200);
        desc2Out.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                bookContainer.setVisibility(View.VISIBLE);
            }
        });
        // The start value is read after setTranslationY above, so it is the 200 dp offset.
        ObjectAnimator desc2In = ObjectAnimator.ofFloat(bookContainer, View.TRANSLATION_Y, bookContainer.getTranslationY(), 0f);
        desc2In.setDuration(200);
        ObjectAnimator desc2AnimatorIn = ObjectAnimator.ofFloat(bookContainer, View.ALPHA, 0f, 1f);
        desc2AnimatorIn.setDuration(200);
        AnimatorSet desc2Anim = new AnimatorSet();
        desc2Anim.playTogether(desc2In, desc2AnimatorIn);
        AnimatorSet desc2Collect = new AnimatorSet();
        desc2Collect.play(desc2Out).before(desc2Anim);

        // With a calendar the colour stays the same red from start to end; without one it fades to
        // light grey, matching the disabled state set at the end.
        int buttonToColor = calendar == null ? Color.LTGRAY : 0xffDD1A21;
        ValueAnimator selectedColor = ValueAnimator.ofObject(new ArgbEvaluator(), 0xffDD1A21, buttonToColor);
        selectedColor.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int color = (int) animation.getAnimatedValue();
                confirmButton.setBackgroundColor(color);
            }
        });
        selectedColor.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The selector drawable replaces the solid colour. Without a calendar the button
                // is disabled. With a calendar and supportHourRange it follows inRange, and
                // otherwise it is enabled. bookInfo must be non-null whenever a calendar is set.
                confirmButton.setBackgroundResource(R.drawable.selector_bg_red_redwithblack10_gray_noc);
                if (null != calendar) {
                    if (bookInfo.supportHourRange) {
                        if (inRange) {
                            confirmButton.setEnabled(true);
                        } else {
                            confirmButton.setEnabled(false);
                        }
                    } else {
                        confirmButton.setEnabled(true);
                    }
                } else {
                    confirmButton.setEnabled(false);
                }
            }
        });
        selectedColor.setDuration(300);
        AnimatorSet buttonAnimator = new AnimatorSet();
        buttonAnimator.playTogether(heightValueAnimator, desc2Collect, selectedColor);
        switchAnimator = new AnimatorSet();
        switchAnimator.playSequentially(desc1Out, buttonAnimator);
        switchAnimator.start();
    }

    /**
     * First entrance of the panel, always growing from height 0, and ignored while anything
     * animates. currentMode takes index as passed, so only 1 and 2 match the early returns of the
     * switch methods; any other value lays out book mode.
     */
    public void animateToState(int index) {
        if (isAnimating()) {
            return;
        }
        updateCheckBoxes(index);
        currentMode = index;
        mainAnimator = new AnimatorSet();
        if (index == 1) {
            //高度变化
            final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) panelView.getLayoutParams();
            ValueAnimator va = ValueAnimator.ofInt(0, minHeight);
            va.setDuration(300);
            va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    layoutParams.height = (int) animation.getAnimatedValue();
                    panelView.setLayoutParams(layoutParams);
                }
            });
            mainAnimator.play(va);
            mainAnimator.start();
        } else {
            //高度变化
            final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) panelView.getLayoutParams();
            // The book entrance is slower: 700 ms of height growth alongside a 200 ms wait and a
            // 500 ms slide and fade, so both end at 700 ms. soonDesc is hidden but its alpha is
            // left unchanged.
            ValueAnimator va = ValueAnimator.ofInt(0, maxHeight);
            va.setDuration(700);
            va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    layoutParams.height = (int) animation.getAnimatedValue();
                    panelView.setLayoutParams(layoutParams);
                }
            });

            //预约配送入场
            soonDesc.setVisibility(View.GONE);
            bookContainer.setVisibility(View.GONE);
            bookContainer.setAlpha(0f);
            bookContainer.setTranslationY(ResourceUtil.getDimensionPixelSize2(com.qiyukf.unicorn.R.dimen.size_200dp));
            ObjectAnimator desc2Out = ObjectAnimator.ofFloat(bookContainer, View.ALPHA, 0, 0);
            desc2Out.setDuration(200);
            desc2Out.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    bookContainer.setVisibility(View.VISIBLE);
                }
            });
            ObjectAnimator desc2In = ObjectAnimator.ofFloat(bookContainer, View.TRANSLATION_Y, bookContainer.getTranslationY(), 0f);
            desc2In.setDuration(500);
            ObjectAnimator desc2AnimatorIn = ObjectAnimator.ofFloat(bookContainer, View.ALPHA, 0f, 1f);
            desc2AnimatorIn.setDuration(500);
            AnimatorSet desc2Anim = new AnimatorSet();
            desc2Anim.playTogether(desc2In, desc2AnimatorIn);
            AnimatorSet desc2Collect = new AnimatorSet();
            desc2Collect.play(desc2Out).before(desc2Anim);

            mainAnimator.playTogether(va, desc2Collect);
            mainAnimator.start();
        }
    }

    /**
     * True if any of the four animators exists and is running; animators not yet created count as
     * idle.
     */
    public final boolean isAnimating() {
        return (mainAnimator != null && mainAnimator.isRunning()) ||
                (dismissAnimator != null && dismissAnimator.isRunning()) ||
                (switchAnimator != null && switchAnimator.isRunning()) ||
                (heightAnimator != null && heightAnimator.isRunning());
    }

    /**
     * Only the next showBookState run picks this up; the current button state is not updated here.
     */
    public void setCalendar(com.netease.yanxuan.common.view.calendar.Calendar calendar) {
        this.calendar = calendar;
    }

    /**
     * Read only when book mode's colour animation ends, so setting it later does not change the
     * button.
     */
    public void setInRange(boolean inRange) {
        this.inRange = inRange;
    }

    /**
     * Index 1 checks the soon box and shows its icon. Any other value checks the book box, so
     * exactly one option is marked.
     */
    public final void updateCheckBoxes(int index) {
        if (index == 1) {
            soonCheckBox.setChecked(true);
            soonCheckedIcon.setVisibility(View.VISIBLE);
            bookCheckBox.setChecked(false);
            bookCheckedIcon.setVisibility(View.GONE);
        } else {
            soonCheckBox.setChecked(false);
            soonCheckedIcon.setVisibility(View.GONE);
            bookCheckBox.setChecked(true);
            bookCheckedIcon.setVisibility(View.VISIBLE);
        }
    }
}
