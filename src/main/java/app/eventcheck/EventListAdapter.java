/*
 * Fills a two-dimensional grid of captured tracking events. Row 0 holds field labels, column 0
 * holds event names, and every other cell shows one field of one event. bindViewHolder picks each
 * cell's kind from getSpanSize, and value cells take their text from getColumnValue, which maps a
 * column index to a FieldColumn entry. Tapping a value cell pretty-prints its text and opens it in
 * a LogInfoDialog floating page. The three lists come in through the setters and must be set
 * before any binding happens.
 */
package app.eventcheck;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import sdk.common.EventFilters;

import floatview.FloatPageRequest;
import floatview.FloatPageManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.libs.collector.R;
import com.netease.libs.collector.model.YXSEvent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import app.eventcheck.StatisticsCheckDialog.FieldColumn;
import sdk.common.JsonUtils;
import ui.adapter.RecyclerItemDelegate;

public class EventListAdapter extends RecyclerItemDelegate {

  /**
   * Labels in column order; label i is shown in grid column i + 1.
   */
  public List<String> fieldLabels;
  /**
   * Row r (r >= 1) shows events.get(r - 1) next to eventNames.get(r - 1), so both lists are
   * expected in the same order.
   */
  public List<YXSEvent> events;
  public List<String> eventNames;
  /**
   * Shared by every time cell; gives year-first, 24-hour fields joined by dashes.
   */
  public SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.CHINA);

  @Override
  public int getItemCount() {
    return fieldLabels.size();
  }

  @Override
  public void bindViewHolder(RecyclerView.ViewHolder holder, int row, int column) {
    // The cell kind comes from getSpanSize, not the holder. For example, row 0, column 3 returns 0
    // and binds the third label, while row 2, column 3 returns 2 and binds the page of the second
    // event. Codes other than 0, 1, 2 and 4 bind nothing.
    int spanSize = getSpanSize(row, column);
    switch (spanSize) {
      case 0: {
        bindFieldLabel(column, (ItemHolder) holder);
      }
      break;
      case 1: {
        bindEventName(row, (ItemHolder) holder);
      }
      break;
      case 2: {
        bindEventValue(row, column, (ItemHolder) holder);
      }
      break;
      case 4: {
        bindHeader((ItemHolder) holder);
      }
      break;
    }
  }

  /**
   * Compares the column with each FieldColumn index in turn, and the first match returns. A column
   * that matches no branch yields a dash.
   */
  public final String getColumnValue(final YXSEvent event, int column) {
    // Extras go in first and params second, so a key present in both keeps the params value
    // because JSONObject.put replaces it. Null values are stored as empty strings.
    if (column == FieldColumn.params.second) {
      Map<String, Object> params = event.getExtras();
      Map<String, Object> addParams = event.getParams();
      JSONObject paramJO = new JSONObject();
      if (params != null) {
        Set<Map.Entry<String, Object>> set = params.entrySet();
        for (Map.Entry<String, Object> entry : set) {
          paramJO.put(entry.getKey(),  entry.getValue() == null ? "" : entry.getValue());
        }
      }
      if (addParams != null) {
        Set<Map.Entry<String, Object>> set = addParams.entrySet();
        for (Map.Entry<String, Object> entry : set) {
          paramJO.put(entry.getKey(),  entry.getValue() == null ? "" : entry.getValue());
        }
      }
      return JsonUtils.toJsonString(paramJO);
    }

    if (column == FieldColumn.mark.second) {
      return JsonUtils.toJsonString(event.getMark());
    }

    if (column == FieldColumn.page.second) {
      return event.getLocPage();
    }

    // The first filter that matches names the type, so an event passing several filters gets the
    // earliest label; if none match, the result is a dash.
    if (column == FieldColumn.type.second) {
      if (EventFilters.isViewEvent(event)) {
        return "view";
      }
      if (EventFilters.isClickWithToPage(event)) {
        return "click";
      }
      if (EventFilters.isSpecialEvent(event)) {
        return "special";
      }
      if (EventFilters.isShowEvent(event)) {
        return "show";
      }
      return "-";
    }

    if (column == FieldColumn.source.second) {
      return event.getFromPage();
    }

    if (column == FieldColumn.ypm.second) {
      return JsonUtils.toJsonString(event.getYPM());
    }
    if (column == FieldColumn.ypmList.second) {
      return JsonUtils.toJsonString(event.getYPMList());
    }
    if (column == FieldColumn.abTestDis.second) {
      return JsonUtils.toJsonString(event.getABTestDis());
    }
    if (column == FieldColumn.mi.second) {
      return event.getMi();
    }

    if (column == FieldColumn.curPage.second) {
      return event.getPageName();
    }
    if (column == FieldColumn.prePage.second) {
      return event.getFromPage();
    }
    if (column == FieldColumn.toPage.second) {
      return event.hasToPage() ? event.getToPage() : "-";
    }
    if (column == FieldColumn.sessionId.second) {
      return event.getSessionId();
    }

    if (column == FieldColumn.time.second) {
      return timeFormat.format(new Date(event.getTimeStamp()));
    }
    if (column == FieldColumn.sequence.second) {

    }

    return "-";
  }

  public final void bindFieldLabel(int column, ItemHolder holder) {
    // Column 1 reads index 0, which matches FieldColumn indices starting at 1.
    String fieldLabel = fieldLabels.get(column-1);
    holder.container.setBackgroundResource(R.drawable.bg_room_blue_with_stroke);
    holder.titleView.setText(fieldLabel);
  }

  public final void bindEventValue(int row, int column, final ItemHolder holder) {
    // Row 0 is the label row and has no event to show.
    if (row <= 0) {
      return;
    }
    // With no events, the cell shows a dash and no click listener is set.
    if (events == null || events.size() == 0) {
      holder.container.setBackgroundResource(R.drawable.bg_white_gray_stroke);
      holder.titleView.setText("-");
      return;
    }
    YXSEvent event = events.get(row - 1);
    holder.container.setBackgroundResource(R.drawable.bg_white_gray_stroke);
    String fieldValue = getColumnValue(event, column);
    holder.titleView.setText(fieldValue);
    // Each bind installs a new listener, replacing any left on a recycled holder. It reads the
    // text shown at click time, not the bound value.
    holder.container.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // An empty or dash cell has nothing worth viewing, so a toast is shown instead of opening
        // the viewer.
        if (!TextUtils.isEmpty(holder.titleView.getText()) && !holder.titleView.getText().equals("-")) {
          String content = holder.titleView.getText().toString();
          // Pretty-print as a JSON object, falling back to the raw string
          String fmtJsonStr = JSON.toJSONString(JsonUtils.parseJsonObject(content), true);
          // A null parse result serializes to the text null; in that case the raw string itself is
          // serialized. Only a result other than null replaces the content.
          if ("null".equals(fmtJsonStr)) {
            fmtJsonStr = JSON.toJSONString(content, true);
          }
          if (!"null".equals(fmtJsonStr)) {
            content = fmtJsonStr;
          }

          Bundle bundle = new Bundle();
          // LogInfoDialog reads its text back from this content key.
          bundle.putString("content", content);

          FloatPageRequest request = new FloatPageRequest(LogInfoDialog.class);
          request.mode = 1;
          request.tag = "page_view_check";
          request.arguments = bundle;
          FloatPageManager.getInstance().addPage(request);

        } else {
          Toast.makeText(holder.titleView.getContext(), "没用数据", Toast.LENGTH_SHORT).show();
        }

      }
    });
  }

  public final void bindEventName(int row, ItemHolder holder) {
    // Uses index r - 1, the same index bindEventValue uses for the event in that row.
    String eventName = eventNames.get(row-1);

    if (eventName == null || row <= 0) {
      return;
    }
    holder.container.setBackgroundResource(R.drawable.bg_room_blue_with_stroke);
    holder.titleView.setText(eventName);
  }

  public final void bindHeader(ItemHolder holder) {
    holder.container.setBackgroundResource(R.drawable.bg_room_blue_with_stroke);
    holder.titleView.setText("EventName");
  }

  // 4: top-left header, 1: event name column, 0: field label row, 2: event value cell
  @Override
  public int getSpanSize(int row, int column) {
    if (column == 0 && row == 0) {
      return 4;
    }
    if (column == 0) {
      return 1;
    }
    if (row == 0) {
      return 0;
    }
    return 2;
  }

  @Override
  public int getLayoutId() {
    return eventNames.size() + 1;
  }


  @Override
  public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType) {
    // Every cell kind inflates the same layout; viewType is not consulted.
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_title, parent, false);

    return new ItemHolder(view);
  }

  public void setFieldLabels(List<String> labels) {
    fieldLabels = labels;
  }

  public void setEvents(List<YXSEvent> events) {
    this.events = events;
  }

  public void setEventNames(List<String> names) {
    eventNames = names;
  }

  /**
   * container is the whole inflated cell, which takes the background and clicks; titleView is its
   * text.
   */
  public static class ItemHolder extends RecyclerView.ViewHolder {

    public View container;
    public TextView titleView;

    public ItemHolder(@NonNull View v) {
      super(v);
      container = v;
      titleView = (TextView) v.findViewById(R.id.title);
    }

  }

}
