/*
 * Builds platform views the way the inflater does when a factory gives none: by loading the class
 * and calling its (Context, AttributeSet) constructor. Short tag names are tried with the widget,
 * view and webkit package prefixes in order, while names containing a dot are loaded as they are.
 * Constructors are cached by tag name, and one static argument array is filled for each call and
 * cleared afterwards.
 */
package skin.inflate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.InflateException;
import android.view.View;

import androidx.collection.ArrayMap;

import app.logging.LogFacade;

import java.lang.reflect.Constructor;
import java.util.Map;

public class ViewCreator {
  public static final String TAG = "e";

  /**
   * createView fills this before each construction and clears it in its finally block, so the
   * context and attributes are not held between calls.
   */
  public static Object[] constructorArgs = new Object[2];
  /**
   * The key is the name without a prefix. For "SurfaceView", android.widget fails and nothing is
   * cached; android.view succeeds and is cached under "SurfaceView", so later calls hit the cache
   * whatever prefix they pass.
   */
  public static Map<String, Constructor<? extends View>> constructorCache = new ArrayMap();
  public static Class<?>[] constructorSignature = new Class[]{Context.class, AttributeSet.class};

  public static String[] prefixes = {
      "android.widget.",
      "android.view.",
      "android.webkit."
  };

  /**
   * 模拟源码View生成过程
   */
  public static View createViewByName(Context context, String name, String prefix) throws ClassNotFoundException, InflateException {
    Constructor<? extends View> constructor = constructorCache.get(name);
    try {
      if (constructor == null) {
        Class<? extends View> clazz;
        if (prefix != null) {
          clazz = context.getClassLoader().loadClass(prefix + name)
              .asSubclass(View.class);
        } else {
          clazz = context.getClassLoader().loadClass(name).asSubclass(View.class);
        }
        constructor = clazz.getConstructor(constructorSignature);
        constructorCache.put(name, constructor);
      }
      // Allows construction through a public constructor that belongs to a class that is not
      // public.
      constructor.setAccessible(true);

      return constructor.newInstance(constructorArgs);
    } catch (Exception e) {
      LogFacade.debug(TAG, e.toString());
    }

    return null;
  }

  public static View createView(Context context, String name, AttributeSet attributeSet) {
    // A <view class="..."> tag takes its real class name from the class attribute.
    if (name.equals("view")) {
      name = attributeSet.getAttributeValue(null, "class");
    }

    try {
      constructorArgs[0] = context;
      constructorArgs[1] = attributeSet;
      // A name with no dot is a platform short name. For example, "WebView" fails with
      // android.widget. and android.view. and is found with android.webkit.
      if (-1 == name.indexOf('.')) {
        // 不用完整全路径
        for (int i = 0; i < prefixes.length; i++) {
          View view = createViewByName(context, name, prefixes[i]);
          if (view != null) {
            return view;
          }
        }
      } else {
        // 用完整全路径
        return createViewByName(context, name, null);
      }
    } catch (Exception e) {
      LogFacade.exception(TAG, e);
    } finally {
      // 资源释放
      constructorArgs[0] = null;
      // Cleared on every exit, including the early returns, so the shared array never keeps a
      // context alive.
      constructorArgs[1] = null;
    }
    // Reached when no prefix yields a view or when an exception occurs, leaving the inflater to
    // create the view.
    return null;
  }

}
