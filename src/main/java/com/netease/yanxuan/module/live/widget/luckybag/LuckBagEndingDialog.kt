/*
 * Shows the lucky bag result dialog: a winner sees the prize name, picture and explanation, and
 * anyone else sees the winner nicknames in a list that loads more pages on scroll.
 * createContentView inflates the binding before onActivityCreated fills it, and nothing is filled
 * when lotteryInfo is null. The items list is shared with the adapter, so onLoadMore appends to it
 * and notifies the inserted range, while refreshCompleted decides whether another page is
 * requested. Tapping the show-winner view hides the lottery view and closes the dialog.
 */
package com.netease.yanxuan.module.live.widget.luckybag

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.netease.hearttouch.htrecycleview.SimpleTRecycleViewAdapter
import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter
import com.netease.yanxuan.R
import com.netease.yanxuan.databinding.DialogLiveShareRankBinding
import com.netease.yanxuan.module.live.common.BaseLiveDialog
import com.netease.yanxuan.module.live.model.AppShareLotteryRankVO
import com.netease.talnolor.module.live.request.luckybag.LuckyBagLotteryResult
import com.netease.talnolor.module.live.request.luckybag.LuckyBagWinnerVO
import app.imagepipeline.ImageLoader2
import app.live.luckybag.LuckyBagApi
import app.live.tracking.LiveTracker
import app.network.RequestFactoryHolder
import app.view.ext.dpToPx
import common.adapter.AbstractViewTypeItem
import common.adapter.ItemModel
import com.netease.hearttouch.htrefreshrecyclerview.OnLoadMoreListener
import lotteryrank.LotteryRankItem
import kotlinx.coroutines.launch
import lottery.LiveLotteryView

/**
 * 福袋开奖结果弹窗
 */
