/*
 * A full-screen popup that shows a list of strings at a given width and height, inside a layout
 * whose gravity the caller picks. The built-in MenuAdapter reads the items list directly, so
 * whatever is in items is what the rows show; setAdapter can replace it. Tapping the mask area
 * around the list dismisses the popup. showAt anchors the popup below a view and then makes it
 * focusable and outside-touchable.
 */
package app.ui.popup;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.netease.hearttouch.htimagepicker.R;
import com.netease.hearttouch.htimagepicker.core.util.ContextUtil;

import photo.ui.ViewTagCache;

import java.util.ArrayList;

public class PopupMenu {
    /**
     * Row height in pixels, converted from 49dp once at class load.
     */
    public static final int itemHeight = ContextUtil.INSTANCE.dpToPx(49.0F);

    public Context context;

    /**
     * Backing data for MenuAdapter; it starts empty, so the list shows no rows until items are
     * added.
     */
    public ArrayList<String> items;

    public PopupWindow popupWindow;

    public ListView listView;

    /**
     * @param cellWidth         popwin中的cell宽度
     * @param totalHeight       popwin的高度
     * @param dropdown_position 位于父view的什么方向
     */
    public PopupMenu(Context context, int cellWidth, int totalHeight, int dropdown_position) {
        this.context = context;
        this.items = new ArrayList<>();
        // Inflated with a null parent, so the root's own layout params are ignored; the list's
        // size is set explicitly below.
        LinearLayout contentView = (LinearLayout) LayoutInflater.from(this.context).inflate(R.layout.htimagepicker_popupwindow_menu_center, null);
        // The gravity places the list within the full-screen content, for example at the top or
        // the bottom.
        contentView.setGravity(dropdown_position);
        listView = contentView.findViewById(R.id.lv_content);
        listView.setAdapter(new MenuAdapter());
        // Assumes the list's parent is a LinearLayout; cellWidth and totalHeight are in pixels.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) listView.getLayoutParams();
        params.width = cellWidth;
        params.height = totalHeight;
        listView.setLayoutParams(params);
        View maskView = contentView.findViewById(R.id.ll_mask);
        maskView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The window fills the screen so the mask covers everything outside the list.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // A non-null background lets the window handle outside touches for dismissal.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
    }

    public void showAt(View anchor, int xOffset, int yOffset) {
        popupWindow.showAsDropDown(anchor, xOffset, yOffset);
        // These flags are set after showing, so update() is needed to apply them to the window
        // already on screen.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public final class MenuAdapter extends BaseAdapter {
        @Override
        public String getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Rows are recycled, and a new view is inflated only when none is offered.
            if (convertView == null) {
                LayoutInflater mInflater = LayoutInflater.from(context);
                convertView = mInflater.inflate(R.layout.htimagepicker_item_popupwindow_menu, null);
            }
            String item = items.get(position);
            TextView tvTitle = (TextView) ViewTagCache.findCachedView(convertView, R.id.tv_title);

            View vDivider = ViewTagCache.findCachedView(convertView, R.id.v_divider);
            // The last row hides its divider; for example, with 3 items, position 2 hides it while
            // positions 0 and 1 show it.
            if (position == getCount() - 1) {
                vDivider.setVisibility(View.GONE);
            } else {
                // Must be reset explicitly because a recycled view may come from a former last
                // row.
                vDivider.setVisibility(View.VISIBLE);

            }
            tvTitle.setText(item);
            return convertView;
        }

        @Override
        public int getCount() {
            return PopupMenu.this.items.size();
        }
    }

    /**
     * Replacing MenuAdapter means items no longer drive what the list shows.
     */
    public void setAdapter(ListAdapter adapter) {
        listView.setAdapter(adapter);
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        popupWindow.setOnDismissListener(listener);
    }

    /**
     * Set on the list, so clicks on the mask still go to its dismiss handler instead.
     */
    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        listView.setOnItemClickListener(onItemClickListener);
    }
}
