/*
 * Drives the show, mode-switch and dismiss animations of a delivery-choice panel with two modes:
 * soon (1) and book (2). animateToMode runs the first reveal, growing expandView from zero height.
 * showSoonMode and showBookMode then switch between modes, resizing the panel from its current
 * measured height. dismiss slides the panel out and closes the fragment. All of them share the
 * animator fields, which isAnimating and cancelAnimations inspect. setCalendar and
 * setSlotAvailable feed the state that decides whether the confirm button ends up enabled in book
 * mode.
 */
package app.ui.page.delivery;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.libs.neimodel.ItemBookInfoVO;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.calendar.Calendar;
import com.netease.yanxuan.module.pay.activity.PredetermineDeliveryFragment;

import app.util3.ResourceUtil;

public class PredetermineDeliveryAnimator {
    /**
     * Panel height targets in pixels: the book mode grows to maxLayoutHeight, the soon mode to
     * minLayoutHeight.
     */
    private static final int maxLayoutHeight = ResourceUtil.getDimensionPixelSize2(R.dimen.dialog_predetermine_delivery_layout_max_height);
    private static final int minLayoutHeight = ResourceUtil.getDimensionPixelSize2(R.dimen.dialog_predetermine_delivery_layout_min_height);
    private PredetermineDeliveryFragment fragment;
    private AnimatorSet showAnimatorSet;
    private AnimatorSet dismissAnimatorSet;
    private AnimatorSet switchAnimatorSet;
    /**
     * Only showSoonMode stores its height animator here; the other height animators are reached
     * through showAnimatorSet or switchAnimatorSet, which contain them.
     */
    private ValueAnimator heightAnimator;
    View expandView;
    View backgroundView;
    TextView soonDescView;
    View bookContainer;
    TextView confirmButton;
    CheckBox soonCheckBox,bookCheckBox;
    View soonCheckedIcon,bookCheckedIcon;

    private Calendar calendar;
    // 1: soon mode, 2: book mode, -1: not shown yet
    private int currentMode = -1;
    private final ItemBookInfoVO bookInfo;
    /**
     * Read only at the end of the book-mode color animation, and only when a calendar is set and
     * bookInfo.supportHourRange is true.
     */
    private boolean slotAvailable;

    /**
     * Every child view is looked up inside backgroundView, so its layout must contain all of these
     * ids.
     */
    public PredetermineDeliveryAnimator(PredetermineDeliveryFragment fragment, View expandView, View backgroundView, Calendar calendar, ItemBookInfoVO infoVO, int mode) {
        this.fragment = fragment;
        this.expandView = expandView;
        this.backgroundView = backgroundView;
        this.calendar = calendar;
        this.bookInfo = infoVO;
        this.soonDescView = (TextView)backgroundView.findViewById(R.id.soon_desc);
        this.bookContainer = backgroundView.findViewById(R.id.book_container);
        this.soonCheckBox = (CheckBox)backgroundView.findViewById(R.id.soon);
        this.bookCheckBox = (CheckBox)backgroundView.findViewById(R.id.book);
        this.soonCheckedIcon = backgroundView.findViewById(R.id.soon_checked);
        this.bookCheckedIcon = backgroundView.findViewById(R.id.book_checked);
        this.confirmButton = (TextView) backgroundView.findViewById(R.id.confirm_btn);
    }

