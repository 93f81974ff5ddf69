/*
 * Handles a client request to place a hero into the hero share bag at a given position. The JSON
 * body is read into Req and the bag attempts the add. On success the client gets an add reply,
 * power is recomputed and the whole bag is resent. On failure only the bag's error text is shown
 * to the player.
 */
package com.rennorex.tcg.game.hero.share.msg;

import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 41, b = 3,
        from = 0,
        to = 2,
        title = "添加 英雄  共享の 请求",
        hasContent = true,
        description = "英雄数据の ")
@MsgInputData(type = HeroShareAddReq.Req.class)
public class HeroShareAddReq extends GameMsgInput{
    public static class Req{
        @ApiField(valueClass = String.class,
                note = "英雄id",
                description = "英雄id")
        public String heroId;

        @ApiField(
                note = "位置",
                description = "位置")
        public int pos;
    }

    @Override
    public void handle(Msg msg, MasterPO master) {
        Req req = msg.jsonValue(Req.class);
        //添加
        EcResult rr = master.heroShareBag.addHeroShare(req.heroId, req.pos);
        // The reply echoes the requested id and position rather than values read back from the
        // bag, and the bag is resent only after the power update.
        if(rr.ok()){
            //成功返回
           new HeroShareAddResp(req.heroId, req.pos).sendNow(master);
           //更新战力
           master.power.updatePower(1001);
           //发送英雄分享背包数据
           new HeroShareDataResp(master).sendNow(master);
        }else{
            Game.common.notice.message(master, rr.getErrormsg());
        }
    }
}
