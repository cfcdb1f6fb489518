package com.netease.yanxuan.module.userpage.myphone;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.base.activity.BaseCommonActivity;
import com.netease.yanxuan.module.userpage.myphone.view.BindMailView;

import com.netease.hearttouch.router.HTRouter;
import router.SchemeRouter;
import app.util3.KeyboardUtil;
import app.util3.ResourceUtil;
import app.statusbar2.StatusBarUtils;
import app.login.flow.AccountLinkTracking;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 绑定邮箱Activity
 */
@HTRouter(url = "talnolor://bind_email")
public final class BindEMailActivity extends BaseCommonActivity {
    public BindMailView mBindMailView;

    public final BindMailView getMBindMailView() {
        return mBindMailView;
    }

    public final void setMBindMailView(BindMailView mBindMailView) {
        this.mBindMailView = mBindMailView;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBindMailView = new BindMailView(this);
        contentView.addView(mBindMailView);
        // Padding is zeroed so the bind view fills the content view edge to edge.
        contentView.setPadding(0,0,0,0);

        // 按下时若有焦点控件则收起键盘并清除焦点
        this.mBindMailView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View view, MotionEvent event) {
                // Only ACTION_DOWN is handled, and the focused view must also have a window token;
                // the keyboard hide and clearFocus then act on the touched bind view, not on the
                // focused view. Returning false leaves the event unconsumed, so normal touch
                // handling still runs.
                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    View currentFocus = BindEMailActivity.this.getCurrentFocus();
                    if(currentFocus != null) {
                        View focusedView = BindEMailActivity.this.getCurrentFocus();

                        if(focusedView.getWindowToken() != null) {
                            KeyboardUtil.hideViewKeyboard(view);
                            view.clearFocus();
                        }
                    }
                }

                return false;
            }
        });
        // The window background drawable is removed, so what shows behind the page comes from the
        // content views.
        this.getWindow().setBackgroundDrawable(null);
    }

    @Override
    public void initPresenter() {
    }

    public final void closeActivity() {
        // The keyboard is hidden before finish so it does not stay up once the page closes.
        KeyboardUtil.hideActivityKeyboard(this);
        finish();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Also hides the keyboard when the page is left by a route other than closeActivity, for
        // example when it goes to the background.
        KeyboardUtil.hideActivityKeyboard(this);
    }

    @Override
    public void onPageStatistics() {
        AccountLinkTracking.Companion.trackPageEvent("view_mailaccountlinknew",
                "mailaccountlinknew", MapsKt.emptyMap());
    }

    @Override
    public void setStatusBar() {
        StatusBarUtils.setStatusBarColor(this.getWindow(), ResourceUtil.getColor(R.color.white),
                true, 0);
    }

    /**
     * Shared static instance; the marker constructor only calls the no-argument one.
     */
    public static final Navigator Companion = new Navigator((DefaultConstructorMarker)null);

    public static final class Navigator {
        public final void start(Context activity) {
            SchemeRouter.route(activity, "talnolor://bind_email");
        }

        public Navigator() {
        }

        public Navigator(DefaultConstructorMarker marker) {
            this();
        }
    }
}
