/*
 * Drives sharing from the goods detail screen. It receives the detail DataModel through the
 * DetailCallback hooks, builds share parameters, opens the share panel, and then reacts to the
 * platform the user picks. Link platforms feed statistics, queue a share-click action on the
 * DataModel and ask the server whether to offer a lottery. The cover option renders a poster with
 * a QR code through CoverImageRenderer and QrcodeSharer, and the command-code option hands off to
 * CommandCodeShare. A positive lottery check queues a dialog that runs on the next onResume, and
 * its message replaces the success toast. renderUi must run before any share path, since they all
 * read dataModel.
 */
package app.share.goods;

import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.util.share.PlatformType;
import com.netease.talnolor.share.ShareFrom;
import com.netease.yanxuan.common.talnolor.util.share.model.ShareUrlParamsModel;
import com.netease.yanxuan.common.talnolor.util.share.view.FragmentShareActivity;
import com.netease.yanxuan.common.talnolor.util.webView.ExecuteJsUtil;
import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.talnolor.http.UrlGenerator;
import com.netease.talnolor.httptask.config.ShareVO;
import com.netease.talnolor.httptask.goods.GoodsDetailModel;
import com.netease.talnolor.httptask.goods.LocalBannerItemVO;
import com.netease.yanxuan.httptask.share.CheckShareLotteryVO;
import com.netease.yanxuan.module.goods.activity.GoodsDetailActivity;
import com.netease.yanxuan.module.goods.model.DataModel;
import com.netease.talnolor.statistics.StatisticsUtil;

