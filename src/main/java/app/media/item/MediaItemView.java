/*
 * Base for one cell of a MediaChooseLayout that inflates its layout from the parent's context.
 * Subclasses look up views in bindViews, which must run before bind, and callers set position.
 */
package app.media.item;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.LayoutRes;

import com.netease.yanxuan.common.talnolor.view.photochoser.media.MediaChooseLayout;

import photo.PhotoItem;

public abstract class MediaItemView {
    public int position;
    public MediaChooseLayout layout;
    public View itemView;

    public abstract void bindViews();

    /**
     * Subclasses use this as the image width and height; a size of 0 maps to -1.
     */
    public int getMediaCount() {
        int size = layout.getSize();
        return size == 0 ? -1 : size;
    }

    public abstract void bind(PhotoItem item);

    public MediaItemView(MediaChooseLayout parent, @LayoutRes int resid) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        itemView = inflater.inflate(resid, null);
        layout = parent;
    }
}
