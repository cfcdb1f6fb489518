/*
 * Drives the dialogs shown after payment on PayCompleteActivity and handles sharing from them. As
 * the share listener it reacts to channel clicks and share results, and as the HTTP callback it
 * receives the share-lottery response. showPayCompleteDialogs shows the share window or else the
 * reward dialog, then the gift box dialog, a server-driven activity dialog and the SPMC dialog.
 * Once the activity dialog is settled, tryShowPraise falls back to the coupon entrance or the
 * praise prompt. shareMode, shareItemId, lotteryTid and shareMessage carry state from a share
 * click to the lottery response and the success toast.
 */
package app.orderpay;

import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.libs.neimodel.BaseModel;
import com.netease.yanxuan.config.AppPraiseController;
import com.netease.talnolor.http.UrlGenerator;
import com.netease.talnolor.httptask.orderpay.paycomplete.PayCompleteDialogShareModel;
import com.netease.talnolor.httptask.orderpay.paycomplete.PayCompleteModel;
import com.netease.talnolor.httptask.orderpay.paycomplete.PayCompleteShareWindow;
import com.netease.talnolor.httptask.orderpay.paycomplete.RewardDialogVO;
import com.netease.yanxuan.httptask.share.CheckShareLotteryVO;
import com.netease.yanxuan.module.activitydlg.others.ActivityDialogDisplayer;
import com.netease.yanxuan.module.goods.activity.ShareLotteryDialogFragment;
import com.netease.yanxuan.module.pay.activity.PayCompleteActivity;
import com.netease.talnolor.neimodel.AppShareVO;
import com.netease.talnolor.share.PlatformType;
import com.netease.talnolor.share.ShareFrom;
import com.netease.talnolor.share.listener.ShareListener;
import com.netease.yanxuan.common.yanxuan.util.share.model.ShareUrlParamsModel;
import com.netease.yanxuan.common.yanxuan.util.share.view.FragmentShareActivity;
import com.qiyukf.unicorn.R;

import app.ui.dialog2.DialogUtil;
import app.gallery.ImageHelper;
import app.tracking3.OrderTracker;
import app.util.ResourceUtil;
import app.util.ToastUtils;
import text.StringUtils2;

import share.CommandCodeShareHelper;
import share3.CheckShareLotteryRequest;
import toast.Toaster;

import router.SchemeRouter;

public class PayCompletePresenter2 implements ShareListener, HttpCallback {

    public PayCompleteActivity activity;
    public PayCompleteModel payModel;
    public long orderId;

    public AlertDialog rewardDialog;
    /**
     * Kept so a channel click in mode 0 can dismiss the share window.
     */
    public AlertDialog shareDialog;
    /**
     * Set by shareByModel: 0 means the share window's PayCompleteDialogShareModel, and any other
     * value means the reward dialog's AppShareVO. The listener callbacks branch on it.
     */
    public int shareMode;
    public long shareItemId;
    /**
     * Tid of the latest lottery request; responses with another tid are ignored.
     */
    public int lotteryTid;
    /**
     * Set from the lottery response and shown on share success in place of the default text.
     */
    public String shareMessage;

    public PayCompletePresenter2(PayCompleteActivity activity, PayCompleteModel payModel, long orderId) {
        this.activity = activity;
        this.payModel = payModel;
        this.orderId = orderId;
    }

    /**
     * Returns true for every click and does nothing else.
     */
    public static boolean onSpmcDialogClick(AlertDialog dialog, int index, int value) {
        return true;
    }

    /**
     * The coupon entrance and the praise prompt are shown only when no share or reward dialog,
     * gift box dialog or activity dialog was shown, and the coupon entrance takes priority over
     * the praise prompt.
     */
    private void tryShowPraise(boolean shown, boolean giftboxShown, boolean showDialog) {
        if (shown) {
            return;
        }
        if (giftboxShown) {
            return;
        }
        if (showDialog) {
            return;
        }

        if (showCouponEntrance(true)) {
            return;
        }

        // 三个框都不弹的情况下，尝试弹一下评价引导框
        AppPraiseController.getInstance().tryShowDialog(activity, AppPraiseController.Situation.PAY_SUCCESS);
    }

    public void showPayCompleteDialogs() {
        // The || short-circuits, so the reward dialog is tried only when the share window was not
        // shown.
        boolean shown = showShareWindow(payModel.payCompleteShareWindow) || showRewardDialog(payModel.rewardDialogVO);
        boolean giftboxShown = showGiftboxDialog(payModel.giftboxUrl);
        // The lambda captures both results so the praise fallback runs once the displayer reports
        // whether its own dialog appeared.
        ActivityDialogDisplayer.getInstance().showCustom("paycompletesuccess", "login_view__pay_succ", orderId, (dialogShown) -> {
            tryShowPraise(shown, giftboxShown, dialogShown);
        });
        // Shown whether or not the other dialogs appeared.
        showSpmcDialog(payModel.spmcDialogContent);
    }

