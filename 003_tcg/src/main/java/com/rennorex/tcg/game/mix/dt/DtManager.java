/*
 * Module for the cross-server dt feature that keeps a DtCrossHolder of fds and pts, shared with
 * the DtGameSync built around it, and exposes lookups over it. challenge asks the cross server
 * first, then starts a local fight whose result DtCrossFTC reports back. drop releases an owned pt
 * for an optional reward, and handleRobResult applies rob broadcasts to whichever side lives on
 * this server. Settlement and cross-change events run the holder's settle or re-init.
 */
package com.rennorex.tcg.game.mix.dt;

import com.rennorex.api.ApiClass;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.basic.util.JsonTool;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.StdModule;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.common.res.MixResAdder;
import com.rennorex.tcg.game.config.d.GDFunc;
import com.rennorex.tcg.game.config.d.GDMail;
import com.rennorex.tcg.game.config.d.GDOperation;
import com.rennorex.tcg.game.config.mix.dt.DtCrossRow;
import com.rennorex.tcg.game.mail.po.MailPO;
import com.rennorex.tcg.game.mail.vo.MailBuilder;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.mix.dt.msg.MyDtPlayTimesResp;
import com.rennorex.tcg.game.mix.dt.rwd.DtRobResult;
import com.rennorex.tcg.game.mix.dt.spo.DtCrossFd;
import com.rennorex.tcg.game.mix.dt.spo.DtCrossFdPt;
import com.rennorex.tcg.game.mix.dt.spo.DtCrossHolder;
import com.rennorex.tcg.game.mix.dt.spo.DtCrossWatching;
import com.rennorex.tcg.game.mix.dt.sync.DtGameSync;
import com.rennorex.tcg.game.mix.dt.web.DtChallengeWebReq;
import com.rennorex.tcg.game.mix.dt.web.DtChallengeWebResp;
import com.rennorex.tcg.game.mix.dt.web.DtDropWebReq;
import com.rennorex.tcg.game.mix.dt.web.DtDropWebResp;
import com.rennorex.tcg.play.param.FightParam;
import com.rennorex.tcg.play.part.FightSide;
import com.rennorex.tcg.play.part.FightSideBuilder;
import com.rennorex.tcg.play.part.PlaySideBuilder;
import com.rennorex.tcg.play.proce.play.PlayPO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "洞天福地管理")
public class DtManager extends StdModule {

	/**
	 * Created when the field is declared so that sync below receives the same instance;
	 * holder.init() runs in initializeSelf and again in onCrossChangedSelf.
	 */
	private DtCrossHolder holder = new DtCrossHolder();

	public DtGameSync sync = new DtGameSync(holder);

	public DtCrossWatching watching = new DtCrossWatching();

	@Override
	protected void initializeSelf() {
		holder.init();
	}

	public DtCrossFd getCrossFd(int fdId) {
		return holder.getFd(fdId);
	}

	public DtCrossFdPt getCrossFdPt(int ptId) {
		return holder.getPt(ptId);
	}

	/**
	 * Synchronized on the manager, so only one challenge at a time, across all players, runs this
	 * sequence of local check, cross-server call, play count, fight start and fighting flag.
	 */
	public synchronized EcResult<?> challenge(MasterPO master, int ptId) {
		EcResult<Object> check = master.mix.dtCross.challengeAvaible(ptId);
		if (!check.ok()) {
			return check;
		}

		DtChallengeWebReq req = new DtChallengeWebReq();
		req.setPtId(ptId);
		req.setPs(PlaySideBuilder.createByMaster(master, GDFunc.DTFD));

		EcResult<DtChallengeWebResp> challengeResult = Game.cross.api.dt.challenge(req);

		// Two failure levels are checked, the call result itself and the EcResult status inside
		// its data; either one is returned to the caller unchanged.
		if (!challengeResult.ok()) {
			return challengeResult;
		}
		DtChallengeWebResp webResp = challengeResult.getData();
		if (!webResp.ok()) {
			return webResp;
		}

		// Counted and pushed to the client as soon as the cross server accepts, before the local
		// fight is started.
		master.mix.dtCross.playTimes.added();
		new MyDtPlayTimesResp(master).sendNow(master);

		// The defender's side and stored HP come from the local holder's copy of the pt, not from
		// the cross response; side index 2 is the defender, and the fight receives sideB.copy()
		// rather than sideB itself.
		DtCrossFdPt pt = holder.getPt(ptId);
		FightParam param = new FightParam();
		param.sideB.hpExtend = pt.psHpExtend;
		FightSide sideB = FightSideBuilder.createByPS((byte) 2, pt.ps);

		DtCrossFTC context = new DtCrossFTC(ptId);
		EcResult<PlayPO> startResult = Game.fight.start(context, master, sideB.copy(), param);
		if (!startResult.ok()) {
			// check doubles as the returned result: fail carries the start error here, and success
			// is returned below.
			return check.fail(startResult.getErrormsg());
		}

		// Set only after a successful start; DtCrossFTC.handleResult clears it.
		master.mix.dtCross.fighting = true;

		return check.success();
	}

