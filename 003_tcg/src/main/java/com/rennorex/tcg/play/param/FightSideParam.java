/*
 * Per-side fight options; FightParam skips whichever extend or append fields are null.
 */
package com.rennorex.tcg.play.param;

/**
 * 开启战斗时，一方用特殊参数
 */
public class FightSideParam {
    /**
     * 禁用被动技能
     */
    public boolean passiveSkillDisabled = false;
    public HpExtend hpExtend;
    public SkillCDExtend skillCDExtend;
    public SkillAppend skillAppend;

}
