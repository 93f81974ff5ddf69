/*
 * Handles a chat message on a packet. The JSON body names the packet by idHex and the message by
 * contentId. Both go to the master's own openPacket data, and the EcResult is reported through the
 * notice service.
 */
package com.rennorex.tcg.game.activity.cycle.open.packet.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 1055, b = 14, title = "发送聊天消息 の 请求 ", from = 0, to = 2, hasContent = false)
@MsgInputData(type = OpenPacketChatReq.Req.class)
public class OpenPacketChatReq extends GameMsgInput {

    @ApiClass(note = "发送聊天消息 の 请求参数")
    public static class Req {

        @ApiField(note = "红包唯一id")
        public String idHex;

        /**
         * The message arrives as an int id, not as free text.
         */
        @ApiField(note = "聊天内容id")
        public int contentId;
    }

    @Override
    public void handle(Msg msg, MasterPO master) {
        Req req = msg.jsonValue(Req.class);
        EcResult result = master.activity.cycle.openPacket.chat(req.idHex, req.contentId);
        Game.common.notice.message(master, result, true);
    }
}
