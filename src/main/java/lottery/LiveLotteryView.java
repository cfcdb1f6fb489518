/*
 * Contract for the live-room lottery UI, implemented by LotteryPresenter: callers push lottery and
 * share info in, ask whether a lottery type is ongoing, and show or hide its entries and dialogs.
 */
package lottery;

import android.view.View;

import com.netease.talnolor.module.live.model.LiveShareInfoVO;
import com.netease.yanxuan.module.live.player.Interaction.lottery.LotteryState;
import com.netease.yanxuan.module.live.player.Interaction.lottery.LotteryType;

/**
 * LiveLotteryView : 应对直播抽奖业务
 */
public interface LiveLotteryView {

    void hideLottery();

    LotteryState getLotteryState(LotteryType state);

    void setPrizeRecordVisible(boolean isLiving);

    void showShareDialog(View view);

    void updateShareLottery(LotteryInfo info);

    void setShareInfo(LiveShareInfoVO shareInfo);
}
