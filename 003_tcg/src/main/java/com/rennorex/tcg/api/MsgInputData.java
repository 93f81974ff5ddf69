/*
 * Runtime-visible type annotation whose type() names the class used to document a message's
 * submitted input data.
 */
package com.rennorex.tcg.api;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 注入当前协议的输入数据类型注解
 * 该注解可放在model类上, 用于标记对接API文档时作为提交数据的数据结构
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface MsgInputData {
    Class<?> type();
}
