/*
 * Draws a translucent overlay holding a fixed-size, scrolling list of text lines. Every
 * constructor chains to the three-argument one, which builds the list. addEntry appends to the
 * shared entries list, tells the adapter about the new row and scrolls to it, and the adapter
 * reads its rows from that same list.
 */
package com.snail.collie.debug;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class FloatingFpsView extends FrameLayout {

    /**
     * Backing data for the adapter; nothing here removes rows, so the list grows for the life of
     * the view.
     */
    public List<String> entries = new ArrayList<>();
    public RecyclerView recyclerView;

    public FloatingFpsView(@NonNull Context context) {
        this(context, null);
    }

    public FloatingFpsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatingFpsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    /**
     * The adapter field is already set when this runs, because field initializers execute after
     * super() and before the rest of the constructor body; the list is sized 250 by 500 pixels.
     */
    public final void initView() {
        setBackgroundColor(0x33000000);

        recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        FrameLayout.LayoutParams lp = new LayoutParams(250, 500);
        addView(recyclerView, lp);
    }

    public void addEntry(String s) {
        entries.add(s);
        // After a third line is added the size is 3, so row 2 is announced as inserted and then
        // scrolled into view.
        adapter.notifyItemInserted(entries.size() - 1);
        recyclerView.scrollToPosition(entries.size() - 1);
    }

    /**
     * Each row is a plain TextView of 12 sp text; ViewHolder is abstract, hence the empty
     * anonymous subclass.
     */
    public RecyclerView.Adapter adapter = new RecyclerView.Adapter() {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView textView = new TextView(getContext());
            textView.setTextSize(12);
            textView.setPadding(8, 16, 0, 0);
            return new RecyclerView.ViewHolder(textView) {
                @Override
                public String toString() {
                    return super.toString();
                }
            };
        }

        @Override
        public int getItemCount() {
            return entries.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView)holder.itemView).setText(entries.get(position));
        }
    };

}
