/*
 * Persists a master's count of rebirths for the current day. It resets that count when the day
 * changes and pushes the new value to the client through a reborn data message.
 */
package com.rennorex.tcg.game.res.hero.reborn;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.item.hero.msg.HeroRebornDataResp;
import com.rennorex.tcg.game.master.po.MasterPO;

@ApiClass(note = "英雄重生需要持久化的数据")
public class HeroRebornPO extends MPO {

    @ApiField(note = "今日重生次数")
    @MongoMark
    public int rebornTime;


    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);
    }

    public void onDaySpan(){
        // A count already at zero is left alone, so no message is sent for it.
        if( rebornTime > 0 ){
            rebornTime = 0;
            noticeUpdate();
        }
    }

    public void noticeUpdate(){
        new HeroRebornDataResp(master).sendNow( master );
    }
}
