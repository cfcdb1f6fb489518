/*
 * Base for one cell in a media-choosing layout. It inflates its layout without a parent and keeps
 * the owning layout and a position for subclasses, which bind views first and then data.
 */
package app.cart.dialog.media;

import android.view.View;

import androidx.annotation.LayoutRes;

import com.netease.yanxuan.common.talnolor.view.photochoser.media.MediaChooseLayout;

import app.photo.chooser.PhotoItem;

/**
 * 一个图片展示区域的的内容展示
 */
public abstract class MediaItemView {

    public int position;
    public MediaChooseLayout layout;
    public View itemView;

    public MediaItemView(MediaChooseLayout layout, @LayoutRes int layoutId) {
        itemView = View.inflate(layout.getContext(), layoutId, null);
        this.layout = layout;
    }

    public int getSelectedCount() {
        int selectedCount = layout.getSize();
        // A layout size of 3 yields 3, while an empty layout yields -1.
        return selectedCount == 0 ? -1 : selectedCount;
    }

    /**
     * 绑定视图
     */
    public abstract void bindViews();

    /**
     * 绑定数据
     */
    public abstract void bindData(final PhotoItem item);
}
