/*
 * Contract for types that produce a copy of themselves typed as T.
 */
package com.rennorex.tcg.game.common;

public interface ICopiable<T> {

    public T copy();
}
