/*
 * Handles the four-argument onCreateView of a wrapped LayoutInflater.Factory2 in the same way
 * Factory1Proxy handles the three-argument form, with every index shifted by one for the leading
 * parent argument. Only tags marked enable="true" in the skin namespace are intercepted. For
 * those, the wrapped factory goes first, ViewCreator builds the view as a fallback, and the
 * listeners then get it.
 */
package skin.inflate;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import app.logging.LogFacade;

import java.lang.reflect.Method;

/**
 * 拦截View的生成
 */
public class Factory2Proxy extends FactoryProxy<LayoutInflater.Factory2> {
    public static final String TAG2 = Factory2Proxy.class.getSimpleName();

    public Factory2Proxy(LayoutInflater.Factory2 target) {
        super(target);
    }

    @Override
    public Object onIntercept(Object proxy, Method method, Object[] args) {
        Object view = null;
        try {
            // The target is asked first, so views that the wrapped factory creates, such as its
            // substituted widgets, are kept, and ViewCreator is used only when it gives null.
            view = method.invoke(target, args);
            if (view == null) {
                // 整个过程也就是模拟系统View生成的方式
                view = ViewCreator.createView((Context) args[2], (String) args[1], (AttributeSet) args[3]);
            }

            // Step 2: 触发 告诉更换皮肤框架什么时代创造了View
            dispatchViewCreated((View) view, (String) args[1], (Context) args[2], (AttributeSet) args[3]);

        } catch (Exception e) {
            // A failure is logged and the view built so far, possibly null, is returned, so
            // inflation continues.
            LogFacade.exception(TAG2, e);
        }
        return view;
    }

    @Override
    public boolean shouldIntercept(Object proxy, Method method, Object[] args) {
        // onCreateView(View parent, String name, Context context, AttributeSet attrs)
        if (method != null && args != null && TextUtils.equals(method.getName(), "onCreateView") && args.length == 4) {
            if (args[3] instanceof AttributeSet) {
                AttributeSet attributeSet = (AttributeSet) args[3];
                //判断是否需要换肤  拿到xml布局文件的skin:enable="true"
                return attributeSet.getAttributeBooleanValue("http://schemas.android.com/talnolor/skin", "enable",false);
            }
        }
        // Non-matching calls fall through to plain forwarding in FactoryProxy.invoke.
        return false;
    }
}
