/*
 * Runs the share screen. Static entry points stamp a fresh task id on the URL or image parameters,
 * register the caller's listener, and start this activity with the parameters and flags as Intent
 * extras. onCreate reads them back, falling back to saved state, then fetches the Weibo and QQ
 * channels, registers a result receiver and hands everything to ShareDialogFragment. Weibo results
 * arrive through onActivityResult and the WbShareCallback methods, and QQ results through
 * onNewIntent. Both are turned into codes 0, 1 or 2 and passed to the fragment. The static
 * sCurrentShareActivity tracks the live instance, so cancelShareAction can close it and onDestroy
 * clears global share state only while it is still the current one.
 */
package com.netease.yanxuan.common.talnolor.util.share.view;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.util.share.PlatformType;
import com.netease.yanxuan.common.talnolor.util.share.ShareFrom;
import com.netease.yanxuan.common.talnolor.util.share.listener.ShareListenerCache;
import com.netease.yanxuan.common.talnolor.util.share.model.BaseShareParamsModel;
import com.netease.yanxuan.common.talnolor.util.share.model.ShareImgParamsModel;
import com.netease.yanxuan.common.talnolor.util.share.model.ShareUrlParamsModel;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.share.WbShareCallback;

import com.netease.talnolor.share.ShareUtil;
import com.netease.talnolor.share.listener.ShareListener;
import share.config.ShareConfig;
import share.platform.QqShareChannel;
import share.platform.WeiboShareChannel;
import app.statusbar2.StatusBarUtils;
import app.util3.ActivityUtils;
import app.util3.ColorUtils2;
import app.util3.LogUtils2;
import app.util3.ResourceUtil;
import app.image.fresco.FrescoUtil;
import app.userconfig.TuiShouConfigFetcher;

import java.util.HashMap;
import java.util.Map;

/**
 * 供外界调用的方法都定义成静态的，便于外界使用
 */
@SuppressLint("WrongActivitySuperClass")
public class FragmentShareActivity extends AppCompatActivity implements WbShareCallback {

    /**
     * Counter behind getShareTaskId. It is incremented before use, so ids start at 1 and grow by
     * one per launch attempt.
     */
    public static int sTaskId = 0;
    /**
     * Last instance to run onCreate. It is cleared in onDestroy only by that same instance and is
     * read by cancelShareAction.
     */
    public static Activity sCurrentShareActivity;

    public WeiboShareChannel sinaWeiboPlatform;
    public QqShareChannel qqPlatform;
    /**
     * Registered through ShareResultReceiver.registerReceiver in onCreate and unregistered in
     * onDestroy.
     */
    public ShareResultReceiver mReceiver = new ShareResultReceiver();
    public ShareUrlParamsModel mUrlParams; //图文分享的参数
    public ShareImgParamsModel mImgParams; //图片分享的参数
    /**
     * Set at the end of onCreate; while it is null, notifyShareResult drops results.
     */
    public ShareDialogFragment mFragment;
    public ShareFrom mShareFrom;

    /**
     * Launches with image parameters only, with no share cover and both background flags off.
     */
    public static int shareImage(Activity activity, @NonNull ShareImgParamsModel imgParams, ShareListener shareCallback, ShareFrom shareFrom) {
        return startActivity(activity, null, imgParams, false, shareCallback, shareFrom, false, false);
    }

    public static int shareUrl(Activity activity, @NonNull ShareUrlParamsModel urlParams, ShareListener shareCallback, ShareFrom shareFrom) {
        // The cover shows only when the parameters carry a QR-code share model; for example,
        // qrcodeShare null gives false.
        boolean showShareCover = !(urlParams == null || urlParams.getQrcodeShare() == null);
        return shareUrl(activity, urlParams, showShareCover, shareCallback, shareFrom);
    }

    /**
     * Passes no listener and no cover, keeps rebateShareDescBg false, and forwards rebateBg as the
     * shareCmdDirect flag.
     */
    public static int shareCmd(Activity activity, ShareUrlParamsModel urlParams, ShareFrom shareFrom, boolean rebateBg) {
        return startActivity(activity, urlParams, null, false, null, shareFrom, false, rebateBg);
    }

    public static int shareUrl(Activity activity, @NonNull ShareUrlParamsModel urlParams, boolean showShareCover, ShareListener shareCallback, ShareFrom shareFrom) {
        // Defaults rebateDescBg to false.
        return shareUrl(activity, urlParams, showShareCover, shareCallback, shareFrom, false);
    }

