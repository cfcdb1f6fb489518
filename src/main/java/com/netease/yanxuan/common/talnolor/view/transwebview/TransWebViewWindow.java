/*
 * Hosts a web popup view plus two cancel buttons and shows itself inside TransWebDialogFragment. A
 * caller starts it with loadUrl, which builds a new WebPopup, or with loadWithController, which
 * adopts an existing WebPopup and calls notifyReady. onReady, the PopupController callback handed
 * to the popup through setController, shows the dialog only when the activity can take it, then
 * tells loadListener whether that worked. A cancel click, dismiss() or the fragment's onDismiss
 * all end in release, which clears the shared static flag, destroys the web view and tells
 * loadListener at most once.
 */
package com.netease.yanxuan.common.talnolor.view.transwebview;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.netease.yanxuan.R;
import com.netease.talnolor.common.util.LogUtil;

import popup.ActivityHolder;
import popup4.BasePopup;
import popup4.PopupController;
import popup4.WebPopup;
import popup4.WebPopupListener;

import app.lifecycle.ActivityTrackers;
import app.account.UserSession;
import app.preload.WebViewPreloader;
import app.track.TrackEvents;
import cookie.UrlOpener;
/**
 * 透明 web 弹窗，通过 TransWebDialogFragment 展示
 */
public class TransWebViewWindow extends FrameLayout implements DialogInterface.OnDismissListener, PopupController {

    /**
     * Shared by every instance: set after a successful show, cleared on a failed show or on any
     * release, so the last window to change it decides its value.
     */
    public static boolean sFragmentShowing;

    public TransWebDialogFragment dialogFragment;
    public BasePopup webController;
    public ViewGroup container;
    public ActivityHolder anchorDialog;
    public TransCancelListener cancelListener;
    public WebPopupListener loadListener;
    public long timeStamp;
    public String url;
    /**
     * Passed to the popup by setMode in createWebController; both cancel handlers compare the
     * popup's getMode() with 4 to decide on a tracking event.
     */
    public int mode = 0;
    public boolean dismissed;
    public boolean cacheEnabled;
    /**
     * True between a save and a restore of this view's state; onReady refuses to show while it is
     * set.
     */
    public boolean savedState;


    public TransWebViewWindow(Context context) {
        // Casts to Activity, so a non-Activity context throws ClassCastException; defaults are no
        // anchor, no cache, bottom cancel button and mode 0.
        this((Activity) context, null, false, null, false, 0);
    }

    public TransWebViewWindow(Activity activity, ActivityHolder anchorDialog, boolean cacheEnabled, WebPopupListener loadListener, boolean ccFlag, int transMode) {
        super(activity);
        mode = transMode;
        this.cacheEnabled = cacheEnabled;
        this.anchorDialog = anchorDialog;
        this.loadListener = loadListener;
        // Runs in the constructor so container exists before either load method inserts a web view
        // into it.
        initView(ccFlag);
    }

    public static TransWebViewWindow create(AppCompatActivity context, ActivityHolder anchorDialog, boolean enableCache, WebPopupListener loadListener) {
        return createWithFlag(context, anchorDialog, enableCache, loadListener, false);
    }

    public static TransWebViewWindow createWithFlag(AppCompatActivity context, ActivityHolder anchorDialog, boolean enableCache, WebPopupListener loadListener, boolean ccFlag) {
        return createWithMode(context, anchorDialog, enableCache, loadListener, ccFlag, 0);
    }

    public static TransWebViewWindow createWithMode(AppCompatActivity context, ActivityHolder anchorDialog, boolean enableCache, WebPopupListener loadListener, boolean ccFlag, int transMode) {
        return new TransWebViewWindow(context, anchorDialog, enableCache, loadListener, ccFlag, transMode);
    }

    public boolean isDismissed() {
        return dismissed;
    }

