/*
 * Opens full-screen image previews in MultiItemImagesPreviewActivity, or in
 * OrderCommentMediaPreviewActivity for comment media, by building lists of URLs, optional captions
 * and per-image PreviewParams that hold a width, a height and an on-screen position.
 * previewSkuSpecPic collects the product's main picture plus every spec value that has a picture,
 * and anchors each entry to the tapped view. previewImages and previewImagesWithDescriptions
 * anchor every image to a small rectangle in the centre of the screen.
 */
package app.image;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.netease.hearttouch.htimagepicker.core.imagescan.PhotoInfo;
import com.netease.yanxuan.R;
import com.netease.talnolor.common.util.LogUtil;
import com.netease.talnolor.http.UrlGenerator;
import com.netease.talnolor.httptask.goods.GoodsDetailModel;
import com.netease.talnolor.httptask.goods.SkuSpecVO;
import com.netease.talnolor.httptask.goods.SkuSpecValueVO;
import com.netease.yanxuan.module.image.preview.activity.MultiItemImagesPreviewActivity;
import com.netease.yanxuan.module.image.preview.model.PreviewParams;
import com.netease.yanxuan.module.ordercomment.OrderCommentMediaPreviewActivity;

import app.util.ResourceUtil;
import util.ScreenUtils2;
import app.util3.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public class ImagePreviewHelper {

    public static final int SCREEN_WIDTH = ScreenUtils2.getScreenWidth();

    public static void previewSkuSpecPic(Activity activity, View view, String sourceView, @NonNull GoodsDetailModel model) {
        // sourceView is the URL of the tapped picture, which is later looked up in the URL list.
        // When it is empty or there is no activity, only a log line is written and no preview
        // opens.
        if (TextUtils.isEmpty(sourceView) || activity == null) {
            String errMsg = "GoodsDetail Spec Pic Preview, PicUrl is Empty";
            LogUtil.writeDailyLogAsync(errMsg);
            return;
        }

        ArrayList<String> urls = new ArrayList<>();
        ArrayList<String> descriptions = new ArrayList<>();
        List<PreviewParams> previewParams = new ArrayList<>();
        PreviewParams params = new PreviewParams();
        descriptions.add(ResourceUtil.getString2(R.string.gda_sku_spec));
        urls.add(model.primaryPicUrl);
        // With a view, one PreviewParams holds its size and position, with y measured from below
        // the status bar. The same object is added once per image, so every entry uses the tapped
        // view's bounds. Without a view, previewParams stays empty.
        if (null != view) {
            final int[] rect = new int[2];
            view.getLocationOnScreen(rect);
            int width = view.getWidth();
            int height = view.getHeight();
            params.setWidth(width);
            params.setHeight(height);
            params.setLocationX(rect[0]);
            params.setLocationY(rect[1] - ScreenUtils2.getStatusBarHeight());
            previewParams.add(params);
        }
        for (SkuSpecVO specVO : model.skuSpecList) {
            List<SkuSpecValueVO> valueVOList = specVO.getSkuSpecValueList();
            if (!CollectionUtils.isEmpty(valueVOList)) {
                for (SkuSpecValueVO value : valueVOList) {
                    // Spec values without a picture are skipped; a color spec with red (has a
                    // picture) and blue (none) gives urls [main, redPic] and captions [spec label,
                    // "color: red"].
                    if (!TextUtils.isEmpty(value.getPicUrl())) {
                        urls.add(value.getPicUrl());
                        descriptions.add(specVO.getName() + ": " + value.getValue());
                        if (null != view) {
                            previewParams.add(params);
                        }
                    }
                }
            }
        }
        // indexOf returns -1 when the URL is not in the list, and that falls back to index 0, the
        // main picture.
        int index = urls.indexOf(sourceView);
        MultiItemImagesPreviewActivity.start(activity, index > 0 ? index : 0, urls, previewParams, true, descriptions);
    }

    /**
     * @param origin       预览的图列表。
     * @param currentIndex 预览的图片index
     */
    public static void previewImages(Activity activity, ArrayList<String> origin, int currentIndex) {
        List<PreviewParams> previewParams = new ArrayList<>(); //用来记录预览图片的坐标
        // buildPreviewUrls rewrites origin in place and returns the same list, or returns null for
        // an empty list, in which case no preview starts.
        List<String> previewList = buildPreviewUrls(origin);
        if (previewList != null) {
            origin = (ArrayList<String>) previewList;
            for (int i = 0; i < origin.size(); i++) {
                PreviewParams params = new PreviewParams();
                params.setWidth(20);
                params.setHeight(21);
                // The rectangle is 20×21 and centred: on a 1080×2340 screen, x = (1080-20)/2 = 530
                // and y = (2340-21)/2 = 1159 after integer division.
                final int rectX = (ScreenUtils2.getScreenWidth() - 20) / 2;
                final int rectY = (ScreenUtils2.getScreenHeight() - 21) / 2;
                params.setLocationX(rectX);
                params.setLocationY(rectY);
                previewParams.add(params);
            }
            MultiItemImagesPreviewActivity.start(activity, currentIndex, origin, previewParams, false, null);
        }
    }


    public static List<String> buildPreviewUrls(List<String> origin) {
        if (CollectionUtils.isEmpty(origin)) {
            return null;
        }
        String url; //预览图片的url
        for (int i = 0; i < origin.size(); i++) {
            // Each entry is replaced by a thumbnail URL sized to twice the screen width, so the
            // caller's own list is changed.
            url = UrlGenerator.thumbnailUrlX(origin.get(i), ScreenUtils2.getScreenWidth() * 2, 0, 100);
            origin.set(i, url);
        }
        return origin;
    }


    public static void previewImagesWithDescriptions(Activity activity, ArrayList<String> urls, int currentIndex) {
        ArrayList<PreviewParams> params = new ArrayList<>();
        for (int i = 0; i < urls.size(); i++) {
            PreviewParams param = new PreviewParams();
            param.setWidth(20);
            param.setHeight(21);
            final int rectX = (ScreenUtils2.getScreenWidth() - 20) / 2;
            final int rectY = (ScreenUtils2.getScreenHeight() - 21) / 2;
            param.setLocationX(rectX);
            param.setLocationY(rectY);
            params.add(param);
        }
        // The captions are one empty string per URL, so the caption list and the URL list always
        // have the same length.
        MultiItemImagesPreviewActivity.start(activity, currentIndex, urls, params, true, CollectionsKt.mapTo(urls, new ArrayList<>(), t -> ""));
    }

    public static void previewCommentMedia(Activity activity, List<View> imageViews, ArrayList<PhotoInfo> infoList, int position, int requestCode, boolean isShowMedia) {
        // Starts the comment media preview for a result under requestCode, opening at position.
        OrderCommentMediaPreviewActivity.startForResult(activity, position, requestCode, infoList, null, isShowMedia);
    }
}
