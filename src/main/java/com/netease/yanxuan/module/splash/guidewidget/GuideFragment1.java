/*
 * The first guide page, where the user picks a gender. It fills the list with a spacer row and one
 * gender row, and sets the title texts for new or returning users. A gender click moves the pager
 * on through the processor and sends the chosen index to the server. The skip button also moves
 * on, but only when the host is SplashActivity. Row show and click events are forwarded to
 * statistics.
 */
package com.netease.yanxuan.module.splash.guidewidget;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.splash.SplashActivity;
import com.netease.yanxuan.module.splash.SplashStatistics;

import app.splash.guide.EmptyItem;
import app.splash.guide.GuideGenderItem;
import app.guide.GuideUpdateRequest;
import app.util.ResourceUtil;

//性别
public class GuideFragment1 extends GuideBaseFragment implements View.OnClickListener {

    public GuideFragment1(boolean isNewUser, boolean showJumpButton, boolean isEditMode) {
        super(isNewUser, showJumpButton, isEditMode);
    }

    @Override
    public void onClick(View v) {
        // Skip works only inside the splash flow. The 1 passed to statistics identifies this page.
        if (getActivity() instanceof SplashActivity) {
            if (processor != null) {
                processor.nextPage();
            }
            SplashStatistics.trackNoviceGuideSkipClick(isNewUser, 1);
        }
    }

    @Override
    public boolean onEventNotify(String key, View view, int position, Object... values) {
        // The type of values[0] depends on the key: it is a String for the two statistics keys and
        // an Integer for onClick, and each cast assumes that.
        if (key.equals("statistics_show")) {
            SplashStatistics.trackNoviceGuideGenderShow(isNewUser, (String) values[0]);
        } else if (key.equals("statistics_click")) {
            SplashStatistics.trackNoviceGuideGenderClick(isNewUser, (String) values[0]);
        } else if (key.equals("onClick")) {//性别点击
            //保存相应的数据并跳转
            if (processor != null) {
                processor.nextPage();
            }
            int selectIndex = (Integer) values[0];
            // Only the first slot carries a value here; the other two get -1 and null. The query
            // has a null callback, so its result is never seen.
            new GuideUpdateRequest(selectIndex, -1, null).query(null);
        }
        // False is returned for every key.
        return false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        items.clear();
        items.add(new EmptyItem());//上间距
        GuideGenderVO genderVO = new GuideGenderVO();
        genderVO.male = ResourceUtil.getString2(R.string.splash_man);
        genderVO.female = ResourceUtil.getString2(R.string.splash_woman);
        items.add(new GuideGenderItem(genderVO));
        adapter.notifyDataSetChanged();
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
        chooseTitle.setText(ResourceUtil.getString2(R.string.splash_choose_gender));
        indicatorPrefix.setText("1");
    }
}
