/*
 * Holds one player's group-champion state: team id, team role, and nested apply, trial and recruit
 * records. Every team action follows the same path. It checks the period, role and cached team
 * locally, then sends a request through Game.cross.api.gc. It checks both the transport result and
 * the response's own result, and only after that changes local state and pushes client messages.
 * checkTeam reconciles local membership against the holder's team view, and update calls it.
 * initialize must run first, because it creates the nested records that update, clear and
 * onJoinTeam dereference.
 */
package com.rennorex.tcg.game.mix.gc.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.d.GDFunc;
import com.rennorex.tcg.game.config.d.GDGroupChampion;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.mix.gc.msg.GCTeamApplyHandleResp;
import com.rennorex.tcg.game.mix.gc.msg.GCTeamApplyInfoResp;
import com.rennorex.tcg.game.mix.gc.msg.MyGCDataResp;
import com.rennorex.tcg.game.mix.gc.msg.MyGCTeamResp;
import com.rennorex.tcg.game.mix.gc.spo.GCTeamPO;
import com.rennorex.tcg.game.mix.gc.web.GCApplyJoinReq;
import com.rennorex.tcg.game.mix.gc.web.GCApplyJoinResp;
import com.rennorex.tcg.game.mix.gc.web.GCCreateTeamReq;
import com.rennorex.tcg.game.mix.gc.web.GCCreateTeamResp;
import com.rennorex.tcg.game.mix.gc.web.GCDisMissTeamReq;
import com.rennorex.tcg.game.mix.gc.web.GCDisMissTeamResp;
import com.rennorex.tcg.game.mix.gc.web.GCHandleApplyReq;
import com.rennorex.tcg.game.mix.gc.web.GCHandleApplyResp;
import com.rennorex.tcg.game.mix.gc.web.GCQuitTeamReq;
import com.rennorex.tcg.game.mix.gc.web.GCQuitTeamResp;
import com.rennorex.tcg.game.mix.gc.web.GCRemoveMemberReq;
import com.rennorex.tcg.game.mix.gc.web.GCRemoveMemberResp;
import com.rennorex.tcg.play.part.PlaySideBuilder;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "我的组队冠军赛数据")
public class MyGCPO extends MPO {
	@ApiField(note = "我队伍的唯一id", description = "没有队伍就是null")
	@MongoMark
	public String teamIdHex;
	@ApiField(note = "队伍职位", description = "0、没有职位 1、队长 2、成员")
	@MongoMark
	public int pos;
	@ApiField(note = "我的申请信息", description = "")
	@MongoMark
	public MyGCApplyPO apply;
	@ApiField(note = "我的选拔赛数据", description = "")
	@MongoMark
	public MyGCTrialPO trial;
	@ApiField(note = "我的招募数据", description = "")
	@MongoMark
	public MyGCRecruitPO recruit;

	@Override
	public void initialize(MasterPO master) {
		super.initialize(master);
		// Missing nested records are created before initializing, so later calls never meet a
		// null; each nested record is bound to the same master.
		if (apply == null) {
			apply = new MyGCApplyPO();
		}
		apply.initialize(master);
		if (trial == null) {
			trial = new MyGCTrialPO();
		}
		trial.initialize(master);
		if (recruit == null) {
			recruit = new MyGCRecruitPO();
		}
		recruit.initialize(master);
	}

	/**
	 * Syncs membership without pushing (notice is false), then lets the trial record drop a
	 * finished battle.
	 */
	@Override
	public void update() {
		// 检查队伍数据是否完全同步
		checkTeam(false);
		// 更新比赛
		trial.update();
	}

	@JsonIgnore
	public GCTeamPO getMyTeam() {
		// A blank id means no team, so the holder is not queried.
		if (StringUtils.isBlank(teamIdHex)) {
			return null;
		}
		return Game.mix.gc.holder.findTeam(teamIdHex);
	}

