/*
 * Feeds a list of pop-menu entries to a list widget, one row per entry, each showing an icon and a
 * name. Rows are inflated once and reused through a view holder kept in the row's tag. The
 * separator line is hidden on the last row.
 */
package ui.webbutton.popmenu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.view.yxwebview.handler.PopBtnModel;

import app.util3.ResourceUtil;
import core.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class PopMenuAdapter extends BaseAdapter {
    public List<PopBtnModel> items = new ArrayList<>();
    public LayoutInflater inflater;

    public PopMenuAdapter(Context context, List<PopBtnModel> items) {
        inflater = LayoutInflater.from(context);
        // The entries are copied into the adapter's own list, so later changes to the caller's
        // list are not seen.
        this.items.addAll(items);
    }

    @Override
    public PopBtnModel getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Rows carry no distinct ids; every position returns 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PopMenuViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_nav_popmenu_list, parent, false);
            holder = new PopMenuViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (PopMenuViewHolder) convertView.getTag();
        }
        // For 3 entries only position 2 equals getCount() - 1, so only that row hides its
        // separator.
        holder.bind(getItem(position), position == getCount() - 1);
        return convertView;
    }

    public static class PopMenuViewHolder {
        public SimpleDraweeView iconView;
        public TextView nameText;
        public View separatorLine;

        public PopMenuViewHolder(View root) {
            iconView = (SimpleDraweeView) root.findViewById(R.id.img_icon);
            nameText = (TextView) root.findViewById(R.id.tv_name);
            separatorLine = root.findViewById(R.id.separate_line);
        }

        public void bind(PopBtnModel model, boolean isLast) {
            // The icon is loaded as a square thumbnail, with both sides taken from the same
            // dimension.
            int size = ResourceUtil.getDimensionPixelSize2(R.dimen.h5_nav_popmenu_icon_size);
            ImageLoader.loadThumbnail(iconView, model.icon, size, size);
            nameText.setText(model.name);
            separatorLine.setVisibility(isLast ? View.GONE : View.VISIBLE);
        }
    }
}
