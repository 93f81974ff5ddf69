package com.rennorex.basic.lang;

import com.rennorex.basic.pattern.result.EcResultException;

/**
 * Reflection helpers for classes.
 */
public class ClassHelper {

    /** A new instance made with the no-argument constructor, which may be non-public. */
    public static <T> T newInstance(Class<T> clazz) {
        try {
            java.lang.reflect.Constructor<T> ctor = clazz.getDeclaredConstructor();
            ctor.setAccessible(true);
            return ctor.newInstance();
        } catch (Exception e) {
            throw new EcResultException("无法实例化 " + clazz.getName(), e);
        }
    }
}
