/*
 * Base RecyclerView adapter over a mutable item list, where each mutation runs under lock so the
 * list change and its matching notify call happen together.
 */
package com.netease.yanxuan.common.kotlin

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

abstract class BaseRecyclerAdapter<T>(context: Context, items: MutableList<T>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val lock = Any()
    var context = context
    var items: MutableList<T>? = items

    /**
     * A null list becomes an empty ArrayList here, so the !! reads below hold unless items is set
     * to null later.
     */
    init {
        if (items == null) {
            this.items = ArrayList()
        }
    }

    fun clear() {
        synchronized(lock) {
            items?.clear()
            notifyDataSetChanged()
        }
    }

    fun add(o: T): Boolean {
        synchronized(lock) {
            // Size is read before adding, so it is the new item's index: with 3 items the call is
            // notifyItemInserted(3), and addAll of 2 more would notify the range (3, 2).
            val pos = items!!.size
            return if (items?.add(o)!!) {
                notifyItemInserted(pos)
                true
            } else {
                false
            }
        }
    }

    fun addAll(collection: Collection<T>): Boolean {
        synchronized(lock) {
            val pos = items!!.size
            return if (items?.addAll(collection)!!) {
                notifyItemRangeInserted(pos, collection.size)
                true
            } else {
                false
            }
        }
    }

    override fun getItemCount(): Int {
        return items?.size!!
    }
}
