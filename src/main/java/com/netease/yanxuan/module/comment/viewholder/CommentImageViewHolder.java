/*
 * Renders one tile of a comment's media list as a square thumbnail sized so that four tiles fit
 * across the screen. For an image it loads the image URL, and on the fourth tile it also shows the
 * total media count. For a video it shows a play icon and loads the video frame picture instead.
 * The chosen URL is cropped to the tile size before loading.
 */
package com.netease.yanxuan.module.comment.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import app.util3.ResourceUtil;
import app.util3.ScreenUtil;
import core.image.ImageLoader;
import com.netease.yanxuan.http.UrlHelper;
import com.netease.talnolor.httptask.comment.CommentMediaVO;

public class CommentImageViewHolder extends CommentBrowseItemViewHolder {
    /**
     * One-based position of the tile that carries the count label, so it matches index 3 in
     * renderItem.
     */
    private static final int LAST_NUM_ROW_POS = 4;
    private ImageView mPlayIcon;
    /**
     * Screen width minus both side margins and three gaps, split into four; e.g. 1080 − 2×30 −
     * 3×10 = 990, and 990 / 4 = 247 px with integer division. It is computed once when the class
     * loads.
     */
    private static final int DEFAULT_ITEM_SIZE = (ScreenUtil.getScreenWidth() - 2 * ResourceUtil.getDimensionPixelSize(R.dimen.cca_comment_image_list_margin_left_right)
            - 3 * ResourceUtil.getDimensionPixelSize(R.dimen.cca_comment_image_list_item_spacing)) / 4;

    public CommentImageViewHolder(View view) {
        super(view);
        mRootView = view;
    }

    @Override
    public void renderItem(CommentMediaVO data, int position, int size) {
        mImage = (SimpleDraweeView) mRootView.findViewById(R.id.comment_image_list_item_img);
        mPlayIcon = (ImageView) mRootView.findViewById(R.id.comment_video_play_icon);
        // Holder views are reused, so the count label is hidden on every render and then shown
        // again only for the matching image tile.
        mRootView.findViewById(R.id.comment_all_media_count).setVisibility(View.GONE);

        // Stays empty only if neither branch assigns a URL.
        String picUrl = "";
        // 图片类型
        if (data.type == 1) {
            // 图片类型
            picUrl = data.url;
            mPlayIcon.setVisibility(View.GONE);
            // Position is zero-based, so only index 3 passes; the label shows size, the total
            // count, not the position.
            if (position + 1 == LAST_NUM_ROW_POS) {
                TextView tvImgCount = (TextView) mRootView.findViewById(R.id.comment_all_media_count);
                tvImgCount.setVisibility(View.VISIBLE);
                tvImgCount.setText(ResourceUtil.getString(R.string.gda_comment_media_count, size));
            }
        } else {
            // 视频类型
            mPlayIcon.setVisibility(View.VISIBLE);
            picUrl = data.videoFramePicUrl;
        }
        int size2 = DEFAULT_ITEM_SIZE;
        String url = UrlHelper.getCroppedImageUrl(picUrl, size2, size2, 75);
        ViewGroup.LayoutParams params = mImage.getLayoutParams();
        // If the view has no layout params yet, the size is not forced here, but the loader still
        // requests the tile size.
        if (params != null) {
            params.width = params.height = DEFAULT_ITEM_SIZE;
            mImage.setLayoutParams(params);
        }

        ImageLoader.loadImage(mImage, url, DEFAULT_ITEM_SIZE, DEFAULT_ITEM_SIZE, ResourceUtil.getDimension(R.dimen.radius_2dp));
    }

    /**
     * The plain string variant does nothing for this holder.
     */
    @Override
    public void renderItem(String data) {
    }
}
