/*
 * Runs the share flow in its own activity: it hosts ShareDialogFragment and relays results that
 * come back from external platforms to it. The static entry points prefetch preview images and
 * number each request with a task id. They also rewrite the share URL, pack the models and flags
 * into the intent, and store the caller's listener in ShareListenerCache. The caller's hashCode
 * goes into the intent and on to the dialog, which matches the key ShareListenerCache searches by.
 * onCreate reads the extras back, falling back to saved state if they are missing, and dims the
 * window unless the share goes straight to one platform. QQ results arrive through onNewIntent and
 * Weibo results through the WbShareCallback methods, and both reach the fragment through
 * notifyShareResult as 0 for success, 1 for cancel and 2 for failure.
 */
package com.netease.yanxuan.common.yanxuan.util.share.view;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.netease.yanxuan.R;
import app.util3.ActivityUtils;
import app.util3.ColorUtils2;
import com.netease.talnolor.common.util.LogUtil;
import app.util3.ResourceUtil;
import app.image.fresco.FrescoUtil;
import com.netease.talnolor.share.PlatformType;
import com.netease.talnolor.share.ShareFrom;
import com.netease.talnolor.share.ShareUtil;
import share.config.ShareConfig;
import com.netease.talnolor.share.listener.ShareListener;
import com.netease.talnolor.share.model.ShareToolsParamsModel;
import com.netease.yanxuan.common.yanxuan.util.share.listener.ShareListenerCache;
import com.netease.yanxuan.common.yanxuan.util.share.model.ShareImgParamsModel;
import com.netease.yanxuan.common.yanxuan.util.share.model.ShareUrlParamsModel;
import share.platform.QqShareChannel;
import share.platform.WeiboShareChannel;
import app.statusbar2.StatusBarUtils;
import app.userconfig.TuiShouConfigFetcher;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.share.WbShareCallback;

import java.util.HashMap;
import java.util.Map;

public class FragmentShareActivity extends AppCompatActivity implements WbShareCallback {
    /**
     * Maps the string form of five ShareFrom constants back to the constants. Any other ShareFrom
     * has no entry here.
     */
    public static final Map<String, ShareFrom> NAME2SHARE_FROM = new HashMap<String, ShareFrom>() {
        {
            put(ShareFrom.SHARE_FROM_SUBJECT.toString(), ShareFrom.SHARE_FROM_SUBJECT);
            put(ShareFrom.SHARE_FROM_GOODS_DETAIL.toString(), ShareFrom.SHARE_FROM_GOODS_DETAIL);
            put(ShareFrom.SHARE_FROM_SETTINGS.toString(), ShareFrom.SHARE_FROM_SETTINGS);
            put(ShareFrom.SHARE_FROM_OLD_INVITE_NEW.toString(), ShareFrom.SHARE_FROM_OLD_INVITE_NEW);
            put(ShareFrom.SHARE_FROM_PAY_COMPLETE.toString(), ShareFrom.SHARE_FROM_PAY_COMPLETE);
        }
    };
    /**
     * Backs getShareTaskId. It starts at 0 in each process, so the first request gets id 1, the
     * next gets 2, and so on.
     */
    private static int sTaskId = 0;
    /**
     * Holds the most recently created instance. onDestroy clears it only if it still points to the
     * instance being destroyed, so an older instance dying after a newer one opened leaves the
     * newer one's shared state alone.
     */
    private static Activity sCurrentShareActivity = null;
    private ShareFrom mShareFrom;
    private ShareResultReceiver mReceiver = new ShareResultReceiver();
    private ShareDialogFragment mFragment;
    private ShareUrlParamsModel mUrlParams;
    private ShareImgParamsModel mImgParams;

    WeiboShareChannel sinaWeiboPlatform;
    QqShareChannel qqPlatform;

    public static int shareUrl(Activity activity, ShareUrlParamsModel shareParams, ShareListener listener, ShareFrom shareFrom) {
        // isWechatCard is true exactly when shareParams and its qrcodeShare are both non-null.
        return shareUrl(activity, shareParams, shareParams != null && shareParams.getQrcodeShare() != null, listener, shareFrom);
    }

    public static int shareUrl(Activity activity, ShareUrlParamsModel shareParams, boolean isWechatCard, ShareListener listener, ShareFrom shareFrom) {
        return shareUrl(activity, shareParams, isWechatCard, listener, shareFrom, false);
    }