	public void checkTeam(boolean notice) {
		// While the holder is not ready, nothing is reconciled and the local team id is kept even
		// if stale.
		if (!Game.mix.gc.holder.isReady()) {
			return;
		}
		// Four cases: no team and no local id returns; no team but a local id leaves; a team with
		// the same id returns; a team with another id, or with a blank local id, joins. Only the
		// leave and join cases reach the optional push.
		GCTeamPO team = Game.mix.gc.holder.findMyTeam(master);
		if (team == null) {
			if (StringUtils.isBlank(teamIdHex)) {
				return;
			} else {
				// 离开队伍
				onLeftTeam();
			}
		} else {
			if (StringUtils.equals(teamIdHex, team._idHex)) {
				return;
			} else {
				// 加入队伍
				onJoinTeam(team);
			}
		}
		if (notice) {
			this.noticeUpdate();
		}
	}

	public void onJoinTeam(GCTeamPO _team) {
		teamIdHex = _team._idHex;
		// findMember is dereferenced directly, so the team passed in must already list this master
		// as a member.
		pos = _team.findMember(master._idHex).pos;
		// 清除我的申请数据
		apply.clear();
		// 清除我的比赛数据
		trial.clear();
		// 清空我的招募数据
		recruit.clear();
	}

	public void onLeftTeam() {
		// 清除队伍数据
		clear();
	}

	/**
	 * 创建队伍
	 */
	public EcResult createTeam(String teamName) {
		// Local checks run before the cost check, and the cost is consumed only after the
		// cross-server create succeeds, so a rejected create charges nothing.
		EcResult r = new EcResult();
		// 有队伍
		if (isInTeam()) {
			return r.fail("已经有队伍");
		}
		// 非战斗周期
		if (Game.mix.gc.status.timeTable.period != GDGroupChampion.Period.TEAM_UP) {
			return r.fail("当前无法创建队伍");
		}
		// 检查队名
		if (StringUtils.isBlank(teamName)) {
			return r.fail("队伍名为空");
		}
		// Length is counted in chars: a 5-character name passes, a 6-character name fails.
		if (teamName.length() > 5) {
			return r.fail("队伍名过长");
		}
		if (Game.config.common.forbiddenWord.contains(teamName)) {
			return r.fail(LangUtil.tts(80588, "您输入的文字中存在敏感字符"));
		}
		// 检查费用
		r = GDGroupChampion.Team.CREATE_TEAM_CONSUME.consumeCheck(master, null);
		if (!r.ok()) {
			return r;
		}
		// 向所有服发消息看是否能创建成功
		GCCreateTeamReq req = new GCCreateTeamReq(teamName, master._idHex, PlaySideBuilder.createByMaster(master, GDFunc.GROUP_CHAMPION));
		EcResult<GCCreateTeamResp> web_r = Game.cross.api.gc.create(req);
		// Transport failure; the outer result is returned as is.
		if (!web_r.ok()) {
			return web_r;
		}
		// The remote side refused, for example a name clash; its own result is returned.
		if (!web_r.getData().ok()) {
			return web_r.getData();
		}
		// 消耗费用
		GDGroupChampion.Team.CREATE_TEAM_CONSUME.consume(master, null);
		// 创建成功
		GCTeamPO team = web_r.getData().team;
		onJoinTeam(team);
		// 推送
		this.noticeUpdate();
		// The team returned by the remote create is pushed to the client without waiting for
		// checkTeam.
		new MyGCTeamResp(team).sendNow(master);
		return r.success();
	}

	/**
	 * 申请加入队伍
	 * 
	 * @param teamIds
	 */
	public EcResult applyJoinTeam(List<String> teamIds) {
		EcResult r = new EcResult();
		// 有队伍
		if (isInTeam()) {
			return r.fail("已经有队伍");
		}
		// 非战斗周期
		if (Game.mix.gc.status.timeTable.period != GDGroupChampion.Period.TEAM_UP) {
			return r.fail("当前无法申请加入队伍");
		}
		// 检查队伍
		r = apply.addCheck(teamIds);
		if (!r.ok()) {
			return r;
		}

		// 去各个服申请
		GCApplyJoinReq req = new GCApplyJoinReq(teamIds, PlaySideBuilder.createByMaster(master, GDFunc.GROUP_CHAMPION));
		EcResult<GCApplyJoinResp> web_r = Game.cross.api.gc.applyJoin(req);
		if (!web_r.ok()) {
			return web_r;
		}
		if (!web_r.getData().ok()) {
			return web_r.getData();
		}
		// 保存申请信息
		apply.addDirect(web_r.getData().applys);
		Game.common.notice.message(master, "申请成功");
		return r.success();
	}

