/*
 * Drives sharing from the goods detail screen: it observes the page's DataModel, builds share
 * parameters from the detail model, opens the share sheet, and reacts to the button the user
 * picks. Data arrives through renderUi and update; a type 10 action calls shareGoods, which fills
 * shareParams, and the later poster and copy-link paths read those values back. Share outcomes and
 * clicks are sent back to the page as type 4 actions carrying JS strings. A lottery check runs
 * after some share clicks; its dialog is queued in pendingTasks and only posted on the next
 * onResume, while its message replaces the success toast.
 */
package com.netease.yanxuan.module.goods.view.share;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.lifecycle.LifecycleOwner;

import jsbridge2.JsBridgeManager;

import app.dialog.BaseDialog;
import app.dialog.LoadingDialogHelper;

import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.yanxuan.R;
import com.netease.yanxuan.application.AppContext;
import com.netease.yanxuan.common.talnolor.util.webView.ExecuteJsUtil;
import com.netease.yanxuan.common.talnolor.view.transwebview.TransWebViewWindow;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;
import com.netease.talnolor.http.UrlGenerator;
import com.netease.talnolor.httptask.goods.GoodsDetailModel;
import com.netease.talnolor.httptask.goods.ItemDetailVO;
import com.netease.yanxuan.httptask.share.CheckShareLotteryVO;
import com.netease.yanxuan.module.goods.activity.GoodsDetailActivity;
import com.netease.yanxuan.module.goods.activity.ShareLotteryDialogFragment;
import com.netease.talnolor.module.goods.model.Banner;
import com.netease.yanxuan.module.goods.model.DataModel;
import com.netease.yanxuan.module.goods.model.DataObserver;
import com.netease.talnolor.module.goods.model.ImageBanner;
import com.netease.talnolor.module.goods.model.ObserverUtils;
import com.netease.yanxuan.module.userpage.ConstantsUP;
import com.netease.talnolor.share.PlatformType;
import com.netease.talnolor.share.ShareFrom;
import com.netease.talnolor.share.ShareUtil;
import com.netease.talnolor.share.http.ShortUrlModel;
import com.netease.talnolor.share.listener.ShareListener;
import com.netease.talnolor.share.model.ItemShareInfoVO;
import com.netease.talnolor.share.model.ShareToolsParamsModel;
import com.netease.yanxuan.common.yanxuan.util.share.model.ShareUrlParamsModel;
import com.netease.yanxuan.common.yanxuan.util.share.view.FragmentShareActivity;

import util.ScreenUtils2;
import app.util.ToastUtils;
import app.util.ClipboardUtils;
import app.util.HandlerUtil;
import app.util.ResourceUtil;

import share2.ShareCallback;
import share2.QrcodeSharer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import popup4.WebPopupListener;

import app.util3.CollectionUtils;
import app.account.UserSession;
import util.clock.SystemUtil2;
import app.task.TaskScheduler;
import app.screenshot.ShortUrlManager;
import app.track.TrackEvents;
import app.tracking2.DetailEventTracker;
import app.gallery.ImageHelper;
import app.image5.BitmapUtils;
import toast.Toaster;
import ui.image.ImageLoadHelper;
import share.request.ShortUrlRequest;
import share.CommandCodeShareHelper;
import share3.CheckShareLotteryRequest;

/**
 * One object serves as data observer, lifecycle observer, HTTP callback for the lottery check, and
 * listener for both the share sheet and the QR poster sharer, so all results come back to the same
 * shared fields.
 */
public class GoodDetailShareWrapper implements DataObserver, HttpCallback, ShareListener, ShareCallback {

    public GoodsDetailActivity activity;
    public DataModel dataModel;
    /**
     * Stays null until a type 32 action stores it; while it holds a non-empty shareUrl, shareGoods
     * opens that page instead of the native share sheet.
     */
    @Nullable
    public ItemShareInfoVO shareInfo = null;
    /**
     * Built fresh on each shareGoods call and read later by shareCoverPoster and the copy-link
     * branch, so those paths see null until shareGoods has run once.
     */
    public ShareUrlParamsModel shareParams;
    /**
     * Set from the lottery response; when non-empty it is shown instead of the default share
     * success toast.
     */
    public String lotteryMessage;
    /**
     * Created with the no-arg Handler constructor, so it is bound to the looper of the thread that
     * builds this wrapper, and queued dialogs run on that thread.
     */
    public Handler handler;

