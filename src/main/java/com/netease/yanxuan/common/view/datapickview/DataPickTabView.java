/*
 * Builds a horizontal row of single-line tab labels for a step-by-step pick, with placeholder
 * labels that fall back to a three-entry default, and draws an indicator whose left and right
 * edges move between tabs. initTabs must run before layout or drawing, since onLayout,
 * dispatchDraw and setCurrentPosition use the tab views, position table and animator it creates.
 * onLayout computes each tab's indicator span; setCurrentPosition picks an animation mode from the
 * tab widths and the move direction, and PositionAnimator turns the animated value into both edges
 * on every frame. Picked texts are kept in full in selectedTexts while the labels show a shortened
 * form.
 */
package com.netease.yanxuan.common.view.datapickview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.yanxuan.R;

import app.confirm.ui.TabSelectListener;
import shape.paint.PaintedRect;

public class DataPickTabView extends LinearLayout {

    public int tabMargin;

    public int tabWidth;

    public int tabHeight;

    public int tabPadding = 0;

    public int tabInnerGap = 0;

    public int tabPaddingBottom = 0;

    public int textGravity;

    public float textSize;

    public int disabledColor;

    public int enabledColor;

    public TextView[] tabViews;

    /**
     * For each tab, x is the left and y the right edge of the indicator span, both horizontal
     * pixel offsets set in onLayout; gone tabs keep their earlier values.
     */
    public Point[] tabPositions;

    public PaintedRect indicator;

    public int indicatorHeight;

    public int indicatorColor = Color.BLACK;

    /**
     * Current left edge of the indicator, with indicatorY as its right edge; the animator writes
     * both while it runs, and otherwise dispatchDraw copies them from the current tab.
     */
    public int indicatorX;

    public int indicatorY;

    public static final String[] DEFAULT_TAB_TEXTS = new String[]{"省", "市", "区县"};

    public int currentPosition = 0;

    public CharSequence[] tabTexts = DEFAULT_TAB_TEXTS;

    public ValueAnimator positionAnimator;

    public PositionAnimator positionUpdateListener;

    /**
     * Which edge drives the animation: 4 animates the left edge, 8 the right edge, and 12 slides a
     * span of unchanged length.
     */
    public int animState;

    // animState combined with the move direction (1 backward, 2 forward)
    public int animDirectionState;

    /**
     * 原始地址信息
     */
    public String[] selectedTexts;

    public TabSelectListener pageSelectedListener;

    public DataPickTabView(Context context) {
        this(context, null);
    }

