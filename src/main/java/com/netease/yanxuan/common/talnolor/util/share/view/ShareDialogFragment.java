/*
 * A dialog of share-platform icons slides up from the bottom, or the code shares straight to one
 * platform with no visible sheet. Clicks and results are posted to ShareListenerCache under the
 * hash of the page that opened the share. newInstance packs the models into arguments and shows
 * the fragment, onCreate reads them back, onCreateView builds the icon grid, and the dialog's show
 * listener schedules the slide-in; an icon click runs shareToPlatform, which calls shareWithModel
 * or ShareUtil. onResume may call shareDirectly, which sets directShareHandled, so a later dismiss
 * or resume just finishes the host activity. Dismissal plays a slide-out whose end finishes the
 * host activity, while setImgModel and setOpenAppModel swap in a second share panel through
 * showAgainView.
 */
package com.netease.yanxuan.common.talnolor.util.share.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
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
import android.view.ViewStub;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.util.share.PlatformType;
import com.netease.yanxuan.common.talnolor.util.share.ShareFrom;
import com.netease.yanxuan.common.talnolor.util.share.listener.ShareListenerCache;
import com.netease.yanxuan.common.talnolor.util.share.model.BaseShareParamsModel;
import com.netease.yanxuan.common.talnolor.util.share.model.ShareImgParamsModel;
import com.netease.yanxuan.common.talnolor.util.share.model.ShareOpenAppModel;
import com.netease.yanxuan.common.talnolor.util.share.model.ShareUrlParamsModel;
import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.talnolor.httptask.config.ShareVO;

import app.listener.EventHost;
import core.image.ImageLoader;
import com.netease.talnolor.share.ShareUtil;
import app.share.ui.ShareAgainSubscriber;
import app.share.ui.ShareIconLayout;
import share.platform.ShareChannel;
import share.platform.WeixinShareChannel;
import app.util3.JsonUtil;
import app.util3.ResourceUtil;
import app.util3.ScreenUtil;
import app.util3.ThreadUtil;
import app.util3.ToastUtil2;
import app.util3.UrlUtils;
import app.statistics.ClickHookAspect;
import app.statistics.StatEvents;
import app.prefs.accessors.UserPrefs;
import util.collection.CollectionUtils2;
import router.SchemeRouter;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for every share icon and close button, and as the EventHost handed to
 * ShareAgainSubscriber in onCreate.
 */
public class ShareDialogFragment extends DialogFragment implements View.OnClickListener, EventHost {
    private View rootView;
    private View shareContainer;
    private ImageButton cancelButton;

    private View qrcodeLayout;
    private ImageView qrcodeImage;
    private SimpleDraweeView qrcodeAvatar;

    /**
     * Looked up by icon id in showShareFailedToast; the cover, QR code and command-code ids have
     * no entry, so a lookup for them yields null.
     */
    private static final SparseArray<String> sharePlatformHintMessages = new SparseArray<String>() {
        {
            this.put(R.id.osv_weixin_friend, ResourceUtil.getString(R.string.share_wechat_not_exist_alert));
            this.put(R.id.osv_wx_mini_app, ResourceUtil.getString(R.string.share_wechat_not_exist_alert));
            this.put(R.id.osv_weixin_moment, ResourceUtil.getString(R.string.share_wechat_not_exist_alert));
            this.put(R.id.osv_sina_weibo, ResourceUtil.getString(R.string.share_sina_not_exist_alert));
            this.put(R.id.osv_yixin_friend, ResourceUtil.getString(R.string.share_yixin_not_exist_alert));
            this.put(R.id.osv_yixin_moments, ResourceUtil.getString(R.string.share_yixin_not_exist_alert));
            this.put(R.id.osv_qzone, ResourceUtil.getString(R.string.share_qq_not_exist_alert));
            this.put(R.id.osv_qq_friend, ResourceUtil.getString(R.string.share_qq_not_exist_alert));
        }
    };

    /**
     * Suffixes that buildShareUrl appends to the _stat_from value, keyed by icon id; the mini-app
     * icon's suffix is skipped whenever the URL model carries a mini-app path.
     */
    private static final SparseArray<String> platformStatSuffixes = new SparseArray<String>() {
        {
            this.put(R.id.osv_weixin_friend, "_wxfriend_0");
            this.put(R.id.osv_wx_mini_app, "_wxfriend_0");
            this.put(R.id.osv_weixin_moment, "_wxmoments_0");
            this.put(R.id.osv_sina_weibo, "_weibo_0");
            this.put(R.id.osv_yixin_friend, "_yxfriend_0");
            this.put(R.id.osv_yixin_moments, "_yxmoments_0");
            this.put(R.id.osv_qzone, "_qzone_0");
            this.put(R.id.osv_qq_friend, "_qqfriend_0");
        }
    };
    /**
     * Filled by ShareIconLayout in bindViews; the list order sets the keys used in showAnimators
     * and dismissAnimators.
     */
    private List<OneShareView> shareIconViews = new ArrayList<>();

