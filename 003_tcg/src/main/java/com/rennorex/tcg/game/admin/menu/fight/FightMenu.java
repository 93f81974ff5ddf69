/*
 * Registers the combat debug commands. The first sets a global flag through
 * Game.admin.setAlwaysWinA from a "1" or "0" argument. The second starts a tower fight for the
 * calling player against the side given by tower combat row 1, then prints whether the start
 * succeeded.
 */
package com.rennorex.tcg.game.admin.menu.fight;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.admin.menu.MenuSetup;
import com.rennorex.tcg.game.config.farm.tower.TowerCombatRow;
import com.rennorex.tcg.game.farm.tower.TowerFTC;
import com.rennorex.tcg.play.part.FightSide;
import com.rennorex.tcg.play.part.FightSideBuilder;
import com.rennorex.tcg.play.proce.play.PlayPO;

import org.apache.commons.lang3.StringUtils;

public class FightMenu extends MenuSetup {
	
	public FightMenu() {
		super("战斗");
		reg("A方永远赢", 1, "【参数1】:1 或 0", (master, params)->{
			if (params.size() < 1) {Game.common.notice.message(master, "参数不能少于1个!"); return;}
			// StringUtils.equals is null-safe, so any value other than the exact string "1" clears
			// the flag.
			boolean v = StringUtils.equals("1", params.get(0));
			Game.admin.setAlwaysWinA(v);
		});
		reg("打好多战斗", 0, "", (master, params)->{
			logger.error("还是有人点了这里！！！！！！name={}", master.profile.name);
			// With a bound of 1 the body runs once with i = 0, so side B's label ends in 第0层.
			for(int i=0;i<1;i++) {
				TowerCombatRow tpl = Game.config.tower.combat.find(1);
				FightSide sideB = FightSideBuilder.createBySideInstance((byte) 2, tpl.sideInstanceIdB);
				sideB.msFill("玲珑塔第"+i+"层");
				TowerFTC context = new TowerFTC(master, tpl, false);
				EcResult<PlayPO> fight_r = Game.fight.start(context, master, sideB, null);
				System.out.println("fight_r"+i+"="+fight_r.ok());
			}
			
		});
		
	}
	
	
	
	
	
	

}
