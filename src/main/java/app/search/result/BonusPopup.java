/*
 * Builds a promotional card from the view_search_bonus layout that slides in and out at the bottom
 * of a parent container. The constructor inflates the layout, creates a SearchBonusPresenter bound
 * to this popup, and wires the close and get buttons to that presenter. bind hands the egg item to
 * the presenter and fills two rows of avatars and text. show attaches the card and animates it up,
 * and hide animates it down, removes it and reports presenter.getExtra() to the registered
 * BonusListener. The views, parent and presenter are public fields that other code can reach.
 */
package app.search.result;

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
import com.netease.talnolor.httptask.search.KeywordEggItemElementVO;
import com.netease.talnolor.httptask.search.KeywordEggItemVO;

import app.search.presenter.SearchBonusPresenter;
import app.search.track.SearchTracker;
import core.image.ImageLoader;
import app.refund.text.RefundTextUtils;
import app.util3.ResourceUtil;

/**
 * 携带优惠券信息的关键词蛋
 */
public class BonusPopup {
    /**
     * Called once the hide animation has ended and the card has been removed; the action code
     * comes from presenter.getExtra().
     */
    public interface BonusListener {
        void onAction(int action);
    }

    /**
     * Inflated with a null parent, so it has no layout params until show attaches it with
     * bottom-gravity FrameLayout params.
     */
    public View rootView;
    public Activity activity;
    public ViewGroup parent;
    public BonusListener listener;

    public SearchBonusPresenter presenter;

    public BonusPopup(ViewGroup parent, Activity activity) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        rootView = inflater.inflate(R.layout.view_search_bonus, null);
        // 拦截点击事件
        rootView.setFocusable(true);
        rootView.setClickable(true);
        this.parent = parent;
        this.activity = activity;
        // Must come before bindViews, which passes presenter to setOnClickListener; reversing the
        // two calls would register null click listeners.
        presenter = new SearchBonusPresenter(this);
        bindViews();
    }

    /**
     * Only delegates to the presenter's releaseActivator; no view or attachment state changes
     * here.
     */
    public void refresh() {
        presenter.releaseActivator();
    }

    public SimpleDraweeView avatar1;
    public SimpleDraweeView avatar2;

    public TextView bonusText;
    public TextView couponTitle;
    public TextView couponDesc;
    public TextView couponTime;
    public TextView descText;

    /**
     * Does nothing unless the card is attached, so a second call or a call before show is a no-op.
     * The card slides down from translationY 0 by its own measured height. Removal from parent and
     * the listener callback wait for onAnimationEnd, so they happen after the slide has finished.
     */
    public void hide(boolean immediately) {
        if (rootView != null && rootView.getParent() != null) {
            int height = rootView.getHeight();
            ObjectAnimator animator = ObjectAnimator.ofFloat(rootView, View.TRANSLATION_Y, 0, height);
            animator.setDuration(immediately ? 500 : 0);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Removing here, not before start, keeps the card visible while it slides out.
                    parent.removeView(rootView);
                    if (listener != null) {
                        listener.onAction(presenter.getExtra());
                    }
                }
            });
            animator.start();
        }
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * Declared final, so the call from the constructor cannot dispatch to an override. It needs
     * rootView inflated and presenter created first. A field stays null if the layout lacks that
     * id.
     */
    public final void bindViews() {
        rootView.findViewById(R.id.ib_close_search_bonus).setOnClickListener(presenter);
        rootView.findViewById(R.id.btn_search_bonus_get).setOnClickListener(presenter);

        avatar1 = (SimpleDraweeView) rootView.findViewById(R.id.sdv_search_avatar1);
        avatar2 = (SimpleDraweeView) rootView.findViewById(R.id.sdv_search_avatar2);

        bonusText = (TextView) rootView.findViewById(R.id.tv_search_bonus);
        couponTitle = (TextView) rootView.findViewById(R.id.tv_search_coupon_title);
        couponTime = (TextView) rootView.findViewById(R.id.tv_search_coupon_time);
        descText = (TextView) rootView.findViewById(R.id.tv_desc_search_bonus);
        couponDesc = (TextView) rootView.findViewById(R.id.tv_search_coupon_desc);
    }

    /**
     * Requests the image at the avatar dimension size with all four corner arguments 0f. It then
     * sets circular rounding on the drawee hierarchy, creating RoundingParams if the hierarchy has
     * none yet.
     */
    public final void loadAvatar(String url, SimpleDraweeView view) {
        int avatarSize = ResourceUtil.getDimensionPixelSize2(R.dimen.sa_bonus_avatar_size);
        ImageLoader.loadWithCornersPlaceholder(view, url, avatarSize, avatarSize, 0f, 0f, 0f, 0f, null);
        RoundingParams params = view.getHierarchy().getRoundingParams();
        if (params == null) {
            params = new RoundingParams();
        }
        params.setRoundAsCircle(true);
        view.getHierarchy().setRoundingParams(params);
    }

    public void setListener(BonusListener listener) {
        this.listener = listener;
    }

    /**
     * Acts only while the card is detached, so repeated calls never add it twice. The card is
     * attached invisible because its height is not known until it is laid out. After 500 ms the
     * runnable reads the height, shifts the card down by that amount, shows it and slides it to 0
     * over 500 ms. For example, a 300 px card starts at translationY 300 and rises to 0.
     */
    public void show() {
        if (rootView != null && rootView.getParent() == null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.BOTTOM;
            parent.addView(rootView, params);
            rootView.setVisibility(View.INVISIBLE);
            rootView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    int height = rootView.getHeight();
                    ObjectAnimator animator = ObjectAnimator.ofFloat(rootView, View.TRANSLATION_Y, height, 0);
                    // Set before VISIBLE so the card never appears for a frame at its final
                    // position before the animator starts.
                    rootView.setTranslationY(height);
                    rootView.setVisibility(View.VISIBLE);
                    animator.setDuration(500);
                    animator.start();
                }
            }, 500);
            // Tracked once per attach, right away rather than after the delayed slide-in.
            SearchTracker.trackShowOldEgg(presenter.getTrackInfo());
            // Raises the card's elevation so it draws above sibling views in parent.
            ViewCompat.setTranslationZ(rootView, 10f);
        }
    }

    /**
     * eggItem must be non-null, because its fields are read directly. The presenter receives the
     * item and keyword first, then each row is filled only when its element exists. A null
     * elementLine1 or elementLine2 leaves that row's views showing their previous content. Row one
     * gets an avatar and a spannable built from textList. Row two gets an avatar, amount,
     * amountDesc, and spannables built from useTimeList and useRangeList.
     */
    public void bind(KeywordEggItemVO eggItem, String keyword) {
        presenter.setKeywordEgg(eggItem, keyword);
        KeywordEggItemElementVO elementLine1 = eggItem.elementLine1;
        if (elementLine1 != null) {
            loadAvatar(elementLine1.avatarUrl, avatar1);
            bonusText.setText(RefundTextUtils.buildSpannable(eggItem.elementLine1.textList, null));
        }
        KeywordEggItemElementVO elementLine2 = eggItem.elementLine2;
        if (elementLine2 != null) {
            loadAvatar(elementLine2.avatarUrl, avatar2);
            couponTitle.setText(eggItem.elementLine2.amount);
            couponDesc.setText(eggItem.elementLine2.amountDesc);
            couponTime.setText(RefundTextUtils.buildSpannable(eggItem.elementLine2.useTimeList, null));
            descText.setText(RefundTextUtils.buildSpannable(eggItem.elementLine2.useRangeList, null));
        }
    }
}
