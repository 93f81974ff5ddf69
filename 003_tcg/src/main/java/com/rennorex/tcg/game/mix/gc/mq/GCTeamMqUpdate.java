/*
 * Notice from the cross server to game servers when teams change. It carries the changed teams by
 * id, an optional join-application result for one player and the id of a removed team. The
 * constructor creates an empty team map, so GCCrossHolder.syncTeam can merge it even when no team
 * changed.
 */
package com.rennorex.tcg.game.mix.gc.mq;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.master.po.SrvPO;
import com.rennorex.tcg.game.mix.gc.spo.GCTeamPO;

import java.util.HashMap;
import java.util.Map;

@ApiClass(note = "组队冠军赛队伍变更通知", description = "跨服->游戏服")
public class GCTeamMqUpdate
{
    @ApiField(note = "信息变更的队伍", description = "Map<队伍id,队伍信息>", keyClass = String.class, valueClass = GCTeamPO.class)
    public Map<String, GCTeamPO> teamMap;

    @ApiField(note = "申请处理更新", description = "针对个人的申请信息变更")
    public ApplyUpdate apply;

    @ApiField(note = "被移除的队伍", description = "")
    public String removeTeamIdHex;

    public GCTeamMqUpdate()
    {
        this.teamMap = new HashMap<>();
    }

    @ApiClass(note = "申请处理更新")
    public static class ApplyUpdate
    {
        @ApiField(note = "队伍ID")
        public String teamIdHex;
        @ApiField(note = "玩家ID")
        public String masterIdHex;
        @ApiField(note = "区服信息")
        public SrvPO srv;
        @ApiField(note = "是否同意")
        public boolean confirm;
    }
}
