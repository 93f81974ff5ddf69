package com.rennorex.mysql.debug;

/**
 * sql 打印
 */
public interface SqlDump {
    /**
     * sql打印
     */
    void dump(String sql);
}
