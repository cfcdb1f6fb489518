/*
 * Wraps one winner-list entry for the recycler's view-type adapter. The HolderClass annotation
 * ties the row to ShareRankViewHolder, and getDataModel returns the same entry the row was built
 * with.
 */
package lotteryrank;

import com.netease.yanxuan.module.live.model.AppShareLotteryRankVO;
import com.netease.yanxuan.module.live.widget.lottery.hodler.ShareRankViewHolder;

import app.common.recycler.items.HolderClass;
import common.adapter.AbstractViewTypeItem;

/**
 * A row of a lottery's winner list, shown by ShareRankViewHolder.
 */
@HolderClass(holderClass = ShareRankViewHolder.class)
public class LotteryRankItem extends AbstractViewTypeItem<AppShareLotteryRankVO> {

    public final AppShareLotteryRankVO rank;

    /**
     * The entry is stored as given; a null is neither checked nor replaced.
     */
    public LotteryRankItem(AppShareLotteryRankVO rank) {
        this.rank = rank;
    }

    @Override
    public AppShareLotteryRankVO getDataModel() {
        return rank;
    }
}
