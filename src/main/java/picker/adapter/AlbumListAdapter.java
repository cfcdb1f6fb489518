/*
 * Feeds a list of albums to a list view, one row each showing a cover thumbnail, the album name
 * and its photo count. Rows are recycled through convertView, and each call rebinds every field so
 * a reused row shows only the current album.
 */
package picker.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.hearttouch.htimagepicker.R;
import com.netease.hearttouch.htimagepicker.core.imagescan.AlbumInfo;
import com.netease.hearttouch.htimagepicker.core.imagescan.PhotoInfo;
import com.netease.hearttouch.htimagepicker.core.util.ContextUtil;
import app.picker.image.core.common.util.ViewUtil;
import app.picker.image.core.common.util.loader.BitmapFileSaver;
import app.picker.scan.MediaScanner;

import java.util.List;

/**
 * 相册列表适配器
 */

public class AlbumListAdapter extends BaseAdapter {
    public List<AlbumInfo> albums;
    public Context context;

    public AlbumListAdapter(Context context, List<AlbumInfo> albums) {
        this.albums = albums;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null album list gives zero rows rather than failing.
        int count = 0;
        if (albums != null) {
            count += albums.size();
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        return albums.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            // Inflated without a parent, so the root layout parameters in the row layout are not
            // applied from a container.
            view = LayoutInflater.from(context).inflate(R.layout.htimagepicker_item_pick_image_list_album, null);
        }

        AlbumInfo info = albums.get(position);

        ImageView ivThumbnail = (ImageView) ViewUtil.findView(view, R.id.album_first_thumbnail);
        ivThumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
        PhotoInfo photoInfo = info.getLargestPhoto();
        String uri = info.getCoverUri();
        // Without a largest photo, the cover URI string is passed in place of an album name.
        String albumName = photoInfo == null ? uri : photoInfo.getAlbumName();
        String thumbnailUri = MediaScanner.getThumbnailUri(info.getCoverId(), albumName);
        // With no thumbnail the image view is cleared, so a recycled row does not keep the image it
        // last showed.
        if (thumbnailUri != null) {
            // Only the path part of the thumbnail URI is handed to the loader.
            Uri scanUri = Uri.parse(thumbnailUri);
            int margin = (int) (ContextUtil.INSTANCE.getDimension2(R.dimen.pick_image_horizontal_margin));
            int space = (int) (ContextUtil.INSTANCE.getDimension2(R.dimen.pick_image_grid_internal_space));
            // Square size is one third of the screen width after two margins and two gaps; for a
            // 1080-pixel screen with margin 16 and space 8 this gives (1080 - 32 - 16) / 3 = 344.
            int size = (ContextUtil.INSTANCE.getScreenWidth() - (2 * margin) - (2 * space)) / 3;
            BitmapFileSaver.loadThumbnail(ivThumbnail, scanUri.getPath(), size, size, true);
        } else {
            ivThumbnail.setImageDrawable(null);
        }

        // 相册名
        TextView tvAlbumName = (TextView) ViewUtil.findView(view, R.id.album_name);
        tvAlbumName.setText(info.getName());

        // 相册内图片数量
        TextView tvAlbumImageCount = (TextView) ViewUtil.findView(view, R.id.album_images_count);
        String imageCountUnitStr = ContextUtil.INSTANCE.getString(R.string.pick_image_count_unit);
        // Count text is the number of photos followed by the localized unit; an album with no
        // photo list shows zero.
        if (info.getPhotos() != null) {
            tvAlbumImageCount.setText(info.getPhotos().size() + imageCountUnitStr);
        } else {
            tvAlbumImageCount.setText("0 " + imageCountUnitStr);
        }
        return view;
    }

}
