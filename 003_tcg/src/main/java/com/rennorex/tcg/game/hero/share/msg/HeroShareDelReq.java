/*
 * Handles a request to remove the hero at one share bag position, with delHeroShare deciding
 * whether removal is allowed. On success the client gets a remove reply, power is recomputed with
 * the same argument the add handler uses, and the updated bag is resent. On failure only the error
 * text is shown.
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

@MsgDef(codec = 1, a = 41, b = 5,
        from = 0,
        to = 2,
        title = "移除 英雄  共享の 请求",
        hasContent = true,
        description = "移除英雄共享 请求の ")
@MsgInputData(type = HeroShareDelReq.Req.class)
public class HeroShareDelReq extends GameMsgInput{
    /**
     * The field is named sharePos, not pos as in the other requests, so clients must send that
     * key.
     */
    public static class Req{
        @ApiField(
                note = "共享英雄背包位置",
                description = "共享英雄背包位置")
        public int sharePos;
    }

    @Override
    public void handle(Msg msg, MasterPO master) {
        Req req = msg.jsonValue(Req.class);
        //移除
        EcResult rr = master.heroShareBag.delHeroShare(req.sharePos);
        if(rr.ok()){
            //成功返回
            new HeroShareDelResp(req.sharePos).sendNow(master);
            //更新战力
            master.power.updatePower(1001);
            //发送英雄分享背包数据
            new HeroShareDataResp(master).sendNow(master);

        }else{
            Game.common.notice.message(master, rr.getErrormsg());
        }
    }
}
