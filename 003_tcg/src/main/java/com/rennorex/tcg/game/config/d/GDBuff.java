/*
 * Defines the fixed codes a buff configuration uses, grouped into static nested classes: effect
 * type, round phase, merge mode, chain priority, base fighter, tags, settle order and invalid
 * reason. Each code is a public static final constant carrying ApiClass/ApiField notes. Five of
 * the groups also have a description method that turns a code back into display text and returns
 * "unsupported" for anything it does not list. Base.choose is the one member that works with game
 * objects: it picks one of four Fighter arguments by code. No state is held; every member is
 * static and constant.
 */
package com.rennorex.tcg.game.config.d;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.play.fighter.Fighter;

import org.apache.commons.lang3.StringUtils;

/**
 * Has no fields or methods of its own, so callers reach every code through a nested class, for
 * example GDBuff.Type.HEAL or GDBuff.Tag.DIZZY.
 */
@ApiClass(note = "Buff")
public class GDBuff {

    /**
     * Effect codes are ints with gaps between them, roughly in blocks of ten, and SCRIPT sits far
     * outside at 99999. Each value used as a case label in description must stay distinct, because
     * two constants with the same value in one switch cause a duplicate-label compile error.
     */
    @ApiClass(note = "Buff-效果类型")
    public static class Type {
        @ApiField(note = "空")
        public static final int NULL = 0;
        @ApiField(note = "无敌")
        public static final int UNMATCHED = 1;
        @ApiField(note = "治疗(生命值恢复)")
        public static final int HEAL = 2;
        @ApiField(note = "伤害(生命值减少)")
        public static final int HURT = 3;
        @ApiField(note = "禁止被治疗")
        public static final int HEALED_FORBID = 4;
        @ApiField(note = "技能CD改变")
        public static final int CD_REPLACE = 10;
        @ApiField(note = "随BUFF层数临时添加属性")
        public static final int ADD_ATTR_WITH_BUFF_PILE = 20;
        @ApiField(note = "替换增益BUFF")
        public static final int REPLACE_GOOD_BUFF = 21;
        @ApiField(note = "因生命减少或者战斗开始时附加其他BUFF")
        public static final int CHANGE_HP_ATTACH_BUFF = 22;
        @ApiField(note = "免疫朱雀")
        public static final int ZHUQUE_IGN = 23;
        @ApiField(note = "追加技能")
        public static final int APPEND_SKILL = 24;
        @ApiField(note = "暴击附加BUFF")
        public static final int STRIKE_ADD_BUFF = 25;
        @ApiField(note = "为BUFF提供参数")
        public static final int OFFER_PARAM = 26;
        @ApiField(note = "让自己某tag的BUFFs提前作用")
        public static final int FORWARD_USE_BUFF = 27;
        @ApiField(note = "附加伤害-BUFF释放者的攻击力和损失生命")
        public static final int ADD_HURT_BY_CASTER_ATT_LOSS_HP = 28;
        @ApiField(note = "格挡")
        public static final int SHIELD_BLOCK = 32;
        @ApiField(note = "吸收伤害")
        public static final int ABSORB = 33;
        @ApiField(note = "反噬")
        public static final int BACK_REACTION = 34;
        @ApiField(note = "伤害分担")
        public static final int SHARE_HURT = 35;
        @ApiField(note = "团队伤害分担")
        public static final int SHARE_HURT_TEAM = 36;
        @ApiField(note = "属性增强(如攻击力、吸血、反弹提升)")
        public static final int ATTR_GOOD = 40;
        @ApiField(note = "属性减弱(如减速，破甲等)")
        public static final int ATTR_BAD = 41;
        @ApiField(note = "属性被盗")
        public static final int ATTR_STEAL = 42;
        @ApiField(note = "禁止暴击")
        public static final int STRIKE_FORBID = 50;
        @ApiField(note = "抵挡暴击")
        public static final int STRIKE_ANTI = 51;
        @ApiField(note = "禁止普攻")
        public static final int ATTACK_FORBID = 60;
        @ApiField(note = "禁止主动技能")
        public static final int SKILL_FORBID = 61;
        @ApiField(note = "禁止行动")
        public static final int ACT_FORBID = 62;
        @ApiField(note = "嘲讽(强制普攻施法者)")
        public static final int SNEER = 63;
        @ApiField(note = "混乱(普攻友方)")
        public static final int CHAOS = 64;
        @ApiField(note = "指定标签作为优先技能目标")
        public static final int TAR_TAG_PRIOR = 65;
        @ApiField(note = "反击Buff")
        public static final int COUNTER_ATTACK = 70;
        @ApiField(note = "受到伤害之后附加Buff")
        public static final int HURT_ATTACH = 71;
        @ApiField(note = "伤害输入改变")
        public static final int HURT_IN = 72;
        @ApiField(note = "伤害输出改变")
        public static final int HURT_OUT = 73;
        @ApiField(note = "效果强化")
        public static final int EFFECT_INTENSIFY = 74;
        @ApiField(note = "伤害限制")
        public static final int HURT_LIMIT = 75;
        @ApiField(note = "Buff释放者属性改变")
        public static final int CASTER_ATTR = 81;
        @ApiField(note = "为技能附加buff或属性")
        public static final int SKILL_ATTACH = 82;
        @ApiField(note = "使用技能时驱散Buff")
        public static final int SKILL_REMOVE_BUFF = 83;
        @ApiField(note = "出手附加Buff")
        public static final int MOVE_ATTACH = 84;
        @ApiField(note = "出手附加随机Buff")
        public static final int MOVE_RAND_ATTACH = 85;
        @ApiField(note = "禁止复活")
        public static final int RESURRECT_FORBID = 90;
        @ApiField(note = "复活")
        public static final int RESURRECT = 91;
        @ApiField(note = "复活后附加Buff")
        public static final int RESURRECT_ATTACH = 92;
        @ApiField(note = "死亡后附加Buff")
        public static final int DEAD_ATTACH = 94;
        @ApiField(note = "死亡后触发某些行为")
        public static final int DEAD_TRIGGER = 95;
        @ApiField(note = "连击")
        public static final int DOUBLE_ACT = 100;
        @ApiField(note = "击杀追加普攻")
        public static final int KILL_APPEND_ATTACK = 101;
        @ApiField(note = "血越少属性越多")
        public static final int HP_LESS_ATTR_MORE = 102;
        @ApiField(note = "暴击追加普攻")
        public static final int STRIKE_APPEND_ATTACK = 103;
        @ApiField(note = "虚弱，禁止行动，不能打断")
        public static final int WEAK_ACT_FORBID = 104;
        @ApiField(note = "击杀恢复生命")
        public static final int KILL_RECOVER_HP = 105;
        @ApiField(note = "被动状态下附加属性")
        public static final int BE_BUFF_ATTACH_ATTR = 106;
        @ApiField(note = "击杀追加物连")
        public static final int KILL_MOVE_AGAIN = 107;
        @ApiField(note = "行动后给自己加buff")
        public static final int ADD_BUFF_AFTER_MOVE = 108;
        @ApiField(note = "修改技能特性")
        public static final int SKILL_FEATURE_REPLACE = 109;
        @ApiField(note = "目标1格范围随机N个单位")
        public static final int SCOPE_RANDOM_TARGETS = 110;
        @ApiField(note = "击杀追加物连，所有物连中最先触发")
        public static final int KILL_DOUBLE_ACT_AFTER_SKILL = 111;
        @ApiField(note = "纯脚本BUFF")
        public static final int SCRIPT = 99999;
        /**
         * DEFAULT is an alias of NULL (0), so description(DEFAULT) returns the NULL text. DEFAULT
         * cannot also be added as its own case without colliding with NULL.
         */
        @ApiField(note = "默认值")
        public static final int DEFAULT = NULL;

