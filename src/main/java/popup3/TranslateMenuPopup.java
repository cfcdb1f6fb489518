/*
 * BasePopupWindow subclass that shows a list of strings as a menu in a full-screen popup over a
 * transparent mask, with list size, margins and animation style taken from the constructor. It
 * registers the base class's dismiss proxy, so every dismissal runs the caller's listener and then
 * restores the activity window's alpha. A tap on the mask goes through dismissPopup.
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

import androidx.annotation.StyleRes;

import com.netease.yxabstract.R;

import app.util.ViewHolderUtils;

import java.util.ArrayList;

public class TranslateMenuPopup extends BasePopupWindow {

    /**
     * Declaring context here hides BasePopupWindow.context; this constructor assigns only this
     * field.
     */
    public Context context;
    //内容
    public ListView listView;
    public ArrayList<String> items;

    public TranslateMenuPopup(Context context, int viewWidth, int viewHeight, int paddingLeft, int paddingTop, int lv_width_margin, int lv_height_margin, int gravity, @StyleRes int animationStyle) {
        this.context = context;
        items = new ArrayList<String>();

        // 加载菜单布局
        LinearLayout layout = (LinearLayout) LayoutInflater.from(this.context).inflate(R.layout.popupwindow_menu_center, null);
        layout.setGravity(gravity);
        listView = (ListView) layout.findViewById(R.id.lv_content);
        listView.setAdapter(new TranslateMenuAdapter());

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) listView.getLayoutParams();
        params.width = viewWidth;
        params.height = viewHeight;
        // The margins are left, top, right and bottom, taken from paddingLeft, paddingTop,
        // lv_width_margin and lv_height_margin.
        params.setMargins(paddingLeft, paddingTop, lv_width_margin, lv_height_margin);

        listView.setLayoutParams(params);

        // 窗口的背景，点击窗口外部区域，窗口消失
        layout.findViewById(R.id.ll_mask).setBackgroundResource(R.color.transparent);
        layout.findViewById(R.id.ll_mask).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // dismissPopup acts only while the popup is showing and the content's activity is
                // alive.
                dismissPopup();
            }
        });

        popupWindow = new PopupWindow(layout, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setClippingEnabled(false);
        popupWindow.setAnimationStyle(animationStyle);
        // Callers must set their own listener through setOnDismissListener, which feeds this
        // proxy. Setting one on popupWindow directly would replace the proxy and skip the alpha
        // restore.
        popupWindow.setOnDismissListener(dismissListener);
    }

    /**
     * Zero margins and the translate-up animation style.
     */
    public TranslateMenuPopup(Context context, int viewWidth, int viewHeight, int gravity) {
        this(context, viewWidth, viewHeight, 0, 0, 0, 0,
                gravity, R.style.popWindowAnimTranslateUp);
    }

    public void setAdapter3(ListAdapter adapter) {
        listView.setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(listener);
    }


    // 菜单列表适配器
    private final class TranslateMenuAdapter extends BaseAdapter {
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
            // Same row binding as MenuPopup: recycled views are reused, and the divider's
            // visibility is reset on every bind so only the last row hides it.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_popupwindow_menu, null);
            }
            String item = items.get(position);
            TextView textView = (TextView) ViewHolderUtils.findCachedView(convertView, R.id.tv_title);
            View diverView = ViewHolderUtils.findCachedView(convertView, R.id.v_divider);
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
