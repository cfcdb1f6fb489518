/*
 * Shows a bottom share panel as a DialogFragment over a host activity, builds platform or tool
 * icons from the URL, image or tool parameters it was given, and sends the share through ShareUtil
 * when an icon is tapped. showShareDialog packs the parameters into arguments, onCreate reads them
 * back, onCreateView builds the icons, and the enter animation starts 300 ms after the dialog is
 * shown. onResume either runs a direct share that skips the panel or, once that share has started,
 * finishes the host activity. Clicks and results go to ShareListenerCache keyed by
 * previousActivityHash, and dismissal runs an exit animation whose end finishes the host activity.
 */
package com.netease.yanxuan.common.yanxuan.util.share.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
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
import android.view.ViewStub;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.facebook.drawee.view.SimpleDraweeView;
import util.collection.CollectionUtils2;
import com.netease.yanxuan.R;
import com.netease.yanxuan.application.ApplicationModule;
import com.netease.yanxuan.application.AppContext;
import app.util3.ResourceUtil;
import app.util3.JsonUtil;
import app.util3.ScreenUtil;
import app.util3.ThreadUtil;
import app.util3.ToastUtil2;
import app.util3.UrlUtils;
import core.image.ImageLoader;
import app.share.ui.ShareIconLayout;
import app.statistics.StatEvents;
import com.netease.yanxuan.common.talnolor.util.share.view.OneShareView;
import com.netease.talnolor.share.view.ShareIconHelper;
import com.netease.talnolor.share.PlatformType;
import com.netease.talnolor.share.ShareFrom;
import com.netease.talnolor.share.ShareUtil;
import share.platform.ShareChannel;
import share.platform.WeixinShareChannel;
import com.netease.yanxuan.common.yanxuan.util.share.listener.ShareListenerCache;
import com.netease.talnolor.share.model.BaseShareParamsModel;
import com.netease.yanxuan.common.yanxuan.util.share.model.ShareImgParamsModel;
import com.netease.talnolor.share.model.ShareOpenAppModel;
import com.netease.talnolor.share.model.ShareToolsParamsModel;
import com.netease.yanxuan.common.yanxuan.util.share.model.ShareUrlParamsModel;
import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.talnolor.httptask.config.ShareVO;
import router.SchemeRouter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ShareDialogFragment extends DialogFragment implements View.OnClickListener, ApplicationModule {
    // 各平台未安装时的提示文案
    private static final SparseArray<String> notExistAlerts = new SparseArray<String>() {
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
     * Appended to the _stat_from query value in buildShareUrl; the mini-app button uses its suffix
     * only when the URL params carry no mini-app path.
     */
    private static final SparseArray<String> statSuffixes = new SparseArray<String>() {
        {
            put(R.id.osv_weixin_friend, "_wxfriend_0");
            put(R.id.osv_wx_mini_app, "_wxfriend_0");
            put(R.id.osv_weixin_moment, "_wxmoments_0");
            put(R.id.osv_sina_weibo, "_weibo_0");
            put(R.id.osv_qzone, "_qzone_0");
            put(R.id.osv_qq_friend, "_qqfriend_0");
        }
    };

    // SnsType 到分享按钮 id
    private static final SparseArray<Integer> snsTypeToViewId = new SparseArray<Integer>() {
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
     * Builds the default icon set; used only when no tool params were passed.
     */
    private ShareIconLayout iconArranger = new ShareIconLayout();

    /**
     * Its measured height is the start offset that every enter animation slides in from.
     */
    private View mShareContainer;

    private ShareUrlParamsModel mUrlParams;
    private ShareImgParamsModel mImgParams;
    // 分享面板的工具按钮（复制链接、举报、删除等），为空时展示默认的分享面板
    private ShareToolsParamsModel mToolsParams;
    private boolean showCover;
    private ShareFrom mShareFrom;
    /**
     * Set to 1 only by tryDirectShare; while it is 1, sendShare sends the raw URL without a stat
     * suffix and showNotExistAlert shows no toast.
     */
    private int directShareFlag = 0; // 跳过选择平台，直接分享的标记
    /**
     * Written only by recordDestType and only when mShareFrom is non-null, so it stays 0
     * otherwise; it is sent with click and result reports.
     */
    private int mDestType; // 该次分享的目标类型，分享结果上报使用

    // 分享按钮
    private List<OneShareView> shareViews = new ArrayList<>();


    private ShareHelper shareHelper;

    // 该次分享的类型（网页、本地图片、小程序），统计使用
    private String mShareType;


    // 按钮动画
    private SparseArray<ValueAnimator> enterAnimators = new SparseArray<>();
    /**
     * Keyed by position: indices 0 to n-1 hold the icons and index n holds the cancel button;
     * filled once and then reused.
     */
    private SparseArray<ValueAnimator> exitAnimators = new SparseArray<>();
    /**
     * Kept so that a second dismiss while the exit set is still running does not start it again.
     */
    private Animator exitAnimator = null;

    private View contentView;
    private boolean showRebateDescBg;


    /**
     * Returns null and shows nothing if fm is null or if both URL and image params are null, so
     * tool params alone never open the panel. The argument keys written here must match the ones
     * readArguments reads.
     */
    public static ShareDialogFragment showShareDialog(FragmentManager fm,
                                                      int previousActivityHash,
                                                      ShareUrlParamsModel urlParamsModel,
                                                      ShareImgParamsModel imgParamsModel,
                                                      boolean showCover,
                                                      ShareFrom shareFrom,
                                                      boolean showRebateDescBg,
                                                      boolean directShareCmd,
                                                      ShareToolsParamsModel toolsParamsModel) {


        if( fm == null){
            return null;
        }else if(urlParamsModel == null && imgParamsModel == null){
            return null;

        }
        ShareDialogFragment shareDialog = new ShareDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("share_url_model_key", urlParamsModel);
        arguments.putSerializable("share_img_model_key", imgParamsModel);
        arguments.putBoolean("show_share_cover_key", showCover);
        arguments.putInt("PREVIOUS_ACTIVITY_HASH_CODE_KEY", previousActivityHash);
        arguments.putSerializable("shareFrom", shareFrom);
        arguments.putSerializable("rebate_share_desc_bg", showRebateDescBg);
        arguments.putBoolean("share_cmd_direct", directShareCmd);
        arguments.putSerializable("share_tool_model_key", toolsParamsModel);
        shareDialog.setArguments(arguments);
        shareDialog.show(fm, "ShareDialog");
        return shareDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The helper is created and started before the arguments are read, and its onDestroy is
        // called from this fragment's onDestroy.
        shareHelper = new ShareHelper(this);
        shareHelper.onCreate();
        readArguments();
    }

    private void readArguments() {
        // getArguments is expected to be non-null, which holds when the fragment is created
        // through showShareDialog.
        showCover = getArguments().getBoolean("show_share_cover_key", false);
        mUrlParams = (ShareUrlParamsModel) getArguments().getSerializable("share_url_model_key");
        mImgParams = (ShareImgParamsModel) getArguments().getSerializable("share_img_model_key");
        mToolsParams = (ShareToolsParamsModel) getArguments().getSerializable("share_tool_model_key");
        // URL params take priority over image params for the task id, as they do in
        // tryDirectShare.
        if(mUrlParams != null){
            shareTaskId = mUrlParams.shareTaskId;
        }else if(mImgParams != null){
            shareTaskId = mImgParams.shareTaskId;
        }
        // -1 matches no view id, so the share type comes from whichever params exist: URL params
        // give share_type_action_url and image params give share_type_local_image.
        updateShareType(-1);
        previousActivityHash = getArguments().getInt("PREVIOUS_ACTIVITY_HASH_CODE_KEY");
        mShareFrom = (ShareFrom) getArguments().getSerializable("shareFrom");
        showRebateDescBg = getArguments().getBoolean("rebate_share_desc_bg",false);
        directShareCmd = getArguments().getBoolean("share_cmd_direct",false);
    }

    // 为 true 时直接展示打开 App 的再次分享视图
    private boolean directShareCmd;
    private int shareTaskId;

    private String shareSessionKey;

    /**
     * 直接分享入口
     */
    private boolean tryDirectShare() {
        // direct open app
        if (directShareCmd) {
            ShareOpenAppModel openAppModel = new ShareOpenAppModel();
            openAppModel.close = false;
            showAgainWithOpenApp(openAppModel);
            return true;
        }

        // 优先使用网页分享参数
        BaseShareParamsModel params = mUrlParams != null ? mUrlParams : mImgParams;
        if (params != null) {
            Integer viewId = snsTypeToViewId.get(params.directShareSnsType);
            if (viewId == null) {
                return false;
            }
            // The flag is set before shareToPlatform so that sendShare and showNotExistAlert
            // already see direct mode.
            directShareFlag = 1;
            Pair<PlatformType, Integer> platformPair = ShareIconHelper.platformByViewId.get(viewId);
            PlatformType platformType = platformPair.first;
            int result = shareToPlatform(viewId, platformPair.first, platformPair.second);
            // Code 0 is success, and code 1 was already reported inside shareToPlatform. Code 3
            // (WECHAT unavailable) is reported as status 5, and code 2 (SINA_WEIBO missing) as
            // status 4.
            if (result != 0 && result != 1) {
                reportShareResult(result == 3 ? 5 : 4, getString(R.string.share_failure), platformType.toString());
            }
            return true;
        }
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The inflated layout is wrapped in a screen-wide LinearLayout; clicks that reach the
        // wrapper and are not taken by a child close the panel.
        contentView = inflater.inflate(R.layout.dialog_share_dynamic_layout, container);
        initViews(inflater, contentView);
        LinearLayout.LayoutParams shareContentLayoutParams = new LinearLayout.LayoutParams(ScreenUtil.getScreenWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
        LinearLayout wrapper = new LinearLayout(getActivity());
        wrapper.addView(contentView, shareContentLayoutParams);
        wrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDialog(true);
            }
        });
        return wrapper;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // No title bar and a transparent window background, so only the inflated layout is
        // visible.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // playEnterAnimation reads mShareContainer's measured height through
                // createEnterAnimator, so it runs with a delay after the dialog has been shown and
                // laid out.
                ThreadUtil.postToMainDelayed(new Runnable() {
                    @Override
                    public void run() {
                        playEnterAnimation();
                    }
                }, 300);
            }
        });

        // Turns off the default cancel on back and outside touch; back is handled below instead.
        // Only ACTION_UP closes, and that key event is consumed.
        setCancelable(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && event.getAction() == KeyEvent.ACTION_UP) {
                    closeDialog(true);
                    return true;
                }
                return false;
            }
        });
        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        // shareStarted is true only after a direct share, so this branch runs when the user comes
        // back from the target app and finishes the host activity after 100 ms if it is not
        // already finishing.
        if (shareStarted) {
            // 确定activity已经结束
            ThreadUtil.postToMainDelayed(new Runnable() {
                @Override
                public void run() {
                    Activity activity = getActivity();
                    if (activity != null && !activity.isFinishing()) {
                        activity.finish();
                    }
                }
            }, 100);
        } else if (tryDirectShare()) { // 这里统一处理直接分享
            shareStarted = true;
        }
    }

    private boolean shareStarted = false;

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Any dismissal of the dialog ends the host activity with a canceled result.
        finishActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        shareHelper.onDestroy();
        // Removes the listener entry registered for the host activity once the panel is gone.
        ShareListenerCache.getInstance().postRemove(previousActivityHash);
    }

    /**
     * Key for every ShareListenerCache post; stays 0 if the argument was not supplied.
     */
    private int previousActivityHash = 0;

    private void initViews(LayoutInflater inflater, View root) {
        mShareContainer = root.findViewById(R.id.rlv_share_container);
        qrcodeLayout = root.findViewById(R.id.dialog_share_qrcode_rl);
        qrcodeImage = root.findViewById(R.id.dialog_share_qrcode_iv);
        qrcodeAvatar = root.findViewById(R.id.dialog_share_qrcode_avatar_sd);

        // set button click listener
        cancelButton = root.findViewById(R.id.btn_cancel_share);
        // Clicks on the cancel button go through onClick, which disables it and closes the panel.
        cancelButton.setOnClickListener(this);

        RelativeLayout bottomArea = root.findViewById(R.id.layout_icons);

        // 是否展示小程序、口令分享入口
        boolean shareMiniApp = mUrlParams != null && !TextUtils.isEmpty(mUrlParams.getShareMiniAppPath());
        boolean shareCommandCode = mUrlParams != null && !TextUtils.isEmpty(mUrlParams.getCmdId());

        // Tool params replace the whole icon set; the returned list also drives the enter and exit
        // animations.
        List<OneShareView> oneShareViews = mToolsParams != null
                ? new ShareIconHelper().createIcons(getActivity(), bottomArea, false, false, mToolsParams, this)
                : iconArranger.createShareIcons(getActivity(), bottomArea, isQrcodeInviteShare(), showCover, shareMiniApp, shareCommandCode, true, this);
        this.shareViews = oneShareViews;
    }

    @Override
    public void onClick(View v) {
        // Runs before each click is handled, so the mini-app button sets the mini-program type and
        // any other button resets the type to the URL or image type.
        updateShareType(v.getId());
        switch (v.getId()) {
            case R.id.cmd_tip_close:
            case R.id.qrcode_tip_close:
            case R.id.btn_cancel_share:
                // Disabled to ignore repeated taps; each enter animator enables it again when it
                // ends.
                cancelButton.setEnabled(false);
                closeDialog(true);
                break;
            case R.id.osv_weixin_friend:
            case R.id.osv_weixin_moment:
            case R.id.osv_sina_weibo:
            case R.id.osv_qzone:
            case R.id.osv_qq_friend:
            case R.id.osv_wx_mini_app:
                int viewId = v.getId();
                Pair<PlatformType, Integer> platformPair = ShareIconHelper.platformByViewId.get(viewId);
                // A view id with no platform entry does nothing.
                if (platformPair != null) {
                    shareToPlatform(viewId, platformPair.first, platformPair.second);
                    // Posted after the share attempt, so mDestType already holds the value
                    // recordDestType stored inside shareToPlatform.
                    ShareListenerCache.getInstance().postShareBtnClick(previousActivityHash, platformPair.first.toString(), mDestType, mShareType, mShareFrom);
                }
                break;
            // Cover, qrcode and command-code only report the click and leave the panel open;
            // qrcode also opens its URL.
            case R.id.osv_cover:
                ShareListenerCache.getInstance().postShareBtnClick(previousActivityHash, PlatformType.COVER.toString(), 0, mShareType, mShareFrom);
                break;
            case R.id.osv_qrcode:
                ShareListenerCache.getInstance().postShareBtnClick(previousActivityHash, PlatformType.QRCODE.toString(), 0, mShareType, mShareFrom);
                openQrcodeUrl();
                break;
            case R.id.osv_commandcode:
                ShareListenerCache.getInstance().postShareBtnClick(previousActivityHash, PlatformType.COMMAND_CODE.toString(), 0, mShareType, mShareFrom);
                break;
            // 工具按钮：关闭面板后交给调用方处理
            case R.id.osv_copy:
                // Tool buttons start the exit animation first and then hand the click to the
                // listener.
                closeDialog(true);
                ShareListenerCache.getInstance().postShareBtnClick(previousActivityHash, PlatformType.SHARE_COPY.toString(), 0, mShareType, mShareFrom);
                break;
            case R.id.osv_report:
                closeDialog(true);
                ShareListenerCache.getInstance().postShareBtnClick(previousActivityHash, PlatformType.REPORT.toString(), 0, mShareType, mShareFrom);
                break;
            case R.id.osv_delete:
                closeDialog(true);
                ShareListenerCache.getInstance().postShareBtnClick(previousActivityHash, PlatformType.DELETE.toString(), 0, mShareType, mShareFrom);
                break;
            default:
                break;
        }

    }

    /**
     * 根据点击的入口更新分享类型
     */
    private void updateShareType(int clickViewId) {

        // If neither params object exists, which is the case after showAgainWithOpenApp,
        // mShareType keeps its last value unless the mini-app button was clicked.
        if(clickViewId == R.id.osv_wx_mini_app){
            mShareType = "share_type_mini_program";
        }else if(mUrlParams != null){

            mShareType = "share_type_action_url";
        }else if(mImgParams != null){
            mShareType = "share_type_local_image";
        }
    }


    private boolean isQrcodeInviteShare() {
        // True only for URL params with a non-empty qrcode URL that came from
        // SHARE_FROM_OLD_INVITE_NEW.
        return mUrlParams != null
                && !TextUtils.isEmpty(mUrlParams.getShareQrcodeUrl())
                && mShareFrom == ShareFrom.SHARE_FROM_OLD_INVITE_NEW;
    }

    /**
     * Set by showAgainWithOpenApp and cleared by showAgainWithImage; shareToPlatform uses it only
     * when both URL and image params are null.
     */
    private ShareOpenAppModel openAppModel;

    /**
     * 返回值：0 成功，1 发送失败，2 微博未安装，3 应用未安装
     */
    private int shareToPlatform(int viewId, PlatformType platform, int type) {
        // check availability
        if ((ShareUtil.getInstance().isPlatformAvailable(platform, getActivity()) && platform == PlatformType.WECHAT )|| platform != PlatformType.WECHAT) {
            int result = 0;
            if (mUrlParams != null) {
                boolean ret = sendShare(viewId, platform, type, directShareFlag);
                result = ret ? 1 : 0;
            } else if (mImgParams != null) {
                boolean res = ShareUtil.getInstance().sharePoster(platform, getActivity(),
                        ShareUtil.getShareTypeName(platform.toString(), type), mImgParams.getTitle(), mImgParams.getBmpFetcher(), type);
                result = res ? 1 : 0;
            } else if (openAppModel != null) {
                boolean ret = ShareUtil.getInstance().shareFile(platform, getActivity(), ShareUtil.getShareTypeName(platform.toString(), type), type);
                result = ret ? 1 : 0;
                if (!ret) {
                    ToastUtil2.showShort(R.string.share_failure);
                }
                dismiss();
            }
            // Stored before the failure report so that the report carries the destination type.
            recordDestType(platform, type);
            if (result == 0) {
                if (platform == PlatformType.SINA_WEIBO) {
                    ShareUtil.getInstance().resetSinaWeiboHandler();
                    if (!ShareUtil.getInstance().isPlatformAvailable(platform, getActivity())) {
                        showNotExistAlert(viewId);
                        return 2;
                    }
                }
                reportShareResult(4, getString(R.string.share_send_failure), platform.toString());
            }
            return result ^ 1;
        }
        showNotExistAlert(viewId);
        return 3;
    }

    /**
     * Direct shares send the URL unchanged; panel shares get the per-channel stat suffix.
     */
    private boolean sendShare(int viewId, PlatformType platform,
                              int type, int directShareFlag) {

        String shareUrl = null;
        if(directShareFlag == 1) {
            shareUrl = mUrlParams.getShareUrl();
        }else{
            shareUrl = buildShareUrl(mUrlParams, viewId);
        }

        String shareTitle = pickTitle(viewId);
        String shareContent = pickContent(viewId);
        String imgUrl = pickImageUrl(viewId);
        // The mini-app button uses the channel's mini-program call only when the WECHAT handler is
        // a WeixinShareChannel; otherwise it falls through to a plain link share.
        if (viewId == R.id.osv_wx_mini_app) {
            ShareChannel channel = ShareUtil.getInstance().getHandler(platform);
            if (channel instanceof WeixinShareChannel) {
                return ((WeixinShareChannel) channel).shareMiniProgram(getActivity(), mUrlParams.getMiniProgramId(),
                        mUrlParams.getShareMiniAppPath(), shareUrl, shareTitle,
                        shareContent, imgUrl, mUrlParams.getThumbnailData(), type);
            }
        }
        return ShareUtil.getInstance().shareLink(platform, getActivity(), ShareUtil.getShareTypeName(platform.toString(), type),
                shareUrl, shareTitle, shareContent, null, type, directShareFlag);
    }

    private View qrcodeLayout;
    private ImageView qrcodeImage;
    private SimpleDraweeView qrcodeAvatar;
    private ImageButton cancelButton;

    /**
     * Routes the qrcode URL, then reports status 0, and reportShareResult finishes the host
     * activity.
     */
    private void openQrcodeUrl() {
        if (mUrlParams == null) {
            return;
        }
        SchemeRouter.route(getContext(), mUrlParams.getShareQrcodeUrl());
        StatEvents.reportQrCodeShare();
        reportShareResult(0, "", PlatformType.QRCODE.toString());

    }

    @Nullable
    private String pickImageUrl(int viewId) {
        if (mUrlParams == null) {
            return null;
        }
        String imgUrl = null;
        switch (viewId) {
            case R.id.osv_sina_weibo:
            case R.id.osv_wx_mini_app:
                imgUrl = mUrlParams.getLargeImageUrl();
                break;
        }
        return imgUrl != null ? imgUrl : mUrlParams.getImageUrl();
    }

    /**
     * Image params always win. The moment button uses the timeline text as its title when it is
     * non-empty and falls back to the normal title otherwise.
     */
    private String pickTitle(int viewId) {
        if (mImgParams != null) {
            return mImgParams.getTitle();
        }
        String title = null;
        if (mUrlParams != null) {
            //支持分享朋友圈标题;
            if (viewId == R.id.osv_weixin_moment) {

                title = mUrlParams.getTimeline();
            }
            if (TextUtils.isEmpty(title)) {
                title = mUrlParams.getTitle();
            }

        }
        return title;
    }

    /**
     * Returns "" without URL params. The moment button sends no description when a timeline title
     * exists, since that text is already used as the title.
     */
    private String pickContent(int viewId) {
        if (mUrlParams == null) {
            return "";
        }
        String content = "";
        switch (viewId) {
            case R.id.osv_weixin_moment:
                // 有朋友圈文案时不分享描述
                if(!TextUtils.isEmpty(mUrlParams.getTimeline())){
                    content = "";
                }else {
                    content =  mUrlParams.getContent();
                }
                break;
            default:
                content = mUrlParams.getContent();
                break;
        }
        return content;
    }

    void showNotExistAlert(int viewId) {
        // Suppressed during a direct share, so the toast appears only for taps in the panel.
        if (directShareFlag != 1) {
            ToastUtil2.showShort(notExistAlerts.get(viewId));
        }
    }

    @NonNull
    private String buildShareUrl(@NonNull ShareUrlParamsModel paramsModel, int viewId) {
        final String CPS_PATH = "_stat_from";
        String url = paramsModel.getShareUrl();
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String statSuffix = (viewId == R.id.osv_wx_mini_app && !TextUtils.isEmpty(paramsModel.getShareMiniAppPath())) ?
                null : statSuffixes.get(viewId);
        if (TextUtils.isEmpty(statSuffix)) {
            return url;
        }
        Uri uri = Uri.parse(url);
        String cps = uri.getQueryParameter(CPS_PATH);
        if (TextUtils.isEmpty(cps)) {
            if (mShareFrom == null || TextUtils.isEmpty(mShareFrom.getValue())) {
                cps = "web_pd_sharedefault";
            } else {
                cps = mShareFrom.getValue();
            }
        }
        // 在 _stat_from 参数后追加渠道后缀
        return UrlUtils.replaceQueryParam(url, CPS_PATH, cps + statSuffix);
    }


    // 记录该次分享的目标类型
    private void recordDestType(PlatformType platform, int type) {
        // The type is stored only when mShareFrom is set; otherwise mDestType keeps its previous
        // value.
        if (mShareFrom == null) {
            return;
        }
        mDestType = type;
    }

    /**
     * delta is 0, so every start delay is 0 and all views move together. Animators are built once,
     * so icons created later are not added.
     */
    private void prepareEnterAnimators() {
        if (enterAnimators.size() == 0) {
            final int delta = 0;
            for (int i = 0; i < shareViews.size(); ++i) {
                final ValueAnimator o = createEnterAnimator(shareViews.get(i), i * delta);
                enterAnimators.put(i, o);
            }
            ValueAnimator o = createEnterAnimator(cancelButton, enterAnimators.size() * delta);
            enterAnimators.put(enterAnimators.size(), o);
        }
    }

    private void playEnterAnimation() {
        // Skipped after a direct share, because the panel is never meant to appear then.
        if (shareStarted) {
            return;
        }
        prepareEnterAnimators();
        Animator enterAnimator = new AnimatorSet();
        List values = CollectionUtils2.valuesOf(enterAnimators);
        ((AnimatorSet) enterAnimator).playTogether(values);
        enterAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The rebate description is shown only after the icons have settled.
                showRebateDesc();
            }
        });
        enterAnimator.start();
    }


    /**
     * The cancel button's animator is the last one in the set, and its end listener finishes the
     * host activity once the exit completes.
     */
    private void prepareExitAnimators() {
        if (exitAnimators.size() == 0) {
            // prepare animations
            final int delta = 0;
            int length = shareViews.size();
            for (int i = 0; i < length; ++i) {
                final ValueAnimator o = createExitAnimator(shareViews.get(i), i * delta);
                exitAnimators.put(i, o);
            }
            ValueAnimator o = createExitAnimator(cancelButton, exitAnimators.size() * delta);
            exitAnimators.put(exitAnimators.size(), o);
            o.setRepeatCount(0);
            o.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    finishActivity();
                }
            });
        }
    }


    /**
     * The isFinishing check means the close is posted only once, even though both the exit
     * animation end and onDismiss call this. A null platform with type -1 is what the listener
     * receives as a close.
     */
    private void finishActivity() {
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            ShareListenerCache.getInstance().postShareBtnClick(previousActivityHash, null, -1, mShareType, mShareFrom);
            getActivity().setResult(Activity.RESULT_CANCELED, null);
            getActivity().finish();
        }
    }


    private ValueAnimator createEnterAnimator(final View view, int delta) {
        // Slides from the container's measured height up to 0 over 125 ms; the view becomes
        // visible when its animator starts, and each end enables the cancel button.
        ValueAnimator q = ObjectAnimator.ofFloat(view, "translationY", mShareContainer.getMeasuredHeight(), 0).setDuration(125);
        q.setStartDelay(delta);
        q.setInterpolator(new OvershootInterpolator(0.5f));
        q.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                cancelButton.setEnabled(true);
            }
        });
        return q;
    }

    private ValueAnimator createExitAnimator(View view, int delta) {
        // Slides down by the full screen height over 150 ms with an accelerating curve.
        ValueAnimator o = ObjectAnimator.ofFloat(view, "translationY", 0, ScreenUtil.getScreenHeight()).setDuration(150);
        o.setStartDelay(delta);
        o.setInterpolator(new AccelerateInterpolator());
        return o;
    }

    private void playExitAnimation() {
        // After a direct share there is no panel to animate, so the host activity finishes at
        // once.
        if (shareStarted) {
            getActivity().finish();
            return;
        }
        if(contentView != null){
            // Hidden first, because the rebate background has no exit animation of its own.
            contentView.findViewById(R.id.rebate_share_desc_bg).setVisibility(View.GONE);
        }
        prepareExitAnimators();
        // A new set is built only when none exists or the last one has stopped.
        if (exitAnimator == null || !exitAnimator.isRunning()) {
            exitAnimator = new AnimatorSet();
            List values = CollectionUtils2.valuesOf(exitAnimators);
            ((AnimatorSet) exitAnimator).playTogether(values);
            exitAnimator.start();
        }
    }

    public void closeDialog(boolean closeDialog) {
        // Reports the close to statistics, then runs the exit animation through dismiss.
        StatEvents.reportShareCloseClick();
        dismiss();
    }

    @Override
    public void dismiss() {
        playExitAnimation();
    }

    void reportShareResult(int statusCode, String message, String platformId) {
        // Posts the result and then finishes the host activity at once, without the exit
        // animation.
        ShareListenerCache.getInstance().postShareResult(previousActivityHash, statusCode, message, platformId, mDestType, mShareType,directShareFlag);
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    void showAgainWithOpenApp(ShareOpenAppModel model) {
        // URL and image params are cleared so that a later tap in shareToPlatform takes the
        // openAppModel branch.
        mUrlParams = null;
        openAppModel = model;
        mImgParams = null;
        showShareAgainView();
    }

    void showAgainWithImage(ShareImgParamsModel imgParamsModel) {
        // URL params are cleared so that shareToPlatform takes the image branch and shares the
        // poster.
        mUrlParams = null;
        openAppModel = null;
        mImgParams = imgParamsModel;
        showShareAgainView();
    }

    private void showShareAgainView() {
        // The stub can be inflated only once, so this may run once per created view. The icons are
        // hidden, and the new view's icons call onClick.
        contentView.findViewById(R.id.layout_icons).setVisibility(View.GONE);
        ViewStub shareAgainStub = contentView.findViewById(R.id.share_again_stub);
        ShareAgainView shareAgainView = (ShareAgainView) shareAgainStub.inflate();
        shareAgainView.setIconClickListener(this);
        if (openAppModel != null) {
            shareAgainView.showTxtTip();
        } else if (mImgParams != null) {
            // The cover file path is shown as a file URI only when it is non-empty.
            String path = mImgParams.getBmpFetcher().getFilePath(PlatformType.COVER);
            if (!TextUtils.isEmpty(path)) {
                Uri uri = Uri.fromFile(new File(path));
                shareAgainView.showImgTip(uri.toString());
            }
        }
    }

    private void showRebateDesc() {
        // The description needs the stored share config JSON and either the showRebateDescBg
        // argument or URL params with isRebate == 1.
        String configJson = GlobalInfo.getShareConfigJson();
        if (TextUtils.isEmpty(configJson)) {
            return;
        }

        if(contentView != null) {
            final ShareVO shareVO = JsonUtil.parseObject(configJson, ShareVO.class);
            boolean showDesc = showRebateDescBg || (mUrlParams != null && mUrlParams.getIsRebate() == 1);
            if (shareVO != null && showDesc) {
                final SimpleDraweeView rebateDescBg = contentView.findViewById(R.id.rebate_share_desc_bg);
                rebateDescBg.setVisibility(View.VISIBLE);
                // Posted so that the width is read after layout; the height keeps a 280:168 ratio,
                // so a measured width of 840 gives a height of 504, and the image loads at that
                // size.
                rebateDescBg.post(new Runnable() {
                    @Override
                    public void run() {
                        int width = rebateDescBg.getMeasuredWidth();
                        int height = width * 168 / 280;
                        ViewGroup.LayoutParams params = rebateDescBg.getLayoutParams();
                        params.height = height;
                        rebateDescBg.setLayoutParams(params);
                        ImageLoader.loadImage(rebateDescBg, shareVO.shareDescPicUrl, width, height);
                    }
                });
            }
        }
    }

}
