/*
 * Full-screen popup that lays a ListView of strings over a tappable mask; tapping the mask
 * dismisses it. The constructor inflates the layout, sizes the list from the given width and
 * height and places it with gravity. The built-in adapter draws the public items list and hides
 * the divider on the last row. Callers fill items, optionally replace the adapter or item
 * listener, and show the popup with showAsDropDown. There is no window dimming and no anchor check
 * here.
 */
package ui.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.netease.yanxuan.R;

import app.util3.ViewCacheUtils;

import java.util.ArrayList;

public class CenterMenuPopup {

    public PopupWindow popupWindow;
    public ListView listView;
    public ArrayList<String> items;
    public Context context;

    public void dismiss() {
        popupWindow.dismiss();
    }

    public void setAnimationStyle(int animationStyle) {
        popupWindow.setAnimationStyle(animationStyle);
    }

    /**
     * @param context 上下文
     * @param width   菜单宽度
     * @param height  菜单高度
     * @param gravity 菜单显示位置,例如{@link Gravity#CENTER}
     */
    public CenterMenuPopup(Context context, int width, int height, int gravity) {
        this.context = context;
        items = new ArrayList<>();
        // The layout is inflated with no parent, and its root must be a LinearLayout holding
        // ll_mask and lv_content with LinearLayout params, or the casts fail.
        LinearLayout contentView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.popupwindow_menu_center, null);
        contentView.setGravity(gravity);
        listView = (ListView) contentView.findViewById(R.id.lv_content);
        listView.setAdapter(new MenuAdapter());
        // The list's own params are edited in place, so width and height accept pixel sizes or the
        // MATCH_PARENT and WRAP_CONTENT constants.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) listView.getLayoutParams();
        lp.width = width;
        lp.height = height;
        listView.setLayoutParams(lp);

        contentView.findViewById(R.id.ll_mask).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The window fills the screen so the mask covers everything outside the list.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
    }

    public final class MenuAdapter extends BaseAdapter {
        public int getCount() {
            return items.size();
        }

        public String getItem(int position) {
            return items.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        @SuppressLint("InflateParams")
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled: a view is inflated only when none is passed in.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_popupwindow_menu,
                        null);
            }
            String item = items.get(position);
            TextView textView = ViewCacheUtils.findCachedViewById(convertView, R.id.tv_title);
            View vDivider = ViewCacheUtils.findCachedViewById(convertView, R.id.v_divider);
            // With 3 items, position 2 hides its divider and positions 0 and 1 show it; VISIBLE is
            // set again because a recycled row may have been the last one before.
            if (position == getCount() - 1) {
                vDivider.setVisibility(View.GONE);
            } else {
                vDivider.setVisibility(View.VISIBLE);
            }
            textView.setText(item);
            return convertView;
        }
    }

    /**
     * Replacing the adapter means the items list is no longer shown.
     */
    public void setAdapter(ListAdapter adapter) {
        listView.setAdapter(adapter);
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
        popupWindow.setOnDismissListener(onDismissListener);
    }

    public void setOnItemClickListener(ListView.OnItemClickListener onItemClickListener) {
        listView.setOnItemClickListener(onItemClickListener);
    }

    public void setHeight(int height) {
        // The null check does not cover the other methods, which use popupWindow directly.
        if (popupWindow != null) {
            popupWindow.setHeight(height);
        }

    }

    /**
     * 显示PopupWindow
     *
     * @param view 锚点View
     */
    public void showAsDropDown(View view, int x, int y) {
        // The window is shown first; the focus and outside-touch changes then reach the window
        // already on screen through update.
        popupWindow.showAsDropDown(view, x, y);
        //设置弹出窗体可获取焦点
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
    }
}
