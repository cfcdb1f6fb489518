/*
 * Declares what a live-room view uses to drive the share lottery: bind lottery data, supply share
 * info, toggle the prize-record entrance, open the share dialog and query a lottery state.
 */
package app.live.state.lottery;

import android.view.View;

import com.netease.talnolor.module.live.model.LiveShareInfoVO;
import com.netease.yanxuan.module.live.player.Interaction.lottery.LotteryState;
import com.netease.yanxuan.module.live.player.Interaction.lottery.LotteryType;

public interface LotteryContract {
    /**
     * 绑定抽奖
     */
    void bindLottery(LotteryData data);

    /**
     * 用于创建分享信息
     */
    void setShareInfo(LiveShareInfoVO shareInfo);

    /**
     * 显示/隐藏中奖记录
     */
    void setEntranceVisible(boolean isShow);

    /**
     * 显示分享，加载抽奖
     */
    void showShareDialog(View anchor);

    /**
     * 获取抽奖状态
     */
    LotteryState getLotteryState(LotteryType type);
}
