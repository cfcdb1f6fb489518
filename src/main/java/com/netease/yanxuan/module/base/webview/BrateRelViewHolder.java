/*
 * Extends the generic web-view list item for a page hosted by YXRefreshBrateRelActivity and adds
 * share support. After the base holder builds its JS bridge in onWebViewReady, a ShareJsApiHandler
 * is registered on that bridge. The handler reports back to this holder as its ShareListener and
 * shows or hides the activity's navigation-bar right view. Share clicks, successes and failures
 * are tracked through TrackEvents, shown as toasts where they apply, and passed to the page script
 * through ExecuteJsUtil. The holder's data model is shared with the handler, which writes the
 * latest share task id into it.
 */
package com.netease.yanxuan.module.base.webview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.util.webView.ExecuteJsUtil;
import com.netease.yanxuan.common.talnolor.view.yxwebview.handler.ShareJsHandler;
import com.netease.yanxuan.config.AppPraiseController;
import com.netease.talnolor.share.PlatformType;
import com.netease.talnolor.share.ShareFrom;
import com.netease.talnolor.share.ShareUtil;
import com.netease.talnolor.share.listener.ShareListener;
import com.netease.yanxuan.common.yanxuan.util.share.view.FragmentShareActivity;

import app.util.ToastUtils;

import intent.IntentUtils;
import common.adapter.ViewHolderParams;
import common.adapter.ItemModel;
import jsbridge2.JsBridgeManager;
import toast.Toaster;
import app.track.TrackEvents;

import java.lang.ref.WeakReference;

@ViewHolderParams(params = BrateRelViewHolder.Params.class)
public class BrateRelViewHolder extends WebViewViewHolder<BrateRelModel, BrateRelOperator> implements ShareListener {

    /**
     * Typed host activity, passed to ShareJsApiHandler so the handler can show or hide the
     * navigation-bar right view.
     */
    private YXRefreshBrateRelActivity mActivity;
    /**
     * Set in onWebViewReady and null until then, so getShareUrl falls back to the model's page URL
     * before that.
     */
    protected ShareJsHandler mShareJsHandler;

    public BrateRelViewHolder(View view, Context context, RecyclerView rv) {
        super(view, context, rv);
        // The hosting context must be a YXRefreshBrateRelActivity, because any other context
        // fails this cast when the holder is built.
        mActivity = (YXRefreshBrateRelActivity) context;
    }

    @Override
    public void inflate() {
        super.inflate();
    }

    /**
     * Uses the URL the share handler reports when there is one. When the handler is not created
     * yet, or it returns null or empty text, the current page URL from the model is used instead.
     * For example, before onWebViewReady runs, the result is mDataModel.pageUrl.
     */
    private String getShareUrl() {
        String url = mShareJsHandler != null ? mShareJsHandler.getShareUrl2() : null;
        return TextUtils.isEmpty(url) ? mDataModel.pageUrl : url;
    }

    /**
     * Counts an invite-code share only when the host activity was started with a "shareFrom" extra
     * that NAME2SHARE_FROM maps to SHARE_FROM_OLD_INVITE_NEW. A missing extra becomes an empty
     * key. Nothing is counted when the platform type name resolves to empty, and shareData is not
     * read.
     */
    private void onOldWithNewShare(String shareSnsType, int thirdAPPID, String shareData) {
        String shareFromString = "";
        if (context instanceof Activity) {
            shareFromString = IntentUtils.getStringExtra(((Activity) context).getIntent(),
                    "shareFrom", "");
        }
        ShareFrom shareFrom = FragmentShareActivity.NAME2SHARE_FROM.get(shareFromString);

        if (shareFrom == ShareFrom.SHARE_FROM_OLD_INVITE_NEW) {
            String type = ShareUtil.getShareTypeName(shareSnsType,
                    thirdAPPID);
            if (!TextUtils.isEmpty(type)) {
                TrackEvents.shareCodeTotal(type);
            }
        }
    }

    @Override
    public WebViewOperator newWebViewOperator(WebView webView, JsBridgeManager manager) {
        return new BrateRelOperatorImpl(webView, manager);
    }

    @Override
    public void refresh(ItemModel<BrateRelModel> dataModel) {
        super.refresh(dataModel);
    }

    /**
     * Tracks the click with the model's page URL (empty when there is no model) and the resolved
     * share URL. It then tells the page which platform was chosen: the mapped platform id when the
     * type name resolves, otherwise the fixed id 99.
     */
    @Override
    public void onShareBtnClicked(String shareSnsType, int thirdAPPID, String shareData, ShareFrom shareFrom) {
        String type = ShareUtil.getShareTypeName(shareSnsType,
                thirdAPPID);
        TrackEvents.shareByUrlTotal(mDataModel == null ? "" : mDataModel.pageUrl, getShareUrl(), type);
        if (!TextUtils.isEmpty(type)) {
            onJsShareClick(ShareUtil.getPlatformIdForShareType(type), shareData);
        } else {
            onJsShareClick(99, shareData);
        }
        onOldWithNewShare(shareSnsType, thirdAPPID, shareData);

        // For the invite flow given by the caller, every platform except QR code may bring up the
        // app-praise dialog.
        if (shareFrom == ShareFrom.SHARE_FROM_OLD_INVITE_NEW) {
            if (!shareSnsType.equals(PlatformType.QRCODE.toString())) {
                AppPraiseController.getInstance().tryShowDialog(context, AppPraiseController.Situation.OLD_INVITE_NEW_SHARE);
            }
        }
    }