    private boolean showShareCover; // 是否显示商品封面画图


    private ShareFrom shareFrom;                                //从那个渠道触发分享
    private ShareUrlParamsModel shareUrlModel;                  //分享内容
    private ShareImgParamsModel shareImgModel;
    private ShareOpenAppModel shareOpenAppModel;
    private boolean rebateShareDescBg;                          // 显示返利分享描述图
    private boolean shareCmdDirect;                             // 直接分享口令
    private String shareType;                                   //分享类型的打点统计
    /**
     * Only shareDirectly sets this to 1; that value suppresses the not-installed toast, keeps the
     * raw share URL without a stat suffix, and is passed on to shareLink and to result events.
     */
    private int shareMode = 0;                                  //分享方式 0，展示弹窗样式，1，不展示弹窗样式

    /**
     * Key under which every ShareListenerCache event is posted and, in onDestroy, removed.
     */
    private int previousActivityHash = 0;                                // 上个页面的 hash 值
    /**
     * snsType of the last attempted share, written only when shareFrom is non-null, so it stays 0
     * otherwise; it travels with click and result events.
     */
    private int lastPlatformIndex;
    private ShareIconLayout iconLayoutHelper = new ShareIconLayout();
    private ShareAgainSubscriber shareAgainSubscriber;

    // 直接分享的 sns 类型 -> 分享图标 id
    private static final SparseArray<Integer> shareIndexToViewId = new SparseArray<Integer>() {
        {
            this.put(0, R.id.osv_weixin_friend);
            this.put(1, R.id.osv_weixin_moment);
            this.put(2, R.id.osv_sina_weibo);
            this.put(3, R.id.osv_yixin_friend);
            this.put(4, R.id.osv_yixin_moments);
            this.put(5, R.id.osv_qzone);
            this.put(6, R.id.osv_qq_friend);
            this.put(8, R.id.osv_wx_mini_app);
            this.put(9, R.id.osv_commandcode);
        }
    };
    /**
     * Holds the running slide-out set so that a repeated dismiss during the animation is ignored.
     */
    private Animator dismissAnimator = null;
    /**
     * Both arrays use keys 0 to n-1 for the icons and n for the cancel button; they are built
     * lazily once and then reused.
     */
    private SparseArray<ValueAnimator> showAnimators = new SparseArray<>();
    private SparseArray<ValueAnimator> dismissAnimators = new SparseArray<>();
    /**
     * APP分享口令、链接等瞬间显示，分享返回时结束、无动画效果
     */
    private boolean directShareHandled = false;

    /**
     * @param previousActivityHash：上个页面的 hash 值
     */
    public static ShareDialogFragment newInstance(@NonNull FragmentManager manager, int previousActivityHash, ShareUrlParamsModel shareUrlModel, ShareImgParamsModel shareImgModel, boolean showShareCover, ShareFrom shareFrom, boolean rebateShareDescBg, boolean shareCmdDirect) {
        // Returns null without showing anything when there is no manager or when neither a URL nor
        // an image model is given, so callers must handle null.
        if (manager == null || (shareUrlModel == null && shareImgModel == null)) {
            return null;
        }
        ShareDialogFragment shareDialogFragment = new ShareDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable("share_url_model_key", shareUrlModel);
        args.putSerializable("share_img_model_key", shareImgModel);
        args.putBoolean("show_share_cover_key", showShareCover);
        args.putInt("PREVIOUS_ACTIVITY_HASH_CODE_KEY", previousActivityHash);
        args.putSerializable("shareFrom", shareFrom);
        args.putSerializable("rebate_share_desc_bg", rebateShareDescBg);
        args.putBoolean("share_cmd_direct", shareCmdDirect);
        shareDialogFragment.setArguments(args);
        // show only commits the transaction; the arguments are read back later in onCreate through
        // readArguments.
        shareDialogFragment.show(manager, "ShareDialog");
        return shareDialogFragment;
    }

