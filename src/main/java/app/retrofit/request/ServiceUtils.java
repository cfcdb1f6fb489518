package app.retrofit.request;

import com.google.common.reflect.TypeToken;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;

/**
 * Reflection helpers of the service-method parser: the errors it throws for a badly declared
 * method or parameter, and the raw classes and type arguments of generic types.
 */
final class ServiceUtils {

    private ServiceUtils() {
    }

    static RuntimeException methodError(Method method, String message, Object... args) {
        return methodError(method, null, message, args);
    }

    static RuntimeException methodError(Method method, Throwable cause, String message, Object... args) {
        String text = String.format(message, args);
        return new IllegalArgumentException(text + "\n    for method "
                + method.getDeclaringClass().getSimpleName() + "." + method.getName(), cause);
    }

    static RuntimeException parameterError(Method method, int index, String message, Object... args) {
        return methodError(method, message + " (parameter #" + (index + 1) + ")", args);
    }

    static RuntimeException parameterError(Method method, Throwable cause, int index, String message, Object... args) {
        return methodError(method, cause, message + " (parameter #" + (index + 1) + ")", args);
    }

    static Class<?> getRawType(Type type) {
        if (type instanceof Class<?>) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) type).getRawType();
        }
        if (type instanceof GenericArrayType) {
            Type component = ((GenericArrayType) type).getGenericComponentType();
            return java.lang.reflect.Array.newInstance(getRawType(component), 0).getClass();
        }
        if (type instanceof TypeVariable) {
            return Object.class;
        }
        if (type instanceof WildcardType) {
            return getRawType(((WildcardType) type).getUpperBounds()[0]);
        }
        throw new IllegalArgumentException("Unexpected type " + type);
    }

    /** The index-th type argument; a wildcard gives its upper bound. */
    static Type getTypeArgumentAt(int index, ParameterizedType type) {
        Type[] arguments = type.getActualTypeArguments();
        if (index < 0 || index >= arguments.length) {
            throw new IllegalArgumentException("Index " + index + " not in range [0," + arguments.length + ") for " + type);
        }
        Type argument = arguments[index];
        return argument instanceof WildcardType ? ((WildcardType) argument).getUpperBounds()[0] : argument;
    }

    /** As getTypeArgumentAt, but a wildcard with a lower bound (a continuation's "? super T") gives that bound. */
    static Type getTypeArgument(int index, ParameterizedType type) {
        Type argument = type.getActualTypeArguments()[index];
        if (argument instanceof WildcardType && ((WildcardType) argument).getLowerBounds().length > 0) {
            return ((WildcardType) argument).getLowerBounds()[0];
        }
        return getTypeArgumentAt(index, type);
    }

    /** Whether the type still names a type variable or wildcard somewhere, so it cannot be resolved. */
    static boolean hasTypeVariable(Type type) {
        if (type instanceof Class<?>) {
            return false;
        }
        if (type instanceof ParameterizedType) {
            for (Type argument : ((ParameterizedType) type).getActualTypeArguments()) {
                if (hasTypeVariable(argument)) {
                    return true;
                }
            }
            return false;
        }
        if (type instanceof GenericArrayType) {
            return hasTypeVariable(((GenericArrayType) type).getGenericComponentType());
        }
        return true;
    }

    /**
     * The generic form of supertype as type's class declares it (type itself when that class is
     * supertype), its type variables resolved against type: HashMap<String, Object> gives
     * Map<String, Object>.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static Type getSupertype(Type type, Class<?> supertype) {
        return ((TypeToken) TypeToken.of(type)).getSupertype(supertype).getType();
    }
}
