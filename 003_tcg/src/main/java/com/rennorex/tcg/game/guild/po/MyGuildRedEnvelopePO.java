/*
 * Counts the player's red-envelope draws for the day: addTime raises it, onDaySpan zeroes it, and
 * each change is pushed via MyGuildEnvelopeResp.
 */
package com.rennorex.tcg.game.guild.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.guild.msg.redenvelope.MyGuildEnvelopeResp;
import com.rennorex.tcg.game.master.po.MasterPO;

@ApiClass(note = "我的公会红包数据")
public class MyGuildRedEnvelopePO extends MPO {

    @MongoMark
    @ApiField(note = "今日抢红包的次数")
    public int drawTime;

    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);
    }

    public void onDaySpan() {
        // Skips the notice when the count is already zero, so idle players get no message.
        if (drawTime != 0) {
            drawTime = 0;
            noticeUpdate();
        }
    }

    public void addTime() {
        drawTime++;
        noticeUpdate();
    }

    public void noticeUpdate() {
        new MyGuildEnvelopeResp(master).sendNow(master);
    }

}
