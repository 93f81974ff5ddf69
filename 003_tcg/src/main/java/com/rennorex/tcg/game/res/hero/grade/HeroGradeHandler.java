/*
 * Exposes an initialize hook with an empty body, so it holds no state and does nothing.
 */
package com.rennorex.tcg.game.res.hero.grade;

public class HeroGradeHandler {

    public void initialize() {
    }
}
