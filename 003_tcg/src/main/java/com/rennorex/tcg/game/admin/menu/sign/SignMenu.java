/*
 * Debug commands that set a player's sign-in count, clearing both last-sign timestamps, or run one
 * reward claim directly.
 */
package com.rennorex.tcg.game.admin.menu.sign;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.admin.menu.MenuSetup;

public class SignMenu extends MenuSetup {

    public SignMenu() {
        super("签到");
        
		reg("修改签到天数",1,"【参数1】签到天数（默认是0）",(master, params)->{
			
			int signTime = toInt(params, 0, 0);
			
			// Both timestamps are zeroed along with the count before noticeUpdate pushes the new
			// state.
			master.res.sign.signTimes = signTime;
			master.res.sign.lastSignTime = 0L;
			master.res.sign.lastExtraSignTime = 0L;
			
			master.res.sign.noticeUpdate();
			
			Game.common.notice.message(master, "修改成功");
		});
		
		reg("模拟签到",0,"",(master, params)->{
			master.res.sign.getSignReward();
		});
		
    }
}
