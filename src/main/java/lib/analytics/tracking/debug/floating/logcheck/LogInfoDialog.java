/*
 * Shows the content of one cell in a floating page, either as an expandable JSON tree or as plain
 * scrolling text. The text arrives in the arguments bundle under the key content. onAttach
 * captures that bundle and onViewCreated reads it, picking the view by trying to parse the text as
 * JSON. Tapping the background container or the close icon dismisses the page through
 * DebugRecorder.
 */
package lib.analytics.tracking.debug.floating.logcheck;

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

import com.netease.collector.R;
import com.netease.libs.collector.visualtools.jsonviewer.JsonRecyclerView;

import lib.analytics.tracking.debug.floating.DebugRecorder;
import lib.analytics.tracking.debug.floating.FloatPage;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class LogInfoDialog extends FloatPage {
    public View container;
    public ScrollView textScroll;
    public TextView contentText;
    public ImageView closeButton;
    public JsonRecyclerView jsonViewer;
    public HorizontalScrollView horizontalScroll;

    /**
     * Captured in onAttach; onViewCreated reads the content key from it without a null check.
     */
    public Bundle arguments;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        arguments = getArguments();
    }

    @Override
    public View createView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.float_view_log_dialog_info, null);
    }

    @Override
    public void onViewCreated(View rootView) {
        super.onViewCreated(rootView);
        container = findViewById(R.id.container);
        closeButton = (ImageView) findViewById(R.id.close);
        textScroll = (ScrollView) findViewById(R.id.sv_content);
        contentText = (TextView) findViewById(R.id.tv_content);
        horizontalScroll = (HorizontalScrollView) findViewById(R.id.hsv);
        jsonViewer = (JsonRecyclerView) findViewById(R.id.json_viewer);
        // Turns on pinch scaling of the tree; the touch listener below stops the horizontal
        // scroller from taking those two-finger gestures.
        jsonViewer.setScaleEnable(true);
        String string = arguments.getString("content");
        Object json = null;
        try {
            // nextValue returns the first JSON value in the text; a parse failure leaves json
            // null, which sends the text to the plain-text branch.
            json = new JSONTokener(string).nextValue();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only objects and arrays go to the tree viewer; a bare string, number or boolean, such as
        // a quoted string from the fallback in EventListAdapter, is shown as text.
        if (json instanceof JSONObject || json instanceof JSONArray) {
            textScroll.setVisibility(View.GONE);
            jsonViewer.setVisibility(View.VISIBLE);
            // The tree is built from the original text, not from the parsed value.
            jsonViewer.bindJson(string);
            jsonViewer.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
                @Override
                public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                    int action = e.getAction() & e.getActionMasked();
                    switch (action) {
                        // When a second finger touches down, the horizontal scroller is told not
                        // to intercept, so the pinch reaches the tree; lifting that finger lets it
                        // intercept again.
                        case MotionEvent.ACTION_POINTER_DOWN:
                            horizontalScroll.requestDisallowInterceptTouchEvent(true);
                            break;
                        case MotionEvent.ACTION_POINTER_UP:
                            horizontalScroll.requestDisallowInterceptTouchEvent(false);
                            break;
                        default:
                    }
                    // Returning false never takes over the gesture, so the RecyclerView keeps
                    // handling its own touches.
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
            textScroll.setVisibility(View.VISIBLE);
            contentText.setText(string);
            jsonViewer.setVisibility(View.GONE);
        }
        bindClickListeners();
    }

    public final void bindClickListeners() {
        // The whole container is clickable, so a tap on it that no child consumes closes the page,
        // and so does the close icon.
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DebugRecorder.getInstance().dismissPage(LogInfoDialog.class);
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DebugRecorder.getInstance().dismissPage(LogInfoDialog.class);
            }
        });

    }
}
