/*
 * Displays one photo cell: bind records the item, and 100 ms later on the main thread showItem
 * fills the views. Locally selected photos load from a MediaScanner-resolved string, and others
 * load from a server thumbnail URL; both are sized by getMediaCount(). A null item shows the add
 * button instead. Clicks report to the layout with media type 1, as a delete, an add or a photo
 * click.
 */
package app.media.item;

import android.net.Uri;
import android.view.View;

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

public class PhotoItemView extends MediaItemView implements View.OnClickListener {
    public SimpleDraweeView photoView;
    public View failView;
    public View maskView;
    public View addView;
    public View deleteView;
    public View deleteContainer;

    public PhotoItem item;

    public PhotoItemView(MediaChooseLayout parent) {
        super(parent, R.layout.item_view_media_photos);
    }

    /**
     * Every clickable view routes to onClick, which tells them apart by id and by the stored item.
     */
    @Override
    public void bindViews() {
        photoView = itemView.findViewById(R.id.sdv_photo);
        photoView.setOnClickListener(this);
        failView = itemView.findViewById(R.id.tv_fail_photo);
        maskView = itemView.findViewById(R.id.view_mask_photo);
        addView = itemView.findViewById(R.id.iv_add);
        addView.setOnClickListener(this);
        deleteView = itemView.findViewById(R.id.delete_one);
        deleteView.setOnClickListener(this);
        deleteContainer = itemView.findViewById(R.id.delete_one_container);
        deleteContainer.setOnClickListener(this);
    }

    @Override
    public void bind(final PhotoItem photoItem) {
        // The item is stored before the delayed display, so clicks in the 100 ms gap already act
        // on the new item while the old image still shows.
        this.item = photoItem;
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
        // The tag holds the last loaded string; an equal tag skips reloading the same image.
        if (item == null || !imgString.equals(item)) {
            photoView.setTag(imgString);
            ImageLoadHelper.loadRounded(photoView, imgString, getMediaCount(), getMediaCount());
        }
    }

    public final void showItem(PhotoItem item) {
        if (item != null) {
            addView.setVisibility(View.GONE);
            String path;
            if (item.isSelected()) {
                File file = new File(item.photoInfo.getFilePath());
                path = Uri.fromFile(file).toString();
            } else {
                path = item.getPath();
            }
            if (!item.isSelected()) {
                // The tag stores the raw path, not the URL, so a later local photo always compares
                // unequal and reloads.
                photoView.setTag(path);
                // The thumbnail is requested at getMediaCount() on both sides, with 75 passed to
                // the URL builder.
                String url = UrlGenerator.thumbnailUrlX(path, getMediaCount(), getMediaCount(), 75);
                ImageLoadHelper.loadRounded(photoView, url, getMediaCount(), getMediaCount());
            } else {
                showLocalPhoto(item.photoInfo);
            }

            // The failure label and mask appear only when the layout shows status and the item is
            // neither checked nor enabled.
            if (layout.isShowStatus() && (!item.isChecked() && !item.enabled)) {
                failView.setVisibility(View.VISIBLE);
                maskView.setVisibility(View.VISIBLE);
            } else {
                failView.setVisibility(View.GONE);
                maskView.setVisibility(View.GONE);
            }


            // Rounding with a 2dp radius and a one-pixel gray border is reapplied on every
            // display.
            RoundingParams roundingParams = RoundingParams.fromCornersRadius(ResourceUtil.getDimensionPixelSize2(R.dimen.radius_2dp));
            roundingParams.setBorder(ResourceUtil.getColor2(R.color.gray_cc), ResourceUtil.getDimensionPixelSize2(R.dimen.one_px));
            photoView.getHierarchy().setRoundingParams(roundingParams);


            photoView.setVisibility(View.VISIBLE);
            if (item.isSelected()) { // 本地选择的图片才有删除按钮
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
            // Clearing the tag makes the next local photo load no matter what was shown before.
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
            // Delete ids take priority; an empty cell asks the layout for action 1, and a filled
            // one reports a click at this position.
            layout.notifyDelete(1, position);
        } else if (item == null) {
            layout.onActionSelected(1);
        } else {
            layout.notifyPhotoClick(position, 1);
        }
    }
}
