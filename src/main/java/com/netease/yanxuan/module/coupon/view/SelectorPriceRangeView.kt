/*
 * Shows price ranges as a horizontal, single-choice row of check boxes. setRangeList fills
 * rangeList, which the adapter reads directly. Checking a box writes the checked flag onto the
 * shared model objects, redraws the whole row and notifies the listener. Unchecking the selected
 * box leaves nothing selected.
 */
package com.netease.yanxuan.module.coupon.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.netease.yanxuan.R
import com.netease.yanxuan.databinding.AggregationPriceSelectorViewBinding
import com.netease.yanxuan.module.coupon.model.AggregationPriceRangeModel

class SelectorPriceRangeView(context: Context, set: AttributeSet?) : FrameLayout(context, set) {

    /**
     * An inner class, so it reads rangeList and layoutInflater from this view.
     */
    private val adapter = PriceRangeAdapter()
    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Inflated without a parent and attached in init.
     */
    private val binding = AggregationPriceSelectorViewBinding.inflate(layoutInflater)
    /**
     * Holds the same model objects the caller passed in, so selection changes made here are
     * visible through the caller's objects.
     */
    private val rangeList = mutableListOf<AggregationPriceRangeModel>()
    var priceRangeChangeListener: PriceRangeChangeListener? = null

    fun setRangeList(list: List<AggregationPriceRangeModel>?) {
        rangeList.clear()
        // A null list leaves the row empty.
        list?.let { rangeList.addAll(list) }
        adapter.notifyDataSetChanged()
    }

    init {
        addView(binding.root)
        binding.rvPrice.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.rvPrice.adapter = adapter
        binding.rvPrice.setHasFixedSize(true)
        // Adds 9 dp before the first item and after the last. With three items, position 0 gets
        // the left inset, position 2 the right, and position 1 none.
        binding.rvPrice.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = resources.getDimensionPixelSize(R.dimen.size_9dp)
                } else if (parent.getChildAdapterPosition(view) == rangeList.size - 1) {
                    outRect.right = resources.getDimensionPixelSize(R.dimen.size_9dp)
                }
            }
        })
    }

    inner class PriceRangeAdapter : RecyclerView.Adapter<VH>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            val view = layoutInflater.inflate(R.layout.item_aggregation_selector_price, parent, false)
            return VH(view)
        }

        override fun onBindViewHolder(viewHolder: VH, position: Int) {
            // The listener is cleared before isChecked is set, so a recycled holder's old listener
            // does not fire onItemChecked for another model during binding.
            viewHolder.checkBox.setOnCheckedChangeListener(null)
            val priceRange = rangeList[position]
            viewHolder.checkBox.text = priceRange.priceText
            viewHolder.checkBox.isChecked = priceRange.checked
            // The lambda captures this position's model, so the callback always acts on the range
            // that was bound.
            viewHolder.checkBox.setOnCheckedChangeListener { view, isChecked ->
                onItemChecked(priceRange, view, isChecked)
            }
        }

        override fun getItemCount(): Int = rangeList.size

        /**
         * For ranges A, B and C with A checked, checking C sets A and B to false and C to true.
         * Redrawing then clears A's box. Unchecking C only clears C.
         */
        private fun onItemChecked(priceRange: AggregationPriceRangeModel, compoundButton: CompoundButton, isChecked: Boolean) {
            if (isChecked) {
                for (model in rangeList) {
                    model.checked = model == priceRange
                }
            } else {
                priceRange.checked = false
            }
            // Redraws every row, not just the changed ones, so boxes that lost their selection
            // update too.
            adapter.notifyDataSetChanged()
            // The listener receives the model that changed and the button that was tapped, whether
            // it was checked or unchecked.
            priceRangeChangeListener?.onPriceRangeChanged(priceRange, compoundButton)
        }
    }

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val checkBox: CheckBox = itemView.findViewById(R.id.cb_price)
    }

    interface PriceRangeChangeListener {
        fun onPriceRangeChanged(priceRange: AggregationPriceRangeModel, btn: View)
    }
}
