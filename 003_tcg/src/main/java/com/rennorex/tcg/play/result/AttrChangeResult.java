/*
 * Records one change to a fighter's attribute: which attribute, by how much, why, and whether it
 * was a critical hit or a dodge. Fields are filled by chained setters after construction, and
 * hasBeenStrike exposes the critical flag to code that only holds the base type.
 */
package com.rennorex.tcg.play.result;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.config.d.GDAttr;
import com.rennorex.tcg.play.PlayEnum;

/**
 * 属性改变结果
 */
@ApiClass(note = "属性改变结果")
public class AttrChangeResult extends ActionResult<AttrChangeResult> {

    public AttrChangeResult() {
        super();
        type = PlayEnum.ResultType.ATTR_CHANGE;
    }
    /**是否被暴击*/
    @Override
    public boolean hasBeenStrike() {
        return strike;
    }

    /** 是否被暴击 */
    @ApiField(note = "被暴击")
    @MongoMark
    public boolean strike;

    @ApiField(note = "成功闪避")
    @MongoMark
    public boolean miss;

    @ApiField(note = "改变的是什么属性")
    @MongoMark
    public int attr;

    /**
     * toString prints Math.round of this value, so 12.5 shows as 13 and -12.5 as -12.
     */
    @ApiField(note = "改变值")
    @MongoMark
    public double val;


    /**
     * One of the reason constants below; any other value is still stored but prints as
     * "unsupported" followed by the number.
     */
    @ApiField(note = "原因")
    @MongoMark
    public int reason;

    public AttrChangeResult strikeSet(boolean strike) {
        this.strike = strike;
        return this;
    }

    public AttrChangeResult missSet(boolean miss) {
        this.miss = miss;
        return this;
    }

    public AttrChangeResult attrSet(int attr) {
        this.attr = attr;
        return this;
    }

    public AttrChangeResult valSet(double val) {
        this.val = val;
        return this;
    }

    public AttrChangeResult reasonSet(int reason) {
        this.reason = reason;
        return this;
    }

    /** 改变当前生命值，属性为0 */
    public AttrChangeResult hpCurReasonSet(int reason) {
        // Leaves val, strike and miss untouched, so the amount must still be set with valSet.
        this.attr = 0;
        this.reason = reason;
        return this;
    }

    /**
     * Builds on the base text of type and target name, then adds attribute, rounded value, flags
     * and reason.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(super.toString());
        sb.append(GDAttr.getKeyName(this.attr));
        sb.append(" " + Math.round(val));
        // Strike and miss are independent flags, so both markers can be appended to the same line.
        if (strike) {
            sb.append("【暴击】");
        }
        if (miss) {
            sb.append("【miss】");
        }
        // The reason name always ends the line, after any markers.
        sb.append(" " + getReasonName(this.reason));
        return sb.toString();
    }

    //1=技能攻击,2=技能恢复, 3=buff, 4=吸血, 5=反弹 ,6 技能吸血,8 技能复活 9BUFF分摊伤害,10 反击,11 PVP属性附加伤害
    public static final int SKILL_HURT = 1;
    public static final int SKILL_HEAL = 2;
    public static final int BUFF = 3;
    public static final int SUCK = 4;
    public static final int REBOUND = 5;
    public static final int SKILL_SUCK = 6;
    public static final int SKILL_RESURRECT = 8;
    public static final int BUFF_SHARE_HURT = 9;
    public static final int STRIKE_BACK = 10;
    public static final int PVP_HURT_ADD = 11;
    /**
     * Maps a reason code to its log label; 0, 7 and any other unlisted code fall to the default,
     * so reason 7 yields "unsupported7".
     */
    private static String getReasonName(int reason) {
        switch (reason) {
            case SKILL_HURT:
                return "技能伤害";
            case SKILL_HEAL:
                return "技能恢复";
            case BUFF:
                return "BUFF";
            case SUCK:
                return "吸血";
            case REBOUND:
                return "反弹伤害";
            case BUFF_SHARE_HURT:
                return "BUFF分摊伤害";
            case SKILL_RESURRECT:
                return "技能复活";
            case SKILL_SUCK:
                return "技能吸血";
            case STRIKE_BACK:
                return "反击";
            case PVP_HURT_ADD:
                return "PVP属性附加伤害";
            default:
                return "unsupported" + reason;
        }
    }
}
