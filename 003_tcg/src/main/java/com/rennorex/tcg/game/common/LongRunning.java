/*
 * Annotation carrying a min and max bound; with no retention declared, it is kept only in class
 * files.
 */
package com.rennorex.tcg.game.common;

public @interface LongRunning {

    long min();

    long max();
}
