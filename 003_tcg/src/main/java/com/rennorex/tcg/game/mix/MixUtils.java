/*
 * An empty class in the mix package, with no fields or methods.
 */
package com.rennorex.tcg.game.mix;

public class MixUtils {

}
