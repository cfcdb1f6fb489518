/*
 * Handles the share methods of a page: it stores the share params, opens the share screen, runs
 * direct shares and prefetches images. setShareParams must come before setShareToSNSCallback: it
 * replaces shareParams, fills the image and qrcode fields through prepareShareImages, and installs
 * extra listeners in shareListeners. The share screen later calls back into this object, which
 * passes onShareSuccess, onShareBtnClicked and onShareFailed on to every non-null listener. Direct
 * shares with snsType 9 first look up a command code over HTTP and only share once the lookup
 * succeeds.
 */
package com.netease.yanxuan.common.talnolor.view.yxwebview.handler;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.WebView;

import jsbridge2.JsBridgeAction;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.netease.jsbridge.JSMessage;
import com.netease.yanxuan.R;
import com.netease.yanxuan.application.AppContext;
import com.netease.yanxuan.common.talnolor.util.webView.ExecuteJsUtil;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;
import com.netease.talnolor.http.UrlGenerator;
import com.netease.yanxuan.module.base.model.ShareInfoModel;
import com.netease.yanxuan.module.base.model.WebviewOnlyImageParamsModel;
import com.netease.yanxuan.module.base.model.WebviewShareImgParamsModel;
import com.netease.talnolor.share.ShareFrom;
import com.netease.talnolor.share.listener.ShareListener;
import com.netease.talnolor.share.model.DirectShareImgParamsModel;
import com.netease.talnolor.share.model.DirectShareUrlParamsModel;
import com.netease.talnolor.share.model.SetShareToSNSCallbackDirectModel;
import com.netease.yanxuan.common.yanxuan.util.share.model.ShareImgParamsModel;
import com.netease.yanxuan.common.yanxuan.util.share.model.ShareUrlParamsModel;
import com.netease.yanxuan.common.yanxuan.util.share.view.FragmentShareActivity;
import com.netease.yanxuan.common.yanxuan.util.share.view.img.IBmpFetcher;
import app.util.JsonUtil;
import app.util.ResourceUtil;
import app.util.ToastUtils;
import app.gallery.ImageHelper;
import app.jsbridge.JsBridge;
import com.netease.yanxuan.common.yanxuan.util.share.view.img.BmpFetcherFactory;
import share.CommandCodeShareHelper;
import poster.SharePosterCache;

import java.util.HashSet;
import java.util.Set;

/**
 * One handler serves every method in SHARE_METHOD_NAMES, chosen through matches and dispatched
 * on methodName. It keeps the last setShareParams state and fans share events out to all
 * listeners.
 */
public class ShareJsHandler extends JsBridgeAction implements ShareListener {
    /**
     * Replaced by each setShareParams call and may become null if that parse yields null, in which
     * case getShareUrl2 returns "" and the share-screen path is skipped.
     */
    public ShareUrlParamsModel shareParams = new ShareUrlParamsModel();
    /**
     * Copied into shareParams by prepareShareImages as the share qrcode url.
     */
    public String qrcodeUrl;
    /**
     * Fixed slots: 0 holds the listener from the constructor, 1 the command listener, 2 the qrcode
     * cover, 3 the poster cover and 4 copy link. Slots 1 to 4 are filled by applyShareParams and
     * are never cleared, so a listener from an earlier call stays if a later call does not meet
     * its condition.
     */
    public ShareListener[] shareListeners = new ShareListener[5];

    public Set<String> shareMethods = new HashSet<>();
    /**
     * Passed to every share-screen call and read by the direct-share callback through
     * getShareFrom.
     */
    public ShareFrom shareFrom;

    /**
     * jsbridge支持的分享方法
     */
    public static final Set<String> SHARE_METHOD_NAMES = new HashSet<String>() {
        {
            // Each name here has its own case in handle; any method that matches but is not listed
            // there would do nothing.
            add("setShareParams");
            add("setShareOnlyImageParams");
            add("setShareToSNSCallback");
            add("setHideShareToSNSCallback");
            add("setHideShareToSNSCallbackButton");
            add("setShareToSNSCallbackDirect");
        }
    };


