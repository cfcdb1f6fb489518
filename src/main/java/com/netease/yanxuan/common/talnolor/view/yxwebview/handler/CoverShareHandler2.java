/*
 * Builds a shareable cover image that holds a grid of product pictures, a title, a comment and a
 * QR code. The constructor replaces the model's image URLs with smaller thumbnail URLs and
 * prefetches each one to disk. When the cover icon is clicked, a QrcodeSharer is created with a
 * CoverViewFactory and started. The sharer calls back through ShareCallback, and the factory's
 * call builds and lays out the view from the QR bitmap. Toasts for start and result are posted to
 * the main thread.
 */
package com.netease.yanxuan.common.talnolor.view.yxwebview.handler;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.gallery.ImageHelper;
import app.image5.BitmapUtils;
import app.task.TaskScheduler;
import app.util.HandlerUtil;
import app.util.ResourceUtil;
import util.ScreenUtils2;
import app.util.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.talnolor.http.UrlGenerator;
import com.netease.talnolor.share.PlatformType;
import com.netease.talnolor.share.ShareFrom;
import com.netease.talnolor.share.listener.ShareListener;
import com.netease.talnolor.share.model.QrcodeShareModel;

import share2.QrcodeSharer;
import share2.ShareCallback;
import util.clock.SystemUtil2;

import java.util.ArrayList;
import java.util.List;

/**
 * 封面分享的处理类
 */
public class CoverShareHandler2 implements ShareListener, ShareCallback {

    /**
     * Mutated by the constructor: after it runs, imgUrls holds thumbnail URLs rather than the URLs
     * passed in.
     */
    public QrcodeShareModel shareModel;
    public Context context;

    public CoverShareHandler2(Context context, QrcodeShareModel model) {
        this.context = context;
        this.shareModel = model;
        // Thumbnails are 66% of the screen width, truncated; a 1080px screen gives (int) 712.8 =
        // 712px squares.
        int thumbnailSize = ((int) (ScreenUtils2.getScreenWidth() * 0.66f));
        if (shareModel.imgUrls != null) {
            List<String> thumbnailUrls = new ArrayList<>();
            for (String normalSizeUrl : shareModel.imgUrls) {
                String thumbUrl = UrlGenerator.defaultQualityUrl(normalSizeUrl, thumbnailSize, thumbnailSize);
                thumbnailUrls.add(thumbUrl);
                // Prefetching here lets addImageGrid later read each thumbnail from the cache
                // through getCachedBitmap, without loading over the network while the view is
                // built.
                ImageHelper.prefetchToDiskCache(thumbUrl);
            }
            shareModel.imgUrls = thumbnailUrls; // 用缩略图覆盖原图来进行图片加载
        }
    }

    @Override
    public void onShareSuccess(String platformId, int subPlatformId, String shareId, int coverKey) {

    }

    @Override
    public void onShareFailed(String platformId, int subPlatformId, String shareId, int coverKey, int errType, String msg) {

    }

    @Override
    public void onShareBtnClicked(String platformId, int subPlatformId, String shareId, ShareFrom fromType) {
        if (!TextUtils.equals(PlatformType.COVER.toString(), platformId)) {
            return;
        }
        long sysTime = SystemUtil2.getCurrentTimeMillis();
        // The file name joins the title, a dash and the current milliseconds, e.g. a title "Tea"
        // at 123456 gives "Tea-123456.jpg", so repeated shares of one item get distinct names.
        String fileName = shareModel.title + "-" + sysTime + ".jpg";
        // The factory receives the same thumbnail list that is passed to share, so the grid cells
        // match what was prefetched.
        QrcodeSharer sharer = new QrcodeSharer(new CoverViewFactory(LayoutInflater.from(context), shareModel.imgUrls, shareModel),
                fileName, 15000, false);
        sharer.share(context, shareModel.imgUrls, shareModel.qrcodeUrl, this);
    }

    /**
     * The 3-image minimum matches addImageGrid, which draws no grid below three URLs.
     */
    public static boolean isQrcodeShareValid(QrcodeShareModel shareModel) {
        return shareModel != null
                && !TextUtils.isEmpty(shareModel.qrcodeUrl)
                && shareModel.imgUrls != null
                && shareModel.imgUrls.size() >= 3;
    }

    public static void showCoverResult(boolean succ) {
        ToastUtils.showToast(succ ? R.string.share_cover_success : R.string.share_cover_failed);
    }

    @Override
    public void onShareResult(final boolean isSuccess) {
        // The result toast is delayed 1.5 seconds and posted to the main thread.
        HandlerUtil.postDelayedOnMain(() -> showCoverResult(isSuccess), 1500L);
    }