	/**
	 * 放弃申请
	 * 
	 * @param teamIdHex
	 */
	public EcResult abandonTeam(String teamIdHex) {
		EcResult r = new EcResult();
		// 有队伍
		if (isInTeam()) {
			return r.fail("已经有队伍");
		}
		// 非战斗周期
		if (Game.mix.gc.status.timeTable.period != GDGroupChampion.Period.TEAM_UP) {
			return r.fail("当前无法放弃申请");
		}
		// The parameter shadows the field teamIdHex; only the application record is touched and no
		// remote call is made here.
		return apply.abandon(teamIdHex);
	}

	/**
	 * 移除成员
	 * 
	 * @param memberIdHex
	 */
	public EcResult removeMember(String memberIdHex) {
		EcResult r = new EcResult();
		// 准备周期
		if (Game.mix.gc.status.timeTable.period != GDGroupChampion.Period.TEAM_UP) {
			return r.fail("当前无法移除队员");
		}
		// 检查队长
		if (pos != GDGroupChampion.Pos.LEADER) {
			return r.fail("仅有队长可以移除队员");
		}
		// 检查队伍
		GCTeamPO team = getMyTeam();
		if (team == null) {
			return r.fail("队伍不存在");
		}
		// 检查队员
		if (team.findMember(memberIdHex) == null) {
			return r.fail("队员不存在");
		}

		// 去申请服务器申请
		GCRemoveMemberReq req = new GCRemoveMemberReq(teamIdHex, master._idHex, memberIdHex);
		EcResult<GCRemoveMemberResp> web_r = Game.cross.api.gc.removeMember(req);
		if (!web_r.ok()) {
			return web_r;
		}
		if (!web_r.getData().ok()) {
			return web_r.getData();
		}
		new MyGCTeamResp(web_r.getData().team).sendNow(master);
		Game.common.notice.message(master, "移除成功");
		return r.success();
	}

	/**
	 * 解散队伍
	 */
	public EcResult disMiss() {
		EcResult r = new EcResult();
		// 准备周期
		if (Game.mix.gc.status.timeTable.period != GDGroupChampion.Period.TEAM_UP) {
			return r.fail("当前无法解散");
		}
		// 检查队长
		if (pos != GDGroupChampion.Pos.LEADER) {
			return r.fail("仅有队长可以解散队伍");
		}
		// 检查队伍
		GCTeamPO team = getMyTeam();
		if (team == null) {
			return r.fail("队伍不存在");
		}

		// 去申请服务器申请
		GCDisMissTeamReq req = new GCDisMissTeamReq(teamIdHex, master._idHex);
		EcResult<GCDisMissTeamResp> web_r = Game.cross.api.gc.dissMiss(req);
		if (!web_r.ok()) {
			return web_r;
		}
		if (!web_r.getData().ok()) {
			return web_r.getData();
		}

		// Local state is cleared only after the remote disband succeeds, so a failed request keeps
		// the player in the team.
		this.clear();
		// 通知更新
		this.noticeUpdate();
		Game.common.notice.message(master, "解散成功");
		return r.success();
	}

	/**
	 * 退出
	 */
	public EcResult quit() {
		EcResult r = new EcResult();
		// 准备周期
		if (Game.mix.gc.status.timeTable.period != GDGroupChampion.Period.TEAM_UP) {
			return r.fail("当前无法离开队伍");
		}
		// 检查队长
		if (pos == GDGroupChampion.Pos.LEADER) {
			return r.fail("队长无法离开队伍");
		}
		// 检查队伍
		GCTeamPO team = getMyTeam();
		if (team == null) {
			return r.fail("队伍不存在");
		}

		// 去申请服务器申请
		GCQuitTeamReq req = new GCQuitTeamReq(teamIdHex, master._idHex);
		EcResult<GCQuitTeamResp> web_r = Game.cross.api.gc.quit(req);
		if (!web_r.ok()) {
			return web_r;
		}
		if (!web_r.getData().ok()) {
			return web_r.getData();
		}

		this.clear();
		// 通知更新
		this.noticeUpdate();
		Game.common.notice.message(master, "退出成功");
		return r.success();
	}

