/*
 * Intercepts the three-argument onCreateView(name, context, attrs) of a wrapped
 * LayoutInflater.Factory, but only for tags marked enable="true" in the skin namespace. The
 * wrapped factory is asked first, ViewCreator builds the view if that gives null, and then
 * FactoryProxy notifies every listener of the created view.
 */
package skin.inflate;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import app.logging.LogFacade;

import java.lang.reflect.Method;

public class Factory1Proxy extends FactoryProxy<LayoutInflater.Factory> {
    public static final String TAG3 = Factory1Proxy.class.getSimpleName();

    public Factory1Proxy(LayoutInflater.Factory target) {
        super(target);
    }

    @Override
    public Object onIntercept(Object proxy, Method method, Object[] args) {
        Object view = null;
        try {
            view = method.invoke(target, args);
            if (view == null) {
                // Argument order here is name, context, attrs, unlike Factory2, whose first
                // argument is the parent view.
                view = ViewCreator.createView((Context) args[1], (String) args[0], (AttributeSet) args[2]);
            }
            dispatchViewCreated((View) view, (String) args[0], (Context) args[1], (AttributeSet) args[2]);
        } catch (Exception e) {
            // After an exception the view from the target, or null, is returned, and a null lets
            // the inflater build the view itself.
            LogFacade.exception(TAG3, e);
        }
        return view;
    }

    @Override
    public boolean shouldIntercept(Object proxy, Method method, Object[] args) {
        // Any other method, or an argument count other than three, is passed straight to the
        // target by FactoryProxy.invoke.
        if (method != null && args != null && TextUtils.equals(method.getName(), "onCreateView") && args.length == 3) {
            if (args[2] instanceof AttributeSet) {
                AttributeSet attributeSet = (AttributeSet) args[2];
                return attributeSet.getAttributeBooleanValue("http://schemas.android.com/talnolor/skin", "enable",false);
            }
        }
        return false;
    }
}
