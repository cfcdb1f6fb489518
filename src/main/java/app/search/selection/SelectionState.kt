/*
 * Holds the selected flag of one indexed item and lets an optional interceptor veto each change.
 * select and deselect act only when the state would actually change and the interceptor does not
 * return true, and they report whether it changed. setSelected and toggle go through those two, so
 * every change passes the same check. Each real change is set through the observable delegate,
 * which passes the new value to every registered observer.
 */
package app.search.selection

import kotlin.properties.Delegates

/**
 * 单选状态管理类
 * 用于管理单选按钮的选中状态和相关操作
 * @param TData 单选按钮对应的数据类型
 */
class SelectionState<TData> internal constructor(
    /**
     * 单选按钮的数据索引，可用于在List或AdapterView中标识其位置
     */
    val index: Int,
    /**
     * 单选按钮所代表的数据
     */
    val data: TData,
    /**
     * 选中状态切换拦截器
     */
    private val interceptor: ((SelectionState<TData>, Boolean) -> Boolean)?
) {

    /**
     * 当前单选按钮的选中状态，变更时分派给观察者
     */
    private var _isSelected: Boolean by Delegates.observable(false) { _, _, newValue ->
        notifyObservers(newValue)
    }

    /**
     * 监听器列表
     */
    private val observers: MutableList<(Boolean) -> Unit> = mutableListOf()

    /**
     * 当前是否选中
     */
    val isSelected: Boolean
        get() = _isSelected

    /**
     * 取消选中状态
     * 如果已拦截，则不进行取消操作
     * @return true：取消成功
     */
    fun deselect(): Boolean {
        // A null interceptor allows the change. It is asked with false here and with true in
        // select, and returning true blocks the change. An already deselected state returns false
        // without calling it.
        if (_isSelected && interceptor?.invoke(this, false) != true) {
            _isSelected = false
            return true
        }
        return false
    }


    /**
     * 选中当前单选按钮
     * 如果已拦截，则不进行选中操作
     * @return true：选中成功
     */
    fun select(): Boolean {
        if (!_isSelected && interceptor?.invoke(this, true) != true) {
            _isSelected = true
            return true
        }
        return false
    }

    /**
     * 选中状态切换
     */
    fun setSelected(isSelected: Boolean) {
        if (isSelected) {
            select()
        } else {
            deselect()
        }
    }

    /**
     * 切换选中状态
     */
    fun toggle() {
        if (isSelected) {
            deselect()
        } else {
            select()
        }
    }

    /**
     * 单选状态更改时分发给所有观察者
     */
    private fun notifyObservers(isSelected: Boolean) {
        // Iterates a copy, so an observer may add or remove observers during dispatch without
        // disturbing this loop.
        observers.toList().forEach { it(isSelected) }
    }

    /**
     * 添加监听器
     * @param shouldInvoke 是否立即触发回调
     * @param observer     观察者的观察事件
     */
    fun addObserver(shouldInvoke: Boolean = true, observer: (Boolean) -> Unit) {
        // The same function can be added more than once and is then called once per entry.
        observers.add(observer)
        if (shouldInvoke) {
            observer.invoke(isSelected)
        }
    }

    /**
     * 添加监听器
     * @param observer     观察者的观察事件
     */
    fun observeWithoutNotify(observer: (Boolean) -> Unit) {
        addObserver(shouldInvoke = false, observer = observer)
    }

    /**
     * 移除观察者
     * @param observer  观察者
     */
    fun removeObserver(observer: (Boolean) -> Unit) {
        observers.remove(observer)
    }
}