    public DataPickTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        readAttributes(context, attrs);
    }

    /**
     * Reads the AddressPicker styleable by index; each default applies when the attribute is
     * absent, and dimension defaults are raw pixels, e.g. a 20 px gap between tabs.
     */
    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AddressPicker);
        tabMargin = a.getDimensionPixelSize(8, 20);
        tabWidth = a.getDimensionPixelSize(12, 0);
        tabHeight = a.getDimensionPixelSize(2, 0);
        textSize = a.getDimensionPixelSize(11, 12);
        disabledColor = a.getColor(9, Color.BLACK);
        enabledColor = a.getColor(1, Color.BLACK);
        tabPadding = a.getDimensionPixelSize(3, 0);
        tabInnerGap = a.getDimensionPixelSize(4, 0);
        indicatorHeight = a.getDimensionPixelSize(6, 10);
        indicatorColor = a.getColor(5, Color.BLACK);
        textGravity = a.getInt(0, Gravity.CENTER);
        tabPaddingBottom = a.getDimensionPixelSize(7, 0);
        a.recycle();
    }

    public void setOnPageSelectedListener(TabSelectListener pageSelectedListener) {
        this.pageSelectedListener = pageSelectedListener;
    }

    public void initTabs(String[] texts){
        setTabTexts(texts);
        // Sized from tabTexts after the fallback, so it matches the tab count; entries stay null
        // until a pick or a reset fills them.
        selectedTexts = new String[tabTexts.length];
        rebuildTabs();
    }

    public void setTabTexts(CharSequence[] texts) {
        tabTexts = isTabTextsEmpty(texts) ? DEFAULT_TAB_TEXTS : texts;
    }

    public final boolean isTabTextsEmpty(CharSequence[] tabTexts) {
        return tabTexts == null || tabTexts.length == 0;
    }

    public void rebuildTabs() {
        // start with clean
        removeAllViews();

        tabViews = new TextView[tabTexts.length];
        tabPositions = new Point[tabTexts.length];
        for (int i = 0; i < tabViews.length; ++i) {
            tabViews[i] = createTabView(i, tabTexts[i]);
            // Only tabs after the first get tabMargin on the left, so the row starts flush with
            // the padding.
            addView(tabViews[i], createTabLayoutParams(i == 0 ? 0 : tabMargin));
            tabPositions[i] = new Point();
        }
        // A rebuild returns to the first tab with a fresh listener and animator.
        currentPosition = 0;
        positionUpdateListener = new PositionAnimator();
        initAnimator();
    }

    public final void initAnimator() {
        // The 0-to-0 range is a placeholder; setCurrentPosition sets the real values and the
        // duration before each start.
        positionAnimator = ValueAnimator.ofInt(0, 0);
        positionAnimator.addUpdateListener(positionUpdateListener);
        positionAnimator.setDuration(500);
        positionAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
    }

    /**
     * Used for backward moves: a narrower target gives 4, a wider one 8 and an equal one 12;
     * indexes beyond the tabs leave animState unchanged.
     */
    public final void updateAnimModeAsc(int startIndex, int endIndex) {
        if (startIndex < tabViews.length && endIndex < tabViews.length) {
            int beforeWidth = tabViews[startIndex].getMeasuredWidth();
            int afterWidth = tabViews[endIndex].getMeasuredWidth();
            if (afterWidth < beforeWidth) {
                animState = 4;
            } else if (afterWidth > beforeWidth) {
                animState = 8;
            } else {
                animState = 12;
            }
        }
    }

    /**
     * Used for forward moves with the mirrored choice: a narrower target gives 8 and a wider one
     * 4.
     */
    public final void updateAnimModeDesc(int startIndex, int endIndex) {
        if (startIndex < tabViews.length && endIndex < tabViews.length) {
            int beforeWidth = tabViews[startIndex].getMeasuredWidth();
            int afterWidth = tabViews[endIndex].getMeasuredWidth();
            if (afterWidth < beforeWidth) {
                animState = 8;
            } else if (afterWidth > beforeWidth) {
                animState = 4;
            } else {
                animState = 12;
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        if (tabPositions == null) {
            tabPositions = new Point[tabViews.length];
        }

        // Each span runs from the text's left edge minus tabInnerGap to its right edge plus
        // tabInnerGap; e.g. left padding 0, tabPadding 10, tabInnerGap 4, tabMargin 20 and widths
        // 60 and 80 give spans 6..54 and 86..154.
        int x = getPaddingLeft() + tabPadding - tabInnerGap;
        for (int i = 0; i < tabViews.length; ++i) {
            if (tabViews[i].getVisibility() != GONE) {
                tabPositions[i].x = x;
                tabPositions[i].y = tabViews[i].getMeasuredWidth() + x - tabPadding * 2 + tabInnerGap * 2;
                // Together with the margin step below, x advances by the tab width plus tabMargin,
                // keeping the same offset for the next tab; gone tabs add nothing.
                x += tabViews[i].getMeasuredWidth() - tabPadding;
                if (i != tabViews.length - 1) {
                    x += tabMargin + tabPadding;
                }
            }
        }

        // Created once, from the measured height of the first layout.
        if (indicator == null) {
            indicator = new PaintedRect(indicatorColor, indicatorHeight, getMeasuredHeight());
        }
    }

    public void setCurrentPosition(int position) {
        setCurrentPosition(position, 500);
    }

    public void setCurrentPositionWithoutAnim(int position) {
        setCurrentPosition(position, 0);
    }

    public void setCurrentPosition(int position, int duration) {
        // Out-of-range or repeated positions are ignored, as is any call made while an animation
        // runs.
        if (position < 0 || position >= tabViews.length || currentPosition == position || positionAnimator.isRunning()) {
            return;
        }
        tabViews[position].setEnabled(true);
        if (pageSelectedListener != null) {
            pageSelectedListener.onTabSelected(position);
        }
        final int finalPosition = position;
        // The animation is set up in a posted runnable, so it reads currentPosition and the
        // measured widths later on the UI thread; currentPosition only changes there.
        DataPickTabView.this.post(new Runnable() {
            @Override
            public void run() {
                int direction;
                // Forward moves use direction 2 and backward moves 1; ORed with animState they
                // give 5, 6, 9, 10, 13 or 14, the cases PositionAnimator handles.
                if (finalPosition > currentPosition) {
                    direction = 2;
                } else {
                    direction = 1;
                }
                if (direction == 1) {
                    updateAnimModeAsc(currentPosition, finalPosition);
                } else {
                    updateAnimModeDesc(currentPosition, finalPosition);
                }
                animDirectionState = animState | direction;
                // Must come after the mode is chosen, because updateAnimationRange reads animState
                // to pick which edge to measure.
                positionUpdateListener.updateAnimationRange(currentPosition, finalPosition);
                switch (animState) {
                    case 4:
                        positionAnimator.setIntValues(tabPositions[currentPosition].x, tabPositions[finalPosition].x);
                        break;
                    case 8:
                        positionAnimator.setIntValues(tabPositions[currentPosition].y, tabPositions[finalPosition].y);
                        break;
                    case 12:
                        positionAnimator.setIntValues(tabPositions[currentPosition].x, tabPositions[finalPosition].x);
                    default:
                        break;
                }
                currentPosition = finalPosition;
                // A duration of 0, as from setCurrentPositionWithoutAnim, makes the animator jump
                // straight to its end value.
                positionAnimator.setDuration(duration);
                positionAnimator.start();
            }
        });
        invalidate();
    }

    public void moveToNext() {
        setCurrentPosition(currentPosition + 1);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // While the animator runs, the update listener owns indicatorX and indicatorY; otherwise
        // the indicator is pinned to the current tab's span.
        if (!positionAnimator.isRunning()) {
            indicatorX = tabPositions[currentPosition].x;
            indicatorY = tabPositions[currentPosition].y;
        }
        indicator.drawRect(canvas, indicatorX, indicatorY);
    }

    public final LayoutParams createTabLayoutParams(int marginLeft) {
        LayoutParams lp = new LayoutParams(
                tabWidth == 0 ? LayoutParams.WRAP_CONTENT : tabWidth,
                tabHeight == 0 ? LayoutParams.WRAP_CONTENT : tabHeight);
        lp.leftMargin = marginLeft;
        return lp;
    }

    /**
     * Moves one edge along the animated value and derives the other, so the span length changes in
     * step with the distance travelled, from the start tab's length to the end tab's.
     */
    public class PositionAnimator implements ValueAnimator.AnimatorUpdateListener {
        public int distance;
        public int startIndex;
        public int endIndex;
        public float scale;

        public void updateAnimationRange(int start, int end) {
            if (start < tabPositions.length && end < tabPositions.length) {
                startIndex = start;
                endIndex = end;
                int startPos;
                int endPos;
                if (animState == 4 || animState == 12) {
                    startPos = tabPositions[start].x;
                    endPos = tabPositions[end].x;
                } else {
                    startPos = tabPositions[start].y;
                    endPos = tabPositions[end].y;
                }
                // With spans 6..54 (length 48) and 86..154 (length 68), a forward move animating x
                // gives distance 80 and scale 20 / 80 = 0.25; halfway, at x 46, the right edge is
                // 46 + 48 + 40 * 0.25 = 104, and at x 86 it reaches 154.
                distance = Math.abs(startPos - endPos);
                scale = Math.abs(computeOffset(tabViews[start].getMeasuredWidth()) - computeOffset(tabViews[end].getMeasuredWidth())) * 1.0f / distance;
            }
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            switch (animDirectionState) {
                case 5:
                    indicatorX = (Integer) animation.getAnimatedValue();
                    // On the last frame (startX - x) * scale equals the length difference, up to
                    // rounding, so the right edge lands on the end tab's right edge.
                    indicatorY = indicatorX + computeOffset(tabViews[startIndex].getMeasuredWidth()) - (int) ((tabPositions[startIndex].x - indicatorX) * scale);
                    break;
                case 6:
                    indicatorX = (Integer) animation.getAnimatedValue();
                    indicatorY = indicatorX + computeOffset(tabViews[startIndex].getMeasuredWidth()) + (int) ((indicatorX - tabPositions[startIndex].x) * scale);
                    break;
                case 9:
                    indicatorY = (Integer) animation.getAnimatedValue();
                    indicatorX = indicatorY - computeOffset(tabViews[startIndex].getMeasuredWidth()) - (int) ((tabPositions[startIndex].y - indicatorY) * scale);
                    break;
                case 10:
                    indicatorY = (Integer) animation.getAnimatedValue();
                    indicatorX = indicatorY - computeOffset(tabViews[startIndex].getMeasuredWidth()) + (int) ((indicatorY - tabPositions[startIndex].y) * scale);
                    break;
                // Equal-width moves shift the span without resizing it.
                case 13:
                    indicatorX = (Integer) animation.getAnimatedValue();
                    indicatorY = indicatorX + computeOffset(tabViews[endIndex].getMeasuredWidth());
                    break;
                case 14:
                    indicatorX = (Integer) animation.getAnimatedValue();
                    indicatorY = indicatorX + computeOffset(tabViews[endIndex].getMeasuredWidth());
                    break;
                default:
                    break;
            }
            invalidate();
        }

        /**
         * Span length for a tab of this measured width, equal to y minus x as computed in
         * onLayout.
         */
        public int computeOffset(int width) {
            return width - tabPadding * 2 + tabInnerGap * 2;
        }
    }

    /**
     * ColorStateList uses the first matching state set, so enabled labels get enabledColor and all
     * others fall through to the empty set and get disabledColor.
     */
    public final ColorStateList createTextColor(int enabledColor, int disabledColor) {
        final int[] disabledState = new int[]{android.R.attr.state_enabled};
        final int[] defaultState = new int[]{};
        final int[][] states = new int[2][];
        states[0] = disabledState;
        states[1] = defaultState;
        final int[] colors = new int[]{enabledColor, disabledColor};
        return new ColorStateList(states, colors);
    }

    public final TextView createTabView(final int position, CharSequence text) {
        TextView textView = new TextView(getContext());
        textView.setTextColor(createTextColor(enabledColor, disabledColor));
        textView.setText(text);
        textView.setGravity(textGravity);
        // Only the first tab starts enabled; a click on any tab asks to move to it with the
        // default 500 ms animation.
        textView.setEnabled(position == 0);
        textView.setPadding(tabPadding, 0, tabPadding, tabPaddingBottom);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                setCurrentPosition(position);
            }
        });
        textView.setSingleLine(true);
        return textView;
    }

    public String getPreviousTabText(int currentItem) {
        // Positions 0 and 1 both return the first tab's text.
        return getTabText(currentItem - 1 <= 0 ? 0 : currentItem - 1);
    }

    public String getTabText(int currentItem) {
        if (currentItem < 0 || currentItem >= tabViews.length) {
            // Out-of-range positions give an empty string; in range, the result is null if that
            // entry was never set.
            return "";
        }
        return selectedTexts[currentItem];
    }

    public void resetTabsFrom(int currentItem) {
        clearTextsFrom(currentItem + 1);
        // Tabs after currentItem become visible again, show their placeholders and are disabled;
        // only currentItem -1 would re-enable tab 0.
        for (int i = currentItem + 1; i < tabViews.length; ++i) {
            tabViews[i].setVisibility(VISIBLE);
            tabViews[i].setEnabled(i == 0);
            tabViews[i].setText(tabTexts[i]);
        }
    }

    public final void clearTextsFrom(int currentItem) {
        for (int i = currentItem; i < tabViews.length; i++) {
            selectedTexts[i] = "";
        }
    }

    public String[] getChooseResult() {
        // Returns the array itself, so later picks and resets show through to callers.
        return selectedTexts;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setTabTextByPos(String text) {
        setTabTextByPos(currentPosition, text);
    }

    public void setTabTextByPos(int currentPosition, String text) {
        if (currentPosition < 0 || currentPosition >= tabViews.length || tabViews[currentPosition] == null) {
            return;
        }
        // The full text is stored for getChooseResult; only the label is shortened.
        selectedTexts[currentPosition] = text;
        // Texts longer than 6 characters show their first 5 plus an ellipsis, e.g. "ABCDEFGH"
        // becomes "ABCDE...".
        if (text.length() > 6) {
            text = TextUtils.concat(text.substring(0, 5), "...").toString();
        }
        tabViews[currentPosition].setText(text);
        // The label is disabled only when it shows exactly its placeholder.
        tabViews[currentPosition].setEnabled(!TextUtils.equals(text, tabTexts[currentPosition]));
    }

    public int getMaxCountPosition() {
        return tabTexts.length - 1;
    }

    public int getNextPosition() {
        // Clamped to the last index, so on the last tab it returns that same position.
        return currentPosition + 1 <= getMaxCountPosition() ? currentPosition + 1 : getMaxCountPosition();
    }

}
