/*
 * Client request for one team's details, answered from the cross holder on the shared game module,
 * not from the player's own module. A team that is found is sent back at once as GCTeamDetailResp,
 * and an unknown id gets a text notice instead.
 */
package com.rennorex.tcg.game.mix.gc.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.mix.gc.vo.GCTeamDetailVO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(
    codec = 1,
    a = 51000,
    b = 103,
    from = 0,
    to = 2,
    title = "单个队伍详细数据 の 请求",
    hasContent = true
)
@MsgInputData(type = GCTeamDetailReq.Req.class)
public class GCTeamDetailReq extends GameMsgInput
{
    @ApiClass(note = "单个队伍详情 の 请求参数")
    public static class Req
    {
        @ApiField(note = "队伍唯一id")
        public String teamIdHex;
    }

    @Override
    public void handle(Msg msg, MasterPO master)
    {
        Req req = msg.jsonValue(Req.class);
        GCTeamDetailVO team = Game.mix.gc.holder.findTeamDetail(req.teamIdHex);
        // null here means the id is not among the teams the holder has received from the cross
        // server.
        if (team != null)
        {
            new GCTeamDetailResp(team).sendNow(master);
        }
        else
        {
            Game.common.notice.message(master, "队伍不存在");
        }
    }
}
