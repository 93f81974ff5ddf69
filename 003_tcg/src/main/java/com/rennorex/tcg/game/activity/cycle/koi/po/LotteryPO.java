/*
 * Holds one of a player's lottery tickets: its season, its number from 0 to 999, and how many
 * times it has been changed. genNum draws the number, and modifyCheck decides whether a change is
 * allowed.
 */
package com.rennorex.tcg.game.activity.cycle.koi.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.mongo.MongoPO;
import com.rennorex.tcg.game.common.i18n.LangUtil;

@ApiClass(note = "我的一张彩票")
public class LotteryPO extends MongoPO {

    @ApiField(note = "第几期")
    @MongoMark
    public int season;

    @ApiField(note = "彩票号码")
    @MongoMark
    public int num;

    @ApiField(note = "彩票修改次数")
    @MongoMark
    public int modifyNum;

    public void genNum() {
        // Math.random stays below 1, so the product stays below 1000 and the cast truncates it to
        // 0 through 999.
        this.num = (int) (1000f * Math.random());
    }

    /**
     * Allows only a different number within 0 to 999, on a ticket never changed before, so each
     * ticket can be changed at most once.
     */
    public EcResult modifyCheck(int num) {
        EcResult r = new EcResult();
        if (this.num == num) {
            return r.fail(LangUtil.tts(80690, "号码未修改"));
        }
        if (this.modifyNum > 0) {
            return r.fail(LangUtil.tts(80692, "无法修改"));
        }
        if (num < 0 || num >= 1000) {
            return r.fail(LangUtil.tts(80692, "无法修改"));
        }
        return r.success();
    }
}
