package com.rennorex.mysql;

/**
 * Key kinds for MysqlColumn.key; NONE, the default, means no key.
 */
public enum KeyType {
    NONE,
    UNIQUE,
    PRIMARY,
}
