/*
 * Static helpers that open the image preview screens. The URL-based methods build a list of image
 * URLs, optional titles and PreviewParams. Those params give the rectangle each preview animates
 * from: either a source View's bounds, with the status bar height subtracted from its y, or a
 * small box centred on the screen. The lists then go to MultiItemImagesPreviewActivity through
 * start or startForResult. previewPhotoInfosForResult instead forwards PhotoInfo objects to
 * EditCommentMediaPreviewActivity. resizeUrls rewrites URLs in place using the screen width.
 */
package app.preview.launcher;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.netease.hearttouch.htimagepicker.core.imagescan.PhotoInfo;
import com.netease.yanxuan.R;
import com.netease.talnolor.http.UrlGenerator;
import com.netease.talnolor.httptask.goods.GoodsDetailModel;
import com.netease.talnolor.httptask.goods.SkuSpecVO;
import com.netease.talnolor.httptask.goods.SkuSpecValueVO;
import com.netease.talnolor.module.image.pick.activity.PickImageActivity;
import com.netease.yanxuan.module.image.preview.activity.EditCommentMediaPreviewActivity;
import com.netease.yanxuan.module.image.preview.activity.MultiItemImagesPreviewActivity;
import com.netease.yanxuan.module.image.preview.model.PreviewParams;

import util.collection.CollectionUtils2;
import app.util3.LogUtils2;
import app.util3.ResourceUtil;
import app.util3.ScreenUtil;

import j.g.q;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片的预览跳转
 *
 */
public class PreviewLauncher {

    // 类加载时读取一次屏幕宽度
    static {
        ScreenUtil.getScreenWidth();
    }

    /**
     * Shows the product's primary picture, followed by every SKU spec value that has a picture,
     * starting at picUrl's index. Example: spec Color with values Red (with a picture) and Blue
     * (without) gives URLs [primary, redPic] and titles [sku-spec label, "Color: Red"]. A picUrl
     * equal to redPic opens at 1; an unmatched picUrl (index -1) or the primary opens at 0.
     * Without a view, no PreviewParams are passed.
     */
    public static void previewSkuSpecPic(Activity activity, View view, String picUrl, @NonNull GoodsDetailModel detailModel) {
        if (TextUtils.isEmpty(picUrl) || activity == null) {
            LogUtils2.logWithCaller("GoodsDetail Spec Pic Preview, PicUrl is Empty");
            return;
        }

        ArrayList<String> picUrls = new ArrayList<>();
        List<PreviewParams> viewParams = new ArrayList<>();
        PreviewParams previewParams = new PreviewParams();
        ArrayList<String> titles = new ArrayList<>();
        titles.add(ResourceUtil.getString3(R.string.gda_sku_spec));

        String primaryPicUrl = detailModel.primaryPicUrl;
        picUrls.add(primaryPicUrl);
        if (view != null) {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            int width = view.getWidth();
            int height = view.getHeight();

            previewParams.setWidth(width);
            previewParams.setHeight(height);
            previewParams.setLocationX(location[0]);
            // y is measured below the status bar, as in the other launchers.
            previewParams.setLocationY(location[1] - ScreenUtil.getStatusBarHeight());
            viewParams.add(previewParams);
        }

        for (SkuSpecVO specVO : detailModel.skuSpecList) {
            List<SkuSpecValueVO> specValues = specVO.getSkuSpecValueList();
            if (CollectionUtils2.isCollectionEmpty(specValues)) {
                continue;
            }
            for (SkuSpecValueVO valueVO : specValues) {
                if (!TextUtils.isEmpty(valueVO.getPicUrl())) {
                    picUrls.add(valueVO.getPicUrl());
                    titles.add(specVO.getName() + ": " + valueVO.getValue());
                    if (view != null) {
                        // The same PreviewParams instance is added once per extra image, so every
                        // picture animates from the tapped view's rectangle and viewParams stays
                        // as long as picUrls.
                        viewParams.add(previewParams);
                    }
                }
            }
        }

        int position = picUrls.indexOf(picUrl);
        position = position > 0 ? position : 0;

        MultiItemImagesPreviewActivity.start(activity, position, picUrls, viewParams, true, titles);
    }

