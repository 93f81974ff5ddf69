/*
 * Predicate over items of type E; accept returns true when the item qualifies.
 */
package com.rennorex.pattern;

public interface ItemAccept<E> {
    boolean accept(E item);
}
