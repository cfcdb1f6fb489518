/*
 * Shows one video cell in a media-choosing layout: an add button when it is empty, or a rounded
 * thumbnail with a play icon, an optional failure mask and a delete control when it is filled.
 * bindViews must run before bindData. Unlike the photo cell, this cell sets mediaItem only inside
 * the deferred bind, so clicks during the 100 ms delay still see the previous item. Clicks are
 * reported to the layout with media type 2.
 */
package app.cart.dialog.media;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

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
public class MediaVideoWrapperView extends MediaItemView implements View.OnClickListener {

    public SimpleDraweeView photoView;
    public View addView;
    public View deleteView;
    public View deleteContainer;
    public View failView;
    public View maskView;
    public ImageView playIcon;
    public PhotoItem mediaItem;

    public MediaVideoWrapperView(MediaChooseLayout layout) {
        super(layout, R.layout.item_view_meida_video);
    }

    @Override
    public void bindViews() {

        photoView = itemView.findViewById(R.id.sdv_photo);
        playIcon = itemView.findViewById(R.id.sdv_video_play);
        photoView.setOnClickListener(this);
        failView = itemView.findViewById(R.id.tv_fail_photo);
        maskView = itemView.findViewById(R.id.view_mask_photo);
        addView = itemView.findViewById(R.id.iv_add);
        addView.setOnClickListener(this);
        deleteView = itemView.findViewById(R.id.delete_one);
        deleteContainer = itemView.findViewById(R.id.delete_one_container);
        deleteView.setOnClickListener(this);
        deleteContainer.setOnClickListener(this);
    }

    @Override
    public void bindData(final PhotoItem item) {
        // The captured item is bound on the main thread after 100 ms.
        ThreadUtil.postToMainDelayed(new Runnable() {
            @Override
            public void run() {
                bindMedia(item);
            }
        }, 100);
    }

    /**
     * The tag holds the key of the last local image loaded, and a matching key skips the reload.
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
        mediaItem = item;
        if (item != null) {
            photoView.setVisibility(View.VISIBLE);
            playIcon.setVisibility(View.VISIBLE);
            //删除信息的显示隐藏由这里决定
            if (item.isLocal()) {
                setDeleteVisibility(View.VISIBLE);
            } else {
                setDeleteVisibility(View.GONE);
            }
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
                photoView.setTag(viewPath);
                // Animated remote items take their thumbnail from remotePath instead of getPath();
                // either way the tag stays viewPath.
                if (!item.animated) {
                    // Both thumbnail dimensions are getSelectedCount(), so with 2 items in the
                    // layout both are 2.
                    String url = UrlGenerator.buildXThumbnailUrl(viewPath, getSelectedCount(), getSelectedCount(), 75);
                    ImageLoader.loadWithRoundedCorners(photoView, url, getSelectedCount(), getSelectedCount());
                } else {
                    String url = UrlGenerator.buildXThumbnailUrl(item.remotePath, getSelectedCount(), getSelectedCount(), 75);
                    ImageLoader.loadWithRoundedCorners(photoView, url, getSelectedCount(), getSelectedCount());
                }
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
            // The rounding params are rebuilt on each bind; the thumbnail was already made visible
            // at the start of this branch.
            RoundingParams params = RoundingParams.fromCornersRadius(ResourceUtil.getDimensionPixelSize(R.dimen.radius_2dp));
            params.setBorder(ResourceUtil.getColor(R.color.gray_cc), ResourceUtil.getDimensionPixelSize(R.dimen.one_px));
            photoView.getHierarchy().setRoundingParams(params);
        } else {
            addView.setVisibility(View.VISIBLE);
            failView.setVisibility(View.GONE);
            maskView.setVisibility(View.GONE);
            photoView.setVisibility(View.GONE);
            // The play icon is hidden along with the thumbnail, so the empty slot shows the add
            // button without the video overlay.
            playIcon.setVisibility(View.GONE);
            setDeleteVisibility(View.GONE);
            // Clearing the tag forces the next local bind to load even an image that was shown
            // before.
            photoView.setTag(null);
        }
    }

    /**
     * Both views take delete clicks, so their visibility is kept in step.
     */
    public final void setDeleteVisibility(int visibility) {
        deleteView.setVisibility(visibility);
        deleteContainer.setVisibility(visibility);
    }

    @Override
    public void onClick(View view) {
        // Delete clicks report type 2 with this position; other clicks report action 2 when no
        // item is bound, or a photo click otherwise.
        if (view.getId() == R.id.delete_one || view.getId() == R.id.delete_one_container) {
            layout.notifyDelete(2, position);
        } else {
            if (mediaItem == null) {
                layout.onActionSelected(2);
            } else {
                layout.notifyPhotoClick(position, 2);
            }
        }
    }
}
