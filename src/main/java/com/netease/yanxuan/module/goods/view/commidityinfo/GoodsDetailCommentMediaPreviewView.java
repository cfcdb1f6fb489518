/*
 * Renders one square tile previewing a comment's media item, showing an image or a video frame.
 * The layout is inflated into this view when it is constructed. bindMediaItem picks the item by
 * index, sizes the tile, loads the picture with rounded corners, and marks items that are not
 * images with a video flag. On the fourth tile it overlays the total count when the list has more
 * than four items.
 */
package com.netease.yanxuan.module.goods.view.commidityinfo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.compose.runtime.internal.StabilityInferred;

import com.netease.yanxuan.R;
import com.netease.yanxuan.databinding.ItemGoodsDetailCommentAbt2MediaItemBinding;
import com.netease.talnolor.httptask.comment.CommentMediaVO;

import imageloader.ImageLoader;

import app.util3.ResourceUtil;

import java.util.List;

/**
 * 商品详情页评价模块媒体资源预览UI
 */
@StabilityInferred(parameters = 0)
public final class GoodsDetailCommentMediaPreviewView extends FrameLayout {

    public GoodsDetailCommentMediaPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates with attachToParent true, so the item layout becomes a child of this
        // FrameLayout.
        binding = ItemGoodsDetailCommentAbt2MediaItemBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public ItemGoodsDetailCommentAbt2MediaItemBinding binding;

    public final ItemGoodsDetailCommentAbt2MediaItemBinding getBinding() {
        return binding;
    }

    public final void setBinding(ItemGoodsDetailCommentAbt2MediaItemBinding itemGoodsDetailCommentAbt2MediaItemBinding) {
        this.binding = itemGoodsDetailCommentAbt2MediaItemBinding;
    }

    public final void bindMediaItem(List<? extends CommentMediaVO> mediaVOS, int numberInIndex, int size, boolean hasFoldedItem) {
        // numberInIndex has to be a valid index into mediaVOS; size is the tile's edge length in
        // pixels.
        CommentMediaVO vo = mediaVOS.get(numberInIndex);

        ItemGoodsDetailCommentAbt2MediaItemBinding itemBinding = binding;
        // Both dimensions are set to size, which makes the tile square; the image loader is
        // resized to the same square.
        itemBinding.container.setLayoutParams(new LayoutParams(size, size));

        ImageLoader imageLoader = ImageLoader.with(getContext()).resize(size, size);
        // 1 图片，否则为视频
        int type = vo.type;
        // Type 1 loads url and hides the video flag; any other type loads videoFramePicUrl and
        // shows the flag.
        String url = type == 1 ? vo.url : vo.videoFramePicUrl;
        if (type == 1) {
            itemBinding.mediaVideoFlag.setVisibility(View.GONE);
        } else {
            itemBinding.mediaVideoFlag.setVisibility(View.VISIBLE);
        }
        int i = R.dimen.radius_2dp;
        imageLoader.url(url).radius(ResourceUtil.getDimension(i)).into(binding.mediaBg);

        // Index 3 is the fourth tile, the only one that can carry the count, e.g. 6 items gives
        // "共6张", or "共5张" when hasFoldedItem drops one entry from the count. Any other tile hides
        // the label, which also resets a reused view.
        if (numberInIndex == 3 && mediaVOS.size() > 4) {
            int length = hasFoldedItem ? mediaVOS.size() - 1 : mediaVOS.size();
            String countText = "共" + length + "张";
            binding.mediaCount.setText(countText);
            binding.mediaCount.setVisibility(View.VISIBLE);
        } else {
            binding.mediaCount.setVisibility(View.GONE);
        }
    }
}