        /**
         * None of the 300-range codes has a case in description, so description(300) returns
         * "unsupported".
         */
        @ApiField(note = "强化REPLACE_GOOD_BUFF")
        public static final int FAIRY_REPLACE_GOOD_BUFF_ADD = 300;
        @ApiField(note = "修改技能 不受控 属性")
        public static final int FAIRY_REPLACE_SKILL_UNCONTROLL = 301;
        @ApiField(note = "敌方死亡，己方添加BUFF")
        public static final int FAIRY_ADD_BUFF_WHEN_ENEMY_DEAD = 302;

        /**
         * The 400-range codes are likewise absent from description; for example, description(402)
         * falls to the default branch.
         */
        @ApiField(note = "天命物法连")
        public static final int PVP_DOUBLE_ACT_ADD = 400;
        @ApiField(note = "收到伤害添加BUFF，缓慢愈合")
        public static final int PVP_ADD_BUFF_AFTER_DAMAGE = 401;
        @ApiField(note = "无视护盾，破盾先锋")
        public static final int PVP_IGN_ABSORB = 402;
        @ApiField(note = "救死扶伤")
        public static final int PVP_TEMP_HEAL_ADD = 403;
        @ApiField(note = "更改BUFF驱散属性，济世福荫")
        public static final int PVP_MODIFY_BUFF_DISPEL = 404;

