/*
 * Keeps every registered team in a map keyed by team id and carries out the team-up operations:
 * create, apply, accept or reject, abandon, remove, quit and disband. Each operation except
 * applyJoin first requires the parent record's timetable to be in the TEAM_UP phase. It then looks
 * up the team and checks the caller's role before changing members or applications. Refusals come
 * back as a failed EcResult carrying a message. initialize(parent) must run before any operation
 * so the map exists and the parent link is set.
 */
package com.rennorex.tcg.game.mix.gc.spo;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.base.StdPO;
import com.rennorex.tcg.game.config.d.GDGroupChampion;
import com.rennorex.tcg.game.master.po.MasterSnapshotPO;
import com.rennorex.tcg.game.mix.gc.po.GCApplyDetail;
import com.rennorex.tcg.game.mix.gc.po.GCTeamApplyDetail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 组队信息
 */
@ApiClass(note = "组队冠军赛-组队信息")
public class GCCrossTeamSPO extends StdPO<GCCrossSPO> {

    @ApiField(note = "本次报名的队伍", description = "Map<队伍id,队伍信息>", keyClass = String.class, valueClass = GCTeamPO.class)
    @MongoMark(keyClass = String.class, elementClass = GCTeamPO.class)
    public Map<String, GCTeamPO> teamMap;

    @Override
    public void initialize(GCCrossSPO parent){
        super.initialize(parent);
        // Loaded data may lack the map, and existing teams are re-initialised as well so their
        // member and application lists are non-null.
        if(teamMap == null) this.teamMap = new HashMap<>();
        this.teamMap.values().forEach(GCTeamPO::initialize);
    }

    /**
     * 创建队伍
     * @param ms 创建者
     * @param teamName 队伍名称
     * @return 结果
     */
    public EcResult<GCTeamPO> createTeam(MasterSnapshotPO ms, String teamName){
        EcResult<GCTeamPO> r = new EcResult<>();
        if(this.parent.timeTable.period != GDGroupChampion.Period.TEAM_UP){
            return r.fail("当前无法创建队伍");
        }
        // Hard cap of 100 teams across the whole cross-server store.
        if(this.teamMap.keySet().size() >= 100){
            return r.fail("队伍已超过上限");
        }
        // One pass over every team checks two rules: the creator must not already be in any team,
        // and the name must be unique. StringUtils.equals treats two null names as equal.
        for (GCTeamPO value : this.teamMap.values()) {
            if(value.findMember(ms._idHex) != null){
                return r.fail("已经有队伍");
            }
            if(StringUtils.equals(value.name,teamName)){
                return r.fail("队伍名已存在");
            }
        }

        //创建队伍 然后塞入自己
        GCTeamPO team = new GCTeamPO();
        // initialize gives the team its id, which is used below as its key in the map.
        team.initialize();
        team.name = teamName;
        // The new team is empty, so adding the creator as leader passes addMember's full and
        // duplicate checks.
        team.addMember(new GCMemberPO(ms, GDGroupChampion.Pos.LEADER));
        this.teamMap.put(team._idHex,team);
        r.setData(team);
        return r;
    }

    /**
     * 申请加入
     */
    public List<GCApplyDetail> applyJoin(MasterSnapshotPO ms, List<String> teamIds){
        // Returns only the teams whose application was accepted; unknown ids and failed addApply
        // calls are dropped silently. Example: ids [A, A, B] with B unknown yield one entry for A,
        // because the second add for A fails the existing-application check.
        List<GCApplyDetail> applySuccess = new ArrayList<>();
        for (String teamIdHex : teamIds) {
            GCTeamPO team = this.teamMap.get(teamIdHex);
            if(team == null) continue; //忽略不存在的
            GCTeamApplyDetail detail = new GCTeamApplyDetail(ms._idHex,ms.srv);
            EcResult add_r = team.addApply(detail);
            if(add_r.ok()){
                applySuccess.add(new GCApplyDetail(team._idHex,team.name));
            }
        }
        return applySuccess;
    }

    /**
     * 解散队伍
     */
    public EcResult dissMiss(String teamIdHex, String leaderIdHex){
        EcResult r = new EcResult();
        if(this.parent.timeTable.period != GDGroupChampion.Period.TEAM_UP){
            return r.fail("当前无法解散队伍");
        }
        GCTeamPO team = this.teamMap.get(teamIdHex);
        if(team == null){
            return r.fail("队伍不存在");
        }
        if(!team.isLeader(leaderIdHex)){
            return r.fail("仅有队长可以解散队伍");
        }
        // Removing the map entry drops the team's members and pending applications together.
        this.teamMap.remove(teamIdHex);
        return r.success();
    }

