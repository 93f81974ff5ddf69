/*
 * Handles a client request for a skin showcase play script. It parses the tier id from the JSON
 * body and asks the skin mall activity for the matching script. It then either sends the script
 * back in a SkinMallReplayResp or shows the player a localized "script not found" notice.
 */
package com.rennorex.tcg.game.activity.cycle.skinmall.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;
import com.rennorex.tcg.play.proce.play.PlayPO;

@MsgInputData(type = SkinMallReplayReq.Req.class)

@MsgDef(
        codec = 1, a = 1018, b = 2,
        from = 0, to = 2,
        title = "皮肤展示剧本 の 请求 ", hasContent = false
)
public class SkinMallReplayReq extends GameMsgInput {
    @ApiClass(note = "皮肤展示剧本 の 请求参数")
    public static class Req {
        @ApiField(note = "档位id")
        public int tid;
    }

    @Override
    public void handle(Msg msg, MasterPO master) {
        // The MsgDef says hasContent = false, but the body is still parsed as JSON into Req, so
        // the client must send a tid.
        Req req = msg.jsonValue(Req.class);

        PlayPO play = Game.activity.skinMall.getPlay(req.tid);
        // An unknown tid only produces a notice to the player; no reply message is sent.
        if (play == null) {
            Game.common.notice.message(master, LangUtil.tts(80699, "剧本不存在"));
            return;
        }

        new SkinMallReplayResp(play).sendNow(master);
    }
}
