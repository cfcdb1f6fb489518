/*
 * Shows one photo cell in a media-choosing layout: an add button when it is empty, or a rounded
 * thumbnail with an optional failure mask and a delete control when it is filled. bindViews must
 * run before bindData, because binding uses the views it looks up. Data binding is deferred by 100
 * ms on the main thread, and clicks are reported to the layout with media type 1.
 */
package app.cart.dialog.media;

import android.net.Uri;
import android.view.View;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htimagepicker.core.imagescan.PhotoInfo;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.view.photochoser.media.MediaChooseLayout;
import com.netease.talnolor.http.UrlGenerator;

import app.util3.ResourceUtil;

import app.util3.ThreadUtil;

import app.picker.scan.MediaScanner;

import core.image.ImageLoader;

import app.photo.chooser.PhotoItem;

import java.io.File;

/**
 * 综合视图
 */
public class MediaPhotoWrapperView extends MediaItemView implements View.OnClickListener {

    public SimpleDraweeView photoView;
    public View addView;
    public View deleteView;
    public View deleteContainer;
    public View failView;
    public View maskView;
    public PhotoItem mediaItem;

    public MediaPhotoWrapperView(MediaChooseLayout layout) {
        super(layout, R.layout.item_view_media_photos);
    }


    @Override
    public void bindViews() {
        photoView = itemView.findViewById(R.id.sdv_photo);
        photoView.setOnClickListener(this);
        failView = itemView.findViewById(R.id.tv_fail_photo);
        maskView = itemView.findViewById(R.id.view_mask_photo);
        addView = itemView.findViewById(R.id.iv_add);
        addView.setOnClickListener(this);
        deleteView = itemView.findViewById(R.id.delete_one);
        deleteContainer = itemView.findViewById(R.id.delete_one_container);
        deleteContainer.setOnClickListener(this);
        deleteView.setOnClickListener(this);
    }

    @Override
    public void bindData(final PhotoItem item) {
        // mediaItem is set at once rather than in the deferred task, so a click during the delay
        // already sees the new item.
        mediaItem = item;
        // The views keep their previous state until this task runs 100 ms later on the main
        // thread.
        ThreadUtil.postToMainDelayed(new Runnable() {
            @Override
            public void run() {
                bindMedia(item);
            }
        }, 100);
    }

    /**
     * The key is built from the scanner id and the file path and kept in the view's tag, so
     * binding the same local photo again skips the reload.
     */
    public final void loadLocalPhoto(PhotoInfo photoInfo) {
        String photoKey = MediaScanner.resolveString(photoInfo.getId(), photoInfo.getFilePath());
        String loadedKey = (String) photoView.getTag();
        if (loadedKey == null || !photoKey.equals(loadedKey)) {
            photoView.setTag(photoKey);
            ImageLoader.loadWithRoundedCorners(photoView, photoKey, getSelectedCount(), getSelectedCount());
        }
    }

    /**
     * 绑定媒体文件
     */
    public final void bindMedia(PhotoItem item) {
        if (item != null) {
            addView.setVisibility(View.GONE);
            String viewPath = null;
            if (item.isLocal()) {
                Uri uri = Uri.fromFile(new File(item.photoInfo.getFilePath()));
                viewPath = uri.toString();
            } else {
                viewPath = item.getPath();
            }

            if (item.isLocal()) {
                loadLocalPhoto(item.photoInfo);
            } else {
                // The tag holds the raw remote path, so a later local bind always finds a
                // different key and reloads.
                photoView.setTag(viewPath);
                // Width and height both come from getSelectedCount(), so with 4 items in the
                // layout both are 4.
                String url = UrlGenerator.buildXThumbnailUrl(viewPath, getSelectedCount(), getSelectedCount(), 75);
                ImageLoader.loadWithRoundedCorners(photoView, url, getSelectedCount(), getSelectedCount());
            }
            // The fail label and the mask show only when the layout shows status and the item is
            // neither uploaded nor enabled.
            if (layout.isShowStatus()) {
                if (!item.isUploaded() && !item.enabled) {
                    failView.setVisibility(View.VISIBLE);
                    maskView.setVisibility(View.VISIBLE);
                } else {
                    failView.setVisibility(View.GONE);
                    maskView.setVisibility(View.GONE);
                }
            } else {
                failView.setVisibility(View.GONE);
                maskView.setVisibility(View.GONE);
            }

            // Each bind builds new rounding params with a border and replaces those on the view's
            // hierarchy.
            RoundingParams params = RoundingParams.fromCornersRadius(ResourceUtil.getDimensionPixelSize(R.dimen.radius_2dp));
            params.setBorder(ResourceUtil.getColor(R.color.gray_cc), ResourceUtil.getDimensionPixelSize(R.dimen.one_px));
            photoView.getHierarchy().setRoundingParams(params);
            photoView.setVisibility(View.VISIBLE);
            //删除信息的显示隐藏由这里决定
            if (item.isLocal()) {
                // Only local items get a delete control; remote items hide both delete views.
                setDeleteVisibility(View.VISIBLE);
            } else {
                setDeleteVisibility(View.GONE);
            }
        } else {
            addView.setVisibility(View.VISIBLE);
            failView.setVisibility(View.GONE);
            maskView.setVisibility(View.GONE);
            photoView.setVisibility(View.GONE);
            setDeleteVisibility(View.GONE);
            // Clearing the tag makes the next local bind load its photo even if it was shown
            // before.
            photoView.setTag(null);
        }
    }

    public final void setDeleteVisibility(int visibility) {
        deleteView.setVisibility(visibility);
        deleteContainer.setVisibility(visibility);
    }

    @Override
    public void onClick(View view) {
        // Either delete view reports a delete of type 1 at this position; other clicks report
        // action 1 when no item is bound, or a photo click otherwise.
        if (view.getId() == R.id.delete_one || view.getId() == R.id.delete_one_container) {
            layout.notifyDelete(1, position);
        } else {
            if (mediaItem == null) {
                layout.onActionSelected(1);
            } else {
                layout.notifyPhotoClick(position, 1);
            }
        }
    }

}