    /**
     * A null or empty origin is returned as is and not prefetched. With the flag set, the URL
     * keeps the original size at quality 75; without it, it becomes a square thumbnail with both
     * sides share_image_size pixels. The result is prefetched to the bitmap cache so the share
     * screen can use it.
     */
    public final String buildShareImageUrl(String origin, boolean useOriginTagOrWidth) {
        if (TextUtils.isEmpty(origin)) {
            return origin;
        }

        String output;
        if (useOriginTagOrWidth) {
            output = UrlGenerator.qualityUrl(origin, 75);
        } else {
            int size = ResourceUtil.getDimensionPixelSize2(R.dimen.share_image_size);
            output = UrlGenerator.thumbnailUrlX(origin, size, size, 100);
        }
        ImageHelper.prefetchToBitmapCache(output);
        return output;
    }

    public final boolean showShareWindow(PayCompleteShareWindow shareWindow) {
        if (shareWindow != null && shareWindow.shareModel != null) {
            // A click shares the window's model in mode 0, tracks the click and returns false.
            shareDialog = DialogUtil.showPayCompleteShareDialog(activity, shareWindow, (dialog, index, value) -> {
                PayCompleteDialogShareModel shareModel = shareWindow.shareModel;
                if (shareModel != null) {
                    shareByModel(shareModel, 0);
                    OrderTracker.clickFeedbackDialogShare(orderId);
                }
                return false;
            });
            OrderTracker.showFeedbackDialogShare(orderId);
            return true;
        }
        return false;
    }

    public final boolean showGiftboxDialog(String giftboxUrl) {
        if (!TextUtils.isEmpty(giftboxUrl)) {
            // A click routes to the gift box URL and finishes the activity.
            DialogUtil.showInfoDialog(activity, giftboxUrl, (dialog, index, value) -> {
                OrderTracker.clickTreasureDialog();
                SchemeRouter.route(activity, giftboxUrl);
                activity.finish();
                return true;
            });
            OrderTracker.showTreasureDialog();
            return true;
        }
        return false;
    }

    public final boolean showRewardDialog(RewardDialogVO rewardDialogVO) {
        if (rewardDialogVO != null) {
            rewardDialog = DialogUtil.showRewardDialog(activity, rewardDialogVO,
                    (dialog, index, value) -> onRewardDialogClick(rewardDialogVO, dialog, index, value));
            return true;
        }
        return false;
    }


    /**
     * The dialog's value is passed on as the share mode, which decides how shareByModel casts the
     * model.
     */
    private boolean onRewardDialogClick(RewardDialogVO model, AlertDialog dialog, int which, int value) {
        shareByModel(model.shareVO, value);
        return false;
    }

    /**
     * The mode is stored before sharing so the later listener callbacks take the matching branch.
     * Mode 0 casts the model to PayCompleteDialogShareModel and any other mode casts it to
     * AppShareVO, so a model of the other type throws ClassCastException. The same picture yields
     * a thumbnail for the image URL and a quality URL for the large image.
     */
    public final void shareByModel(BaseModel model, int mode) {
        shareMode = mode;
        if (mode == 0) {
            PayCompleteDialogShareModel shareModel = (PayCompleteDialogShareModel) model;
            this.shareItemId = shareModel.id;
            String url = shareModel.shareUrl;
            String title = shareModel.name;
            String desc = shareModel.simpleDesc;
            String iconUrl = buildShareImageUrl(shareModel.primaryPicUrl, false);
            String qqIconUrl = buildShareImageUrl(shareModel.primaryPicUrl, true);
            // The mini-app path carries the share item's id as a query parameter.
            String drawPicPath = StringUtils2.format("/pages/item/detail/index?id=%s", shareModel.id);
            ShareUrlParamsModel paramsSetModel = new ShareUrlParamsModel();
            paramsSetModel.setShareUrl(url);
            paramsSetModel.setImageUrl(iconUrl);
            paramsSetModel.setTitle(title);
            paramsSetModel.setContent(desc);
            paramsSetModel.setLargeImageUrl(qqIconUrl);
            paramsSetModel.setShareMiniAppPath(drawPicPath);
            FragmentShareActivity.shareUrl(activity, paramsSetModel, false, PayCompletePresenter2.this, ShareFrom.SHARE_FROM_PAY_COMPLETE);
        } else {
            AppShareVO shareModel = (AppShareVO) model;
            String url = shareModel.getTargetUrl();
            String title = shareModel.getTitle();
            String desc = shareModel.getContent();
            String iconUrl = buildShareImageUrl(shareModel.getIconUrl(), false);
            String qqIconUrl = buildShareImageUrl(shareModel.getIconUrl(), true);
            String miniTargetUrl = shareModel.getAppMiniTargetUrl();
            String cmdId = shareModel.getCommandId();
            ShareUrlParamsModel paramsSetModel = new ShareUrlParamsModel();
            paramsSetModel.setShareUrl(url);
            paramsSetModel.setImageUrl(iconUrl);
            paramsSetModel.setTitle(title);
            paramsSetModel.setContent(desc);
            paramsSetModel.setLargeImageUrl(qqIconUrl);
            paramsSetModel.setShareMiniAppPath(miniTargetUrl);
            paramsSetModel.setCmdId(String.valueOf(cmdId));
            FragmentShareActivity.shareUrl(activity, paramsSetModel, false, PayCompletePresenter2.this, ShareFrom.SHARE_FROM_PAY_COMPLETE);
        }
    }

