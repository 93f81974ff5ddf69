/*
 * One championship team: a name, up to three members and up to thirty pending applications.
 * Membership and application changes go through helpers that reject a full team and duplicate
 * player ids. Lookups match players by id using null-safe StringUtils.equals. initialize must run
 * before any other method, since every helper iterates the two lists.
 */
package com.rennorex.tcg.game.mix.gc.spo;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.mongo.MongoPO;
import com.rennorex.tcg.game.config.d.GDGroupChampion;
import com.rennorex.tcg.game.mix.gc.po.GCTeamApplyDetail;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "组队冠军赛队伍")
public class GCTeamPO extends MongoPO {

    @ApiField(note = "战队名称")
    @MongoMark
    public String name;

    @ApiField(note = "成员信息", valueClass = GCMemberPO.class)
    @MongoMark(elementClass = GCMemberPO.class)
    public List<GCMemberPO> members;

    @ApiField(note = "申请玩家的简要信息", valueClass = GCTeamApplyDetail.class)
    @MongoMark(elementClass = GCTeamApplyDetail.class)
    public List<GCTeamApplyDetail> applys;


    /**
     * 初始化数据 兼容老数据和初始定义
     */
    public void initialize(){
        // createTeam reads _idHex right after this call and uses it as the team's map key.
        this.genId();
        if(this.members == null) this.members = new ArrayList<>();
        if(this.applys == null) this.applys = new ArrayList<>();
    }

    /**
     * 是否可以添加申请 如果可以 则返回成功,否则返回失败
     */
    public EcResult addApplyCheck(GCTeamApplyDetail apply){
        EcResult r = new EcResult();
        // Checks run in this order, so a full team reports full even when the player has already
        // applied.
        if(this.isFull()){
            return r.fail("队伍已满");
        }
        // At most 30 pending applications per team; the 31st is refused.
        if(this.applys.size() >= 30){
            return r.fail("队伍中的申请已达上限");
        }
        if(this.existApply(apply.masterIdHex)){
            return r.fail("申请信息已存在");
        }
        // A current member cannot apply to their own team.
        if(this.findMember(apply.masterIdHex) != null){
            return r.fail("成员已在队伍中");
        }
        return r.success();
    }

    /**
     * 添加申请信息
     */
    public EcResult addApply(GCTeamApplyDetail apply){
        // The application is added only when every check passes; otherwise the failed result from
        // the check is returned unchanged.
        EcResult r = addApplyCheck(apply);
        if(!r.ok()){
            return r;
        }
        this.applys.add(apply);
        return r.success();
    }

    /**
     * 删除申请
     */
    public boolean deleteApply(String masterIdHex){
        // Returns true only if at least one application was removed.
        return this.applys.removeIf(apply -> StringUtils.equals(apply.masterIdHex, masterIdHex));
    }

    /**
     * 是否存在申请信息
     */
    public boolean existApply(String masterIdHex){
        for (GCTeamApplyDetail applyDetail : this.applys) {
            if(StringUtils.equals(applyDetail.masterIdHex, masterIdHex)){
                return true;
            }
        }
        return false;
    }

    @JsonIgnore
    public List<String> getApplyMasterIds(){
        return this.applys.stream().map(apply -> {
            return apply.masterIdHex;
        }).collect(Collectors.toList());
    }

    /**
     * 找到成员
     */
    public GCMemberPO findMember(String masterIdHex){
        for (GCMemberPO member : this.members) {
            if(StringUtils.equals(member.masterIdHex,masterIdHex)){
                return member;
            }
        }
        return null;
    }


    /**
     * 查找是否是队长
     * @param masterIdHex 玩家
     */
    @JsonIgnore
    public boolean isLeader(String masterIdHex){
        // Decided by the first entry with this id; a player who is not in the team is never the
        // leader.
        for (GCMemberPO member : this.members) {
            if(StringUtils.equals(member.masterIdHex,masterIdHex)){
                return member.pos == GDGroupChampion.Pos.LEADER;
            }
        }
        return false;
    }


    /**
     * 添加成员
     */
    public EcResult addMember(GCMemberPO member) {
        EcResult r = new EcResult();
        if(this.isFull()){
            return r.fail("队伍已满员");
        }
        // Keeping ids unique means findMember and the removeIf calls in the team store each act on
        // a single entry.
        if(this.findMember(member.masterIdHex) != null){
            return r.fail("成员已存在");
        }
        this.members.add(member);
        return r.success();
    }


    /**
     * 获取所有成员id
     */
    @JsonIgnore
    public List<String> getAllMemberIds(){
        List<String> result = new ArrayList<>();
        for (GCMemberPO member : this.members) {
            result.add(member.masterIdHex);
        }
        return result;
    }

    /**
     * 是否已满
     */
    @JsonIgnore
    public boolean isFull(){
        // A team is full at three members, for example the leader plus two accepted members.
        return this.members.size() >= 3;
    }

}
