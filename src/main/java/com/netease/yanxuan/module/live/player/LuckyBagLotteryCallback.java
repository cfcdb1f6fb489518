/*
 * Receives the lucky bag lottery result requested by LivePlayerPresenter.requestLuckyBagResult. If
 * the room fragment is still added, it shows the ending dialog for that lottery and clears the
 * lottery's "luckbag" preference flag, so later events for the same key do not request the result
 * again.
 */
package com.netease.yanxuan.module.live.player;

import app.setting.PrefsUtils;

import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.yanxuan.module.live.common.BaseLiveDialog;
import com.netease.yanxuan.module.live.model.AppLuckyBagLotteryVO;
import com.netease.talnolor.module.live.request.luckybag.LuckyBagLotteryResult;
import com.netease.yanxuan.module.live.widget.luckybag.LuckBagEndingDialog;

public class LuckyBagLotteryCallback implements HttpCallback {

    public final AppLuckyBagLotteryVO luckyBagLottery;
    public final String lotteryKey;
    public final LivePlayerPresenter presenter;

    public LuckyBagLotteryCallback(LivePlayerPresenter presenter, AppLuckyBagLotteryVO luckyBagLottery, String lotteryKey) {
        this.presenter = presenter;
        this.luckyBagLottery = luckyBagLottery;
        this.lotteryKey = lotteryKey;
    }

    /**
     * On error nothing changes, so the "luckbag" flag stays as it was and a later 430 event for
     * the same key may request again.
     */
    @Override
    public void onHttpErrorResponse(int tid, String className, int errorCode, String errorMsg) {

    }

    @Override
    public void onHttpSuccessResponse(int tid, String className, Object result) {
        // The request goes out up to 20 s after the event; a room left meanwhile shows nothing.
        if (result instanceof LuckyBagLotteryResult && LivePlayerPresenter.getFragment(presenter).isAdded()) {
            // A null live id or lottery id falls back to 0 for the dialog.
            BaseLiveDialog dialog = new LuckBagEndingDialog((LuckyBagLotteryResult) result,
                    LivePlayerPresenter.getFragment(presenter).getLotteryEntrance(), luckyBagLottery.getLiveId() == null ? 0 : luckyBagLottery.getLiveId(),
                    luckyBagLottery.getId() != null ? luckyBagLottery.getId() : 0);
            dialog.show(LivePlayerPresenter.getFragment(presenter).getParentFragmentManager(), null);
            // Clearing the flag makes handleCommand430 skip this key from now on.
            PrefsUtils.putBooleanRaw("luckbag", lotteryKey, false);
        }
    }
}
