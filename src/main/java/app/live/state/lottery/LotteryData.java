/*
 * Plain holder passed to bindLottery: the lottery type plus optional share-cache and winner data.
 */
package app.live.state.lottery;

import com.netease.talnolor.module.live.model.AppShareLotteryCacheVo;
import com.netease.yanxuan.module.live.model.AppShareWinnerVo;
import com.netease.yanxuan.module.live.player.Interaction.lottery.LotteryType;

public class LotteryData {
    public LotteryType type;
    public AppShareLotteryCacheVo shareCache;
    public AppShareWinnerVo winner;
}
