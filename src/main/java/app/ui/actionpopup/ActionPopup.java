/*
 * Shows a small list popup of menu items anchored to a view. show builds a ListView backed by
 * MenuAdapter inside a PopupWindow, sizes it to a fixed width and places it over the lower part of
 * the anchor. A tap runs the chosen item's action and then dismisses the popup. MenuAdapter keeps
 * its own copy of the items and renders each one as a line of text.
 */
package app.ui.actionpopup;

import android.graphics.drawable.BitmapDrawable;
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

public final class ActionPopup {

    public static void show(@NonNull View emitter, @NonNull List<MenuItem2> items) {
        ListView contentView = new ListView(emitter.getContext());
        // Both -2 sizes are WRAP_CONTENT; the width is replaced below once the list has been
        // measured.
        final PopupWindow popupMenu = new PopupWindow(contentView, -2, -2);
        popupMenu.setBackgroundDrawable(new BitmapDrawable());
        contentView.setDivider(ContextCompat.getDrawable(emitter.getContext(), R.drawable.divider_menu_popup_list));
        contentView.setDividerHeight(emitter.getResources().getDimensionPixelOffset(R.dimen.size_0_5dp));
        contentView.setScrollBarSize(0);
        contentView.setSelector(R.drawable.selector_list_item_white_press_bg);
        contentView.setBackgroundResource(R.drawable.action_more_popup_bg);
        final MenuAdapter adapter = new MenuAdapter(items);
        contentView.setAdapter(adapter);
        contentView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item comes from the adapter's copy, so the position always matches what is
                // on screen; the action runs before dismiss, so it still sees the popup open.
                MenuItem2 item = (MenuItem2)adapter.getItem(position);
                item.getAction().run();
                popupMenu.dismiss();
            }
        });
        int maxWidth = contentView.getResources().getDimensionPixelSize(R.dimen.size_108dp);
        // 1073741824 is MeasureSpec.EXACTLY, forcing the list to the 108dp width; the height spec
        // 0 is UNSPECIFIED with size 0, so the list reports its natural height.
        contentView.measure(View.MeasureSpec.makeMeasureSpec(maxWidth, 1073741824), 0);
        popupMenu.setWidth(contentView.getMeasuredWidth());
        int[] watchInWindow = new int[2];
        emitter.getLocationInWindow(watchInWindow);
        // centre the popup on the anchor, shift it left by the arrow offset and drop it to 3/4 of the anchor's height
        int offsetX = contentView.getMeasuredWidth() / 2 - emitter.getMeasuredWidth() / 2;
        int xOffsetArrow = emitter.getResources().getDimensionPixelOffset(R.dimen.size_32dp);
        // Say the popup is 324px wide, the anchor is 96px wide and the arrow offset is 96px:
        // offsetX = 162 - 48 = 114, so X = anchorX - 114 - 96.
        int X = watchInWindow[0] - offsetX - xOffsetArrow;
        int Y = watchInWindow[1];
        int yOffsetTip = (int)((float)emitter.getMeasuredHeight() * 0.75F);
        Y += yOffsetTip;
        // 8388659 is Gravity.TOP | START, so X and Y are measured from the window's top-left
        // corner, matching getLocationInWindow.
        popupMenu.showAtLocation(emitter, 8388659, X, Y);
        popupMenu.setFocusable(true);
        popupMenu.setOutsideTouchable(true);
        // Focusable and outside-touch changes made after showAtLocation only take effect on the
        // next update().
        popupMenu.update();
    }

    public static class MenuAdapter extends BaseAdapter {
        public final List<MenuItem2> items;

        public MenuAdapter(List<MenuItem2> menuItems) {
            // The constructor copies the list, so later changes to the caller's list do not affect
            // the rows.
            this.items = new ArrayList();
            this.items.addAll(menuItems);
        }

        @Override
        public MenuItem2 getItem(int position) {
            return (MenuItem2)this.items.get(position);
        }

        @Override
        public int getCount() {
            return this.items.size();
        }

        @Override
        public long getItemId(int position) {
            return (long)this.getItem(position).getId();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            if (convertView == null) {
                // convertView is reused when given; the layout's root must be a TextView, because
                // the row is cast to TextView when setting its text.
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_actions_popup_list, parent, false);
            }

            ((TextView)view).setText(this.getItem(position).getText());
            return view;
        }
    }
}
