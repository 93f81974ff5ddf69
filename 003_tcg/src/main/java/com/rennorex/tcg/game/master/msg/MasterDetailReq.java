/*
 * Handles a request to view one player's details by unique id and function id. If the request
 * names a different, non-blank server, the lookup is rate-limited and passed through the
 * cross-server queue as a MasterDetailCrossCmd. Otherwise the player is looked up on this server
 * and a MasterDetailResp is sent back, or a notice if no player is found.
 */
package com.rennorex.tcg.game.master.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.master.OperationLog;
import com.rennorex.tcg.game.master.cmd.MasterDetailCrossCmd;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.master.vo.MasterDetail;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;
import com.rennorex.tcg.sa.SA;

import org.apache.commons.lang3.StringUtils;

@MsgDef(codec = 1, a = 2, b = 2001, from = 0, to = 2, title = "查看某个玩家的详细信息 の 请求",
        hasContent = true)
@MsgInputData(type = MasterDetailReq.Req.class)
public class MasterDetailReq extends GameMsgInput {

    @Override
    public void handle(Msg msg, MasterPO master) {
        Req req = msg.jsonValue(Req.class);

        // A blank srvCode, or one equal to this server's code, is treated as a local lookup. For
        // example, "" or the local code both take the else branch.
        if (!StringUtils.equals(req.srvCode, Game.env.srvCode) && !StringUtils.isBlank(req.srvCode)) {
            // Cross-server viewing is limited by the OP_CROSS_WATCH interval. A request that comes
            // too soon triggers an alert and is dropped without a reply.
            if (!master.cur.op.allowInterval(OperationLog.OP_CROSS_WATCH)) {
                master.cur.op.alert();
                return;
            }
            // The interval is recorded only after the check passes, so refused attempts do not
            // restart the wait.
            master.cur.op.didInterval(OperationLog.OP_CROSS_WATCH);

            MasterDetailCrossCmd cmd = new MasterDetailCrossCmd();
            cmd.srvCodeA = Game.env.srvCode;
            cmd.masterIdHexA = master._idHex;

            cmd.srvCodeB = req.srvCode;
            cmd.masterIdHexB = req._idHex;

            cmd.funcId = req.funcId;
            // The command is addressed to the target server's code under the "master-detail-req"
            // topic. Nothing is sent to the client on this path.
            SA.mq.cross.send(cmd.srvCodeB, "master-detail-req", cmd);
        }
        else {
            queryMasterDetail(master, req._idHex, req.funcId);
        }
    }

    @ApiClass(note = "请求参数")
    public static class Req {
        @ApiField(note = "查询主角对象的唯一ID")
        public String _idHex;

        @ApiField(note = "游戏分区代码", description = "如果为空，就是查询本服的")
        public String srvCode;

        @ApiField(note = "阵型功能ID")
        public int funcId;
    }

    /**
     * If the player is not found, the viewer gets a text notice instead of a MasterDetailResp. The
     * function id is passed on to build the detail view.
     */
    private static void queryMasterDetail(MasterPO master, String _idHex, int positionFuncId) {
        MasterPO target = Game.master.query(_idHex);
        if (target == null) {
            Game.common.notice.message(master, LangUtil.tts(80287, "没有找到该玩家的数据哦，请过3分钟再试试吧"));
            return;
        }
        MasterDetail detail = new MasterDetail(target, positionFuncId);
        new MasterDetailResp(detail).sendNow(master);
    }
}
