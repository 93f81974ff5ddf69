/*
 * Global switches for whether borrowed artifact and camp bonuses use team calculation.
 */
package com.rennorex.tcg.play;

public class FightConf {
    public static boolean ARTIFACT_ATTR_FOR_TEAM_ON = true;//借用天工附加属性是否走战队计算
    public static boolean CAMP_ATTR_FOR_TEAM_ON = true;//阵营额外附加属性是否走战队计算
}
