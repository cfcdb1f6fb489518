/*
 * A floating page that shows the events from DebugRecorder in a scrollable table, with one row per
 * event and one column per tracked field. onAttach builds the event-name and field-label lists and
 * takes the event list. onViewCreated hands all three lists to an EventListAdapter before
 * attaching it to the panel, and the buttons later replace or empty the lists and ask the panel to
 * redraw. EventField numbers the columns, and EventListAdapter.formatField uses those numbers to
 * pick each cell's content.
 */
package lib.analytics.tracking.debug.floating.logcheck;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.collector.R;
import com.netease.libs.collector.model.YXSEvent;
import com.netease.libs.collector.visualtools.scrollablepaneltool.scrollablepanel.ScrollablePanel;

import lib.analytics.tracking.debug.floating.DebugRecorder;
import lib.analytics.tracking.debug.floating.FloatPage;

import java.util.ArrayList;
import java.util.List;

public class StatisticsLogDialog extends FloatPage {
    public ScrollablePanel panel;
    public TextView cleanButton;
    public TextView refreshButton;
    public TextView doneButton;
    /**
     * Comes from DebugRecorder.getEvents, while eventNames is built from a separate getEvents
     * call, so the two line up only while the recorder returns the same events in the same order.
     */
    public List<YXSEvent> events;
    public List<String> fieldNames;
    public List<String> eventNames;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // These lists must exist before onViewCreated, where they go to the adapter, which calls
        // size() on them without null checks.
        loadEventNames();
        loadFieldNames();

        events = DebugRecorder.getInstance().getEvents();
    }

    @Override
    public View createView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.float_view_statistics_log_check_info, null);
    }

    @Override
    public void onViewCreated(View rootView) {
        super.onViewCreated(rootView);
        doneButton = (TextView) findViewById(R.id.done);
        cleanButton = (TextView) findViewById(R.id.clean);
        refreshButton = (TextView) findViewById(R.id.refresh);
        panel = (ScrollablePanel) findViewById(R.id.scrollable_panel);

        // The button handlers below share this one adapter and update it in place.
        final EventListAdapter adapter = new EventListAdapter();

        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DebugRecorder.getInstance().dismissPage(StatisticsLogDialog.class);
            }
        });

        cleanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the recorder, then empties the local lists and passes them in again;
                // fieldNames is left alone, so the field labels stay and only the event rows go.
                DebugRecorder.getInstance().clearEvents();
                eventNames.clear();
                events.clear();
                adapter.setEventNames(eventNames);
                adapter.setFieldNames(fieldNames);
                adapter.setEvents(events);
                panel.notifyDataSetChanged();
            }
        });

        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fetches the events and rebuilds the names from the recorder again; the field
                // labels are not reloaded.
                events = DebugRecorder.getInstance().getEvents();
                loadEventNames();
                adapter.setEventNames(eventNames);
                adapter.setFieldNames(fieldNames);
                adapter.setEvents(events);
                panel.notifyDataSetChanged();
            }
        });

        // The lists are set before setPanelAdapter so the panel's first count and bind calls
        // already see data.
        adapter.setEventNames(eventNames);
        adapter.setFieldNames(fieldNames);
        adapter.setEvents(events);
        panel.setPanelAdapter(adapter);

    }

    /**
     * The order must follow the EventField numbers 1 to 15, because the adapter labels column c
     * with fieldNames.get(c - 1) and fills it with formatField(event, c); column 3, for example,
     * shows the label 页面 above getLocPage values, and a different order would put labels over the
     * wrong columns.
     */
    public final void loadFieldNames() {
        fieldNames = new ArrayList<>();
        fieldNames.add(EventField.paramField.first);
        fieldNames.add(EventField.markField.first);
        fieldNames.add(EventField.pageField.first);
        fieldNames.add(EventField.typeField.first);
        fieldNames.add(EventField.sourceField.first);
        fieldNames.add(EventField.ypmField.first);
        fieldNames.add(EventField.ypmListField.first);
        fieldNames.add(EventField.abTestField.first);
        fieldNames.add(EventField.miField.first);
        fieldNames.add(EventField.curPageField.first);
        fieldNames.add(EventField.prePageField.first);
        fieldNames.add(EventField.toPageField.first);
        fieldNames.add(EventField.sessionIdField.first);
        fieldNames.add(EventField.timeField.first);
        fieldNames.add(EventField.sequenceField.first);

    }

    public final void loadEventNames() {
        // Builds a fresh list on each call, with one name per event in the recorder's order, so
        // label r matches events.get(r - 1) in the adapter.
        eventNames = new ArrayList<>();
        for (YXSEvent e : DebugRecorder.getInstance().getEvents()) {
            eventNames.add(e.getEventName());
        }
    }

    /**
     * Each pair holds a column label and its 1-based column number; interface fields are
     * implicitly public static final, so these are shared constants.
     */
    public interface EventField {
        Pair<String, Integer> paramField = new Pair("参数", 1);
        Pair<String, Integer> markField = new Pair("mark", 2);
        Pair<String, Integer> pageField = new Pair("页面", 3);
        Pair<String, Integer> typeField = new Pair("类型", 4);
        Pair<String, Integer> sourceField = new Pair("来源", 5);
        Pair<String, Integer> ypmField = new Pair("ypm", 6);
        Pair<String, Integer> ypmListField = new Pair("ypm_list", 7);
        Pair<String, Integer> abTestField = new Pair("abt_dis", 8);
        Pair<String, Integer> miField = new Pair("mi", 9);
        Pair<String, Integer> curPageField = new Pair("cur", 10);
        Pair<String, Integer> prePageField = new Pair("pre", 11);
        Pair<String, Integer> toPageField = new Pair("to", 12);
        Pair<String, Integer> sessionIdField = new Pair("sessionid", 13);
        Pair<String, Integer> timeField = new Pair("时间", 14);
        Pair<String, Integer> sequenceField = new Pair("序号", 15);
    }
}
