/*
 * Handles a request to clear the cooldown on one slot of the hero share bag. The bag's cleanBoxCD
 * does the check and the clearing. On success the client gets the position back and a fresh copy
 * of the whole bag; on failure the error message is shown as a notice. Unlike add and remove,
 * power is not recomputed here.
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

@MsgDef(codec = 1, a = 41, b = 9,
        from = 0,
        to = 2,
        title = "清cd 英雄  共享の 请求",
        hasContent = true,
        description = "清cd 英雄共享 请求の ")
@MsgInputData(type = HeroShareCleanCDReq.Req.class)
public class HeroShareCleanCDReq extends GameMsgInput{
    public static class Req{
        @ApiField(
                note = "位置",
                description = "位置")
        public int pos;
    }

    @Override
    public void handle(Msg msg, MasterPO master) {
        Req req = msg.jsonValue(Req.class);
        //清cd
        EcResult rr = master.heroShareBag.cleanBoxCD(req.pos);
        if(rr.ok()){
            //成功返回
          new HeroShareCleanCDResp(req.pos).sendNow(master);
          //发送英雄分享背包数据
          new HeroShareDataResp(master).sendNow(master);
        }else{
            Game.common.notice.message(master, rr.getErrormsg());
        }
    }
}
