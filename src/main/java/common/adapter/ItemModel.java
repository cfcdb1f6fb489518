package common.adapter;

/**
 * Pairs a data item with the view type that selects its holder.
 */
public interface ItemModel<T> {

    /**
     * @return T 数据源
     */
    T getDataModel();

    /**
     * @return 对应的 viewType, ViewType 决定绑定哪个 ItemHolder
     */
    int getViewType();
}