    public static int shareUrl(Activity activity, @NonNull ShareUrlParamsModel urlParams, boolean showShareCover, ShareListener shareCallback, ShareFrom shareFrom, boolean rebateDescBg) {

        // Starts Fresco prefetches of the thumbnail and the large image so they may already be
        // cached when the dialog needs them; null URLs are skipped.
        if (urlParams.getImageUrl() != null) {
            FrescoUtil.prefetchBitmap(urlParams.getImageUrl());
        }

        if (urlParams.getLargeImageUrl() != null) {
            FrescoUtil.prefetchBitmap(urlParams.getLargeImageUrl());
        }

        return startActivity(activity, urlParams, null, showShareCover, shareCallback, shareFrom, rebateDescBg, false);
    }

    /**
     * Common launcher behind every static share entry. It returns the task id stamped on the
     * parameters, or -1 when both parameter objects are null. In that case no activity is started
     * and no listener is registered.
     */
    public static int startActivity(Activity activity, ShareUrlParamsModel urlParams, ShareImgParamsModel imgParams,
                                    boolean showShareCover, ShareListener shareCallback, ShareFrom shareFrom,
                                    boolean rebateShareDescBg, boolean shareCmdDirect) {
        // Drawn before the null check, so a rejected call still uses up an id. For example, with
        // sTaskId at 3 a rejected call leaves it at 4, and the next launch gets 5.
        int taskId = getShareTaskId();

        Intent intent = new Intent(activity, FragmentShareActivity.class);
        if (urlParams != null) {
            urlParams.shareTaskId = taskId;
            // Mutates the caller's model: the share URL is replaced by the rewritten one and the
            // task id is set before the model is placed in the Intent.
            urlParams.setShareUrl(TuiShouConfigFetcher.getInstance().rewriteShareUrl(urlParams.getShareUrl()));
            intent.putExtra("share_url_model_key", urlParams);
        }

        if (imgParams != null) {
            imgParams.shareTaskId = taskId;
            intent.putExtra("share_img_model_key", imgParams);
        }

        // The both-null case is reported here with the share origin; the second check below
        // reports it again and stops the launch.
        if (imgParams == null && urlParams == null) {
            LogUtils2.reportException(new Exception("shareImgParamsModel & shareUrlParamsModel is null! shareFrom:" + shareFrom));
        }

        intent.putExtra("show_share_cover_key", showShareCover);
        // Returns -1 without starting the activity; the cover flag already put on the Intent is
        // discarded with it.
        if (imgParams == null && urlParams == null) {
            LogUtils2.reportException(new Exception("shareImgParamsModel & shareUrlParamsModel is null!"));
            return -1;
        }

        intent.putExtra("shareFrom", shareFrom);
        // The caller's hash code reaches ShareDialogFragment.newInstance as
        // previousActivityHashCode; onCreate reads 0 if the extra is missing.
        intent.putExtra("PREVIOUS_ACTIVITY_HASH_CODE_KEY", activity.hashCode());
        intent.putExtra("rebate_share_desc_bg", rebateShareDescBg);
        intent.putExtra("share_cmd_direct", shareCmdDirect);

        // The listener is stored against the calling activity before the launch; shareCmd passes
        // null here.
        ShareListenerCache.getInstance().addListener(activity, shareCallback);
        activity.startActivity(intent);
        // Fade transition on entry, matched by the same animation pair in finish.
        activity.overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
        return taskId;
    }

    @Override
    public void finish() {
        super.finish();
        // Calling overridePendingTransition after super.finish applies the fade to the exit as
        // well.
        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
    }