    @Override
    public void onShareStart() {
        // Posted to the main thread so the toast can be shown whichever thread the sharer reports
        // start from.
        HandlerUtil.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast(R.string.share_qrcode_processing);
            }
        });
    }

    /**
     * Turns the QR bitmap into a fully measured and laid-out cover view. The view is never
     * attached to a window, so this code must size it itself.
     */
    public static class CoverViewFactory implements TaskScheduler.TaskFunction<View, Bitmap> {
        public int imageSize;
        public LayoutInflater inflater;
        public List<String> imgUrls;
        public QrcodeShareModel model;

        public CoverViewFactory(LayoutInflater inflater, List<String> imageUrl, QrcodeShareModel model) {
            this.inflater = inflater;
            this.imgUrls = imageUrl;
            this.model = model;
            // The cover is always laid out at full screen width; this is the width the grid cell
            // sizes are derived from.
            imageSize = ScreenUtils2.getScreenWidth();
        }

        @Override
        public View call(Bitmap parameter) throws Exception {
            View contentView = inflater.inflate(R.layout.view_cover_share_newgoods, null);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) contentView.getLayoutParams();
            // The inflated root has no parent, so its layout params may be null; a screen-width,
            // wrap-content set is created in that case.
            if (lp == null) {
                lp = new LinearLayout.LayoutParams(ScreenUtils2.getScreenWidth(), LinearLayout.LayoutParams.WRAP_CONTENT);
            }
            lp.width = ScreenUtils2.getScreenWidth();
            contentView.setLayoutParams(lp);

            addImageGrid((FrameLayout) contentView.findViewById(R.id.imgs_container));
            ((TextView) contentView.findViewById(R.id.tv_title)).setText(model.title);
            ((TextView) contentView.findViewById(R.id.tv_comment)).setText(model.content);
            // The QR image is set only when the bitmap is still usable; otherwise the layout's QR
            // view keeps its default content.
            if (BitmapUtils.isAlive(parameter)) {
                ImageView qrCode = ((ImageView) contentView.findViewById(R.id.goods_qrcode));

                qrCode.setImageBitmap(parameter);
            }
            // An exact width with an unspecified height lets the content decide the height; layout
            // at (0,0) then gives the view real bounds so it can be rendered off-screen.
            int width = View.MeasureSpec.makeMeasureSpec(imageSize, View.MeasureSpec.EXACTLY);
            int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            contentView.measure(width, height);
            contentView.layout(0, 0, contentView.getMeasuredWidth(), contentView.getMeasuredHeight());
            return contentView;
        }

        /**
         * Chooses a 3-, 6- or 9-cell layout from the URL count, sizes each cell as a square, then
         * fills the cells from cached bitmaps. It returns the inserted group, or null when fewer
         * than three URLs are present.
         */
        public final View addImageGrid(FrameLayout parent) {
            //size < 3：不展示  3～5：3图  6～8：6图  >=9：9图
            if (imgUrls == null || imgUrls.size() < 3) {
                return null;
            }

            int gap = ResourceUtil.getDimensionPixelSize2(R.dimen.size_5dp);
            int padding = ResourceUtil.getDimensionPixelSize2(R.dimen.share_cover_padding_h);
            int imageWidth;

            ViewGroup imageGroup;
            if (imgUrls.size() < 6) {
                imageGroup = ((ViewGroup) inflater.inflate(R.layout.part_qrcode_share_3_imgs, parent, false));
                parent.addView(imageGroup, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                // Two columns share the width left after both paddings and one gap; e.g. imageSize
                // 1080, padding 40 and gap 10 give (1080-80-10)/2 = 495px.
                imageWidth = (imageSize - padding * 2 - gap) / 2;
                int imageCount = imageGroup.getChildCount();
                for (int i = 0; i < imageCount; i++) {
                    View aImage = imageGroup.getChildAt(i);
                    ViewGroup.LayoutParams lp = aImage.getLayoutParams();
                    lp.width = imageWidth;
                    lp.height = imageWidth;
                    aImage.setLayoutParams(lp);
                }
            } else if (imgUrls.size() < 9) {
                imageGroup = ((ViewGroup) inflater.inflate(R.layout.part_qrcode_share_6_imgs, parent, false));
                parent.addView(imageGroup, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                int imageCount = imageGroup.getChildCount();

                // Three columns share the width left after padding and two gaps; with 1080, 40 and
                // 10 that is (1080-80-20)/3 = 326px.
                imageWidth = (imageSize - padding * 2 - 2 * gap) / 3;
                // The first cell spans the space beside one small column: 1080-80-10-326 = 664px.
                int bigimageWidth = imageSize - padding * 2 - gap - imageWidth;

                for (int i = 0; i < imageCount; i++) {
                    int imgWidth = imageWidth;
                    if (i == 0) {
                        imgWidth = bigimageWidth;
                    }
                    View aImage = imageGroup.getChildAt(i);
                    ViewGroup.LayoutParams lp = aImage.getLayoutParams();
                    lp.width = imgWidth;
                    lp.height = imgWidth;
                    aImage.setLayoutParams(lp);
                }
            } else {
                imageGroup = ((ViewGroup) inflater.inflate(R.layout.part_qrcode_share_9_imgs, parent, false));
                parent.addView(imageGroup, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                int imageCount = imageGroup.getChildCount();
                // The 9-cell layout uses the same three-column width as the small cells above,
                // e.g. 326px.
                imageWidth = (imageSize - padding * 2 - 2 * gap) / 3;
                for (int i = 0; i < imageCount; i++) {
                    View aImage = imageGroup.getChildAt(i);
                    ViewGroup.LayoutParams lp = aImage.getLayoutParams();
                    lp.width = imageWidth;
                    lp.height = imageWidth;
                    aImage.setLayoutParams(lp);
                }
            }

            int childCount = imageGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                // Cell i shows the bitmap cached for the i-th URL, so images appear in list order;
                // extra URLs beyond the layout's cell count are not shown.
                String url = imgUrls.get(i);
                Bitmap bitmap = ImageHelper.getCachedBitmap(url);
                ((SimpleDraweeView) imageGroup.getChildAt(i)).setImageBitmap(bitmap);
            }

            return imageGroup;
        }

    }
}