    /**
     * The panel shows the buttons toolsParams picks (link, report, delete, ...); their taps reach
     * the listener's onShareBtnClicked.
     */
    public static int shareUrl(Activity activity, ShareUrlParamsModel shareParams, ShareToolsParamsModel toolsParams, ShareListener listener, ShareFrom shareFrom) {
        // Only imageUrl is prefetched on this path, and the share opens without the card or rebate
        // flags.
        if (shareParams != null && shareParams.getImageUrl() != null) {
            FrescoUtil.prefetchBitmap(shareParams.getImageUrl());
        }
        return startActivity(activity, shareParams, null, false, listener, shareFrom, false, false, toolsParams);
    }

    public static int shareCmd(Activity activity, ShareUrlParamsModel shareParams, ShareFrom shareFrom, boolean isDirectGenerateCmd) {
        // The listener is null, so putListener ignores it, and any listener already stored for
        // this activity stays in effect.
        return startActivity(activity, shareParams, null, false, null, shareFrom, false, isDirectGenerateCmd, null);
    }

    public static int shareUrl(Activity activity, ShareUrlParamsModel shareParams, boolean isWechatCard, ShareListener listener, ShareFrom shareFrom, boolean rebateGoodsTheme) {
        if (shareParams != null && shareParams.getImageUrl() != null) {
            FrescoUtil.prefetchBitmap(shareParams.getImageUrl());
        }
        if (shareParams != null && shareParams.getLargeImageUrl() != null) {
            FrescoUtil.prefetchBitmap(shareParams.getLargeImageUrl());
        }
        return startActivity(activity, shareParams, null, isWechatCard, listener, shareFrom, rebateGoodsTheme, false, null);
    }

    public static int shareImage(Activity activity, ShareImgParamsModel shareParams, ShareListener listener, ShareFrom shareFrom) {
        return startActivity(activity, null, shareParams, false, listener, shareFrom, false, false, null);
    }

