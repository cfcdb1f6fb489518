/*
 * Builds and shares a poster. The constructor rewrites the model's image URLs into square
 * thumbnails and prefetches them to disk. When the user taps the cover platform, a QrcodeSharer
 * renders the poster through CoverShareViewCreator and shares it. The creator inflates a layout,
 * fills a 3-, 6- or 9-cell image grid from the cached thumbnails, and sets the title, content and
 * QR bitmap. It then measures and lays out the view at screen width so the view has a size without
 * a parent. The model object is changed in place, and both classes read the same instance.
 */
package app.jsbridge.handler;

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

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.util.share.PlatformType;
import com.netease.yanxuan.common.talnolor.util.share.ShareFrom;
import com.netease.yanxuan.common.talnolor.util.share.model.QrcodeShareModel;
import com.netease.talnolor.http.UrlGenerator;

import app.share.qrcode.QrcodeSharer;
import app.share.qrcode.ShareCoverListener;
import share.callback.ShareCallback;
import app.util3.ResourceUtil;
import app.util3.ScreenUtil;
import app.util3.ThreadUtil;
import app.util3.ToastUtil2;
import app.image.fresco.FrescoUtil;
import app.shop.client.common.util.image.bitmap.BitmapUtil;
import app.util2.SystemUtils2;
import app.shop.kit.common.image.ImageTasks;

import java.util.ArrayList;
import java.util.List;

/**
 * 海报分享
 */
public class QrcodeShareListener implements ShareCallback, ShareCoverListener {

    public Context context;

    public QrcodeShareModel shareModel;

    public QrcodeShareListener(Context context, QrcodeShareModel shareModel) {
        this.context = context;
        this.shareModel = shareModel;
        // Thumbnails are two thirds of the screen width on each side. On a 1080 px screen, 1080 *
        // 0.66 = 712.8, which truncates to 712.
        int size = (int) (ScreenUtil.getScreenWidth() * 0.66f);
        // The model's list is replaced, not edited, so the caller's model ends up holding the
        // thumbnail URLs. Prefetching the same URLs here is what lets fillImageGrid later look
        // them up in Fresco's cache.
        if (shareModel.imgUrls != null) {
            List<String> tempList = new ArrayList<>();
            for (String url : shareModel.imgUrls) {
                url = UrlGenerator.buildThumbnailUrlQ75(url, size, size);
                tempList.add(url);
                FrescoUtil.prefetchToDisk(url);
            }
            shareModel.imgUrls = tempList;
        }
    }

    /**
     * A poster needs a QR code URL and at least three images, the smallest grid fillImageGrid
     * builds. With fewer images that method leaves the grid empty.
     */
    public static boolean isQrcodeShareable(QrcodeShareModel shareModel) {
        return shareModel != null &&
                !TextUtils.isEmpty(shareModel.qrcodeUrl) &&
                shareModel.imgUrls != null &&
                shareModel.imgUrls.size() >= 3;
    }

