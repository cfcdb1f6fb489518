package app.event.dispatch;

/**
 * DataModel and Condition here are only type parameter names, not concrete classes.
 */
public abstract class ConditionalListener<DataModel, Condition> extends EventListener {
    /**
     * 关注数据模型，进行判断
     *
     * @param dataModel 数据模型
     * @param condition 需要过滤的条件
     */
    public abstract void onDataChanged(DataModel dataModel, Condition condition);


}
