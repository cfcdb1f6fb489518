/*
 * Runs the dialogs and sharing that follow a completed payment. showPayCompleteDialogs opens at
 * most one primary dialog by priority, adds the gift-box and SPMC dialogs, and keeps a coupon
 * entrance or praise prompt as fallbacks. Share buttons call share, which stores shareType and
 * opens the share screen with this handler as listener. The share callbacks then dismiss the share
 * dialog and may send a lottery check, whose reply can show a lottery dialog and store a message.
 * The same callbacks pick the toast shown after sharing.
 */
package app.pay.complete;

import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import activitydialog.display.ActivityDialogDisplayer;
import app.goods.dialog.ShareLotteryDialogFragment;
import app.http.request.ResponseCallback;
import app.image.fresco.FrescoUtil;
import router.SchemeRouter;
import app.share.goods.CommandCodeShare;
import app.track.order.OrderTracker;
import app.ui.dialog2.DialogUtil;
import app.util3.JsonUtil;
import app.util3.ResourceUtil;
import app.util3.ToastUtil2;
import app.util3.text.StringUtils2;
import com.netease.talnolor.share.listener.ShareListener;
import share.task.CheckShareLotteryRequest;

import com.netease.libs.neimodel.AppShareVO;
import com.netease.libs.neimodel.BaseModel;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.util.share.PlatformType;
import com.netease.talnolor.share.ShareFrom;
import com.netease.yanxuan.common.talnolor.util.share.model.ShareUrlParamsModel;
import com.netease.yanxuan.common.talnolor.util.share.view.FragmentShareActivity;
import com.netease.yanxuan.config.AppPraiseController;
import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.talnolor.http.UrlGenerator;
import com.netease.talnolor.httptask.config.ShareVO;
import com.netease.talnolor.httptask.orderpay.paycomplete.FirstOrderRefundPayCompletePopWindowVO;
import com.netease.talnolor.httptask.orderpay.paycomplete.PayCompleteDialogShareModel;
import com.netease.talnolor.httptask.orderpay.paycomplete.PayCompleteModel;
import com.netease.talnolor.httptask.orderpay.paycomplete.PayCompleteShareWindow;
import com.netease.talnolor.httptask.orderpay.paycomplete.RewardDialogVO;
import com.netease.yanxuan.httptask.share.CheckShareLotteryVO;
import com.netease.yanxuan.module.pay.activity.PayCompleteActivity;

public class PayCompleteShareHandler implements ShareListener, ResponseCallback {

    public PayCompleteActivity activity;

    public PayCompleteModel model;

    /**
     * Tid of the latest share-lottery request; replies carrying any other tid are ignored.
     */
    public int shareTid;

    public long shareId;

    /**
     * Message from the lottery check; when set it replaces the default share-success toast.
     */
    public String shareMessage;

    public AlertDialog refundDialog, shareDialog, rewardDialog;

    /**
     * 0 selects the PayCompleteDialogShareModel branch of share, any other value the AppShareVO
     * branch; onShareBtnClicked reads it back.
     */
    public int shareType;

    public long orderId;

    public PayCompleteShareHandler(PayCompleteActivity activity, PayCompleteModel model, long orderId) {
        this.activity = activity;
        this.model = model;
        this.orderId = orderId;
    }

    /**
     * shareType decides the cast: 0 needs a PayCompleteDialogShareModel, anything else an
     * AppShareVO, and a mismatch throws ClassCastException. Both branches derive a small thumbnail
     * and a larger quality-reduced image from one picture URL.
     */
    public final void share(BaseModel generalShareVO, int shareType) {
        this.shareType = shareType;
        if (shareType == 0) {
            PayCompleteDialogShareModel shareModel = (PayCompleteDialogShareModel) generalShareVO;
            shareId = shareModel.id;
            String shareUrl = shareModel.shareUrl;
            String title = shareModel.name;
            String content = shareModel.simpleDesc;
            String image = getShareImageUrl(shareModel.primaryPicUrl, false);
            String largeImage = getShareImageUrl(shareModel.primaryPicUrl, true);
            // For example an id of 123 gives the mini-program path
            // /pages/item/detail/index?id=123.
            String shareMiniAppPath = StringUtils2.format("/pages/item/detail/index?id=%s", shareModel.id);

            ShareUrlParamsModel model = new ShareUrlParamsModel();
            model.setShareUrl(shareUrl);
            // 分享图片
            model.setImageUrl(image);
            model.setTitle(title);
            model.setContent(content);
            model.setLargeImageUrl(largeImage);
            // 分享小程序路径
            model.setShareMiniAppPath(shareMiniAppPath);
            FragmentShareActivity.shareUrl(
                    activity,
                    model,
                    false,
                    this,
                    ShareFrom.SHARE_FROM_PAY_COMPLETE);
        } else {
            AppShareVO shareModel = (AppShareVO) generalShareVO;

            String shareUrl = shareModel.getTargetUrl();
            String title = shareModel.getTitle();
            String content = shareModel.getContent();
            String image = getShareImageUrl(shareModel.getIconUrl(), false);
            String largeImage = getShareImageUrl(shareModel.getIconUrl(), true);
            String shareMiniAppPath = shareModel.getAppMiniTargetUrl();
            String commandId = shareModel.getCommandId();

            ShareUrlParamsModel model = new ShareUrlParamsModel();
            model.setShareUrl(shareUrl);
            model.setImageUrl(image);
            model.setTitle(title);
            model.setContent(content);
            model.setLargeImageUrl(largeImage);
            model.setShareMiniAppPath(shareMiniAppPath);
            // String.valueOf turns a null command id into the text "null" rather than failing.
            model.setCmdId(String.valueOf(commandId));

            // The last argument only says whether the stored rebate share config parses into a
            // ShareVO; the parsed object itself is not passed on.
            ShareVO shareVO = JsonUtil.parseObject(GlobalInfo.getRebateShareVo(), ShareVO.class);
            FragmentShareActivity.shareUrl(
                    activity,
                    model,
                    false,
                    this,
                    ShareFrom.SHARE_FROM_PAY_COMPLETE,
                    shareVO != null);
        }
    }

