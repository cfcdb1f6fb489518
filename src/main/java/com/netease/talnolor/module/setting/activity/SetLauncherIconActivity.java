/*
 * Lets the user pick between two launcher icons and stores the pick only on confirm. select keeps
 * the two check boxes opposite, and tapping either row moves the choice. Back closes without
 * saving, while confirm writes whether the default box is checked to GlobalInfo and then finishes.
 * start opens the page by its router URL from the top activity.
 */
package com.netease.talnolor.module.setting.activity;

import android.os.Bundle;

import com.netease.hearttouch.router.HTRouter;
import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.yanxuan.application.AppContext;
import com.netease.yanxuan.databinding.ActivitySetLauncherIconBinding;
import com.netease.yanxuan.module.base.activity.BaseCommonActivity;

import router.SchemeRouter;

/**
 * The pro member's launcher icon page (settings > set launcher icon): the member picks the default
 * or the pro icon, and the choice is kept in GlobalInfo's user-set-default flag.
 */
@HTRouter(url = SetLauncherIconActivity.ROUTER_URL)
public class SetLauncherIconActivity extends BaseCommonActivity {
    public static final String ROUTER_URL = "talnolor://prointensifyperceptionselect";

    private ActivitySetLauncherIconBinding mBinding;

    public static void start() {
        SchemeRouter.open(AppContext.getTopActivity(), ROUTER_URL);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivitySetLauncherIconBinding.inflate(getLayoutInflater());
        setRealContentView(mBinding.getRoot());
        // The page opens on the stored choice, so it shows what was last confirmed.
        select(GlobalInfo.isUserSetDefaultLauncherIcon());
        mBinding.rlDefault.setOnClickListener(v -> select(true));
        mBinding.rlPro.setOnClickListener(v -> select(false));
        mBinding.vBack.setOnClickListener(v -> finish());
        mBinding.btConfirm.setOnClickListener(v -> {
            // Reading one box is enough, because select always sets the other one to its opposite.
            GlobalInfo.setUserSetDefaultLauncherIcon(mBinding.cbDefault.isChecked());
            finish();
        });
    }

    private void select(boolean useDefault) {
        mBinding.cbDefault.setChecked(useDefault);
        mBinding.cbPro.setChecked(!useDefault);
    }
}
