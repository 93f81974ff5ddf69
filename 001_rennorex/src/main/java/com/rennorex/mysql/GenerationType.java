package com.rennorex.mysql;

/**
 * Key generation choices for MysqlColumn.generated; NONE is the default.
 */
public enum GenerationType {
    NONE,
    IDENTITY,
}
