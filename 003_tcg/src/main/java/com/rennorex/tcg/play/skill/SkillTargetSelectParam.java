/*
 * Holds a target-selection flag for ignoring taunt, with one shared static instance.
 */
package com.rennorex.tcg.play.skill;

public class SkillTargetSelectParam {
    public static SkillTargetSelectParam instance = new SkillTargetSelectParam();

    //忽略嘲讽
    public boolean ignoreSneer = false;
}