    /**
     * The given listener takes slot 0 and so is always the first to be notified.
     */
    public ShareJsHandler(ShareListener listener, String qrcodeUrl, ShareFrom shareFrom) {
        shareListeners[0] = listener;
        this.qrcodeUrl = qrcodeUrl;
        this.shareFrom = shareFrom;
    }

    /**
     * Falls back to an empty string when the last setShareParams parse produced no params.
     */
    public String getShareUrl2() {
        return shareParams != null ? shareParams.getShareUrl() : "";
    }

    /**
     * Empty here; the setHideShareToSNSCallbackButton method leads only to this call.
     */
    public void hideShareCallbackButton() {

    }

    /**
     * Closes a share screen that is already open through FragmentShareActivity.
     */
    public void cancelShare() {
        FragmentShareActivity.cancelShareAction();
    }

    /**
     * Routing depends on this check against SHARE_METHOD_NAMES, not on the action name.
     */
    @Override
    public boolean matches(String method) {
        return SHARE_METHOD_NAMES.contains(method);
    }

    @Override
    public String getActionName() {
        // The name is not used to route methods; routing relies on matches.
        return ShareJsHandler.class.getSimpleName();
    }

    @Override
    public void handle(final JSMessage message, final Activity activity, final YXWebView webView, final JsBridge jsBridge) {
        String method = message.methodName;
        // A message with no method name is dropped without an answer.
        if (method == null) {
            return;
        }
        switch (method) {
            case "setShareParams":
                applyShareParams(activity, message, webView);
                break;
            case "setShareToSNSCallback":
                handleShareCallback(message.params, activity, webView);
                break;
            case "setShareToSNSCallbackDirect":
                handleDirectShareCallback(message.params, activity, webView);
                break;
            case "setHideShareToSNSCallback":
                cancelShare();
                break;
            case "setShareOnlyImageParams":
                shareOnlyImages(message.params, webView);
                break;
            case "setHideShareToSNSCallbackButton":
                hideShareCallbackButton();
                break;
            default:
                break;
        }
    }

    /**
     * snsType 为 9 时，通过参数中的 cmdId 查询口令，查询成功后再分享
     */
    public final boolean tryDirectShare(final Activity activity, final SetShareToSNSCallbackDirectModel model, final int snsType) {
        // Only snsType 9 with url params takes the command-code path; true tells the caller the
        // share is now asynchronous and it must stop there.
        if (snsType == 9 && model.directShareUrlParams != null) {
            // The helper is built on the current top activity, while the share itself later uses
            // the activity passed in.
            CommandCodeShareHelper usl = new CommandCodeShareHelper(AppContext.getTopActivity());
            usl.setCallback(new com.netease.hearttouch.hthttp.HttpCallback() {
                @Override
                public void onHttpSuccessResponse(int status, String url, Object body) {
                    // Copies the direct url params into a share model and shares with the command
                    // flag set. The mini-program id is not copied on this path.
                    final DirectShareUrlParamsModel urlParams = model.directShareUrlParams;
                    if (urlParams != null) {
                        ShareUrlParamsModel shareModel = new ShareUrlParamsModel();
                        shareModel.setTitle(urlParams.title);
                        shareModel.setTimeline(urlParams.timeline);
                        shareModel.setContent(urlParams.content);
                        shareModel.setThumbnailData(urlParams.thumbnailData);
                        shareModel.setShareUrl(urlParams.shareUrl);
                        shareModel.directShareSnsType = snsType;
                        shareModel.setShareMiniAppPath(urlParams.shareMiniAppPath);
                        int result = FragmentShareActivity.shareCmd(activity, shareModel, getShareFrom(ShareJsHandler.this), true);
                        onShareResult(result);
                    }
                }

                // An error response does nothing, so onShareResult is not called for a failed
                // lookup.
                @Override
                public void onHttpErrorResponse(int statusCode, String url, int netErrorCode, String error) {
                }
            });
            // The numeric cmdId is sent as its string form together with the cmdSource.
            usl.queryByCode(model.directShareUrlParams.cmdSource, String.valueOf(model.directShareUrlParams.cmdId));
            return true;
        }
        return false;
    }

