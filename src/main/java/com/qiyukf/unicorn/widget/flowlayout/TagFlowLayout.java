/*
 * Turns a TagAdapter's items into child views. setAdapter hooks the adapter's change callback to
 * fill and calls fill at once. fill removes all views, then adds one new view per item and wires
 * its click to the shared listener with the item's position.
 */
package com.qiyukf.unicorn.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A flow of tags made by a TagAdapter; a tap on a tag goes to the tag listener.
 */
public class TagFlowLayout extends FlowLayout {

    /**
     * Told of a tapped tag; true when the tap was handled.
     */
    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter<?> adapter;
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter<?> adapter) {
        // The adapter must not be null, because its callback is set right away.
        this.adapter = adapter;
        adapter.setOnDataChanged(new Runnable() {
            @Override
            public void run() {
                fill();
            }
        });
        fill();
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void fill() {
        // Rebuilding from scratch drops the earlier views and their click listeners, so positions
        // always match the current data.
        removeAllViews();
        TagAdapter raw = adapter;
        for (int i = 0; i < adapter.getCount(); i++) {
            final View tag = raw.getView(this, i, raw.getItem(i));
            final int position = i;
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at tap time, so setting it after setAdapter still
                    // works. Its boolean result is ignored here.
                    if (onTagClickListener != null) {
                        onTagClickListener.onTagClick(tag, position, TagFlowLayout.this);
                    }
                }
            });
            addView(tag);
        }
    }
}