    /**
     * 优先展示重要的弹窗
     */
    public void showPayCompleteDialogs() {
        // The || chain short-circuits, so the refund dialog wins over the share window, which wins
        // over the reward dialog, and only one of them opens.
        boolean hasDialog = showFirstOrderRefundDialog(model)
                || showShareWindow(model.getPayCompleteShareWindow())
                || showRewardDialog(model.getRewardDialogVO());
        // Checked separately, so the gift-box dialog can open alongside one of the above.
        boolean hasGiftboxDialog = showGiftboxDialog(model.getGiftboxUrl());
        boolean finalHasDialog = hasDialog;
        ActivityDialogDisplayer.getInstance().trigger("paycompletesuccess", "login_view__pay_succ", orderId,
                isTriggerSuccess -> {
                    if (finalHasDialog) {
                        return;
                    }
                    if (hasGiftboxDialog) {
                        return;
                    }
                    if (isTriggerSuccess) {
                        return;
                    }
                    boolean hasShowCouponEntrance;
                    hasShowCouponEntrance = showCouponEntrance(true);
                    if (hasShowCouponEntrance) {
                        return;
                    }
                    AppPraiseController.getInstance().showPraiseDialog(activity, AppPraiseController.Situation.PAY_SUCCESS);
                });
        // Outside the priority chain; the SPMC notice opens whenever its content is non-empty.
        showSpmcDialog(model.getSpmcDialogContent());
    }

    /**
     * Null or empty input is returned unchanged. A large image keeps its size at quality 75; a
     * small one becomes a square thumbnail of the share_image_size dimension at quality 100.
     * Either result is prefetched through Fresco before being returned.
     */
    public final String getShareImageUrl(String imageUrl, boolean isLargeImageUrl) {
        if (TextUtils.isEmpty(imageUrl)) {
            return imageUrl;
        }
        String validImageUrl;
        if (isLargeImageUrl) {
            validImageUrl = UrlGenerator.qualityUrl(imageUrl, 75);
        } else {
            int size = ResourceUtil.getDimensionPixelSize2(R.dimen.share_image_size);
            validImageUrl = UrlGenerator.buildXThumbnailUrl(imageUrl, size, size, 100);
        }
        FrescoUtil.prefetchBitmap(validImageUrl);
        return validImageUrl;
    }

    public boolean showFirstOrderRefundDialog(PayCompleteModel model) {
        FirstOrderRefundPayCompletePopWindowVO popWindow = model.firstOrderRefundPayCompletePopWindow;
        if (popWindow != null) {
            refundDialog = DialogUtil.showFirstOrderRefundDialog(
                    activity,
                    popWindow,
                    (dialog, whichButton, returnCode) -> {
                        // Reads the URL from the model field again at click time rather than from
                        // popWindow.
                        SchemeRouter.route(activity, model.firstOrderRefundPayCompletePopWindow.url);
                        OrderTracker.clickResultQefPopup();
                        return true;
                    });
            OrderTracker.showResultQefPopup();
            return true;
        }
        return false;
    }

