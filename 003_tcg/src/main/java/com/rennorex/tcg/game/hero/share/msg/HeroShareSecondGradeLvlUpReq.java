/*
 * Handles a request for the bag's second-grade level up, which takes no parameters: the message
 * body is never parsed and the empty Req only names the input type. Success sends an empty reply
 * followed by the full bag, and failure shows the bag's error text. Power is not updated here.
 */
package com.rennorex.tcg.game.hero.share.msg;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 41, b = 13,
        from = 0,
        to = 2,
        title = "二阶段升级 英雄  共享の 请求",
        hasContent = true,
        description = "二阶段升级  英雄共享 请求の ")
@MsgInputData(type = HeroShareSecondGradeLvlUpReq.Req.class)
public class HeroShareSecondGradeLvlUpReq extends GameMsgInput{
    public static class Req{

    }

    @Override
    public void handle(Msg msg, MasterPO master) {
        //升级
        EcResult rr = master.heroShareBag.secondGradeLvlUp();
        if(rr.ok()){
            //成功返回
          new HeroShareSecondGradeLvlUpResp().sendNow(master);
          //发送英雄分享背包数据
          new HeroShareDataResp(master).sendNow(master);
        }else{
            Game.common.notice.message(master, rr.getErrormsg());
        }
    }
}
