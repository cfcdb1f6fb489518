/*
 * Supplies one list row per album for the album picker, showing a cover thumbnail, the album name,
 * its photo count and a divider. Rows are recycled through an AlbumViewHolder stored as the view's
 * tag. The cover URL is kept as the image view's tag, so a recycled row that already shows the
 * same cover skips the reload. setAlbums swaps the list and refreshes only when the new list
 * differs by equals.
 */
package pick.image.album;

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
import com.netease.yanxuan.R;

import app.picker.scan.MediaScanner;
import core.image.ImageLoader;

import java.util.List;

/**
 * 相册列表适配器
 */
public class AlbumAdapter extends BaseAdapter {
    public LayoutInflater inflater;

    public List<AlbumInfo> albums;

    public AlbumAdapter(Context context, List<AlbumInfo> albums) {
        this.inflater = LayoutInflater.from(context);
        this.albums = albums;
    }

    @Override
    public int getCount() {
        return albums.size();
    }

    @Override
    public AlbumInfo getItem(int position) {
        return albums.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public void setAlbums(@NonNull List<AlbumInfo> albums){
        if(albums == null){
            return;
        }
        // A list equal by List.equals (same albums in the same order) is skipped to avoid a
        // redundant refresh.
        if(albums.equals(this.albums)){
            return;
        }
        this.albums = albums;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AlbumViewHolder holder;
        // A null convertView means there is no row to reuse, so a new one is inflated and its
        // holder attached as its tag; otherwise the stored holder is reused.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_album_pick_image_list, parent, false);
            holder = new AlbumViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (AlbumViewHolder) convertView.getTag();
        }

        // Each album must hold at least one photo, since the first is read without a size check.
        PhotoInfo photo = albums.get(position).getPhotos().get(0); // 当前文件夹的第一个图片作为文件夹封面
        int count = albums.get(position).getPhotos().size();
        String title = albums.get(position).getName();

        holder.title.setText(title);
        holder.count.setText(String.valueOf(count));
        // 加载缩略图
        String coverUrl = MediaScanner.resolveString(photo.getId(), photo.getFilePath());
        String tag = (String) holder.cover.getTag();
        // Comparing with the stored tag avoids restarting the load when a recycled row is bound to
        // the same album again.
        if (tag == null || !coverUrl.equals(tag)) {
            holder.cover.setTag(coverUrl);
            // The cover is requested at 100x100 with rounded corners.
            ImageLoader.loadWithRoundedCorners(holder.cover, coverUrl, 100, 100);
        }
        // Only the last row hides its divider; with 4 albums, position 3 gets GONE and positions 0
        // to 2 stay visible.
        holder.divider.setVisibility(position == albums.size() - 1 ? View.GONE : View.VISIBLE);
        return convertView;
    }

    /**
     * Caches a row's child views so getView does not repeat findViewById on every bind.
     */
    public static class AlbumViewHolder {
        public SimpleDraweeView cover;
        public TextView title;
        public TextView count;
        public View divider;

        public AlbumViewHolder(View view) {
            cover = (SimpleDraweeView) view.findViewById(R.id.sdv_album_pick_image);
            title = (TextView) view.findViewById(R.id.tv_title_album_pick_image);
            count = (TextView) view.findViewById(R.id.tv_album_pic_count_pick_image);
            divider = view.findViewById(R.id.view_divider_album_pick_image);
        }
    }
}
