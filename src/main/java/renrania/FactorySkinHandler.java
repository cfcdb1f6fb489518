/*
 * Performs the same interception for the older LayoutInflater.Factory, whose onCreateView takes
 * (name, context, attrs). Intercepted calls run the wrapped factory, fall back to ViewCreator when
 * it returns null, and then notify the listeners.
 */
package renrania;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import java.lang.reflect.Method;

public class FactorySkinHandler extends SkinInvocationHandler<LayoutInflater.Factory> {

  public static final String TAG3 = "c";

  public FactorySkinHandler(LayoutInflater.Factory layoutFactory) {
    super(layoutFactory);
  }

  @Override
  public Object invokeReplacement(Object proxy, Method method, Object[] args) {
    // Errors are logged under TAG3, and whatever result was obtained before the error is returned.
    Object result = null;
    try {
      result = method.invoke(target, args);
      if (result == null) {
          result = ViewCreator.createView((Context) args[1], (String) args[0],(AttributeSet)args[2]);
      }
      dispatchViewCreated((View) result, (String) args[0], (Context) args[1], (AttributeSet) args[2]);
    } catch (Exception e) {
      Log.e(TAG3, String.valueOf(e));
    }
    return result;
  }

  @Override
  public boolean shouldIntercept(Object proxy, Method method, Object[] args) {
    boolean shouldIntercept = false;
    // Three arguments match Factory.onCreateView; index 2 must also be an AttributeSet carrying
    // the skin enable flag set to true.
    shouldIntercept =
        method != null && args != null && TextUtils.equals(method.getName(), "onCreateView") &&
            args.length == 3;
    if (shouldIntercept) {
      if (!(args[2] instanceof AttributeSet)) {
        shouldIntercept = false;
      } else {
        shouldIntercept = ((AttributeSet)args[2]).getAttributeBooleanValue("http://schemas.android.com/talnolor/skin", "enable", false);
      }
    }
    return shouldIntercept;
  }

}
