/*
 * Keeps one shared table from integer select keys to ConditionalListener instances, and passes a
 * data model and a condition either to the one listener under a key or to every stored listener.
 * getInstance creates that instance lazily, and callers then register, dispatch and unregister
 * against it.
 */
package app.event.dispatch;

import android.util.SparseArray;

public class EventDispatcher {

    public static volatile EventDispatcher instance;

    public SparseArray<Object> tags = new SparseArray<>();
    public SparseArray<ConditionalListener> listeners = new SparseArray<>();

    public static EventDispatcher getInstance() {
        if (instance == null) {
            synchronized (EventDispatcher.class) {
                // The second null check runs under the class lock, so two threads that both saw
                // null create only one instance.
                if (instance == null) {
                    instance = new EventDispatcher();
                }
            }
        }
        return instance;
    }

    /**
     * 逐个遍历select，通知回调
     *
     * @param dataModel 数据模型
     * @param condition 需要过滤的条件
     */
    public <DataModel, Condition> void dispatchAll(DataModel dataModel, Condition condition) {
        if (listeners == null)
            return;
        int size = listeners.size();
        for (int i = 0; i < size; i++) {
            ConditionalListener listener = listeners.valueAt(i);
            if (listener != null) {
                listener.onDataChanged(dataModel, condition);
            }
        }
    }


    /**
     * 逐个遍历select，匹配后通知回调
     *
     * @param select    通过select 来指定通知某个分支
     * @param dataModel 数据模型
     * @param condition 需要过滤的条件
     */
    public <DataModel, Condition> void dispatch(int select, DataModel dataModel, Condition condition) {
        if (listeners == null)
            return;
        ConditionalListener listener = listeners.get(select);
        if (listener != null) {
            listener.onDataChanged(dataModel, condition);
        }
    }


    /**
     * 在合适的时机，监听器进行解绑
     *
     * @param select   唯一标识
     * @param listener listener
     */
    public void unregister(int select, EventListener listener) {
        if (listener instanceof ConditionalListener) {
            // Removes whatever entry is stored under select, whether or not it is the listener
            // passed in; the argument is only checked for its type.
            listeners.remove(select);
        }
    }

    /**
     * 事件监听器注册
     *
     * @param select   唯一标识
     * @param listener 事件监听
     */
    public EventDispatcher register(int select, ConditionalListener listener) {
        // A key that is already taken has its listener replaced, and returning this lets several
        // registrations be chained.
        listeners.put(select, listener);
        return this;
    }


}
