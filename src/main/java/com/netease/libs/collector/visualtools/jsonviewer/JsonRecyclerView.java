/*
 * Splits the given text into a list of lines, which a private adapter shows as one TextView row
 * each; bindJson replaces that list and refreshes the adapter. The text size is a shared field
 * that each row reads when it is bound, so the pinch handler only changes the field and then
 * rebinds every row. Touch events reach the scale detector only after setScaleEnable(true), and
 * they are always passed on to the normal RecyclerView handling as well, so scrolling still works.
 */
package com.netease.libs.collector.visualtools.jsonviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Shows a JSON text indented, one line a row; with scaling enabled, a pinch changes the text size.
 */
public class JsonRecyclerView extends RecyclerView {

    private final List<String> lines = new ArrayList<>();
    /**
     * Row text size in sp; it starts at 12, and onScale keeps it between 6 and 30.
     */
    private float textSizeSp = 12f;
    private boolean scaleEnable;
    private final ScaleGestureDetector scaleDetector;

    public JsonRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public JsonRecyclerView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new LineAdapter());
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The scale factor multiplies the size and the result is clamped: for example, 12
                // sp times 1.5 gives 18, while 25 times 1.5 gives 37.5 and is cut to 30.
                textSizeSp = Math.max(6f, Math.min(30f, textSizeSp * detector.getScaleFactor()));
                // Every row is rebound so the new size also reaches rows already on screen.
                getAdapter().notifyDataSetChanged();
                return true;
            }
        });
    }

    public void setScaleEnable(boolean scaleEnable) {
        this.scaleEnable = scaleEnable;
    }

    /**
     * Text that is not JSON is shown as it is.
     */
    public void bindJson(String json) {
        // A null argument is treated as empty text, which ends with no rows.
        String text = json == null ? "" : json;
        try {
            Object parsed = JSON.parse(text);
            // A null parse result leaves the text as it was given.
            if (parsed != null) {
                // Pretty-printing with the true flag puts the indented structure on separate
                // lines, which the split below turns into rows.
                text = JSON.toJSONString(parsed, true);
            }
        } catch (RuntimeException e) {
            // not JSON: shown unformatted
        }
        lines.clear();
        if (!text.isEmpty()) {
            // String.split drops trailing empty strings, so text that ends in newlines gives no
            // empty rows at the end.
            lines.addAll(Arrays.asList(text.split("\n")));
        }
        getAdapter().notifyDataSetChanged();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (scaleEnable) {
            // The detector sees every event first but does not consume it.
            scaleDetector.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    private class LineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TextView view = (TextView) holder.itemView;
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
            view.setText(lines.get(position));
        }

        @Override
        public int getItemCount() {
            return lines.size();
        }
    }
}
