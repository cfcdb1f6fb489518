/*
 * Converts between plain objects and Property maps by reflection, using only fields that carry a
 * Tag annotation, whose value is the integer key. Each tagged field is read and written through
 * its public getter and setter, whose names methodNameGenerator derives from the field name.
 * beanMerger copies non-null tagged values from one object onto another, bean2Property stores each
 * non-null value as its toString text, and property2Bean builds a new instance and parses the
 * stored strings back by field type. Only the class's own declared fields are visited, not
 * inherited ones.
 */
package com.qiyukf.nimlib.push.packet.helper;

import com.qiyukf.nimlib.push.packet.marshal.Property;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class PropertyBeanAdapter {

    /**
     * Copies each non-null tagged value of instance into dest and returns dest; a null value
     * leaves dest's field as it was. Both arguments must be non-null, and fields are looked up on
     * instance's runtime class.
     */
    public static <T> T beanMerger(T instance, T dest) {
        if (instance == null || dest == null) {
            throw new NullPointerException();
        }

        Class<?> cls = instance.getClass();

        Field[] fields = cls.getDeclaredFields();

        for (Field field : fields) {
            Tag annotation = field.getAnnotation(Tag.class);
            if (annotation != null) {

                Method getterMethod = null;
                Method setterMethod = null;
                try {
                    getterMethod = instance.getClass().getMethod(
                            getterMethodNameGenerator(field));
                    setterMethod = instance.getClass().getMethod(
                            setterMethodNameGenerator(field), field.getType());
                } catch (SecurityException e) {
                    e.printStackTrace();
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                }
                // A tagged field without a matching public getter or setter is a hard error: the
                // lookup failure is printed, then a NullPointerException stops the whole merge.
                if (getterMethod == null || setterMethod == null) {
                    throw new NullPointerException();
                }

                // Failures while invoking the accessors are only printed, so the remaining tagged
                // fields are still merged.
                try {
                    Object value = getterMethod.invoke(instance);
                    if (value != null) {
                        setterMethod.invoke(dest, value);
                    }
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
            }
        }
        return dest;
    }

    public static <T> Property bean2Property(T instance) {
        if (instance == null) {
            throw new NullPointerException();
        }
        Property properties = new Property();

        Class<?> cls = instance.getClass();

        Field[] fields = cls.getDeclaredFields();

        for (Field field : fields) {
            int key;
            Tag annotation = field.getAnnotation(Tag.class);
            if (annotation != null) {
                key = annotation.value();
            } else {
                continue;
            }

            Method method = null;
            try {
                method = instance.getClass().getMethod(
                        getterMethodNameGenerator(field));
            } catch (SecurityException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
            if (method == null) {
                throw new NullPointerException();
            }
            try {
                // Values are stored as toString text, e.g. an int field holding 42 becomes "42"; a
                // null value adds no key at all.
                Object value = method.invoke(instance, null);
                if (value != null) {
                    properties.put(key, value.toString());
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }

        return properties;
    }

    public static <T> T property2Bean(Property properties, Class<T> cls) {
        // An empty or missing Property yields null rather than an empty object.
        if (properties == null || cls == null || properties.size() == 0) {
            return null;
        }

        T t = null;

        try {
            // The class needs an accessible no-argument constructor for the instance to be built.
            t = cls.newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        Field[] fields = cls.getDeclaredFields();
        for (Field field : fields) {

            int key;
            Tag annotation = field.getAnnotation(Tag.class);
            if (annotation != null) {
                key = annotation.value();
            } else {
                continue;
            }

            // Keys absent from the Property leave the field at whatever the constructor set.
            if (!properties.contains(key)) {
                continue;
            }

            Method method = null;
            try {
                method = t.getClass().getMethod(setterMethodNameGenerator(field),
                        field.getType());
            } catch (SecurityException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
            if (method == null) {
                throw new NullPointerException();
            }
            try {
                // Only String, int/Integer and long/Long fields are filled; tagged fields of any
                // other type are passed over silently. Numbers go through getInteger and getLong,
                // so text that does not parse sets 0.
                if (field.getType() == String.class) {
                    method.invoke(t, properties.get(key));
                    continue;
                }

                if (field.getType() == int.class || field.getType() == Integer.class) {
                    method.invoke(t, properties.getInteger(key));
                    continue;
                }

                if (field.getType() == long.class || field.getType() == Long.class) {
                    method.invoke(t, properties.getLong(key));
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        return t;
    }

    private static String getterMethodNameGenerator(Field field) {
        return methodNameGenerator(field.getName(), "get"); //$NON-NLS-1$
    }

    private static String setterMethodNameGenerator(Field field) {
        return methodNameGenerator(field.getName(), "set"); //$NON-NLS-1$
    }

    private static String methodNameGenerator(String original, String prefix) {
        if (original == null) {
            throw new IllegalArgumentException();
        }

        // A second character strictly between 'A' and 'Z' keeps the name unchanged, e.g. field
        // mName gives getmName while name gives getName; field names therefore need at least two
        // characters, since charAt(1) is read.
        if (original.charAt(1) > 'A' && original.charAt(1) < 'Z') {
            return prefix + original;
        }

        return (prefix == null ? "" : prefix) + original.substring(0, 1).toUpperCase() //$NON-NLS-1$
                + original.substring(1);
    }

}
