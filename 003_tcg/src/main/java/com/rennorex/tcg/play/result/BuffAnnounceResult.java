/*
 * Announces a buff-triggered event such as a double action, a follow-up attack or damage
 * reduction, tagged with the buff's template ID. Within this class the event code is read only by
 * toString.
 */
package com.rennorex.tcg.play.result;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.play.PlayEnum;

/**
 * buff播报
 */
@ApiClass(note = "buff播报结果")
public class BuffAnnounceResult extends ActionResult<BuffAnnounceResult> {

    public BuffAnnounceResult() {
        super();
        this.type = PlayEnum.ResultType.BUFF_ANNOUNCE;
    }

    /**
     * These values are the codes listed in the event field's API description and the cases printed
     * by toString.
     */
    public static final int DOUBLE_ACT = 1;
    public static final int KILL_APPEND_ATTACK = 2;
    public static final int STRIKE_APPEND_ATTACK = 3;
    public static final int HURT_REDUCE = 4;
    public static final int COUNTER_ATTACK = 5;
    public static final int UNMATCHED = 6;
    public static final int APPEND_SKILL = 7;

    @ApiField(note = "事件", description = "连击:1, 击杀追加普攻:2, 暴击追加普攻:3, 伤害减免:4, 反击:5, 无敌:6, 追加技能:7")
    @MongoMark
    public int event;

    @ApiField(note = "BuffID")
    @MongoMark
    public int buffTid;

    public BuffAnnounceResult eventSet(int value) {
        this.event = value;
        return this;
    }

    public BuffAnnounceResult buffTidSet(int value) {
        this.buffTid = value;
        return this;
    }

    @Override
    public String toString() {
        // An event outside 1 to 7 leaves this empty, printing "buff播报()".
        String de = "";
        switch (this.event) {
            case DOUBLE_ACT:
                de = "连击";
                break;
            case KILL_APPEND_ATTACK:
                de = "击杀追加普攻";
                break;
            case STRIKE_APPEND_ATTACK:
                de = "暴击追加普攻";
                break;
            case HURT_REDUCE:
                de = "伤害减免";
                break;
            case COUNTER_ATTACK:
                de = "反击";
                break;
            case UNMATCHED:
                de = "无敌";
                break;
            case APPEND_SKILL:
                de = "追加技能";
                break;
        }
        // Unlike the other results, this text omits the type description, target name and buffTid.
        return "buff播报(" + de + ")";
    }
}