    @Override
    public void onWebViewReady() {
        super.onWebViewReady();
        // Must run after super.onWebViewReady, because that call creates mJsApiHandler. The
        // handler gets this holder as its listener and the model's scanQrUrl as its share URL.
        mShareJsHandler = new ShareJsApiHandler(this, mDataModel.scanQrUrl, mDataModel.shareFrom, mActivity, mDataModel);
        mJsApiHandler.registerHandler(mShareJsHandler);
    }

    @Override
    public void onShareFailed(String shareSnsType, int thirdAPPID, String shareData, int shareTaskId, int errCode, String errMsg) {
        // The failure toast is skipped for QR-code shares, for error code 5 and for task id 1. The
        // page is told of the failure with status 0 in every case.
        if (!TextUtils.equals(shareSnsType, PlatformType.QRCODE.toString()) && errCode != 5 && shareTaskId != 1) {
            ToastUtils.show(R.string.share_failure);
        }
        ExecuteJsUtil.notifyShareResult(mWebView, 0, shareSnsType, thirdAPPID, shareData, shareTaskId);
    }

    @Override
    public void onShareSuccess(String shareSnsType, int thirdAPPID, String shareData, int sharePageURL) {
        // 二维码分享不Toast
        if (!TextUtils.equals(shareSnsType, PlatformType.QRCODE.toString()) && sharePageURL != 1) {
            Toaster.showResId(R.string.share_success);
        }
        // 分享次数统计
        String type = ShareUtil.getShareTypeName(shareSnsType,
                thirdAPPID);
        // Invite-flow successes and other successes go to different counters. With no model
        // nothing is counted, but the page is still notified with status 1.
        if (mDataModel != null) {
            if (mDataModel.shareFrom != null && mDataModel.shareFrom == ShareFrom.SHARE_FROM_OLD_INVITE_NEW) {
                TrackEvents.shareCodeSuccess(type);
            } else {
                TrackEvents.shareByUrlSuccess(mDataModel.pageUrl, getShareUrl(), type);
            }
        }
        ExecuteJsUtil.notifyShareResult(mWebView, 1, shareSnsType, thirdAPPID, shareData, sharePageURL);
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.view_with_webview;
        }
    }

    /**
     * Share bridge handler that also drives the host's UI. It holds the activity through a weak
     * reference so it does not keep a finished activity reachable. It holds the same model
     * instance as the holder.
     */
    public static class ShareJsApiHandler extends ShareJsHandler {
        public WeakReference<YXRefreshBrateRelActivity> activityRef;
        public BrateRelModel dataModel;

        public ShareJsApiHandler(ShareListener shareListener, String shareUrl, ShareFrom shareFrom,
                YXRefreshBrateRelActivity activity, BrateRelModel dataModel) {
            super(shareListener, shareUrl, shareFrom);
            activityRef = new WeakReference<>(activity);
            this.dataModel = dataModel;
        }

        @Override
        public void onShareResult(int taskId) {
            super.onShareResult(taskId);
            // Stores the task id on the shared model, so the holder reads the same latest share
            // task.
            this.dataModel.shareTaskId = taskId;
        }

        @Override
        public void hideShareCallbackButton() {
            super.hideShareCallbackButton();
            // The activity may already have been collected; the call is then skipped.
            YXRefreshBrateRelActivity activity = activityRef.get();
            if (activity != null) {
                activity.showNavigationBarRightView(false);
            }
        }

        @Override
        public void prepareShareImages(String shareTitle, String shareText, String shareUrl, String shareImagePath) {
            super.prepareShareImages(shareTitle, shareText, shareUrl, shareImagePath);
            YXRefreshBrateRelActivity activity = activityRef.get();
            // The share button is shown only when title, URL and image path all pass
            // ExecuteJsUtil.isEmptyParam as non-empty. Otherwise its current visibility is left as
            // it is.
            if (!ExecuteJsUtil.isEmptyParam(shareTitle) && !ExecuteJsUtil.isEmptyParam(shareUrl) && !ExecuteJsUtil.isEmptyParam(shareImagePath)) {
                if (activity != null) {
                    activity.showNavigationBarRightView(true);
                }
            }
        }

        @Override
        public void cancelShare() {
            super.cancelShare();
        }
    }

}
