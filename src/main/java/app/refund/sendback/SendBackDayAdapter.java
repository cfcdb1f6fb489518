/*
 * Wheel adapter that shows each send-back time entry as a day line over a weekday line. It keeps
 * its own reference to the item array so it can look up entries by index.
 */
package app.refund.sendback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.refund.info.AfterSaleSendBackTimeVO;

import app.ui.text.wheel.adapter.ArrayWheelAdapter;

public class SendBackDayAdapter extends ArrayWheelAdapter<AfterSaleSendBackTimeVO> {
    public Context context;
    public AfterSaleSendBackTimeVO[] days;

    public SendBackDayAdapter(Context context, AfterSaleSendBackTimeVO[] items) {
        super(context, items);

        this.context = context;
        this.days = items;
    }

    @Override
    public View getItemView(int index, View cachedView, ViewGroup parent) {
        // Any index outside 0 to count minus 1 gets null instead of a view.
        if (index >= 0 && index < getItemsCount()) {
            // A recycled view is reused, and a view is inflated only when none is passed in,
            // without attaching it to the parent.
            if (cachedView == null) {
                cachedView = LayoutInflater.from(context).inflate(R.layout.item_send_back_day, parent, false);
            }
            TextView dayView = (TextView) cachedView.findViewById(R.id.tv_day);
            TextView weekView = (TextView) cachedView.findViewById(R.id.tv_weekday);
            dayView.setText(days[index].day);
            weekView.setText(days[index].week);
            // Both labels go through the inherited text styling after their text is set.
            configureTextView(dayView);
            configureTextView(weekView);
            return cachedView;
        } else {
            return null;
        }
    }
}
