/*
 * Wheel adapter that shows each AfterSaleSendBackTimeVO as a row holding its day text and its week
 * text.
 */
package app.refund4;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.refund.info.AfterSaleSendBackTimeVO;

import wheeladapter.ArrayWheelAdapter;

/**
 * 给用户展示可选的日期和星期
 */

public class SendBackTimeAdapter extends ArrayWheelAdapter<AfterSaleSendBackTimeVO> {
    /**
     * Kept as well as the array passed to super, because getItem reads the day and week fields of
     * each element from here.
     */
    public AfterSaleSendBackTimeVO[] days;// 要设置的各个日期
    public Context context;

    public SendBackTimeAdapter(Context context, AfterSaleSendBackTimeVO[] timeItems) {
        super(context, timeItems);
        this.context = context;
        days = timeItems;
    }

    @Override
    public View getItem(int index, View turnView, ViewGroup parent) {
        // Out-of-range indices give null. A recycled view is reused, and a new row is inflated
        // only when none is passed in.
        if (index >= 0 && index < getItemsCount()) {
            if (turnView == null) {
                turnView = LayoutInflater.from(this.context).inflate(R.layout.item_send_back_day, parent, false);
            }
            TextView dayInfo = turnView.findViewById(R.id.tv_day);
            TextView weekInfo = turnView.findViewById(R.id.tv_weekday);
            dayInfo.setText(days[index].day);
            weekInfo.setText(days[index].week);

            // The base class styling runs after the text is set, on both labels.
            configureTextView(dayInfo);
            configureTextView(weekInfo);
            return turnView;
        }
        return null;
    }
}