	public List<DtCrossFdPt> getMinePtList(String masterIdHex) {
		return holder.getMinePtList(masterIdHex);
	}

	/**
	 * Each half runs only when this server's srvCode matches the attacker's or the target's server
	 * code, so both can run on one server. Within each half nothing happens when rob or remain is
	 * null or empty.
	 */
	public void handleRobResult(String json) {
		DtRobResult result = JsonTool.i().q.decode(json, DtRobResult.class, null);
		if (result == null) {
			this.logger.error("处理来自跨服de掠夺结果广播, 但是json解析之后为null");
			return;
		}

		//处理进攻方
		if (StringUtils.equals(Game.env.srvCode, result.attackerSrvCode)) {
			if (result.rob != null && !result.rob.isEmpty()) {
				// The reward, dialog and report are applied only if the attacker is found in the
				// master holder; otherwise they are skipped.
				MasterPO master = Game.master.holder.find(result.attackerIdHex);
				if (master != null) {
					// The operation code is set just around rob.add and cleared right after, so it
					// applies to that add alone.
					master.cur.op.setOperation(25106);
					result.rob.add(master);
					master.cur.op.clearOperation();
					Game.common.notice.dialogReward(master, result.rob);

					master.mix.dtCross.addReport(result.report);
				}
			}
		}

		//处理防守方
		if (StringUtils.equals(Game.env.srvCode, result.targetSrvCode)) {
			if (result.remain != null && !result.remain.isEmpty()) {
				//给防守方发送邮件
				List<Object> params = new ArrayList<>();
				params.add(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
				DtCrossRow row = Game.config.dt.cross.get(result.ptId);
				if (row != null) {
					params.add(row.pointName);
				} else {
					params.add("福地");
				}
				params.add(result.report.attack.srv.code);
				params.add(result.report.attack.profile.name);

				MailPO mail = new MailBuilder()
						.setContentId(GDMail.Tid.DT_ROB_REMAIN_RWD)
						.setOperation(GDOperation.DT_CROSS_ROB_REMAIN_RWD)
						.setParamList(params)
						.setReward(result.remain)
						.build();

				// Mailed by ID even when the defender is not found in the master holder; only the
				// report needs a found master.
				Game.mail.send(result.targetIdHex, mail);

				MasterPO master = Game.master.holder.find(result.targetIdHex);
				if (master != null) {
					master.mix.dtCross.addReport(result.report);
				}
			}
		}
	}

	/**
	 * Checks ownership against the local holder copy before asking the cross server; on success it
	 * adds any reward under DT_CROSS_DROP_RWD, shows it, and returns the fresh EcResult created
	 * here.
	 */
	public EcResult drop(MasterPO master, int ptId) {
		EcResult<?> result = new EcResult();

		DtCrossFdPt pt = holder.getPt(ptId);
		if (!pt.belongs(master._idHex)) {
			return result.fail(LangUtil.tts(80715, "不是你的据点了"));
		}

		DtDropWebReq webReq = new DtDropWebReq();
		webReq.setPtId(ptId);
		EcResult<DtDropWebResp> dropResult = Game.cross.api.dt.drop(webReq);
		if (!dropResult.ok()) {
			return dropResult;
		}

		MixRes rwd = dropResult.getData().getRwd();
		if (rwd != null) {
			new MixResAdder().setOperation(GDOperation.DT_CROSS_DROP_RWD).setRes(rwd).exe(master);
			Game.common.notice.dialogReward(master, rwd);
		}

		return result;
	}

	public EcResult<?> addPreserve(MasterPO master, int hours) {
		return new EcResult();
	}

	/**
	 * Logs the cross-server broadcast, then runs the same holder settlement as onMergeSettle,
	 * which does not log.
	 */
	public void handleSettlePeriod() {
		this.logger.info("处理来自跨服de周期清算广播");
		holder.handleSettlePeriod();
	}

	public void onMergeSettle() {
		holder.handleSettlePeriod();
	}

	/**
	 * Re-initialises the holder before the sync that shares it is reset and restarted with
	 * onMqReady.
	 */
	@Override
	protected void onCrossChangedSelf() {
		holder.init();
		sync.reset();
		sync.onMqReady();
	}
}