    /**
     * Builds the poster view for QrcodeSharer: given the QR bitmap, it fills the cover layout with
     * the goods image, texts, user name, avatar, price and tag, then measures and lays it out at
     * screen width.
     */
    public static class CoverRenderer implements TaskScheduler.TaskFunction<View, Bitmap> {

        public LayoutInflater inflater;
        public String imageUrl;
        public GoodsDetailModel detailModel;

        public CoverRenderer(LayoutInflater inflater, String imageUrl, GoodsDetailModel detailModel) {
            this.inflater = inflater;
            this.imageUrl = imageUrl;
            this.detailModel = detailModel;
        }

        /**
         * Any part whose bitmap is not alive is skipped rather than failing, so the poster can
         * come out without a goods image, avatar or QR code.
         */
        @Override
        public View call(Bitmap code) throws Exception {
            View rootView = inflater.inflate(R.layout.view_cover_share_goods_detail, null);

            // A view inflated with a null parent usually has no layout params, so new ones are
            // made; either way the width is forced to the screen width.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) rootView.getLayoutParams();
            if (lp == null) {
                lp = new LinearLayout.LayoutParams(ScreenUtils2.getScreenWidth(), LinearLayout.LayoutParams.WRAP_CONTENT);
            }
            lp.width = ScreenUtils2.getScreenWidth();
            rootView.setLayoutParams(lp);

            ImageView goodsImg = rootView.findViewById(R.id.goods_img);
            // Reads only the bitmap cache, so the goods image appears only if this thumbnail URL
            // was loaded before; otherwise the image view keeps its layout default.
            Bitmap thumbImg = ImageHelper.getCachedBitmap(imageUrl);
            if (BitmapUtils.isAlive(thumbImg)) {
                goodsImg.setImageBitmap(thumbImg);
                ViewGroup.LayoutParams layoutParams = goodsImg.getLayoutParams();
                // The goods image is made square, its side equal to the screen width minus the
                // horizontal padding on both sides; for a 1080 px screen and 40 px padding it is
                // 1000 x 1000.
                layoutParams.width = layoutParams.height = ScreenUtils2.getScreenWidth() - ResourceUtil.getDimensionPixelSize2(R.dimen.share_cover_padding_h) * 2;
                goodsImg.setLayoutParams(layoutParams);
            }

            TextView goodsTitle = rootView.findViewById(R.id.goods_name);
            goodsTitle.setText(detailModel.displayName());
            TextView goodsDesc = rootView.findViewById(R.id.goods_desc);
            goodsDesc.setText(detailModel.simpleDesc);

            // A missing nickname falls back to a fixed label. Longer names are masked: for "abcd"
            // the text is 'a', the anonymous string, 'd', then the recommend string. Names of one
            // or two characters are kept whole and get only the recommend suffix.
            String nickname = UserSession.getNickname();
            TextView userName = rootView.findViewById(R.id.user_name);
            if (TextUtils.isEmpty(nickname)) {
                userName.setText(ResourceUtil.getString2(R.string.share_cover_name));
            } else {
                if (nickname.length() > 2) {
                    nickname =
                            nickname.charAt(0) + ResourceUtil.getString2(R.string.share_cover_name_anonymous) + nickname.charAt(nickname.length() - 1) +
                                    ResourceUtil.getString2(R.string.share_cover_recommend);
                } else {
                    nickname += ResourceUtil.getString2(R.string.share_cover_recommend);
                }
                userName.setText(nickname);
            }

            String avatarUrl = UserSession.getAvatar();
            // Only URLs on the image host are rewritten to a square thumbnail of the avatar size
            // at quality 75; other URLs are fetched as they are.
            if (UrlGenerator.isImageHost(avatarUrl)) {
                avatarUrl = UrlGenerator.thumbnailUrlX(avatarUrl, ConstantsUP.shareCoverAvatarSize, ConstantsUP.shareCoverAvatarSize, 75);
            }
            Bitmap avatarBitmap = ImageHelper.getBitmap(avatarUrl);
            if (BitmapUtils.isAlive(avatarBitmap)) {
                ImageView avatar = rootView.findViewById(R.id.avatar);
                // A corner radius of half the side turns the square avatar into a circle.
                avatar.setImageBitmap(ImageLoadHelper.roundBitmap(avatarBitmap, ConstantsUP.shareCoverAvatarSize, ConstantsUP.shareCoverAvatarSize, ((int) (0.5f * ConstantsUP.shareCoverAvatarSize))));
            }

            TextView price = rootView.findViewById(R.id.goods_price);
            // When the model has no price, an empty string is formatted in, so the price text is
            // shown without a number.
            price.setText(ResourceUtil.getFormattedString(R.string.gda_commodity_price_format_without_unit, (detailModel.price != null) ? detailModel.price.basicPrice : ""));
            TextView tagTextView = rootView.findViewById(R.id.goods_tag);
            if (detailModel.promotionTag != null) {
                tagTextView.setVisibility(View.VISIBLE);
                tagTextView.setText(detailModel.promotionTag.desc);
            } else {
                tagTextView.setVisibility(View.GONE);
            }

            if (BitmapUtils.isAlive(code)) {
                ImageView imageViewCode = rootView.findViewById(R.id.goods_qrcode);
                imageViewCode.setImageBitmap(code);
            }

            // A detached view has no size until it is measured and laid out: the width is fixed
            // exactly, the height is left unspecified so the content sets it, and layout then
            // gives the view its final bounds for drawing into a bitmap.
            rootView.measure(View.MeasureSpec.makeMeasureSpec(ScreenUtils2.getScreenWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            rootView.layout(0, 0, rootView.getMeasuredWidth(), rootView.getMeasuredHeight());
            return rootView;
        }
    }

    /**
     * A set, so queueing the same showDialogTask more than once before a resume still posts it
     * only once.
     */
    public Set<Runnable> pendingTasks = new HashSet<>();

    /**
     * Reads the detail model id when it runs, not when it is queued; an exception thrown by show
     * is caught and dropped.
     */
    public Runnable showDialogTask = new Runnable() {
        @Override
        public void run() {
            BaseDialog dialog = new ShareLotteryDialogFragment(activity, String.valueOf(dataModel.getDetailModel().id));
            try {
                dialog.show();
            } catch (Exception e) {

            }
        }
    };

    /**
     * Sends the lottery check with this object as the callback and returns the request's tid at
     * once; the result arrives later in onHttpSuccessResponse, matched by the request class name.
     */
    public final int fetchLotteryTid() {
        CheckShareLotteryRequest shareRequest = new CheckShareLotteryRequest(String.valueOf(dataModel.getDetailModel().id));
        shareRequest.query(this);
        return shareRequest.getTid();
    }

    /**
     * A null or empty URL is returned unchanged; otherwise a from query parameter is appended,
     * after any existing query, through Uri.Builder, which encodes the value.
     */
    public final String appendFromParam(String originShareUrl, String paramValue) {
        if (TextUtils.isEmpty(originShareUrl)) {
            return originShareUrl;
        }
        Uri.Builder builder = Uri.parse(originShareUrl).buildUpon();
        Uri uri = builder.appendQueryParameter("from", paramValue).build();
        return uri.toString();
    }

    /**
     * Builds a poster with a QR code for the goods. It fails with a toast if there is no detail
     * model or no image banner, and silently stops if no share URL can be found.
     */
    public final void shareCoverPoster() {
        final GoodsDetailModel detailModel = dataModel.getDetailModel();
        if (detailModel == null) {
            showToastDelayed(R.string.share_cover_failed);
            return;
        }
        // Stops once two image banners have been seen, so imgUrl ends as the second image banner,
        // or the first if only one exists. For [image A, video, image B, image C] it picks B and
        // breaks at C.
        String imgUrl = null;
        List<Banner> banners = dataModel.getBanners();
        if (!CollectionUtils.isEmpty(banners)) {
            int imageBannerCount = 0;
            for (int i = 0; i < banners.size(); ++i) {
                if (imageBannerCount > 1) {
                    break;
                }

                //TODO 所有banner是否都应该使用
                if (banners.get(i) instanceof ImageBanner) {
                    imgUrl = banners.get(i).imgUrl;
                    imageBannerCount++;
                }
            }
        }

        if (TextUtils.isEmpty(imgUrl)) {
            showToastDelayed(R.string.share_cover_failed);
            return;
        }
        final LayoutInflater inflater = LayoutInflater.from(activity);
        // This thumbnail URL is both the key CoverRenderer reads from the bitmap cache and the
        // only image URL passed to the sharer.
        final String goodsUrl = UrlGenerator.thumbnailUrlX(imgUrl, ScreenUtils2.getThumbnailWidth(), 0, 75);
        final CoverRenderer viewRenderer = new CoverRenderer(inflater, goodsUrl, detailModel);
        long currentTime = SystemUtil2.getCurrentTimeMillis();
        // The current time in the file name keeps each saved poster for the same goods from
        // overwriting an earlier one.
        final String fileName = detailModel.displayName() + "-" + currentTime + ".jpg";
        final QrcodeSharer qrcodeSharer = new QrcodeSharer(viewRenderer, fileName, -1, false);
        final List<String> imageUrls = new ArrayList<>();
        imageUrls.add(goodsUrl);

        // The URL from shareParams, filled in by shareGoods, takes priority; the detail model's
        // shareUrl is used only when that is missing or empty.
        String shareUrl = (shareParams != null) ? shareParams.getShareUrl() : null;
        if (TextUtils.isEmpty(shareUrl)) {
            shareUrl = detailModel.shareUrl;
        }
        if (TextUtils.isEmpty(shareUrl)) {
            return;
        }
        // On both outcomes the poster is shared: with the short URL when the service returns a
        // non-empty one, otherwise with the tagged long URL.
        final String url = appendFromParam(shareUrl, "yhtx_product_haibao_1");
        ShortUrlManager.getInstance().requestShortUrl(url, new ShortUrlManager.ShortUrlCallback() {
            @Override
            public void onSuccess(ShortUrlModel model) {
                if (TextUtils.isEmpty(model.shortUrl)) {
                    qrcodeSharer.share(activity, imageUrls, url, GoodDetailShareWrapper.this);
                } else {
                    qrcodeSharer.share(activity, imageUrls, model.shortUrl, GoodDetailShareWrapper.this);
                }
                // A null mini short URL becomes empty, so the clipboard text is the poster content
                // alone rather than ending in "null".
                String miniShortUrl = model.miniShortUrl;
                if (miniShortUrl == null) {
                    miniShortUrl = "";
                }
                String copyStr = shareParams.getSharePosterContent() + miniShortUrl;
                ClipboardUtils.setClipboardText(activity, copyStr);
            }

            @Override
            public void onFailure() {
                // On failure the long URL goes into the QR code and only the poster content, with
                // no link, is copied.
                qrcodeSharer.share(activity, imageUrls, url, GoodDetailShareWrapper.this);
                ClipboardUtils.setClipboardText(activity, shareParams.getSharePosterContent());
            }
        });
    }

    /**
     * Returns null when either the data model or its detail model is absent; it is used only as a
     * tracking argument.
     */
    @Nullable
    public final String getShareUrl() {
        if (dataModel == null) {
            return null;
        } else if (dataModel.getDetailModel() == null) {
            return null;
        }
        return dataModel.getDetailModel().shareUrl;
    }


    /**
     * The lottery message, if one has arrived, replaces the default success toast; cover poster
     * shares are left out of the success tracking.
     */
    @Override
    public void onShareSuccess(String shareTypeName, int shareTypeCode, String cmdCode, int errCode) {
        String successToast;
        if (!TextUtils.isEmpty(lotteryMessage)) {
            successToast = lotteryMessage;
            Toaster.showText(successToast);
        } else {
            Toaster.showResId(R.string.share_success);
        }
        if (!TextUtils.equals(shareTypeName, PlatformType.COVER.toString())) {
            String shareType = ShareUtil.getMiniAppShareTypeName(shareTypeName, shareTypeCode, cmdCode);
            TrackEvents.shareDetailSuccess(dataModel.getItemId(), shareType, getShareUrl());
        }

        // Tells the page about the result through a type 4 action whose data is JS built with 1
        // for success; onShareFailed sends the same kind of action with 0.
        DataModel.Action action = new DataModel.Action(4);
        action.data = ExecuteJsUtil.buildShareResultJs(1, shareTypeName, shareTypeCode);
        dataModel.addAction(action);
    }

    @Override
    public void onShareFailed(String shareTypeName, int shareTypeCode, String cmdCode, int errCode, int subErrCode, String subErrMsg) {
        ToastUtils.show(R.string.share_failure);
        DataModel.Action action = new DataModel.Action(4);
        action.data = ExecuteJsUtil.buildShareResultJs(0, shareTypeName, shareTypeCode);
        dataModel.addAction(action);
    }

    /**
     * Only the lottery check response is handled, recognised by the url argument equal to the
     * request class name. The dialog is queued, not shown, and the message is kept for the next
     * success toast.
     */
    @Override
    public void onHttpSuccessResponse(int tag, String url, Object data) {
        if (TextUtils.equals(url, CheckShareLotteryRequest.class.getName())) {
            if (data instanceof CheckShareLotteryVO) {
                CheckShareLotteryVO lotteryVO = (CheckShareLotteryVO) data;
                if (lotteryVO.show) {
                    queueShowDialog();
                }
                lotteryMessage = lotteryVO.message;
            }
        }
    }

    @Override
    public void onHttpErrorResponse(int tag, String message, int code, String url) {

    }

    /**
     * Shown when QrcodeSharer starts building the poster, before onShareResult reports the
     * outcome.
     */
    @Override
    public void onShareStart() {
        ToastUtils.show(R.string.share_qrcode_processing);
    }

    /**
     * The branches are checked one after another, and a share type name matches at most one of
     * them.
     */
    @Override
    public void onShareBtnClicked(String shareTypeName, int shareTypeCode, String cmdCode, ShareFrom shareFrom) {
        //抽奖
        if (TextUtils.equals(shareTypeName, PlatformType.WECHAT.toString()) ||
                TextUtils.equals(shareTypeName, PlatformType.QQ.toString()) ||
                TextUtils.equals(shareTypeName, PlatformType.SINA_WEIBO.toString())) {
            // For these three platforms a tracking event is sent only when a mini-app share type
            // name can be derived, but the click JS action and the lottery check always run.
            String shareType = ShareUtil.getMiniAppShareTypeName(shareTypeName, shareTypeCode, cmdCode);
            if (shareType != null) {
                TrackEvents.shareDetailTotal(dataModel.getItemId(), shareType, getShareUrl());
            }
            DataModel.Action action = new DataModel.Action(4);
            action.data = ExecuteJsUtil.buildShareClickJs(shareTypeName, shareTypeCode, cmdCode);
            dataModel.addAction(action);
            fetchLotteryTid();
        }
        // Starts the poster flow; its outcome comes back through onShareStart and onShareResult,
        // not onShareSuccess.
        if (TextUtils.equals(shareTypeName, PlatformType.COVER.toString())) {
            TrackEvents.clickDetailCreateCover(getShareUrl());
            shareCoverPoster();
            DetailEventTracker.shareQrCode(dataModel.getItemId());
        }
        // Asks CommandCodeShareHelper for a code for this item, passing type 4 and the item id as
        // a string.
        if (TextUtils.equals(shareTypeName, PlatformType.COMMAND_CODE.toString())) {
            new CommandCodeShareHelper(activity).queryByCode(4, String.valueOf(dataModel.getItemId()));
            DetailEventTracker.shareCommandCode(dataModel.getItemId());
        }
        // The tracking event always fires, but when shareParams is missing or holds no URL,
        // appendFromParam returns it empty and nothing is copied.
        if (TextUtils.equals(shareTypeName, PlatformType.SHARE_COPY.toString())) {
            DetailEventTracker.shareCopy(dataModel.getItemId());
            String shareUrl = shareParams != null ? shareParams.getShareUrl() : null;
            String copyUrl = appendFromParam(shareUrl, "yhtx_product_fuzhilianjie_4");
            if (!TextUtils.isEmpty(copyUrl)) {
                LoadingDialogHelper.showDefault(activity);
                // The loading dialog is dismissed on both paths; the short url is copied when one
                // comes back, otherwise the long url.
                new ShortUrlRequest(copyUrl).query(new HttpCallback() {
                    @Override
                    public void onHttpErrorResponse(int tag, String message, int code, String url) {
                        LoadingDialogHelper.dismiss(activity);
                        copyToClipboard(copyUrl);
                    }

                    @Override
                    public void onHttpSuccessResponse(int tag, String url, Object data) {
                        LoadingDialogHelper.dismiss(activity);
                        if (data instanceof ShortUrlModel && !TextUtils.isEmpty(((ShortUrlModel) data).shortUrl)) {
                            ShortUrlModel urlModel = (ShortUrlModel) data;
                            copyToClipboard(urlModel.shortUrl);
                        } else {
                            copyToClipboard(copyUrl);
                        }
                    }
                });
            }
        }
    }

    /**
     * Uses the application context rather than the activity, and shows the success toast only when
     * the clipboard call reports that the text was set.
     */
    public final void copyToClipboard(String copyUrl) {
        if (TextUtils.isEmpty(copyUrl)) {
            return;
        }
        boolean hasCopied = ClipboardUtils.setClipboardText(AppContext.getContext(), copyUrl);
        if (hasCopied) {
            ToastUtils.show(R.string.share_copy_success);
        }
    }

    /**
     * Two routes: a non-empty shareUrl in shareInfo opens a transparent web window on that page
     * and returns; otherwise the native share sheet is built from the detail model. Nothing
     * happens if neither is available.
     */
    public final void shareGoods() {
        if (shareInfo != null) {
            if (!TextUtils.isEmpty(shareInfo.shareUrl)) {
                LoadingDialogHelper.showLoading(activity, false);
                TransWebViewWindow.createWithFlag(activity, null, false, new WebPopupListener() {
                    @Override
                    public void onDismiss() {
                        LoadingDialogHelper.dismiss(activity);
                    }

                    @Override
                    public void onResult(String result, boolean needLoadMore) {
                        // The loading dialog shown before the window opens is dismissed when the
                        // page posts a result or the window is dismissed.
                        LoadingDialogHelper.dismiss(activity);
                    }

                    @Override
                    public void onUrlIntercepted(WebView view, String url) {

                    }

                    @Override
                    public void onWebViewReady(YXWebView webView, JsBridgeManager jsBridgeManager) {

                    }
                }, false).loadUrl(shareInfo.shareUrl);
                return;
            }
        }
        // The small thumbnail and the large detail image are made by loadImage, which also starts
        // their download so they are cached by the time a platform needs them.
        GoodsDetailModel model = dataModel.getDetailModel();
        if (model != null) {
            String shareUrl = model.shareUrl;
            String shareTitle = model.displayName();
            String shareContent = model.simpleDesc;
            String imageUrl = loadImage(model.primaryPicUrl, false);
            ItemDetailVO itemDetailVo = model.itemDetail;
            // 原详情首图，没有就取主图
            String firstPicUrl = (itemDetailVo != null) ? itemDetailVo.firstPicUrlOrNull() : null;
            // An empty or null first detail picture falls back to the primary picture, so the
            // large image uses the primary picture in the worst case.
            String detailFirstImgUrl = TextUtils.isEmpty(firstPicUrl) ? model.primaryPicUrl : firstPicUrl;
            String largeImgUrl = loadImage(detailFirstImgUrl, true);
            String shareMiniAppUrl = model.shareAppMiniUrl;
            String shareSharePosterContent = model.shareInfoVO == null ? "" : model.shareInfoVO.getContent();
            shareParams = new ShareUrlParamsModel();
            shareParams.setShareUrl(shareUrl);
            shareParams.setImageUrl(imageUrl);
            shareParams.setTitle(shareTitle);
            shareParams.setContent(shareContent);
            shareParams.setLargeImageUrl(largeImgUrl);
            shareParams.setSharePosterContent(shareSharePosterContent);
            shareParams.setShareMiniAppPath(shareMiniAppUrl);
            shareParams.setCmdId(String.valueOf(dataModel.getItemId()));
            // Item types 101 and 102 get a tool set with the link and command code options shown
            // and third-party apps hidden; all other types use the default sheet.
            if (model.itemType == 101 || model.itemType == 102) {
                ShareToolsParamsModel shareToolsParamsModel = ShareToolsParamsModel.defaultModel();
                shareToolsParamsModel.setShowShareLink(true);
                shareToolsParamsModel.setShowCommandCode(true);
                shareToolsParamsModel.setShowThirdPartyApp(false);
                FragmentShareActivity.shareUrl(activity, shareParams, shareToolsParamsModel, this, ShareFrom.SHARE_FROM_GOODS_DETAIL);
            } else {
                FragmentShareActivity.shareUrl(activity, shareParams, true, this, ShareFrom.SHARE_FROM_GOODS_DETAIL);
            }
        }
    }

    /**
     * Rewrites the URL for its use and starts caching it. Detail images keep their size at quality
     * 75; others become a square thumbnail of share_image_size at quality 100. An empty URL is
     * returned as it is.
     */
    public final String loadImage(String imgUrl, boolean isDetailImage) {
        if (TextUtils.isEmpty(imgUrl)) {
            return imgUrl;
        }
        String shareImageUrl;
        if (isDetailImage) {
            shareImageUrl = UrlGenerator.qualityUrl(imgUrl, 75);
        } else {
            int size = ResourceUtil.getDimensionPixelSize2(R.dimen.share_image_size);
            shareImageUrl = UrlGenerator.thumbnailUrlX(imgUrl, size, size, 100);
        }
        // The cache is keyed by the rewritten URL, so readers must ask for exactly the returned
        // string.
        ImageHelper.prefetchToBitmapCache(shareImageUrl);
        return shareImageUrl;
    }

    public GoodDetailShareWrapper(GoodsDetailActivity activity) {
        this.activity = activity;
        handler = new Handler();
    }

    @Override
    public void renderUi(DataModel dataModel) {
        this.dataModel = dataModel;
        prefetchImages(dataModel);
    }

    /**
     * Runs the same two rewrites as shareGoods on the primary picture, so those images can be
     * cached before the user opens the share sheet; the large one matches only when the detail
     * model has no first detail picture.
     */
    public void prefetchImages(DataModel dataModel) {
        GoodsDetailModel model = dataModel.getDetailModel();
        if (model != null) {
            loadImage(model.primaryPicUrl, false);
            loadImage(model.primaryPicUrl, true);
        }
    }

    /**
     * Only types 32 and 10 are handled; other action types are ignored.
     */
    @Override
    public void update(DataModel dataModel, DataModel.Action action) {
        DataModel.Action action1 = action;
        switch (action1.type) {
            // 商品分享信息
            case 32:
                shareInfo = (ItemShareInfoVO) action1.data;
                break;
            // 发起分享
            case 10:
                shareGoods();
                break;
        }
    }

    /**
     * 加入待执行队列，在 onResume 时显示抽奖弹窗
     */
    public final void queueShowDialog() {
        // Only queues the task; nothing is shown until flushPendingTasks runs, so a check that
        // finishes while the page is paused waits for the next resume.
        pendingTasks.add(showDialogTask);
    }

    /**
     * 将待执行任务投递到 handler 并清空队列
     */
    public final void flushPendingTasks() {
        // Posting rather than running directly defers each dialog to the handler's looper; the set
        // is cleared afterwards so each queued task runs once.
        for (Runnable r : pendingTasks) {
            handler.post(r);
        }
        pendingTasks.clear();
    }

    /**
     * The only lifecycle callback with work: it releases any lottery dialog queued while the page
     * was not resumed.
     */
    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        flushPendingTasks();
    }


    @Override
    public void onCreate(LifecycleOwner lifecycleOwner) {

    }

    @Override
    public void onPause(LifecycleOwner lifecycleOwner) {

    }

    @Override
    public void onDestroy(LifecycleOwner lifecycleOwner) {

    }

    @Override
    public void onStart(LifecycleOwner lifecycleOwner) {

    }

    @Override
    public void onStop(LifecycleOwner lifecycleOwner) {

    }

    /**
     * Passes the error code and message on to ObserverUtils.bindObserver.
     */
    @Override
    public void showError(int code, String message) {
        ObserverUtils.bindObserver(this, code, message);
    }

    /**
     * Hands the toast to HandlerUtil.runOnMainThread instead of showing it directly; nothing here
     * adds a delay.
     */
    public final void showToastDelayed(@StringRes final int resId) {
        HandlerUtil.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.show(resId);
            }
        });
    }

    /**
     * Only failure is handled: the cover failure toast is posted to the main thread after 1500 ms.
     */
    @Override
    public void onShareResult(boolean isSuccess) {
        if (!isSuccess) {
            HandlerUtil.postDelayedOnMain(() -> ToastUtils.show(R.string.share_cover_failed), 1500L);
        }
    }
}
