/*
 * Callback that EventDispatcher invokes with a data model and a condition.
 */
package app.event.bus;

public abstract class DataChangeListener<DataModel, Condition> extends ListenerBase {

    public abstract void onDataChanged(DataModel dataModel, Condition condition);

}
