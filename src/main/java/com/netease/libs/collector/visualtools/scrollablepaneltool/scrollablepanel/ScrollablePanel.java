/*
 * Lays out the panel adapter's cells in a GridLayoutManager whose span count equals the column
 * count, so the flat list of positions wraps into rows. CellAdapter maps each flat position to a
 * row and a column by division and remainder, and uses the getSpanSize result as the RecyclerView
 * view type, so cells of the same kind share recycled holders. The span count has to be set again
 * whenever the column count changes, which both setPanelAdapter and notifyDataSetChanged do.
 */
package com.netease.libs.collector.visualtools.scrollablepaneltool.scrollablepanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ui.adapter.RecyclerItemDelegate;

/**
 * A scrolling table of cells, one row under the other. Its panel adapter names the table's size and
 * cells: getLayoutId() rows, getItemCount() columns, getSpanSize(row, column) the cell's kind,
 * createViewHolder(parent, kind) and bindViewHolder(holder, row, column) the cell's view.
 */
public class ScrollablePanel extends RecyclerView {
    /**
     * CellAdapter reads the table's size and its cells from this adapter on every call.
     */
    public RecyclerItemDelegate panelAdapter;
    public final GridLayoutManager gridLayoutManager;

    public ScrollablePanel(@NonNull Context context) {
        this(context, null);
    }

    public ScrollablePanel(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        // One span until an adapter supplies the column count.
        gridLayoutManager = new GridLayoutManager(context, 1);
        setLayoutManager(gridLayoutManager);
    }

    public void setPanelAdapter(RecyclerItemDelegate panelAdapter) {
        this.panelAdapter = panelAdapter;
        // Kept at one or more because a grid needs a positive span count; with zero columns there
        // are also zero cells.
        gridLayoutManager.setSpanCount(Math.max(1, panelAdapter.getItemCount()));
        setAdapter(new CellAdapter());
    }

    /**
     * Re-reads the panel adapter: its size and every cell.
     */
    public void notifyDataSetChanged() {
        // Does nothing before setPanelAdapter has run.
        if (panelAdapter == null || getAdapter() == null) {
            return;
        }
        gridLayoutManager.setSpanCount(Math.max(1, panelAdapter.getItemCount()));
        getAdapter().notifyDataSetChanged();
    }

    public class CellAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            // For example, 3 rows of 4 columns give 12 cells.
            return panelAdapter.getLayoutId() * panelAdapter.getItemCount();
        }

        @Override
        public int getItemViewType(int position) {
            int columns = panelAdapter.getItemCount();
            // With 4 columns, position 9 is row 2, column 1 (9 / 4 and 9 % 4).
            return panelAdapter.getSpanSize(position / columns, position % columns);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return panelAdapter.createViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            int columns = panelAdapter.getItemCount();
            panelAdapter.bindViewHolder(holder, position / columns, position % columns);
        }
    }
}
