/*
 * Plain holder for updateShareLottery: type selects the lottery kind, cache supplies the entrance
 * picture, and winner supplies user ids.
 */
package lottery;

import com.netease.talnolor.module.live.model.AppShareLotteryCacheVo;
import com.netease.yanxuan.module.live.model.AppShareWinnerVo;
import com.netease.yanxuan.module.live.player.Interaction.lottery.LotteryType;

public class LotteryInfo {
    public LotteryType type;
    public AppShareLotteryCacheVo cache;
    public AppShareWinnerVo winner;
}
