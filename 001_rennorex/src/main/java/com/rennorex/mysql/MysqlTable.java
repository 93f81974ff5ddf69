package com.rennorex.mysql;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Type annotation, kept at runtime, that names the MySQL table a class maps to. table is required;
 * note and description default to empty.
 */
@Documented
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface MysqlTable {
    String table();

    String note() default "";

    String description() default "";
}