        /**
         * Maps a code to text through a switch over the constants above. Codes with no case, such
         * as CD_REPLACE (10), APPEND_SKILL (24), MOVE_RAND_ATTACH (85) or KILL_MOVE_AGAIN (107),
         * return "unsupported". Some texts are shorter than the field notes: WEAK_ACT_FORBID gives
         * only "虚弱".
         */
        public static String description(int type) {
            switch (type) {
                case NULL:
                    return "无任何效果";
                case UNMATCHED:
                    return "无敌";
                case HEAL:
                    return "治疗";
                case HURT:
                    return "伤害";
                case HEALED_FORBID:
                    return "禁止被治疗";
                case STRIKE_ADD_BUFF:
                    return "暴击附加BUFF";
                case SHIELD_BLOCK:
                    return "格挡";
                case ABSORB:
                    return "吸收伤害";
                case BACK_REACTION:
                    return "反噬";
                case SHARE_HURT:
                    return "伤害分担";
                case SHARE_HURT_TEAM:
                    return "团队分担伤害";
                case ATTR_GOOD:
                    return "属性增强";
                case ATTR_BAD:
                    return "属性减弱";
                case ATTR_STEAL:
                    return "属性被盗";
                case STRIKE_FORBID:
                    return "禁止暴击";
                case STRIKE_ANTI:
                    return "抵挡暴击";
                case ATTACK_FORBID:
                    return "禁止普攻";
                case SKILL_FORBID:
                    return "禁止主动技能";
                case ACT_FORBID:
                    return "禁止行动";
                case SNEER:
                    return "嘲讽";
                case CHAOS:
                    return "混乱";
                case TAR_TAG_PRIOR:
                    return "指定标签作为优先技能目标";
                case COUNTER_ATTACK:
                    return "反击Buff";
                case HURT_ATTACH:
                    return "受到伤害之后附加buff";
                case HURT_IN:
                    return "伤害输入改变";
                case HURT_OUT:
                    return "伤害输出改变";
                case EFFECT_INTENSIFY:
                    return "效果强化";
                case HURT_LIMIT:
                    return "伤害限制";
                case CASTER_ATTR:
                    return "Buff释放者属性改变";
                case SKILL_ATTACH:
                    return "为技能附加buff或属性";
                case SKILL_REMOVE_BUFF:
                    return "使用技能时驱散Buff";
                case MOVE_ATTACH:
                    return "出手附加Buff";
                case SKILL_FEATURE_REPLACE:
                    return "技能特性修改";
                case RESURRECT_FORBID:
                    return "禁止复活";
                case RESURRECT:
                    return "复活";
                case RESURRECT_ATTACH:
                    return "复活后附加Buff";
                case DEAD_ATTACH:
                    return "死亡后附加Buff";
                case DEAD_TRIGGER:
                    return "死亡后触发某些行为";
                case DOUBLE_ACT:
                    return "连击";
                case KILL_APPEND_ATTACK:
                    return "击杀追加普攻";
                case HP_LESS_ATTR_MORE:
                    return "血越少属性越多";
                case STRIKE_APPEND_ATTACK:
                    return "暴击追加普攻";
                case WEAK_ACT_FORBID:
                    return "虚弱";
                case KILL_RECOVER_HP:
                    return "击杀恢复";
                case BE_BUFF_ATTACH_ATTR:
                    return "被动状态下附加属性";
                case SCRIPT:
                    return "纯脚本BUFF";
                default:
                    return "unsupported";
            }
        }
    }

    /**
     * Phase codes are bytes 0 to 2, numbered in the order their notes place them within a round:
     * after the round starts, during it, before it ends.
     */
    @ApiClass(note = "Buff-生效阶段")
    public static class Phase {
        @ApiField(note = "回合开始后")
        public static final byte ROUND_BEG = 0;
        @ApiField(note = "回合时")
        public static final byte ROUND_IN = 1;
        @ApiField(note = "回合结束前")
        public static final byte ROUND_END = 2;

        /**
         * Takes a byte, so an int caller must cast first, and the cast wraps: (byte) 256 becomes 0
         * and reads as ROUND_BEG. Any value outside 0 to 2, such as 3, returns "unsupported".
         */
        public static String description(byte phase) {
            switch (phase) {
                case ROUND_BEG:
                    return "回合开始后";
                case ROUND_IN:
                    return "回合时";
                case ROUND_END:
                    return "回合结束前";
                default:
                    return "unsupported";
            }
        }
    }

