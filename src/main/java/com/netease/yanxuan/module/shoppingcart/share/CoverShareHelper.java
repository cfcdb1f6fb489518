/*
 * Builds a shareable shopping-cart cover image (product pictures, comment, nickname, avatar and a
 * QR code for shareLink) and hands it to QrcodeSharer. The constructor calls prepareData, which
 * rewrites shareData.imageUrls and avatarUrl in place as sized URLs, so the renderer and the
 * sharer both use the rewritten URLs. onShareBtnClicked acts only for the cover platform with
 * valid data: it creates a CoverBitmapRenderer and passes the sharer the image and avatar URLs,
 * the link and this object as callback. The renderer later inflates the cover layout, fills it
 * from ImageHelper's bitmap cache and the supplied QR bitmap, and measures it at screen width.
 * ShareCallback events show toasts, and the ShareListener result methods do nothing.
 */
package com.netease.yanxuan.module.shoppingcart.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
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
import com.netease.talnolor.http.UrlGenerator;
import com.netease.talnolor.share.PlatformType;
import com.netease.talnolor.share.ShareFrom;
import com.netease.talnolor.share.listener.ShareListener;

import app.gallery.ImageHelper;
import app.image5.BitmapUtils;
import app.task.TaskScheduler;
import app.util.HandlerUtil;
import app.util.ResourceUtil;
import util.ScreenUtils2;
import app.util.ToastUtils;
import app.util3.CollectionUtils;
import share2.QrcodeSharer;
import share2.ShareCallback;
import util.clock.SystemUtil2;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Description:购物车分享二维码
 */
public class CoverShareHelper implements ShareListener, ShareCallback {

    /**
     * Both fields are public and read again on each button click, so replacing shareData after
     * construction skips prepareData.
     */
    public Context context;
    public CoverShareData shareData;

    public CoverShareHelper(Context context, CoverShareData shareData) {
        this.context = context;
        this.shareData = shareData;
        prepareData();
    }

    /**
     * Plain holder for the cover's content; imageUrls and avatarUrl are overwritten by
     * prepareData.
     */
    public static class CoverShareData {
        public String comment;
        public List<String> imageUrls;
        public String shareLink;//二维码
        public String avatarUrl;//用户头像
        public String nickname;//用户的昵称
    }

    /**
     * Avatar and comment are optional; a link, at least one image and a nickname are required
     * before anything is rendered.
     */
    public static boolean isDataValid(CoverShareData data) {
        return data != null && !TextUtils.isEmpty(data.shareLink)
                && !CollectionUtils.isEmpty(data.imageUrls)
                && !TextUtils.isEmpty(data.nickname);
    }

    /**
     * Maps every image URL through UrlGenerator.defaultQualityUrl with one square size picked by
     * image count, then does the same for the avatar at the profile image dimension; a null image
     * list becomes an empty one.
     */
    public final void prepareData() {
        if (shareData == null) {
            return;
        }
        int count = CollectionUtils.sizeOf(shareData.imageUrls);
        int itemSize = ScreenUtils2.getScreenWidth();
        //6个及以上取屏宽的2/3，大于3个取屏宽的一半
        if (count >= 6) {
            // Division comes first, so with a 1000 px screen and 6 images the size is 1000 / 3 * 2
            // = 333 * 2 = 666.
            itemSize = itemSize / 3 * 2;
        } else if (count > 3) {
            // With a 1080 px screen, 4 or 5 images give 540; 3 or fewer keep the full 1080.
            itemSize /= 2;
        }
        List<String> imgUrls = new ArrayList<>();
        if (shareData.imageUrls != null) {
            for (String url : shareData.imageUrls) {
                //拿到按规则裁剪的图片
                String newUrl = UrlGenerator.defaultQualityUrl(url, itemSize, itemSize);
                imgUrls.add(newUrl);
            }
        }
        shareData.imageUrls = imgUrls;
        if (!TextUtils.isEmpty(shareData.avatarUrl)) {
            // itemSize is reused here only for the avatar, after the image URLs have already been
            // built.
            itemSize = ResourceUtil.getDimensionPixelSize2(R.dimen.shape_qrcode_profile_img_size);
            shareData.avatarUrl = UrlGenerator.defaultQualityUrl(shareData.avatarUrl, itemSize, itemSize);
        }
    }

