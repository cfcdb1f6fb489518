/*
 * Shows a window of visibleItems rows from an ArrayWheelAdapter centred on currentItem, rebuilding
 * every row through buildItems whenever the current item, colours, row count or adapter data
 * change. Rows go to WheelViewRecycler before each rebuild, and positions past either end are
 * filled with the adapter's empty item so the current row stays in the middle. The wheel takes
 * every touch from its rows and turns vertical drags into setCurrentItem steps, which notify the
 * changing listeners; scrolling listeners hear once when a drag starts and once when it ends.
 */
package com.netease.yanxuan.common.view.wheelpicker;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.wheelpicker.AddressItem;
import app.wheelpicker.OnWheelChangedListener;
import app.wheelpicker.OnWheelScrollingListener;
import app.wheelpicker.WheelViewRecycler;
import wheeladapter.ArrayWheelAdapter;

/**
 * A vertical wheel: visibleItems rows of the adapter with the current item in the middle row.
 * Dragging moves the current item one row per row height dragged; the middle row's text takes the
 * selected colour, the others the item colour.
 */
public class WheelView extends LinearLayout {

    public ArrayWheelAdapter viewAdapter;

    /**
     * Adapter index shown in the middle row, kept between 0 and the item count minus 1 (0 when
     * empty).
     */
    public int currentItem;

    /**
     * Rows shown; an even count still builds half * 2 + 1 rows, e.g. 4 gives 5.
     */
    public int visibleItems = 5;

    /**
     * Adapter index of the first child row, negative when the window starts above item 0;
     * buildItems uses it to hand each old row to the recycler with its index.
     */
    public int firstItem;

    public boolean showShadows = true;

    public int selectedItemTextColor = Color.BLACK;

    public int itemTextColor = Color.GRAY;

    public final WheelViewRecycler recycler = new WheelViewRecycler(this);

    public final List<OnWheelChangedListener> changingListeners = new ArrayList<>();

    public final List<OnWheelScrollingListener> scrollingListeners = new ArrayList<>();

    public float lastTouchY;

    /**
     * Drag not yet turned into row steps, positive downward.
     */
    public float dragDistance;

    /**
     * Set on the first move of a drag, so that started and finished each fire once per gesture.
     */
    public boolean isScrollingPerformed;