    /**
     * 告知对应平台的分享结果
     *
     * @param code         0:success, 1:cancel, 2:failure
     * @param errorMessage
     */
    public void notifyShareResult(int code, String errorMessage, String shareType) {
        // Hands the result to the fragment's reportShareResult. Results that arrive while
        // mFragment is null, for instance after onCreate failed before building it, are dropped.
        if (mFragment != null) {
            mFragment.reportShareResult(code, errorMessage, shareType);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // doResultIntent receives this activity as the WbShareCallback, so the Weibo result comes
        // back through onComplete, onCancel or onError. The call is skipped when the Weibo API is
        // null.
        if (sinaWeiboPlatform.helper.getWbApi() != null) {
            sinaWeiboPlatform.helper.getWbApi().doResultIntent(data, this);
        }
    }

    /**
     * 微博回应--取消
     */
    @Override
    public void onCancel() {
        notifyShareResult(1, getString(R.string.share_cancel), PlatformType.SINA_WEIBO.toString());
        // Each Weibo outcome resets the Weibo handler after reporting, the same reset onCreate
        // does before fetching it.
        ShareUtil.getInstance().resetSinaWeiboHandler();
    }

    /**
     * 微博回应--完成
     */
    @Override
    public void onComplete() {
        notifyShareResult(0, getString(R.string.share_success), PlatformType.SINA_WEIBO.toString());
        ShareUtil.getInstance().resetSinaWeiboHandler();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Cleared before super.onCreate so the fragment manager restores no old fragments; the
        // dialog fragment is created anew below from the restored parameters.
        if (savedInstanceState != null) {
            //丢弃已保存的 Fragment 状态
            savedInstanceState.putParcelable("android:support:fragments", null);
        }

        ActivityUtils.setOrientationSafely(this,true);

        super.onCreate(savedInstanceState);
        // Recorded right after super.onCreate, so the static handle points at this instance even
        // if onCreate later finishes it.
        sCurrentShareActivity = this;

        try {
            Intent intent = getIntent();
            int previousActivityHashCode = intent.getIntExtra("PREVIOUS_ACTIVITY_HASH_CODE_KEY", 0);
            mShareFrom = (ShareFrom) intent.getSerializableExtra("shareFrom");

            // The Weibo handler is reset and then fetched. Both handlers are cast to their channel
            // types, and a failed cast lands in the catch below.
            ShareUtil.getInstance().resetSinaWeiboHandler();
            sinaWeiboPlatform = (WeiboShareChannel) ShareUtil.getInstance().getHandler(com.netease.talnolor.share.PlatformType.SINA_WEIBO);
            qqPlatform = (QqShareChannel) ShareUtil.getInstance().getHandler(com.netease.talnolor.share.PlatformType.QQ);
            ShareResultReceiver.registerReceiver(this, mReceiver);
            mUrlParams = (ShareUrlParamsModel) intent.getSerializableExtra("share_url_model_key");
            mImgParams = (ShareImgParamsModel) intent.getSerializableExtra("share_img_model_key");

            // Intent extras are the main source. Saved state written by onSaveInstanceState is
            // used only when the Intent holds neither model, and only then is shareFrom read from
            // it too.
            if (mUrlParams == null && mImgParams == null) {
                if (savedInstanceState != null) {
                    mUrlParams = (ShareUrlParamsModel) savedInstanceState.getSerializable("share_url_model_key");
                    mImgParams = (ShareImgParamsModel) savedInstanceState.getSerializable("share_img_model_key");
                    mShareFrom = (ShareFrom) savedInstanceState.getSerializable("shareFrom");
                }
                // With no parameters from either source, the activity returns RESULT_CANCELED and
                // closes. This return also skips the status-bar colour at the end.
                if (mUrlParams == null && mImgParams == null) {
                    LogUtils2.reportException(new Exception("urlParams & imgParams is null! shareFrom:" + mShareFrom));
                    setResult(RESULT_CANCELED, null);
                    finish();
                    return;
                }
            }

            // 是否是直接分享
            boolean isDirectShare = (mUrlParams != null && mUrlParams.directShareSnsType != BaseShareParamsModel.SNS_TYPE_NO)
                    || (mImgParams != null && mImgParams.directShareSnsType != BaseShareParamsModel.SNS_TYPE_NO);

            // Missing flags default to false.
            boolean showShareCover = intent.getBooleanExtra("show_share_cover_key", false);
            boolean rebateShareDescBg = intent.getBooleanExtra("rebate_share_desc_bg", false);

            boolean shareCmdDirect = intent.getBooleanExtra("share_cmd_direct", false);

            // A share is direct when either model carries a channel other than SNS_TYPE_NO (-1).
            // Only non-direct shares get the 500 ms background animation, which feeds values from
            // 0 to 0.8 into makeColor as its first argument.
            if (!isDirectShare) {
                View decorView = getWindow().getDecorView();
                ValueAnimator animator = ValueAnimator.ofFloat(0, 0.8f);
                animator.setDuration(500);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        float value = (float) valueAnimator.getAnimatedValue();
                        decorView.setBackgroundColor(ColorUtils2.makeColor(value, 0, 0, 0));
                    }
                });
                animator.start();
            }