    @Override
    public void onShareStart() {
        // The toast is posted to the main thread, so it shows correctly whichever thread calls
        // onShareStart.
        ThreadUtil.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil2.showShort(R.string.share_qrcode_processing);
            }
        });
    }

    @Override
    public void onShareSuccess(String platformId, int shareFrom, String shareResult, int shareType) {
    }

    @Override
    public void onShareFailed(String platformId, int shareFrom, String shareResult, int shareType, int statusCode, String errMagStr) {
    }

    @Override
    public void onShareBtnClicked(String platformId, int shareFrom, String shareResult, ShareFrom fromPage) {
        // Only the cover platform produces a poster; taps on any other platform are ignored here.
        if (!TextUtils.equals(PlatformType.COVER.toString(), platformId)) {
            return;
        }
        long currentTime = SystemUtils2.getCorrectedTimeMillis();
        // Appending the corrected current time in milliseconds gives each tap a distinct file
        // name, even when the title repeats.
        String name = shareModel.title + "-" + currentTime + ".jpg";
        // A fresh view creator and sharer are built on every tap from the model's current URLs.
        // This listener passes itself as the cover callback.
        QrcodeSharer sharer = new QrcodeSharer(new CoverShareViewCreator(LayoutInflater.from(context), shareModel.imgUrls, shareModel),
                name, 15 * 1000, false);
        sharer.share(context, shareModel.imgUrls, shareModel.qrcodeUrl, this);
    }

    @Override
    public void onShareResult(boolean success) {
        // nothing todo
    }

    /**
     * Turns the QR code bitmap into the finished poster view. It holds references to the inflater,
     * the URL list and the model, not copies of them.
     */
    public static class CoverShareViewCreator implements ImageTasks.ImageTransform<View, Bitmap> {

        public LayoutInflater inflater;
        public List<String> imgUrls;
        public int imageWidth;
        public QrcodeShareModel model;

        public CoverShareViewCreator(LayoutInflater inflater, List<String> imgUrls, QrcodeShareModel shareModel) {
            this.inflater = inflater;
            this.imgUrls = imgUrls;
            this.model = shareModel;
            // The width is fixed at construction, and every grid cell size below is derived from
            // it.
            imageWidth = ScreenUtil.getScreenWidth();
        }

        @Override
        public View transform(Bitmap bitmap) throws Exception {
            View shareView = inflater.inflate(R.layout.view_cover_share_newgoods, null);
            // The root is inflated without a parent, so its layout params can be null. In that
            // case new LinearLayout params are made, at screen width with wrap-content height.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) shareView.getLayoutParams();
            if (lp == null) {
                lp = new LinearLayout.LayoutParams(ScreenUtil.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            lp.width = ScreenUtil.getScreenWidth();
            shareView.setLayoutParams(lp);

            FrameLayout imageContainer = (FrameLayout) shareView.findViewById(R.id.imgs_container);
            fillImageGrid(imageContainer);

            TextView tvTitle = (TextView) shareView.findViewById(R.id.tv_title);
            tvTitle.setText(model.title);

            TextView tvGoodsTitle = (TextView) shareView.findViewById(R.id.tv_comment);
            tvGoodsTitle.setText(model.content);

            // If the bitmap is not valid, the QR slot keeps whatever the layout gives it.
            if (BitmapUtil.isValidBitmap(bitmap)) {
                ImageView ivQrcode = (ImageView) shareView.findViewById(R.id.goods_qrcode);
                ivQrcode.setImageBitmap(bitmap);
            }

            // An exact width with an unspecified height lets the poster grow to fit its content.
            // Layout then fixes its bounds to the measured size, which is what it needs before it
            // can be drawn while detached.
            shareView.measure(View.MeasureSpec.makeMeasureSpec(imageWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            shareView.layout(0, 0, shareView.getMeasuredWidth(), shareView.getMeasuredHeight());
            return shareView;
        }

        public final View fillImageGrid(FrameLayout imageContainer) {
            // With no list or fewer than three URLs, the container is left empty and null is
            // returned.
            if (imgUrls == null || imgUrls.size() < 3) {
                return null;
            }

            ViewGroup imageLayout;
            int imageSize = 0;
            // 3 to 5 URLs select the three-cell layout, 6 to 8 the six-cell one, and 9 or more the
            // nine-cell one. URLs beyond the cells a layout has are not shown.
            if (imgUrls.size() < 6) {
                //3宫格
                imageLayout = (ViewGroup) inflater.inflate(R.layout.part_qrcode_share_3_imgs, imageContainer, false);
                imageContainer.addView(imageLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                // Two cells fit across with one gap. For example, with a 1080 px width, 40 px
                // padding per side and a 15 px gap: (1080 - 80 - 15) / 2 = 492.
                imageSize = (imageWidth - ResourceUtil.getDimensionPixelSize2(R.dimen.share_cover_padding_h) * 2 - ResourceUtil.getDimensionPixelSize2(R.dimen.size_5dp)) / 2;
                int childCount = imageLayout.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View child = imageLayout.getChildAt(i);
                    ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
                    layoutParams.width = layoutParams.height = imageSize;
                    child.setLayoutParams(layoutParams);
                }

            } else if (imgUrls.size() < 9) {
                //6宫格
                imageLayout = (ViewGroup) inflater.inflate(R.layout.part_qrcode_share_6_imgs, imageContainer, false);
                imageContainer.addView(imageLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // Three cells fit across with two gaps: under the same example, (1080 - 80 - 30) /
                // 3 = 323. The big cell takes the width less one small cell and one gap: 1080 - 80
                // - 15 - 323 = 662, about two small cells plus a gap.
                imageSize = (imageWidth - ResourceUtil.getDimensionPixelSize2(R.dimen.share_cover_padding_h) * 2 - ResourceUtil.getDimensionPixelSize2(R.dimen.size_5dp) * 2) / 3;
                int bigImageSide = imageWidth - ResourceUtil.getDimensionPixelSize2(R.dimen.share_cover_padding_h) * 2 - ResourceUtil.getDimensionPixelSize2(R.dimen.size_5dp) - imageSize;
                int childCount = imageLayout.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View child = imageLayout.getChildAt(i);
                    ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
                    // Child 0 is the enlarged square; every other child gets the small size.
                    layoutParams.width = layoutParams.height = i == 0 ? bigImageSide : imageSize;
                    child.setLayoutParams(layoutParams);
                }

            } else {
                //9宫格
                imageLayout = (ViewGroup) inflater.inflate(R.layout.part_qrcode_share_9_imgs, imageContainer, false);
                imageContainer.addView(imageLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // Same three-across sizing as the six-cell grid, but no cell is enlarged.
                imageSize = (imageWidth - ResourceUtil.getDimensionPixelSize2(R.dimen.share_cover_padding_h) * 2 - ResourceUtil.getDimensionPixelSize2(R.dimen.size_5dp) * 2) / 3;
                int childCount = imageLayout.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View child = imageLayout.getChildAt(i);
                    ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
                    layoutParams.width = layoutParams.height = imageSize;
                    child.setLayoutParams(layoutParams);
                }
            }

            // Cells are filled by child position from the URL list. The size thresholds above keep
            // at least 3, 6 or 9 URLs for the matching layout, so indexing stays in range while a
            // layout has no more children than that. Each child is cast to SimpleDraweeView.
            int childCount = imageLayout.getChildCount();
            for (int i = 0; i < childCount; i++) {
                String url = imgUrls.get(i);
                // No download happens here. The bitmap is looked up in FrescoUtil's cache, which
                // the constructor began filling by prefetching the same URLs.
                Bitmap b = FrescoUtil.getCachedBitmap(url);
                SimpleDraweeView simpleDraweeView = (SimpleDraweeView) imageLayout.getChildAt(i);
                simpleDraweeView.setImageBitmap(b);
            }
            return imageLayout;
        }
    }
}