    @Override
    public void onShareBtnClicked(String platformName, int seckillActID, String skuID, ShareFrom shareFrom) {
        // The listener can be called for any platform; only the cover platform is handled here.
        if (!TextUtils.equals(PlatformType.COVER.toString(), platformName)) {
            return;
        }
        if (!isDataValid(shareData)) {
            return;
        }
        final long nowTime = SystemUtil2.getCurrentTimeMillis();
        // The file name joins the nickname and the current millisecond time, e.g. "nick-123.jpg".
        String filename = shareData.nickname + "-" + nowTime + ".jpg";
        CoverBitmapRenderer renderer = new CoverBitmapRenderer(context, shareData.imageUrls, shareData);
        QrcodeSharer qrcodeSharer = new QrcodeSharer(renderer, filename, 15000, false);
        // The avatar URL is appended after the images so that the sharer receives every URL the
        // renderer later reads from ImageHelper's cache.
        List<String> otherImgUrls = new ArrayList<>();
        otherImgUrls.addAll(shareData.imageUrls);
        if (!TextUtils.isEmpty(shareData.avatarUrl)) {
            otherImgUrls.add(shareData.avatarUrl);
        }
        qrcodeSharer.share(context, otherImgUrls, shareData.shareLink, this);
    }

    @Override
    public void onShareStart() {
        // The processing toast is posted through HandlerUtil.runOnMainThread so that it reaches
        // the main thread.
        HandlerUtil.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToastByResId(R.string.share_qrcode_processing);
            }
        });
    }

    public static void showSaveResultToast(boolean suc) {
        ToastUtils.showToast(suc ? R.string.share_cover_success : R.string.share_cover_failed);
    }

    @Override
    public void onShareResult(boolean success) {
        // The result toast is posted 1500 ms later on the main thread, after the earlier
        // processing toast.
        HandlerUtil.postDelayedOnMain(() -> showSaveResultToast(success), 1500L);
    }

    @Override
    public void onShareFailed(String platformName, int seckillActID, String skuID, int code, int step, String errorMsg) {
        //donothing
    }

    @Override
    public void onShareSuccess(String platformName, int seckillActID, String skuID, int step) {
        //donothing
    }

    /**
     * Turns a QR bitmap into a fully measured and laid-out cover view; it holds no state beyond
     * what the constructor sets.
     */
    public static class CoverBitmapRenderer implements TaskScheduler.TaskFunction<View, Bitmap> {
        public Context context;
        public List<String> imageUrls;
        public CoverShareData data;
        public LayoutInflater inflater;
        /**
         * Fixed at screen width; used as the exact measure width and as the base for every tile
         * size.
         */
        public int imageSize;

        public CoverBitmapRenderer(Context context, List<String> imageUrls, CoverShareData data) {
            this.context = context;
            inflater = LayoutInflater.from(context);
            this.imageUrls = imageUrls;
            this.data = data;
            this.imageSize = ScreenUtils2.getScreenWidth();
        }

        @Override
        public View call(Bitmap qrBitmap) throws Exception {
            View coverShareView = inflater.inflate(R.layout.view_cover_share_shoppingcart, null);
            // Inflating without a parent usually leaves no layout params, so a LinearLayout one at
            // screen width is created in that case.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) coverShareView.getLayoutParams();
            if (null == lp) {
                lp = new LinearLayout.LayoutParams(ScreenUtils2.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            lp.width = ScreenUtils2.getScreenWidth();
            coverShareView.setLayoutParams(lp);
            FrameLayout imgsContainer = coverShareView.findViewById(R.id.imgs_container);
            layoutImages(imgsContainer);
            TextView tv = coverShareView.findViewById(R.id.tv_comment);
            tv.setText(data.comment);
            TextView tvName = coverShareView.findViewById(R.id.tv_name);
            tvName.setText(data.nickname);
            //头像
            SimpleDraweeView profileImageView = coverShareView.findViewById(R.id.sdv_portrait);
            Bitmap portraitBitmap = null;
            if (!TextUtils.isEmpty(data.avatarUrl)) {
                // The avatar is read from the bitmap cache only; when it is absent, the default
                // avatar drawable is used instead.
                portraitBitmap = ImageHelper.getCachedBitmap(data.avatarUrl);
            }
            if (null == portraitBitmap) {
                Drawable drawable = context.getResources().getDrawable(R.mipmap.all_invitation_default_avatar_ic);
                // Only a BitmapDrawable gives a bitmap here; any other drawable type leaves the
                // portrait view unset.
                if (drawable instanceof BitmapDrawable) {
                    portraitBitmap = ((BitmapDrawable) drawable).getBitmap();
                }
            }
            if (null != portraitBitmap) {
                int wh = ResourceUtil.getDimensionPixelSize2(R.dimen.shape_qrcode_profile_img_size);
                // The bitmap is scaled to the profile size and made round with a 0.5dp gray
                // border.
                Bitmap result = BitmapUtils.toCircleWithBorder(portraitBitmap, wh, wh, ResourceUtil.getDimensionPixelSize2(R.dimen.size_0_5dp), ResourceUtil.getColor2(R.color.gray_d9));
                profileImageView.setImageBitmap(result);
            }
            //二维码
            if (BitmapUtils.isAlive(qrBitmap)) {
                ImageView qrImg = coverShareView.findViewById(R.id.goods_qrcode);
                qrImg.setImageBitmap(qrBitmap);
            }
            // Exact width with unspecified height makes the view as tall as its content, and the
            // layout call at the origin gives the unattached view its final bounds.
            coverShareView.measure(View.MeasureSpec.makeMeasureSpec(imageSize, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            coverShareView.layout(0, 0, coverShareView.getMeasuredWidth(), coverShareView.getMeasuredHeight());
            return coverShareView;
        }

        /**
         * 形成图片
         */
        public final View layoutImages(FrameLayout container) {
            // Picks a tile arrangement by image count, sizes the tiles, and then fills them by
            // index from the bitmap cache.
            if (CollectionUtils.isEmpty(imageUrls)) {
                return null;
            }
            int horizonPadding = ResourceUtil.getDimensionPixelSize2(R.dimen.share_cover_padding_h);
            int gapSize = ResourceUtil.getDimensionPixelSize2(R.dimen.size_5dp);
            // For 1 or 2 images the tiles go straight into container; in the other cases this
            // points to the inflated grid.
            ViewGroup imgsContainer = container;
            if (imageUrls.size() < 3) {
                //1~2张
                SimpleDraweeView imgView = new SimpleDraweeView(context);
                imgView.setBackgroundResource(R.color.gray_f4);
                // For 1 or 2 images there is one square tile across the padded width, e.g. 1080 -
                // 2 * 30 = 1020.
                int imgSize = imageSize - horizonPadding * 2;
                container.addView(imgView, imgSize, imgSize);
            } else if (imageUrls.size() < 6) {
                //3~5张
                imgsContainer = (ViewGroup) inflater.inflate(R.layout.part_qrcode_share_3_imgs, container, false);
                container.addView(imgsContainer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                // Two tiles and one gap per row, e.g. (1080 - 60 - 15) / 2 = 502.
                int imgSize = (imageSize - horizonPadding * 2 - gapSize) / 2;
                for (int i = 0, len = imgsContainer.getChildCount(); i < len; i++) {
                    View view = imgsContainer.getChildAt(i);
                    ViewGroup.LayoutParams lp = view.getLayoutParams();
                    lp.width = imgSize;
                    lp.height = imgSize;
                    view.setLayoutParams(lp);
                }
            } else {
                //大于5张
                imgsContainer = (ViewGroup) inflater.inflate(R.layout.part_qrcode_share_6_imgs, container, false);
                container.addView(imgsContainer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                // Three tiles and two gaps per row, e.g. (1080 - 60 - 30) / 3 = 330.
                int imgSize = (imageSize - horizonPadding * 2 - gapSize * 2) / 3;
                //第一张图占两个位置
                int imgSize0 = imageSize - horizonPadding * 2 - gapSize * 1 - imgSize;
                int itemSize;
                for (int i = 0, len = imgsContainer.getChildCount(); i < len; i++) {
                    itemSize = i == 0 ? imgSize0 : imgSize;
                    View view = imgsContainer.getChildAt(i);
                    ViewGroup.LayoutParams lp = view.getLayoutParams();
                    lp.width = itemSize;
                    lp.height = itemSize;
                    view.setLayoutParams(lp);
                }
            }
            // Child i shows the cached bitmap of imageUrls at index i, so the grid only shows the
            // first images, up to the number of children.
            for (int i = 0, len = imgsContainer.getChildCount(); i < len; i++) {
                Bitmap bitmap = ImageHelper.getCachedBitmap(imageUrls.get(i));
                SimpleDraweeView child = (SimpleDraweeView) imgsContainer.getChildAt(i);
                child.setImageBitmap(bitmap);
            }
            return imgsContainer;
        }

    }

}
