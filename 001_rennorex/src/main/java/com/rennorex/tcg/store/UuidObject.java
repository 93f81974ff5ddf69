/*
 * Contract for documents held by StoreCollection: a serializable object with a settable string id.
 */
package com.rennorex.tcg.store;

import java.io.Serializable;

public interface UuidObject extends Serializable {

    void setUuid(String uuid);

    String getUuid();

}
