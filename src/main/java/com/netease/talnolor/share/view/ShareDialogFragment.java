/*
 * Drives a share dialog whose subclasses supply the views. Arguments written by create are read
 * back in onCreate. Each tapped icon id is mapped to a platform and extra value, and the share
 * goes out as a web link, mini program, local poster or clipboard-text file, depending on which
 * parameter model is set. Results are reported through ShareListenerCache, keyed by the caller's
 * activity hash code, and then the hosting activity is finished. When the parameters ask for a
 * direct share, onResume performs it without user input, and the next resume finishes the
 * activity. An event-bus subscription lets a ShareAgainEvent switch the open dialog into image or
 * open-app mode.
 */
package com.netease.talnolor.share.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.netease.yanxuan.application.PageSelectable;
import com.netease.talnolor.share.PlatformType;
import com.netease.talnolor.share.ShareFrom;
import com.netease.talnolor.share.ShareUtil;
import com.netease.talnolor.share.listener.ShareListenerCache;
import com.netease.talnolor.share.model.BaseShareParamsModel;
import com.netease.talnolor.share.model.ShareAgainEvent;
import com.netease.talnolor.share.model.ShareImgParamsModel;
import com.netease.talnolor.share.model.ShareOpenAppModel;
import com.netease.talnolor.share.model.ShareToolsParamsModel;
import com.netease.talnolor.share.model.ShareUrlParamsModel;
import com.netease.talnolor.share.view.img.IBmpFetcher;
import com.netease.yxabstract.R;

import com.netease.hearttouch.hteventbus.EventBusManager;
import com.netease.yanxuan.application.AppContext;
import app.util.ClipboardUtils;
import app.util.HandlerUtil;
import app.util.ResourceUtil;
import app.util.ToastUtils;
import app.util.UrlUtil;

import router.SchemeRouter;
import ht.org.greenrobot.eventbus2.ThreadMode;

import java.io.File;

import share4.ShareHolder;
import share4.ShareListener;

import share.platform.ShareChannel;
import share.platform.WeixinShareChannel;

import vp.BmpFetcherFactory;

import ht.org.greenrobot.eventbus2.Subscribe;
/**
 * 分享弹层
 *
 */
public abstract class ShareDialogFragment extends DialogFragment implements View.OnClickListener, PageSelectable {
    /**
     * Stage of the current share: 0 for a user-driven share, set to 1 by tryDirectShare. Stage 1
     * suppresses not-installed toasts and sends the link without the statistics suffix. It is also
     * passed to shareLink and to every posted result.
     */
    public int shareStage = 0;
    /**
     * Toast text per icon id, shown when the target app is missing. The three WeChat icons share
     * one message and the two QQ icons another. The strings are resolved once, when the class is
     * initialized.
     */
    public static final SparseArray<String> notExistAlerts = new SparseArray<String>() {
        {
            put(R.id.osv_weixin_friend, ResourceUtil.getString(R.string.share_wechat_not_exist_alert));
            put(R.id.osv_wx_mini_app, ResourceUtil.getString(R.string.share_wechat_not_exist_alert));
            put(R.id.osv_weixin_moment, ResourceUtil.getString(R.string.share_wechat_not_exist_alert));
            put(R.id.osv_sina_weibo, ResourceUtil.getString(R.string.share_sina_not_exist_alert));
            put(R.id.osv_qzone, ResourceUtil.getString(R.string.share_qq_not_exist_alert));
            put(R.id.osv_qq_friend, ResourceUtil.getString(R.string.share_qq_not_exist_alert));
        }
    };

    /**
     * Suffix appended to the _stat_from value by buildShareUrl. The mini program icon reuses the
     * WeChat friend suffix unless it has a mini-program path, in which case no suffix is applied.
     */
    public static final SparseArray<String> statSuffixes = new SparseArray<String>() {
        {
            put(R.id.osv_weixin_friend, "_wxfriend_0");
            put(R.id.osv_wx_mini_app, "_wxfriend_0");
            put(R.id.osv_weixin_moment, "_wxmoments_0");
            put(R.id.osv_sina_weibo, "_weibo_0");
            put(R.id.osv_qzone, "_qzone_0");
            put(R.id.osv_qq_friend, "_qqfriend_0");
        }
    };

