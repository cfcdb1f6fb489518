/*
 * Activity-level presenter. initPagerAdapter builds a RedEnvelopeAdapter on the activity's
 * fragment manager and gives it to the activity's view pager, and onClick reacts only to the right
 * navigation area.
 */
package com.netease.yanxuan.module.userpage.redenvelope.presenter;

import android.view.View;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.base.presenter.BaseActivityPresenter;
import com.netease.yanxuan.module.userpage.helpcenter.TargetUrlActivity;
import com.netease.yanxuan.module.userpage.redenvelope.activity.RedEnvelopeActivity;
import com.netease.yanxuan.module.userpage.redenvelope.adapter.RedEnvelopeAdapter;

import app.track.TrackEvents;

public class RedEnvelopePresenter extends BaseActivityPresenter<RedEnvelopeActivity> {
    private RedEnvelopeAdapter redEnvelopeAdapter;

    public RedEnvelopePresenter(RedEnvelopeActivity target) {
        super(target);
    }

    public void initPagerAdapter() {
        redEnvelopeAdapter = new RedEnvelopeAdapter(target.getSupportFragmentManager());
        target.setViewPagerAdapter(redEnvelopeAdapter);
    }

    @Override
    public void onClick(View v) {
        // Other view ids are ignored; this one opens the red envelope help page and records the
        // help click.
        if (v.getId() == R.id.nav_right_container) {
            TargetUrlActivity.startRedEnvelopeHelp(target.getActivity());
            TrackEvents.clickRedPacketHelp();
        }
    }
}
