/*
 * Declares an empty class with no fields or methods.
 */
package com.rennorex.tcg.game.hero;

public class HeroReadme {

}
