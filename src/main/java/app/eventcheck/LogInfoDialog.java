/*
 * Shows a piece of text in a floating page, either as a zoomable JSON tree or as plain scrolling
 * text. The text arrives in the page arguments under the key content; onCreate keeps the arguments
 * so onViewCreated can read them once the views are found. If the text parses to a JSON object or
 * array, the tree viewer is shown and the plain view is hidden; otherwise the reverse. Tapping the
 * background container or the close button removes the page.
 */
package app.eventcheck;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.libs.collector.R;
import com.netease.libs.collector.visualtools.jsonviewer.JsonRecyclerView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import floatview.FloatPage;
import floatview.FloatPageManager;

public class LogInfoDialog extends FloatPage {

  public View containerView;
  public ImageView closeButton;
  public HorizontalScrollView horizontalScroll;
  public JsonRecyclerView jsonViewer;
  public ScrollView scrollView;
  public TextView contentText;
  public Bundle pageArguments;

  @Override
  public void onCreate(Context context) {
    super.onCreate(context);
    // Kept because the arguments are only read later, in onViewCreated.
    pageArguments = getArguments();
  }

  @Override
  public void onViewCreated(View view) {
    super.onViewCreated(view);

    containerView = findViewById(R.id.container);
    closeButton = findViewById(R.id.close);
    scrollView = findViewById(R.id.sv_content);
    contentText = findViewById(R.id.tv_content);
    horizontalScroll = findViewById(R.id.hsv);
    jsonViewer = findViewById(R.id.json_viewer);
    jsonViewer.setScaleEnable(true);

    String content = pageArguments.getString("content");
    Object json = null;
    try {
      // nextValue yields a JSONObject or JSONArray only for object or array text. A quoted string,
      // number or literal gives another type, and malformed text throws and leaves json null, so
      // both cases fall through to plain text.
      json = new JSONTokener(content).nextValue();
    } catch (JSONException e) {
      e.printStackTrace();
    }
    if (json instanceof JSONObject || json instanceof JSONArray) {
      scrollView.setVisibility(View.GONE);
      jsonViewer.setVisibility(View.VISIBLE);
      jsonViewer.bindJson(content);

      jsonViewer.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
          int action = e.getAction() & e.getActionMasked();
          // Keep the horizontal scroll from stealing multi-touch (scaling) gestures
          switch (action) {
            case MotionEvent.ACTION_POINTER_DOWN: {
              // While a second finger is down, the horizontal scroll view may not intercept, so
              // the viewer receives the pinch used for scaling.
              horizontalScroll.requestDisallowInterceptTouchEvent(true);
            }
            break;
            // Lifting a finger lets the horizontal scroll intercept again.
            case MotionEvent.ACTION_POINTER_UP: {
              horizontalScroll.requestDisallowInterceptTouchEvent(false);
            }
            break;
          }
          // Returning false leaves the event to the viewer's normal handling; this listener only
          // toggles its parent's interception.
          return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {

        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        }
      });
    } else {
      scrollView.setVisibility(View.VISIBLE);
      contentText.setText(content);
      jsonViewer.setVisibility(View.GONE);
    }
    bindCloseActions();
  }

  public final void bindCloseActions() {
    containerView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Both close paths remove the page by class through the shared manager.
        FloatPageManager.getInstance().removePage(LogInfoDialog.class);
      }
    });
    closeButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        FloatPageManager.getInstance().removePage(LogInfoDialog.class);
      }
    });
  }

  @Override
  public View createView(Context context, ViewGroup parent) {
    return LayoutInflater.from(context).inflate(R.layout.float_view_log_dialog_info, null);
  }


}
