/*
 * A CoordinatorLayout behavior that makes a LinearLayout header follow a RecyclerView as the list
 * moves. The first change callback saves the list's starting Y and the views to animate. Each
 * later callback turns the list's current Y into a ratio that runs from 1 at the start position to
 * 0 at the top. That ratio drives the header's vertical position, the leftward slide of the choose
 * title, and the fade of the page indicator, the title and the subtitle.
 */
package com.netease.yanxuan.module.splash.guidewidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.yanxuan.R;

import app.util.ResourceUtil;
import util.ScreenUtils2;

public class GuideBehavior extends CoordinatorLayout.Behavior<LinearLayout> {
    public float startY;
    public int size131dp = ResourceUtil.getDimensionPixelSize2(R.dimen.size_131dp);
    public TextView chooseTitle;
    public View choosePage;
    public TextView title;
    public View subtitleContainer;
    public float titleOffsetX;

    public GuideBehavior() {
    }

    public GuideBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull LinearLayout child, @NonNull View dependency) {
        return dependency instanceof RecyclerView;
    }

    @Override
    public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent, @NonNull LinearLayout child, @NonNull View dependency) {
        // A startY of 0 marks "not yet captured", so the view lookups and the title offset are
        // worked out only once.
        if (startY == 0) {
            startY = dependency.getY();
            child.setTranslationY(startY);//初始的y
            chooseTitle = child.findViewById(R.id.choose_title);
            choosePage = child.findViewById(R.id.choose_page);
            // This is how far the centered choose title must travel to reach the left margin. For
            // example, with a 1080px screen, a 280px title and a 40px margin, the offset is
            // (1080-280)/2 - 40 = 360.
            titleOffsetX = ((ScreenUtils2.getScreenWidth() - chooseTitle.getWidth()) / 2f) - ResourceUtil.getDimensionPixelSize2(R.dimen.yx_margin);
            ViewGroup gp = (ViewGroup) child.getParent();
            title = gp.findViewById(R.id.title);
            subtitleContainer = gp.findViewById(R.id.subtitle_container);
        }
        final float offsetY = dependency.getY();
        // Negative positions are clamped to 0, so the ratio never drops below 0.
        float targetY = offsetY < 0 ? 0 : offsetY;
        //根据dependency.getY()算出当前child的y,实现跟随动画,y为0的时候currentY为0
        float currentY = (targetY / startY) * startY;
        child.setTranslationY(currentY);
        // With startY 400 and the list at Y 100, the ratio is 0.25. The header sits at 100, the
        // title shifts 0.75 × 360 = 270px left, and the three faded views get alpha 0.25.
        float translationX = (1 - targetY / startY) * titleOffsetX;
        chooseTitle.setTranslationX(-translationX);//X方向的位移
        choosePage.setAlpha(targetY / startY);
        title.setAlpha(targetY / startY);
        subtitleContainer.setAlpha(targetY / startY);
        return true;
    }
}
