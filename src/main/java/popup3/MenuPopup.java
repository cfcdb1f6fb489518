/*
 * Shows a list of strings as a menu inside a full-screen popup; a tap on the surrounding mask
 * dismisses it. Callers fill items, and the built-in MenuAdapter renders each entry with a divider
 * under every row but the last. setAdapter2 can replace that adapter with another ListAdapter.
 */
package popup3;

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

import com.netease.yxabstract.R;

import app.util.ViewHolderUtils;

import java.util.ArrayList;

public class MenuPopup {
    public Context context;

    //内容
    public ListView listView;
    /**
     * MenuAdapter reads this list directly for its count and rows.
     */
    public ArrayList<String> items;
    public PopupWindow popupWindow;

    /**
     * @param viewWidth  布局宽度
     * @param viewHeight 布局高度
     * @param gravity    布局位置
     */
    public MenuPopup(Context context, int viewWidth, int viewHeight, int gravity) {
        this.context = context;

        items = new ArrayList<String>();

        // 加载菜单布局
        LinearLayout layout = (LinearLayout) LayoutInflater.from(this.context).inflate(R.layout.popupwindow_menu_center, null);
        layout.setGravity(gravity);

        listView = (ListView) layout.findViewById(R.id.lv_content);
        // Default adapter backed by items; setAdapter2 replaces it.
        listView.setAdapter(new MenuAdapter());

        // The list's LayoutParams are cast to LinearLayout.LayoutParams, so lv_content must sit
        // directly in a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) listView.getLayoutParams();
        params.width = viewWidth;
        params.height = viewHeight;
        listView.setLayoutParams(params);

        // 窗口的背景，点击窗口外部区域，窗口消失
        layout.findViewById(R.id.ll_mask).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // FILL_PARENT equals MATCH_PARENT, so the window covers the whole screen and the mask can
        // catch taps outside the list.
        popupWindow = new PopupWindow(layout, LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
    }

    public void dismiss() {
        // Called unconditionally, including when the popup is not showing.
        popupWindow.dismiss();
    }

    public void setAnimationStyle(int resId) {
        popupWindow.setAnimationStyle(resId);
    }

    public void setAdapter2(ListAdapter adapter) {
        listView.setAdapter(adapter);
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        popupWindow.setOnDismissListener(listener);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(listener);
    }


    public void showAsDropDown(View anchor, int offsetX, int offsetY) {
        popupWindow.showAsDropDown(anchor, offsetX, offsetY);
        //获取焦点
        popupWindow.setFocusable(true);
        //设置允许在外点击消失
        popupWindow.setOutsideTouchable(true);
        // 刷新状态
        popupWindow.update();
    }

    public void setHeight(int dp) {
        // The value is passed to PopupWindow.setHeight unchanged.
        if (null != popupWindow) {
            popupWindow.setHeight(dp);
        }
    }

    // 菜单列表适配器
    private final class MenuAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return items.size();
        }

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
            // Recycled rows reuse convertView, and only new rows are inflated.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_popupwindow_menu, null);
            }
            String item = items.get(position);
            TextView textView = (TextView) ViewHolderUtils.findCachedView(convertView, R.id.tv_title);
            View diverView = ViewHolderUtils.findCachedView(convertView, R.id.v_divider);
            // Visibility is set on both branches because a recycled row may carry the previous
            // row's state. Only the last position hides its divider.
            if (position == getCount() - 1) {
                diverView.setVisibility(View.GONE);
            } else {
                diverView.setVisibility(View.VISIBLE);
            }
            textView.setText(item);
            return convertView;
        }
    }
}