    @Override
    public void onShareBtnClicked(String channelName, int channeType, String shareLink, ShareFrom from) {
        // In mode 0, any non-null channel dismisses the share window. Only WeChat, QQ and Weibo
        // start the lottery check for shareItemId.
        if (shareMode == 0) {
            if (channelName != null && shareDialog != null) {
                shareDialog.dismiss();
            }
            if (TextUtils.equals(channelName, PlatformType.WECHAT.toString()) ||
                    TextUtils.equals(channelName, PlatformType.QQ.toString()) ||
                    TextUtils.equals(channelName, PlatformType.SINA_WEIBO.toString())) {
                CheckShareLotteryRequest request = new CheckShareLotteryRequest(String.valueOf(shareItemId));
                request.query(this);
                // The tid is saved so onHttpSuccessResponse can match this request's reply.
                lotteryTid = request.getTid();
            }
        } else {
            // In other modes only the command-code channel acts, and it reads the share VO from
            // payModel's reward dialog, not from the model passed to shareByModel.
            if (TextUtils.equals(channelName, PlatformType.COMMAND_CODE.toString())) {
                AppShareVO shareModel = payModel.rewardDialogVO.shareVO;
                CommandCodeShareHelper commandCodeShareHelper = new CommandCodeShareHelper(activity);
                commandCodeShareHelper.queryByCode(
                        shareModel.getCommandSource(),
                        String.valueOf(shareModel.getCommandId()));
            }
        }
    }

    @Override
    public void onHttpSuccessResponse(int tid, String sourceUrl, Object object) {
        // A response is accepted only if it has the latest tid, the request class name as source
        // and the lottery VO type. The dialog opens when show is set, and the message is stored
        // either way.
        if (tid == lotteryTid && TextUtils.equals(sourceUrl, CheckShareLotteryRequest.class.getName()) && object instanceof CheckShareLotteryVO) {
            CheckShareLotteryVO shareModel = (CheckShareLotteryVO) object;
            if (shareModel.show) {
                showShareItemDialog(shareItemId);
            }
            shareMessage = shareModel.message;
        }
    }

    /**
     * Errors are ignored, so shareMessage keeps any earlier value.
     */
    @Override
    public void onHttpErrorResponse(int tid, String sourceUrl, int errorCode, String msg) {

    }

    @Override
    public void onShareSuccess(String channelNmae, int channelType, String shareLink, int shareFlag) {
        // A lottery message, when present, replaces the default success text.
        if (!TextUtils.isEmpty(shareMessage)) {
            Toaster.showText(shareMessage);
        } else {
            Toaster.showResId(R.string.share_success);
        }
    }

    @Override
    public void onShareFailed(String channelName, int channeType, String shareLink, int shareFlag, int errCode, String errMessage) {
        ToastUtils.show(R.string.share_failure);
    }

    public final void showShareItemDialog(long itemId) {
        new ShareLotteryDialogFragment(activity, String.valueOf(itemId)).show();
    }

    public final void showSpmcDialog(String content) {
        if (!TextUtils.isEmpty(content)) {
            DialogUtil.showPriorityMessageDialog(activity, content, (dialog, which, value) -> onSpmcDialogClick(dialog, which, value));
        }
    }

    /**
     * Needs a non-null activity, a non-empty postCouponDesc and a true flag, and returns whether
     * the entrance was shown; payModel must be non-null.
     */
    public boolean showCouponEntrance(boolean hasCouponAlert) {
        if (activity != null && !TextUtils.isEmpty(payModel.postCouponDesc) && hasCouponAlert) {
            activity.showCouponEntrance(payModel.postCouponDesc);
            return true;
        }
        return false;
    }

}
