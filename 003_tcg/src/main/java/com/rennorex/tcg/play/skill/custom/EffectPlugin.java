package com.rennorex.tcg.play.skill.custom;

import com.rennorex.basic.net.http.LocationSearch;
import com.rennorex.tcg.play.effect.SkillEffect;
import com.rennorex.tcg.play.fighter.Fighter;
import com.rennorex.tcg.play.proce.action.ActionCtx;

/**
 * One instance per name is reused for every call, so implementations must hold no per-call state.
 */
public interface EffectPlugin {

    /**
     * 执行插件
     *
     * @param action 动作上下文
     * @param effect 技能效果
     * @param target 招式目标
     * @param ls     参数
     */
    void exe(ActionCtx action, SkillEffect effect, Fighter target, LocationSearch ls);
}
