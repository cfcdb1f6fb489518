/*
 * Builds a shareable cover image for a set of product images with a comment, nickname and avatar.
 * The constructor immediately rewrites the ShareInfo image and avatar URLs into sized thumbnail
 * URLs. When the cover platform button is clicked, onShareBtnClicked hands a CoverImageGenerator
 * and the thumbnail URLs to QrcodeSharer. The generator later inflates the cover layout, fills it
 * from the image cache and lays it out at screen width. The other share callbacks do nothing
 * except show a toast when sharing starts.
 */
package app.ui.shareqrcode;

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
import com.netease.yanxuan.common.talnolor.util.share.PlatformType;
import com.netease.talnolor.share.ShareFrom;
import com.netease.talnolor.http.UrlGenerator;

import share.callback.ShareCallback;
import app.share.qrcode.QrcodeSharer;
import app.share.qrcode.ShareCoverListener;
import app.util3.ResourceUtil;
import app.util3.ScreenUtil;
import app.util3.ThreadUtil;
import app.util3.ToastUtil2;
import app.image.fresco.FrescoUtil;
import app.util3.fresco.bitmap.BitmapUtil;
import util.collection.CollectionUtils2;
import app.util2.SystemUtils2;
import util.task.ImageTasks;

import java.util.ArrayList;
import java.util.List;

public class ShareQrcodePresenter implements ShareCallback, ShareCoverListener {

    public Context context;
    public ShareInfo shareInfo;

    public ShareQrcodePresenter(Context context, ShareInfo shareInfo) {
        this.context = context;
        this.shareInfo = shareInfo;
        // resizeImages mutates the caller's ShareInfo in place; each call rebuilds the URLs from
        // whatever they currently are.
        resizeImages();
    }

    public static boolean isValid(ShareInfo info) {
        // Comment and avatar are optional; title, nickname and at least one image are required.
        return info != null && !TextUtils.isEmpty(info.title) && !CollectionUtils2.isCollectionEmpty(info.images) && !TextUtils.isEmpty(info.nickname);
    }

    @Override
    public void onShareFailed(String platformCode, int shareType, String erroCode, int source, int errorCode, String errorDesc) {

    }

    @Override
    public void onShareSuccess(String platformCode, int shareType, String shareTo, int mNosShareType) {

    }

