/*
 * Shows a screen for entering a code, started with a SKU id, a source number and a lock flag.
 * start sends these as deep-link query parameters and opens the screen for a result. The presenter
 * watches the text field and handles the confirm click, and it calls setConfirmButton to enable or
 * disable confirming. When the lock flag is true, initViews disables both input and button and
 * shows the tip view.
 */
package com.netease.yanxuan.module.goods.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.netease.hearttouch.router.HTRouter;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.base.activity.BaseHideKeyBoardActionBarActivity;
import com.netease.yanxuan.module.goods.presenter.PreemptionActivatePresenter;

import app.util.ResourceUtil;

import router.SchemeRouter;

import intent.IntentUtils;

import app.network.DeepLinks;

import java.util.HashMap;

@HTRouter(url = "talnolor://preemptionbind")
public class PreemptionActivateActivity extends BaseHideKeyBoardActionBarActivity<PreemptionActivatePresenter> {

    /**
     * The two request codes are distinct bits, 1 and 2.
     */
    public static final int REQUESTCODE_ADD_TO_CART = 1;
    public static final int REQUESTCODE_BUY_NOW = 1 << 1;

    public static final String ROUTER_HOST = "preemptionbind";
    public static final String ROUTER_URL = "talnolor://preemptionbind";

    public static final String EXTRA_SKU_ID = "skuid";
    public static final String EXTRA_SOURCE = "source";
    public static final String EXTRA_LOCKED = "state";

    private EditText mInputCode;
    private TextView mConfirmBtn;
    private View mLockTips;

    public static void start(Activity activity, long skuId, boolean isPermissionLock, int source) {
        HashMap<String, String> params = new HashMap<>();
        params.put(EXTRA_SKU_ID, String.valueOf(skuId));
        params.put(EXTRA_SOURCE, String.valueOf(source));
        params.put(EXTRA_LOCKED, String.valueOf(isPermissionLock));
        // source is sent as a query parameter and is also used as the request code, so the result
        // comes back under that value.
        SchemeRouter.openForResult(activity, DeepLinks.Companion.buildUrl(ROUTER_HOST, params), source);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRealContentView(R.layout.activity_preemption_activate);

        initViews();
    }

    @Override
    public void initPresenter() {
        this.presenter = new PreemptionActivatePresenter(this);
    }

    public void initViews() {
        setTitle(ResourceUtil.getString(R.string.preemption));
        mConfirmBtn = findViewById(R.id.btn_confirm);
        mInputCode = findViewById(R.id.edt_preemption_code);
        mLockTips = findViewById(R.id.tv_auth_failure_tip);
        // Text changes go to the presenter, which decides through setConfirmButton whether
        // confirming is allowed.
        mInputCode.addTextChangedListener(presenter);
        mConfirmBtn.setOnClickListener(presenter);

        // The lock flag defaults to false when the extra is missing.
        boolean state = IntentUtils.getBooleanExtra(getIntent(), EXTRA_LOCKED, false);
        if (state) {
            setPermissionLocked();
        }
    }

    /**
     * Once locked, no code can be entered or confirmed, and the tip is shown.
     */
    public void setPermissionLocked() {
        mInputCode.setEnabled(false);
        mConfirmBtn.setEnabled(false);
        mLockTips.setVisibility(View.VISIBLE);
    }

    public void setConfirmButton(boolean clickable) {
        mConfirmBtn.setEnabled(clickable);
    }
}