    public void handleShareCallback(String data, Activity activity, WebView webView) {
        // -1 is the result passed to onShareResult whenever no share screen is opened.
        int result = -1;
        ShareInfoModel shareInfoModel = null;
        if (!TextUtils.isEmpty(data)) {
            try {
                // Unknown fields are ignored; a parse error is logged and handled the same as no
                // data.
                shareInfoModel = JSON.parseObject(data, ShareInfoModel.class, Feature.IgnoreNotMatch);
            } catch (Exception e) {
                JsonUtil.logWebViewError("setShareToSNSCallback", data, webView, e);
            }
        }
        // Only a non-empty share type other than share_type_action_url takes this branch; no data,
        // an empty type or the action-url type all share the stored url params instead.
        if (shareInfoModel != null && !TextUtils.isEmpty(shareInfoModel.getShareType()) && !TextUtils.equals(shareInfoModel.getShareType(), "share_type_action_url")) {
            // Share types other than share_type_local_image end with result -1 and nothing opens.
            if (TextUtils.equals(shareInfoModel.getShareType(), "share_type_local_image")) {
                ShareImgParamsModel imgParamsModel = new ShareImgParamsModel();
                WebviewShareImgParamsModel webviewShareImgParamsModel = shareInfoModel.getShareImageModel();
                IBmpFetcher bmpFetcher = null;
                // 优先取url，若无url取Data
                if (webviewShareImgParamsModel != null && webviewShareImgParamsModel.getImageUrl() != null)
                    bmpFetcher = BmpFetcherFactory.fromUrl(webviewShareImgParamsModel.getImageUrl());
                else if (webviewShareImgParamsModel != null && webviewShareImgParamsModel.getImageData() != null)
                    bmpFetcher = BmpFetcherFactory.fromData(webviewShareImgParamsModel.getImageData());
                if (bmpFetcher != null) {
                    imgParamsModel.setBmpFetcher(bmpFetcher);
                    result = FragmentShareActivity.shareImage(activity, imgParamsModel, this, shareFrom);
                } else {
                    // No image url or data means nothing to share, so the user gets a toast and
                    // the result stays -1.
                    ToastUtils.show(R.string.share_fetch_data_failed);
                }
            }
        } else {
            if (shareParams != null) {
                // Poster content moves from the params into SharePosterCache and is then cleared
                // from the params, so the cache keeps it across later calls. For example, a first
                // call with a poster and a second without one still share as a poster.
                if (!TextUtils.isEmpty(shareParams.getSharePosterContent())) {
                    SharePosterCache.INSTANCE.setPosterContent(shareParams.getSharePosterContent());
                }
                shareParams.setSharePosterContent("");
                boolean isSharePoster = !TextUtils.isEmpty(SharePosterCache.INSTANCE.getPosterContent());
                // The poster shows as the share screen's cover entry; copy link rides on the
                // listener that setShareParams installs when the params carry a share url.
                result = FragmentShareActivity.shareUrl(activity, shareParams, isSharePoster, this, shareFrom);
            }
        }
        // Called on every path of this method, including parse failures.
        onShareResult(result);
    }

