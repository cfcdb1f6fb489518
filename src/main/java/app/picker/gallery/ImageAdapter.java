/*
 * Grid adapter for images with an optional leading camera cell. When showCamera is true, position
 * 0 is the camera tile (view type 0) and each image sits one position later. getCount, getItem and
 * getImageView all apply that same offset. Each thumbnail is a quarter of the screen width left
 * after subtracting 20dp.
 */
package app.picker.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.netease.epay.brick.picpick.PPImageView;
import com.netease.epay.brick.picpick.R;
import com.netease.epay.brick.picpick.ImageItem;

import app.picker.gallery.util.ImageUtils;

import java.util.List;

/**
 * 功能：图片列表适配器
 */

public class ImageAdapter extends BaseAdapter {
    public List<ImageItem> images;
    public LayoutInflater inflater;
    public int thumbSize;

    /**
     * Decides both the view type count and the one-position shift applied to every image lookup.
     */
    public boolean showCamera = true;

    /**
     * For example, a 1080px screen with a 20dp margin of 60px gives (1080-60)/4=255px thumbnails.
     */
    public ImageAdapter(Context context) {
        inflater = LayoutInflater.from(context);

        // 通过屏幕尺寸 来设置 imageView 大小
        thumbSize = (ImageUtils.screenWidth(context) - ImageUtils.dpToPx(context, 20)) / 4;
    }

    @Override
    public int getViewTypeCount() {
        return showCamera ? 2 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0 && showCamera) {
            return 0;
        }
        return 1;
    }

    /**
     * Replaces the list reference only; the caller must notify the adapter.
     */
    public void setImages(List<ImageItem> images) {
        this.images = images;
    }

    @Override
    public int getCount() {
        // A null list yields zero cells, so the camera tile also stays hidden until images are
        // set.
        if (images == null) {
            return 0;
        }
        return showCamera ? images.size() + 1 : images.size();
    }

    @Override
    public Object getItem(int position) {
        if (showCamera) {
            // With the camera and 3 images, positions 1..3 map to indexes 0..2, and positions 0
            // and 4 return null.
            if (images == null || position <= 0 || position > images.size()) {
                return null;
            }
            return images.get(position - 1);
        }
        else {
            // Without the camera, only positions 0..size-1 are valid; any other position returns
            // null.
            if (images == null || position < 0 || position > images.size() - 1) {
                return null;
            }
            return images.get(position);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        if (type != 0) {
            return getImageView(position, convertView, parent);
        }
        else {
            return getCameraView(position, convertView, parent);
        }
    }

    /**
     * 显示照相机
     */
    public final View getCameraView(int position, View convertView, ViewGroup parent) {
        // The camera cell is a fixed layout; a recycled view is returned unchanged and nothing is
        // bound to it.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.epaypp_image_picker_camera_item, null, false);
        }

        return convertView;
    }

    /**
     * 显示图片
     */
    public final View getImageView(int position, View convertView, ViewGroup parent) {
        ImageItem item;
        PPImageView imageView;
        if (convertView == null) {
            imageView = (PPImageView) inflater.inflate(R.layout.epaypp_image_picker_image_item, null, false);
            convertView = imageView;
        }
        else {
            imageView = (PPImageView) convertView;
        }

        // The same offset as getItem, so position 1 is image 0 when the camera tile is shown.
        item = images.get(showCamera ? position - 1 : position);
        bindImage(imageView, item);
        return convertView;
    }

    public void bindImage(PPImageView imageView, ImageItem item) {
        imageView.bind(item, thumbSize);
    }
}