    /**
     * Maps a model's directShareSnsType to the icon id that tryDirectShare uses on the user's
     * behalf. A type with no entry here makes tryDirectShare return false.
     */
    public static final SparseArray<Integer> snsTypeToViewId = new SparseArray<Integer>() {
        {
            put(0, R.id.osv_weixin_friend);
            put(1, R.id.osv_weixin_moment);
            put(2, R.id.osv_sina_weibo);
            put(5, R.id.osv_qzone);
            put(6, R.id.osv_qq_friend);
            put(8, R.id.osv_wx_mini_app);
            put(9, R.id.osv_commandcode);
        }
    };

    /**
     * shareToPlatform checks urlParams, imgParams and openAppModel in that order. setImgModel and
     * setOpenAppModel clear the other two, so after either call only one is set.
     */
    @Nullable
    public ShareUrlParamsModel urlParams;

    @Nullable
    public ShareImgParamsModel imgParams;

    @Nullable
    public ShareOpenAppModel openAppModel;

    public ShareToolsParamsModel toolsParams;
    /**
     * Hash code of the activity that requested the share; it is the key for every
     * ShareListenerCache event posted here.
     */
    public int activityHashCode = 0;

    public ShareFrom shareFrom;
    /**
     * Extra value of the last platform share, copied only when shareFrom is set. It is reported
     * with results and with platform clicks.
     */
    public int shareExtra;
    /**
     * Set only by updateShareType. It remains null unless a mini-program click or an image model
     * sets it.
     */
    public String shareType;

    /**
     * True when create was asked for a direct share. tryDirectShare then switches to open-app mode
     * instead of sharing to a platform.
     */
    public boolean directShare;
    /**
     * Set once tryDirectShare starts a share; the next onResume then finishes the activity.
     */
    public boolean shareStarted = false;

    /**
     * 再次分享事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final ShareAgainEvent shareEvent) {
        // The dialog closes unless one of the branches below switches it to a new model.
        boolean shouldDismiss = true;
        if (shareEvent.shareLocalImgPath != null) {
            ShareImgParamsModel imgParams = new ShareImgParamsModel();
            IBmpFetcher fetcher = BmpFetcherFactory.create(new File(shareEvent.shareLocalImgPath));
            // A local image path takes precedence over openApp. Image mode is used only if a
            // fetcher could be built and it yields a file path for the cover platform.
            if (fetcher != null && fetcher.getFilePath(PlatformType.COVER) != null) {
                imgParams.setBmpFetcher(fetcher);
                imgParams.copyTextGone = shareEvent.copyTextGone;
                setImgModel(imgParams);
                shouldDismiss = false;
            }
        } else {
            ShareOpenAppModel openAppModel = shareEvent.openApp;
            // An open-app model flagged close ends the dialog instead of being shown.
            if (openAppModel != null && !openAppModel.close) {
                setOpenAppModel(openAppModel);
                shouldDismiss = false;
            }
        }
        if (shouldDismiss) {
            dismiss();
        }
    }

    /**
     * Returns null without showing anything when neither a link nor an image model is given.
     * Otherwise it builds a CommonShareDialogFragment, stores every input under the keys that
     * readArguments reads back, and shows it with the ShareDialog tag.
     */
    public static ShareDialogFragment create(@NonNull FragmentManager fragmentManager, int activityHashCode, ShareUrlParamsModel urlParams, ShareImgParamsModel imgParams, ShareToolsParamsModel toolsParams, ShareFrom shareFrom, boolean directShare) {
        if (urlParams == null && imgParams == null) {
            return null;
        }

        ShareDialogFragment dialogFragment = new CommonShareDialogFragment();
        Bundle argBundle = new Bundle();
        argBundle.putSerializable("share_url_model_key", urlParams);
        argBundle.putSerializable("share_img_model_key", imgParams);
        argBundle.putSerializable("share_tool_model_key", toolsParams);
        argBundle.putInt("PREVIOUS_ACTIVITY_HASH_CODE_KEY", activityHashCode);
        argBundle.putSerializable("shareFrom", shareFrom);
        argBundle.putBoolean("share_cmd_direct", directShare);
        dialogFragment.setArguments(argBundle);

        dialogFragment.show(fragmentManager, "ShareDialog");
        return dialogFragment;
    }

