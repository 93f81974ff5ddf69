package com.rennorex.tcg.msg;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a message class. (a, b) is its id; codec is one of MsgUtils.CODEC_*; from/to name the
 * sender and receiver (0 client, 2 zone). Read at runtime by MsgUtils.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface MsgDef {

    int codec();

    int a();

    int b();

    int from();

    int to();

    String title();

    boolean hasContent();

    String description() default "";
}