    public boolean isFragmentShowing() {
        return dialogFragment != null && dialogFragment.isShown();
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public void onReady() {
        boolean popWindowSuccess = false;
        // A non-null dialogFragment stops a second onReady from opening another dialog; a context
        // that is not an AppCompatActivity skips the show and the listener call.
        if (dialogFragment == null && getContext() instanceof AppCompatActivity) {
            AppCompatActivity activity = (AppCompatActivity) getContext();
            // All five checks must hold: activity alive and resumed, window present, anchor absent
            // or visible, and no saved state pending.
            if (!activity.isFinishing()
                    && ActivityTrackers.isActivityResumed(activity)
                    && activity.getWindow() != null
                    && (anchorDialog == null || anchorDialog.isVisibleNow())
                    && !savedState) {

                try {
                    dialogFragment = TransWebDialogFragment.newInstance(this);
                    dialogFragment.show(activity.getSupportFragmentManager(), TransWebDialogFragment.class.getSimpleName());
                    sFragmentShowing = true;
                    dialogFragment.setDismissListener(this);
                    popWindowSuccess = true;
                } catch (Exception e) {
                    LogUtil.reportException(e);
                    sFragmentShowing = false;
                }
            }
            // The listener hears the outcome whether or not the dialog opened, and webController
            // must already be set by a load call at this point.
            if (loadListener != null) {
                loadListener.onResult(webController.getUrl(), popWindowSuccess);
                webController.setEnabled(true);
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        release();
    }

    /**
     * Does nothing if a popup already exists, so calling loadUrl again only changes its URL.
     */
    public final void createWebController() {
        if (webController != null) {
            return;
        }
        webController = new WebPopup();
        webController.show(getContext(), cacheEnabled);
        webController.setListener(loadListener);
        webController.setController(this);
        webController.setMode(mode);
        View webView = webController.createView();
        // Index 0 places the web view under the cancel buttons already in container, so they stay
        // drawn on top.
        container.addView(webView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void dismiss() {
        // When the dialog is up, closing goes through the fragment, whose onDismiss calls back
        // into onDismiss here and so into release; otherwise release runs directly.
        if (dialogFragment != null && dialogFragment.isShown()) {
            dialogFragment.dismissAllowingStateLoss();
            dismissed = true;
        } else {
            release();
        }
    }

    public final void initView(boolean ccFlag) {
        // Inflated with no parent, so the layout's root params are dropped and addView below gives
        // container this FrameLayout's default params.
        container = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.fragment_trans_webview, null);
        View bcCancel = container.findViewById(R.id.trans_cancel);
        View cCancel = container.findViewById(R.id.trans_cancel_center);
        // ccFlag picks which cancel button is visible; both buttons get the same handler below.
        bcCancel.setVisibility(ccFlag ? View.GONE : View.VISIBLE);
        cCancel.setVisibility(ccFlag ? View.VISIBLE : View.GONE);
        container.findViewById(R.id.trans_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses before calling cancelListener, so the listener runs after release or
                // after the dialog dismissal has been requested.
                if (webController.getMode() == 4) {
                    TrackEvents.clickIndexNewUserGiftClose();
                }
                dismiss();
                if (cancelListener != null) {
                    cancelListener.onTransCancelClick();
                }
            }
        });
        container.findViewById(R.id.trans_cancel_center).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (webController.getMode() == 4) {
                    TrackEvents.clickIndexNewUserGiftClose();
                }
                dismiss();
                if (cancelListener != null) {
                    cancelListener.onTransCancelClick();
                }
            }
        });
        addView(container);
    }

    public void setOnCancelClickListener(TransCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }


    /**
     * Can run more than once; later calls find loadListener already null, so onDismiss reaches the
     * listener once.
     */
    public void release() {
        // 置空dialog fragment
        sFragmentShowing = false;
        dismissed = true;
        if (dialogFragment != null) {
            // Only the reference is dropped; closing the fragment is left to dismiss or to the
            // fragment itself.
            dialogFragment = null;
        }
        if (webController != null) {
            webController.destroyView();
        }
        if (loadListener != null) {
            loadListener.onDismiss();
            loadListener = null;
        }
    }

    /**
     * The returned value is the elapsedRealtime at the call, recorded even when url is empty, in
     * which case nothing else happens.
     */
    public long loadWithController(String url, WebPopup sessionPop) {
        timeStamp = SystemClock.elapsedRealtime();
        if (!TextUtils.isEmpty(url)) {
            this.url = url;
            UrlOpener.syncCookies(getContext(), this.url, UserSession.getCookieMap());
            if (sessionPop != null) {
                // Unlike createWebController, the adopted popup gets no show or setMode call here;
                // notifyReady comes only after its view is in container.
                webController = sessionPop;
                webController.setListener(loadListener);
                webController.setController(this);
                View webView = webController.createView();
                container.addView(webView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                sessionPop.notifyReady();
            }
        }
        return timeStamp;
    }

    /**
     * Returns the same kind of timestamp as loadWithController; an empty url builds no popup and
     * only runs WebViewPreloader.preload.
     */
    public long loadUrl(String url) {
        timeStamp = SystemClock.elapsedRealtime();
        if (!TextUtils.isEmpty(url)) {
            this.url = url;
            UrlOpener.syncCookies(getContext(), url, UserSession.getCookieMap());
            createWebController();
            // setUrl follows createWebController so the popup exists before its URL is set.
            webController.setUrl(url);
        } else {
            WebViewPreloader.preload();
        }
        return timeStamp;
    }

    @Override
    public void onRestoreInstanceState(Parcelable parcelable) {
        super.onRestoreInstanceState(parcelable);
        // Clears savedState so onReady can show the dialog again after the state has been
        // restored.
        savedState = false;
    }

    @Override
    public Parcelable onSaveInstanceState() {
        savedState = true;
        return super.onSaveInstanceState();
    }

    public interface TransCancelListener {
        void onTransCancelClick();
    }
}
