/*
 * Handles a client request to claim the cross-server earnings of one point the player holds. After
 * the readiness check, it looks for the requested id among the player's points. For that point it
 * asks the cross-server API for the reward, grants and shows it, and empties the local copy of the
 * point's reward. An empty DtCrossMyRwdGetResp goes out whenever the readiness check passes, even
 * if no point matched or the cross call failed.
 */
package com.rennorex.tcg.game.mix.dt.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.common.res.MixResAdder;
import com.rennorex.tcg.game.config.d.GDOperation;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.mix.dt.DtUtils;
import com.rennorex.tcg.game.mix.dt.spo.DtCrossFdPt;
import com.rennorex.tcg.game.mix.dt.web.DtGetMyRwdWebReq;
import com.rennorex.tcg.game.mix.dt.web.DtGetMyRwdWebResp;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

import java.util.List;

/**
 * dt-用户领取自己据点的收益 请求
 */
@MsgDef(a = 40000, b = DtMsg.CROSS_MY_RWD_GET_REQ, from = 0, to = 2, title = "洞天福地跨服 领取我的指定据点收益 の 请求", hasContent = true, codec = 1)
@MsgInputData(type = DtCrossMyRwdGetReq.Req.class)
public class DtCrossMyRwdGetReq extends GameMsgInput {

    @ApiClass(note = "请求")
    public static class Req {
        @ApiField(note = "据点ID")
        public int ptId;
    }


    @Override
    public void handle(final Msg msg, final MasterPO master) {

        // If the player is not ready, the handler returns without sending any reply.
        if (!DtUtils.ready(master))
            return;

        final Req req = msg.jsonValue(Req.class);

        final List<DtCrossFdPt> ptList = Game.mix.dt.getMinePtList(master._idHex);

        // Only the first point whose id equals req.ptId is handled; if none matches, nothing is
        // claimed but the reply is still sent.
        for (final DtCrossFdPt pt : ptList) {
            if (pt.id != req.ptId)
                continue;

            final DtGetMyRwdWebReq webReq = new DtGetMyRwdWebReq();
            webReq.setPtId(pt.id);
            final EcResult<DtGetMyRwdWebResp> result = Game.cross.api.dt.getMyRwd(webReq);
            // On failure the error is shown to the player and pt.rwd is left as is, so the
            // earnings stay listed.
            if (!result.ok()) {
                Game.common.notice.message(master, result);
            }else{
                final MixRes rwd = result.getData().getRwd();
                if (rwd != null){
                    new MixResAdder().setOperation(GDOperation.DT_CROSS_GET_MY_RWD).setRes(rwd).exe(master);
                    Game.common.notice.dialogReward(master, rwd);
                }
                // Clearing follows any successful call, also when it returned no reward.
                pt.rwd.clear();
            }
            break;
        }

        new DtCrossMyRwdGetResp().sendNow(master);
    }
}
