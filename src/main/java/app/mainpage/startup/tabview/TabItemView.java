/*
 * Wraps one inflated tab view and stores itself as the view's tag, so fromView can recover the
 * wrapper. The tab has two looks: collapsed, with the icon and title shown, and expanded, with
 * only the extra icon shown. animateIn and animateOut flip the expanded flag and then either run a
 * 200 ms alpha cross-fade or jump straight to the end state. setSelected collapses the tab without
 * animation when it is deselected, while setSelectedAnimated collapses on select and expands on
 * deselect.
 */
package app.mainpage.startup.tabview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.netease.yanxuan.R;

import app.tabs.TabSkinHelper;

public class TabItemView {

    /**
     * False means the icon and title show; true means the extra icon shows.
     */
    public boolean expanded;
    public ValueAnimator collapseAnimator;
    public ValueAnimator expandAnimator;
    /**
     * Shared by both animators and driven by the animated value: at 0.25 the icon and title get
     * alpha 0.75 and the extra icon 0.25.
     */
    public ValueAnimator.AnimatorUpdateListener alphaUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            float alpha = (float) animation.getAnimatedValue();
            iconContainer.setAlpha(1f - alpha);
            titleView.setAlpha(1f - alpha);
            extraIconView.setAlpha(alpha);
        }
    };
    public View rootView;
    public View iconContainer;
    public TextView titleView;
    public ImageView iconView;
    public ImageView extraIconView;

    public TabItemView(@NonNull LayoutInflater inflater, @NonNull String text, int extraIcon) {
        rootView = inflater.inflate(R.layout.item_tab_view, null);
        iconContainer = rootView.findViewById(R.id.rl_tab_icon_main);
        titleView = rootView.findViewById(R.id.txt_mainpage_tab_title);
        iconView = rootView.findViewById(R.id.img_mainpage_tab_icon);
        extraIconView = rootView.findViewById(R.id.iv_extra_icon);

        // Lets fromView map the root view back to this wrapper.
        rootView.setTag(this);
        createAnimators();
    }

    /**
     * Returns null for a null view or for a tag that is not a TabItemView.
     */
    public static TabItemView fromView(View view) {
        if (view != null && view.getTag() instanceof TabItemView) {
            return (TabItemView) view.getTag();
        }
        return null;
    }

    /**
     * Resets every alpha to 1 because a cancelled or finished fade can leave partial alphas
     * behind.
     */
    public final void setVisibleState(boolean titleVisible) {
        iconContainer.setVisibility(titleVisible ? View.VISIBLE : View.GONE);
        iconContainer.setAlpha(1.0f);
        titleView.setVisibility(titleVisible ? View.VISIBLE : View.GONE);
        titleView.setAlpha(1.0f);
        extraIconView.setVisibility(titleVisible ? View.GONE : View.VISIBLE);
        extraIconView.setAlpha(1.0f);
    }

    public final void createAnimators() {
        // Runs from 1 to 0, so the extra icon fades out while the icon and title fade in.
        collapseAnimator = ValueAnimator.ofFloat(1.0f, 0.0f);
        collapseAnimator.setDuration(200);
        expandAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        expandAnimator.setDuration(200);
        collapseAnimator.addUpdateListener(alphaUpdateListener);
        expandAnimator.addUpdateListener(alphaUpdateListener);
        collapseAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The icon and title may be GONE after an expand, so they are made visible before
                // fading in.
                iconContainer.setVisibility(View.VISIBLE);
                titleView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // On Android, cancelling an animator also fires onAnimationEnd, so a cancelled
                // collapse still snaps to the collapsed state.
                setVisibleState(true);
            }
        });
        expandAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                extraIconView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                setVisibleState(false);
            }
        });
    }

    public void loadIcon(Activity activity, int resId) {
        TabSkinHelper.setImageSrc(activity, iconView, resId);
    }

    public void loadTitle(Activity activity, int clrId) {
        TabSkinHelper.setText(activity, titleView, clrId);
    }

    public void loadExtraIcon(Activity activity, int resId) {
        // Id 0 means no extra icon, and the current image is left unchanged.
        if (resId != 0) {
            TabSkinHelper.setImageSrc(activity, extraIconView, resId);
        }
    }

    public void setSelected(boolean selected) {
        titleView.setSelected(selected);
        iconView.setSelected(selected);

        if (!selected) {
            // Deselecting collapses at once; selecting only updates the selected states.
            animateOut(false);
        }
    }

    public void setSelectedAnimated(boolean selected, boolean withAnimate) {
        if (selected) {
            animateOut(withAnimate);
        } else {
            animateIn(withAnimate);
        }
    }

    public final void animateOut(boolean withAnimate) {
        // already collapsed
        if (!expanded) {
            return;
        }
        expanded = false;
        // Cancelling the expand fires its end listener, which applies the expanded state before
        // the collapse begins.
        if (expandAnimator.isRunning()) {
            expandAnimator.cancel();
        }
        if (withAnimate) {
            // A running collapse is left to finish rather than restarted.
            if (!collapseAnimator.isRunning()) {
                collapseAnimator.start();
            }
        } else {
            setVisibleState(true);
        }
    }

    public final void animateIn(boolean withAnimate) {
        // already expanded
        if (expanded) {
            return;
        }
        expanded = true;
        // Cancelling the collapse fires its end listener, which applies the collapsed state before
        // the expand begins.
        if (collapseAnimator.isRunning()) {
            collapseAnimator.cancel();
        }
        if (withAnimate) {
            if (!expandAnimator.isRunning()) {
                expandAnimator.start();
            }
        } else {
            // Without animation, the expanded end state is applied directly.
            setVisibleState(false);
        }
    }

    public boolean isExpanded() {
        return expanded;
    }
}
