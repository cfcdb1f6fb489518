/*
 * The second guide page, where the user picks an age range. onCreateView builds four pairs of age
 * options, and onViewCreated turns each pair into one list row below a spacer. Clicking an option
 * clears the selected flag on all the others. The page then refreshes, moves on through the
 * processor, and sends the chosen option's type to the server. Skip and statistics are handled as
 * on the gender page, with 2 as the page number.
 */
package com.netease.yanxuan.module.splash.guidewidget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.splash.SplashActivity;
import com.netease.yanxuan.module.splash.SplashStatistics;

import app.splash.guide.EmptyItem;
import app.splash.guide.GuideAgeItem;
import app.guide.GuideUpdateRequest;
import app.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

//年龄
public class GuideFragment2 extends GuideBaseFragment implements View.OnClickListener {

    /**
     * This holds four lists of two options each, with types 1 to 8 in order. Each inner list
     * becomes one row.
     */
    public List<List<GuideAgeVO>> ageGroups = new ArrayList<>();

    public GuideFragment2(boolean isNewUser, boolean showJumpButton, boolean isEditMode) {
        super(isNewUser, showJumpButton, isEditMode);
    }

    @Override
    public void onClick(View v) {
        if (getActivity() instanceof SplashActivity) {
            if (processor != null) {
                processor.nextPage();
            }
            SplashStatistics.trackNoviceGuideSkipClick(isNewUser, 2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The groups are built before super inflates the view. ageGroups is cleared and rebuilt on
        // every call.
        ageGroups.clear();
        List<GuideAgeVO> group1 = new ArrayList<>();
        GuideAgeVO age1 = new GuideAgeVO(1, ResourceUtil.getString2(R.string.splash_age_1));
        GuideAgeVO age2 = new GuideAgeVO(2, ResourceUtil.getString2(R.string.splash_age_2));
        group1.add(age1);
        group1.add(age2);
        ageGroups.add(group1);

        List<GuideAgeVO> group2 = new ArrayList<>();
        GuideAgeVO age3 = new GuideAgeVO(3, ResourceUtil.getString2(R.string.splash_age_3));
        GuideAgeVO age4 = new GuideAgeVO(4, ResourceUtil.getString2(R.string.splash_age_4));
        group2.add(age3);
        group2.add(age4);
        ageGroups.add(group2);

        List<GuideAgeVO> group3 = new ArrayList<>();
        GuideAgeVO age5 = new GuideAgeVO(5, ResourceUtil.getString2(R.string.splash_age_5));
        GuideAgeVO age6 = new GuideAgeVO(6, ResourceUtil.getString2(R.string.splash_age_6));
        group3.add(age5);
        group3.add(age6);
        ageGroups.add(group3);

        List<GuideAgeVO> group4 = new ArrayList<>();
        GuideAgeVO age7 = new GuideAgeVO(7, ResourceUtil.getString2(R.string.splash_age_7));
        GuideAgeVO age8 = new GuideAgeVO(8, ResourceUtil.getString2(R.string.splash_age_8));
        group4.add(age7);
        group4.add(age8);
        ageGroups.add(group4);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public boolean onEventNotify(String key, View view, int position, Object... values) {
        if (key.equals("statistics_show")) {
            SplashStatistics.trackNoviceGuideAgeShow(isNewUser, (String) values[0]);
        } else if (key.equals("statistics_click")) {
            SplashStatistics.trackNoviceGuideAgeClick(isNewUser, (String) values[0]);
        } else if (key.equals("onClick")) {//年龄点击
            // values[0] is the clicked GuideAgeVO. The rows are built from these same lists, so it
            // is one of the instances inside ageGroups.
            GuideAgeVO age = (GuideAgeVO) values[0];
            //取消其他的选中
            for (int i = 0; i < ageGroups.size(); i++) {
                for (int j = 0; j < ageGroups.get(i).size(); j++) {
                    // The comparison is by reference. Every option except the clicked one is set
                    // unselected, and the clicked one keeps whatever selected state it already
                    // has.
                    if (age != ageGroups.get(i).get(j)) {
                        ageGroups.get(i).get(j).selected = false;
                    }
                }
            }
            //recyclerView刷新
            if (null != adapter) {
                adapter.notifyDataSetChanged();
            }
            //保存相应的数据并跳转
            if (processor != null) {
                processor.nextPage();
            }
            // Only the age slot carries a value: the type, from 1 to 8. Gender is -1 and the codes
            // are null.
            new GuideUpdateRequest(-1, age.type, null).query(null);
        }
        return false;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        jumpLayout.setOnClickListener(this);
        if (isNewUser) {
            title.setText(ResourceUtil.getString2(R.string.splash_new_custom_title));
            subtitle.setText(ResourceUtil.getString2(R.string.splash_new_custom_subtitle));
            giftIcon.setVisibility(View.VISIBLE);
        } else {
            title.setText(ResourceUtil.getString2(R.string.splash_old_custom_title));
            subtitle.setText(ResourceUtil.getString2(R.string.splash_old_custom_subtitle));
            giftIcon.setVisibility(View.GONE);
        }
        chooseTitle.setText(ResourceUtil.getString2(R.string.splash_choose_age));
        indicatorPrefix.setText("2");
        // The rows are rebuilt from the groups that onCreateView has just recreated. After a view
        // recreation they therefore bind to the new option objects, not the earlier ones.
        items.clear();
        items.add(new EmptyItem());//上间距
        // Each pair becomes one GuideAgeItem, so the list holds 5 items: the spacer plus 4 age
        // rows.
        for (int i = 0; i < ageGroups.size(); i++) {
            items.add(new GuideAgeItem(ageGroups.get(i)));
        }
        adapter.notifyDataSetChanged();
    }
}
