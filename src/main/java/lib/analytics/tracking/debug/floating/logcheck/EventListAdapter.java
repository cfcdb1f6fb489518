/*
 * Renders recorded analytics events as a grid in a scrollable panel: cell (0,0) is a header,
 * column 0 holds event names, row 0 holds field labels, and every other cell shows one field of
 * one event. getSpanSize gives each cell a code from its position, bindViewHolder passes the cell
 * to the matching bind method for that code, and formatField turns an event and a column number
 * into display text. The three lists come from the setters and are read on every count and bind,
 * so they must be set before the panel first asks for them. Tapping a data cell sends its text to
 * a LogInfoDialog page through DebugRecorder, pretty-printed when it parses as JSON.
 */
package lib.analytics.tracking.debug.floating.logcheck;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.collector.R;
import com.netease.libs.collector.model.YXSEvent;

import lib.analytics.tracking.debug.floating.DebugRecorder;
import lib.analytics.tracking.debug.floating.FloatPageConfig;
import app.ui.adapter.ListAdapterBase;
import app.stat.util.EventFilters;
import app.stat.util.JsonUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class EventListAdapter extends ListAdapterBase {
    public List<YXSEvent> events;
    public List<String> fieldNames;
    public List<String> eventNames;
    /**
     * Formats event timestamps for the time column as year, month, day, hour, minute and second
     * joined by hyphens.
     */
    public SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.CHINA);

    @Override
    public int getItemCount() {
        // The count comes straight from fieldNames, so it throws if the list was never set.
        return fieldNames.size();
    }

    @Override
    public int getColumnCount() {
        // One extra slot for index 0, which holds the header cell; the bind methods subtract one
        // from an index to reach a list entry.
        return eventNames.size() + 1;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int row, int column) {
        // Dispatches on the cell code from getSpanSize: 0 is a field label, 1 an event name, 2 a
        // data cell and 4 the top-left header; any other code binds nothing.
        switch (getSpanSize(row, column)) {
            case 0:
                bindFieldRow(column, (ItemHolder) holder);
                break;
            case 1:
                bindEventNameRow(row, (ItemHolder) holder);
                break;
            case 2:
                bindEventRow(row, column, (ItemHolder) holder);
                break;
            case 4:
                bindHeaderRow((ItemHolder) holder);
            default:
        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_title, parent, false));
    }

    @Override
    public int getSpanSize(int row, int column) {
        // The checks run in this order so the corner (0,0) gets 4 instead of the column-0 or row-0
        // code; e.g. (0,3) gives 0, (5,0) gives 1 and (5,3) gives 2.
        if (column == 0 && row == 0) {
            return 4;
        } else if (column == 0) {
            return 1;
        } else if (row == 0) {
            return 0;
        } else {
            return 2;
        }
    }

    /**
     * Every cell uses this one holder from listitem_title; rowView is the whole item, whose
     * background tells header cells from data cells, and titleView holds the text.
     */
    public static class ItemHolder extends RecyclerView.ViewHolder {
        public View rowView;
        public TextView titleView;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);

            this.rowView = itemView;
            titleView = (TextView) itemView.findViewById(R.id.title);
        }
    }

    public final void bindHeaderRow(@NonNull ItemHolder holder) {
        holder.rowView.setBackgroundResource(R.drawable.bg_room_blue_with_stroke);
        holder.titleView.setText("EventName");
    }

    public final void bindEventNameRow(int row, @NonNull ItemHolder holder) {
        String eventName = eventNames.get(row - 1);
        // This is reached only with column 0 and a row above 0, so row - 1 is a valid index; a
        // null name leaves the holder's previous text and background in place.
        if (eventName != null && row > 0) {
            holder.rowView.setBackgroundResource(R.drawable.bg_room_blue_with_stroke);
            holder.titleView.setText(eventName);
        }
    }

    public final void bindFieldRow(int column, @NonNull ItemHolder holder) {
        // Column c shows label c - 1, which matches formatField, where column c is the EventField
        // numbered c.
        String field = fieldNames.get(column - 1);
        holder.rowView.setBackgroundResource(R.drawable.bg_room_blue_with_stroke);
        holder.titleView.setText(field);
    }

    public final void bindEventRow(final int row, final int column, @NonNull ItemHolder holder) {
        // Row 0 holds the field labels and has no event.
        if (row <= 0) {
            return;
        }
        // With no events the cell shows a dash, and no click listener is attached in that branch.
        if (events != null && events.size() != 0) {
            // Row r shows events.get(r - 1), the same offset bindEventNameRow uses for the row
            // label.
            YXSEvent event = events.get(row - 1);
            holder.rowView.setBackgroundResource(R.drawable.bg_white_gray_stroke);
            holder.titleView.setText(formatField(event, column));
            holder.rowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the text when the click happens, so it reflects what the holder shows
                    // then; an empty cell or a dash only shows a short toast.
                    if (TextUtils.isEmpty(holder.titleView.getText()) || holder.titleView.getText().equals("-")) {
                        Toast.makeText(holder.titleView.getContext(), "没用数据", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    String fieldContent = holder.titleView.getText().toString();
                    // Tries to parse the cell text as JSON; the second argument to fastjson turns
                    // on indented output.
                    Object data = JsonUtils.parseJsonObject(fieldContent);
                    String content = JSON.toJSONString(data, true);
                    // A result of the literal text null means nothing usable was parsed, so it
                    // falls back to serializing the raw text as a JSON string, and after that to
                    // the raw text itself.
                    if ("null".equals(content)) {
                        content = JSON.toJSONString(fieldContent, true);
                    }
                    if ("null".equals(content)) {
                        content = fieldContent;
                    }
                    // LogInfoDialog reads the content key back in onViewCreated.
                    Bundle bundle = new Bundle();
                    bundle.putString("content", content);
                    FloatPageConfig config = new FloatPageConfig(LogInfoDialog.class);
                    config.tag = "page_view_check";
                    config.arguments = bundle;
                    config.mode = 1;
                    DebugRecorder.getInstance().showPage(config);
                }
            });
        } else {
            holder.rowView.setBackgroundResource(R.drawable.bg_white_gray_stroke);
            holder.titleView.setText("-");
        }
    }

    public final String formatField(YXSEvent event, int index) {
        // Matches the column number against each EventField number, so column 1 is parameters, 2
        // is mark and so on up to 15; anything unmatched, including the sequence column 15, gives
        // a dash.
        if (index == StatisticsLogDialog.EventField.paramField.second.intValue()) {
            Map<String, Object> ext = event.getExtras();
            Map<String, Object> params = event.getParams();
            JSONObject json = new JSONObject();
            if (ext != null) {
                // Extras go in first and params second, so a key present in both ends up with the
                // params value; null values are stored as empty strings.
                Iterator<Map.Entry<String, Object>> sets = ext.entrySet().iterator();
                while (sets.hasNext()) {
                    Map.Entry<String, Object> e = sets.next();
                    json.put(e.getKey(), e.getValue() == null ? "" : e.getValue());
                }
            }
            if (params != null) {
                Iterator<Map.Entry<String, Object>> sets = params.entrySet().iterator();
                while (sets.hasNext()) {
                    Map.Entry<String, Object> e = sets.next();
                    json.put(e.getKey(), e.getValue() == null ? "" : e.getValue());
                }
            }
            return JsonUtils.toJson(json);
        } else if (index == StatisticsLogDialog.EventField.markField.second.intValue()) {
            return JsonUtils.toJson(event.getMark());
        } else if (index == StatisticsLogDialog.EventField.pageField.second.intValue()) {
            return event.getLocPage();
        } else if (index == StatisticsLogDialog.EventField.typeField.second.intValue()) {
            // The checks run in this order and the first match wins, so an event that passes
            // several filters gets the earliest label.
            if (EventFilters.isViewEvent(event)) {
                return "view";
            } else if (EventFilters.isClickToPage(event)) {
                return "click";
            } else if (EventFilters.isSpecialEvent(event)) {
                return "special";
            } else if (EventFilters.isShowEvent(event)) {
                return "show";
            } else {
                return "-";
            }
        } else if (index == StatisticsLogDialog.EventField.sourceField.second.intValue()) {
            return event.getFromPage();
        } else if (index == StatisticsLogDialog.EventField.ypmField.second.intValue()) {
            return JsonUtils.toJson(event.getYPM());
        } else if (index == StatisticsLogDialog.EventField.ypmListField.second.intValue()) {
            return JsonUtils.toJson(event.getYPMList());
        } else if (index == StatisticsLogDialog.EventField.abTestField.second.intValue()) {
            return JsonUtils.toJson(event.getABTestDis());
        } else if (index == StatisticsLogDialog.EventField.miField.second.intValue()) {
            return event.getMi();
        } else if (index == StatisticsLogDialog.EventField.curPageField.second.intValue()) {
            return event.getPageName();
        } else if (index == StatisticsLogDialog.EventField.prePageField.second.intValue()) {
            return event.getFromPage();
        } else if (index == StatisticsLogDialog.EventField.toPageField.second.intValue()) {
            // Without a target page the cell shows a dash rather than whatever getToPage returns.
            if (event.hasToPage()) {
                return event.getToPage();
            } else {
                return "-";
            }
        } else if (index == StatisticsLogDialog.EventField.sessionIdField.second.intValue()) {
            return event.getSessionId();
        } else if (index == StatisticsLogDialog.EventField.timeField.second.intValue()) {
            // The timestamp goes into Date, which treats it as milliseconds since the epoch.
            return timeFormat.format(new Date(event.getTimeStamp()));
        } else if (index == StatisticsLogDialog.EventField.sequenceField.second.intValue()) {
        }
        return "-";
    }

    /**
     * The setters only store the reference and do not redraw; callers follow them with
     * panel.notifyDataSetChanged.
     */
    public void setEvents(List<YXSEvent> events) {
        this.events = events;
    }

    public void setFieldNames(List<String> fieldNames) {
        this.fieldNames = fieldNames;
    }

    public void setEventNames(List<String> eventNames) {
        this.eventNames = eventNames;
    }
}