    // The fades over the first and last rows, drawn while showShadows is on.
    public final GradientDrawable topShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
            new int[]{0xCCFFFFFF, 0x00FFFFFF});

    public final GradientDrawable bottomShadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
            new int[]{0xCCFFFFFF, 0x00FFFFFF});

    public final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // Clamps the current item into the new count, e.g. 10 items shrinking to 4 move item 7
            // to 3; an empty adapter gives 0.
            currentItem = Math.min(currentItem, Math.max(0, getItemsCount() - 1));
            buildItems();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public ArrayWheelAdapter getViewAdapter() {
        return viewAdapter;
    }

    public void setViewAdapter(ArrayWheelAdapter adapter) {
        // Detaches the observer from the old adapter so its data changes no longer rebuild this
        // wheel; the recycled and attached rows came from the old adapter, so they are dropped
        // before rebuilding.
        if (viewAdapter != null) {
            viewAdapter.unregisterDataSetObserver(dataObserver);
        }
        viewAdapter = adapter;
        if (viewAdapter != null) {
            viewAdapter.registerDataSetObserver(dataObserver);
        }
        recycler.clearViews();
        removeAllViews();
        currentItem = Math.min(currentItem, Math.max(0, getItemsCount() - 1));
        buildItems();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Indices outside the adapter's items are ignored; a change is reported to the changing
     * listeners with the old and new index.
     */
    public void setCurrentItem(int index) {
        if (index < 0 || index >= getItemsCount() || index == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        buildItems();
        // Iterates a copy so a listener may add listeners during the callback.
        for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
            listener.onChanged(this, old, currentItem);
        }
    }

    /**
     * The app's wheels stop at their first and last items.
     */
    public boolean isCyclic() {
        return false;
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        buildItems();
    }

    public void setShowShadows(boolean showShadows) {
        this.showShadows = showShadows;
        invalidate();
    }

    public void setSelectedItemTextColor(int color) {
        selectedItemTextColor = color;
        buildItems();
    }

    public void setItemTextColor(int color) {
        itemTextColor = color;
        buildItems();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollingListener listener) {
        scrollingListeners.add(listener);
    }

    public int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    /**
     * Rows from visibleItems / 2 above the current item to as many below it.
     */
    public AddressItem getItemsRange() {
        // Example: visibleItems 5 and currentItem 1 give first -1 and 5 rows, the -1 row being an
        // empty item.
        int half = visibleItems / 2;
        return new AddressItem(currentItem - half, half * 2 + 1);
    }

    public void buildItems() {
        for (int i = 0; i < getChildCount(); i++) {
            // firstItem is read here before it is reassigned below, so each old row is filed under
            // the index it showed.
            recycler.recycleView(getChildAt(i), firstItem + i);
        }
        removeAllViews();
        if (viewAdapter == null) {
            return;
        }
        AddressItem range = getItemsRange();
        firstItem = range.getFirst();
        for (int index = range.getFirst(); index <= range.getLast(); index++) {
            View row;
            if (index >= 0 && index < getItemsCount()) {
                row = viewAdapter.getItem(index, recycler.getCachedView(), this);
            } else {
                row = viewAdapter.getEmptyItem(recycler.getEmptyView(), this);
            }
            // A recycled or adapter view may still be attached to another parent, and addView
            // throws for a view that has one.
            if (row.getParent() instanceof ViewGroup) {
                ((ViewGroup) row.getParent()).removeView(row);
            }
            // Only the middle row takes the selected colour; colorTexts reaches every TextView
            // nested in the row.
            colorTexts(row, index == currentItem ? selectedItemTextColor : itemTextColor);
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void colorTexts(View view, int color) {
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(color);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                colorTexts(group.getChildAt(i), color);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Always intercepting keeps every gesture for the wheel, so its rows never receive
        // touches.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets a disabled or empty wheel pass the touch on.
        if (!isEnabled() || getItemsCount() == 0) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = event.getY();
                dragDistance = 0;
                // Stops scrolling parents from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!isScrollingPerformed) {
                    isScrollingPerformed = true;
                    for (OnWheelScrollingListener listener : new ArrayList<>(scrollingListeners)) {
                        listener.onScrollingStarted(this);
                    }
                }
                dragDistance += event.getY() - lastTouchY;
                lastTouchY = event.getY();
                // At least 1, so a row not yet laid out with height 0 cannot make the loops below
                // step to an end on any move.
                int rowHeight = Math.max(1, getChildCount() > 0 ? getChildAt(0).getHeight() : 1);
                // Dragging down by a row shows the item above, dragging up the item below.
                while (dragDistance >= rowHeight && currentItem > 0) {
                    // Example: rows 40 high and a 95 px drag down step back two items, leaving 15;
                    // at either end the loop stops and the excess stays in dragDistance, so a drag
                    // back must first use it up.
                    dragDistance -= rowHeight;
                    setCurrentItem(currentItem - 1);
                }
                while (dragDistance <= -rowHeight && currentItem < getItemsCount() - 1) {
                    dragDistance += rowHeight;
                    setCurrentItem(currentItem + 1);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Finished fires only if a move started the drag, so a plain tap reports nothing.
                if (isScrollingPerformed) {
                    isScrollingPerformed = false;
                    for (OnWheelScrollingListener listener : new ArrayList<>(scrollingListeners)) {
                        listener.onScrollingFinished(this);
                    }
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Drawn after the children so the fades lie over them, each as tall as the first row.
        if (showShadows && getChildCount() > 0) {
            int shadowHeight = getChildAt(0).getHeight();
            topShadow.setBounds(0, 0, getWidth(), shadowHeight);
            topShadow.draw(canvas);
            bottomShadow.setBounds(0, getHeight() - shadowHeight, getWidth(), getHeight());
            bottomShadow.draw(canvas);
        }
    }
}
