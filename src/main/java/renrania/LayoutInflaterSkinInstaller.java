/*
 * Hooks an Activity's LayoutInflater by replacing its Factory and Factory2 with dynamic proxies
 * whose handlers report inflated views to a ViewCreatedListener. Installation happens in the
 * constructor. If a factory is already one of these proxies, the existing handler is reused and
 * the listener is added to it, so repeated installs do not stack proxies. uninstall only removes
 * the listener, and the proxies stay in place.
 */
package renrania;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

public class LayoutInflaterSkinInstaller {

    public static final String TAG = "d";

    public Activity activity;
    /**
     * Kept so uninstall can remove the listener; each handler stays null if the inflater had no
     * factory of that kind at install time.
     */
    public FactorySkinHandler factoryHandler;
    public Factory2SkinHandler factory2Handler;

    public LayoutInflaterSkinInstaller(@NonNull Activity act, SkinInvocationHandler.ViewCreatedListener listener) {
        activity = act;
        install(activity, listener);
    }

    public final void install(Activity activity, SkinInvocationHandler.ViewCreatedListener listener) {
        LayoutInflater li = LayoutInflater.from(activity);
        try {
            LayoutInflater.Factory origFactory = li.getFactory();
            // A null factory is left alone: nothing is proxied and factoryHandler stays null.
            if (origFactory != null) {
                // Checking the handler type detects a proxy from an earlier install, which avoids
                // wrapping a proxy in another proxy.
                if (Proxy.isProxyClass(origFactory.getClass()) &&
                        Proxy.getInvocationHandler(origFactory) instanceof FactorySkinHandler) {
                    factoryHandler = (FactorySkinHandler)Proxy.getInvocationHandler(origFactory);
                    factoryHandler.addListener(listener);
                } else {
                    factoryHandler = new FactorySkinHandler(origFactory);
                    factoryHandler.addListener(listener);
                    // The proxy implements the LayoutInflater.Factory interface.
                    LayoutInflater.Factory newProxyFactory = (LayoutInflater.Factory)
                            Proxy.newProxyInstance(origFactory.getClass().getClassLoader(),
                                    new Class<?>[]{LayoutInflater.Factory.class}, factoryHandler);
                    // The private mFactory field is set directly because LayoutInflater.setFactory
                    // refuses a second factory, and one is already present here.
                    Field mFactoryField = LayoutInflater.class.getDeclaredField("mFactory");
                    mFactoryField.setAccessible(true);
                    mFactoryField.set(li, newProxyFactory);

                }
            }
            // Factory2 is handled the same way, independently of Factory, through the mFactory2
            // field.
            LayoutInflater.Factory2 origFactory2 = li.getFactory2();
            if (origFactory2 != null) {
                if (Proxy.isProxyClass(origFactory2.getClass()) &&
                        Proxy.getInvocationHandler(origFactory2) instanceof Factory2SkinHandler) {
                    factory2Handler = (Factory2SkinHandler) Proxy.getInvocationHandler(origFactory2);
                    factory2Handler.addListener(listener);
                } else {
                    factory2Handler = new Factory2SkinHandler(origFactory2);
                    factory2Handler.addListener(listener);
                    LayoutInflater.Factory2 newProxyFactory2 = (LayoutInflater.Factory2) Proxy.
                            newProxyInstance(origFactory2.getClass().getClassLoader(),
                                    new Class<?>[]{LayoutInflater.Factory2.class}, factory2Handler);
                    Field mFactoryField2 = LayoutInflater.class.getDeclaredField("mFactory2");
                    mFactoryField2.setAccessible(true);
                    mFactoryField2.set(li, newProxyFactory2);
                }
            }
        } catch (NoSuchFieldException | IllegalArgumentException  | IllegalAccessException e) {
            Log.e(TAG, String.valueOf(e));
        }
    }

    public void uninstall(SkinInvocationHandler.ViewCreatedListener listener) {
        // The null checks cover inflaters that had no factory of that kind.
        if (factoryHandler != null) factoryHandler.removeListener(listener);
        if (factory2Handler != null) factory2Handler.removeListener(listener);
    }
}
