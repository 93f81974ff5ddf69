/*
 * Runtime-retained, documented annotation for types that carries a required note and an optional
 * description defaulting to empty.
 */
package com.rennorex.api;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface ApiClass {

    String note();

    String description() default "";

}