            // The command-direct path sets the 0.8 value at once instead of animating it.
            if (shareCmdDirect) {
                getWindow().getDecorView().setBackgroundColor(ColorUtils2.makeColor(0.8f, 0, 0, 0));
            }

            // The icon is global ShareUtil state; onDestroy resets it to 0 only if this is still
            // the current share activity.
            if (mUrlParams != null) {
                ShareUtil.setShareIconRes(mUrlParams.getDefaultIcon()); //设置图标
            }

            // Built last so every value above, including restored ones, reaches the fragment;
            // notifyShareResult depends on this assignment.
            mFragment = ShareDialogFragment
                    .newInstance(getSupportFragmentManager(), previousActivityHashCode, mUrlParams, mImgParams, showShareCover, mShareFrom, rebateShareDescBg, shareCmdDirect);
        } catch (Exception e) {
            // Any exception during setup, including a failed cast of an extra or a handler, is
            // reported and the activity is finished instead of crashing.
            LogUtils2.reportException(e);
            this.finish();
        }
        // Runs after the try block on both the normal path and the exception path.
        StatusBarUtils.setStatusBarColor(getWindow(), ResourceUtil.getColor3(com.netease.yanxuan.R.color.gray_35), false, 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver created at field initialisation.
        unregisterReceiver(mReceiver);
        // Stays null if onCreate failed before fetching the QQ handler, in which case there is
        // nothing to release.
        if (qqPlatform != null) {
            qqPlatform.helper.release();
        }
        // Guards global state. If a newer share activity has already become current, destroying
        // this older one leaves the shared icon and the Weibo handler alone.
        if (sCurrentShareActivity == this) {
            ShareUtil.setShareIconRes(0);
            ShareUtil.getInstance().removeSinaWeiboHandler();
            sCurrentShareActivity = null;
        }
    }

    @Override
    public void onError(UiError uiError) {
        notifyShareResult(2, getString(R.string.share_failure), PlatformType.SINA_WEIBO.toString());
        ShareUtil.getInstance().resetSinaWeiboHandler();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // QQ reports back through a new Intent whose scheme is "tencent" followed by the QQ app
        // id; other intents are ignored.
        if (intent != null && TextUtils.equals(intent.getScheme(), "tencent" + ShareConfig.QQ_APP_ID)) {
            String url = intent.getDataString();
            // Takes the text after "result=". For a data string ending in "result=complete", temp
            // is "complete" and code 0 is sent with no message. If "result=" is missing, indexOf
            // gives -1, so the substring starts at index 6 of the whole string.
            String temp = url.substring(url.indexOf("result=") + "result=".length());
            if (temp.startsWith("complete")) {
                notifyShareResult(0, null, PlatformType.QQ.toString());
            } else if (temp.startsWith("cancel")) {
                notifyShareResult(1, getString(R.string.share_cancel), PlatformType.QQ.toString());
            } else {
                // Anything other than complete or cancel counts as a failure, code 2.
                notifyShareResult(2, getString(R.string.share_failure), PlatformType.QQ.toString());
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves under the same keys onCreate falls back to; null fields are left out.
        super.onSaveInstanceState(outState);
        if (mUrlParams != null) {
            outState.putSerializable("share_url_model_key", mUrlParams);
        }
        if (mImgParams != null) {
            outState.putSerializable("share_img_model_key", mImgParams);
        }
        if (mShareFrom != null) {
            outState.putSerializable("shareFrom", mShareFrom);
        }
    }

    /**
     * Static so callers without a reference can close the live share screen; it does nothing if
     * there is none or it is already finishing.
     */
    public static void cancelShareAction() {
        if (sCurrentShareActivity != null && !sCurrentShareActivity.isFinishing()) {
            sCurrentShareActivity.finish();
        }
    }

    /**
     * Pre-increment, so ids come out as 1, 2, 3 and so on; the counter is static and resets only
     * with the process.
     */
    public static int getShareTaskId() {
        return ++sTaskId;
    }

    /**
     * Double-brace initialisation builds an anonymous HashMap subclass. It maps the toString form
     * of five ShareFrom constants to the constants, and any other name looks up to null.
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
}