class LuckBagEndingDialog(
    private val lotteryVo: LuckyBagLotteryResult,
    private val lottery: LiveLotteryView,
    private val lotteryId: Long,
    private val liveRoomId: Long
) : BaseLiveDialog(),
    OnLoadMoreListener {

    /**
     * Built lazily from the shared request factory, so the API is only created on the first page
     * request.
     */
    private val luckyBagTask by lazy {
        RequestFactoryHolder.getInstance().requestFactory.create(LuckyBagApi::class.java)
    }

    /**
     * Assigned in createContentView; every later access assumes that has already run.
     */
    private lateinit var binding: DialogLiveShareRankBinding
    private var adapter: TRecycleViewAdapter<*, *>? = null
    /**
     * The same list instance is handed to the adapter, so rows appended here appear after
     * notifyItemRangeInserted.
     */
    private val items = mutableListOf<AbstractViewTypeItem<*>>()
    private var luckyNumber: Int? = 0
    // 还有未加载的中奖名单时为 true
    private var refreshCompleted: Boolean? = false

    override fun createContentView(): View {
        binding = DialogLiveShareRankBinding.inflate(layoutInflater)
        binding.root.layoutParams = FrameLayout.LayoutParams(maxContentWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // With no lotteryInfo the dialog keeps its inflated defaults.
        lotteryVo.lotteryInfo?.let {
            LiveTracker.showLuckyBagResult(liveRoomId)

            binding.showWinnerDialog.visibility = View.VISIBLE
            binding.showWinnerDialog.setOnClickListener {
                onShowWinnerClick(it)
            }
            binding.joinLottery.visibility = View.GONE
            // A null winLottery is treated as not winning.
            if (lotteryVo.winLottery == true) {
                binding.prizeName.text = it.prizeName
                binding.lotteryLint.setText(R.string.live_winner_title)
                binding.prizeNameHint.visibility = View.VISIBLE
                binding.prizeDes.text = it.prizeExplain
                binding.lotteryTime.visibility = View.GONE
                binding.rankRootLayout.root.visibility = View.GONE
                ImageLoader2.with(context)
                    .load(it.prizePic)
                    .override(80.dpToPx(), 80.dpToPx())
                    .into(binding.prizeImg)
            } else {
                // 未中奖时展示中奖名单
                val winnerList = lotteryVo.winnerList
                // With a null or empty list no adapter is created and the rank list stays empty.
                if (!winnerList.isNullOrEmpty()) {
                    adapter = SimpleTRecycleViewAdapter.create(context, LotteryRankItem::class.java)
                    items.clear()
                    items.addAll(buildWinnerItems(lotteryVo.winnerList!!))
                    binding.rankRootLayout.rankListTitle.text = getString(R.string.lottery_winner_text)
                    binding.lotteryLint.setText(R.string.live_lose_title)
                    binding.prizeDes.text = lotteryVo.notPrizeExplain
                    val rankRv = binding.rankRootLayout.rankRv
                    rankRv.setLayoutManager(LinearLayoutManager(rankRv.context))
                    // luckyNumber must be non-null here. More pages are allowed only when the
                    // total exceeds 50, e.g. 200 gives true and 50 gives false.
                    refreshCompleted = it.luckyNumber!! > 50
                    luckyNumber = it.luckyNumber
                    rankRv.setRefreshCompleted(refreshCompleted!!)
                    rankRv.setOnLoadMoreListener(this)
                    // Empty text and zero height for the no-more footer.
                    rankRv.setNoMoreTextAndHeight("", 0)
                    rankRv.adapter = adapter
                    // The cast only bridges generics so the shared items list can be passed as the
                    // adapter's data list.
                    @Suppress("UNCHECKED_CAST")
                    (adapter as SimpleTRecycleViewAdapter<*, Any?>?)?.setDataList(items as List<ItemModel<Any?>>)
                }
                binding.goodsLayout.visibility = View.GONE
            }
        }
    }

    /**
     * 中奖名单转化成列表项 AppShareLotteryRankVO
     */
    private fun buildWinnerItems(list: List<String>): List<LotteryRankItem> {
        val winnerItems = mutableListOf<LotteryRankItem>()
        // Each nickname becomes one row with the same awards label; the index is ignored.
        list.forEachIndexed { _, s ->
            val appShareLotteryRankVO = AppShareLotteryRankVO()
            appShareLotteryRankVO.nickname = s
            appShareLotteryRankVO.rankDesc = getString(R.string.live_luckybag_awards)
            winnerItems.add(LotteryRankItem(appShareLotteryRankVO))
        }
        return winnerItems
    }

    override fun onLoadMore() {
        if (refreshCompleted == true) {
            lifecycleScope.launch {
                var res: LuckyBagWinnerVO?
                try {
                    // items.size is the offset and 100 the page size. With 50 loaded rows the
                    // request asks from offset 50; any exception is treated as no result.
                    res = luckyBagTask.getWinnerList(lotteryId.toString(), liveRoomId.toString(), items.size.toString(), "100")
                } catch (e: Exception) {
                    res = null
                }
                if (res != null) {
                    // winnerList must be non-null in a successful response.
                    val appShareLotteryRankVOs = buildWinnerItems(res.winnerList!!)
                    val pos = items.size
                    items.addAll(pos, appShareLotteryRankVOs)
                    adapter?.notifyItemRangeInserted(pos, appShareLotteryRankVOs.size)
                    // E.g. luckyNumber 200, 50 rows plus 100 fetched gives 150 ≤ 200, so the next
                    // scroll requests again.
                    refreshCompleted = items.size <= luckyNumber!!
                }
                // Runs after failures too, so the list gets the unchanged flag when nothing was
                // added.
                binding.rankRootLayout.rankRv.setRefreshCompleted(refreshCompleted!!)
            }
        } else {
            // With no page left to request, this pushes the current flag value right away.
            val rankRv = binding.rankRootLayout.rankRv
            rankRv.setRefreshCompleted(refreshCompleted!!)
        }
    }

    private fun onShowWinnerClick(view: View) {
        // Hides the lottery view, then dismisses without requiring saved state to be intact.
        lottery.hideLottery()
        dismissAllowingStateLoss()
    }
}
