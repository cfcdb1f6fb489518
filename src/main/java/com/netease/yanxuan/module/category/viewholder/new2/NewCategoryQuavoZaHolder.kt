/*
 * Shows category labels in a horizontally scrolling grid: one row for 5 to 9 labels, two rows for
 * 10 or more, and a hidden item view for fewer than 5. refresh sets up a GridLayoutManager and a
 * spacing decoration once, updates the span count on each qualifying bind, and installs a new
 * NewQuavozaAdapter for the list. The adapter fills each cell with text and an image, sends an
 * exposure event (type 15), and wires a click that reports type 16 and then routes the label's
 * scheme URL. Both events carry a 1-based position; in two-row grids calcGridIndex converts it
 * from column-major to row-major order.
 */
package com.netease.yanxuan.module.category.viewholder.new2

import android.content.Context
import android.graphics.Rect
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home.widget.RoundRectDrawable
import app.util.ResourceUtil
import util.ScreenUtils2
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder
import com.netease.yanxuan.R
import com.netease.yanxuan.databinding.ItemNewCategoryQuavozaLayoutBinding
import com.netease.talnolor.httptask.home.newrecommend.QuavoZaLabel
import com.netease.yanxuan.module.category.viewholder.CategoryRadiusUtil
import common.adapter.ItemModel
import common.adapter.ViewHolderParams
import events.EventNotifier
import router.SchemeRouter
import kotlin.jvm.internal.Ref
import ui.image.ImageLoadHelper

@ViewHolderParams(params = NewCategoryQuavoZaHolder.Param::class)
class NewCategoryQuavoZaHolder(itemView: View, context: Context, recyclerView: RecyclerView) : TRecycleViewHolder<List<QuavoZaLabel>>(itemView, context, recyclerView) {
    companion object {
        val IMG_WIDTH = ResourceUtil.getDimensionPixelSize2(R.dimen.size_40dp)
        val IMG_HEIGHT = ResourceUtil.getDimensionPixelSize2(R.dimen.size_40dp)
        val ITEM_WIDTH = ResourceUtil.getDimensionPixelSize2(R.dimen.size_62dp)
        /**
         * Gap left for five columns once 20dp and 14dp are subtracted from the screen. For a
         * 1080px screen at 3x density, (1080 − 5×186 − 60 − 42) / 4 = 12px, used as the left
         * offset of each column after the first.
         */
        val GAP = (ScreenUtils2.getScreenWidth() - ITEM_WIDTH * 5 - ResourceUtil.getDimensionPixelSize2(R.dimen.size_20dp)-ResourceUtil.getDimensionPixelSize2(R.dimen.size_14dp)) / 4
    }

    private lateinit var binding: ItemNewCategoryQuavozaLayoutBinding
    private lateinit var adapter: NewQuavozaAdapter
    private var model: List<QuavoZaLabel>? = null

    override fun inflate() {
        binding = ItemNewCategoryQuavozaLayoutBinding.bind(view)
        binding.quavozaLayout.setBackground(RoundRectDrawable(CategoryRadiusUtil.RADIUS_8_DP))
    }

