/*
 * Drives a coupon activation form: text changes toggle the clear and exchange buttons, and clicks
 * either clear the code or start activation. Activation trims the entered code, shows a cancelable
 * progress dialog and sends one request at a time. The activeRequest field acts as the in-flight
 * guard: it is set when a request is sent and cleared by cancelRequest. Each result callback calls
 * cancelRequest after forwarding to the optional outside callback, and a redo result retries with
 * whatever code the view now holds.
 */
package app.coupon.active;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.coupon.ActiveCouponResultModel;
import com.netease.yanxuan.module.coupon.view.CouponActiveView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.base.presenter.BaseFrameLayoutPresenter;
import coupon.activate.callback.ActivateCouponListener;
import coupon.activate.callback.CouponActivateController;
import app.coupon.ActivateCouponRequest;
import app.statistics.ClickHookAspect;
import app.ui.dialog2.ProgressDialogUtil;

public class CouponActivePresenter extends BaseFrameLayoutPresenter<CouponActiveView>
        implements View.OnClickListener, TextWatcher, View.OnFocusChangeListener, ActivateCouponListener {

    // Static join point of onClick, handed to the click statistics aspect
    public static JoinPoint.StaticPart onClickStaticPart = null;

    public CouponActivateController activeRequest;

    public ActivateCouponListener callback;

    static {
        initJoinPoints();
    }

    public CouponActivePresenter(final CouponActiveView view) {
        super(view);
    }

    /**
     * Builds the static join point that describes onClick(View), so onClick can create a per-click
     * join point; it runs from the static initializer, before any click can arrive.
     */
    public static void initJoinPoints() {
        Factory factory = new Factory("CouponActivePresenter.java", CouponActivePresenter.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.netease.yanxuan.module.coupon.presenter.CouponActivePresenter",
                        "android.view.View", "v", "", "void"), 34);
    }

    @Override
    public void nextTaskId() {
        super.nextTaskId();
    }

    @Override
    public void addUserAgentHeader() {
        super.addUserAgentHeader();
    }

    /**
     * A null code from the view is ignored. Otherwise surrounding spaces are trimmed, so " ABC "
     * is sent as "ABC", and an all-space entry becomes empty and is dropped by activateCode.
     */
    public final void activateFromInput() {
        String activationCode = view.getActiveCode();
        if (activationCode != null) {
            activationCode = activationCode.trim();
            activateCode(activationCode);
        }
    }

    public final void activateCode(String code) {
        if (TextUtils.isEmpty(code) || view.getContext() == null) {
            return;
        }
        // A request is already pending, so a second tap while it runs is ignored until
        // cancelRequest clears the field.
        if (activeRequest != null) {
            return;
        }
        ProgressDialogUtil.showProgressDialogCancelable(((Activity) (view.getContext())), true);
        ActivateCouponRequest request = new ActivateCouponRequest(code, 1);
        activeRequest = new CouponActivateController(view.getContext(), this, code);
        request.query(activeRequest);
    }

    /**
     * Detaches the controller and clears the guard so that activateCode accepts a new request.
     */
    public final void cancelRequest() {
        if (activeRequest != null) {
            activeRequest.detach();
            activeRequest = null;
        }
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
        ClickHookAspect.getInstance().onViewClick(joinPoint);
        switch (view.getId()) {
            case R.id.coupon_active_clear:
                this.view.clearCode();
                break;
            case R.id.coupon_active_exchange:
                activateFromInput();
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The clear and exchange buttons both follow whether the field holds at least one
        // character, spaces included.
        boolean hasInputContent = !TextUtils.isEmpty(editable);
        view.setClearButtonVisible(hasInputContent);
        view.setBtnExchangeEnable(hasInputContent);
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {

    }

    @Override
    public void onActiveRedo() {
        // The pending request is dropped first, because activateCode would otherwise return early
        // while activeRequest is still set.
        cancelRequest();
        activateFromInput();
    }

    @Override
    public void onActiveFailed(int errorCode) {
        if (callback != null) {
            callback.onActiveFailed(errorCode);
        }
        // The guard is cleared only after the outside callback runs, so an activation started from
        // inside that callback is ignored.
        cancelRequest();
    }

    @Override
    public void onActiveSuccess(ActiveCouponResultModel model) {
        if (callback != null) {
            callback.onActiveSuccess(model);
        }
        cancelRequest();
    }

    public void setCallback(ActivateCouponListener callback) {
        this.callback = callback;
    }
}
