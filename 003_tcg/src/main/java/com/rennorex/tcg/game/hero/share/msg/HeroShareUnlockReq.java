/*
 * Handles a request to unlock one position of the hero share bag, with unLuckBox doing the work
 * and returning the result. On success the client receives the unlocked position and then the
 * whole bag; on failure the error message is shown as a notice. No power update follows an unlock.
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

@MsgDef(codec = 1, a = 41, b = 7,
        from = 0,
        to = 2,
        title = "解锁 英雄  共享の 请求",
        hasContent = true,
        description = "解锁英雄共享 请求の ")
@MsgInputData(type = HeroShareUnlockReq.Req.class)
public class HeroShareUnlockReq extends GameMsgInput{
    public static class Req{
        @ApiField(
                note = "位置",
                description = "位置")
        public int pos;
    }

    @Override
    public void handle(Msg msg, MasterPO master) {
        Req req = msg.jsonValue(Req.class);
        //解锁
        EcResult rr = master.heroShareBag.unLuckBox(req.pos);
        if(rr.ok()){
            //成功返回
          new HeroShareUnlockResp(req.pos).sendNow(master);
          //发送英雄分享背包数据
          new HeroShareDataResp(master).sendNow(master);
        }else{
            Game.common.notice.message(master, rr.getErrormsg());
        }
    }
}
