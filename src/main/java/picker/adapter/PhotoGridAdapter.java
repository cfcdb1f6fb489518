/*
 * Feeds a photo grid whose first cell is a camera entry and whose remaining cells show an album's
 * photos in order, so photo i sits at position i + 1. Each photo cell shows a square thumbnail
 * and, when the photo is in the selected list, a frame, a corner mark and its 1-based selection
 * order. updateData swaps the album and selection and refreshes the grid; the selection list is
 * held by reference, so changes made to it elsewhere show at the next redraw.
 */
package picker.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.netease.hearttouch.htimagepicker.R;
import com.netease.hearttouch.htimagepicker.core.imagescan.AlbumInfo;
import com.netease.hearttouch.htimagepicker.core.imagescan.PhotoInfo;
import com.netease.hearttouch.htimagepicker.core.util.ContextUtil;
import app.picker.image.core.common.util.ViewUtil;
import app.picker.image.core.common.util.loader.BitmapFileSaver;

import java.util.ArrayList;
import java.util.List;

/**
 * 照片列表适配器
 */
public class PhotoGridAdapter extends BaseAdapter {
    /**
     * Starts empty so a grid with no album still has the camera cell.
     */
    public List<PhotoInfo> photos = new ArrayList<>();
    public List<PhotoInfo> selectedPhotos;
    public Context context;

    public LayoutInflater inflater;

    /**
     * 
     * @param albumInfo 当前照片所属的相册。如果非空，则会显示相册中所有照片
     * @param selectedPhotos 选中的照片，可能为空。非空时，会显示所有选中照片的序号、选中标志
     */
    public PhotoGridAdapter(Context context, AlbumInfo albumInfo,@Nullable List<PhotoInfo> selectedPhotos) {
        this.context = context;
        loadPhotos(albumInfo);
        // A null selection becomes an empty list, so indexOf in getView never meets null.
        this.selectedPhotos = selectedPhotos==null?new ArrayList<PhotoInfo>() :selectedPhotos;
        inflater = LayoutInflater.from(this.context);
    }


    public void updateData(AlbumInfo albumInfo, @Nullable List<PhotoInfo> selectedPhotos) {
        loadPhotos(albumInfo);
        this.selectedPhotos = selectedPhotos==null?new ArrayList<PhotoInfo>() :selectedPhotos;
        notifyDataSetChanged();
    }

    /**
     * An absent album or photo list leaves the current photos in place instead of clearing them.
     */
    public final void loadPhotos(AlbumInfo albumInfo) {
        if (albumInfo != null && albumInfo.getPhotos() != null) {
            photos = albumInfo.getPhotos();
        }
    }

    @Override
    public int getCount() {
        return photos.size() + 1; // 第一张为相机
    }

    @Override
    public Object getItem(int position) {
        return photos.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) { // 加载图片布局
            // The camera layout is only inflated for position 0; the two view types keep the list
            // from handing a camera cell to a photo position.
            if (position == 0) {
                view = inflater.inflate(R.layout.htimagepicker_item_pick_image_grid_view_camera, null);
            } else {
                view = inflater.inflate(R.layout.htimagepicker_item_pick_image_grid_image_view, null);
                TextView tvOrderNumber = (TextView) ViewUtil.findView(view, R.id.order_number);
            }
            int margin = (int) (ContextUtil.INSTANCE.getDimension2(R.dimen.pick_image_horizontal_margin));
            int space = (int) (ContextUtil.INSTANCE.getDimension2(R.dimen.pick_image_grid_internal_space));

            // 正方形
            int size = (ContextUtil.INSTANCE.getScreenWidth() - 2 * margin - 2 * space) / 3;
            // Width follows the grid column and height is fixed to the third of the usable screen
            // width computed above.
            AbsListView.LayoutParams lParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, size);
            view.setLayoutParams(lParams);
        }
        if (position > 0) { // 照片
            // 获取照片信息
            PhotoInfo info = photos.get(position - 1);

            // 显示图片

            ImageView ivPhoto = (ImageView) ViewUtil.findView(view, R.id.pick_image_photo);
            String thumbnailUri = info.getThumbnailUri();
            // The tag records which thumbnail a cell last loaded; a recycled cell already showing
            // the same URI skips the reload, while a different URI replaces the tag before
            // loading.
            String uriTag = (String)ivPhoto.getTag();
            if (uriTag==null || !uriTag.equals(thumbnailUri)) {
                ivPhoto.setTag(thumbnailUri);
                Uri scanUri = Uri.parse(thumbnailUri);
                int margin = (int) (ContextUtil.INSTANCE.getDimension2(R.dimen.pick_image_horizontal_margin));
                int space = (int) (ContextUtil.INSTANCE.getDimension2(R.dimen.pick_image_grid_internal_space));
                int size = (ContextUtil.INSTANCE.getScreenWidth() - (2 * margin) - (2 * space)) / 3;
                BitmapFileSaver.loadThumbnail(ivPhoto, scanUri.getPath(), size, size, true);
            }

            // 标记框及角图标
            ImageView markRect = (ImageView) ViewUtil.findView(view, R.id.pick_image_mark_rect);
            ImageView markCorner = (ImageView) ViewUtil.findView(view, R.id.pick_image_mark_corner);

            // 根据是否被选择，显示不同的标记
            int selectedIndex = selectedPhotos.indexOf(info);
            if (selectedIndex>=0) {
                markRect.setVisibility(View.VISIBLE);
                markCorner.setVisibility(View.VISIBLE);
            } else {
                markRect.setVisibility(View.GONE);
                markCorner.setVisibility(View.GONE);
            }

            // 序号
            TextView tvOrderNumber = (TextView) ViewUtil.findView(view, R.id.order_number);
            // Index 0 shows 1 and index 2 shows 3; unselected cells get empty text so a recycled
            // cell drops an old number.
            tvOrderNumber.setText(selectedIndex<0?"":(selectedIndex+1)+"");
        }
        return view;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is the camera cell and type 1 any photo, matching the count of 2 above.
        return position == 0 ? 0 : 1;
    }

}
