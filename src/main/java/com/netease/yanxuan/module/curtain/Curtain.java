/*
 * Puts a full-window overlay on the activity's decor view and takes it off again; CurtainManager
 * in the same package calls show and dismiss. show inflates the guide layout into the overlay when
 * a layout id is set, then defers placing it with post. placeGuide and onDraw both recompute each
 * highlight's bounds from window locations, so the holes and the guide follow wherever the views
 * are at that moment. findViewById only searches the overlay that is currently shown.
 */
package com.netease.yanxuan.module.curtain;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.FragmentActivity;

import com.netease.yanxuan.R;

import java.util.ArrayList;
import java.util.List;

import app.viewinfo.ChildViewInfo;
import view.Drawer;

/**
 * One guide page: dims the activity, cuts a hole around each highlighted view with its Drawer, and
 * places a guide layout below (GRAVITY_BELOW) or above (GRAVITY_ABOVE) the first highlight.
 * CurtainManager shows the pages one after another.
 */
public class Curtain {
    public static final int GRAVITY_BELOW = 1;
    public static final int GRAVITY_ABOVE = 2;

    private final FragmentActivity activity;
    private final List<ChildViewInfo> highlights = new ArrayList<>();
    /**
     * Zero means no guide layout: show inflates nothing and placeGuide returns at once.
     */
    private int layoutId;
    private int gravity = GRAVITY_BELOW;
    private int offsetY;
    private int offsetX;
    private CurtainView curtainView;
    private View guideView;

    public Curtain(FragmentActivity activity) {
        this.activity = activity;
    }

    public Curtain addHighlight(View view, Drawer drawer) {
        ChildViewInfo info = new ChildViewInfo(view);
        info.setListener(drawer);
        highlights.add(info);
        return this;
    }

    /**
     * The guide layout sits offsetY from the highlight's edge on the gravity side, marginStart from
     * the left of the screen.
     */
    public Curtain setGuideLayout(@LayoutRes int layoutId, int gravity, int offsetY, int marginStart) {
        // setGuideLayout and setTipLayout write the same fields, so the last one called wins.
        this.layoutId = layoutId;
        this.gravity = gravity;
        this.offsetY = offsetY;
        this.offsetX = marginStart;
        return this;
    }

    /**
     * The tip layout sits absoluteOffsetY plus offsetY from the highlight's edge on the gravity side.
     */
    public Curtain setTipLayout(@LayoutRes int layoutId, int gravity, int absoluteOffsetY, int offsetY) {
        this.layoutId = layoutId;
        this.gravity = gravity;
        // Example: setTipLayout(id, GRAVITY_BELOW, 20, 8) places the tip 28 px below the hole,
        // with no left margin.
        this.offsetY = absoluteOffsetY + offsetY;
        this.offsetX = 0;
        return this;
    }

    void show() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        curtainView = new CurtainView(activity);
        if (layoutId != 0) {
            guideView = LayoutInflater.from(activity).inflate(layoutId, curtainView, false);
            curtainView.addView(guideView);
        }
        decor.addView(curtainView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // post waits until the decor has laid out the overlay, so getHeight and the window
        // locations hold real values when the guide is placed.
        curtainView.post(this::placeGuide);
    }

    void dismiss() {
        // When nothing is shown this leaves the view tree alone; clearing the fields makes
        // findViewById return null afterwards.
        if (curtainView != null && curtainView.getParent() instanceof ViewGroup) {
            ((ViewGroup) curtainView.getParent()).removeView(curtainView);
        }
        curtainView = null;
        guideView = null;
    }

    <T extends View> T findViewById(int id) {
        return curtainView == null ? null : curtainView.findViewById(id);
    }

    private void placeGuide() {
        // Nothing is placed before show, after dismiss, without a guide layout, or with no
        // highlight.
        if (curtainView == null || guideView == null || highlights.isEmpty()) {
            return;
        }
        curtainView.updateBounds();
        // Only the first highlight anchors the guide; any others just get their own holes.
        Rect hole = highlights.get(0).bounds;
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) guideView.getLayoutParams();
        if (gravity == GRAVITY_ABOVE) {
            lp.gravity = Gravity.BOTTOM;
            // Example: overlay 2000 high, hole top 600, offsetY 20 gives bottomMargin 1420, so the
            // guide ends 20 px above the hole.
            lp.bottomMargin = curtainView.getHeight() - hole.top + offsetY;
        } else {
            lp.gravity = Gravity.TOP;
            // Example: hole bottom 500 and offsetY 20 give topMargin 520.
            lp.topMargin = hole.bottom + offsetY;
        }
        lp.leftMargin = offsetX;
        guideView.setLayoutParams(lp);
    }

    private class CurtainView extends FrameLayout {
        private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        CurtainView(Context context) {
            super(context);
            // CLEAR erases the dim wherever it is drawn; the software layer gives the view an
            // offscreen bitmap for that.
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            // Without this a FrameLayout skips onDraw, and neither the dim nor the holes would
            // appear.
            setWillNotDraw(false);
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            // Swallows touches so the page below stays still while the guide shows.
            setClickable(true);
        }

        void updateBounds() {
            int[] own = new int[2];
            getLocationInWindow(own);
            int[] loc = new int[2];
            for (ChildViewInfo info : highlights) {
                info.view.getLocationInWindow(loc);
                // Subtracting the overlay's own window position makes bounds relative to the
                // overlay. Example: a view at (100, 300) under an overlay at (0, 50) gets left
                // 100, top 250.
                int left = loc[0] - own[0];
                int top = loc[1] - own[1];
                info.bounds = new Rect(left, top, left + info.view.getWidth(), top + info.view.getHeight());
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // The dim is painted first, so the holes cleared after it show the page underneath.
            canvas.drawColor(getResources().getColor(R.color.black_alpha70));
            updateBounds();
            for (ChildViewInfo info : highlights) {
                // A Drawer shapes the hole itself from the clear paint and the info; without one
                // the plain bounds rectangle is cleared.
                if (info.listener != null) {
                    info.listener.draw(canvas, clearPaint, info);
                } else {
                    canvas.drawRect(info.bounds, clearPaint);
                }
            }
        }
    }
}
