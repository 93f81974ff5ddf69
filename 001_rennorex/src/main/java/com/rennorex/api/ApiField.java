/*
 * Runtime-retained, documented annotation for fields and methods that carries a required note plus
 * an optional description, example, map-key note, key and value classes and a client-ignore flag.
 */
package com.rennorex.api;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface ApiField {

    String note();

    String description() default "";

    String example() default "";

    String mapKeyNote() default "";

    Class<?> keyClass() default Void.class;

    Class<?> valueClass() default Void.class;

    boolean clientIgnore() default false;

}