    /**
     * Tags the link with a statistics source per target. The _stat_from value already on the URL
     * is tried first, then shareFrom's value, then web_pd_sharedefault, and the icon's suffix is
     * appended. For example, a URL without _stat_from shared to WeChat moments with shareFrom null
     * gets web_pd_sharedefault_wxmoments_0. An empty URL yields an empty string, and ids with no
     * suffix return the URL unchanged.
     */
    public final String buildShareUrl(@NonNull ShareUrlParamsModel shareParams, int viewId) {
        String raw = shareParams.getShareUrl();
        if (TextUtils.isEmpty(raw)) {
            return "";
        }

        String suffix = statSuffixes.get(viewId);
        // A mini program with its own path takes the raw, untagged URL.
        if (viewId == R.id.osv_wx_mini_app && !TextUtils.isEmpty(shareParams.getShareMiniAppPath())) {
            suffix = null;
        }
        if (TextUtils.isEmpty(suffix)) {
            return raw;
        }

        String statFrom = null; //这里优先从 url 上取，没有的话从shareFrom字段拼一下
        Uri uri = Uri.parse(raw);
        if (!TextUtils.isEmpty(uri.getQueryParameter("_stat_from"))) {
            statFrom = uri.getQueryParameter("_stat_from");
        }
        if (TextUtils.isEmpty(statFrom) && shareFrom != null && !TextUtils.isEmpty(shareFrom.getValue())) {
            statFrom = shareFrom.getValue();
        }
        if (TextUtils.isEmpty(statFrom)) {
            statFrom = "web_pd_sharedefault";
        }
        return UrlUtil.replaceQueryParam(raw, "_stat_from", statFrom + suffix);
    }

    /**
     * Tells the ShareHolder listener, if any, about the cancel before closing. The cancel buttons
     * and the back key use this.
     */
    public void cancelShare() {
        ShareListener listener = ShareHolder.listener;
        if (listener != null) {
            listener.onCancel();
        }
        dismiss();
    }

    /**
     * Shares the current model to one platform and returns a status: 0 success, 1 failure (a
     * failure result is already posted), 2 Weibo failed and is not installed, 3 WeChat not
     * installed. Codes 2 and 3 post nothing here; tryDirectShare turns them into results. Only
     * WeChat is checked up front; other platforms are tried anyway, and only Weibo is rechecked
     * after a failure.
     */
    public final int shareToPlatform(int viewId, PlatformType platformType, int extra) {
        if (!ShareUtil.getInstance().isPlatformInstalled(platformType, getActivity())) {
            if (platformType == PlatformType.WECHAT) {
                showNotExistAlert(viewId);
                return 3;
            }
        }
        final boolean success;
        if (urlParams != null) { //H5 链接分享
            success = sharePlatformUrl(viewId, platformType, extra, shareStage);
        } else if (imgParams != null) { //本地图片分享
            success = ShareUtil.getInstance().sharePoster(platformType, getActivity(), imgParams.getTitle(), "", imgParams.getBmpFetcher(), extra);
        } else if (openAppModel != null) {
            // Open-app mode shares the clipboard text through shareFile and closes the dialog
            // whether or not it worked.
            success = ShareUtil.getInstance().shareFile(platformType, getActivity(), ClipboardUtils.getClipboardText(AppContext.getContext()), extra);
            if (!success) {
                ToastUtils.showToast(R.string.share_failure);
            }
            dismiss();
        } else {
            success = false;
        }
        // When shareFrom is null, shareExtra keeps its earlier value, and the click event reports
        // that value.
        if (shareFrom != null) {
            shareExtra = extra;
        }

        if (!success) {//分享失败，微博需要清理下
            // A failed Weibo share resets ShareUtil before the install check. If Weibo is missing,
            // the alert replaces the failure result.
            if (platformType == PlatformType.SINA_WEIBO) {
                ShareUtil.getInstance().reset();
                if (!ShareUtil.getInstance().isPlatformInstalled(platformType, getActivity())) {
                    showNotExistAlert(viewId);
                    return 2;
                }
            }
            postShareResult(4, getString(R.string.share_send_failure), platformType.toString());
        }
        return success ? 0 : 1;
    }

    public void showNotExistAlert(int viewId) {
        //直接分享时不弹提示
        if (shareStage == 1) {
            return;
        }
        ToastUtils.showTextToast(notExistAlerts.get(viewId));
    }