    public final void handleDirectShareCallback(String data, Activity activity, WebView webView) {
        // Stays -1 when nothing is shared.
        int result = -1;
        final SetShareToSNSCallbackDirectModel model = JsonUtil.parseObject(data, SetShareToSNSCallbackDirectModel.class);
        // Bad params are logged with a made-up exception and return before onShareResult is
        // called.
        if (model == null || (model.directShareUrlParams == null && model.directShareImgParams == null)) {
            //data error
            Exception e = new Exception("custom");
            JsonUtil.logWebViewError("setShareToSNSCallbackDirect", data, webView, e);
            return;
        }

        int snsType = model.directShareSnsType;
        // The snsType 9 path returns before onShareResult is called; the lookup's success callback
        // calls it later.
        if (tryDirectShare(activity, model, snsType)) {
            return;
        }

        DirectShareUrlParamsModel paramModelNew = model.directShareUrlParams;
        DirectShareImgParamsModel imgParamsModel = model.directShareImgParams;
        // Url params win when both url and image params are present.
        if (paramModelNew != null) {
            ShareUrlParamsModel shareModel = new ShareUrlParamsModel();
            shareModel.setTitle(paramModelNew.title);
            shareModel.setTimeline(paramModelNew.timeline);
            shareModel.setContent(paramModelNew.content);
            shareModel.setThumbnailData(paramModelNew.thumbnailData);
            shareModel.setShareUrl(paramModelNew.shareUrl);
            shareModel.directShareSnsType = snsType;
            shareModel.setShareMiniAppPath(paramModelNew.shareMiniAppPath);
            shareModel.setMiniProgramId(paramModelNew.miniProgramID);
            // The third argument is true only when slot 2 holds a qrcode cover listener from an
            // earlier setShareParams.
            result = FragmentShareActivity.shareUrl(activity, shareModel, null != shareListeners[2], this, shareFrom);
        } else if (imgParamsModel != null) {
            ShareImgParamsModel shareModel = new ShareImgParamsModel();
            shareModel.setTitle(imgParamsModel.title);
            // Direct image shares use inline image data only, never a url.
            shareModel.setBmpFetcher(BmpFetcherFactory.fromData(imgParamsModel.imageData));
            shareModel.directShareSnsType = snsType;
            result = FragmentShareActivity.shareImage(activity, shareModel, this, shareFrom);
        }
        onShareResult(result);
    }

    /**
     * Empty here; every share path ends with a call to it, so subclasses can override it to get
     * the result code.
     */
    public void onShareResult(int result) {

    }

    /**
     * The three callbacks below notify listeners in slot order, 0 to 4, skipping empty slots.
     */
    @Override
    public void onShareSuccess(String cmdId, int snsType, String shareUrl, int cmdSource) {
        for (ShareListener listener : shareListeners) {
            if (listener != null)
                listener.onShareSuccess(cmdId, snsType, shareUrl, cmdSource);
        }
    }

    @Override
    public void onShareBtnClicked(String cmdId, int snsType, String shareUrl, ShareFrom shareFrom) {
        for (ShareListener listener : shareListeners) {
            if (listener != null)
                listener.onShareBtnClicked(cmdId, snsType, shareUrl, shareFrom);
        }
    }

    @Override
    public void onShareFailed(String cmdId, int snsType, String shareUrl, int code, int cmdSource, String errorMsg) {
        for (ShareListener listener : shareListeners) {
            if (listener != null)
                listener.onShareFailed(cmdId, snsType, shareUrl, code, cmdSource, errorMsg);
        }
    }

    /**
     * Only warms the disk cache for each image url; nothing is stored and nothing is shared. Empty
     * data, a parse failure or a null list do nothing beyond logging the failure.
     */
    public void shareOnlyImages(String data, WebView webView) {
        if (TextUtils.isEmpty(data)) {
            return;
        }
        try {
            WebviewOnlyImageParamsModel onlyImageParamsModel = JSON.parseObject(data, WebviewOnlyImageParamsModel.class);
            if (onlyImageParamsModel != null && onlyImageParamsModel.getImageUrls() != null) {
                for (String url : onlyImageParamsModel.getImageUrls()) {
                    ImageHelper.prefetchToDiskCache(url);
                }
            }
        } catch (Throwable e) {
            JsonUtil.logWebViewError("setShareOnlyImageParams", data, webView, e);
        }
    }

