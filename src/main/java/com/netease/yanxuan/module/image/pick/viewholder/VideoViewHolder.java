package com.netease.yanxuan.module.image.pick.viewholder;

import common.adapter.ViewHolderParams;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htimagepicker.core.imagescan.PhotoInfo;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.libs.yxstorage.storage.StorageType;
import com.netease.yanxuan.comp.font.YxTextView;
import com.netease.yanxuan.module.image.pick.model.PhotoInfoWrapper;
import com.netease.yxabstract.R;

import util.ScreenUtils2;
import app.util.ToastUtils;
import app.util.ResourceUtil;
import common.adapter.ItemModel;
import app.view.ext.NumberExtKt;

import app.imagepipeline.ImageLoader2;

import app.task.BackgroundExecutor;

import image.bitmap.ImageUtils;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

import com.netease.libs.yxstorage.storage.StorageUtils;

@ViewHolderParams(params = VideoViewHolder.Params.class)
public class VideoViewHolder extends TRecycleViewHolder<PhotoInfoWrapper> {

    private SimpleDraweeView mVideoThumb;
    private YxTextView mVideoDuration;
    private View mMask;
    private PhotoInfoWrapper mModel;
    private VideoCoverTask loadVideoCoverTask;

    private final String PREFIX = "file://";
    /**
     * The limit is 3000 ms, and the checks use <=, so a video of exactly 3 s is masked and
     * refused.
     */
    private static final int MIN_DURATION = 3 * 1000;

