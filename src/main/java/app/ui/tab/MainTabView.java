/*
 * Holds one tab's views and switches it between a normal look, showing the icon and title, and an
 * alternate look, showing a single extra icon. Two 200 ms animators share one update listener that
 * cross-fades the two looks. altVisible records which look was last requested. restoreNormal and
 * showAlternate each cancel the opposite animator, then either start their own animator or jump
 * straight to the final state through setState.
 */
package app.ui.tab;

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

public class MainTabView {

    public ImageView mainIcon;
    public TextView titleView;

    public String tabName;
    public int tabIndex;

    public ImageView extraIcon;
    public View iconContainer;

    /**
     * Mirrors the last value passed to setSelected and does not drive the animators.
     */
    public boolean selected;
    /**
     * Becomes true when showAlternate runs and false when restoreNormal runs. It records the
     * requested look even while a fade toward that look is still playing.
     */
    public boolean altVisible;
    /**
     * At value 0 only the icon and title show, and at value 1 only the extra icon shows. For
     * example, at 0.25 the icon and title sit at alpha 0.75 and the extra icon sits at 0.25.
     */
    public ValueAnimator.AnimatorUpdateListener updateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            float value = (float) animation.getAnimatedValue();
            MainTabView.getIconContainer(MainTabView.this).setAlpha(1 - value);
            MainTabView.getTitleView(MainTabView.this).setAlpha(1 - value);
            MainTabView.getExtraIcon(MainTabView.this).setAlpha(value);
        }
    };

    public ValueAnimator hideAnimator;
    public ValueAnimator showAnimator;

    public View rootView;

    public MainTabView(@NonNull LayoutInflater inflater, @NonNull String tabText, int tabIndex) {
        // Inflating with a null parent drops the layout root's layout params, so whichever
        // container adds rootView must supply its own.
        rootView = inflater.inflate(R.layout.item_tab_view, null);
        tabName = tabText;
        this.tabIndex = tabIndex;
        iconContainer = rootView.findViewById(R.id.rl_tab_icon_main);
        titleView = rootView.findViewById(R.id.txt_mainpage_tab_title);
        mainIcon = rootView.findViewById(R.id.img_mainpage_tab_icon);
        extraIcon = rootView.findViewById(R.id.iv_extra_icon);
        // fromView reads this tag to get the object back from its view.
        rootView.setTag(this);
        initAnimators();
    }

    public static MainTabView fromView(View view) {
        // Returns null for a null view, or for a view whose tag is not a MainTabView.
        if (view == null || !(view.getTag() instanceof MainTabView)) {
            return null;
        }
        return (MainTabView) view.getTag();
    }

    public final void initAnimators() {
        // hideAnimator runs from 1 to 0 and so fades back to the normal look, while showAnimator
        // runs from 0 to 1 and fades in the alternate look.
        hideAnimator = ValueAnimator.ofFloat(1, 0);
        hideAnimator.setDuration(200);
        showAnimator = ValueAnimator.ofFloat(0, 1);
        showAnimator.setDuration(200);

        hideAnimator.addUpdateListener(updateListener);
        showAnimator.addUpdateListener(updateListener);

        hideAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The icon and title must be made visible first, because an earlier
                // setState(false) may have left them GONE and a fade would otherwise not be seen.
                MainTabView.getIconContainer(MainTabView.this).setVisibility(View.VISIBLE);
                MainTabView.getTitleView(MainTabView.this).setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Android calls this end callback after a cancel as well, so a cancelled hide
                // still snaps to the normal state at full alpha.
                MainTabView.setStateFor(MainTabView.this, true);
            }
        });

        showAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The extra icon may be GONE after setState(true), so it is shown before its alpha
                // starts rising.
                MainTabView.getExtraIcon(MainTabView.this).setVisibility(View.VISIBLE);
            }
            @Override
            public void onAnimationEnd(Animator animation) {
                MainTabView.setStateFor(MainTabView.this, false);

            }
        });
    }

    public void setSelected(boolean selected) {
        titleView.setSelected(selected);
        mainIcon.setSelected(selected);
        this.selected = selected;
        // Deselecting always snaps back to the normal look without animation, while selecting
        // leaves the current look unchanged.
        if (!selected) {
            restoreNormal(false);
        }
    }

    /**
     * Active maps to the normal look, and inactive maps to the alternate look.
     */
    public void setActive(boolean isActive, boolean useAnim) {
        if (isActive) {
            restoreNormal(useAnim);
        } else {
            showAlternate(useAnim);
        }
    }

    public final void restoreNormal(boolean useAnim) {
        // Returns early when the normal look is already the target, so repeated calls neither
        // restart the fade nor cancel anything.
        if (!altVisible) {
            return;
        }
        altVisible = false;
        // Cancelling fires the show animator's end listener, which calls setState(false) first.
        // The hide animation, or setState(true) below, then takes over from that state.
        if (showAnimator.isRunning()) {
            showAnimator.cancel();
        }
        if (useAnim) {
            if (!hideAnimator.isRunning()) {
                hideAnimator.start();
            }
        } else {
            //no animation
            setState(true);
        }
    }

    public final void showAlternate(boolean useAnim) {
        // Returns early when the alternate look is already the target, so repeated calls neither
        // restart the fade nor cancel anything.
        if (altVisible) {
            return;
        }
        altVisible = true;
        // Cancelling fires the hide animator's end listener, which calls setState(true) before the
        // show animation or setState(false) takes over.
        if (hideAnimator.isRunning()) {
            hideAnimator.cancel();
        }
        if (useAnim) {
            if (!showAnimator.isRunning()) {
                showAnimator.start();
            }
        } else {
            setState(false);
        }
    }

    public final void setState(boolean active) {
        // true shows the icon and title and hides the extra icon, and false does the reverse. All
        // three alphas are reset to 1 because a cancelled or partial fade can leave values in
        // between.
        iconContainer.setVisibility(active ? View.VISIBLE : View.GONE);
        iconContainer.setAlpha(1);
        titleView.setVisibility(active ? View.VISIBLE : View.GONE);
        titleView.setAlpha(1);
        extraIcon.setVisibility(active ? View.GONE : View.VISIBLE);
        extraIcon.setAlpha(1);
    }

    public void loadMainIcon(Activity activity, int skinType) {
        TabSkinHelper.setImageSrc(activity, mainIcon, skinType);
    }

    public void applyTitleStyle(Activity activity, int skinType) {
        TabSkinHelper.setText(activity, titleView, skinType);
    }

    public void applyTitleBold(Activity activity, int skinType) {
        TabSkinHelper.setTextColor(activity, titleView, skinType);
    }

    public void loadExtraIcon(Activity activity, int skinType) {
        // Skin type 0 leaves the extra icon's current image in place.
        if (skinType != 0) {
            TabSkinHelper.setImageSrc(activity, extraIcon, skinType);
        }
    }

    /**
     * This accessor and the three static helpers below are what the anonymous animator listeners
     * use to reach this tab's views and setState.
     */
    public static View getIconContainer(MainTabView tab) {
        return tab.iconContainer;
    }

    public static TextView getTitleView(MainTabView tab) {
        return tab.titleView;
    }

    public static void setStateFor(MainTabView tab, boolean active) {
        tab.setState(active);
    }

    public static ImageView getExtraIcon(MainTabView tab) {
        return tab.extraIcon;
    }

    public boolean isAlternateVisible() {
        return altVisible;
    }
}
