/*
 * Fades a header's title and subtitle container as a RecyclerView sibling moves within the
 * CoordinatorLayout. The first change records the list's y as the baseline and looks up both
 * views. Each later change sets their alpha to the current y divided by that baseline.
 */
package com.netease.yanxuan.module.splash.guidewidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.yanxuan.R;

class GuideTitleBehavior extends CoordinatorLayout.Behavior<LinearLayout> {
    public TextView titleView;
    public float baselineY;
    public View subtitleContainer;

    public GuideTitleBehavior() {
    }

    public GuideTitleBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull LinearLayout child, @NonNull View dependency) {
        return dependency instanceof RecyclerView;
    }

    @Override
    public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent, @NonNull LinearLayout child, @NonNull View dependency) {
        // baselineY stays 0 until first use, so this branch runs once as long as the list's first
        // y is not zero.
        if (baselineY == 0) {
            baselineY = dependency.getY();
            titleView = child.findViewById(R.id.title);
            subtitleContainer = child.findViewById(R.id.subtitle_container);
        }
        float currentY = dependency.getY();
        // Example: with a baseline of 400 and the list now at 200, alpha is 0.5; at 0 both views
        // are invisible.
        float v = currentY / baselineY;
        titleView.setAlpha(v);
        subtitleContainer.setAlpha(v);
        // Returning true reports the child as changed to the CoordinatorLayout.
        return true;
    }
}
