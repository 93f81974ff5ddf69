/*
 * Holds the team tournament state that comes from the cross server: the registered teams keyed by
 * team id, plus the rank data. initialize must run first so the map and the rank are non-null.
 * syncAll then swaps in the full team map and marks the holder ready, and syncTeam merges later
 * per-team updates into that map. Lookups read only the map, and the detail view adds each
 * member's play side, fetched from the cross database.
 */
package com.rennorex.tcg.game.mix.gc;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.mix.gc.mq.GCTeamMqUpdate;
import com.rennorex.tcg.game.mix.gc.spo.GCCrossSPO;
import com.rennorex.tcg.game.mix.gc.spo.GCMemberPO;
import com.rennorex.tcg.game.mix.gc.spo.GCPlaySidePO;
import com.rennorex.tcg.game.mix.gc.spo.GCTeamPO;
import com.rennorex.tcg.game.mix.gc.spo.rank.GCRankPO;
import com.rennorex.tcg.game.mix.gc.vo.GCTeamDetailVO;
import com.rennorex.tcg.game.mix.gc.vo.GCTeamVO;
import com.rennorex.tcg.play.part.PlaySide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@ApiClass(note = "组队冠军赛状态持有者", description = "这里的数据都来自跨服")
public class GCCrossHolder
{
    @ApiField(note = "是否接受过跨服数据的同步")
    private boolean ready;
    @ApiField(note = "本次报名的队伍", description = "Map<队伍唯一id，队伍信息>", keyClass = String.class, valueClass = GCTeamPO.class)
    public Map<String, GCTeamPO> teamMap;
    @ApiField(note = "排行榜数据")
    public GCRankPO rank;

    public void initialize()
    {
        if (this.teamMap == null)
        {
            this.teamMap = new HashMap<>();
        }
        if (this.rank == null)
        {
            this.rank = new GCRankPO();
        }
        // Runs on every call, whether the rank was loaded or just created.
        this.rank.initialize();
    }

    @JsonIgnore
    public boolean isReady()
    {
        return this.ready;
    }

    public GCTeamPO findTeam(String teamIdHex)
    {
        return this.teamMap.get(teamIdHex);
    }

    public GCTeamDetailVO findTeamDetail(String teamIdHex)
    {
        GCTeamPO team = this.teamMap.get(teamIdHex);
        if (team == null)
        {
            return null;
        }
        GCTeamDetailVO vo = new GCTeamDetailVO(team);
        // All member ids of the team are sent to the cross play-side store in one call.
        vo.playSides =
            this.findPlaySides(team.getAllMemberIds());

        return vo;
    }

    public List<PlaySide> findPlaySides(List<String> masterIds)
    {
        List<PlaySide> result = new ArrayList<>();
        for (GCPlaySidePO gcPlaySide :
            Game.db.cross.gcPlaySide.findGCPlaySides(masterIds))
        {
            // Only each record's ps is kept; the wrapper records are dropped.
            result.add(gcPlaySide.ps);
        }
        return result;
    }

    @JsonIgnore
    public List<GCTeamVO> getAllTeamVO()
    {
        List<GCTeamVO> result = new ArrayList<>();
        this.teamMap.values().forEach(team ->
        {
            result.add(new GCTeamVO(team));
        });
        return result;
    }

    public GCTeamPO findMyTeam(MasterPO master)
    {
        if (!this.isReady())
        {
            return null;
        }
        // Linear scan over every team. The first team whose members include the player's hex id is
        // returned, so the order comes from the HashMap.
        for (GCTeamPO value : this.teamMap.values())
        {
            GCMemberPO member = value.findMember(master._idHex);
            if (member != null)
            {
                return value;
            }
        }
        return null;
    }

    public void syncAll(GCCrossSPO status)
    {
        this.ready = true;
        // The whole map is replaced by the snapshot's map, so teams merged earlier by syncTeam are
        // dropped.
        this.teamMap = status.team.teamMap;
    }

    public void syncTeam(GCTeamMqUpdate update)
    {
        // Teams with an existing id are overwritten and new ids are added; nothing is removed
        // here. The map must be non-null, so initialize or syncAll has to run first.
        this.teamMap.putAll(update.teamMap);
    }
}
