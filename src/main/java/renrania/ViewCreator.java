/*
 * Creates views by reflection from a tag name and its attributes, and serves as the fallback when
 * a factory returns null. Names without a dot are tried with the android.widget, android.view and
 * android.webkit prefixes in order, while full names are loaded as given. Constructors with the
 * (Context, AttributeSet) signature are cached by the name passed in, and the arguments travel
 * through a shared static array.
 */
package renrania;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.InflateException;
import android.view.View;

import androidx.collection.ArrayMap;

import java.lang.reflect.Constructor;
import java.util.Map;

public class ViewCreator {

    public static final String TAG = "e";
    /**
     * Filled before each construction and cleared in finally; no lock guards it, so concurrent
     * createView calls would share it.
     */
    public static Object[] sArgs = new Object[2];
    public static Map<String, Constructor<? extends View>> constructorCache = new ArrayMap<>();
    // View构造函数签名
    public static Class<?>[] constructorSignature = new Class[]{Context.class, AttributeSet.class};
    public static String widgetPrefixes[] = {"android.widget.", "android.view.", "android.webkit."};

    /***
     * 通过反射创建View，类名不含包名时依次尝试系统控件包前缀
     */
    public static View createView(Context context, final String name, final AttributeSet attrs){
        View view = null;
        // For a <view class="..."> tag, the real class name is read from the class attribute.
        String realName = name.equals("view") ? attrs.getAttributeValue(null, "class") : name;
        try {
            sArgs[0] = context;
            sArgs[1] = attrs;
            // For example, "TextView" succeeds at once as android.widget.TextView, while
            // "SurfaceView" fails under android.widget and is then found under android.view.
            if (-1 == realName.indexOf('.')) {
                for(int index = 0; index < widgetPrefixes.length; index++) {
                    view = createViewByName(context, realName, widgetPrefixes[index]);
                    if (view != null) return view;
                }
            } else {
                view = createViewByName(context, realName, null);
            }
            return view;
        } catch (Exception e) {
            Log.e(TAG, String.valueOf(e));
        } finally {
            // Clearing the slots drops the context and attributes, so the static array does not
            // keep them alive.
            sArgs[0] = null;
            sArgs[1] = null;
        }
        return null;
    }

    public static View createViewByName(Context context, String name, String prefix) throws ClassNotFoundException, InflateException {
        // The cache key is the bare name, so a constructor found under one prefix is reused for
        // later lookups of that name whatever prefix is passed.
        Constructor<? extends View> constructor = constructorCache.get(name);
        try{
            if (constructor == null) {
                Class<? extends View> clazz = context.
                        getClassLoader().loadClass(prefix != null ? (prefix + name) : name).asSubclass(View.class);
                constructor = clazz.getConstructor(constructorSignature);
                constructorCache.put(name, constructor);
            }
            constructor.setAccessible(true);
            return constructor.newInstance(sArgs);
        } catch (Exception e) {
            Log.d(TAG, e.toString());
        }
        return null;
    }
}
