package selectable

/**
 * One choice of a Selectable: its position, its data (item) and whether it is selected. A change
 * of the selected state is first put to the vetoer, which refuses it by returning true, and then
 * told to every observer.
 */
class SelectableItem<TData>(
    val index: Int,
    data: TData,
    private val vetoer: ((SelectableItem<TData>, Boolean) -> Boolean)?
) {
    val item: TData = data
    private var selected = false
    private val observers = mutableListOf<(Boolean) -> Unit>()

    fun isSelected() = selected

    fun registerSelectedObserver(notify: Boolean = true, observer: (Boolean) -> Unit) {
        observers.add(observer)
        if (notify) {
            observer(selected)
        }
    }

    fun removeObserver(observer: (Boolean) -> Unit) {
        observers.remove(observer)
    }

    fun select() = setSelected(true)

    fun deselect() = setSelected(false)

    fun toggle() = setSelected(!selected)

    private fun setSelected(newSelected: Boolean) {
        if (newSelected == selected || vetoer?.invoke(this, newSelected) == true) {
            return
        }
        selected = newSelected
        observers.toList().forEach { it(newSelected) }
    }
}
