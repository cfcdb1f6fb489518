/*
 * Serves as the InvocationHandler behind a dynamic proxy that replaces a LayoutInflater factory.
 * invoke forwards every call to the real factory, except those shouldIntercept picks out, which go
 * to onIntercept in the subclasses. Those then call dispatchViewCreated to report each created
 * view. Listeners are held through weak references, and cleared entries are pruned whenever
 * addListener or removeListener walks the list.
 */
package skin.inflate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.logging.LogFacade;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public abstract class FactoryProxy<Target> implements InvocationHandler {
    public static final String TAG = Factory1Proxy.class.getSimpleName();
    /**
     * The real factory that every call is forwarded to.
     */
    public Target target;

    /**
     * 观察者
     */
    public List<WeakReference<ViewCreatedListener>> listeners;

    /**
     * 观察者接口
     */
    public interface ViewCreatedListener {
        void onViewCreated(View view, String name, Context context, AttributeSet attributeSet);
    }

    public FactoryProxy(Target target) {
        this.target = target;
        // 观察者记录
        listeners = new ArrayList<>();
    }

    /**
     * 触发， 告诉更换皮肤 什么时代创造了View
     */
    public void dispatchViewCreated(View view, String name, Context context, AttributeSet attrs) {
        // Weak references stop the inflater-owned proxy from keeping listeners alive, and entries
        // cleared since the last prune are simply skipped here.
        for (int i = 0; i < listeners.size(); i++) {
            if (listeners.get(i) != null) {
                ViewCreatedListener listener = listeners.get(i).get();
                if (listener != null) {
                    listener.onViewCreated(view, name, context, attrs);
                }
            }
        }
    }

    /**
     * 添加观察者
     */
    @SuppressWarnings("ConstantConditions")
    public void addListener(ViewCreatedListener listener) {
        if (listener == null) return;

        // Removing an entry shifts later ones left, so i steps back to check the shifted entry.
        // For [A, cleared, B], removal at i=1 moves B to index 1, and i-- then i++ checks B next.
        // Finding the same listener returns early, so duplicates are never added.
        for (int i = 0; i < listeners.size(); i++) {
            if (listeners.get(i) == null || listeners.get(i).get() == null) {
                listeners.remove(i);
                i--;
            } else if (listeners.get(i).get() == listener) {
                return;
            }
        }

        listeners.add(new WeakReference<>(listener));
    }

    /**
     * 移除观察者
     */
    @SuppressWarnings("ConstantConditions")
    public void removeListener(ViewCreatedListener listener) {
        // Drops every entry that refers to this listener, along with any cleared references.
        for (int i = 0; i < listeners.size(); i++) {
            if (listeners.get(i) == null || listeners.get(i).get() == null
                    || listeners.get(i).get() == listener) {
                listeners.remove(i);
                i--;
            }
        }
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        Object result = null;
        // Called for every method on the proxy instance, including the inherited Object methods.
        if (shouldIntercept(proxy, method, args)) {
            result = onIntercept(proxy, method, args);
        } else {
            try {
                // A failed forward is logged and null is returned in place of the target's result.
                result = method.invoke(target, args);
            } catch (Exception e) {
                LogFacade.exception(TAG, e);
            }
        }
        return result;
    }

    /**
     * 是否要拦截method的调用
     */
    public abstract boolean shouldIntercept(Object proxy, Method method, Object[] args);

    /**
     * 拦截method的调用,创建View
     */
    public abstract Object onIntercept(Object proxy, Method method, Object[] args);
}
