/*
 * Shows a live notice's forecast picture in a large-image view, loaded from a local cached file
 * instead of straight from the URL. refresh uses the cache file at once on a hit, or prefetches
 * into the bitmap cache first and then loads it. mCurrentUrl records the URL bound most recently,
 * so a late fetch for an earlier bind is dropped when the holder has since been rebound.
 */
package com.netease.yanxuan.module.live.notice.holder;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.databinding.ItemLiveNoticeForecastImgBinding;
import com.netease.yanxuan.module.live.model.LiveInfoVO;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;
import app.gallery.EmptyImageUriListener;
import app.gallery.ImageHelper;
import util.ScreenUtils2;

import java.io.File;

@ViewHolderParams(params = LiveNoticeForecastImgViewHolder.Params.class)
public class LiveNoticeForecastImgViewHolder extends TRecycleViewHolder<LiveInfoVO> {
    private static final int WIDTH = ScreenUtils2.getScreenWidth();

    private ItemLiveNoticeForecastImgBinding mBinding;

    /**
     * Set on every refresh, including to null, which the fetch callback compares against.
     */
    private String mCurrentUrl;


    public LiveNoticeForecastImgViewHolder(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
    }

    @Override
    public void inflate() {
        mBinding = ItemLiveNoticeForecastImgBinding.bind(view);
    }

    @Override
    public void refresh(ItemModel<LiveInfoVO> model) {
        LiveInfoVO data = model.getDataModel();
        mCurrentUrl = data == null ? null : data.itemForePic;
        // Nothing is loaded when there is no model or the URL is empty; the previous image is cleared.
        if (data == null || TextUtils.isEmpty(data.itemForePic)) {
            mBinding.forecastImg.recycle();
            return;
        }
        // Captured per bind so the callback knows which URL it fetched. Example: bind A, rebind B
        // before A arrives; A's callback sees A ≠ B and does nothing.
        final String requestUrl = data.itemForePic;
        if (ImageHelper.isInCache(Uri.parse(data.itemForePic), false, false, true, false)) {
            onGetImageSuccess(data.itemForePic);
        } else {
            ImageHelper.prefetchToBitmapCache(data.itemForePic, new EmptyImageUriListener() {
                @Override
                public void onFetchSuccess(Uri uri, String url) {
                    if (TextUtils.equals(requestUrl, mCurrentUrl)) {
                        onGetImageSuccess(requestUrl);
                    }
                }
            });
        }
    }

    /**
     * Loads only if a cached file exists for the URL; otherwise the view is left as it is.
     */
    private void onGetImageSuccess(String url) {
        File file = ImageHelper.getCachedFile(url);
        if (file != null) {
            mBinding.forecastImg.setImage(ImageSource.uri(file.getAbsolutePath()));
        }
    }


    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.item_live_notice_forecast_img;
        }
    }
}
