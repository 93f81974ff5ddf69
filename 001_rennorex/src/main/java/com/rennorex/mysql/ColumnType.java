package com.rennorex.mysql;

/**
 * Column types a MysqlColumn can declare; AUTO is the annotation's default.
 */
public enum ColumnType {
    AUTO,
    VARCHAR,
    TINYINT,
    SMALLINT,
    MEDIUMINT,
    INT,
    BIGINT,
    DOUBLE,
    FLOAT,
    BOOLEAN,
    DECIMAL,
    DATETIME,
    TIMESTAMP,
}