    @Override
    public void onShareStart() {
        // Posting through ThreadUtil keeps the toast on the main thread whatever thread calls
        // onShareStart.
        ThreadUtil.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil2.showShort(R.string.share_qrcode_processing);
            }
        });
    }

    @Override
    public void onShareResult(boolean isCallback) {

    }

    public final void resizeImages() {
        if (shareInfo == null)
            return;

        // thumbnail size depends on how many images share the cover width
        int count = CollectionUtils2.size(shareInfo.images);
        int width = ScreenUtil.getScreenWidth();
        if (count >= 6) {
            // For example, a 1080px screen gives 720px thumbnails for 6 or more images, 540px for
            // 4 to 5, and 1080px for 3 or fewer.
            width = width / 3 * 2;
        } else if (count > 3) {
            width = width / 2;
        }

        List<String> newUrls = new ArrayList<>();
        if (shareInfo.images != null)
            for (String s : shareInfo.images) {
                // Each image becomes a square thumbnail URL of width by width; a null image list
                // ends up as an empty list.
                newUrls.add(UrlGenerator.buildThumbnailUrlQ75(s, width, width));
            }
        shareInfo.images = newUrls;

        if (!TextUtils.isEmpty(shareInfo.avatarUrl)) {
            // The avatar is requested at exactly the size the cover draws it at in transform.
            int sz = ResourceUtil.getDimensionPixelSize2(R.dimen.shape_qrcode_profile_img_size);
            shareInfo.avatarUrl = UrlGenerator.buildThumbnailUrlQ75(shareInfo.avatarUrl, sz, sz);
        }
    }

    @Override
    public void onShareBtnClicked(String platformCode, int shareType, String shareFrom, ShareFrom mNosShareType) {
        // Clicks for every platform other than COVER are ignored.
        if (!TextUtils.equals(PlatformType.COVER.toString(), platformCode))
            return;

        if (!isValid(shareInfo))
            return;

        long correctedTime = SystemUtils2.getCorrectedTimeMillis();
        // The name joins the nickname and the corrected clock time, for example
        // "amy-1700000000000.jpg".
        String queryFragment = shareInfo.nickname + "-" + correctedTime + ".jpg";
        CoverImageGenerator viewGen = new CoverImageGenerator(context, shareInfo.images, shareInfo);
        QrcodeSharer sharer = new QrcodeSharer(viewGen, queryFragment, 15000, false);
        // This list holds exactly the URLs that CoverImageGenerator later reads with
        // getCachedBitmap.
        List<String> toPreload = new ArrayList<>();
        toPreload.addAll(shareInfo.images);
        if (!TextUtils.isEmpty(shareInfo.avatarUrl))
            toPreload.add(shareInfo.avatarUrl);
        sharer.share(context, toPreload, shareInfo.title, this);
    }

    /**
     * Carries the share content; images and avatarUrl hold thumbnail URLs once resizeImages has
     * run.
     */
    public static class ShareInfo {
        public String title;
        public List<String> images;
        public String comment;
        public String nickname;
        public String avatarUrl;
    }

    /**
     * Turns the given Bitmap, placed in the goods_qrcode view, into a fully measured and laid-out
     * cover view.
     */
    public static class CoverImageGenerator implements ImageTasks.ImageTransform<View, Bitmap> {

        public Context context;
        public List<String> imageUrls;
        public LayoutInflater inflater;
        public int screenWidth;
        public ShareInfo shareInfo;


        public CoverImageGenerator(Context context, List<String> imageUrls, ShareInfo shareInfo) {
            this.context = context;
            inflater = LayoutInflater.from(context);
            this.imageUrls = imageUrls;
            this.shareInfo = shareInfo;
            screenWidth = ScreenUtil.getScreenWidth();
        }


        @Override
        public View transform(Bitmap res) throws Exception {
            View coverView = inflater.inflate(R.layout.view_cover_share_shoppingcart, null);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) coverView.getLayoutParams();
            // Inflating with a null parent usually leaves no layout params, so new ones are
            // created at screen width.
            if (lp == null)
                lp = new LinearLayout.LayoutParams(ScreenUtil.getScreenWidth(), LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.width = ScreenUtil.getScreenWidth();
            coverView.setLayoutParams(lp);

            FrameLayout viewFlipper = coverView.findViewById(R.id.imgs_container);
            addImages(viewFlipper);
            ((TextView)coverView.findViewById(R.id.tv_comment)).setText(shareInfo.comment);
            ((TextView)coverView.findViewById(R.id.tv_name)).setText(shareInfo.nickname);
            SimpleDraweeView sd = (SimpleDraweeView)coverView.findViewById(R.id.sdv_portrait);
            // The avatar comes only from the cache; when it is absent or has no URL, the default
            // avatar is used, and only if that drawable is a BitmapDrawable.
            Bitmap avatarBmp = TextUtils.isEmpty(shareInfo.avatarUrl) ? null : FrescoUtil.getCachedBitmap(shareInfo.avatarUrl);
            if (avatarBmp == null) {
                Drawable defaultDrawable = context.getResources().getDrawable(R.mipmap.all_invitation_default_avatar_ic);
                if (defaultDrawable instanceof BitmapDrawable) {
                    avatarBmp = ((BitmapDrawable) defaultDrawable).getBitmap();
                }
            }

            if (avatarBmp != null) {
                int sz = ResourceUtil.getDimensionPixelSize2(R.dimen.shape_qrcode_profile_img_size);
                // The avatar is cropped to a circle of the profile size with a 0.5dp gray border.
                sd.setImageBitmap(BitmapUtil.circleWithBorder(avatarBmp, sz, sz, ResourceUtil.getDimensionPixelSize2(R.dimen.size_0_5dp), ResourceUtil.getColor3(com.qiyukf.unicorn.R.color.gray_d9)));
            }

            if (BitmapUtil.isAvailable(res))
                ((ImageView)coverView.findViewById(R.id.goods_qrcode)).setImageBitmap(res);

            int wSpec = View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.EXACTLY);
            int hSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            coverView.measure(wSpec, hSpec);
            // Measuring at exact screen width with unbounded height, then laying out at the
            // origin, gives the detached view a real size; without it the measured size stays
            // zero.
            coverView.layout(0, 0, coverView.getMeasuredWidth(), coverView.getMeasuredHeight());
            return coverView;
        }

        public final View addImages(FrameLayout container) {
            // With no images nothing is added and null is returned.
            if (CollectionUtils2.isCollectionEmpty(imageUrls))
                return null;

            int childSz;
            ViewGroup imagesPart;
            if (imageUrls.size() < 3) {
                ImageView equalityImg = new SimpleDraweeView(context);
                equalityImg.setBackgroundResource(com.qiyukf.unicorn.R.color.gray_f4);
                // With one or two images, a single square fills the width inside the padding; for
                // example 1080 - 2 * 30 = 1020px.
                childSz = screenWidth - ResourceUtil.getDimensionPixelSize2(R.dimen.share_cover_padding_h) * 2;
                container.addView(equalityImg, childSz, childSz);
                imagesPart = container;
            } else if (imageUrls.size() < 6) {
                imagesPart = (ViewGroup) inflater.inflate(R.layout.part_qrcode_share_3_imgs, container, false);
                container.addView(imagesPart, -1, -1);
                // Three to five images use two columns: with a 1080px screen, 30px padding and a
                // 15px gap, each child is (1080 - 60 - 15) / 2 = 502px.
                childSz = (screenWidth - ResourceUtil.getDimensionPixelSize2(R.dimen.share_cover_padding_h) * 2 - ResourceUtil.getDimensionPixelSize2(R.dimen.size_5dp)) / 2;
                int childCount = imagesPart.getChildCount();

                for (int i = 0; i < childCount; i++) {
                    View child = imagesPart.getChildAt(i);
                    ViewGroup.LayoutParams lp = child.getLayoutParams();
                    lp.width = childSz;
                    lp.height = childSz;
                    child.setLayoutParams(lp);
                }
            } else {
                imagesPart = (ViewGroup) inflater.inflate(R.layout.part_qrcode_share_6_imgs, container, false);
                container.addView(imagesPart, -1, -1);
                childSz = (screenWidth - ResourceUtil.getDimensionPixelSize2(R.dimen.share_cover_padding_h) * 2 - ResourceUtil.getDimensionPixelSize2(R.dimen.size_5dp) * 2) / 3;
                // The leading tile spans two columns plus a gap: with a 330px child, 1080 - 60 -
                // 15 - 330 = 675 = 2 * 330 + 15.
                int leadingChildSz = screenWidth - ResourceUtil.getDimensionPixelSize2(R.dimen.share_cover_padding_h) * 2 - ResourceUtil.getDimensionPixelSize2(R.dimen.size_5dp) - childSz;
                int childCount = imagesPart.getChildCount();

                for (int i = 0; i < childCount; i++) {
                    int sz = i == 0 ? leadingChildSz : childSz;
                    View child = imagesPart.getChildAt(i);
                    ViewGroup.LayoutParams lp = child.getLayoutParams();
                    lp.width = sz;
                    lp.height = sz;
                    child.setLayoutParams(lp);
                }
            }

            int childCount = imagesPart.getChildCount();
            // Children are filled by index from imageUrls, so the inflated layouts must have no
            // more children than there are URLs.
            for (int i = 0; i < childCount; i++) {
                Bitmap b = FrescoUtil.getCachedBitmap(imageUrls.get(i));
                ((SimpleDraweeView)imagesPart.getChildAt(i)).setImageBitmap(b);
            }

            return imagesPart;
        }
    }
}