    /**
     * For WeChat moments, the content is sent only when there is no timeline text. With a
     * timeline, that text becomes the title and the content stays empty. Without a link model the
     * content is always empty.
     */
    public final String getShareContent(int viewId) {
        String content = "";
        if (urlParams == null) {
            return content;
        }

        if (viewId == R.id.osv_weixin_moment) { //朋友圈需要分享特殊content
            if (TextUtils.isEmpty(urlParams.getTimeline())) {
                content = urlParams.getContent();
            }
        } else {
            content = urlParams.getContent();
        }
        return content;
    }

    /**
     * Restores the fields written by create and does nothing without arguments.
     * updateShareType(-1) matches no icon, so it only marks image shares as local-image.
     */
    public final void readArguments() {
        final Bundle argBundle = getArguments();
        if (argBundle == null) {
            return;
        }
        urlParams = (ShareUrlParamsModel) argBundle.getSerializable("share_url_model_key");
        imgParams = (ShareImgParamsModel) argBundle.getSerializable("share_img_model_key");
        toolsParams = (ShareToolsParamsModel) argBundle.getSerializable("share_tool_model_key");
        updateShareType(-1);
        activityHashCode = argBundle.getInt("PREVIOUS_ACTIVITY_HASH_CODE_KEY");
        shareFrom = (ShareFrom) argBundle.getSerializable("shareFrom");
        directShare = argBundle.getBoolean("share_cmd_direct", false);
    }

    /**
     * Weibo and the mini program prefer the large image; only a null large image falls back to the
     * normal image URL. Returns null without a link model.
     */
    public final String getShareImageUrl(int viewId) {
        if (urlParams == null) {
            return null;
        }
        String imageUrl = null;
        if (viewId == R.id.osv_sina_weibo || viewId == R.id.osv_wx_mini_app) {
            imageUrl = urlParams.getLargeImageUrl();
        }
        if (imageUrl == null) {
            imageUrl = urlParams.getImageUrl();
        }
        return imageUrl;
    }

    /**
     * An image model's title wins over any link model. For WeChat moments, non-empty timeline text
     * is used; otherwise the link title is used.
     */
    public final String getShareTitle(int viewId) {
        if (imgParams != null) {
            return imgParams.getTitle();
        }
        String title = null;
        if (urlParams != null) {
            if (viewId == R.id.osv_weixin_moment) { //朋友圈需要分享特殊的标题
                title = urlParams.getTimeline();
            }
            if (TextUtils.isEmpty(title)) {
                title = urlParams.getTitle();
            }
        }
        return title;
    }

    /**
     * True only for the old invite flow when a QR-code URL is present.
     */
    public boolean isOldInviteQrShare() {
        return (null != urlParams) && (!TextUtils.isEmpty(urlParams.getShareQrcodeUrl())) && shareFrom == ShareFrom.SHARE_FROM_OLD_INVITE_NEW;
    }

