/*
 * Looks up another player by the hex id in the request body and sends the asker a snapshot of that
 * player. The asker is resolved from the message first, then the body is parsed, then
 * queryMasterSnapshot does the lookup. A failed lookup ends in a localized notice instead of a
 * response.
 */
package com.rennorex.tcg.game.master.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.master.po.MasterSnapshotPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

/**
 * <p>查看某个角色的快照
 */
@MsgDef(title = "查看某个玩家的快照 の 请求",
        codec = 1,
        a = 2,
        b = 2003,
        from = 0,
        to = 2,
        hasContent = true)
@MsgInputData(type = MasterDetailReq.Req.class)
public class MasterSnapshotReq extends GameMsgInput {

    @Override
    public void handle(Msg msg) {
        MasterPO master = getMaster(msg);

        Req req = msg.jsonValue(Req.class);
        queryMasterSnapshot(master, req._idHex);
    }

    @ApiClass(note = "请求参数")
    public static class Req {

        @ApiField(note = "查询主角对象的唯一ID")
        public String _idHex;
    }

    private static void queryMasterSnapshot(MasterPO master, String _idHex) {

        MasterPO target = Game.master.query(_idHex);
        // A missing target is not treated as an error: the asker gets a text notice and no
        // snapshot response is sent.
        if (target == null) {

            String content = LangUtil.tts(80287, "没有找到该玩家的数据哦，请过3分钟再试试吧");
            Game.common.notice.message(master, content);
            return;
        }

        // The snapshot is built from the looked-up target but sent to the asker, master.
        MasterSnapshotPO snapshot = new MasterSnapshotPO(target);
        MasterSnapshotResp resp = new MasterSnapshotResp(snapshot);
        resp.sendNow(master);
    }

}
