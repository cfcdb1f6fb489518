/*
 * ListView adapter that draws one row per ImageFolder. Each row shows the thumbnail of the
 * folder's first image, its title, its item count in full-width parentheses, and a highlight
 * colour when the folder is checked. The list is kept by reference. setFolders swaps it without
 * notifying, so the caller must call notifyDataSetChanged afterwards, as FolderPopupWindow does.
 * Rows are recycled through a FolderViewHolder stored in each view's tag.
 */
package app.picker.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.netease.epay.brick.picpick.ImageFolder;
import com.netease.epay.brick.picpick.ImageItem;
import com.netease.epay.brick.picpick.PPImageView;
import com.netease.epay.brick.picpick.R;

import app.picker.gallery.util.ImageUtils;

import java.util.List;

public class FolderAdapter extends BaseAdapter {
    public List<ImageFolder> folders;
    public LayoutInflater inflater;
    public int thumbSize;

    public FolderAdapter(Context context, List<ImageFolder> folders) {
        this.inflater = LayoutInflater.from(context);
        this.folders = folders;

        // Every folder thumbnail is requested at 50dp converted to pixels.
        thumbSize = ImageUtils.dpToPx(context, 50);
    }

    public void setFolders(List<ImageFolder> folders) {
        this.folders = folders;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can exist before any folders are set.
        return this.folders == null ? 0 : this.folders.size();
    }

    @Override
    public Object getItem(int position) {
        return this.folders == null ? null : this.folders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FolderViewHolder holder = null;
        // The holder is built once per inflated row and read back from the tag when the row is
        // recycled.
        if (convertView == null) {
            holder = new FolderViewHolder();
            convertView = inflater.inflate(R.layout.epaypp_image_picker_folder_item, null, false);

            holder.imageView = (PPImageView) convertView.findViewById(R.id.folder_image);
            holder.nameView = (TextView) convertView.findViewById(R.id.folder_name);
            holder.countView = (TextView) convertView.findViewById(R.id.folder_count);

            convertView.setTag(holder);
        }
        else {
            holder = (FolderViewHolder) convertView.getTag();
        }
        ImageFolder folder = this.folders.get(position);
        if (folder != null) {
            List<ImageItem> images = folder.getItems();
            holder.nameView.setText(folder.getTitle());
            holder.countView.setText(String.format("（%1$d）", images.size()));
            // The image is bound only when the folder has items. What is bound is a copy made by
            // ImageItem.copy, not the folder's own item.
            if (images.size() > 0) {
                ImageItem item = images.get(0);
                ImageItem copy = ImageItem.copy(item);
                holder.imageView.bind(copy, thumbSize);
            }
            // The background is set in both branches so a recycled row does not keep a previous
            // row's highlight.
            convertView.setBackgroundResource(folder.isChecked() ? R.color.epaypp_select_dc_color : android.R.color.white);
        }

        return convertView;
    }

    public static class FolderViewHolder {
        public PPImageView imageView;
        public TextView nameView;
        public TextView countView;
    }
}
