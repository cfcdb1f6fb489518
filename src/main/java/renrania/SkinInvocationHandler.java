/*
 * Base invocation handler for the factory proxies. invoke sends each call to the subclass's
 * invokeReplacement when shouldIntercept accepts it, and otherwise straight to the wrapped target.
 * Listeners are held through weak references, so registering does not keep a listener alive.
 * Cleared references are pruned on add and remove and skipped on dispatch.
 */
package renrania;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public abstract class SkinInvocationHandler<T> implements InvocationHandler {

  public static final String TAG = FactorySkinHandler.class.getSimpleName();

  public interface ViewCreatedListener {
    void onViewCreated(View view, String name, Context context, AttributeSet attrs);
  }

  // hold target
  public T target;
  /**
   * May hold cleared references until the next addListener or removeListener call prunes them.
   */
  public List<WeakReference<ViewCreatedListener>> listeners;

  public SkinInvocationHandler(T target) {
    this.target = target;
    listeners = new ArrayList<>();
  }

  public abstract boolean shouldIntercept(Object proxy, Method method, Object[] args);
  public abstract Object invokeReplacement(Object proxy, Method method, Object[] args);

  public void addListener(ViewCreatedListener listener) {
    if (listener == null) {
      return;
    }
    // Drops cleared entries, stepping i back after each removal, and returns early if the same
    // instance is already present, so each listener is held at most once.
    for (int i = 0; i < listeners.size(); i ++) {
      if (listeners.get(i) == null || listeners.get(i).get() == null) {
        listeners.remove(i);
        i--;
        continue;
      }
      if (listeners.get(i).get() == listener) {
        return;
      }
    }
    listeners.add(new WeakReference<ViewCreatedListener>(listener));
  }

  public void removeListener(ViewCreatedListener listener) {
    for (int i = 0; i < listeners.size(); i ++) {
      // Removes by identity every entry for this listener, along with any cleared references met
      // on the way.
      if (listeners.get(i) == null || listeners.get(i).get() == null) {
        listeners.remove(i);
        i--;
        continue;
      }
      if (listeners.get(i).get() == listener) {
        listeners.remove(i);
        i--;
        continue;
      }
    }
  }

  public void dispatchViewCreated(View view, String name, Context viewContext, AttributeSet attrs) {
    // Listeners are called in registration order; cleared references are skipped here but not
    // removed.
    for (int i = 0; i < listeners.size(); i ++) {
      if (listeners.get(i) == null) {
        continue;
      }
      ViewCreatedListener listener = listeners.get(i).get();
      if (listener != null) {
        listener.onViewCreated(view, name, viewContext, attrs);
      }
    }
  }

  @Override
  public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
    Object result = null;
    if (shouldIntercept(proxy, method, args)) {
      result = invokeReplacement(proxy, method, args);
    } else {
      try {
        // For calls that are not intercepted, an exception from the target is logged and null is
        // returned instead of the exception being propagated.
        result = method.invoke(target, args);
      } catch (Exception e) {
        Log.e(TAG, String.valueOf(e));
      }
    }
    return result;
  }
}