    public void applyShareParams(Activity activity, JSMessage message, WebView webView) {
        if (!TextUtils.isEmpty(message.params)) {
            try {
                // Replaces the previous params completely and does not merge with them.
                shareParams = JSON.parseObject(message.params, ShareUrlParamsModel.class);
                if (shareParams != null) {
                    // With no share url, the WebView's current url is used, or "" when there is no
                    // WebView.
                    if (TextUtils.isEmpty(shareParams.getShareUrl())) {
                        shareParams.setShareUrl(webView != null ? webView.getUrl() : "");
                    }
                    // The fields are read before prepareShareImages rewrites the image urls on
                    // this same object.
                    prepareShareImages(shareParams.getImageUrl(), shareParams.getLargeImageUrl(), shareParams.getTitle(), shareParams.getContent());

                    // A command listener goes in when any of cmdId, huodongId or baseId identifies
                    // a command share.
                    if (!TextUtils.isEmpty(shareParams.getCmdId()) || shareParams.huodongId > 0L || shareParams.baseId > 0L) {
                        shareListeners[1] = new CommandShareListener(activity, shareParams.getCmdSource(),
                                shareParams.getCmdId(), shareParams.huodongId, shareParams.baseId);
                    }
                    if (CoverShareHandler2.isQrcodeShareValid(shareParams.getQrcodeShare())) {
                        shareListeners[2] = new CoverShareHandler2(webView.getContext(), shareParams.getQrcodeShare());
                    }
                    // Params content is used first, then content already cached from an earlier
                    // call.
                    if (!TextUtils.isEmpty(shareParams.getSharePosterContent()) || !TextUtils.isEmpty(SharePosterCache.INSTANCE.getPosterContent())) {
                        String sharePosterContent = !TextUtils.isEmpty(shareParams.getSharePosterContent()) ? shareParams.getSharePosterContent() : SharePosterCache.INSTANCE.getPosterContent();
                        shareListeners[3] = new CoverShareHandler(activity, webView, sharePosterContent);
                    }
                    // Usually true after the fallback above, unless the WebView url is also empty.
                    if (!TextUtils.isEmpty(shareParams.getShareUrl())) {
                        shareListeners[4] = new CopyLinkShareHandler(activity, shareParams.getShareUrl());
                    }
                }
            } catch (Throwable e) {
                JsonUtil.logWebViewError("setShareParams", message.params, webView, e);
            }
        }
    }

    /**
     * 准备分享图片
     */
    public void prepareShareImages(String url, String largeUrl, String title, String content) {
        // Leaves the image fields untouched when the url, title or content is undefined as judged
        // by ExecuteJsUtil.
        if (ExecuteJsUtil.isUndefined(url)
                || ExecuteJsUtil.isUndefined(title)
                || ExecuteJsUtil.isUndefined(content)) {
            return;
        }
        // Without a usable large url, it is derived from the small url through qualityUrl with 75.
        if (TextUtils.isEmpty(largeUrl) || ExecuteJsUtil.isUndefined(largeUrl)) {
            largeUrl = UrlGenerator.qualityUrl(url, 75);
        }

        // The url is cropped to a square whose side is the share_image_size dimension, in pixels.
        int minSize = ResourceUtil.getDimensionPixelSize2(R.dimen.share_image_size);
        url = UrlGenerator.cropUrl(url, minSize, minSize, 100);

        shareParams.setImageUrl(url);
        shareParams.setLargeImageUrl(largeUrl);
        // Both images are loaded into the bitmap cache now, so the share screen can use them
        // without waiting.
        ImageHelper.prefetchToBitmapCache(url);
        ImageHelper.prefetchToBitmapCache(largeUrl);
        // The qrcode url from the constructor is set only when this method gets past its early
        // return.
        shareParams.setShareQrcodeUrl(qrcodeUrl);
        // A non-empty miniProgramPath overwrites shareMiniAppPath.
        if (!TextUtils.isEmpty(shareParams.getMiniProgramPath())) {
            shareParams.setShareMiniAppPath(shareParams.getMiniProgramPath());
        }
    }

    /**
     * A static accessor, so the anonymous HTTP callback in tryDirectShare can read shareFrom
     * through the outer instance.
     */
    public static ShareFrom getShareFrom(ShareJsHandler handler) {
        return handler.shareFrom;
    }
}
