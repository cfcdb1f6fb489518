/*
 * Resolves a method by class name, method name and parameter types through reflection, and decides
 * whether it can be called without an instance supplied by the caller. The lookup happens in
 * isCallableStatically, which also fills method, so getMethod returns null until that call.
 */
package app.reflect;

import app.core.NamedBase;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.List;

public class MethodRef extends NamedBase {
    protected MethodRef() {
        super(null);
    }

    public String className;
    public String methodName;
    public List<Class> paramTypes;
    public Method method;
    public Boolean staticCache;

    public Method getMethod() {
        return method;
    }

    public boolean isCallableStatically() {
        if (staticCache != null) {
            return staticCache;
        }

        try {
            // Any failure here, such as an unknown class, a missing or non-public method, or null
            // paramTypes, leaves method null and the answer false.
            Class targetClass = Class.forName(className);
            Class[] paramClasses = new Class[paramTypes.size()];
            paramTypes.toArray(paramClasses);
            method = targetClass.getMethod(methodName, paramClasses);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        if (method == null) {
            staticCache = false;
            return false;
        }

        if (Modifier.isStatic(method.getModifiers())) {
            staticCache = true;
            return true;
        }

        // 非静态方法时，检查声明类是否提供返回自身的静态 getInstance()
        Class targetClass = method.getDeclaringClass();
        try {
            // A getInstance that returns a supertype or an interface fails the exact type check,
            // and a missing getInstance lands in the catch; both give false.
            Method m = targetClass.getMethod("getInstance");
            Class type = m.getReturnType();
            return Modifier.isStatic(m.getModifiers()) && type == targetClass;
        } catch (Exception ex) {
            ex.printStackTrace();
            staticCache = false;
            return false;
        }
    }
}
