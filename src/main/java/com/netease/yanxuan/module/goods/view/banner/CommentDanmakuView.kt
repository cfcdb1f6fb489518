/*
 * Shows comment bullets as an endlessly repeating auto-scrolling list whose edges fade out. The
 * adapter reports Int.MAX_VALUE items once bullets is non-empty and wraps positions back into the
 * list. A coroutine scope created on attach runs a scroll loop only while auto-scroll is allowed,
 * the activity is resumed and the visible flag is true, and the scope is cancelled on detach. The
 * list consumes no gestures itself, and tapping an item logs an event and opens the comment
 * browser for itemId.
 */
package com.netease.yanxuan.module.goods.view.banner

import analytics.EventTracker
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.live.im.FadingEdgeEffect
import app.view.ext.dpToPx
import com.netease.yanxuan.databinding.ViewGoodDetailCommentDanmakuItemBinding
import com.netease.talnolor.httptask.goods.CommentBulletVO
import com.netease.yanxuan.module.comment.activity.GoodsCommentBrowseDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class CommentDanmakuView(
    context: Context, attrs: AttributeSet
) : RecyclerView(context, attrs) {
    class CommentDanmakuViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(
            ViewGoodDetailCommentDanmakuItemBinding.inflate(
                    LayoutInflater.from(
                        parent.context), parent, false
                ).root
        ) {
        fun getItemView() = itemView as CommentDanmakuItemView
    }

    /**
     * Sent with the click tracking event and passed to the comment dialog on every item tap.
     */
    var itemId = 0L
    private val linearLayoutManager = CommentDanmakuLinearLayoutManager(context)

    /**
     * The adapter reads this at bind time; changing the list does not notify the adapter by
     * itself.
     */
    val bullets = mutableListOf<CommentBulletVO>()

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val lastItemIndex = linearLayoutManager.findLastVisibleItemPosition()
            val bullet = linearLayoutManager.findViewByPosition(lastItemIndex) as CommentDanmakuItemView
            bullet.playEntryAnimation()
        }
    }

    /**
     * canAutoScroll below only reads and writes this flow, which the attach-time combine observes.
     */
    private val canAutoScrollState = MutableStateFlow(false)
    var canAutoScroll: Boolean
        get() = canAutoScrollState.value
        set(value) {
            canAutoScrollState.value = value
        }

    private val resumedState = MutableStateFlow(false)
    /**
     * Seeded once from the visibility at construction.
     */
    private val visibleState = MutableStateFlow(visibility == VISIBLE)

    /**
     * Recreated on every attach and cancelled on detach, so onDetachedFromWindow relies on an
     * earlier onAttachedToWindow.
     */
    private lateinit var coroutineScope: CoroutineScope

    /**
     * Together with onInterceptTouchEvent returning false, the list neither intercepts nor handles
     * gestures, so it cannot be dragged, while child items still receive taps.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(e: MotionEvent): Boolean = false

    override fun onInterceptTouchEvent(e: MotionEvent) = false

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        coroutineScope = CoroutineScope(Dispatchers.Main)
        var autoScrollJob: Job? = null
        // The three flags are ANDed; distinctUntilChanged launches a loop only on a false-to-true
        // change and cancels it only on true-to-false, so repeated true values never start a
        // second loop.
        combine(canAutoScrollState, resumedState, visibleState) { canScroll, resumed, visible -> canScroll && resumed && visible }
            .distinctUntilChanged()
            .onEach {
                if (it) {
                    autoScrollJob = coroutineScope.launch {
                        delay(600L)
                        while (true) {
                            // Targets the item just after the last fully visible one: if position
                            // 7 is the last fully visible, it scrolls smoothly to 8, then waits
                            // before the next step.
                            smoothScrollToPosition(linearLayoutManager.findLastCompletelyVisibleItemPosition() + 1)
                            delay(1300L)
                        }
                    }
                } else {
                    autoScrollJob?.cancel()
                }
            }.launchIn(coroutineScope)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops both the flag collector and any running scroll loop, since both were launched in
        // this scope.
        coroutineScope.cancel()
    }

    init {
        layoutManager = linearLayoutManager
        adapter = object : RecyclerView.Adapter<CommentDanmakuViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CommentDanmakuViewHolder(parent)

            // Reporting zero for an empty list keeps the modulo in onBindViewHolder from dividing
            // by zero.
            override fun getItemCount() = if (bullets.isEmpty()) 0 else Int.MAX_VALUE

            // Positions 0 to 3 bind null, and later ones cycle through bullets: with 3 bullets,
            // position 4 maps to index 0, 6 to index 2 and 7 back to index 0.
            override fun onBindViewHolder(holder: CommentDanmakuViewHolder, position: Int) {
                // 前 4 个位置不显示弹幕
                holder.getItemView().bindData(if (position < 4) null else bullets[(position - 4) % bullets.size])
                holder.getItemView().setOnClickListener {
                    EventTracker.getInstance()
                        .trackAsyncWithParams(
                            "click_detail_bulletscreen",
                            "detail", mapOf("itemId" to itemId)
                        )
                    // Requires the view's context to be an Activity.
                    GoodsCommentBrowseDialog.openSimple(context as Activity, itemId, false)
                }
            }
        }

        // 用于对弹幕进行渐隐处理
        val paint = Paint()
        val effect = FadingEdgeEffect(26.dpToPx(), paint)
        val mode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
        // Carries the save count from onDraw to onDrawOver; RecyclerView draws decorations' onDraw
        // before its children and onDrawOver after them, so the items are painted into the
        // offscreen layer in between.
        val ret = IntArray(1)

        addItemDecoration(object : ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: State) {
                // Leaves an 8 dp gap below every item.
                outRect.bottom = 8.dpToPx()
            }

            override fun onDraw(c: Canvas, parent: RecyclerView, state: State) {
                super.onDraw(c, parent, state)
                ret[0] = c.saveLayer(
                    0f,
                    0f,
                    parent.width.toFloat(),
                    parent.height.toFloat(),
                    paint
                )
            }

            override fun onDrawOver(c: Canvas, parent: RecyclerView, state: State) {
                super.onDrawOver(c, parent, state)
                // DST_IN keeps the layer's pixels only where the edge drawing is opaque, so the
                // shader built by the effect, which shares this paint, fades the edges; the
                // xfermode is cleared before restoring so the next onDraw starts with a plain
                // paint.
                paint.xfermode = mode
                paint.shader = effect.createShader(parent)
                effect.drawEdge(c, parent, state)
                paint.xfermode = null
                c.restoreToCount(ret[0])
            }
        })

        (context as ComponentActivity).lifecycle.addObserver(object : DefaultLifecycleObserver {
            // resumedState follows the host activity's resume and pause; the cast requires the
            // context to be a ComponentActivity.
            override fun onResume(owner: LifecycleOwner) {
                resumedState.value = true
            }

            override fun onPause(owner: LifecycleOwner) {
                resumedState.value = false
            }
        })
    }
}
