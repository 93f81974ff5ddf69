/*
 * Handles the client's request for an invite ID to share. It returns the player's stored ID, or on
 * the first request asks the world service to create an invite record and stores the ID that comes
 * back. Creation attempts are throttled to one per three seconds per player. The request's type
 * string is echoed unchanged in the response.
 */
package com.rennorex.tcg.game.invite.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.common.invite.InviteRecordEntity;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;
import com.rennorex.tcg.sa.SA;

import java.util.Date;

@MsgDef(codec = 1, a = 72000, b = InviteMsg.RECORD_BUILD_REQ, from = 0, to = 2, title = "分享记录创建 の 请求", hasContent = false)
@MsgInputData(type = InviteRecordBuildReq.Req.class)
public class InviteRecordBuildReq extends GameMsgInput {

    @ApiClass(note = "分享记录创建 の 请求参数")
    public static class Req {
        @ApiField(note = "type")public String type;
    }

    @Override
    public void handle(Msg msg, MasterPO master) {

        Req req = msg.jsonValue(Req.class);
        InviteRecordBuildResp resp = new InviteRecordBuildResp();

        // 如果已经有邀请ID分享记录了，直接返回这个ID，如果没有，创建一个
        if (master.invite.myId == null) {
            long now = System.currentTimeMillis();
            // Throttle check: with now at 10,000 and the last attempt at 8,000, the gap is 2,000
            // ms, so the player only gets a notice and no response is sent.
            if ((now - master.invite.lastBuildRecordTime) < 3000) {
                Game.common.notice.message(master, "请稍等几秒再尝试分享");
                return;
            }
            // The timestamp is set before the remote call, so a failed build still counts toward
            // the wait.
            master.invite.lastBuildRecordTime = now;

            InviteRecordEntity record = new InviteRecordEntity();
            {
                record.setMasterIdHex(master._idHex);
                record.setAccountUid(master.account.uid);
                record.setOpenId(master.account.openId);
                record.setSrvCode(master.srv.code);
                record.setPlatformCode(master.account.platformCode);
                record.setCreateTime(new Date());
            }
            // The world service returns the new record's integer ID; on failure its error text is
            // shown and myId stays null, so a later request tries again.
            EcResult<Integer> rBuild = SA.api.world.invite.buildRecord(record);
            if (!rBuild.ok()) {
                Game.common.notice.message(master, rBuild.getErrormsg());
                return;
            }
            master.invite.myId = rBuild.getData();
        }

        resp.inviteId = master.invite.myId;
        resp.type = req.type;
        resp.sendNow(master);

    }

}
