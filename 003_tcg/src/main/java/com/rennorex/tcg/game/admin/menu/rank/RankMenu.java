/*
 * Debug admin commands for rankings: one runs the power ranking's debugTest a hundred times in a
 * row, the other sends the cross-server power ranking response to the caller.
 */
package com.rennorex.tcg.game.admin.menu.rank;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.admin.menu.MenuSetup;
import com.rennorex.tcg.game.rank.msg.RankCrossPowerResp;
import com.rennorex.tcg.game.rank.vo.RankRange;

public class RankMenu extends MenuSetup {

	public RankMenu() {
		super("排行榜");

		reg("战力排行榜丢弃压力测试",0,"执行100次丢弃",(master,params)->{

			for(int i=0;i<100;i++)
				Game.rank.power.debugTest();
			

		});

		reg("跨服战力排行榜",0,"",(master,params)->{
			
			// A freshly built RankRange is passed as-is, with nothing taken from params.
			RankRange range = new RankRange();
			
			new RankCrossPowerResp(master,range).sendNow(master);
		});
		
	}
}
