/*
 * BasePopupWindow subclass that shows a list of strings over a transparent full-screen mask and
 * slides in with a chosen animation style. The constructor inflates the list layout, applies size
 * and margins, and registers dismissDispatcher so that closing the popup fades the host window
 * back to full alpha. Callers add strings with addItem, can replace the adapter or item listener,
 * and show it through the base show methods, which check the anchor and dim the window. The inner
 * adapter hides the divider on the last row.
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

import androidx.annotation.StyleRes;

import com.netease.yanxuan.R;

import app.util3.ViewCacheUtils;

import java.util.ArrayList;

/**
 * 带会滑动效果的PopupWindowMenu
 *
 */
public class SlideMenuPopup extends BasePopupWindow{

    public ListView listView;
    public ArrayList<String> items;
    public Context context;

    public SlideMenuPopup(Context context, int width, int height, int gravity) {
        // Uses zero margins and the translate-up animation.
        this(context, width, height, 0, 0, 0, 0, gravity, R.style.popWindowAnimTranslateUp);
    }

    /**
     * @param context                context
     * @param width                  菜单宽度
     * @param height                 菜单高度
     * @param leftMargin             菜单左边距
     * @param topMargin              菜单上边距
     * @param rightMargin            菜单右边距
     * @param bottomMargin           菜单底边距
     * @param gravity                菜单显示位置,例如{@link Gravity#CENTER}
     * @param popwindowAnimationStyle 动画
     */
    public SlideMenuPopup(Context context, int width, int height, int leftMargin, int topMargin, int rightMargin,
                          int bottomMargin, int gravity, @StyleRes int popwindowAnimationStyle) {
        this.context = context;
        items = new ArrayList<>();
        // The same layout as the centred menu is used, so the root must be a LinearLayout holding
        // ll_mask and lv_content.
        LinearLayout contentView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.popupwindow_menu_center, null);
        contentView.setGravity(gravity);
        listView = (ListView) contentView.findViewById(R.id.lv_content);
        listView.setAdapter(new MenuAdapter());
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) listView.getLayoutParams();
        lp.width = width;
        lp.height = height;
        // Margins go on the list itself, inside the full-screen root, which offsets the list from
        // the edge set by gravity.
        lp.setMargins(leftMargin,  topMargin,  rightMargin,  bottomMargin);
        listView.setLayoutParams(lp);

        // The mask is made transparent; the darkening comes from the base class's window alpha
        // fade instead.
        contentView.findViewById(R.id.ll_mask).setBackgroundResource(R.color.transparent);
        contentView.findViewById(R.id.ll_mask).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the base dismiss, which acts only while showing and while the content
                // view's Activity is not finishing.
                dismiss();
            }
        });
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setClippingEnabled(false);
        popupWindow.setAnimationStyle(popwindowAnimationStyle);
        // Without this registration, dismissal would neither call the user listener nor undo the
        // background fade.
        popupWindow.setOnDismissListener(dismissDispatcher);
    }

    /**
     * Items are kept in insertion order and duplicates are allowed; MenuAdapter reads this same
     * list.
     */
    public void addItem(String s) {
        items.add(s);
    }


    /**
     * An out-of-range position throws IndexOutOfBoundsException from the list.
     */
    public String getItem(int position) {
        return items.get(position);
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
            // Rows are recycled, so the divider and text are set again on every call.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_popupwindow_menu,
                        null);
            }
            String item = items.get(position);
            TextView textView = ViewCacheUtils.findCachedViewById(convertView, R.id.tv_title);
            View vDivider = ViewCacheUtils.findCachedViewById(convertView, R.id.v_divider);
            // With 4 items only position 3 hides its divider; the other rows reset it to VISIBLE
            // in case a recycled view was last before.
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
     * A replacement adapter stops the items list from being shown.
     */
    public void setAdapter(ListAdapter adapter) {
        listView.setAdapter(adapter);
    }

    public void setOnItemClickListener(ListView.OnItemClickListener onItemClickListener) {
        listView.setOnItemClickListener(onItemClickListener);
    }
}