    private static int startActivity(Activity previousActivity, ShareUrlParamsModel shareUrlParamsModel, ShareImgParamsModel shareImgParamsModel, boolean isWechatCard, ShareListener listener, ShareFrom shareFrom, boolean rebateGoodsTheme, boolean isDirectGenerateCmd, ShareToolsParamsModel toolsParams) {
        // The id is drawn before the models are checked, so a call that returns -1 still uses up a
        // number.
        int taskId = getShareTaskId();
        Intent intent = new Intent(previousActivity, FragmentShareActivity.class);
        if (shareUrlParamsModel != null) {
            shareUrlParamsModel.shareTaskId = taskId;
            String shareUrl = shareUrlParamsModel.getShareUrl();
            // The rewritten URL is written back into the caller's own model object.
            shareUrl = TuiShouConfigFetcher.getInstance().rewriteShareUrl(shareUrl);
            shareUrlParamsModel.setShareUrl(shareUrl);
            intent.putExtra("share_url_model_key", shareUrlParamsModel);
        }
        if (shareImgParamsModel != null) {
            shareImgParamsModel.shareTaskId = taskId;
            intent.putExtra("share_img_model_key", shareImgParamsModel);
        }
        if (shareImgParamsModel == null && shareUrlParamsModel == null) {
            LogUtil.reportException(new Exception("shareImgParamsModel & shareUrlParamsModel is null! shareFrom:" + shareFrom));
        }
        intent.putExtra("show_share_cover_key", isWechatCard);
        // When both models are null, the method returns -1 without storing the listener or
        // starting anything. Real ids start at 1, so -1 cannot be mistaken for one.
        if (shareImgParamsModel == null && shareUrlParamsModel == null) {
            LogUtil.reportException(new Exception("shareImgParamsModel & shareUrlParamsModel is null!"));
            return -1;
        }
        intent.putExtra("shareFrom", shareFrom);
        // The dialog receives this hash code, which lets the listener be found later through
        // ShareListenerCache without passing a reference through the intent.
        intent.putExtra("PREVIOUS_ACTIVITY_HASH_CODE_KEY", previousActivity.hashCode());
        intent.putExtra("rebate_share_desc_bg", rebateGoodsTheme);
        intent.putExtra("share_cmd_direct", isDirectGenerateCmd);
        intent.putExtra("share_tool_model_key", toolsParams);
        // The listener is stored before the activity starts so it is in place before the dialog
        // can report anything.
        ShareListenerCache.getInstance().putListener(previousActivity, listener);
        previousActivity.startActivity(intent);
        // This applies the same fade pair that finish uses when closing.
        previousActivity.overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
        return taskId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This has to happen before super.onCreate, where the support library restores fragments.
        // Otherwise a restored dialog would appear next to the one created further down.
        if (savedInstanceState != null) {
            // Discard the saved fragment state
            savedInstanceState.putParcelable("android:support:fragments", null);
        }
        ActivityUtils.setOrientationSafely(this, true);
        super.onCreate(savedInstanceState);
        // Set after super.onCreate, so cancelShareAction can finish this instance and onDestroy
        // can tell whether it is still current.
        sCurrentShareActivity = this;

        try {
            Intent intent = this.getIntent();
            int previousActivityHashCode = intent.getIntExtra("PREVIOUS_ACTIVITY_HASH_CODE_KEY", 0);
            this.mShareFrom = (ShareFrom) intent.getSerializableExtra("shareFrom");
            // The Weibo handler is reset before it is fetched, so sinaWeiboPlatform refers to the
            // fresh handler.
            ShareUtil.getInstance().resetSinaWeiboHandler();

            sinaWeiboPlatform = (WeiboShareChannel) ShareUtil.getInstance().getHandler(PlatformType.SINA_WEIBO);
            qqPlatform = (QqShareChannel) ShareUtil.getInstance().getHandler(PlatformType.QQ);

            // The receiver is registered before the parameter check. If the activity then finishes
            // early, onDestroy still has a registered receiver to remove.
            ShareResultReceiver.register(this, this.mReceiver);
            this.mUrlParams = (ShareUrlParamsModel) intent.getSerializableExtra("share_url_model_key");
            this.mImgParams = (ShareImgParamsModel) intent.getSerializableExtra("share_img_model_key");
            // Intent extras take priority. Saved state is consulted only when the intent carries
            // neither model.
            if (this.mUrlParams == null && this.mImgParams == null) {
                if (savedInstanceState != null) {
                    this.mUrlParams = (ShareUrlParamsModel) savedInstanceState.getSerializable("share_url_model_key");
                    this.mImgParams = (ShareImgParamsModel) savedInstanceState.getSerializable("share_img_model_key");
                    this.mShareFrom = (ShareFrom) savedInstanceState.getSerializable("shareFrom");
                }

                if (this.mUrlParams == null && this.mImgParams == null) {
                    LogUtil.reportException(new Exception("urlParams & imgParams is null! shareFrom:" + this.mShareFrom));
                    // Result 0 is Activity.RESULT_CANCELED.
                    this.setResult(0, null);
                    this.finish();
                    return;
                }
            }

            // The share is direct when either model has a directShareSnsType other than -1. For
            // example, a URL model with -1 and no image model is not direct.
            boolean isDirectShare = this.mUrlParams != null && this.mUrlParams.directShareSnsType != -1
                    || this.mImgParams != null && this.mImgParams.directShareSnsType != -1;

            boolean isWechatCard = intent.getBooleanExtra("show_share_cover_key", false);
            boolean isRebateDesc = intent.getBooleanExtra("rebate_share_desc_bg", false);
            boolean isDirectGenerateCmd = intent.getBooleanExtra("share_cmd_direct", false);
            ShareToolsParamsModel toolsParams = (ShareToolsParamsModel) intent.getSerializableExtra("share_tool_model_key");
            // This fades the window background from transparent to 80% black over 500 ms. It is
            // skipped for a direct share.
            if (!isDirectShare) {
                final View decorView = this.getWindow().getDecorView();
                ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0F, 0.8F);
                valueAnimator.setDuration(500L);
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float fraction = (float) animation.getAnimatedValue();
                        decorView.setBackgroundColor(ColorUtils2.getColorWithAlpha(fraction, 0, 0, 0));
                    }
                });
                valueAnimator.start();
            }

            if (isDirectGenerateCmd) {
                // Direct command generation applies the final 80% dim at once, the same value the
                // fade ends on.
                this.getWindow().getDecorView().setBackgroundColor(ColorUtils2.getColorWithAlpha(0.8F, 0, 0, 0));
            }

            if (mUrlParams != null) {
                ShareUtil.setShareIconRes(mUrlParams.getDefaultIcon());
            }
            mFragment = ShareDialogFragment.showShareDialog(this.getSupportFragmentManager(), previousActivityHashCode, this.mUrlParams, this.mImgParams, isWechatCard, this.mShareFrom, isRebateDesc, isDirectGenerateCmd, toolsParams);
        } catch (Exception e) {
            // Any failure while setting up is reported and closes the activity. The status bar
            // color below is still applied.
            LogUtil.reportException(e);
            this.finish();
        }

        StatusBarUtils.setStatusBarColor(getWindow(), ResourceUtil.getColor(R.color.gray_35), false, 0);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            String scheme = intent.getScheme();
            // QQ returns to this activity through a scheme made of "tencent" plus the app id. The
            // outcome is read from the text after "result=", which is 7 characters. For example,
            // "...result=cancel..." gives code 1.
            if (TextUtils.equals(scheme, "tencent" + ShareConfig.QQ_APP_ID)) {
                String dataString = intent.getDataString();
                int i = dataString.indexOf("result=");
                dataString = dataString.substring(i + 7);
                if (dataString.startsWith("complete")) {
                    this.notifyShareResult(0, null, PlatformType.QQ.toString());
                } else if (dataString.startsWith("cancel")) {
                    this.notifyShareResult(1, this.getString(R.string.share_cancel), PlatformType.QQ.toString());
                } else {
                    this.notifyShareResult(2, this.getString(R.string.share_failure), PlatformType.QQ.toString());
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes ShareResultReceiver.register from onCreate.
        this.unregisterReceiver(this.mReceiver);

        if (qqPlatform != null) {
            qqPlatform.helper.release();
        }

        // Only the current instance resets the shared icon and removes the Weibo handler, so an
        // older instance being destroyed does not undo a newer one's setup.
        if (sCurrentShareActivity == this) {
            ShareUtil.setShareIconRes(0);
            ShareUtil.getInstance().removeSinaWeiboHandler();
            sCurrentShareActivity = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (sinaWeiboPlatform.helper.getWbApi() != null) {
            // Hands the Weibo result to the SDK with this activity as the callback, which leads to
            // onComplete, onError or onCancel.
            sinaWeiboPlatform.helper.getWbApi().doResultIntent(data, this);
        }
    }

    @Override
    public void finish() {
        super.finish();
        this.overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
    }

    void notifyShareResult(int resultCode, String desc, String tag) {
        // mFragment is null when onCreate returned early or threw, and in that case the result is
        // dropped.
        if (this.mFragment != null) {
            this.mFragment.reportShareResult(resultCode, desc, tag);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the saved-state fallback in onCreate, so the models and shareFrom survive
        // when the activity is recreated.
        if (this.mUrlParams != null) {
            outState.putSerializable("share_url_model_key", this.mUrlParams);
        }

        if (this.mImgParams != null) {
            outState.putSerializable("share_img_model_key", this.mImgParams);
        }

        if (this.mShareFrom != null) {
            outState.putSerializable("shareFrom", this.mShareFrom);
        }
    }

    public static void cancelShareAction() {
        // Finishes the latest share activity unless it is already finishing. It does nothing when
        // there is none.
        if (sCurrentShareActivity != null && !sCurrentShareActivity.isFinishing()) {
            sCurrentShareActivity.finish();
        }
    }

    private static int getShareTaskId() {
        return ++sTaskId;
    }

    @Override
    public void onComplete() {
        this.notifyShareResult(0, this.getString(R.string.share_success), PlatformType.SINA_WEIBO.toString());
        // Each Weibo outcome resets the handler, so the next share starts with a fresh one.
        ShareUtil.getInstance().resetSinaWeiboHandler();
    }

    @Override
    public void onError(UiError error) {
        this.notifyShareResult(2, this.getString(R.string.share_failure), PlatformType.SINA_WEIBO.toString());
        ShareUtil.getInstance().resetSinaWeiboHandler();
    }

    @Override
    public void onCancel() {
        this.notifyShareResult(1, this.getString(R.string.share_cancel), PlatformType.SINA_WEIBO.toString());
        ShareUtil.getInstance().resetSinaWeiboHandler();
    }
}