    public final boolean showShareWindow(PayCompleteShareWindow window) {
        if (window == null || window.shareModel == null) {
            return false;
        }
        // The window's model is a PayCompleteDialogShareModel, so it is always shared as type 0.
        shareDialog = DialogUtil.showPayCompleteShareDialog(
                activity,
                window,
                (dialog, whichButton, returnCode) -> {
                    PayCompleteDialogShareModel shareModel = window.shareModel;
                    if (null != shareModel) {
                        share(shareModel, 0);
                        OrderTracker.clickResultFeedbackShare(orderId);
                    }
                    return false;
                });
        OrderTracker.showResultFeedbackShare(orderId);
        return true;
    }

    /**
     * The pressed button's returnCode becomes shareType, so it also picks which cast share applies
     * to vo.shareVO.
     */
    public final boolean showRewardDialog(RewardDialogVO vo) {
        if (null != vo) {
            rewardDialog = DialogUtil.showRewardDialog(activity, vo, (dialog, whichButton, returnCode) -> {
                share(vo.shareVO, returnCode);
                return false;
            });
            return true;
        }
        return false;
    }

    public final void showShareLotteryDialog(long dataId) {
        new ShareLotteryDialogFragment(activity, String.valueOf(dataId)).show();
    }

    public final void showSpmcDialog(String content) {
        if (!TextUtils.isEmpty(content)) {
            DialogUtil.showInfoDialog(activity, content, (dialog, whichButton, returnCode) -> true);
        }
    }

    /**
     * A click records the event, routes to the URL and finishes the pay-complete activity.
     */
    public final boolean showGiftboxDialog(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        } else {
            DialogUtil.showInfoDialog(activity, url, (dialog, which, returnCode) -> {
                OrderTracker.clickResultTreasureDialog();
                SchemeRouter.route(activity, url);
                activity.finish();
                return true;
            });
            OrderTracker.showResultTreasureDialog();
            return true;
        }
    }

    @Override
    public void onHttpSuccessResponse(int tid, String protocolName, Object data) {
        // Both the tid and the request class name must match, so only the reply to the latest
        // lottery check is used.
        if (tid == shareTid && TextUtils.equals(protocolName, CheckShareLotteryRequest.class.getName())) {
            if (data instanceof CheckShareLotteryVO) {
                CheckShareLotteryVO shareLotteryVO = (CheckShareLotteryVO) data;
                if (shareLotteryVO.show) {
                    showShareLotteryDialog(shareId);
                }
                // Stored even when show is false, so any message still replaces the success toast.
                shareMessage = shareLotteryVO.message;
            }
        }
    }

    @Override
    public void onHttpErrorResponse(int tid, String protocolName, int code, String errMsg) {
    }

    @Override
    public void onShareBtnClicked(String s, int i, String s1, ShareFrom shareFrom) {
        // A non-null platform name means one was picked, so the share-window dialog is dismissed.
        // Only the four listed platforms start a lottery check, and its tid is saved for matching
        // the reply.
        if (shareType == 0) {
            if (s != null) {
                AppCompatDialog dialog = shareDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
            if (TextUtils.equals(s, PlatformType.WECHAT.toString())
                    || TextUtils.equals(s, PlatformType.QQ.toString())
                    || TextUtils.equals(s, PlatformType.YIXIN.toString())
                    || TextUtils.equals(s, PlatformType.SINA_WEIBO.toString())) {
                CheckShareLotteryRequest request = new CheckShareLotteryRequest(String.valueOf(shareId));
                request.query(this);
                shareTid = request.getTid();
            }
        } else if (TextUtils.equals(s, PlatformType.COMMAND_CODE.toString())) {
            AppShareVO shareVO = model.getRewardDialogVO().shareVO;
            new CommandCodeShare(activity).share(shareVO.getCommandSource(), String.valueOf(shareVO.getCommandId()));
        }
    }

    @Override
    public void onShareFailed(String channel, int errorType, String comment, int code, int st, String message) {
        // Yixin failures show no toast; every other channel gets the generic failure message.
        if (TextUtils.equals(channel, PlatformType.YIXIN.toString())) {
            return;
        }
        //其他情况，提示失败
        ToastUtil2.showShort(R.string.share_failure);
    }

    @Override
    public void onShareSuccess(String channel, int shareType, String extraId, int errorCode) {
        if (!TextUtils.isEmpty(shareMessage)) {
            ToastUtil2.showShort(shareMessage);
            return;
        }
        if (TextUtils.equals(channel, PlatformType.YIXIN.toString())) {
            if (shareType == 1) {
                return;
            }
        }
        ToastUtil2.showShort(R.string.share_success);
    }

    /**
     * Opens the entrance only with an activity, a non-empty post-coupon description and isSuccess
     * true; the result tells the caller whether to stop its fallback chain.
     */
    public boolean showCouponEntrance(boolean isSuccess) {
        if (activity != null && !TextUtils.isEmpty(model.getPostCouponDesc()) && isSuccess) {
            activity.showCouponEntrance(model.getPostCouponDesc());
            return true;
        }
        return false;
    }
}