    public VideoViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
        // Uses the same formula as CameraViewHolder, so the size is set even when no camera tile
        // has been constructed.
        CameraViewHolder.sIvSize = (ScreenUtils2.getScreenWidth() - ResourceUtil.getDimensionPixelSize(R.dimen.pia_gv_horizontal_space) * 3) / 4;
    }

    public static final class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_pick_video_list;
        }
    }

    /**
     * Splits milliseconds into hours, minutes and whole seconds, dropping leftover milliseconds,
     * and shows hours only when they are non-zero. For example, 3,725,400 ms gives 1 h, then
     * 125,400 gives 2 min, then 5,400 gives 5 s, which formats as "01:02:05". A value of 65,999 ms
     * gives "01:05".
     */
    private String formatDuration(long durationMs) {
        long hours;
        long minutes;
        long seconds;
        hours = durationMs / (60 * 60 * 1000);
        durationMs -= (hours * 60 * 60 * 1000);
        minutes = durationMs / (60 * 1000);
        durationMs -= (minutes * 60 * 1000);
        seconds = durationMs / 1000;
        StringBuilder sb = new StringBuilder(16);
        if (hours > 0) {
            sb.append(String.format(Locale.ENGLISH, "%02d", hours));
            sb.append(":");
        }
        sb.append(String.format(Locale.ENGLISH, "%02d:%02d", minutes, seconds));
        return sb.toString();
    }

    private void showTooLongToast(int durationMs) {
        // A whole-minute limit such as 120000 ms uses the minutes string with 2. A limit such as
        // 90000 ms uses the seconds string with 90.
        if (durationMs >= 60 * 1000 && durationMs % (60 * 1000) == 0) {
            ToastUtils.show(ResourceUtil.getFormattedString(R.string.pia_video_cannot_more_min, durationMs / (60 * 1000)));
        } else {
            ToastUtils.show(ResourceUtil.getFormattedString(R.string.pia_video_cannot_more_s, durationMs / 1000));
        }
    }

    private void showTooBigToast(long maxFileSize) {
        ToastUtils.show(ResourceUtil.getFormattedString(R.string.pia_video_cannot_big_s, NumberExtKt.formatByteSize(maxFileSize)));
    }

    @Override
    public void inflate() {
        mVideoThumb = view.findViewById(R.id.sdv_video_thumb);
        mVideoDuration = view.findViewById(R.id.tv_video_duration);
        mMask = view.findViewById(R.id.mask);
    }

    @Override
    public void refresh(ItemModel<PhotoInfoWrapper> model) {
        // The holder is reused for other items, so the previous extraction is cancelled. A
        // cancelled AsyncTask does not run onPostExecute, so a stale cover is not drawn into the
        // rebound view.
        if (loadVideoCoverTask != null) {
            loadVideoCoverTask.cancel(false);
        }
        PhotoInfoWrapper p = model.getDataModel();
        this.mModel = p;
        final PhotoInfo photoInfo = p.getPhotoInfo();
        mVideoDuration.setText(formatDuration(photoInfo.getDuration()));
        File file = new File(photoInfo.getFilePath());
        boolean showMask = false;
        if (photoInfo.getThumbnailUri() == null) {
            // The cache name is the base name up to the first dot, so "clip.v2.mp4" becomes
            // "clip_video_thumb.jpg".
            String fileName = file.getName().split("\\.")[0];
            final String thumbFilePath = StorageUtils.getWritePath(fileName + "_video_thumb.jpg", StorageType.TYPE_IMAGE);
            File thumbFile = new File(thumbFilePath);
            try {
                if (thumbFile.exists()) {
                    String thumbUrl = PREFIX + thumbFilePath;
                    // Storing the URI on the PhotoInfo sends later refreshes of this item straight
                    // to the plain load branch.
                    photoInfo.setThumbnailUri(thumbUrl);
                    ImageLoader2.with(context)
                            .load(photoInfo.getThumbnailUri())
                            .resize(CameraViewHolder.sIvSize, CameraViewHolder.sIvSize)
                            .into(mVideoThumb);
                } else {
                    // A gray placeholder stays visible until the extraction task finishes.
                    ImageLoader2.with(context)
                            .loadResource(R.color.yx_gray)
                            .resize(CameraViewHolder.sIvSize, CameraViewHolder.sIvSize)
                            .into(mVideoThumb);
                    // Extract the first frame in the background and cache it as the thumbnail
                    loadVideoCoverTask = new VideoCoverTask();
                    loadVideoCoverTask.executeOnExecutor(BackgroundExecutor.getInstance().getExecutor(), mModel, thumbFilePath);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            ImageLoader2.with(context)
                    .load(photoInfo.getThumbnailUri())
                    .resize(CameraViewHolder.sIvSize, CameraViewHolder.sIvSize)
                    .into(mVideoThumb);
        }

        // The upper bound is inclusive, so a video whose duration equals the maximum is also
        // masked.
        if (photoInfo.getDuration() <= MIN_DURATION || (photoInfo.getDuration() >= mModel.getSelectVideoMaxDuration())) {
            showMask = true;
        }
        boolean tooBig = false;
        try {
            // File.length() returns 0 for a missing file, so such a file never counts as too big.
            tooBig = file.length() > mModel.getMaxFileSize();
            showMask = showMask || tooBig;
        } catch (Exception e) {
            e.printStackTrace();
        }
        mMask.setVisibility(showMask ? View.VISIBLE : View.GONE);
        // The lambda can only capture an effectively final local, so tooBig is copied here.
        final boolean finalTooBig = tooBig;
        mVideoThumb.setOnClickListener((View v) -> {
            // The size check wins over the duration checks. Only a video that passes all three
            // checks notifies the listener, with its PhotoInfo as an extra argument.
            if (finalTooBig) {
                showTooBigToast(mModel.getMaxFileSize());
                return;
            }
            if (photoInfo.getDuration() <= MIN_DURATION) {
                ToastUtils.showRes(R.string.pia_video_cannot_less_3);
            } else if (photoInfo.getDuration() >= mModel.getSelectVideoMaxDuration()) {
                showTooLongToast(mModel.getSelectVideoMaxDuration());
            } else if (listener != null) {
                listener.onEventNotify("onClick", v, getAdapterPosition(), mModel.getPhotoInfo());
            }
        });
    }

    /**
     * The inner class uses the holder's context and mVideoThumb. It expects params in the order
     * [PhotoInfoWrapper, thumbnail path String].
     */
    public class VideoCoverTask extends AsyncTask<Object, Integer, Boolean> {

        public PhotoInfoWrapper photoModel;
        public boolean succeeded = false;
        public String thumbPath = null;

        @Override
        public Boolean doInBackground(Object... params) {
            photoModel = (PhotoInfoWrapper) params[0];
            String videoPath = photoModel.getPhotoInfo().getFilePath();
            thumbPath = (String) params[1];

            MediaMetadataRetriever mmr = new MediaMetadataRetriever();
            // Any failure while reading, grabbing or saving the frame lands in the catch block, so
            // the task returns false.
            try {
                mmr.setDataSource(videoPath);
                Bitmap src = mmr.getFrameAtTime();
                ImageUtils.saveBitmapAsJpeg(src, thumbPath, true);
                photoModel.getPhotoInfo().setThumbnailUri(PREFIX + thumbPath);
                succeeded = true;
            } catch (Exception e) {
                succeeded = false;
                e.printStackTrace();
            } finally {
                try {
                    // Released in finally, so the retriever is freed on both the success and the
                    // failure path.
                    mmr.release();
                } catch (RuntimeException | IOException e) {
                    e.printStackTrace();
                }
            }

            return succeeded;
        }

        @Override
        public void onPostExecute(Boolean result) {
            // On failure the gray placeholder stays and the thumbnail URI remains null, so the
            // next refresh of this item tries extraction again.
            if (result) {
                ImageLoader2.with(context)
                        .load(photoModel.getPhotoInfo().getThumbnailUri())
                        .resize(CameraViewHolder.sIvSize, CameraViewHolder.sIvSize)
                        .into(mVideoThumb);
            }
        }
    }
}
