/*
 * Presents the events held by FloatPageManager as a scrollable table in a floating page, with
 * buttons to close it, clear the captured events and reload them. onCreate builds the event name,
 * field label and event lists, and onViewCreated hands all three to an EventListAdapter before
 * attaching it to the panel. Clean and refresh change the lists, pass them to the adapter again
 * and notify the panel, so the table redraws from the new contents.
 */
package app.eventcheck;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.libs.collector.R;
import com.netease.libs.collector.model.YXSEvent;
import com.netease.libs.collector.visualtools.scrollablepaneltool.scrollablepanel.ScrollablePanel;

import java.util.ArrayList;
import java.util.List;

import floatview.FloatPage;
import floatview.FloatPageManager;

public class StatisticsCheckDialog extends FloatPage {

  public TextView doneButton;
  public TextView cleanButton;
  public TextView refreshButton;
  /**
   * Built once in onCreate and not changed afterwards; its order sets the grid's column order.
   */
  public List<String> fieldLabels;
  public List<YXSEvent> events;
  public ScrollablePanel panel;
  public List<String> eventNames;
  // Column label and its column index
  public interface FieldColumn {
    /**
     * Each index must equal the label's position in fieldLabels plus one. The adapter reads labels
     * at column - 1 and picks values by comparing the column with these indices.
     */
    Pair<String, Integer> params = new Pair<>("参数", 1);
    Pair<String, Integer> mark = new Pair<>("mark", 2);
    Pair<String, Integer> page = new Pair<>("页面", 3);
    Pair<String, Integer> type = new Pair<>("类型", 4);
    Pair<String, Integer> source = new Pair<>("来源", 5);
    Pair<String, Integer> ypm = new Pair<>("ypm", 6);
    Pair<String, Integer> ypmList = new Pair<>("ypm_list", 7);
    Pair<String, Integer> abTestDis = new Pair<>("abt_dis", 8);
    Pair<String, Integer> mi = new Pair<>("mi", 9);
    Pair<String, Integer> curPage = new Pair<>("cur", 10);
    Pair<String, Integer> prePage = new Pair<>("pre", 11);
    Pair<String, Integer> toPage = new Pair<>("to", 12);
    Pair<String, Integer> sessionId = new Pair<>("sessionid", 13);
    Pair<String, Integer> time = new Pair<>("时间", 14);
    Pair<String, Integer> sequence = new Pair<>("序号", 15);
  }

  /**
   * Labels are added in ascending index order, so column 1 shows 参数 and column 15 shows 序号. Adding
   * or reordering an entry means keeping this list and the indices in step.
   */
  public final void initFieldLabels() {
    fieldLabels = new ArrayList<>();

    fieldLabels.add(FieldColumn.params.first);
    fieldLabels.add(FieldColumn.mark.first);
    fieldLabels.add(FieldColumn.page.first);
    fieldLabels.add(FieldColumn.type.first);
    fieldLabels.add(FieldColumn.source.first);
    fieldLabels.add(FieldColumn.ypm.first);
    fieldLabels.add(FieldColumn.ypmList.first);
    fieldLabels.add(FieldColumn.abTestDis.first);
    fieldLabels.add(FieldColumn.mi.first);

    fieldLabels.add(FieldColumn.curPage.first);
    fieldLabels.add(FieldColumn.prePage.first);
    fieldLabels.add(FieldColumn.toPage.first);
    fieldLabels.add(FieldColumn.sessionId.first);
    fieldLabels.add(FieldColumn.time.first);
    fieldLabels.add(FieldColumn.sequence.first);
  }

  @Override
  public void onCreate(Context context) {
    super.onCreate(context);

    // Gives one name per manager event, in the same order as the event list fetched below.
    loadEventNames();

    initFieldLabels();

    events = FloatPageManager.getInstance().getEvents();
  }

  /**
   * Creates a new list instead of refilling the old one, so any holder of the previous list, such
   * as the adapter, must be handed the new one.
   */
  public final void loadEventNames() {
    eventNames = new ArrayList<>();
    List<YXSEvent> list = FloatPageManager.getInstance().getEvents();
    for (YXSEvent event : list) {
      eventNames.add(event.getEventName());
    }

  }

  @Override
  public void onViewCreated(View view) {
    super.onViewCreated(view);

    doneButton = findViewById(R.id.done);
    cleanButton = findViewById(R.id.clean);
    refreshButton = findViewById(R.id.refresh);

    panel = findViewById(R.id.scrollable_panel);

    // Final so both button listeners reach this same adapter instance.
    final EventListAdapter listAdapter = new EventListAdapter();

    doneButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        FloatPageManager.getInstance().removePage(StatisticsCheckDialog.class);
      }
    });

    cleanButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The manager's events are cleared first, then the local lists. Clearing in place empties
        // the lists the adapter already holds, and the setters then pass those same lists again.
        FloatPageManager.getInstance().clearEvents();
        eventNames.clear();
        events.clear();
        listAdapter.setEventNames(eventNames);
        listAdapter.setFieldLabels(fieldLabels);
        listAdapter.setEvents(events);
        panel.notifyDataSetChanged();
      }
    });

    refreshButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Both lists are fetched again before being passed on, because loadEventNames creates a
        // new name list.
        events = FloatPageManager.getInstance().getEvents();
        loadEventNames();
        listAdapter.setEventNames(eventNames);
        listAdapter.setFieldLabels(fieldLabels);
        listAdapter.setEvents(events);
        panel.notifyDataSetChanged();
      }
    });
    // The data is set before the adapter is attached, since its count methods read these lists.
    listAdapter.setEventNames(eventNames);
    listAdapter.setFieldLabels(fieldLabels);
    listAdapter.setEvents(events);

    panel.setPanelAdapter(listAdapter);
  }

  @Override
  public View createView(Context context, ViewGroup parent) {
    return LayoutInflater.from(context).inflate(R.layout.float_view_statistics_log_check_info, null);
  }
}
