/*
 * Slide-up reward sheet: it inflates its own layout, adds itself to the bottom of a given parent,
 * animates translationY to slide in and out, and reports dismissal with the presenter's error
 * code. SearchBonusPresenter, created here with this view, handles the close and claim buttons and
 * receives the bound item. Callers bind, then show; hide removes the view only after its slide
 * ends, and release calls the presenter's cancelActive.
 */
package search.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.search.KeywordEggItemVO;

import app.common.text.ComplexTextHelper;
import app.search.track.SearchTracker;
import app.search2.SearchBonusPresenter;
import app.util.ResourceUtil;
import ui.image.ImageLoadHelper;

public class SearchBonusView {
    public TextView couponDescText;
    public TextView bonusText;
    public TextView couponTitleText;
    public View contentView;
    public SearchBonusPresenter presenter;
    /**
     * Milliseconds; used for both slides and as the delay before the slide-in begins.
     */
    public final int animDuration = 500;
    public ViewGroup parentView;
    public SimpleDraweeView avatarImage1;
    public SimpleDraweeView avatarImage2;
    public TextView couponTimeText;
    public TextView descText;
    public DismissListener dismissListener;
    public Activity activity;

    public interface DismissListener {
        void onDismiss(int code);
    }

    public SearchBonusView(ViewGroup parentView, Activity activity) {
        // Inflated with no parent, so its layout params come from show; being focusable and
        // clickable, it consumes touches instead of passing them to views underneath.
        contentView = LayoutInflater.from(parentView.getContext()).inflate(R.layout.view_search_bonus, null);
        contentView.setFocusable(true);
        contentView.setClickable(true);
        this.parentView = parentView;
        this.activity = activity;
        // The presenter must exist before bindViews, which installs it as the click listener.
        presenter = new SearchBonusPresenter(this);
        bindViews();
    }


    public void hide(boolean needAnimation) {
        // Does nothing when the sheet is not attached, so repeated hides are harmless.
        if (contentView == null || contentView.getParent() == null) {
            return;
        }
        // Slides down by the sheet's own height, e.g. a 300 px sheet moves from 0 to 300; with
        // needAnimation false the duration is 0, so it ends at once.
        int measuredHeight = contentView.getHeight();
        ObjectAnimator translationY = ObjectAnimator.ofFloat(contentView, View.TRANSLATION_Y, 0, measuredHeight);
        translationY.setDuration(needAnimation ? animDuration : 0);
        translationY.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Removal waits for the animation end so the sheet stays on screen while sliding;
                // the listener then gets the presenter's error code.
                parentView.removeView(contentView);
                if (null != dismissListener) {
                    dismissListener.onDismiss(presenter.getErrorCode());
                }
            }
        });
        translationY.start();
    }

    public final void bindViews() {
        contentView.findViewById(R.id.ib_close_search_bonus).setOnClickListener(presenter);
        contentView.findViewById(R.id.btn_search_bonus_get).setOnClickListener(presenter);
        avatarImage1 = contentView.findViewById(R.id.sdv_search_avatar1);
        avatarImage2 = contentView.findViewById(R.id.sdv_search_avatar2);
        bonusText = contentView.findViewById(R.id.tv_search_bonus);
        couponTitleText = contentView.findViewById(R.id.tv_search_coupon_title);
        couponTimeText = contentView.findViewById(R.id.tv_search_coupon_time);
        descText = contentView.findViewById(R.id.tv_desc_search_bonus);
        couponDescText = contentView.findViewById(R.id.tv_search_coupon_desc);
    }

    public final void loadAvatar(String url, SimpleDraweeView draweeView) {
        // Requests the image at the avatar dimension for both width and height, then forces
        // circular rounding, reusing any existing rounding params so their other settings are
        // kept.
        int targetSize = ResourceUtil.getDimensionPixelSize2(R.dimen.sa_bonus_avatar_size);
        ImageLoadHelper.loadWithPlaceholder(draweeView, url, targetSize, targetSize, 0f, 0f, 0f, 0f, null);
        RoundingParams roundingParams = draweeView.getHierarchy().getRoundingParams();
        if (roundingParams == null) {
            roundingParams = new RoundingParams();
        }
        roundingParams.setRoundAsCircle(true);
        draweeView.getHierarchy().setRoundingParams(roundingParams);
    }

    public void show() {
        // Only adds the sheet when it is not already attached, so show is a no-op while it is up.
        if (contentView == null || contentView.getParent() != null) {
            return;
        }
        FrameLayout.LayoutParams contentParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentParams.gravity = Gravity.BOTTOM;
        parentView.addView(contentView, contentParams);

        // Kept invisible until the delayed run, by which time layout has given it a real height;
        // moving it down by that height before making it visible stops it from appearing at its
        // final position first.
        contentView.setVisibility(View.INVISIBLE);
        contentView.postDelayed(new Runnable() {
            @Override
            public void run() {
                int measuredHeight = contentView.getHeight();
                ObjectAnimator translationY = ObjectAnimator.ofFloat(contentView, View.TRANSLATION_Y, measuredHeight, 0);
                contentView.setTranslationY(measuredHeight);
                contentView.setVisibility(View.VISIBLE);
                translationY.setDuration(animDuration);
                translationY.start();
            }
        }, animDuration);

        // Exposure is tracked when show is called, before the slide-in has run.
        SearchTracker.showOldegg(presenter.getExtra());

        ViewCompat.setTranslationZ(contentView, 10);
    }

    public void bind(KeywordEggItemVO item, String extra) {
        // The presenter gets the item first; each line is filled only when present, so a missing
        // line keeps whatever texts and images it showed before.
        presenter.bindEgg(item,extra);
        if (item.elementLine1 != null) {
            loadAvatar(item.elementLine1.avatarUrl, avatarImage1);
            bonusText.setText(ComplexTextHelper.buildTextWithClick(item.elementLine1.textList, null));
        }
        if (item.elementLine2 != null) {
            loadAvatar(item.elementLine2.avatarUrl, avatarImage2);
            couponTitleText.setText(item.elementLine2.amount);
            couponDescText.setText(item.elementLine2.amountDesc);
            couponTimeText.setText(ComplexTextHelper.buildTextWithClick(item.elementLine2.useTimeList, null));
            descText.setText(ComplexTextHelper.buildTextWithClick(item.elementLine2.useRangeList, null));
        }

    }

    public void release() {
        presenter.cancelActive();
    }

    public Activity getActivity() {
        return activity;
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }
}
