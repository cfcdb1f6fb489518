/*
 * Shows a small dropdown menu of ActionItem entries below an anchor view. show wraps a ListView in
 * a PopupWindow, measures it at a fixed width to size the window, and positions it from the
 * anchor's window coordinates. It also wires item clicks to run the chosen item's action and then
 * close the popup. ActionAdapter supplies the rows, binding each item's title into an inflated
 * TextView.
 */
package ui.actionpopup;

import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.netease.yanxuan.R;

import java.util.ArrayList;
import java.util.List;

public final class ActionsPopup {

    /**
     * 在anchor下面弹出Actions列表
     */
    public static void show(@NonNull View anchor, @NonNull List<ActionItem> actions) {
        ListView listView = new ListView(anchor.getContext());
        final PopupWindow popupWindow = new PopupWindow(listView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        listView.setDivider(ContextCompat.getDrawable(anchor.getContext(), R.drawable.divider_menu_popup_list));
        listView.setDividerHeight(anchor.getResources().getDimensionPixelOffset(com.qiyukf.unicorn.R.dimen.size_0_5dp));
        listView.setScrollBarSize(0);
        listView.setSelector(com.qiyukf.unicorn.R.drawable.selector_list_item_white_press_bg);
        listView.setBackgroundResource(R.drawable.action_more_popup_bg);
        final ActionAdapter adapter = new ActionAdapter(actions);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter.getItem(position).getAction().run();
                popupWindow.dismiss();
            }
        });
        // Width is measured exactly at the size_108dp dimension. The raw 0 height spec is
        // unspecified mode with size 0, so height is not constrained. setWidth then uses the
        // measured width.
        listView.measure(View.MeasureSpec.makeMeasureSpec(
                listView.getResources().getDimensionPixelSize(com.qiyukf.unicorn.R.dimen.size_108dp),
                View.MeasureSpec.EXACTLY),
                0);
        popupWindow.setWidth(listView.getMeasuredWidth());
        int[] anchorPosition = new int[2];
        anchor.getLocationInWindow(anchorPosition);
        // The x value centres the popup on the anchor, then shifts it left by size_32dp; the y
        // value starts three quarters of the way down the anchor. Example: an anchor at (500, 200)
        // that is 100 by 80 px, with a popup 300 px wide and 32dp equal to 96 px, gives x = 500 -
        // 150 + 50 - 96 = 304 and y = 200 + 60 = 260.
        popupWindow.showAtLocation(anchor, Gravity.TOP | Gravity.START,
                anchorPosition[0] - (listView.getMeasuredWidth() / 2) + anchor.getMeasuredWidth() / 2 - anchor.getResources().getDimensionPixelOffset(com.qiyukf.unicorn.R.dimen.size_32dp),
                anchorPosition[1] + (int) (anchor.getMeasuredHeight() * 0.75f));
        // These flags are set after the window is shown, so update() is needed to apply them to
        // the visible window.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
    }

    public static class ActionAdapter extends BaseAdapter {

        public final List<ActionItem> items = new ArrayList<>();

        /**
         * Copies the given entries, so later changes to the caller's list do not reach the
         * adapter.
         */
        public ActionAdapter(List<ActionItem> items) {
            this.items.addAll(items);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public ActionItem getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return items.get(position).getId();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled when convertView is given. The cast assumes the inflated layout's
            // root is a TextView.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_actions_popup_list, parent, false);
            }
            ((TextView) convertView).setText(getItem(position).getTitle());
            return convertView;
        }
    }
}