	/**
	 * 刷新招募信息
	 */
	public EcResult publishRecruit() {
		EcResult r = new EcResult();
		// 准备周期
		if (Game.mix.gc.status.timeTable.period != GDGroupChampion.Period.TEAM_UP) {
			return r.fail("当前无法招募");
		}
		// 检查队长
		if (pos != GDGroupChampion.Pos.LEADER) {
			return r.fail("仅有队长可以招募");
		}
		// recruit enforces the count cap and pushes its own update; both branches return the same
		// r.
		r = recruit.add();
		if (!r.ok()) {
			return r;
		}
		return r;
	}

	/**
	 * 查看申请信息
	 */
	public EcResult findApplyInfo() {
		// There is no period check, so a leader can view applicants in any period.
		EcResult r = new EcResult();
		// 检查队长
		if (pos != GDGroupChampion.Pos.LEADER) {
			return r.fail("仅有队长可以查看申请信息");
		}
		// 检查队伍
		GCTeamPO team = getMyTeam();
		if (team == null) {
			return r.fail("队伍不存在");
		}

		// 拿申请玩家的信息
		GCTeamApplyInfoResp resp = new GCTeamApplyInfoResp();
		// Applicant ids come from the cached team and are resolved to play sides by the holder.
		resp.playSides = Game.mix.gc.holder.findPlaySides(team.getApplyMasterIds());
		resp.sendNow(master);
		return r.success();
	}

	/**
	 * 处理队伍申请
	 * 
	 * @param applyIdHex
	 * @param confirm
	 */
	public EcResult handleJoin(String applyIdHex, boolean confirm) {
		EcResult r = new EcResult();
		// 准备周期
		if (Game.mix.gc.status.timeTable.period != GDGroupChampion.Period.TEAM_UP) {
			return r.fail("当前无法处理");
		}
		// 检查队长
		if (pos != GDGroupChampion.Pos.LEADER) {
			return r.fail("仅有队长可以处理");
		}
		// 检查队伍
		GCTeamPO team = getMyTeam();
		if (team == null) {
			return r.fail("队伍不存在");
		}
		// 检查玩家
		if (!team.existApply(applyIdHex)) {
			return r.fail("申请玩家不存在");
		}
		// Fullness is checked only when accepting, so a rejection still works on a full team.
		if (confirm) {
			if (team.isFull()) {
				return r.fail("队伍已满");
			}
		}
		// 去申请服务器申请
		GCHandleApplyReq req = new GCHandleApplyReq(teamIdHex, master._idHex, applyIdHex, confirm);
		EcResult<GCHandleApplyResp> web_r = Game.cross.api.gc.handleApply(req);
		if (!web_r.ok()) {
			return web_r;
		}
		if (!web_r.getData().ok()) {
			return web_r.getData();
		}

		new GCTeamApplyHandleResp(applyIdHex, confirm).sendNow(master);
		return r.success();
	}

	@JsonIgnore
	public boolean isInTeam() {
		return StringUtils.isNotBlank(teamIdHex);
	}

	/**
	 * Does not push; callers call noticeUpdate after it.
	 */
	private void clear() {
		teamIdHex = null;
		pos = GDGroupChampion.Pos.UNDEFINED;
		apply.clear();
		trial.clear();
		recruit.clear();
	}

	/**
	 * Leaves the team locally with no remote request and pushes the cleared state.
	 */
	public void onWeekSpan() {
		// 清空状态
		clear();
		// 推送
		noticeUpdate();
	}

	public void noticeUpdate() {
		new MyGCDataResp(master).sendNow(master);
	}
}
