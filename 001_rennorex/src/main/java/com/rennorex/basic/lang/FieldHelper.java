package com.rennorex.basic.lang;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Reflection over the fields a class declares itself.
 */
public class FieldHelper {

    /**
     * The instance fields of clazz and of its superclasses below Object, superclass fields first.
     * Static and compiler-made fields are left out.
     */
    public static List<Field> findUserDefinedFields(Class<?> clazz) {
        List<Class<?>> chain = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            chain.add(0, c);
        }
        List<Field> fields = new ArrayList<>();
        for (Class<?> c : chain) {
            for (Field f : c.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers()) && !f.isSynthetic()) {
                    fields.add(f);
                }
            }
        }
        return fields;
    }
}
