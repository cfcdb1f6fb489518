/*
 * Around advice that drops a call to an @AntiFastClick method when that call's first View argument
 * was clicked again within the annotation's interval, and otherwise lets the call run. A single
 * instance is built in the static initializer and handed out by aspectOf.
 */
package app.aspect.core;

import android.view.View;

import java.lang.reflect.Method;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;


/**
 * 【注意】请通过AOP的方式使用 使用方法：
 * 1：在使用的地方在定义一个 点击验证
 * 2: 在需要验证的点击方式上定义一个
 */
public class AntiFastClickAspect {

    /**
     * A call proceeds when the signature is not a MethodSignature, when the annotation is absent
     * or when there is no View argument; only the first View argument is checked.
     */
    public void aroundClick(final ProceedingJoinPoint joinPoint) throws Throwable {
        if (joinPoint == null) {
            return;
        }
        View view = null;
        if (joinPoint.getSignature() instanceof MethodSignature) {
            Method method = ((MethodSignature) joinPoint.getSignature()).getMethod();

            if (method != null && method.isAnnotationPresent(AntiFastClick.class)) {
                for (Object arg : joinPoint.getArgs()) {
                    if (arg instanceof View) {
                        view = (View) arg;
                        break;
                    }
                }

                if (view != null) {
                    AntiFastClick anti = method.getAnnotation(AntiFastClick.class);
                    if (anti != null && ClickThrottle.isFastClick(view, anti.value())) {
                        // Returning without calling proceed() drops the click, so the annotated
                        // method body does not run.
                        return;
                    }
                }
            }
        }
        joinPoint.proceed();
    }

    public static AntiFastClickAspect instance = null;

    /**
     * If the static initializer could not create the instance, this throws NoAspectBoundException
     * carrying the failure kept in initError.
     */
    public static AntiFastClickAspect aspectOf() {
        if (instance == null) {
            throw new NoAspectBoundException("com.netease.talnolor.common.util.fastclick.AntiFastClickAspect", initError);
        } else {
            return instance;
        }
    }

    public static Throwable initError;

    public static void init() {
        instance = new AntiFastClickAspect();
    }

    static {
        try {
            init();
        } catch (Throwable t) {
            initError = t;
        }
    }

}
