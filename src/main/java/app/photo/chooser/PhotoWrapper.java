/*
 * Base for one cell of a PhotoLayout grid: the constructor inflates the given layout resource into
 * rootView and keeps the layout for its size and callbacks. A subclass's bindData uses views found
 * in bindViews, so bindViews has to run first.
 */
package app.photo.chooser;

import android.view.LayoutInflater;
import android.view.View;

import com.netease.yanxuan.common.talnolor.view.photochoser.photo.PhotoLayout;

public abstract class PhotoWrapper {
    public View rootView;
    public int position;
    public PhotoLayout photoLayout;

    public PhotoWrapper(PhotoLayout layout, int resId) {
        rootView = LayoutInflater.from(layout.getContext()).inflate(resId, null);
        photoLayout = layout;
    }

    public int getItemSize() {
        return photoLayout.getSize();
    }

    public abstract void bindData(PhotoItem photoItem);

    public abstract void bindViews();
}
