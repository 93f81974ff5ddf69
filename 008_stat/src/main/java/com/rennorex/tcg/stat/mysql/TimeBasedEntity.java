/*
 * Declares one method through which an entity reports its base time as a long value.
 */
package com.rennorex.tcg.stat.mysql;

public interface TimeBasedEntity {
    long toBaseTime();
}