    /**
     * 图片预览
     *
     * @param imageActivity   预览页面依赖页面
     * @param triggeredtView  触发预览的View
     * @param previewPhotoPic 预览的照片
     */
    public static void previewPickedImage(PickImageActivity imageActivity,
                                          View triggeredtView, PhotoInfo previewPhotoPic) {
        if (previewPhotoPic == null) {
            return;
        }
        String thumbUrl = previewPhotoPic.m();
        if (TextUtils.isEmpty(thumbUrl)) {
            return;
        }
        int[] locationInScreen = new int[2];
        // triggeredtView must be non-null. Its bounds become the animation origin for a
        // single-image preview, opened for result at position 0.
        triggeredtView.getLocationOnScreen(locationInScreen);
        List<PreviewParams> viewParams = new ArrayList<>();

        int width = triggeredtView.getWidth();
        int height = triggeredtView.getHeight();
        PreviewParams previewParams = new PreviewParams();
        previewParams.setWidth(width);
        previewParams.setHeight(height);
        previewParams.setLocationX(locationInScreen[0]);
        previewParams.setLocationY(locationInScreen[1] - ScreenUtil.getStatusBarHeight());
        viewParams.add(previewParams);
        ArrayList<String> target = new ArrayList<>();
        target.add(thumbUrl);
        MultiItemImagesPreviewActivity.startForResult(imageActivity, 0, target, viewParams, false, null);

    }

    /**
     * 预览图片列表, 先调整图片地址尺寸, 预览位置居中
     */
    public static void previewUrlsAt(Activity fromActivity, ArrayList<String> urls, int position) {
        List<PreviewParams> viewParams = new ArrayList<>();
        List<String> results = resizeUrls(urls);
        // resizeUrls returns null for an empty list, so nothing is launched then. Otherwise urls
        // itself has been rewritten in place, so start receives the resized URLs.
        if (results != null) {
            for (int i = 0; i < urls.size(); i++) {
                PreviewParams previewParams = new PreviewParams();
                // Every image gets the same 20x21 box centred on the screen as its animation
                // origin.
                previewParams.setWidth(20);
                previewParams.setHeight(21);
                previewParams.setLocationX((ScreenUtil.getScreenWidth() - 20) / 2);
                previewParams.setLocationY((ScreenUtil.getScreenHeight() - 21) / 2);
                viewParams.add(previewParams);
            }
            MultiItemImagesPreviewActivity.start(fromActivity, position, urls, viewParams, false, null);

        }

    }

    /**
     * 大图预览
     */
    public static void previewViewsForResult(Activity fromActivity, List<View> views, ArrayList<String> urls, int requestCode, int position, boolean isAnim) {
        if (CollectionUtils2.isCollectionEmpty(urls)) {
            return;
        }
        List<PreviewParams> viewParams = new ArrayList<>();
        for (int i = 0; i < urls.size(); i++) {
            // views is indexed in step with urls, so it needs at least urls.size() entries.
            View view = views.get(i);
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            int width = view.getWidth();
            int height = view.getHeight();

            PreviewParams previewParams = new PreviewParams();
            previewParams.setWidth(width);
            previewParams.setHeight(height);
            previewParams.setLocationX(location[0]);
            previewParams.setLocationY(location[1] - ScreenUtil.getStatusBarHeight());
            viewParams.add(previewParams);
        }
        // A position at or past the end of urls launches nothing.
        if (position < urls.size()) {
            MultiItemImagesPreviewActivity.startForResult(fromActivity, position, urls, viewParams, isAnim, false, null, requestCode);
        }
    }

    /**
     * 大图预览
     */
    public static void previewPhotoInfosForResult(Activity fromActivity, List<View> views, ArrayList<PhotoInfo> photoInfos, int requestCode, int position, boolean isAnim) {
        EditCommentMediaPreviewActivity.startForResult(fromActivity, requestCode, position, photoInfos, null, isAnim);
    }

    /**
     * Replaces each entry in place with buildXThumbnailUrl of it, passing twice the screen width
     * plus the arguments 0 and 100, and returns the same list. Callers' lists are therefore
     * modified. Returns null when the list is empty.
     */
    public static List<String> resizeUrls(List<String> urls) {
        if (CollectionUtils2.isCollectionEmpty(urls)) {
            return null;
        }
        for (int i = 0; i < urls.size(); i++) {
            String newUrl = UrlGenerator.buildXThumbnailUrl(urls.get(i), ScreenUtil.getScreenWidth() * 2, 0, 100);
            urls.set(i, newUrl);
        }
        return urls;
    }

    /**
     * 预览图片列表, 标题为空, 预览位置居中
     */
    public static void previewUrls(Activity fromActivity, ArrayList<String> urls, int position) {
        // Same centred 20x21 boxes as previewUrlsAt, but the URLs are passed unchanged, together
        // with a titles list and true.
        List<PreviewParams> viewParams = new ArrayList<>();
        for (int i = 0; i < urls.size(); i++) {
            PreviewParams previewParams = new PreviewParams();
            previewParams.setWidth(20);
            previewParams.setHeight(21);
            previewParams.setLocationX((ScreenUtil.getScreenWidth() - 20) / 2);
            previewParams.setLocationY((ScreenUtil.getScreenHeight() - 21) / 2);
            viewParams.add(previewParams);
        }
        ArrayList<String> titles = new ArrayList<>();
        q.z(urls, titles, s -> "");
        MultiItemImagesPreviewActivity.start(fromActivity, position, urls, viewParams, true, titles);
    }


}
