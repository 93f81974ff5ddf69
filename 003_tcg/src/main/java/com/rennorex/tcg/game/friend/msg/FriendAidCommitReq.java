/*
 * Handles a player offering one of their heroes as friend aid for a mode. master.friend.aid.commit
 * does the work; on success its FriendAidItemPO goes back in FriendAidCommitResp, otherwise the
 * failure is shown as a notice.
 */
package com.rennorex.tcg.game.friend.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.friend.aid.FriendAidItemPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(
    codec = 1,
    a = 10,
    b = 0x1E,
    from = 0,
    to = 2,
    title = "好友援助提交 の 请求",
    hasContent = true
)
@MsgInputData(type = FriendAidCommitReq.Req.class)
public class FriendAidCommitReq extends GameMsgInput {

    @ApiClass(note = "")
    public static class Req {

        @ApiField(note = "所属功能代号", description = "详见功能枚举值")
        public int    funcId;

        @ApiField(note = "提供的英雄的唯一ID")
        public String heroIdHex;

    }

    @Override
    public void handle(Msg msg, MasterPO master) {
        Req req = msg.jsonValue(Req.class);

        // The commit runs between setOperation(501) and clearOperation on master.cur.op, so the
        // operation marker is set only for its duration.
        master.cur.op.setOperation(501);
        EcResult<FriendAidItemPO> r = master.friend.aid.commit(req.funcId, req.heroIdHex);
        master.cur.op.clearOperation();

        if (r.ok()) {
            new FriendAidCommitResp(r.getData()).sendNow(master);
        }
        else {
            Game.common.notice.message(master, r, true);
        }
    }

}