    /**
     * The window background is made transparent and the title is removed, so only the inflated
     * layout is visible.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // The icons start 300 ms after the dialog is shown; their starting offset is
                // shareContainer's measured height, read when prepareShowAnimators builds the
                // animators here.
                ThreadUtil.postToMainDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startShowAnimation(ShareDialogFragment.this);
                    }
                }, 300);
            }
        });

        // Outside taps are handled by outerLayout and the back key by the key listener below, so
        // both go through closeDialog and the animated dismiss.
        setCancelable(false); //give the animation a chance to finish
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only the key release is consumed; the key press goes to the else branch and,
                // because the dialog is not cancelable, does not close it.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    closeDialog(true);
                    return true; // pretend we've processed it
                } else {
                    return false; // pass on to be processed as normal
                }
            }
        });
        return dialog;
    }

    /**
     * readArguments must run before onCreateView, because bindViews reads shareUrlModel and
     * showShareCover; the subscriber registered here is unregistered in onDestroy.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shareAgainSubscriber = new ShareAgainSubscriber(this);
        shareAgainSubscriber.register();
        readArguments();
    }


    /**
     * A URL with no _stat_from parameter, shared to Moments with shareFrom null, gets
     * _stat_from=web_pd_sharedefault_wxmoments_0; an existing value abc shared to QZone becomes
     * abc_qzone_0. An empty URL gives "", and ids with no suffix, or the mini-app icon when a
     * mini-app path is set, leave the URL unchanged.
     */
    private String buildShareUrl(@NonNull ShareUrlParamsModel model, int viewId) {
        String shareUrl = model.getShareUrl();
        if (TextUtils.isEmpty(shareUrl)) {
            return "";
        }
        String shareSuffix = (viewId == R.id.osv_wx_mini_app && !TextUtils.isEmpty(model.getShareMiniAppPath())) ? null : platformStatSuffixes.get(viewId);
        if (TextUtils.isEmpty(shareSuffix)) {
            return shareUrl;
        }

        String shareFromValue = Uri.parse(shareUrl).getQueryParameter("_stat_from");
        if (TextUtils.isEmpty(shareFromValue)) {
            if (shareFrom != null && !TextUtils.isEmpty(shareFrom.getValue())) {
                shareFromValue = shareFrom.getValue();
            } else {
                shareFromValue = "web_pd_sharedefault";
            }
        }
        return UrlUtils.replaceQueryParam(shareUrl, "_stat_from", shareFromValue + shareSuffix);
    }

    /**
     * The inflated layout is wrapped in a full-height LinearLayout, which is what the dialog
     * actually shows.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_share_dynamic_layout, container);
        bindViews(inflater, rootView);

        // 外层包一层 LinearLayout，点击空白处关闭弹窗
        LinearLayout outerLayout = new LinearLayout(getActivity());
        // rootView spans the screen width and outerLayout fills the height. Taps outside rootView
        // land on outerLayout and close the dialog.
        outerLayout.addView(rootView, new LinearLayout.LayoutParams(ScreenUtil.getScreenWidth(), LinearLayout.LayoutParams.MATCH_PARENT));
        outerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a join point for the outside-tap listener and passes it to
                // ClickHookAspect, so click statistics see this tap like the fragment's own
                // onClick; getClass() here is the anonymous listener's class.
                JoinPoint clickPoint = Factory.makeJP(getOutsideClickJoinPoint(getClass()), this, this, v);
                ClickHookAspect.getInstance().onViewClick(clickPoint);
                closeDialog(true);
            }
        });
        return outerLayout;
    }

    private void bindViews(LayoutInflater layoutInflater, View rootView) {
        shareContainer = rootView.findViewById(R.id.rlv_share_container);
        qrcodeLayout = rootView.findViewById(R.id.dialog_share_qrcode_rl);
        qrcodeImage = rootView.findViewById(R.id.dialog_share_qrcode_iv);
        qrcodeAvatar = rootView.findViewById(R.id.dialog_share_qrcode_avatar_sd);
        cancelButton = rootView.findViewById(R.id.btn_cancel_share);

        // The cancel button uses this fragment's onClick, which disables it and closes the dialog.
        cancelButton.setOnClickListener(this);
        RelativeLayout iconsLayout = rootView.findViewById(R.id.layout_icons);
        // The mini-app icon is offered only when the URL model has a mini-app path, and the
        // command-code icon only when it has a cmd id; an image-only share offers neither.
        boolean miniAppEnable = shareUrlModel != null && !TextUtils.isEmpty(shareUrlModel.getShareMiniAppPath());
        boolean commandCodeEnable = shareUrlModel != null && !TextUtils.isEmpty(shareUrlModel.getCmdId());
        shareIconViews = iconLayoutHelper.createShareIcons(getActivity(), iconsLayout, shouldShowInviteQrcode(), showShareCover, miniAppEnable, commandCodeEnable, true, this);
    }


    /**
     * The invite QR code icon needs both a non-empty QR URL and the old-invite-new share source.
     */
    private boolean shouldShowInviteQrcode() {
        return shareUrlModel != null
                && !TextUtils.isEmpty(shareUrlModel.getShareQrcodeUrl())
                && shareFrom == ShareFrom.SHARE_FROM_OLD_INVITE_NEW;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with register in onCreate; postRemoveEvent then drops the cached events for the
        // opening page's hash.
        shareAgainSubscriber.unregister();
        // 清除缓存的事件
        ShareListenerCache.getInstance().postRemoveEvent(previousActivityHash);
    }

