/*
 * Handles the client request (10000/40) to buy extra attempts for a function. It validates the id,
 * then calls Game.common.challenge.buyTimes once per requested unit and stops at the first
 * failure. Only when every purchase succeeds does it send ChallengeBuyTimesResp with the final
 * record and a success notice.
 */
package com.rennorex.tcg.game.common.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.po.PlayTimesPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 购买挑战次数 の 请求
 */
@MsgDef(codec = 1, a = 10000, b = 40, from = 0,  to = 2,
        title = "购买挑战次数 の 请求", hasContent = true)
@MsgInputData(type = ChallengeBuyTimesReq.Req.class)
public class ChallengeBuyTimesReq extends GameMsgInput{

    @ApiClass(note = "")
    public static final class Req{
        @ApiField(note = "功能ID", description = "大多数情况下，都是发主功能ID，只有当日常副本这种，需要发对应的子功能ID，即具体哪个副本（如：金币副本）")
        public int funcId;

        @ApiField(note = "购买次数")
        public int num;

        /**
         * Refuses the shared daily id 4000 and its stages 4001–4005, whose prices differ per
         * stage. Any other id returns the new result untouched.
         */
        public EcResult check(){
            EcResult r = new EcResult();
            switch(funcId){
                case 4000:
                case 4001:
                case 4002:
                case 4003:
                case 4004:
                case 4005:{ //日常副本的
                    return r.fail("该功能不允许直接购买次数，因为对应不同的挑战，其价格也不一样");
                }
            }
            return r;
        }

    }

    @Override
    public void handle(Msg msg, MasterPO master) {
        Req req = msg.jsonValue(Req.class);
        EcResult<PlayTimesPO> r = req.check();
        if(!r.ok()){
            Game.common.notice.message(master, r);
            return;
        }

        // A num of 0, a negative num or 1 buys once. num 3 runs the loop three times.
        int buyNum = 1;
        if(req.num > 1){ buyNum = req.num; }
        // Purchases already made in earlier iterations stay in place when a later one fails. The
        // client then gets only the error message and no response.
        for(int i=1; i<=buyNum; i++){
            r = Game.common.challenge.buyTimes(master, req.funcId, null);
            if(r.ok() == false){
                Game.common.notice.message(master, r.getErrormsg());
                return;
            }
        }

        // The loop runs at least once, so r holds the record from the last successful buyTimes.
        new ChallengeBuyTimesResp(req.funcId, r.getData()).sendNow(master);
        Game.common.notice.message(master, LangUtil.tts(80008, "购买成功"));
    }
}
