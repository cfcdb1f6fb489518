/*
 * A Button that styles itself when constructed. It centers its text, sets the main-button drawable
 * as background and tints it with a three-state color list. Text color uses a second three-state
 * list. Both lists are built once from SdkConfig2's color arrays and stored in static SdkConfig2
 * fields. Every later button reuses those cached lists, so changing the arrays afterwards has no
 * effect on new buttons.
 */
package com.netease.epay.verifysdk.ui.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;

import androidx.core.view.ViewCompat;

import com.netease.epay.verifysdk.R;
import com.netease.epay.verifysdk.SdkConfig2;

public class LongCommonButton extends Button {
    public LongCommonButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyStyle();
    }

    public LongCommonButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyStyle();
    }

    // 按状态切换的色彩
    private ColorStateList createTextColors(int[] colors) {
        // Only the first three entries are read, so the array must hold at least three colors.
        // They map to pressed, enabled, and the fallback state, in that order.
        int[] newColors = new int[]{colors[0], colors[1], colors[2]};

        int[][] states = new int[3][];
        states[0] = new int[]{android.R.attr.state_pressed};
        states[1] = new int[]{android.R.attr.state_enabled};
        // ColorStateList takes the first state set that matches. Pressed wins over enabled, and
        // the empty set catches everything else, such as a disabled button.
        states[2] = new int[]{};

        return new ColorStateList(states, newColors);
    }

    // 设置按钮的背景色和圆角
    private GradientDrawable createRoundedBackground(int color) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(color);
        // GradientDrawable takes this radius in pixels, not dp.
        gradientDrawable.setCornerRadius(8);
        return gradientDrawable;
    }

    // 按钮背景色随状态切换
    private StateListDrawable createStateBackground(ColorStateList buttonTintList) {
        StateListDrawable stateListDrawable = new StateListDrawable();
        //一共三种状态
        int[] PRESSED = new int[]{android.R.attr.state_pressed};
        int[] ENABLED = new int[]{android.R.attr.state_enabled};
        int[] EMPTY = new int[]{};

        int[] colors = SdkConfig2.gradientColors;

        // Each default color from gradientColors applies only when the tint list has no entry for
        // that state.
        GradientDrawable pressed = createRoundedBackground(buttonTintList.getColorForState(PRESSED, colors[0]));
        GradientDrawable enabled = createRoundedBackground(buttonTintList.getColorForState(ENABLED, colors[1]));
        GradientDrawable empty = createRoundedBackground(buttonTintList.getColorForState(EMPTY, colors[2]));

        // The order of addState matters because the first matching state wins, and EMPTY must come
        // last.
        stateListDrawable.addState(PRESSED, pressed);
        stateListDrawable.addState(ENABLED, enabled);
        stateListDrawable.addState(EMPTY, empty);

        return stateListDrawable;

    }

    private void applyStyle() {
        setGravity(Gravity.CENTER);
        setBackgroundDrawable(getResources().getDrawable(R.drawable.epayverify_bg_main_button));
        // Filled lazily by the first button constructed and then shared by all buttons.
        if (SdkConfig2.buttonColors == null)
            SdkConfig2.buttonColors = createTextColors(SdkConfig2.gradientColors);
        ViewCompat.setBackgroundTintList(this, SdkConfig2.buttonColors);
        // 对按钮文字的色彩切换
        if (SdkConfig2.textColors == null)
            SdkConfig2.textColors = createTextColors(SdkConfig2.gradientTextColors);
        setTextColor(SdkConfig2.textColors);
    }
}
