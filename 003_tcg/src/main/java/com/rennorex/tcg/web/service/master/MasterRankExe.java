/*
 * Executes GM rank commands. Type 0 strips one player's standing across six ranking boards: arena,
 * power, tower, adventure, totemple and endless. exe returns a success result right away whatever
 * the type or outcome. exe_clear returns silently when the command, its master, the id or the
 * loaded player is missing.
 */
package com.rennorex.tcg.web.service.master;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.rank.po.RankAdventurePO;
import com.rennorex.tcg.game.rank.po.RankArenaPO;
import com.rennorex.tcg.game.rank.po.RankEndlessPO;
import com.rennorex.tcg.game.rank.po.RankPowerPO;
import com.rennorex.tcg.game.rank.po.RankTotemplePO;
import com.rennorex.tcg.game.rank.po.RankTowerPO;
import com.rennorex.tcg.gm.rank.GmRankCmd;

public class MasterRankExe {
	public static EcResult exe (GmRankCmd cmd) {
		EcResult r = new EcResult();
		// Only type 0 does anything. Other types fall through and still report success.
		switch (cmd.type) {
			// 0: clear the master's rank entries
			case 0:
				exe_clear(cmd);
				break;
			default:
				break;
		}
		return r.success("已收到你的申请！任务正在执行中，请勿重复提交。");
	}
	
	private static void exe_clear (GmRankCmd cmd) {
		if(cmd == null || cmd.master == null || cmd.master._idHex == null) {
			return;
		}
		// The loaded player only confirms the id exists. The board lookups key on the id hex.
		MasterPO master = Game.master.holder.find(cmd.master._idHex);
		if(master == null) {
			return;
		}
		
		RankArenaPO rankArena = Game.rank.arena.findByMaster(master._idHex);
		if(rankArena != null) {
			// Each found entry is punished and then has its score field zeroed. Power has only
			// punish. Example: a tower entry with combatNum 40 ends at 0.
			rankArena.punish();
			rankArena.points = 0;
		}
		
		RankPowerPO rankPower = Game.rank.power.findByMaster(cmd.master._idHex);
		if(rankPower != null) {
			rankPower.punish();
		}
		
		RankTowerPO rankTower = Game.rank.tower.findByMaster(cmd.master._idHex);
		if(rankTower != null) {
			rankTower.punish();
			rankTower.combatNum = 0;
		}
		
		RankAdventurePO rankAdventure = Game.rank.adventure.findByMaster(cmd.master._idHex);
		if(rankAdventure != null) {
			rankAdventure.punish();
			rankAdventure.combatIdPassed = 0;
		}
		
		RankTotemplePO rankTotemple = Game.rank.totemple.findByMaster(cmd.master._idHex);
		if(rankTotemple != null) {
			rankTotemple.punish();
			rankTotemple.combatNum = 0;
		}
		
		// A board with no entry for this player is skipped, and the others are still processed.
		RankEndlessPO rankEndless = Game.rank.endless.findByMaster(cmd.master._idHex);
		if(rankEndless != null) {
			rankEndless.punish();
			rankEndless.combatId = 0;
		}
	}
}