    override fun refresh(item: ItemModel<List<QuavoZaLabel>>) {
        val label = item.dataModel
        // A null data model leaves the view as it was last bound.
        if (label != null) {
            // Held in a Ref so the decoration can read it. The decoration added on the first bind
            // reads the current span count from the layout manager.
            val spanCount = Ref.IntRef()
            // Fewer than 5 labels hides the whole item view; the previous model and adapter stay
            // in place.
            if (!label.isEmpty() && label.size >= 5) {
                itemView.visibility = View.VISIBLE
                val size = label.size
                // For example, 12 labels give a span count of 2 and lay out as 6 columns of 2
                // rows.
                if (5 <= size && size < 10) {
                    spanCount.element = 1
                } else if (label.size >= 10) {
                    spanCount.element = 2
                }
                // The layout manager is only created once; its span count is updated on every
                // qualifying bind.
                if (binding.quavoza.layoutManager == null) {
                    binding.quavoza.layoutManager = GridLayoutManager(context, spanCount.element, RecyclerView.HORIZONTAL, false)
                }
                (binding.quavoza.layoutManager as? GridLayoutManager)?.spanCount = spanCount.element
                // model is null only before the first qualifying bind, so the decoration is added
                // once per holder rather than stacking extra offsets on every bind.
                if (model == null) {
                    binding.quavoza.addItemDecoration(object : RecyclerView.ItemDecoration() {
                        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                            // Every column after the first is spaced from the previous one
                            if (parent.getChildAdapterPosition(view) >= ((parent.layoutManager as? GridLayoutManager)?.spanCount ?: spanCount.element)) {
                                outRect.left = GAP
                            }
                        }
                    })
                }
                // A new adapter is made for each qualifying bind, carrying the holder's current
                // listener.
                model = label
                adapter = NewQuavozaAdapter(context, label, listener)
                binding.quavoza.adapter = adapter
                adapter.notifyDataSetChanged()

            } else {
                itemView.visibility = View.GONE
            }
        }
    }

    class Param : TBaseRecycleViewHolder.ResIdProvider() {
        override fun resId(): Int {
            return R.layout.item_new_category_quavoza_layout2
        }
    }

    /**
     * Looks up the name and image views once when the cell holder is created.
     */
    class QuavoZaViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView = itemView.findViewById<TextView>(R.id.name)
        val imageView = itemView.findViewById<SimpleDraweeView>(R.id.img)
    }

    /**
     * Holds the label list it is given; getItemCount returns that list's size.
     */
    class NewQuavozaAdapter(private val context: Context?, mKongLabels: List<QuavoZaLabel>, private val listener: EventNotifier?) : RecyclerView.Adapter<QuavoZaViewHolder>() {

        /**
         * A listener with no overrides, passed only to the GIF loads.
         */
        private val imageController = object : BaseControllerListener<ImageInfo>() {}
        private val labels = mKongLabels

        override fun onBindViewHolder(holder: QuavoZaViewHolder, positionItem: Int) {
            val position = positionItem
            val label = labels[position]
            if (label != null) {
                holder.nameView.text = label.text
                val params = holder.imageView.layoutParams
                params.height = IMG_HEIGHT
                params.width = IMG_WIDTH
                // GIFs load transparent, with no rounding or placeholder. Other images get 8dp
                // corners on all four sides and the watermark placeholder. A null URL loads
                // nothing.
                if (label.picUrl != null) {
                    if (label.picUrl.endsWith(".gif")) {
                        ImageLoadHelper.loadTransparentWithListener(holder.imageView, label.picUrl, IMG_WIDTH, IMG_HEIGHT, imageController)
                    } else {
                        val radius = ResourceUtil.getDimensionPixelSize2(R.dimen.radius_8dp).toFloat()
                        ImageLoadHelper.loadRoundedWithPlaceholder(holder.imageView, label.picUrl, IMG_WIDTH, IMG_HEIGHT, radius, radius, radius, radius, ResourceUtil.getDrawable2(R.mipmap.all_water_mark_solid_ic))
                    }
                }
                // With fewer than 10 labels this is the 1-based position. With 10 or more, adapter
                // position 1, the second cell of the first column, becomes 6.
                val exposurePos = if (labels.size < 10) position + 1 else (position + 1).calcGridIndex()
                holder.itemView.setOnClickListener { view ->
                    if (context == null || TextUtils.isEmpty(label.schemeUrl)) return@setOnClickListener
                    listener?.onEventNotify("", null, exposurePos, 16, label.secondCategoryId, label.text, label.extra)
                    SchemeRouter.route(context, label.schemeUrl)
                }
                // Runs on every bind, including rebinds while scrolling. It is skipped when
                // shouldIgnoreShow returns true, and markShowInvoked is called after reporting.
                if (!label.shouldIgnoreShow()) {
                    listener?.onEventNotify("", null, exposurePos, 15, label.secondCategoryId, label.text, label.extra)
                    label.markShowInvoked()
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuavoZaViewHolder {
            val view = LayoutInflater.from(context).inflate(R.layout.item_category_quavoza_item_layout2, parent, false)
            return QuavoZaViewHolder(view)
        }

        override fun getItemCount(): Int {
            return labels.size
        }

        // Maps a 1-based column-major position in the two-row grid to its row-major index
        private fun Int.calcGridIndex(): Int {
            // Positions above 10 come back unchanged, so in grids of more than 10 labels only the
            // first five columns are reordered; for example, 11 stays 11.
            if (this>10){
                return this
            }
            if (this <= 0) return -1
            // Odd positions are top-row cells: 3 gives (3+1)/2 = 2. Even positions are bottom-row
            // cells, offset by the five top-row indices: 4 gives 5 + calc(3) = 7, and 10 gives 5 +
            // 5 = 10.
            return if (this and 1 != 0) (this + 1) / 2 else (5 + (this - 1).calcGridIndex())
        }
    }
}
