/*
 * Placeholder handler whose initialize method takes no action and holds no state.
 */
package com.rennorex.tcg.game.res.hero.star;

public class HeroStarHandler {


    public void initialize() {
    }
}
