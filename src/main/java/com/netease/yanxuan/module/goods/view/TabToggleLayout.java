/*
 * A radio-group tab strip built from a list of titles, in one of two looks chosen by the first
 * styleable attribute. One look is a rounded bordered bar with equal-weight buttons; the other is
 * a top-tab row of wrap-width buttons spaced by blank views. setTitles stores the list and
 * rebuilds the buttons, giving them consecutive ids from round_border_radio_button and recording
 * each id's title. A click on a button other than the current one updates checkedId and goes to
 * the listener from setOnCheckedChangeListener, which is kept here rather than handed to
 * RadioGroup. setCheckItem and setDefaultValue check a button by title or check the first id.
 */
package com.netease.yanxuan.module.goods.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;

import com.netease.yanxuan.R;

import app.util3.CollectionUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import app.util.ResourceUtil;
import util.ScreenUtils2;

public class TabToggleLayout extends RadioGroup implements View.OnClickListener {

    /**
     * Read once from the first attribute of the TabToggleLayout styleable, defaulting to false; it
     * fixes the background, padding and button layout.
     */
    public final boolean isTopTabStyle;

    /**
     * Pixel sizes resolved once when the class loads; every button gets itemHeight, and
     * borderWidth is the padding of the bordered style.
     */
    public static final int itemHeight = ResourceUtil.getDimensionPixelSize2(R.dimen.size_30dp);
    public static final int borderWidth = ResourceUtil.getDimensionPixelSize2(R.dimen.border_width_1px);

    /**
     * Id of the button treated as selected; reset to the first id on each rebuild and moved by
     * clicks and setCheckItem.
     */
    public int checkedId;

    public TabToggleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TabToggleLayout);
        isTopTabStyle = typedArray.getBoolean(0, false);
        typedArray.recycle();

        setOrientation(LinearLayout.HORIZONTAL);
        setBackgroundResource(isTopTabStyle ? R.drawable.bg_detail_top_tabs_container : R.drawable.shape_bg_rb_group_round_border);
        // Insetting by the border width keeps the buttons inside the rounded border drawn by the
        // background.
        if (!isTopTabStyle) {
            setPadding(borderWidth, borderWidth, borderWidth, borderWidth);
        } else {
            setPadding(0, 0, 0, 0);
        }
    }

    /**
     * Maps each button id to its title. It is null until the first rebuild with a non-empty list,
     * and while it is null clicks are ignored.
     */
    public HashMap<Integer, String> id2Title;

    public final void rebuildTabs() {
        // Old buttons are cleared first, so a null or empty list leaves an empty group while
        // keeping the previous id2Title.
        removeAllViews();
        if (CollectionUtils.isEmpty(titles)) {
            return;
        }
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        id2Title = new HashMap<>();
        // buttons get consecutive ids starting at round_border_radio_button
        int id = R.id.round_border_radio_button;
        checkedId = R.id.round_border_radio_button;
        int margin = 0;
        if (isTopTabStyle) {
            // Splits the width left after one 44dp slot per tab into two spacers per tab, with
            // integer division. For example, a 1080 px screen with 4 tabs at 132 px leaves 552 px,
            // so each spacer is 552 / 8 = 69 px.
            margin = (ScreenUtils2.getScreenWidth() - titles.size() * ResourceUtil.getDimensionPixelSize2(R.dimen.size_44dp)) / (titles.size() * 2);
        }
        for (int i = 0; i < titles.size(); i++) {
            // Inflating with the group as parent but not attaching gives RadioGroup layout params,
            // which extend LinearLayout's, so the cast below holds.
            RadioButton child = (RadioButton) layoutInflater.inflate(R.layout.item_goods_detail_rb_unit, this, false);
            if (isTopTabStyle) {
                child.setBackgroundResource(R.drawable.bg_detail_top_tab);
                child.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                ColorStateList colorStateList = ContextCompat.getColorStateList(getContext(), R.color.selector_comment_tag_text_bg);
                child.setTextColor(colorStateList);
            }
            child.setOnClickListener(this);
            // The post-increment assigns the current id and then advances it, so after this line
            // id is one past the child's id, hence the title is stored under id - 1.
            child.setId(id++);
            child.setText(titles.get(i));

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) child.getLayoutParams();
            // The bordered style shares the width equally through zero width and weight 1, while
            // the top style sizes each button to its text.
            layoutParams.width = isTopTabStyle ? LinearLayout.LayoutParams.WRAP_CONTENT : 0;
            layoutParams.height = itemHeight;
            layoutParams.weight = isTopTabStyle ? 0 : 1;


            if (isTopTabStyle) {
                // Each top-style button sits between two spacers of the computed margin, so
                // neighbouring buttons end up two margins apart.
                addView(new View(getContext()), new LinearLayout.LayoutParams(margin, LinearLayout.LayoutParams.MATCH_PARENT));
            }
            addView(child, layoutParams);
            if (isTopTabStyle) {
                addView(new View(getContext()), new LinearLayout.LayoutParams(margin, LinearLayout.LayoutParams.MATCH_PARENT));
            }
            id2Title.put(id - 1, titles.get(i));
        }
        requestLayout();

    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        if (!isTopTabStyle) {
            // Clips children to a rounded rectangle over the measured bounds with a radius of half
            // the width; if building or applying the clip throws, the exception is ignored and
            // children draw unclipped.
            try {
                Path path = new Path();
                float radius = getMeasuredWidth() / 2.0f;
                path.addRoundRect(new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight()), radius, radius, Path.Direction.CW);
                canvas.clipPath(path, Region.Op.INTERSECT);
            } catch (Exception e) {
            }
        }
        super.dispatchDraw(canvas);
    }

    @Override
    public void onClick(View v) {
        // Clicking the current tab does nothing. The stored listener is called directly, so it has
        // to be set before the first click after a rebuild.
        if (v.getId() != checkedId) {
            if (id2Title != null) {
                checkedId = v.getId();
                checkedChangeListener.onCheckedChanged(this, checkedId);
            }
        }
    }

    public void setCheckItem(String text) {
        if (!CollectionUtils.isEmpty(titles)) {
            if (!TextUtils.isEmpty(text)) {
                // Ids are consecutive, so index 2 maps to round_border_radio_button + 2, and an
                // unknown title gives index -1, which is rejected below. Checking the RadioButton
                // lets RadioGroup uncheck the others, but it does not reach the stored listener.
                int index = titles.indexOf(text);
                int id = R.id.round_border_radio_button + index;
                if (index >= 0 && getCheckedRadioButtonId() != id) {
                    checkedId = id;
                    RadioButton child = findViewById(checkedId);
                    child.setChecked(true);
                }
            }
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Only the children change state; super.setEnabled is not called, so the group keeps its
        // own flag.
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            getChildAt(i).setEnabled(enabled);
        }
    }

    public List<String> titles;

    public void setTitles(String[] titles) {
        setTitles(Arrays.asList(titles));
    }

    /**
     * Each call rebuilds every button and resets checkedId to the first id.
     */
    public void setTitles(List<String> titles) {
        this.titles = titles;
        rebuildTabs();
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        checkedChangeListener = listener;
    }

    public OnCheckedChangeListener checkedChangeListener;

    /**
     * RadioGroup.check marks the first generated button; it neither updates checkedId nor reaches
     * the stored listener.
     */
    public void setDefaultValue() {
        check(R.id.round_border_radio_button);
    }

}
