/*
 * Callback receiving a clicked photo's position and a list of views.
 */
package photo;

import android.view.View;

import java.util.List;

/**
 * 图集点击回调
 */

public interface OnPhotoClickListener {

    void onPhotoClick(final int position, final List<View> views);

}
