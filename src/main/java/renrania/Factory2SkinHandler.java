/*
 * Proxy handler for LayoutInflater.Factory2. For intercepted calls it runs the wrapped factory's
 * four-argument onCreateView, falls back to ViewCreator when that returns null, and tells the
 * registered listeners about the view. Only calls whose AttributeSet has the skin "enable"
 * attribute set to true are handled this way; all other calls pass straight through the base
 * class.
 */
package renrania;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import java.lang.reflect.Method;

public class Factory2SkinHandler extends SkinInvocationHandler<LayoutInflater.Factory2> {

  public static final String TAG2 = Factory2SkinHandler.class.getSimpleName();

  public Factory2SkinHandler(LayoutInflater.Factory2 layoutFactory2) {
      super(layoutFactory2);
  }

  @Override
  public Object invokeReplacement(Object proxy, Method method, Object[] args) {
      // Any exception, including a failed cast or a listener that throws, is logged, and the
      // result obtained so far is returned, which may be null.
      Object result = null;
      try {
          result = method.invoke(target, args);
          if (result == null) {
              // Factory2.onCreateView takes (parent, name, context, attrs), hence indexes 1 to 3.
              result = ViewCreator.createView((Context)args[2],(String) args[1],(AttributeSet) args[3]);
          }
          dispatchViewCreated((View) result, (String) args[1], (Context) args[2], (AttributeSet) args[3]);
      } catch (Exception e) {
        Log.e(TAG2, String.valueOf(e));
      }
      return result;
    }

  @Override
  public boolean shouldIntercept(Object proxy, Method method, Object[] args) {
      boolean shouldIntercept = false;
      // The name check plus exactly four arguments singles out the Factory2 overload rather than
      // the three-argument Factory one.
      shouldIntercept =
          method != null && args != null &&
              TextUtils.equals(method.getName(), "onCreateView") &&
              args.length == 4;
      if (shouldIntercept) {
          if (!(args[3] instanceof AttributeSet)) {
              shouldIntercept = false;
          } else {
              // The attribute defaults to false, so views that lack it are not intercepted.
              shouldIntercept = ((AttributeSet) args[3]).getAttributeBooleanValue("http://schemas.android.com/talnolor/skin", "enable", false);
          }
      }
      return shouldIntercept;
    }

}
