/*
 * Base for one cell of a PhotoLayout: the constructor inflates the given layout resource with no
 * parent, subclasses look up child views in initViews before bind fills them from a PhotoItem, and
 * getSize passes on the layout's size.
 */
package photo;

import android.view.LayoutInflater;
import android.view.View;

import com.netease.yanxuan.common.talnolor.view.photochoser.photo.PhotoLayout;

public abstract class PhotoHolder {

    public static final int THUMBNAIL_QUALITY = 75;

    public PhotoHolder(PhotoLayout layout, int resId) {
        itemView = LayoutInflater.from(layout.getContext()).inflate(resId, null);
        this.layout = layout;
    }

    public int position;
    public View itemView;
    public PhotoLayout layout;

    public abstract void initViews();

    public abstract void bind(PhotoItem photoItem);

    public int getSize() {
        return layout.getSize();
    }

}
