package com.rennorex.mongo;

import java.io.Serializable;

/**
 * An object stored in MongoDB through MgEncoder and MgDecoder. The hooks below do nothing unless an
 * implementer overrides them.
 */
public interface IMongoPO extends Serializable {

    /** Fills in what a new or just-decoded object still lacks. */
    default void initialize() {
    }

    /** Checks the values, throwing EcResultException when one is not valid. */
    default void check() {
    }

    /** Sets defaults and returns this, so calls chain. */
    default IMongoPO init() {
        return this;
    }

    /** Drops what need not be stored, before the object is saved. */
    default void streamline() {
    }
}