    /**
     * Merge modes are byte codes 0 to 4 that say how a buff combines with one already present.
     */
    @ApiClass(note = "Buff-合并模式")
    public static class MergeMode {
        @ApiField(note = "不合并，直接顶替")
        public static final byte REFRESH = 0;
        @ApiField(note = "回合续航")
        public static final byte ROUND_ADD = 1;
        @ApiField(note = "回合覆盖")
        public static final byte ROUND_OVERRIDE = 2;
        @ApiField(note = "合并效果")
        public static final byte EFFECT = 3;
        @ApiField(note = "效果顶替", description = "数值高的顶替数值低的，否则不顶替")
        public static final byte REPLACE = 4;

        /**
         * DEFAULT is REFRESH (0), so a byte field left at its zero default already means direct
         * replacement without merging.
         */
        @ApiField(note = "默认值")
        public static final byte DEFAULT = REFRESH;

        public static String description(byte mode) {
            switch (mode) {
                case REFRESH:
                    return "不合并，直接顶替";
                case ROUND_ADD:
                    return "回合续航";
                case ROUND_OVERRIDE:
                    return "回合覆盖";
                case EFFECT:
                    return "合并效果";
                case REPLACE:
                    return "效果顶替";
                default:
                    return "unsupported";
            }
        }
    }

    /**
     * Holds ordering values for buff chains, which the annotation says run from smallest to
     * largest. Under that rule, UNMATCHED_INPUT (9999) is handled before ABSORB_INPUT (99999) on
     * the input side. SNEER_OUTPUT and CHAOS_OUTPUT are both 1, so these values alone do not
     * decide which of the two goes first.
     */
    @ApiClass(note = "Buff-Buff链de处理顺序(从小到大处理)", description = "客户端和策划不需要关心")
    public static class Priority {
        @ApiField(note = "[input] 无敌")
        public static final int UNMATCHED_INPUT = 9999;
        @ApiField(note = "[input] 吸收")
        public static final int ABSORB_INPUT = 99999;
        @ApiField(note = "[output] 嘲讽")
        public static final int SNEER_OUTPUT = 1;
        @ApiField(note = "[output] 混乱")
        public static final int CHAOS_OUTPUT = 1;
    }

    /**
     * Base codes select the fighter a buff value is measured against. The section comment and
     * DEFAULT both make the owner the fallback.
     */
    @ApiClass(note = "Buff-基准")
    public static class Base {
        //------------------------------------------------------------------------------------------------------------
        //      以下说明基准值(默认为拥有者)
        //------------------------------------------------------------------------------------------------------------
        @ApiField(note = "BUFF拥有者")
        public static final byte OWNER = 0;
        @ApiField(note = "BUFF释放者")
        public static final byte BUFF_CASTER = 1;
        @ApiField(note = "技能释放者")
        public static final byte SKILL_CASTER = 2;
        @ApiField(note = "技能目标")
        public static final byte SKILL_TARGET = 3;

        @ApiField(note = "默认值")
        public static final byte DEFAULT = OWNER;

        /**
         * Unknown codes return "unsupported" here, while choose sends the same unknown codes to
         * owner. Text and selection therefore differ for any code outside 0 to 3.
         */
        public static String description(byte type) {
            switch (type) {
                case OWNER:
                    return "BUFF拥有者";
                case BUFF_CASTER:
                    return "BUFF释放者";
                case SKILL_CASTER:
                    return "技能释放者";
                case SKILL_TARGET:
                    return "技能目标";
                default:
                    return "unsupported";
            }
        }

        /**
         * Returns whichever argument matches the code, with no null check, so a null skillTarget
         * comes back as null for SKILL_TARGET. For example, choose(SKILL_TARGET, a, b, c, d)
         * returns d, and an unlisted code such as 5 returns a, the same as OWNER.
         */
        public static Fighter choose(byte baseType, Fighter owner, Fighter buffCaster, Fighter skillCaster, Fighter skillTarget) {
            switch (baseType) {
                case OWNER:
                    return owner;
                case BUFF_CASTER:
                    return buffCaster;
                case SKILL_CASTER:
                    return skillCaster;
                case SKILL_TARGET:
                    return skillTarget;
                default:
                    return owner;
            }
        }
    }

