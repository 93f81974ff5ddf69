/*
 * Claims all of the player's earnings in one request. It first takes the single-server hang
 * reward, then the cross-server reward of every point the player holds, with one API call per
 * point. Each part is also added to rwdAll, so one combined reward dialog can be shown at the end,
 * followed by an empty DtRwdGetAllResp. Unlike the single-point claim, this handler runs no
 * DtUtils.ready check.
 */
package com.rennorex.tcg.game.mix.dt.msg;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.common.res.MixResAdder;
import com.rennorex.tcg.game.config.d.GDOperation;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.mix.dt.spo.DtCrossFdPt;
import com.rennorex.tcg.game.mix.dt.web.DtGetMyRwdWebReq;
import com.rennorex.tcg.game.mix.dt.web.DtGetMyRwdWebResp;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

import java.util.List;

/**
 * dt-一键领取所有单服和多服收益 请求
 */
@MsgDef(a = 40000, b = DtMsg.RWD_GET_ALL_REQ, from = 0, to = 2, title = "洞天福地 一键领取奖励 の 请求", hasContent = false, codec = 1)
public class DtRwdGetAllReq extends GameMsgInput {
    @Override
    public void handle(final Msg msg, final MasterPO master) {


        final MixRes rwdAll = new MixRes();

        // The operation is set only around getHangReward and cleared before the cross calls, which
        // set their own operation through MixResAdder.
        master.cur.op.setOperation(GDOperation.DT_SINGLE_HANG_GET);
        final MixRes singleRwd = master.mix.dtSingle.getHangReward();
        if (singleRwd != null && !singleRwd.isEmpty()) {
            rwdAll.addList(singleRwd);
        }
        master.cur.op.clearOperation();


        final List<DtCrossFdPt> ptList = Game.mix.dt.getMinePtList(master._idHex);
        for (final DtCrossFdPt pt : ptList) {



            final DtGetMyRwdWebReq webReq = new DtGetMyRwdWebReq();
            webReq.setPtId(pt.id);
            final EcResult<DtGetMyRwdWebResp> result = Game.cross.api.dt.getMyRwd(webReq);
            // A failed call shows its error and moves on to the next point, leaving that point's
            // pt.rwd intact.
            if (!result.ok()) {
                Game.common.notice.message(master, result);
            }else{
                final MixRes rwd = result.getData().getRwd();
                if (rwd != null){
                    new MixResAdder().setOperation(GDOperation.DT_CROSS_GET_MY_RWD).setRes(rwd).exe(master);
                    rwdAll.addList(rwd);
                }
                pt.rwd.clear();
            }

        }



        // The dialog is shown even when nothing was added to rwdAll.
        Game.common.notice.dialogReward(master, rwdAll);
        new DtRwdGetAllResp().sendNow(master);
    }
}
