/*
 * Empty response for the end of a fight; it has no fields.
 */
package com.rennorex.tcg.game.mix.grade.web;

public class CrossGradeFightOverResp {

}
