/*
 * Renders one photo-grid cell. A bound PhotoItem shows its image with a rounded grey border, and a
 * null item shows only the add button. Items picked locally load from their PhotoInfo, while other
 * items load a resized remote thumbnail of their path. Both the photo and the add button send taps
 * to onClick, which calls the layout's add handler for an empty cell or reports the cell's
 * position otherwise. initViews must run before bind, since bind uses the views it finds.
 */
package photo;

import android.net.Uri;
import android.view.View;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htimagepicker.core.imagescan.PhotoInfo;
import com.netease.yanxuan.common.talnolor.view.photochoser.photo.PhotoLayout;
import com.netease.talnolor.http.UrlGenerator;
import com.netease.yxabstract.R;

import app.util.ResourceUtil;
import ui.image.ImageLoadHelper;
import app.picker.scan.MediaScanner;

import java.io.File;

public class PhotoItemHolder extends PhotoHolder implements View.OnClickListener {

    public SimpleDraweeView photoView;
    public View failView, maskView, addView;
    public PhotoItem photoItem;

    public PhotoItemHolder(PhotoLayout layout) {
        super(layout, R.layout.item_view_photos);
    }

    @Override
    public void initViews() {
        photoView = (SimpleDraweeView) itemView.findViewById(R.id.sdv_photo);
        photoView.setOnClickListener(this);
        failView = itemView.findViewById(R.id.tv_fail_photo);
        maskView = itemView.findViewById(R.id.view_mask_photo);
        addView = itemView.findViewById(R.id.iv_add);
        addView.setOnClickListener(this);
    }

    @Override
    public void bind(PhotoItem photoItem) {
        this.photoItem = photoItem;
        if (photoItem != null) {
            photoView.setVisibility(View.VISIBLE);
            addView.setVisibility(View.INVISIBLE);
            String url;

            if (photoItem.isSelected()) {
                Uri uri = Uri.fromFile(new File(photoItem.photoInfo.getFilePath()));
                url = uri.toString();
            } else {
                url = photoItem.getPath();
            }

            // Local items pass their PhotoInfo to loadImage, so a selected item needs a non-null
            // photoInfo. Remote items request a thumbnail sized to the cell at quality 75.
            if (photoItem.isSelected()) {//本地图片直接加载图片路径
                loadImage(photoItem.photoInfo);
            } else {
                // The tag holds the raw remote URL, so a later local bind compares against it in
                // loadImage and reloads because the URLs differ.
                photoView.setTag(url);
                String thumbnailUrl = UrlGenerator.legacyThumbnailUrl(url,
                        getSize(), getSize(), THUMBNAIL_QUALITY);
                ImageLoadHelper.loadRounded(photoView, thumbnailUrl, getSize(), getSize());
            }

            // All three conditions must hold; for example, a checked but disabled item shows
            // neither the fail label nor the mask.
            if (layout.isShowStatus() && !photoItem.isChecked() && !photoItem.enabled) {
                failView.setVisibility(View.VISIBLE);
                maskView.setVisibility(View.VISIBLE);
            } else {
                failView.setVisibility(View.INVISIBLE);
                maskView.setVisibility(View.INVISIBLE);
            }

            // Reapplied on every bind with a 2dp corner radius and a one-pixel grey border.
            RoundingParams rp = RoundingParams.fromCornersRadius(ResourceUtil.getDimensionPixelSize2(R.dimen.radius_2dp));
            rp.setBorder(ResourceUtil.getColor2(R.color.gray_cc), ResourceUtil.getDimensionPixelSize2(R.dimen.one_px));
            photoView.getHierarchy().setRoundingParams(rp);
        } else {
            addView.setVisibility(View.VISIBLE);
            failView.setVisibility(View.INVISIBLE);
            maskView.setVisibility(View.INVISIBLE);
            photoView.setVisibility(View.INVISIBLE);
            // Clearing the tag makes the next local bind into this cell load its image even if the
            // URL matches the one shown before.
            photoView.setTag(null);
        }
    }

    /**
     * Resolves the image URL from the media id and file path, and skips the request when the tag
     * already holds that URL, so rebinding the same local item does not reload it.
     */
    public final void loadImage(PhotoInfo photoInfo) {
        String url = MediaScanner.resolveString(photoInfo.getId(), photoInfo.getFilePath());
        String tag = (String) photoView.getTag();
        if ((tag == null) || !url.equals(tag) ) {
            photoView.setTag(url);
            ImageLoadHelper.loadRounded(photoView, url, getSize(), getSize());
        }
    }

    @Override
    public void onClick(View v) {
        // A null item means this cell is the add slot. Otherwise the position field is reported,
        // so it must hold this cell's index.
        if (photoItem == null) {
            layout.onAddClick();
        } else {
            layout.notifyPhotoClick(position);
        }
    }
}
