/*
 * Outbound message whose payload is a list of team value objects; the constructor stores the given
 * list reference as is, and GCTeamVO is declared as its element type.
 */
package com.rennorex.tcg.game.mix.gc.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.mix.gc.vo.GCTeamVO;
import com.rennorex.tcg.msg.MsgDef;

import java.util.List;

@MsgDef(codec = 1, a = 51000, b = 102, from = 2, to = 0, title = "全部队伍列表 の 返回 ", hasContent = true)
public class GCTeamListResp extends GameMsgOutput {

    @ApiField(note = "全部队伍列表数据", valueClass = GCTeamVO.class)
    public List<GCTeamVO> list;

    public GCTeamListResp(List<GCTeamVO> list) {
        super();
        this.list = list;
    }

}