import app.http.request.ResponseCallback;
import util.collection.CollectionUtils2;
import app.core.kit.util.image.ImageTasks;
import app.util2.SystemUtils2;
import app.util3.JsonUtil;
import app.util3.ResourceUtil;
import app.util3.ScreenUtil;
import app.util3.ThreadUtil;
import app.util3.ToastUtil2;
import app.image.fresco.FrescoUtil;
import app.core.shop.common.util.image.bitmap.BitmapUtil;
import app.share.qrcode.QrcodeSharer;
import app.share.qrcode.ShareCoverListener;
import app.ui.dialog2.FullScreenDialog;
import com.netease.talnolor.share.listener.ShareListener;
import share.task.CheckShareLotteryRequest;
import goods.detail.callback.DetailCallback;
import app.goods.dialog.ShareLotteryDialogFragment;
import app.analytics.detail.DetailTracker;
import app.statistics.StatEvents;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class GoodsDetailShare implements DetailCallback<DataModel>, ResponseCallback, ShareListener, ShareCoverListener {

    public GoodsDetailActivity activity;

    /**
     * A set, so scheduling the lottery dialog several times before the next resume posts it only
     * once.
     */
    public Set<Runnable> pendingTasks = new HashSet<>();
    public ShareUrlParamsModel shareParams;
    /**
     * Created in the constructor without a Looper argument, so it posts to the looper of the
     * thread that built this object.
     */
    public Handler handler;
    public DataModel dataModel;

    /**
     * Queued by scheduleQrDialog and run from flushPendingTasks; any exception from showing the
     * dialog is swallowed.
     */
    public Runnable showQrRunnable = new Runnable() {
        @Override
        public void run() {
            FullScreenDialog dialogFragment =
                    new ShareLotteryDialogFragment(activity, String.valueOf(dataModel.getDetailModel().id));
            try {
                dialogFragment.show();
            } catch (Exception ignored) {

            }
        }
    };

    /**
     * Overwritten by each lottery check response, including with null; when non-empty it replaces
     * the default success toast.
     */
    public String lotteryMessage;

    public GoodsDetailShare(GoodsDetailActivity activity) {
        this.activity = activity;
        this.handler = new Handler();
    }

    /**
     * Only action type 10 starts a share; every other type is ignored.
     */
    @Override
    public void update(DataModel data, DataModel.Action action) {
        switch (action.type) {
            case 10:
                shareGoodsDetail();
                break;
            default:
                break;
        }
    }

    @Override
    public void onShareStart() {
        ToastUtil2.showShort(R.string.share_qrcode_processing);
    }

    @Override
    public void onShareResult(boolean success) {

    }

    /**
     * Sends the lottery check for the current item with this object as callback and returns the
     * request's tid; the answer arrives in onHttpSuccessResponse.
     */
    public final int checkShareLottery() {
        CheckShareLotteryRequest request = new CheckShareLotteryRequest(String.valueOf(dataModel.getDetailModel().id));
        request.query(this);
        return request.getTid();
    }

    /**
     * Does nothing until renderUi has supplied a model with a detail. The built shareParams is
     * kept so shareCover can reuse its share URL.
     */
    public final void shareGoodsDetail() {
        GoodsDetailModel detailModel = dataModel.getDetailModel();
        if (detailModel == null) {
            return;
        }

        String shareUrl = detailModel.shareUrl;
        String displayName = detailModel.displayName();
        String simpleDesc = detailModel.simpleDesc;
        //缩略图地址
        String thumbUrl = buildShareImageUrl(detailModel.primaryPicUrl, false);
        //按宽度适配的大图地址
        String largeUrl = buildShareImageUrl(detailModel.primaryPicUrl, true);
        String shareAppMiniUrl = detailModel.shareAppMiniUrl;
        shareParams = new ShareUrlParamsModel();
        shareParams.setShareUrl(shareUrl);
        shareParams.setImageUrl(thumbUrl);
        shareParams.setTitle(displayName);
        shareParams.setContent(simpleDesc);
        shareParams.setLargeImageUrl(largeUrl);
        shareParams.setShareMiniAppPath(shareAppMiniUrl);
        shareParams.setCmdId(String.valueOf(dataModel.getItemId()));

        // The rebate flag is true whenever the stored global rebate string parses into a ShareVO;
        // its content is not read here.
        ShareVO shareVO = JsonUtil.parseObject(GlobalInfo.getRebateShareVo(), ShareVO.class);
        boolean isHasRebate = shareVO != null;
        FragmentShareActivity.shareUrl(activity, shareParams, true, this,
                ShareFrom.SHARE_FROM_GOODS_DETAIL, isHasRebate);
    }

    /**
     * Builds the poster view handed to QrcodeSharer: a screen-wide layout holding the goods image,
     * name, description, price, an optional tag and the QR code bitmap.
     */
    public static class CoverImageRenderer implements ImageTasks.ImageTransform<View, Bitmap> {

        public LayoutInflater inflater;
        public String imageUrl;
        public GoodsDetailModel detailModel;

        public CoverImageRenderer(LayoutInflater inflater, String imageUrl, GoodsDetailModel detailModel) {
            this.inflater = inflater;
            this.imageUrl = imageUrl;
            this.detailModel = detailModel;
        }

        @Override
        public View transform(Bitmap qrCodeBmp) throws Exception {
            View root = inflater.inflate(R.layout.view_cover_share_goods_detail, null);

            // The view is inflated with a null parent, so the root may have no layout params; new
            // ones are made before the width is forced to screen width.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) root.getLayoutParams();
            if (lp == null) {
                lp = new LinearLayout.LayoutParams(ScreenUtil.getScreenWidth(), LinearLayout.LayoutParams.WRAP_CONTENT);
            }
            lp.width = ScreenUtil.getScreenWidth();
            root.setLayoutParams(lp);

            ImageView goodsImg = root.findViewById(R.id.goods_img);
            Bitmap goodsBmp = FrescoUtil.getCachedBitmap(imageUrl);
            // The goods image is set only when Fresco already holds it in cache; otherwise the
            // layout's default is left in place.
            if (BitmapUtil.isValid(goodsBmp)) {
                goodsImg.setImageBitmap(goodsBmp);
                // A square that fills the width minus both horizontal paddings and two one-pixel
                // lines. For example, a 1080 px screen with 30 px padding and a 1 px line gives
                // 1080 - 60 - 2 = 1018 px per side.
                int bmpWidth = ScreenUtil.getScreenWidth()
                        - ResourceUtil.getDimensionPixelSize2(R.dimen.share_cover_padding_h) * 2
                        - ResourceUtil.getDimensionPixelSize2(com.qiyukf.unicorn.R.dimen.one_px) * 2;
                int bmpHeight = bmpWidth;

                goodsImg.getLayoutParams().width = bmpWidth;
                goodsImg.getLayoutParams().height = bmpHeight;
            }

            TextView goodsName = root.findViewById(R.id.goods_name);
            goodsName.setText(detailModel.displayName());
            TextView goodsDesc = root.findViewById(R.id.goods_desc);
            goodsDesc.setText(detailModel.simpleDesc);

            TextView goodsPrice = root.findViewById(R.id.goods_price);
            // The activity price wins whenever it is non-empty; otherwise the retail price is
            // shown.
            String price = TextUtils.isEmpty(detailModel.activityPrice)
                    ? detailModel.retailPrice : detailModel.activityPrice;
            goodsPrice.setText(ResourceUtil.getFormattedString(
                    R.string.gda_commodity_price_format, price));

            TextView goodsTag = root.findViewById(R.id.goods_tag);
            GoodsDetailModel detailModel1 = detailModel;
            // The tag prefers the promotion tag's text, then a non-empty time-purchase promotion
            // text, and is hidden when neither exists.
            if (detailModel1.promotionTag != null) {
                goodsTag.setVisibility(View.VISIBLE);
                goodsTag.setText(detailModel.promotionTag.desc);
            } else if (detailModel1.timePurchaseDetail != null
                    && !TextUtils.isEmpty(detailModel1.timePurchaseDetail.promotionDesc)) {
                goodsTag.setVisibility(View.VISIBLE);
                goodsTag.setText(detailModel.timePurchaseDetail.promotionDesc);
            } else {
                goodsTag.setVisibility(View.GONE);
            }

            if (BitmapUtil.isValid(qrCodeBmp)) {
                ImageView qrCode = root.findViewById(R.id.goods_qrcode);
                qrCode.setImageBitmap(qrCodeBmp);
            }

            // Measured at exact screen width with unconstrained height, then laid out at its
            // measured size. The view is never attached to a window, so without this it would have
            // no size to draw at.
            int width = View.MeasureSpec.makeMeasureSpec(ScreenUtil.getScreenWidth(), View.MeasureSpec.EXACTLY);
            int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            root.measure(width, height);
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());

            return root;
        }
    }

    /**
     * 生成商品的海报图片
     */
    public final void shareCover() {
        // Failures are reported with toastOnUiThread, which posts the toast to the main thread.
        GoodsDetailModel model = dataModel.getDetailModel();
        if (model == null) {
            toastOnUiThread(R.string.share_cover_failed);
            return;
        }
        String url = null;
        List<LocalBannerItemVO> bannerList = dataModel.getDetailModel().getBannerListVO(dataModel);
        boolean bannerEmpty = CollectionUtils2.isCollectionEmpty(bannerList);
        int count = 0;
        if (!bannerEmpty) {
            // Walks the banners, skipping nulls and video entries, and stops after the second
            // picture. url ends as the second picture if there is one, else the first. For
            // example, [video, A, B, C] yields B, and [video, A] yields A.
            for (int i = 0; i < bannerList.size() && count <= 1; i++) {
                if (bannerList.get(i) != null && TextUtils.isEmpty(bannerList.get(i).videoUrl)) {
                    url = bannerList.get(i).imgUrl;
                    count++;
                }
            }
        }
        if (TextUtils.isEmpty(url)) {
            toastOnUiThread(R.string.share_cover_failed);
            return;
        }

        LayoutInflater inflater = LayoutInflater.from(activity);
        // The chosen picture is resized to dialog width at quality 75. The same URL goes to the
        // renderer, which looks it up in Fresco's cache, and into the preview list.
        String imageUrl = UrlGenerator.buildXThumbnailUrl(url, ScreenUtil.getDialogWidth(), 0, 75);
        CoverImageRenderer coverRenderer = new CoverImageRenderer(inflater, imageUrl, model);

        long now = SystemUtils2.getCorrectedTimeMillis();
        // The file name is the goods name plus the corrected current time in milliseconds, so
        // covers made at different times get different names.
        String fileName = model.displayName() + "-" + now + ".jpg";
        QrcodeSharer coverSharer = new QrcodeSharer(coverRenderer, fileName, -1, false);
        List<String> previews = new ArrayList<>();
        previews.add(imageUrl);
        // Prefers the URL from the last shareGoodsDetail call and falls back to the model's own
        // share URL when that was never built or is empty.
        String shareUrl = shareParams == null ? null : shareParams.getShareUrl();
        if (TextUtils.isEmpty(shareUrl)) {
            shareUrl = model.shareUrl;
        }
        coverSharer.share(activity, previews, shareUrl, this);
    }

    /**
     * Null-safe; returns null until a model with a detail has been rendered.
     */
    public final String getShareUrl() {
        if (dataModel == null) {
            return null;
        }
        if (dataModel.getDetailModel() == null) {
            return null;
        }

        return dataModel.getDetailModel().shareUrl;
    }

    /**
     * Only warms the Fresco cache. The returned URLs are discarded because shareGoodsDetail
     * rebuilds them the same way.
     */
    public void prefetchShareImages(DataModel dataModel) {
        GoodsDetailModel detailModel = dataModel.getDetailModel();
        if (detailModel == null) {
            return;
        }

        //缩略图地址
        buildShareImageUrl(detailModel.primaryPicUrl, false);
        //按宽度适配的大图地址
        buildShareImageUrl(detailModel.primaryPicUrl, true);
    }

    @Override
    public void showError(int errorCode, String msg) {

    }

    @Override
    public void onResume(DataModel dataModel) {
        flushPendingTasks();
    }

    @Override
    public void onDestroy(DataModel dataModel) {

    }

    /**
     * Posts each task rather than running it, then empties the set, so a task scheduled while
     * paused runs once after the next resume.
     */
    public final void flushPendingTasks() {
        for (Runnable task : pendingTasks) {
            handler.post(task);
        }
        pendingTasks.clear();
    }

    /**
     * Empty input is returned as is and nothing is prefetched. With fitWidth, the picture keeps
     * its size at quality 75; otherwise a square thumbnail of the share_image_size dimension is
     * built at quality 100. Either URL is prefetched before it is returned.
     */
    public final String buildShareImageUrl(String picUrl, boolean fitWidth) {
        if (TextUtils.isEmpty(picUrl)) {
            return picUrl;
        }
        String url;
        if (fitWidth) {
            url = UrlGenerator.qualityUrl(picUrl, 75);
        } else {
            int shareImageSize = ResourceUtil.getDimensionPixelSize2(R.dimen.share_image_size);
            url = UrlGenerator.buildXThumbnailUrl(picUrl, shareImageSize, shareImageSize, 100);
        }
        FrescoUtil.prefetchBitmap(url);
        return url;
    }

    /**
     * Stores the model that every other method reads and starts prefetching its share images.
     */
    @Override
    public void renderUi(DataModel model) {
        this.dataModel = model;
        prefetchShareImages(model);
    }

    public final void scheduleQrDialog() {
        pendingTasks.add(showQrRunnable);
    }

    /**
     * Only responses tagged with the lottery request's class name are handled. A show flag queues
     * the dialog for the next resume, and the message is kept for the next share success.
     */
    @Override
    public void onHttpSuccessResponse(int requestId, String internalTag, Object result) {
        if (TextUtils.equals(internalTag, CheckShareLotteryRequest.class.getName())) {
            if (result instanceof CheckShareLotteryVO) {
                CheckShareLotteryVO vo = (CheckShareLotteryVO) result;
                if (vo.show) {
                    scheduleQrDialog();
                }
                lotteryMessage = vo.message;
            }
        }
    }

    @Override
    public void onHttpErrorResponse(int requestId, String internalTag, int performError, String strError) {

    }

    /**
     * Platforms are matched by string. The four link platforms, the cover poster and the command
     * code each get their own branch, and any other platform is ignored.
     */
    @Override
    public void onShareBtnClicked(String platform, int eventType, String itemId, ShareFrom shareFrom) {
        // 分享点击的统计
        if (TextUtils.equals(platform, PlatformType.WECHAT.toString()) ||
                TextUtils.equals(platform, PlatformType.QQ.toString()) ||
                TextUtils.equals(platform, PlatformType.YIXIN.toString()) ||
                TextUtils.equals(platform, PlatformType.SINA_WEIBO.toString())) {
            // A null channel skips the statistics event, but the click action and the lottery
            // check still happen.
            String channel = StatisticsUtil.getShareChannel(platform, eventType, itemId);
            if (null != channel) {
                StatEvents.reportDetailShareTotal(dataModel.getItemId(), channel, getShareUrl());
            }
            // Action type 4 carries a script call built from the click; the same type carries
            // share results in the callbacks below.
            DataModel.Action action = new DataModel.Action(4);
            action.data = ExecuteJsUtil.buildShareClickCall(platform, eventType, itemId);
            dataModel.addAction(action);
            checkShareLottery();
        }
        if (TextUtils.equals(platform, PlatformType.COVER.toString())) {
            StatEvents.reportDetailCreateCoverClick(getShareUrl());
            shareCover();
            DetailTracker.shareQrCode(dataModel.getItemId());
        }
        if (TextUtils.equals(platform, PlatformType.COMMAND_CODE.toString())) {
            // A fresh CommandCodeShare without a listener, so its result is broadcast as an event.
            CommandCodeShare share = new CommandCodeShare(activity);
            share.requestCommandCode(4, String.valueOf(dataModel.getItemId()));
            DetailTracker.shareCommandCode(dataModel.getItemId());
        }
    }

    /**
     * Every failure except on the YIXIN platform shows a toast; a result script with status 0 is
     * queued either way.
     */
    @Override
    public void onShareFailed(String platform, int requestCode, String itemId, int shareType, int errorCode, String errorMessage) {
        if (!TextUtils.equals(platform, PlatformType.YIXIN.toString())) {
            ToastUtil2.showShort(R.string.share_failure);
        }
        DataModel.Action action = new DataModel.Action(4);
        action.data = ExecuteJsUtil.buildShareResultCall(0, platform, requestCode);
        dataModel.addAction(action);

    }

    /**
     * A pending lottery message takes precedence over the default toast, and the default is
     * skipped only for YIXIN with requestCode 1. Cover shares send no success statistic. A result
     * script with status 1 is always queued.
     */
    @Override
    public void onShareSuccess(String platform, int requestCode, String itemId, int shareType) {
        if (!TextUtils.isEmpty(lotteryMessage)) {
            ToastUtil2.showShort(lotteryMessage);
        } else {
            if (!TextUtils.equals(platform, PlatformType.YIXIN.toString()) || requestCode != 1) {
                ToastUtil2.showShort(R.string.share_success);
            }
        }
        if (!TextUtils.equals(platform, PlatformType.COVER.toString())) {
            String channel = StatisticsUtil.getShareChannel(platform, requestCode, itemId);
            StatEvents.reportDetailShareSuccess(dataModel.getItemId(), channel, getShareUrl());
        }
        DataModel.Action action = new DataModel.Action(4);
        action.data = ExecuteJsUtil.buildShareResultCall(1, platform, requestCode);
        dataModel.addAction(action);
    }

    /**
     * Posts the toast to the main thread through ThreadUtil, so it does not matter which thread
     * the caller is on.
     */
    public final void toastOnUiThread(@StringRes final int msgResId) {
        ThreadUtil.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil2.showShort(msgResId);
            }
        });
    }
}
