/*
 * Routes every call on a dynamic proxy into a Transaction that InvocationManager runs. For
 * synchronous primitive returns, it swaps a null result for the type's zero default.
 */
package com.qiyukf.nimlib.invocation;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class ProxyHandler implements InvocationHandler {

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        boolean future = !method.getReturnType().equals(void.class)
                && !method.getReturnType().equals(Void.class);
        // A call is sync when it returns a value whose type is not TransactionFuture or a
        // supertype of it. For example, int is sync, but TransactionFuture or Object is not.
        boolean sync = future && !method.getReturnType().isAssignableFrom(TransactionFuture.class);

        Transaction transaction = new Transaction();
        transaction.setArgs(args).setMethod(method).setFuture(future).setSync(sync);
        Object result = InvocationManager.invoke(transaction);
        // A null result for a primitive return type cannot be unboxed, so sync calls take the
        // default instead; for example, null becomes false for boolean.
        return sync ? DefaultPrimitive.nullCheck(method.getReturnType(), result) : result;
    }

    public static class DefaultPrimitive {

        public static final Map<Class, Object> defaults = new HashMap<>(7);

        static {
            defaults.put(int.class, 0);
            defaults.put(long.class, 0L);
            defaults.put(boolean.class, false);
            defaults.put(byte.class, (byte) 0);
            defaults.put(float.class, 0.f);
            defaults.put(double.class, 0.);
            defaults.put(char.class, (char) 0);
            defaults.put(short.class, (short) 0);
        }

        public static final Object nullCheck(Class type, Object value) {
            if (value == null && defaults.containsKey(type)) {
                return defaults.get(type);
            }
            return value;
        }

    }
}
