/*
 * Shows a full-screen gift card list dialog that slides rv_container up from below on open and
 * back down before closing. The constructor binds a new GiftCardFragmentPresenter to this dialog.
 * initViews makes that presenter the list's load-more listener and the bind-account click handler,
 * then asks it to render. onCreate must run first, since it builds both animators before calling
 * initViews, which ends with slideIn. Every dismiss path goes through the slide-out, and the
 * dialog really closes only when that animation ends.
 */
package app.giftcard.dialog;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewAdapter;
import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.giftcards.dialog.GiftCardFragmentPresenter;

import app.prefs.accessors.UserPrefs;
import app.prefs.accessors.UserSession2;
import app.util3.ResourceUtil;
import app.util3.ScreenUtil;
import app.ui.dialog2.FullScreenDialog;

public class GiftCardFragmentDialog extends FullScreenDialog {
    public HTRefreshRecyclerView cardList;
    public View noCardsLayout;
    public Context hostContext;
    public GiftCardFragmentPresenter presenter;
    public View bindAccountView;
    public GiftCardSuccessCallback successCallback;

    public Animator slideOutAnimator;
    public Animator slideInAnimator;

    public GiftCardFragmentDialog(@NonNull Context context, final GiftCardSuccessCallback successCallback) {
        super(context);
        hostContext = context;
        presenter = new GiftCardFragmentPresenter(this);
        this.successCallback = successCallback;
    }

    public static GiftCardFragmentDialog create(Context context,final GiftCardSuccessCallback successCallback) {
        GiftCardFragmentDialog fragment = new GiftCardFragmentDialog(context,successCallback);
        return fragment;
    }

    public final void slideIn() {
        // Ignored while either animator runs, so repeated taps never overlap slides; both
        // animators stay null until onCreate.
        if (slideOutAnimator.isRunning() || slideInAnimator.isRunning()) {
            return;
        }
        slideInAnimator.start();
    }

    public final void slideOutAndDismiss() {
        if (slideOutAnimator.isRunning() || slideInAnimator.isRunning()) {
            return;
        }
        slideOutAnimator.start();
        slideOutAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Calls the superclass dismiss directly, because this class's own dismiss would
                // only start another slide-out.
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

    @Override
    public void dismiss() {
        // The close button, the container tap and confirm all land here, so a dismiss during a
        // running slide is dropped.
        slideOutAndDismiss();
    }

    public Context getHostContext() {
        return hostContext;
    }

    public void updateAccountLabel() {
        boolean useNickName;
        int type = UserSession2.getLoginType();
        // Login types 1, 3 and 13 show the stored nickname; any other type shows the user name
        // front key, and a null value becomes an empty string.
        if (type == 1 ||
                type == 3 ||
                type == 13) {
            useNickName = true;

        } else {
            useNickName = false;
        }
        String str;
        if (useNickName) {
            str = UserPrefs.getUserNickname() != null ? UserPrefs.getUserNickname() : "";
        } else {
            str = UserPrefs.getUserNameFrontKey() != null ? UserPrefs.getUserNameFrontKey() : "";
        }
        // Refreshing the label always disables the bind-account view; within this class only
        // setBindEnabled re-enables it.
        this.bindAccountView.setEnabled(false);
        ((TextView) findViewById(R.id.btn_account)).setText(str);
    }

    public final void initViews() {
        TextView chooseCardTitle = findViewById(R.id.choose_card_title);
        chooseCardTitle.setText(ResourceUtil.getString3(R.string.gift_cards_choose_card));
        // setCardAdapter and showEmptyState use cardList without a null check, so they rely on
        // initViews having run; only setRefreshCompleted tolerates a null list.
        this.cardList = (HTRefreshRecyclerView) findViewById(R.id.rcv_gift_card_list);
        noCardsLayout = findViewById(R.id.no_cards_layout);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        this.cardList.setLayoutManager(layoutManager);
        this.cardList.setOnLoadMoreListener(presenter);
        this.cardList.setNoMoreTextAndHeight(null,0);
        this.presenter.initAdapter();
        this.bindAccountView = findViewById(R.id.ll_bind_to_current_account);
        bindAccountView.setOnClickListener(this.presenter);
        View btClose = findViewById(com.qiyukf.unicorn.R.id.btn_close);
        btClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        this.presenter.renderUI();
        this.updateAccountLabel();
        // Runs last, after the views, listeners and account label are set up.
        slideIn();
    }

    public void loadCards() {
        presenter.loadCard(0L, true);
    }

    public void confirm() {
        // The callback is optional; when set, it runs before the slide-out starts.
        if (null != successCallback) {
            successCallback.onSuccess();
        }
        dismiss();
    }

    public void setBindEnabled(boolean enabled) {
        this.bindAccountView.setEnabled(enabled);
    }

    public void setCardAdapter(TBaseRecycleViewAdapter adapter) {
        cardList.setAdapter(adapter);
    }

    public void setRefreshCompleted(boolean state){
        if (this.cardList != null) {
            this.cardList.setRefreshCompleted(state);
        }
    }

    public void showEmptyState(boolean showEmpty) {
        // Exactly one of the empty layout and the card list ends up visible, and GONE frees the
        // hidden view's space.
        noCardsLayout.setVisibility(showEmpty?View.VISIBLE:View.GONE);
        cardList.setVisibility(showEmpty?View.GONE:View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_card_fragment);
        findViewById(R.id.rv_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Both animators move rv_container's translationY between the screen height and 0:
        // slide-in starts one screen height below the resting place and ends there, and slide-out
        // goes the other way. They must exist before initViews, because initViews ends by calling
        // slideIn.
        this.slideInAnimator = ObjectAnimator.ofFloat(this.findViewById(R.id.rv_container), "translationY", ScreenUtil.getScreenHeight(), 0);
        this.slideOutAnimator = ObjectAnimator.ofFloat(this.findViewById(R.id.rv_container), "translationY", 0, ScreenUtil.getScreenHeight());
        initViews();
    }
}
