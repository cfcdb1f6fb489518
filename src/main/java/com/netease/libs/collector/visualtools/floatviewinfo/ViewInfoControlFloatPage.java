/*
 * A floating control panel that draws name boxes over every window of the app and lets the user
 * choose which kinds of views get labelled. Six checkboxes map to the flag constants of
 * WidgetViewNameView, and checkedStates, keyed by flag, answers that view's filter through accept.
 * When the view is created, and on each refresh, a NameContainerView is built for each window that
 * ViewUtils2 reports. It is placed in a cover FrameLayout inside that window's root view, and the
 * panel lists the window class names. The name views are kept in nameViews so that refresh and
 * destroy can take them, and their covers, back out of the windows.
 */
package com.netease.libs.collector.visualtools.floatviewinfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.netease.libs.collector.R;
import com.netease.libs.collector.visualtools.TouchProxy;
import com.netease.libs.collector.visualtools.floatviewinfo.viewname.NameContainerView;
import com.netease.libs.collector.visualtools.floatviewinfo.viewname.WidgetViewNameView;

import app.statistic.DisplayUtils2;
import floatview.FloatPage;
import floatview.FloatPageManager;
import floatview.FloatPageRequest;

import sdk.common.ViewUtils2;
import sdk.common.WindowInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ViewInfoControlFloatPage extends FloatPage implements CompoundButton.OnCheckedChangeListener, TouchProxy.TouchListener,
        WidgetViewNameView.FlagFilter {

    public TouchProxy touchProxy = new TouchProxy(this);
    /**
     * Keyed by checkbox view id; ViewItem.id holds a WidgetViewNameView flag, not a view id, and
     * every item starts unchecked.
     */
    public HashMap<Integer, ViewItem> itemsById = new HashMap<Integer, ViewItem>() {
        {
            put(R.id.cbFragmentInfo, new ViewItem(WidgetViewNameView.FLAG_FRAGMENT, false));
            put(R.id.cbRecyclerViewInfo, new ViewItem(WidgetViewNameView.FLAG_RECYCLERVIEW, false));
            put(R.id.cbViewPagerInfo, new ViewItem(WidgetViewNameView.FLAG_VIEWPAGER, false));
            put(R.id.cbViewHolderInfo, new ViewItem(WidgetViewNameView.FLAG_VIEWHOLDER, false));
            put(R.id.cbTangramHolderInfo, new ViewItem(WidgetViewNameView.FLAG_TANGRAMHOLDER, false));
            put(R.id.cbWebView, new ViewItem(WidgetViewNameView.FLAG_WEBVIEW, false));
        }
    };
    /**
     * Keyed by flag; filled in onCreate and updated by onCheckedChanged, and read by accept.
     */
    public HashMap<Integer, Boolean> checkedStates = new HashMap<>();
    public View closeView;
    public View refreshView;
    public WindowManager windowManager;
    public List<NameContainerView> nameViews;

    /**
     * Removes any page of this class before adding a new one, so calling show again rebuilds the
     * panel from the start.
     */
    public static void show() {
        FloatPageManager.getInstance().removePage(ViewInfoControlFloatPage.class);
        FloatPageRequest request = new FloatPageRequest(ViewInfoControlFloatPage.class);
        request.mode = 1;
        // The tag is the simple class name.
        request.tag = request.pageClass.getSimpleName();
        FloatPageManager.getInstance().addPage(request);
    }

    public final void updateActivityInfo() {
        StringBuilder builder = new StringBuilder();
        List<WindowInfo> windowInfos = ViewUtils2.getWindowInfos(-1);
        // Each window gets its own name view, and its class name is added to the text as a new "->
        // Name" line.
        if (windowInfos != null && !windowInfos.isEmpty()) {
            for (int i = 0; i < windowInfos.size(); i++) {
                // The panel itself is passed as the flag filter, so the checkboxes control what
                // the name view draws.
                NameContainerView nameView = new NameContainerView(getContext(), windowInfos.get(i), this);
                nameViews.add(nameView);
                attachNameView((ViewGroup) windowInfos.get(i).view, nameView);
                builder.append("\r\n");
                builder.append("-> ");
                builder.append(windowInfos.get(i).windowClass.getSimpleName());
            }
        }
        TextView textView = findViewById(R.id.tvActivityInfo);
        // If no window was found the builder is empty, and a fixed failure text is shown after the
        // label.
        textView.setText(getContext().getResources().getString(R.string.view_info_window)
                + (builder.length() == 0 ? "获取失败" : builder.toString()));
    }

    public final void removeNameViews() {
        // Walks backwards through the list. The cover parent is read before the name view is
        // removed, because after removal getParent no longer returns it.
        for (int i = nameViews.size() - 1; i >= 0; i--) {
            final NameContainerView nameView = nameViews.get(i);
            ViewParent coverView = nameView.getParent();
            removeFromParent(nameView);
            if (coverView != null) {
                final View v = (View) coverView;
                removeFromParent(v);
            }
        }
        // The refresh button calls this before updateActivityInfo, so the list holds only the
        // current name views.
        nameViews.clear();
    }

    public final void removeFromParent(View nameView) {
        ViewParent p = nameView.getParent();
        // Does nothing for a view that has no parent.
        if (p != null) {
            ((ViewGroup) p).removeView(nameView);
        }
    }

    @Override
    public void onTouchDown(int x, int y) {
    }

    @Override
    public void onTouchUp(int x, int y) {
    }

    @Override
    public void onTouchMove(int moveX, int moveY, int dx, int dy) {
        // Same drag handling as the web tool page: shift the window by the delta and push the
        // params.
        getLayoutParams().x += dx;
        getLayoutParams().y += dy;
        windowManager.updateViewLayout(getRootView(), getLayoutParams());
    }

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // nameViews must exist before onViewCreated calls updateActivityInfo.
        nameViews = new ArrayList<>();
        // Copies each item's starting state under its flag, so all six flags have an entry before
        // accept is first called.
        for (ViewItem item : itemsById.values()) {
            checkedStates.put(item.id, item.checked);
        }
    }

    @Override
    public View createView(Context context, ViewGroup parent) {
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.layout_float_view_info, null);
        closeView = layout.findViewById(R.id.ivClose);
        refreshView = layout.findViewById(R.id.ivRefresh);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FloatPageManager.getInstance().removePage(ViewInfoControlFloatPage.class);
            }
        });
        refreshView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeNameViews();
                updateActivityInfo();
            }
        });
        return layout;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Boxes not in the map are ignored; for known boxes the item and checkedStates are kept in
        // step.
        ViewItem item = itemsById.get(buttonView.getId());
        if (item == null) {
            return;
        }
        item.checked = isChecked;
        checkedStates.put(item.id, isChecked);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        removeNameViews();
    }

    @Override
    public void onLayoutParamsCreated(WindowManager.LayoutParams layoutParams) {
        super.onLayoutParamsCreated(layoutParams);
        layoutParams.x = 0;
        // Starts at the left edge, halfway down the content area, sized to its content.
        layoutParams.y = DisplayUtils2.getContentHeight(getContext()) / 2;
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public void onViewCreated(View rootView) {
        super.onViewCreated(rootView);
        for (Integer checkId : itemsById.keySet()) {
            // The state is set before the listener is attached, so this first setChecked does not
            // fire onCheckedChanged.
            getCheckBox(checkId).setChecked(itemsById.get(checkId).checked);
            getCheckBox(checkId).setOnCheckedChangeListener(this);
        }
        getRootView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return touchProxy.onTouch(v, event);
            }
        });
        // Draws the first set of name views as soon as the panel appears.
        updateActivityInfo();
    }

    public final void attachNameView(ViewGroup decorView, View nameView) {
        // One cover frame per root view, found again by its id, so repeated refreshes reuse it and
        // do not stack new frames.
        FrameLayout oldCoverView = decorView.findViewById(R.id.cover_contentview_id);
        if (oldCoverView == null) {
            oldCoverView = new FrameLayout(getContext());
            // The cover fills the root view and does not clip children; it is made focusable and
            // asks for focus as it is created.
            oldCoverView.setClipChildren(false);
            oldCoverView.setFocusable(true);
            oldCoverView.setFocusableInTouchMode(true);
            oldCoverView.requestFocus();
            oldCoverView.setId(R.id.cover_contentview_id);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            oldCoverView.setLayoutParams(layoutParams);
            decorView.addView(oldCoverView);
        }
        // Clearing the cover leaves only the newest name view in each window; a removed view stops
        // listening through its own onDetachedFromWindow.
        oldCoverView.removeAllViews();
        oldCoverView.addView(nameView);
    }

    public final CheckBox getCheckBox(int checkId) {
        return (CheckBox) findViewById(checkId);
    }

    @Override
    public boolean accept(int flag) {
        // The Boolean is unboxed; all six flag values were seeded in onCreate.
        return checkedStates.get(flag);
    }

    /**
     * The current checked state of one checkbox, together with the flag it controls.
     */
    public static class ViewItem {
        public int id;
        public boolean checked;

        public ViewItem(int id, boolean checked) {
            this.id = id;
            this.checked = checked;
        }
    }
}
