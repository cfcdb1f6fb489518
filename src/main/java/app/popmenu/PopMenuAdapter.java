/*
 * Supplies rows to a popup menu list from PopBtnModel entries, each row showing an icon and a
 * name, with a separator under every row except the last. Rows are inflated once, and their child
 * views are kept in a ViewHolder stored in the row's tag, so recycled rows skip the lookups.
 */
package app.popmenu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.view.yxwebview.handler.PopBtnModel;

import app.util.ResourceUtil;

import ui.image.ImageLoadHelper;

import java.util.ArrayList;
import java.util.List;

public class PopMenuAdapter extends BaseAdapter {

    public LayoutInflater inflater;
    public List<PopBtnModel> items = new ArrayList<>();

    public PopMenuAdapter(Context ctx, List<PopBtnModel> list) {
        inflater = LayoutInflater.from(ctx);
        // Copies the entries into its own list, so later changes to the caller's list do not show
        // up in the menu; a null list makes addAll throw.
        items.addAll(list);
    }

    @Override
    public View getView(int position, View convertView,
                        ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(
                    R.layout.item_nav_popmenu_list, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled row carries the holder that was stored in its tag when it was inflated.
            holder = (ViewHolder) convertView.getTag();
        }
        // The last flag is worked out on every bind, so a recycled row that used to be last gets
        // its separator shown again.
        holder.bind(items.get(position), position == getCount() - 1);
        return convertView;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public PopBtnModel getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public static class ViewHolder {
        public SimpleDraweeView icon;
        public TextView name;
        public View separateLine;


        public ViewHolder(View view) {
            icon = view.findViewById(R.id.img_icon);
            name = (TextView) view.findViewById(R.id.tv_name);
            separateLine = view.findViewById(R.id.separate_line);
        }

        public void bind(PopBtnModel model, boolean isLastItem) {
            // The icon is requested at a square size taken from a dimension resource, in pixels.
            int size = ResourceUtil.getDimensionPixelSize2(R.dimen.h5_nav_popmenu_icon_size);
            ImageLoadHelper.loadWithDefaultQuality(icon, model.icon, size, size);
            name.setText(model.name);
            separateLine.setVisibility(isLastItem ? View.GONE : View.VISIBLE);
        }
    }
}
