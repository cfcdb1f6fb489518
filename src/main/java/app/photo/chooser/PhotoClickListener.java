package app.photo.chooser;

import android.view.View;

import java.util.List;

/**
 * Gets tap events for a photo that is already in the list.
 */
public interface PhotoClickListener {
    /**
     * 图片点击回调
     *
     * @param position 当前图片在列表中位置
     * @param children view
     */
    void onPhotoClick(int position, List<View> children);
}
