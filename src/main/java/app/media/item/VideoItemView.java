/*
 * Displays one video cell with a play icon over its thumbnail: bind schedules showItem 100 ms
 * later on the main thread, and showItem records the item and fills the views. Locally selected
 * videos load from a MediaScanner-resolved string. Other videos load a thumbnail URL built from
 * the path, or from the item's extra when it is uploadable, sized by getMediaCount(). A null item
 * shows the add button, and clicks report to the layout with media type 2.
 */
package app.media.item;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htimagepicker.core.imagescan.PhotoInfo;
import com.netease.yanxuan.common.talnolor.view.photochoser.media.MediaChooseLayout;
import com.netease.talnolor.http.UrlGenerator;
import com.netease.yxabstract.R;

import app.picker.scan.MediaScanner;
import ui.image.ImageLoadHelper;
import photo.PhotoItem;
import app.util.HandlerUtil;
import app.util.ResourceUtil;

import java.io.File;

public class VideoItemView extends MediaItemView implements View.OnClickListener {
    public SimpleDraweeView photoView;
    public ImageView videoPlayIcon;
    public View failView;
    public View maskView;
    public View addView;
    public View deleteView;
    public View deleteContainer;
    /**
     * Assigned only when the delayed showItem runs; onClick reads it to tell an empty cell from a
     * filled one.
     */
    public PhotoItem item;

    public VideoItemView(MediaChooseLayout parent) {
        super(parent, R.layout.item_view_meida_video);
    }

    @Override
    public void bindViews() {
        photoView = itemView.findViewById(R.id.sdv_photo);
        videoPlayIcon = itemView.findViewById(R.id.sdv_video_play);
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
    public void bind(final PhotoItem photoItem) {
        // The item is not stored here, so until the delayed showItem runs, onClick still acts on
        // the item shown before.
        HandlerUtil.postDelayedOnMain(new Runnable() {
            @Override
            public void run() {
                showItem(photoItem);

            }
        }, 100);


    }

    public final void showLocalPhoto(PhotoInfo info) {
        String imgString = MediaScanner.resolveString(info.getId(), info.getFilePath());
        String item = (String) photoView.getTag();
        // Reloads only when the tag differs from the resolved string, so repeated displays of the
        // same video skip loading.
        if (item == null || !imgString.equals(item)) {
            photoView.setTag(imgString);
            ImageLoadHelper.loadRounded(photoView, imgString, getMediaCount(), getMediaCount());
        }
    }

    public final void showItem(PhotoItem item) {
        this.item = item;
        if (item != null) {
            photoView.setVisibility(View.VISIBLE);
            videoPlayIcon.setVisibility(View.VISIBLE);
            if (item.isSelected()) { // 本地选择的图片才有删除按钮
                setDeleteVisibility(View.VISIBLE);
            } else {
                setDeleteVisibility(View.GONE);
            }
            addView.setVisibility(View.GONE);
            String path;
            if (item.isSelected()) {
                File file = new File(item.photoInfo.getFilePath());
                path = Uri.fromFile(file).toString();
            } else {
                path = item.getPath();
            }
            if (!item.isSelected()) {
                // The tag gets the path even when the thumbnail comes from extra, so tag
                // comparisons always use the path.
                photoView.setTag(path);
                // Uploadable items take their thumbnail source from extra instead of the path;
                // both branches pass 75 to the URL builder.
                if (!item.uploadable) {
                    String url = UrlGenerator.thumbnailUrlX(path, getMediaCount(), getMediaCount(), 75);
                    ImageLoadHelper.loadRounded(photoView, url, getMediaCount(), getMediaCount());
                } else {
                    String url = UrlGenerator.thumbnailUrlX(item.extra, getMediaCount(), getMediaCount(), 75);
                    ImageLoadHelper.loadRounded(photoView, url, getMediaCount(), getMediaCount());
                }
            } else {
                showLocalPhoto(item.photoInfo);
            }

            // The failure label and mask show only when the layout displays status and the item is
            // neither checked nor enabled.
            if (layout.isShowStatus() && (!item.isChecked() && !item.enabled)) {
                failView.setVisibility(View.VISIBLE);
                maskView.setVisibility(View.VISIBLE);
            } else {
                failView.setVisibility(View.GONE);
                maskView.setVisibility(View.GONE);
            }


            // A 2dp corner radius and a one-pixel gray border are set on every display.
            RoundingParams roundingParams = RoundingParams.fromCornersRadius(ResourceUtil.getDimensionPixelSize2(R.dimen.radius_2dp));
            roundingParams.setBorder(ResourceUtil.getColor2(R.color.gray_cc), ResourceUtil.getDimensionPixelSize2(R.dimen.one_px));
            photoView.getHierarchy().setRoundingParams(roundingParams);

        } else {
            // An empty cell hides the play icon along with the photo and clears the tag, so the
            // next local video always loads.
            addView.setVisibility(View.VISIBLE);
            failView.setVisibility(View.GONE);
            maskView.setVisibility(View.GONE);
            photoView.setVisibility(View.GONE);
            videoPlayIcon.setVisibility(View.GONE);
            setDeleteVisibility(View.GONE);
            photoView.setTag(null);
        }
    }

    public final void setDeleteVisibility(int visibility) {
        deleteView.setVisibility(visibility);
        deleteContainer.setVisibility(visibility);
    }

    @Override
    public void onClick(View v) {
        //Could be deleting one pic when this position has pic already.
        if (v.getId() == R.id.delete_one || v.getId() == R.id.delete_one_container) {
            // Same routing as photos but with type 2: delete first, then action 2 for an empty
            // cell, otherwise a click at this position.
            layout.notifyDelete(2, position);
        } else if (item == null) {
            layout.onActionSelected(2);
        } else {
            layout.notifyPhotoClick(position, 2);
        }
    }
}
