/*
 * Lifecycle contract for modules that also take day, week and month span callbacks.
 */
package com.rennorex.tcg.game.common;

public interface IModule extends IManager, ISpanable {
}
