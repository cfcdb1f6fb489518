/*
 * Installs skin hooks on an activity's LayoutInflater. Each non-null factory, and separately each
 * non-null factory2, is wrapped in a dynamic proxy whose handler reports created views to the
 * given listener, and the proxy is written into the inflater's private field. If a field already
 * holds one of these proxies, the listener is added to its handler, so repeated installs do not
 * stack proxies. The handlers are kept so that removeListener can detach the listener later.
 */
package skin.inflate;

import android.app.Activity;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import app.logging.LogFacade;
import skin.inflate.FactoryProxy.ViewCreatedListener;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

/**
 * Patches LayoutInflator in this activity.
 */
public class LayoutInflaterSkinner {
  public static final String TAG = "d";

  public Activity activity;

  /**
   * Each field stays null when the inflater had no factory of that kind at install time.
   */
  public Factory1Proxy factoryProxy;
  public Factory2Proxy factory2Proxy;

  /**
   * Installing happens in the constructor, so only views inflated after construction, through a
   * factory present at that time, are reported.
   */
  public LayoutInflaterSkinner(@NonNull Activity activity, ViewCreatedListener viewCreatedListener) {
    this.activity = activity;
    // 拦截 onCreateView 方法
    install(activity, viewCreatedListener);
  }

  // 需要通过Activity的mFactory给LayoutInflater。
  public final void install(Activity activity, ViewCreatedListener viewCreatedListener) {
    // Gets or creates a LayoutInflater instance.
    LayoutInflater layoutinflater = LayoutInflater.from(activity);
    try {
      // With no factory set, this path is skipped and nothing is reported through mFactory.
      LayoutInflater.Factory factory = layoutinflater.getFactory();
      if (factory != null) {
        // If the factory is already our proxy, the listener is added to it, so repeated installs
        // do not nest proxies. Otherwise the factory is wrapped in a dynamic proxy over its factory
        // interface and written into the private mFactory field by reflection.
        if (Proxy.isProxyClass(factory.getClass()) &&
            Proxy.getInvocationHandler(factory) instanceof Factory1Proxy) {
          factoryProxy = (Factory1Proxy) Proxy.getInvocationHandler(factory);
          factoryProxy.addListener(viewCreatedListener);
        } else {
          factoryProxy = new Factory1Proxy(factory);
          factoryProxy.addListener(viewCreatedListener);

          // The proxy implements Factory2 when the factory does; Factory1Proxy still intercepts
          // only the three-argument call and forwards the four-argument one.
          Object proxyFactory = Proxy.newProxyInstance(
              factory.getClass().getClassLoader(),
              new Class<?>[] {factory instanceof LayoutInflater.Factory2
                  ? LayoutInflater.Factory2.class : LayoutInflater.Factory.class}, factoryProxy);

          // The public setters refuse a second factory once one is set, so the field is written
          // directly.
          Field field = LayoutInflater.class.getDeclaredField("mFactory");
          field.setAccessible(true);
          field.set(layoutinflater, proxyFactory);
        }
      }

      // 设置自定义View的Factory2
      LayoutInflater.Factory2 factory2 = layoutinflater.getFactory2();
      // This follows the same scheme for factory2, whose onCreateView also receives the parent
      // view.
      if (factory2 != null) {
        if (Proxy.isProxyClass(factory2.getClass())
                && Proxy.getInvocationHandler(factory2) instanceof Factory2Proxy) {
          factory2Proxy = (Factory2Proxy) Proxy.getInvocationHandler(factory2);
          factory2Proxy.addListener(viewCreatedListener);
        } else {
          //表示设置代理
          factory2Proxy = new Factory2Proxy(factory2);
          factory2Proxy.addListener(viewCreatedListener);

          // Factory2 extends Factory, so this proxy serves both onCreateView forms, though
          // Factory2Proxy intercepts only the four-argument one.
          Object proxyFactory2 = Proxy.newProxyInstance(
                  factory2.getClass().getClassLoader(),
                  new Class<?>[] {LayoutInflater.Factory2.class}, factory2Proxy);

          Field field = LayoutInflater.class.getDeclaredField("mFactory2");
          field.setAccessible(true);
          field.set(layoutinflater, proxyFactory2);
        }
      }
    } catch (NoSuchFieldException | IllegalArgumentException | IllegalAccessException e) {
      // On a reflection failure the field keeps its old factory, while steps already done stay in
      // place, and the handler created for the failed step reports nothing.
      LogFacade.exception(TAG, e);
    }
  }

  /**
   * Detaches the listener from both handlers, and each handler also prunes cleared references as
   * it goes.
   */
  public void removeListener(ViewCreatedListener viewCreatedListener) {
    if (null != factoryProxy) {
      factoryProxy.removeListener(viewCreatedListener);
    }
    if (null != factory2Proxy) {
      factory2Proxy.removeListener(viewCreatedListener);
    }
  }
}
