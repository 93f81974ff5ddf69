/*
 * Fight-task context for a challenge against one cross-server pt. When the fight ends,
 * handleResult clears the master's fighting flag and reports the winner and replay ID to the cross
 * server, adding the defender's leftover HP when side b is real. It then notifies the player with
 * the rob and remain values or the error, and stores winning real fights in the shared-play store.
 */
package com.rennorex.tcg.game.mix.dt;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.d.GDFunc;
import com.rennorex.tcg.game.fight.FightTaskContext;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.mix.dt.msg.DtCrossChallengeResultResp;
import com.rennorex.tcg.game.mix.dt.web.DtFightOverWebReq;
import com.rennorex.tcg.game.mix.dt.web.DtFightOverWebResp;
import com.rennorex.tcg.play.param.HpExtend;
import com.rennorex.tcg.play.proce.play.PlayPO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DtCrossFTC extends FightTaskContext {
	private static Logger logger = LoggerFactory.getLogger(DtCrossFTC.class);
	/**
	 * The pt being attacked; it is sent back in the fight-over request and is also used as the
	 * combat value.
	 */
	private int ptId;

	public DtCrossFTC(int ptId) {
		this.funcId = GDFunc.DTFD;
		this.ptId = ptId;
		this.combat = ptId;
	}

	@Override
	public void handleResult(MasterPO master, PlayPO play) {
		// Cleared first, so the flag that DtManager.challenge set is reset even if the report
		// below fails.
		master.mix.dtCross.fighting = false;
		// Runs before play._idHex is copied into the request as the replay ID.
		play.genId();

		DtFightOverWebReq webReq = new DtFightOverWebReq();
		DtCrossChallengeResultResp resultResp = new DtCrossChallengeResultResp();

		// Leftover HP of side b's end-of-fight team is recorded only for a real fight; otherwise
		// the request goes out without an HpExtend.
		if (!play.b.unreal) {
			HpExtend hpExtend = new HpExtend();
			hpExtend.record(play.teamEnd.b);
			webReq.setHpExtend(hpExtend);
		}

		webReq.setAttackerIdHex(master._idHex);
		webReq.setPtId(this.ptId);
		webReq.setReplayIdHex(play._idHex);
		// Only winner == 1 is reported as a win; every other value counts as a loss.
		if (play.winner == 1) {
			webReq.setWin(true);
			resultResp.win = true;
		} else {
			webReq.setWin(false);
			resultResp.win = false;
		}
		EcResult<DtFightOverWebResp> fightOverResult = Game.cross.api.dt.fightOver(webReq);
		// On failure the player still gets the result message, with code 1 and the error text, and
		// with rob and remain left unset.
		if (!fightOverResult.ok()) {
			logger.error("向跨服服务器汇报战斗结果时出错：{}", fightOverResult.getErrormsg());
			resultResp.code = 1;
			resultResp.note = "向跨服服务器汇报战斗结果时出错:" + fightOverResult.getErrormsg();
		} else {
			resultResp.rob = fightOverResult.getData().getRob();
			resultResp.remain = fightOverResult.getData().getRemain();
		}

		// The fight-over notice and the result message are sent whether or not the cross report
		// succeeded.
		this.noticeFightOver(master);
		resultResp.sendNow(master);
		// Only a real fight that the attacker won is saved.
		if (play.winner == 1 && !play.b.unreal) {
			Game.db.cross.sharePlay.save(play);
		}
	}

}