    /**
     * Callers pass a result code, a message and a channel name. This class posts 0 for a QR-code
     * share, and 4 or 5 for failures.
     */
    public void postShareResult(int shareResult, String errCodeMsg, String shareChannel) {
        //返回分享结果
        ShareListenerCache.getInstance().postResultEvent(activityHashCode, shareResult, errCodeMsg, shareChannel, shareExtra, shareType, shareStage);

        // 分享完成关闭整个分享界面
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Switches to open-app mode, clearing the other two models so shareToPlatform takes this
     * branch, then asks the subclass to redraw.
     */
    public void setOpenAppModel(ShareOpenAppModel openAppModel) {
        urlParams = null;
        this.openAppModel = openAppModel;
        imgParams = null;
        refreshContent();
    }

    /**
     * Switches to image mode, clearing the other two models so shareToPlatform shares a poster,
     * then asks the subclass to redraw.
     */
    public void setImgModel(ShareImgParamsModel imgParams) {
        urlParams = null;
        openAppModel = null;
        this.imgParams = imgParams;
        refreshContent();
    }

    /**
     * Requires urlParams to be non-null. In stage 1 the link is sent as given; otherwise
     * buildShareUrl tags it first. The mini-program icon is shared as a mini program only when the
     * WeChat handler is a WeixinShareChannel; every other case is sent as an ordinary link with
     * the same title, content and image.
     */
    public final boolean sharePlatformUrl(@IdRes int viewId, PlatformType platformType, int extra, int shareStage) {
        String url;
        if (shareStage != 1) {
            url = buildShareUrl(urlParams, viewId);
        } else {
            url = urlParams.getShareUrl();
        }

        String title = getShareTitle(viewId);
        String content = getShareContent(viewId);
        String imageUrl = getShareImageUrl(viewId);
        if (viewId == R.id.osv_wx_mini_app) {
            ShareChannel shareChannel = ShareUtil.getInstance().getHandler(platformType);
            if (shareChannel instanceof WeixinShareChannel) {
                return ((WeixinShareChannel) shareChannel).shareMiniProgram(
                        getActivity(),                       //activity
                        urlParams.getMiniProgramId(),        //小程序Id
                        urlParams.getShareMiniAppPath(),     //小程序path
                        url,                                 //分享链接
                        title,                               //标题
                        content,                             //描述
                        imageUrl,                            //imagepath
                        urlParams.getThumbnailData(),        //缩略图data
                        extra);
            }
        }
        return ShareUtil.getInstance().shareLink(
                platformType,                            //platformType
                getActivity(),                           //activity
                url,                                     //ShareWebObject url
                title,                                   //title
                content,                                 //content
                imageUrl,                                //url for download image
                urlParams.getThumbnailData(),            //thumb image data
                extra,
                shareStage);
    }

    /**
     * Opens the QR-code page through the router, notifies the listener, and reports success at
     * once. The report also finishes the activity.
     */
    public final void shareQrcode() {
        if (urlParams == null) {
            return;
        }

        SchemeRouter.route(getContext(), urlParams.getShareQrcodeUrl());
        final ShareListener listener = ShareHolder.listener;
        if (listener != null) {
            listener.onQrcodeShare();
        }
        postShareResult(0, "", PlatformType.QRCODE.toString());
    }

    /**
     * Called from onResume before any share has started; returns true when a share began without
     * user input. In direct mode it switches to open-app mode. Otherwise the model's
     * directShareSnsType picks an icon id, the stage becomes 1, and the share runs as if that icon
     * were tapped.
     */
    public final boolean tryDirectShare() {
        if (directShare) {
            ShareOpenAppModel openAppModel = new ShareOpenAppModel();
            openAppModel.close = false;
            setOpenAppModel(openAppModel);
            return true;
        }

        // The link model is consulted before the image model.
        BaseShareParamsModel data = urlParams == null ? imgParams : urlParams;
        if (data != null) {
            Integer viewId = snsTypeToViewId.get(data.directShareSnsType);
            if (viewId == null) {
                return false;
            }
            shareStage = 1;
            Pair<PlatformType, Integer> pair = ShareIconHelper.platformByViewId.get(viewId);
            PlatformType platformType = pair.first;
            int code = shareToPlatform(viewId, pair.first, pair.second);
            // shareToPlatform already reports codes 0 and 1. WeChat missing (3) maps to result 5,
            // and Weibo missing (2) maps to 4.
            if (code != 0 && code != 1) {
                int result = code == 3 ? 5 : 4;
                postShareResult(result, getString(R.string.share_failure), platformType.toString());
            }
            return true;
        }
        return false;
    }

    /**
     * Ids other than the mini program leave a link share's type unchanged, so a type set earlier
     * stays.
     */
    public final void updateShareType(@IdRes int viewId) {
        if (viewId == R.id.osv_wx_mini_app) {
            shareType = "share_type_mini_program";
        } else if (imgParams != null) {
            shareType = "share_type_local_image";
        }
    }

    /**
     * Dismissal is delegated to the subclass's dismissView rather than DialogFragment's own
     * dismiss.
     */
    @Override
    public void dismiss() {
        dismissView();
    }

    /**
     * Called from onDismiss. It reports a click with no platform and extra -1, sets
     * RESULT_CANCELED and finishes; it is skipped if the activity is gone or already finishing.
     */
    public void finishActivity() {
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            ShareListenerCache.getInstance().postBtnClickEvent(activityHashCode, null, -1, shareType, shareFrom);
            activity.setResult(Activity.RESULT_CANCELED, null);
            activity.finish();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createContentView(inflater, container);
    }

    // 子类进行展示内容初始化
    public abstract View createContentView(LayoutInflater inflater, ViewGroup container);

    // 弹窗显示后延迟回调
    public abstract void onDialogShown();

    /**
     * The share type is set from the tapped id first, so the later events carry it. The six
     * platform icons share through platformByViewId and then report the click with the extra that
     * shareToPlatform stored.
     */
    @Override
    public void onClick(View v) {
        updateShareType(v.getId());
        if (v.getId() == R.id.osv_weixin_friend || //微信好友
                v.getId() == R.id.osv_weixin_moment || //微信朋友圈
                v.getId() == R.id.osv_sina_weibo || //微博
                v.getId() == R.id.osv_qzone || //QQ空间
                v.getId() == R.id.osv_qq_friend || // QQ好友
                v.getId() == R.id.osv_wx_mini_app //微信小程序
        ) {
            int viewId = v.getId();
            Pair<PlatformType, Integer> pair = ShareIconHelper.platformByViewId.get(viewId);
            if (pair != null) {
                shareToPlatform(viewId, pair.first, pair.second);
                ShareListenerCache.getInstance().postBtnClickEvent(activityHashCode, pair.first.toString(), shareExtra, shareType, shareFrom);
            }
            return;
        }

        // Other tools only report the click, with extra 0. The QR code also acts here, and copy,
        // report and delete also close the dialog.
        if (v.getId() == R.id.osv_qrcode) {
            ShareListenerCache.getInstance().postBtnClickEvent(activityHashCode, PlatformType.QRCODE.toString(), 0, shareType, shareFrom);
            shareQrcode();
        } else if (v.getId() == R.id.osv_cover) {
            ShareListenerCache.getInstance().postBtnClickEvent(activityHashCode, PlatformType.COVER.toString(), 0, shareType, shareFrom);
        } else if (v.getId() == R.id.osv_commandcode) {
            ShareListenerCache.getInstance().postBtnClickEvent(activityHashCode, PlatformType.COMMAND_CODE.toString(), 0, shareType, shareFrom);
        } else if (v.getId() == R.id.osv_copy) {
            dismiss();
            ShareListenerCache.getInstance().postBtnClickEvent(activityHashCode, PlatformType.SHARE_COPY.toString(), 0, shareType, shareFrom);
        } else if (v.getId() == R.id.osv_report) {
            dismiss();
            ShareListenerCache.getInstance().postBtnClickEvent(activityHashCode, PlatformType.REPORT.toString(), 0, shareType, shareFrom);
        } else if (v.getId() == R.id.osv_delete) {
            dismiss();
            ShareListenerCache.getInstance().postBtnClickEvent(activityHashCode, PlatformType.DELETE.toString(), 0, shareType, shareFrom);
        } else if (v.getId() == R.id.btn_cancel_share || v.getId() == R.id.cover_tip_close || v.getId() == R.id.cmd_tip_close) {
            cancelShare();
        }
    }

    /**
     * Registers for ShareAgainEvent at most once, then restores the fields before any view is
     * created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBusManager.getInstance().isRegistered(this)) {
            EventBusManager.getInstance().register(this); //将 this 注册为订阅者
        }
        readArguments();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog has no title bar and a transparent window, so the subclass's content view
        // sets the look.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // onDialogShown runs 300 ms after the dialog appears.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                HandlerUtil.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onDialogShown();
                    }
                }, 300L);
            }
        });

        // Default cancelling is off, so the back key goes through cancelShare, which also notifies
        // the listener; returning true consumes the key.
        setCancelable(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only the key release triggers the cancel, so one press cancels once.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    cancelShare();
                    return true;
                }
                return false;
            }
        });
        return dialog;
    }

    /**
     * 刷新页面数据
     */
    public abstract void refreshContent();

    /**
     * Unregisters from the event bus and posts a remove event for this activity hash code.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusManager.getInstance().unregister(this); //取消注册
        ShareListenerCache.getInstance().postRemoveEvent(activityHashCode);
    }

    /**
     * Every dismissal ends by finishing the hosting activity through finishActivity.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        finishActivity();
    }

    /**
     * The first resume tries a direct share. Once one has started, the next resume finishes the
     * activity after 100 ms, unless it is gone or already finishing.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (shareStarted) {
            HandlerUtil.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Activity ownerActivity = getActivity();
                    if (ownerActivity == null || ownerActivity.isFinishing()) {
                        return;
                    }
                    ownerActivity.finish();
                }
            }, 100L);
        } else {
            if (tryDirectShare()) {
                shareStarted = true;
            }
        }
    }

    /**
     * Subclass hook that dismiss calls to close the dialog.
     */
    public abstract void dismissView();
}
