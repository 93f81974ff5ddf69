/*
 * Annotation kept at runtime on fields or types that describes how a value string is split. By
 * default "#" separates array entries and ":" separates fields, and it also carries an order, a
 * default value and a note.
 */
package com.rennorex.tcg.game.config;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 拆封注解
 * @名称 SplitParse
 */
@Target({ElementType.FIELD,ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME) 
@Documented
public @interface SplitParse {
	String arraySeperator() default "#";
	String fieldSeperator() default ":" ;
	int order() default 0;
	String defaultValue() default "" ;
	String note() default "" ;
}
