package com.rennorex.mysql;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Field annotation, kept at runtime so it can be read by reflection, that maps a field to a MySQL
 * column. Only column is required; the others default to AUTO type, no key, no generation and no
 * skipping on write.
 */
@Documented
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface MysqlColumn {
    String column();

    String note() default "";

    String description() default "";

    ColumnType type() default ColumnType.AUTO;

    KeyType key() default KeyType.NONE;

    GenerationType generated() default GenerationType.NONE;//是否自增

    boolean writeIgn() default false;//写入时是否忽略
}
