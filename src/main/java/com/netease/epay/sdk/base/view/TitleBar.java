/*
 * Builds all of its children in code, in a fixed order from left to right: back, logo, a column
 * with title and subtitle, done, and close. Subclasses reach the parts through the protected
 * fields. Setting a back or close listener also makes that part visible.
 */
package com.netease.epay.sdk.base.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The title bar of the SDK's pages: back, logo, title with its subtitle, a right-hand action
 * ("done") and close. Each part can be hidden and given its click.
 */
public class TitleBar extends LinearLayout {

    /**
     * A text of the bar that can be hidden.
     */
    public static class BarText extends TextView {
        public BarText(Context context) {
            super(context);
        }

        public void hide() {
            setVisibility(GONE);
        }
    }

    protected final BarText back;
    protected final View logo;
    protected final BarText title;
    protected final BarText subtitle;
    protected final BarText done;
    protected final BarText close;

    public TitleBar(Context context) {
        this(context, null);
    }

    /**
     * The order of the add calls below is the order on screen, because each one appends to this
     * horizontal layout.
     */
    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = dp(12);
        setPadding(padding, padding, padding, padding);
        // Back starts visible here; ActivityTitleBar and FragmentTitleBar change this in their
        // constructors.
        back = addText("〈", 0);
        logo = new View(context);
        // The logo is a hidden 20x20dp view until setLogoVisibility(true) is called.
        logo.setVisibility(GONE);
        addView(logo, new LayoutParams(dp(20), dp(20)));
        LinearLayout titles = new LinearLayout(context);
        titles.setOrientation(VERTICAL);
        titles.setGravity(Gravity.CENTER);
        title = new BarText(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        title.setTextColor(Color.parseColor("#333333"));
        title.setGravity(Gravity.CENTER);
        subtitle = new BarText(context);
        subtitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        subtitle.setTextColor(Color.parseColor("#999999"));
        subtitle.setGravity(Gravity.CENTER);
        subtitle.setVisibility(GONE);
        titles.addView(title);
        titles.addView(subtitle);
        // Width 0 with weight 1 gives the title column all the space left over, which pushes done
        // and close to the right edge.
        addView(titles, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        // Done starts empty and hidden, and subclasses fill it in.
        done = addText("", GONE);
        close = addText("✕", GONE);
    }

    /**
     * Each text gets 16dp type and 6dp side padding, and is appended at the current end of the
     * bar.
     */
    private BarText addText(String text, int visibility) {
        BarText view = new BarText(getContext());
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        view.setTextColor(Color.parseColor("#333333"));
        view.setPadding(dp(6), 0, dp(6), 0);
        view.setVisibility(visibility);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return view;
    }

    private int dp(int value) {
        // The cast truncates: 6dp at density 2.625 is 15.75, which gives 15.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setTitle(CharSequence text) {
        title.setText(text);
    }

    public void setSubtitleShow(boolean show) {
        subtitle.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * Setting a listener shows back even if it was hidden before; a later setBackShow(false) hides
     * it again.
     */
    public void setBackListener(OnClickListener listener) {
        back.setOnClickListener(listener);
        back.setVisibility(VISIBLE);
    }

    public void setBackShow(boolean show) {
        back.setVisibility(show ? VISIBLE : GONE);
    }

    public void setCloseListener(OnClickListener listener) {
        // The same holds for close, so a FragmentTitleBar can't lose its close by getting a
        // listener.
        close.setOnClickListener(listener);
        close.setVisibility(VISIBLE);
    }

    public void setCloseShow(boolean show) {
        close.setVisibility(show ? VISIBLE : GONE);
    }

    public void setLogoVisibility(boolean visible) {
        logo.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Returns the same view as done, so text or clicks set through it change the "done" action.
     */
    public BarText getRightText() {
        return done;
    }
}
