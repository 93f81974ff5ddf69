/*
 * An empty class with no fields or methods, so it holds no data.
 */
package com.rennorex.tcg.game.config.mix;

public class MixConfigNote {
}