    /**
     * Ignored while any tracked animation runs. Otherwise it fades backgroundView out and moves
     * expandView down by its own measured height together over 300 ms, then closes the fragment in
     * onAnimationEnd.
     */
    public void dismiss() {
        if (isAnimating()) return;
        ObjectAnimator backgroundAnimator = ObjectAnimator.ofFloat(backgroundView, "alpha", 1, 0);
        ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(expandView, "translationY", 0, expandView.getMeasuredHeight());
        dismissAnimatorSet = new AnimatorSet();
        dismissAnimatorSet.playTogether(backgroundAnimator, translationAnimator);
        dismissAnimatorSet.setDuration(300);
        dismissAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // State loss is allowed, so the close still happens if the animation ends after
                // the host has saved its state.
                fragment.dismissAllowingStateLoss();
            }
        });
        dismissAnimatorSet.start();
    }

    /**
     * Cancels whichever tracked animations are running, so a mode switch can start fresh from the
     * panel's current measured height.
     */
    private void cancelAnimations() {
        if (showAnimatorSet != null && showAnimatorSet.isRunning()) {
            showAnimatorSet.cancel();
        }
        if (dismissAnimatorSet != null && dismissAnimatorSet.isRunning()) {
            dismissAnimatorSet.cancel();
        }
        if (switchAnimatorSet != null && switchAnimatorSet.isRunning()) {
            switchAnimatorSet.cancel();
        }
        if (heightAnimator != null && heightAnimator.isRunning()) {
            heightAnimator.cancel();
        }
    }

    /**
     * Switches to soon mode by shrinking the panel from its current height to minLayoutHeight over
     * 300 ms. The book views are hidden at once, without animation.
     */
    public void showSoonMode(int action) {
        // Runs before the early return, so the check boxes follow the action even when the mode is
        // unchanged.
        updateCheckState(action);
        if (currentMode == 1) {
            return;
        }
        // Unlike animateToMode, a switch interrupts a running animation instead of being ignored.
        if (isAnimating()) {
            cancelAnimations();
        }
        // 不需要动画，没得文字可以变
        soonDescView.setAlpha(1f);
        soonDescView.setVisibility(View.VISIBLE);
        bookContainer.setVisibility(View.GONE);
        confirmButton.setBackgroundResource(R.drawable.selector_bg_red_redwithblack10_gray_noc);
        confirmButton.setEnabled(true);
        currentMode = 1;
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)expandView.getLayoutParams();
        // Starting from the measured height lets an interrupted switch continue from wherever the
        // panel is. For example, a panel stopped halfway through growing shrinks from that height.
        heightAnimator = ValueAnimator.ofInt(expandView.getMeasuredHeight(), minLayoutHeight);
        heightAnimator.setDuration(300);
        heightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                params.height = (int)animation.getAnimatedValue();
                expandView.setLayoutParams(params);
            }
        });
        heightAnimator.start();
    }

    /**
     * Switches to book mode. First the soon text fades out over 100 ms. Then the panel grows to
     * maxLayoutHeight (400 ms), the date container drops in (200 ms hidden plus 200 ms slide and
     * fade), and the button color animates (300 ms), all together.
     */
    public void showBookMode(int action) {
        updateCheckState(action);
        if (currentMode == 2) {
            return;
        }
        if (isAnimating()) {
            cancelAnimations();
        }
        currentMode = 2;
        //  预定的文字消失
        ObjectAnimator soonTextAnimator = ObjectAnimator.ofFloat(soonDescView, View.ALPHA, 1, 0);
        soonTextAnimator.setDuration(100);
        soonTextAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                soonDescView.setVisibility(View.GONE);
            }
        });

        //  主层面板变高
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) expandView.getLayoutParams();
        ValueAnimator heightAnimator = ValueAnimator.ofInt(expandView.getMeasuredHeight(), maxLayoutHeight);
        heightAnimator.setDuration(400);
        heightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                params.height = (int) animation.getAnimatedValue();
                expandView.setLayoutParams(params);
            }
        });


        //  时间的view掉落
        bookContainer.setVisibility(View.GONE);
        // The container starts invisible and 200dp lower, so the later slide moves it up into
        // place.
        bookContainer.setAlpha(0);
        bookContainer.setTranslationY(ResourceUtil.getDimensionPixelSize2(R.dimen.size_200dp));
        // Animating alpha from 0 to 0 changes nothing visible. It only holds the container hidden
        // for 200 ms before it is made visible and slides in.
        ObjectAnimator containerAlphaAnimator = ObjectAnimator.ofFloat(bookContainer, View.ALPHA, 0, 0);
        containerAlphaAnimator.setDuration(200);
        containerAlphaAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                bookContainer.setVisibility(View.VISIBLE);
            }
        });
        // Reads the offset that was just set, so the slide starts from the 200dp position.
        ObjectAnimator containerTransAnimator = ObjectAnimator.ofFloat(bookContainer, View.TRANSLATION_Y, bookContainer.getTranslationY(), 0);
        containerTransAnimator.setDuration(200);
        ObjectAnimator containerAlphaAnimator2 = ObjectAnimator.ofFloat(bookContainer, View.ALPHA, 0, 1);
        containerAlphaAnimator2.setDuration(200);
        AnimatorSet containerAnimator = new AnimatorSet();
        containerAnimator.playTogether(containerTransAnimator, containerAlphaAnimator2);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(containerAlphaAnimator).before(containerAnimator);

        //支付按钮恢复
        int fromColor = 0xFFDD1A21;
        // The target color depends on whether a calendar has been set; with a calendar, both ends
        // of the animation are the same color.
        int toColor = calendar == null ? 0xFFCCCCCC:0xFFDD1A21;
        ValueAnimator colorAnimator = ValueAnimator.ofObject(new ArgbEvaluator(),fromColor,toColor);
        colorAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int color = (int)animation.getAnimatedValue();
                confirmButton.setBackgroundColor(color);
            }
        });
        colorAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                confirmButton.setBackgroundResource(R.drawable.selector_bg_red_redwithblack10_gray_noc);
                if (calendar != null) {
                    if (bookInfo.supportHourRange) {
                        if (slotAvailable) {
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
        colorAnimator.setDuration(300L);


        AnimatorSet animatorSet1 = new AnimatorSet();
        animatorSet1.playTogether(heightAnimator, animatorSet,colorAnimator);
        switchAnimatorSet = new AnimatorSet();
        // The text fade must finish before the height, container and color animations start
        // together.
        switchAnimatorSet.playSequentially(soonTextAnimator, animatorSet1);
        switchAnimatorSet.start();
    }

    /**
     * First reveal of the panel, growing it from zero height. It is skipped entirely while
     * anything animates. Any action other than 1 takes the book branch, but currentMode stores the
     * action exactly as passed.
     */
    public void animateToMode(int action) {
        if (isAnimating()) {
            return;
        }
        updateCheckState(action);
        currentMode = action;
        showAnimatorSet = new AnimatorSet();
        if (action == 1) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) expandView.getLayoutParams();
            ValueAnimator heightAnimator = ValueAnimator.ofInt(0, minLayoutHeight);
            heightAnimator.setDuration(300);
            heightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    params.height = (int) animation.getAnimatedValue();
                    expandView.setLayoutParams(params);
                }
            });
            // In soon mode the height animator runs through showAnimatorSet and grows from 0 to the
            // minimum height in 300 ms.
            showAnimatorSet.play(heightAnimator);
            // The soon reveal is a single 300 ms height animation.
            showAnimatorSet.start();
        } else {
            //弹起层面版动画
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) expandView.getLayoutParams();
            ValueAnimator heightAnimator = ValueAnimator.ofInt(0, maxLayoutHeight);
            // The container waits 200 ms and then moves for 500 ms, so it lands at 700 ms,
            // together with the end of this height animation.
            heightAnimator.setDuration(700);
            heightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    params.height = (int) animation.getAnimatedValue();
                    expandView.setLayoutParams(params);
                }
            });

            //预定的文字消失
            soonDescView.setVisibility(View.GONE);

            // bookContainer 反弹
            bookContainer.setVisibility(View.GONE);
            bookContainer.setAlpha(0);
            bookContainer.setTranslationY(ResourceUtil.getDimensionPixelSize2(R.dimen.size_200dp));
            ObjectAnimator containerAlphaAnimator = ObjectAnimator.ofFloat(bookContainer, View.ALPHA, 0, 0);
            containerAlphaAnimator.setDuration(200);
            containerAlphaAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    bookContainer.setVisibility(View.VISIBLE);
                }
            });
            ObjectAnimator containerTransAnimator = ObjectAnimator.ofFloat(bookContainer, View.TRANSLATION_Y, bookContainer.getTranslationY(), 0);
            containerTransAnimator.setDuration(500);
            ObjectAnimator containerAlphaAnimator2 = ObjectAnimator.ofFloat(bookContainer, View.ALPHA, 0, 1);
            containerAlphaAnimator2.setDuration(500);
            AnimatorSet containerAnimator = new AnimatorSet();
            containerAnimator.playTogether(containerTransAnimator, containerAlphaAnimator2);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.play(containerAlphaAnimator).before(containerAnimator);

            showAnimatorSet.playTogether(heightAnimator, animatorSet);
            showAnimatorSet.start();
        }
    }

    /**
     * Returns true if any of the three stored sets or the stored height animator is running.
     */
    private boolean isAnimating() {
        return (showAnimatorSet != null && showAnimatorSet.isRunning())
                || (dismissAnimatorSet != null && dismissAnimatorSet.isRunning())
                || (switchAnimatorSet != null && switchAnimatorSet.isRunning())
                || (heightAnimator != null && heightAnimator.isRunning());
    }

    /**
     * Used by the next showBookMode to pick the button color. It is also read when the color
     * animation ends, so a change made mid-animation still affects the enabled state.
     */
    public void setCalendar(Calendar calendar) {
        this.calendar = calendar;
    }

    /**
     * Keeps exactly one check box and one checked icon active. Any action other than 1 is treated
     * as book mode.
     */
    private void updateCheckState(int action) {
        if (action == 1) {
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

    public void setSlotAvailable(boolean slotAvailable) {
        this.slotAvailable = slotAvailable;
    }
}
