/*
 * Dialog listing gift cards, whose container slides up from below the screen and back down when
 * closing. A GiftCardFragmentPresenter, built in the constructor and given this dialog, supplies
 * the adapter, load-more, rendering and the bind-account click. The dialog exposes view methods
 * such as finishRefresh, showEmptyView and setCardAdapter. dismiss is overridden to play the hide
 * animation, and only the end of that animation really closes the dialog. confirmAndDismiss
 * notifies the listener first.
 */
package giftcard2;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.account.UserPrefs;
import app.account.UserSession;
import app.dialog.BaseDialog;
import app.util.ResourceUtil;
import app.util.ScreenUtils2;

import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewAdapter;
import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.giftcards.dialog.GiftCardFragmentPresenter;

public class GiftCardFragmentDialog extends BaseDialog {
    public GiftCardFragmentPresenter presenter;
    public Context context;
    public GiftCardCallback listener;
    public HTRefreshRecyclerView recyclerView;
    public View noCardsLayout;
    public View bindAccountLayout;
    public Animator showAnimator;
    public Animator hideAnimator;

    /**
     * The presenter exists before onCreate, so initViews can register it as the load-more and
     * click listener.
     */
    public GiftCardFragmentDialog(@NonNull Context context, GiftCardCallback listener) {
        super(context);
        this.context = context;
        presenter = new GiftCardFragmentPresenter(this);
        this.listener = listener;
    }

    public static GiftCardFragmentDialog create(Context context, GiftCardCallback listener) {
        return new GiftCardFragmentDialog(context, listener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_card_fragment);
        // Tapping the container goes through the overridden dismiss, so the dialog animates out
        // instead of closing at once.
        findViewById(R.id.rv_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Both animators move the container along Y between one screen height and zero. The show
        // animation starts fully off-screen below and ends in place.
        showAnimator = ObjectAnimator.ofFloat(findViewById(R.id.rv_container), "translationY", ScreenUtils2.getScreenHeight(), 0);
        hideAnimator = ObjectAnimator.ofFloat(findViewById(R.id.rv_container), "translationY", 0, ScreenUtils2.getScreenHeight());
        initViews();
    }


    /**
     * Skipped while either animator runs, so a show and a hide never overlap.
     */
    public final void playShowAnimation() {
        if (hideAnimator.isRunning() || showAnimator.isRunning()) {
            return;
        }
        showAnimator.start();
    }

    public final void playHideAnimation() {
        if (hideAnimator.isRunning() || showAnimator.isRunning()) {
            return;
        }
        // The end callback calls the base dismiss rather than the override, which would only start
        // this animation again, so the dialog really closes.
        hideAnimator.start();
        hideAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                GiftCardFragmentDialog.super.dismiss();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    public void updateAccountButton() {
        // Login types 1, 3 and 13 show the stored nickname, and any other type shows
        // getUserNameFrontKey. A null value leaves the name empty.
        int mLoginType = UserSession.getLoginType();
        String nameToShow = "";
        if (mLoginType == 1 || mLoginType == 3 || mLoginType == 13) {
            if (UserPrefs.getUserNickname() != null) {
                nameToShow = UserPrefs.getUserNickname();
            }
        } else {
            if (UserPrefs.getUserNameFrontKey() != null) {
                nameToShow = UserPrefs.getUserNameFrontKey();
            }
        }
        // Disabled each time the name is refreshed. setBindAccountEnabled can turn it back on.
        bindAccountLayout.setEnabled(false);
        ((TextView) findViewById(R.id.btn_account)).setText(nameToShow);
    }

    /**
     * Must run after setContentView, since every lookup needs the inflated layout. Rendering, the
     * account name and the show animation come last, once the list and click handlers are wired.
     */
    public final void initViews() {
        ((TextView) findViewById(R.id.choose_card_title)).setText(ResourceUtil.getString2(R.string.gift_cards_choose_card));
        recyclerView = findViewById(R.id.rcv_gift_card_list);
        noCardsLayout = findViewById(R.id.no_cards_layout);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setOnLoadMoreListener(presenter);
        // Passes null text and zero height to the refresh view's no-more setting.
        recyclerView.setNoMoreTextAndHeight(null, 0);
        presenter.initAdapter();

        bindAccountLayout = findViewById(R.id.ll_bind_to_current_account);
        bindAccountLayout.setOnClickListener(presenter);
        // The close button id is taken from a different R class than the other views.
        findViewById(com.qiyukf.unicorn.R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        presenter.renderUI();
        updateAccountButton();
        playShowAnimation();
    }

    /**
     * The listener may be null. When present, it is told before the hide animation starts.
     */
    public void confirmAndDismiss() {
        if (listener != null) {
            listener.onSuccess();
        }
        GiftCardFragmentDialog.this.dismiss();
    }

    /**
     * Guards against calls made before onCreate has assigned recyclerView.
     */
    public void finishRefresh(boolean hasMore) {
        if (recyclerView != null) {
            recyclerView.setRefreshCompleted(hasMore);
        }
    }

    /**
     * Shows exactly one of the empty layout and the list. Unlike finishRefresh, it has no null
     * check, so onCreate must have run.
     */
    public void showEmptyView(boolean show) {
        noCardsLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    /**
     * Returns the context passed to the constructor, kept in its own field.
     */
    public Context currentContext() {
        return this.context;
    }

    /**
     * Every close request, including the container tap, the close button and confirmAndDismiss,
     * starts the hide animation. A call made while either animation runs is dropped.
     */
    @Override
    public void dismiss() {
        playHideAnimation();
    }

    public void loadDefaultCard() {
        presenter.loadCard(0L, true);
    }


    public void setBindAccountEnabled(boolean enabled) {
        bindAccountLayout.setEnabled(enabled);
    }

    /**
     * Lets the presenter attach its adapter. recyclerView is only set in initViews, so onCreate
     * must run first.
     */
    public void setCardAdapter(TBaseRecycleViewAdapter adapter) {
        recyclerView.setAdapter(adapter);
    }
}