    /**
     * Tags are plain strings compared exactly, so case matters. The IGNORE_* tags and DYING use
     * Chinese text that matches their notes, while the rest are lowercase English words.
     */
    @ApiClass(note = "Buff-标签")
    public static class Tag {
        @ApiField(note = "中毒")
        public static final String POISON = "poison";
        @ApiField(note = "灼烧")
        public static final String BURN = "burn";
        @ApiField(note = "流血")
        public static final String BLEED = "bleed";
        @ApiField(note = "怒气")
        public static final String ANGER = "anger";
        @ApiField(note = "禁锢")
        public static final String TRAP = "trap";
        @ApiField(note = "眩晕")
        public static final String DIZZY = "dizzy";
        @ApiField(note = "混乱")
        public static final String CHAOS = "chaos";
        @ApiField(note = "嘲讽")
        public static final String TAUNT = "taunt";
        @ApiField(note = "沉默")
        public static final String SILENT = "silent";
        @ApiField(note = "诅咒")
        public static final String CURSE = "curse";
        @ApiField(note = "免疫禁止普攻")
        public static final String IGNORE_ATTACK_FORBID = "免疫禁止普攻";
        @ApiField(note = "免疫禁止技能")
        public static final String IGNORE_SKILL_FORBID = "免疫禁止技能";
        @ApiField(note = "免疫禁止行动")
        public static final String IGNORE_ACT_FORBID = "免疫禁止行动";
        @ApiField(note = "免疫混乱")
        public static final String IGNORE_CHAOS = "免疫混乱";
        @ApiField(note = "免疫嘲讽")
        public static final String IGNORE_SNEER = "免疫嘲讽";
        @ApiField(note = "濒死")
        public static final String DYING = "濒死";

        /**
         * StringUtils.equals is null-safe, so isControlTag(null) returns false instead of
         * throwing, and "Dizzy" returns false because matching is case-sensitive. The five tags
         * checked here must stay identical to the ones returned by getControlTags.
         */
        public static boolean isControlTag(String buffTag) {
            return StringUtils.equals(TRAP, buffTag)
                    || StringUtils.equals(DIZZY, buffTag)
                    || StringUtils.equals(CHAOS, buffTag)
                    || StringUtils.equals(TAUNT, buffTag)
                    || StringUtils.equals(SILENT, buffTag);
        }

        /**
         * Builds a new array on every call, so a caller can change its copy without affecting
         * later callers. The trailing comma in the initializer is legal Java and adds no element.
         */
        public static String[] getControlTags() {
            return new String[]{
                    TRAP,
                    DIZZY,
                    CHAOS,
                    TAUNT,
                    SILENT,
            };
        }

        /**
         * Returns a new four-element array of poison, burn, bleed and curse on each call. ANGER
         * and the IGNORE_* tags appear in neither this set nor the control set.
         */
        public static String[] getHurtIgnTags() {
            return new String[] {
                    POISON,
                    BURN,
                    BLEED,
                    CURSE,
            };
        }
    }

    /**
     * Settle order codes start at 1, so a zero byte is neither BEFORE nor AFTER, and
     * description(0) returns "unsupported".
     */
    @ApiClass(note = "Buff-添加/移出的处理顺序")
    public static class SettleOrder {
        @ApiField(note = "技能效果数值结算前添加/删除Buff")
        public static final byte BEFORE = 1;
        @ApiField(note = "技能效果数值结算后添加/删除Buff")
        public static final byte AFTER = 2;

        public static String description(byte begEnd) {
            switch (begEnd) {
                case BEFORE:
                    return "技能效果数值结算前添加/删除Buff";
                case AFTER:
                    return "技能效果数值结算后添加/删除Buff";
                default:
                    return "unsupported";
            }
        }
    }

    /**
     * NULL is -1 rather than 0, so "no reason" stays separate from EXPIRED (0). A byte field left
     * at Java's zero default therefore reads as EXPIRED unless it is set to NULL explicitly. This
     * group has no description method.
     */
    @ApiClass(note = "Buff-失效原因")
    public static class InvalidReason {
        @ApiField(note = "无原因", description = "当未失效时，或者设置为有效的时候")
        public static final byte NULL = -1;
        @ApiField(note = "过期")
        public static final byte EXPIRED = 0;
        @ApiField(note = "等级覆盖")
        public static final byte LEVEL_OVERRIDE = 1;
        @ApiField(note = "效用耗尽")
        public static final byte EXHAUSTED = 2;
        @ApiField(note = "被驱散")
        public static final byte DISPEL = 3;
        @ApiField(note = "死亡丢失")
        public static final byte DEAD = 4;
        @ApiField(note = "被转化")
        public static final byte REPLACE = 5;
        @ApiField(note = "被转移")
        public static final byte TRANSFER = 6;
        /**
         * REFRESH here is 7, while MergeMode.REFRESH is 0. The two share a name but not a value,
         * so they must not be used in place of each other.
         */
        @ApiField(note = "直接顶替")
        public static final byte REFRESH = 7;
    }
}
