/*
 * Two public mutable fields; equals and hashCode stay Object's, so pairs compare by identity.
 */
package com.rennorex.basic.pattern;

/**
 * A key and a value.
 */
public class Pair<K, V> {

    public K k;

    public V v;

    public Pair(K k, V v) {
        this.k = k;
        this.v = v;
    }

    @Override
    public String toString() {
        return "(" + k + ", " + v + ")";
    }
}
