/*
 * Feeds a list widget one row per album, each showing a rounded thumbnail from the album's first
 * photo, the album name, a photo count and a divider. Row views are inflated once and then reused
 * through a view holder kept in each row's tag. The album list is held in a field: setAlbums
 * replaces it and asks the widget to redraw, and getView reads it by position on every bind.
 */
package app.ui.album;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htimagepicker.core.imagescan.AlbumInfo;
import com.netease.hearttouch.htimagepicker.core.imagescan.PhotoInfo;
import com.netease.yxabstract.R;

import app.util3.CollectionUtils;
import app.picker.scan.MediaScanner;
import ui.image.ImageLoadHelper;

import java.util.List;

public class AlbumPickAdapter extends BaseAdapter {
    public LayoutInflater inflater;

    public List<AlbumInfo> albums;

    public AlbumPickAdapter(Context context, List<AlbumInfo> albums) {
        super();
        this.inflater = LayoutInflater.from(context);
        this.albums = albums;
    }

    /**
     * Calls with a list equal to the current one are skipped. For a List, equal means the same
     * size with pairwise equal elements, so no redraw happens in that case.
     */
    public void setAlbums(@NonNull List<AlbumInfo> albumList) {
        if (albumList == null) {
            return;
        }
        if (albumList.equals(albums)) {
            return;
        }
        this.albums = albumList;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return albums.size();
    }

    @Override
    public AlbumInfo getItem(int position) {
        return albums.get(position);
    }

    /**
     * Every row reports id 0, so row ids cannot tell albums apart.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AlbumViewHolder viewHolder;
        // A fresh row gets a new holder stored in its tag, while a recycled row takes its holder
        // back from the tag, so the findViewById lookups run only once per row view.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_album_pick_image_list, parent, false);
            viewHolder = new AlbumViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (AlbumViewHolder) convertView.getTag();
        }

        // Only albums with photos load an image, from the first entry.
        if (!CollectionUtils.isEmpty(albums.get(position).getPhotos())) {
            PhotoInfo photoInfo = albums.get(position).getPhotos().get(0);
            String image = MediaScanner.resolveString(photoInfo.getId(), photoInfo.getFilePath());
            // The image view's tag holds the key of the last image loaded into it. When a recycled
            // row is bound to the same first photo, the reload is skipped.
            String currentImage = (String) viewHolder.image.getTag();
            if (currentImage == null || !image.equals(currentImage)) {
                viewHolder.image.setTag(image);
                ImageLoadHelper.loadRounded(viewHolder.image, image, 100, 100);
            }
        } else {
            // Clearing both the tag and the controller removes a thumbnail left over from the
            // row's previous album. It also makes the next album with photos load its image.
            viewHolder.image.setTag(null);
            viewHolder.image.setController(null);
        }

        String title = albums.get(position).getName();
        viewHolder.title.setText(title);

        // Row 0 always shows an empty count. Other rows show the album's count.
        String count = position == 0 ? "" : String.valueOf(albums.get(position).getCount());
        viewHolder.count.setText(count);

        // Only the last row hides its divider. For three albums, rows 0 and 1 show a divider and
        // row 2 does not.
        viewHolder.divider.setVisibility(position == albums.size() - 1 ? View.GONE : View.VISIBLE);
        return convertView;
    }

    public static class AlbumViewHolder {
        public SimpleDraweeView image;
        public TextView title;
        public TextView count;
        public View divider;

        public AlbumViewHolder(View layout) {
            this.image = layout.findViewById(R.id.sdv_album_pick_image);
            this.title = layout.findViewById(R.id.tv_title_album_pick_image);
            this.count = layout.findViewById(R.id.tv_album_pic_count_pick_image);
            this.divider = layout.findViewById(R.id.view_divider_album_pick_image);
        }
    }
}