    /**
     * 移除成员
     */
    public EcResult<GCTeamPO> removeMember(String teamIdHex, String leaderIdHex, String memberIdHex){
        EcResult r = new EcResult();
        if(this.parent.timeTable.period != GDGroupChampion.Period.TEAM_UP){
            return r.fail("当前无法移除成员");
        }
        GCTeamPO team = this.teamMap.get(teamIdHex);
        if(team == null){
            return r.fail("队伍不存在");
        }
        if(!team.isLeader(leaderIdHex)){
            return r.fail("仅有队长可以移除成员");
        }
        GCMemberPO member = team.findMember(memberIdHex);
        if(member == null){
            return r.fail("被移除成员不存在");
        }
        // Only MEMBER positions may be removed, so the leader is never removed here.
        if(member.pos != GDGroupChampion.Pos.MEMBER){
            return r.fail("仅有成员可以被移除");
        }

        // Matching by id would remove every member with that id, but addMember keeps ids unique
        // within a team.
        team.members.removeIf(m -> StringUtils.equals(m.masterIdHex, memberIdHex));

        r.setData(team);
        return r.success();
    }

    /**
     * 队员退出
     */
    public EcResult<GCTeamPO> quit(String teamIdHex, String memberIdHex){
        EcResult r = new EcResult();
        if(this.parent.timeTable.period != GDGroupChampion.Period.TEAM_UP){
            return r.fail("当前无法退出队伍");
        }
        GCTeamPO team = this.teamMap.get(teamIdHex);
        if(team == null){
            return r.fail("队伍不存在");
        }
        GCMemberPO member = team.findMember(memberIdHex);
        if(member == null){
            return r.fail("成员不存在");
        }
        // The leader cannot leave this way; the only leader operation shown that ends the team is
        // dissMiss.
        if(member.pos != GDGroupChampion.Pos.MEMBER){
            return r.fail("仅有成员可以退出队伍");
        }

        team.members.removeIf(m -> StringUtils.equals(m.masterIdHex, memberIdHex));

        r.setData(team);
        return r.success();
    }


    /**
     * 同意或拒绝加入
     */
    public EcResult<GCTeamPO> handleJoin(String teamIdHex, String leaderIdHex, MasterSnapshotPO applicant, boolean confirm){
        EcResult r = new EcResult();
        if(this.parent.timeTable.period != GDGroupChampion.Period.TEAM_UP){
            return r.fail("当前无法处理入队消息");
        }
        GCTeamPO team = this.teamMap.get(teamIdHex);
        if(team == null){
            return r.fail("队伍不存在");
        }
        if(!team.isLeader(leaderIdHex)){
            return r.fail("仅有队长可以移除成员");
        }
        // Checked before the applications are touched, so a full team never takes on another
        // member.
        if(team.isFull()){
            return r.fail("队伍已满员");
        }

        // The application is consumed up front, whether the request is accepted or rejected. If no
        // application matches the applicant, it is treated as expired.
        boolean existApply = team.applys.removeIf(apply -> StringUtils.equals(apply.masterIdHex,applicant._idHex));
        if(!existApply){
            return r.fail("申请已过期");
        }

        if(confirm){ //同意的话 就加入
            // An applicant may have applied to several teams; this check stops them joining a
            // second team after another team has already accepted them.
            for (GCTeamPO value : this.teamMap.values()) {
                if(value.findMember(applicant._idHex) != null){
                    return r.fail("已经有队伍");
                }
            }
            team.addMember(new GCMemberPO(applicant, GDGroupChampion.Pos.MEMBER));
            // Once the team is full, the remaining applications can no longer be accepted, so they
            // are cleared.
            if(team.isFull()){
                team.applys.clear(); //队伍满了 就把所有的申请都移除
            }
        }

        r.setData(team);
        return r.success();
    }

    /**
     * 放弃申请
     */
    public EcResult<GCTeamPO> abandonJoin(String teamIdHex, String masterIdHex){
        EcResult r = new EcResult();
        if(this.parent.timeTable.period != GDGroupChampion.Period.TEAM_UP){
            return r.fail("当前无法放弃申请");
        }
        GCTeamPO team = this.teamMap.get(teamIdHex);
        if(team == null){
            return r.fail("队伍不存在");
        }

        // The removal result is ignored, so this succeeds even when the player had no application
        // in this team.
        team.deleteApply(masterIdHex);

        return r.success();
    }





}
