/*
 * Hosts the payment-method picker: the activity builds the list and buttons, and a
 * PayMethodPresenter loads the data, fills the list and handles the confirm, navigation and back
 * actions. It is opened by routing a talnolor URI with the order ids as query parameters, not by
 * an explicit Intent. When the user leaves, the first-order refund popup data supplied through
 * setLeaveDialogData decides whether a retain popup is shown or the activity just finishes. New
 * rows slide down from above while fading in.
 */
package com.netease.yanxuan.module.pay.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.hearttouch.router.HTRouter;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.util.RecycleViewItemAnimator;
import com.netease.talnolor.httptask.orderpay.FirstOrderRefundInitVO;
import com.netease.talnolor.httptask.orderpay.GetPayMethodModel;
import com.netease.yanxuan.module.base.activity.BaseActionBarActivity;
import com.netease.yanxuan.module.pay.presenter.PayMethodPresenter;

import router.SchemeRouter;

import java.util.HashMap;

import app.network.DeepLinks;

import app.order.popup.OrderRetainPopupController;

/**
 * Both route URLs open this same activity.
 */
@HTRouter(url = {"talnolor://paymentchoose", "talnolor://paymentchooose"})
public class PayMethodActivity extends BaseActionBarActivity<PayMethodPresenter> {
    public static final String ROUTER_HOST = "paymentchoose";

    private HTRefreshRecyclerView mRecyclerView;
    private OrderRetainPopupController mLeaveLogic;

    // Needs contentView to exist, so it must run after setRealContentView; the adapter is attached
    // before the presenter loads any data.
    private void initContentView() {
        mRecyclerView = contentView.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        RecyclerView.ItemAnimator ia = new PayMethodItemAnimator();
        mRecyclerView.setItemAnimator(ia);
        presenter.initRecyclerViewAdapter(mRecyclerView);
        Button confirmBtn = contentView.findViewById(R.id.pay_method_confirm);
        // The presenter is the click listener, so what confirm does is decided in
        // PayMethodPresenter.
        confirmBtn.setOnClickListener(presenter);
    }

    private void initNavigationBar() {
        setTitle(R.string.pma_title);
        setNavigationOnClickListener(presenter);
    }

    // Both ids are sent as decimal strings in the URI query and read back by the routed activity;
    // for example, order 12 with step 34 sends orderid=12 and orderstepid=34.
    public static void start(Context context, final long orderId, final long orderStepId) {
        SchemeRouter.start(context, DeepLinks.Companion.buildTalnolorUriQuery(ROUTER_HOST, new HashMap<String, String>() {{
            put("orderid", Long.toString(orderId));
            put("orderstepid", Long.toString(orderStepId));
        }}));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRealContentView(R.layout.activity_pay_method);
        initNavigationBar();
        initContentView();
        presenter.loadData();
        mLeaveLogic = new OrderRetainPopupController(2);
    }

    // Does nothing while mLeaveLogic is null; otherwise wraps the model's refund popup window in a
    // new FirstOrderRefundInitVO for the controller.
    public void setLeaveDialogData(GetPayMethodModel getPayMethodModel) {
        if (mLeaveLogic != null) {
            FirstOrderRefundInitVO vo = new FirstOrderRefundInitVO();
            vo.firstOrderRefundPopWindow = getPayMethodModel.getFirstOrderRefundPopWindow();
            mLeaveLogic.setFirstOrderRefundInit(vo);
        }
    }

    // The activity finishes when there is no controller or when showOrderPopupIfNeeded returns
    // false; if that call returns true, it stays open.
    public void showFirstOrderRefundLeaveDialog() {
        if (mLeaveLogic != null) {
            if (!mLeaveLogic.showOrderPopupIfNeeded(this)) {
                finish();
            }
        } else {
            finish();
        }
    }

    // Same as the two-id start, plus order_form_list_condition_android, sent as the int's decimal
    // text.
    public static void start(Context context, final long orderId,
                             final int orderFormListCondition,
                             final long orderStepId) {
        SchemeRouter.start(context, DeepLinks.Companion.buildTalnolorUriQuery(ROUTER_HOST, new HashMap<String, String>() {{
            put("orderid", Long.toString(orderId));
            put("order_form_list_condition_android", Integer.toString(orderFormListCondition));
            put("orderstepid", Long.toString(orderStepId));
        }}));
    }

    public HTRefreshRecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public void initPresenter() {
        presenter = new PayMethodPresenter(this);
    }

    @Override
    public void onBackPressed() {
        presenter.onBackPressed();
    }

    @Override
    public void onPageStatistics() {
        presenter.viewPaySelect();
    }

    // Added items start above their slot and slide down while fading in.
    public static class PayMethodItemAnimator extends RecycleViewItemAnimator {
        /**
         * Private, so only this activity can create the animator.
         */
        private PayMethodItemAnimator() {
        }

        @Override
        public boolean animateAdd(RecyclerView.ViewHolder holder) {
            // super runs first so its own add setup happens, and then the start offset is applied
            // on top.
            super.animateAdd(holder);
            final View view = holder.itemView;
            if (view != null) {
                // Starts the row 200 pixels above its slot, and animateAddImpl slides it back to
                // 0. Returning true tells RecyclerView that an add animation is pending.
                ViewCompat.setTranslationY(view, -200f);
            }
            return true;
        }

        @Override
        public void animateAddImpl(final RecyclerView.ViewHolder holder) {
            final View view = holder.itemView;
            final ViewPropertyAnimatorCompat animation = ViewCompat.animate(view);
            // Tracked so the base animator knows an add is still running until onAnimationEnd
            // removes it.
            mAddAnimations.add(holder);
            animation.alpha(1).translationY(0).setDuration(getAddDuration()).
                    setListener(new RecycleViewItemAnimator.VpaListenerAdapter() {
                        @Override
                        public void onAnimationStart(View view) {
                            dispatchAddStarting(holder);
                        }

                        @Override
                        public void onAnimationCancel(View view) {
                            // A cancelled row snaps to its final look so it is never left faded or
                            // shifted.
                            ViewCompat.setAlpha(view, 1);
                            ViewCompat.setTranslationY(view, 0);
                        }

                        @Override
                        public void onAnimationEnd(View view) {
                            // The listener is cleared before finishing, so a later animation on
                            // the same reused view does not fire it again.
                            animation.setListener(null);
                            dispatchAddFinished(holder);
                            mAddAnimations.remove(holder);
                            // Runs after the holder is removed, so the animator can report that it
                            // is finished once no animations remain.
                            dispatchFinishedWhenDone();
                        }
                    }).start();
        }
    }
}