    /**
     * Every dismissal of the dialog ends in finishShareActivity; its isFinishing guard keeps the
     * close event from being posted a second time after the slide-out has already finished the
     * activity.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        finishShareActivity();
    }

    /**
     * Static join-point parts are shared by all instances: this one is built in the static
     * initializer, and the outside-tap one on first use.
     */
    private static JoinPoint.StaticPart clickJoinPoint;

    private static JoinPoint.StaticPart outsideClickJoinPoint;

    static {
        initClickJoinPoint();
    }

    private static void initClickJoinPoint() {
        // Describes the public onClick(View) method of this class, for use by ClickHookAspect in
        // onClick.
        Factory factory = new Factory("ShareDialogFragment.java", ShareDialogFragment.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1",
                "onClick", "com.netease.yanxuan.common.talnolor.util.share.view.ShareDialogFragment","android.view.View",
                "v","","void"),383);
    }

    // 点击空白处关闭弹窗的切点，在首次点击时创建
    private static JoinPoint.StaticPart getOutsideClickJoinPoint(Class<?> listenerClass) {
        // Created only once; later calls return the cached part, whatever class they pass.
        if (outsideClickJoinPoint == null) {
            Factory factory = new Factory("ShareDialogFragment.java", listenerClass);
            outsideClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1",
                    "onClick", "com.netease.yanxuan.common.talnolor.util.share.view.ShareDialogFragment$4","android.view.View",
                    "v","","void"),286);
        }
        return outsideClickJoinPoint;
    }

    @Override
    public void onClick(View v) {
        JoinPoint clickPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        ClickHookAspect.getInstance().onViewClick(clickPoint);
        // Sets shareType before any branch, so the click and result events posted below carry the
        // mini-program type for the mini-app icon and the model-based type otherwise.
        resolveShareType(v.getId());

        int viewId = v.getId();

        // The cancel button is enabled again only by a show animator's end listener.
        if (viewId == R.id.btn_cancel_share || viewId == R.id.cmd_tip_close || viewId == R.id.qrcode_tip_close) {
            cancelButton.setEnabled(false); //防止重复点击
            closeDialog(true);
            return;
        } else if (viewId == R.id.osv_wx_mini_app
                || viewId == R.id.osv_weixin_friend
                || viewId == R.id.osv_weixin_moment
                || viewId == R.id.osv_sina_weibo
                || viewId == R.id.osv_yixin_moments
                || viewId == R.id.osv_yixin_friend
                || viewId == R.id.osv_qq_friend
                || viewId == R.id.osv_qzone) {

            // platformByViewId supplies the platform and snsType; without an entry nothing is
            // shared or posted. The click event is posted after the share call, so it carries the
            // lastPlatformIndex just recorded.
            Pair platformInfo = ShareIconLayout.platformByViewId.get(viewId);
            if (platformInfo != null) {
                shareToPlatform(viewId, (PlatformType) platformInfo.first, (Integer) platformInfo.second);


                ShareListenerCache.getInstance().postBtnClickEvent(previousActivityHash, ((PlatformType) platformInfo.first).toString(), lastPlatformIndex, shareType, shareFrom);
            }
        } else if (viewId == R.id.osv_commandcode) {
            // For the command-code and cover icons, this method only posts a click event; it makes
            // no share call.
            ShareListenerCache.getInstance().postBtnClickEvent(previousActivityHash, PlatformType.COMMAND_CODE.toString(), 0, shareType, shareFrom);

        } else if (viewId == R.id.osv_cover) {
            ShareListenerCache.getInstance().postBtnClickEvent(previousActivityHash, PlatformType.COVER.toString(), 0, shareType, shareFrom);

        } else if (viewId == R.id.osv_qrcode) {
            ShareListenerCache.getInstance().postBtnClickEvent(previousActivityHash, PlatformType.QRCODE.toString(), 0, shareType, shareFrom);
            // The click event is posted first, because shareByQrcode ends by reporting a result,
            // and that finishes the host activity.
            shareByQrcode();
        }
    }

    /**
     * Returns the share state described below; callers use it only in shareDirectly. The URL model
     * takes priority over the image model, which in turn takes priority over the open-app model.
     */
    private int shareToPlatform(int viewId, PlatformType platformType, int snsType) {
        boolean shareResult = false;
        int shareState; //0成功；1失败；2微博的接口重置之后失败；3不支持的平台
        boolean platformInstalled = ShareUtil.getInstance().isPlatformAvailable(platformType.toShareType(), getActivity());
        // Passes for every platform other than WeChat, and for WeChat only when it is installed;
        // an uninstalled WeChat skips sharing and returns 3.
        if (platformInstalled && platformType == PlatformType.WECHAT || (platformType != PlatformType.WECHAT)) {
            if (shareUrlModel != null) {
                shareResult = shareWithModel(viewId, platformType, snsType, shareMode);
            } else if (shareImgModel != null) {
                shareResult = ShareUtil.getInstance().sharePoster(platformType.toShareType(), getActivity(),
                        ShareUtil.getShareTypeName(platformType.toString(), snsType), shareImgModel.getTitle(), shareImgModel.getBmpFetcher(), snsType);
            } else if (shareOpenAppModel != null) {
                // In open-app mode the platform's app is opened for the user to paste the copied
                // text, and the dialog is dismissed whether or not that succeeded.
                shareResult = ShareUtil.getInstance().shareFile(platformType.toShareType(), getActivity(),
                        ShareUtil.getShareTypeName(platformType.toString(), snsType), snsType);
                if (!shareResult) {
                    ToastUtil2.showShort(R.string.share_failure);
                }
                dismiss();
            }
            // The snsType is recorded even when the share fails, so the failure event below
            // carries it.
            recordPlatformIndex(platformType, snsType);
            if (!shareResult) {
                if (platformType == PlatformType.SINA_WEIBO) {
                    // The Weibo handler is reset before availability is checked again; a failed
                    // Weibo share that is still unavailable after the reset returns 2 and shows
                    // the not-installed toast.
                    ShareUtil.getInstance().resetSinaWeiboHandler();
                }
                if (platformType == PlatformType.SINA_WEIBO
                        && !ShareUtil.getInstance().isPlatformAvailable(platformType.toShareType(), getActivity())) {
                    shareState = 2;
                    showShareFailedToast(viewId);
                } else {
                    // Any other failure reports result code 4, and reportShareResult also finishes
                    // the host activity.
                    shareState = 1;
                    // 4: 分享失败
                    reportShareResult(4, getString(R.string.share_send_failure), platformType.toString());
                }
            } else {
                // A successful share posts no result event from this method.
                shareState = 0;
            }
        } else {
            //不支持的平台(微信未安装)
            shareState = 3;
            showShareFailedToast(viewId);
        }
        return shareState;
    }

    /**
     * 提示未安装相关应用，无弹窗分享时不提示
     */
    public void showShareFailedToast(int viewId) {
        if (shareMode != 1) {
            ToastUtil2.showShort(sharePlatformHintMessages.get(viewId));
        }
    }


    /**
     * When Moments has a timeline text, that text becomes the title (see getShareTitle), so the
     * content is left empty to avoid repeating it.
     */
    private String getShareContent(int viewId) {
        if (shareUrlModel == null) {
            return "";
        }

        String content = "";
        if (viewId == R.id.osv_weixin_moment) {
            // 微信朋友圈有专用文案时不带内容
            if (TextUtils.isEmpty(shareUrlModel.getTimeline())) {
                content = shareUrlModel.getContent();
            }
        } else {
            // 其他平台使用通用文案
            content = shareUrlModel.getContent();
        }
        return content;
    }

    /**
     * getArguments() is null when no arguments were set, so the fragment must be created through
     * newInstance, or be given the same keys in another way.
     */
    private void readArguments() {
        showShareCover = getArguments().getBoolean("show_share_cover_key", false);
        shareUrlModel = (ShareUrlParamsModel) getArguments().getSerializable("share_url_model_key");
        shareImgModel = (ShareImgParamsModel) getArguments().getSerializable("share_img_model_key");
        if (shareUrlModel != null) {
            int shareModelId = shareUrlModel.shareTaskId;
        } else if (shareImgModel != null) {
            int shareModelId = shareImgModel.shareTaskId;
        }
        // -1 matches no icon, so shareType is set from whichever model is present before any
        // click.
        resolveShareType(-1);

        previousActivityHash = getArguments().getInt("PREVIOUS_ACTIVITY_HASH_CODE_KEY");
        shareFrom = (ShareFrom) getArguments().getSerializable("shareFrom");
        rebateShareDescBg = getArguments().getBoolean("rebate_share_desc_bg", false);
        shareCmdDirect = getArguments().getBoolean("share_cmd_direct", false);
        UserPrefs.getUserAvatar();//用户头像
    }

    /**
     * Every caller ends the share page here: the result event is posted, then the host activity is
     * finished. The codes used in this document are 0 for success, 4 for a failed share and 5 for
     * an unsupported platform.
     */
    public void reportShareResult(int resultState, String hintMessage, String pType) {
        ShareListenerCache.getInstance().postShareResultEvent(previousActivityHash, resultState, hintMessage, pType, lastPlatformIndex, shareType, shareMode);
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Weibo and the mini app prefer the large image and fall back to the normal one only when the
     * large one is null. Only the mini-app path uses this image, because shareLink is given null
     * in its place.
     */
    private String getShareImageUrl(int viewId) {
        if (shareUrlModel == null) {
            return null;
        }
        String largeImageUrl = null;
        if (viewId == R.id.osv_sina_weibo || viewId == R.id.osv_wx_mini_app) {
            // 新浪微博, 微信小程序分享需要使用large图
            largeImageUrl = shareUrlModel.getLargeImageUrl();
        }
        if (largeImageUrl == null) {
            largeImageUrl = shareUrlModel.getImageUrl();
        }
        return largeImageUrl;
    }


    /**
     * Success (code 0) is reported right after routing to the QR code URL, without waiting on the
     * routed page, and that report finishes the host activity.
     */
    private void shareByQrcode() {
        if (shareUrlModel == null) {
            return;
        }

        SchemeRouter.route(getContext(), shareUrlModel.getShareQrcodeUrl());
        // 打点
        StatEvents.reportQrCodeShare();

        // 0: 分享成功
        reportShareResult(0, "", PlatformType.QRCODE.toString());
    }

    /**
     * Runs after the slide-in finishes. It needs a rebate ShareVO in GlobalInfo, and either the
     * rebate flag from the arguments or isRebate == 1 on the URL model.
     */
    private void loadRebateDescImage() {
        String shareVoStr = GlobalInfo.getRebateShareVo();
        if (!TextUtils.isEmpty(shareVoStr) && rootView != null) {
            ShareVO shareVO = JsonUtil.parseObject(shareVoStr, ShareVO.class);
            if (shareVO != null && (rebateShareDescBg || (shareUrlModel != null && shareUrlModel.getIsRebate() == 1))) {
                final SimpleDraweeView descBg = (SimpleDraweeView) rootView.findViewById(R.id.rebate_share_desc_bg);
                descBg.setVisibility(View.VISIBLE);
                descBg.post(new Runnable() {
                    @Override
                    public void run() {
                        // The height is derived from the measured width in the ratio 168:280, so a
                        // width of 840 px gives 504 px; posting to the view ensures the width has
                        // been measured before it is read.
                        int width = descBg.getMeasuredWidth();
                        int height = width * 168 / 280;
                        ViewGroup.LayoutParams lps = descBg.getLayoutParams();
                        lps.height = height;
                        descBg.setLayoutParams(lps);
                        ImageLoader.loadImage(descBg, shareVO.shareDescPicUrl, width, height);
                    }
                });
            }
        }
    }

    /**
     * The index is kept only when there is a share source; otherwise lastPlatformIndex keeps its
     * previous value.
     */
    private void recordPlatformIndex(PlatformType platformType, int index) {
        if (shareFrom == null) {
            return;
        }

        lastPlatformIndex = index;
    }

    /**
     * Clearing the other two models makes shareToPlatform take the open-app branch. showAgainView
     * needs rootView, so this must be called only after onCreateView.
     */
    public void setOpenAppModel(ShareOpenAppModel model) {
        this.shareUrlModel = null;
        this.shareOpenAppModel = model;
        this.shareImgModel = null;
        showAgainView();
    }

    /**
     * Clearing the URL model makes shareToPlatform use the poster path with this model's bitmap
     * fetcher.
     */
    public void setImgModel(ShareImgParamsModel model) {
        this.shareUrlModel = null;
        this.shareOpenAppModel = null;
        this.shareImgModel = model;
        showAgainView();
    }


    /**
     * @param snsType 分享到的位置
     */
    private boolean shareWithModel(@IdRes int viewId, PlatformType platformType, int snsType, int shareMode) {
        // Direct mode (shareMode 1) shares the raw URL, so no stat suffix is added.
        String shareURL = shareMode != 1 ? buildShareUrl(shareUrlModel, viewId) : shareUrlModel.getShareUrl();
        String shareTitle = getShareTitle(viewId);
        String withContent = getShareContent(viewId);
        String userImageUrl = getShareImageUrl(viewId);

        //分享商品到微信小程序
        if (viewId == R.id.osv_wx_mini_app) {
            // The mini-program share is used only when the WeChat handler is a WeixinShareChannel;
            // otherwise the mini-app icon falls through to an ordinary link share.
            ShareChannel channel = ShareUtil.getInstance().getHandler(platformType.toShareType());
            if (channel instanceof WeixinShareChannel) {
                return ((WeixinShareChannel) channel).shareMiniProgram(getActivity(), null, shareUrlModel.getShareMiniAppPath(),
                        shareURL, shareTitle, withContent, userImageUrl, shareUrlModel.getThumbnailData(), snsType);
            }
        }
        return ShareUtil.getInstance().shareLink(platformType.toShareType(), getActivity(), ShareUtil.getShareTypeName(platformType.toString(), snsType),
                shareURL, shareTitle, withContent, null, snsType, shareMode);
    }

    /**
     * The image model's title wins. For Moments, a non-empty timeline text replaces the URL
     * model's title.
     */
    private String getShareTitle(int viewId) {
        if (shareImgModel != null) {
            return shareImgModel.getTitle();
        }
        if (shareUrlModel == null) {
            return null;
        }

        String title = null;
        if (viewId == R.id.osv_weixin_moment) {
            title = shareUrlModel.getTimeline();
        }
        if (TextUtils.isEmpty(title)) {
            title = shareUrlModel.getTitle();
        }
        return title;
    }

    /**
     * With neither a URL nor an image model (open-app mode), a click on any icon except the mini
     * app leaves shareType at its previous value.
     */
    private void resolveShareType(@IdRes int viewId) {
        if (viewId == R.id.osv_wx_mini_app) {
            shareType = "share_type_mini_program";
        } else {
            if (shareUrlModel != null) {
                shareType = "share_type_action_url";
            } else if (shareImgModel != null) {
                shareType = "share_type_local_image";
            }
        }
    }

    /**
     * Records the close click in statistics, then starts the animated dismiss.
     */
    public void closeDialog(boolean isDismiss) {
        StatEvents.reportShareCloseClick();
        dismiss();
    }

    /**
     * The dialog is not removed directly here; it goes away when the slide-out's end listener
     * finishes the host activity.
     */
    @Override
    public void dismiss() {
        dismissWithAnimation();
    }

    /**
     * Every start delay computes to 0, so the icons and the cancel button rise together.
     */
    private void prepareShowAnimators() {
        if (showAnimators.size() == 0) {
            //竖向的模板动画
            for (int i = 0; i < shareIconViews.size(); i++) {
                final View iconView = shareIconViews.get(i);
                ValueAnimator valueAnimator = createShowAnimator(iconView, i * 0);
                showAnimators.put(i, valueAnimator);
            }
            ValueAnimator valueAnimator = createShowAnimator(cancelButton, showAnimators.size() * 0);
            showAnimators.put(showAnimators.size(), valueAnimator);
        }
    }

    private ValueAnimator createShowAnimator(final View iconView, int delay) {
        // Each view slides from the container's measured height to its resting place in 125 ms,
        // with a slight overshoot. It becomes visible only when its own animator starts, and any
        // animator's end enables the cancel button again.
        ValueAnimator valueAnimator = ObjectAnimator.ofFloat(iconView,
                "translationY", shareContainer.getMeasuredHeight(), 0).setDuration(125);
        valueAnimator.setStartDelay(delay);
        valueAnimator.setInterpolator(new OvershootInterpolator(0.5f));
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                getCancelButton(ShareDialogFragment.this).setEnabled(true);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                iconView.setVisibility(View.VISIBLE);
            }
        });
        return valueAnimator;
    }

    /**
     * Each view drops by a full screen height in 150 ms, accelerating as it goes.
     */
    private ValueAnimator createDismissAnimator(View icon, int delay) {
        ValueAnimator valueAnimator = ObjectAnimator.ofFloat(icon,
                "translationY", 0.0f, ScreenUtil.getScreenHeight()).setDuration(150);
        valueAnimator.setStartDelay(delay);
        valueAnimator.setInterpolator(new AccelerateInterpolator());
        return valueAnimator;
    }

    /**
     * Only the cancel button's animator carries the end listener; with equal durations and zero
     * delays it finishes with the rest, and its end finishes the host activity.
     */
    private void prepareDismissAnimators() {
        if (dismissAnimators.size() == 0) {
            //竖向的模板动画
            for (int i = 0, size = shareIconViews.size(); i < size; i++) {
                ValueAnimator valueAnimator = createDismissAnimator(shareIconViews.get(i), i * 0);
                dismissAnimators.put(i, valueAnimator);
            }
            ValueAnimator valueAnimator = createDismissAnimator(cancelButton, dismissAnimators.size() * 0);
            dismissAnimators.put(dismissAnimators.size(), valueAnimator);
            valueAnimator.setRepeatCount(0);
            valueAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    onDismissAnimationEnd(ShareDialogFragment.this);
                }
            });
        }
    }

    private void dismissWithAnimation() {
        // In direct mode no sheet is shown, so the host activity is finished at once.
        if (directShareHandled) {
            getActivity().finish();
            return;
        }
        if (rootView != null) {
            // The rebate image is not part of the slide-out, so it is hidden before the icons
            // move.
            rootView.findViewById(R.id.rebate_share_desc_bg).setVisibility(View.GONE);
        }
        prepareDismissAnimators();

        // A dismiss that arrives while the set is still running is ignored; after it ends, a new
        // set is built from the same animators.
        if (dismissAnimator != null && dismissAnimator.isRunning()) {
            return;
        }
        dismissAnimator = new AnimatorSet();
        ArrayList list = CollectionUtils2.valuesOf(dismissAnimators);
        ((AnimatorSet) dismissAnimator).playTogether(list);
        dismissAnimator.start();
    }

    public void showAgainView() {
        // ViewStub.inflate works only once, because the stub removes itself from its parent, so
        // this panel can be shown once per view.
        rootView.findViewById(R.id.layout_icons).setVisibility(View.GONE);
        ViewStub viewStub = rootView.findViewById(R.id.share_again_stub);
        ShareAgainView shareAgainView = (ShareAgainView) viewStub.inflate();
        shareAgainView.setIconClickListener(this);
        if (shareOpenAppModel != null) {
            shareAgainView.showTextTip();
            // In open-app mode the Moments icons of both platforms are hidden.
            shareAgainView.hideViews(R.id.osv_weixin_moment, R.id.osv_yixin_moments);
        } else if (shareImgModel != null) {
            // The cover is shown as a file URI, and only when the bitmap fetcher has a non-empty
            // path for it.
            String coverPath = shareImgModel.getBmpFetcher().getPath(PlatformType.COVER);
            if (!TextUtils.isEmpty(coverPath)) {
                shareAgainView.showImageTip(Uri.fromFile(new File(coverPath)).toString());
            }
        }

    }

    /**
     * APP分享口令、链接等瞬间显示，分享返回时结束、无动画效果
     */
    private boolean shareDirectly() {
        // A direct command share does not share to any platform; it switches to the open-app panel
        // and returns true, so onResume marks the direct share as handled.
        if (shareCmdDirect) {
            ShareOpenAppModel model = new ShareOpenAppModel();
            model.close = false;
            setOpenAppModel(model);
            return true;
        }
        BaseShareParamsModel shareModel = shareUrlModel == null ? shareImgModel : shareUrlModel;
        if (shareModel != null) {
            // An unmapped sns type returns false, and the normal animated sheet is used instead.
            Integer viewId = ShareDialogFragment.shareIndexToViewId.get(shareModel.directShareSnsType);
            if (viewId == null) {
                return false;
            }

            shareMode = 1;
            Pair platformInfo = ShareIconLayout.platformByViewId.get(viewId);
            PlatformType platformType = (PlatformType) platformInfo.first;
            int shareState = shareToPlatform(viewId, (PlatformType) platformInfo.first, (Integer) platformInfo.second);
            int failureType = 0;
            // State 1 was already reported inside shareToPlatform and 0 needs no report, so only 2
            // and 3 are reported here; an uninstalled WeChat gives state 3 and code 5.
            if (shareState != 0 && shareState != 1) {
                // 5: 不支持的平台；4: 分享失败
                failureType = shareState == 3 ? 5 : 4;
                reportShareResult(failureType, getString(R.string.share_failure), platformType.toString());
            }
            return true;
        }
        return false;
    }

    /**
     * Static entry point for the delayed runnable in the dialog's show listener.
     */
    private static void startShowAnimation(ShareDialogFragment fragment) {
        fragment.playShowAnimation();
    }

    private void playShowAnimation() {
        // The direct-share flag is set in onResume, and when it is set the slide-in is skipped.
        if (directShareHandled) {
            return;
        }
        prepareShowAnimators();
        AnimatorSet set = new AnimatorSet();
        ArrayList list = CollectionUtils2.valuesOf(showAnimators);
        set.playTogether(list);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                onShowAnimationEnd(ShareDialogFragment.this);
            }
        });
        set.start();
    }

    /**
     * The rebate image is loaded only after the icons have finished sliding in.
     */
    private static void onShowAnimationEnd(ShareDialogFragment fragment) {
        fragment.loadRebateDescImage();
    }

    private static void onDismissAnimationEnd(ShareDialogFragment fragment) {
        fragment.finishShareActivity();
    }

    /**
     * A click event with a null platform and index -1 marks a close without sharing. The
     * isFinishing guard keeps a second call from posting that event again.
     */
    private void finishShareActivity() {
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            ShareListenerCache.getInstance().postBtnClickEvent(previousActivityHash, null, -1, shareType, shareFrom);
            getActivity().setResult(Activity.RESULT_CANCELED, null);
            getActivity().finish();
        }
    }

    private static ImageButton getCancelButton(ShareDialogFragment fragment) {
        return fragment.cancelButton;
    }

    /**
     * The first resume tries a direct share. If it succeeds, a later resume (for example, on
     * return from the target app) finishes the host activity after 100 ms.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (directShareHandled) {
            ThreadUtil.postToMainDelayed(new Runnable() {
                @Override
                public void run() {
                    Activity activity = getActivity();
                    if (activity != null && !activity.isFinishing()) {
                        activity.finish();
                    }
                }
            }, 100);
        } else {
            if (shareDirectly()) {
                directShareHandled = true;
            }
        }
    }
}
