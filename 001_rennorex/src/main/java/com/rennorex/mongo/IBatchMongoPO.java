/*
 * A stored object that also exposes its key value and the name of the field holding that key.
 */
package com.rennorex.mongo;

/**
 * 批量操作辅助数据结构
 */
public interface IBatchMongoPO extends IMongoPO {

    Object getIdValue();

    String getIdFieldName();

}
