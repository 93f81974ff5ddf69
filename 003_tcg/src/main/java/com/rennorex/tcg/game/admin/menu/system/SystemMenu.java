/*
 * Debug commands for system settings: check every configured name against the player's name
 * validation, set a play-speed flag, and toggle free mode.
 */
package com.rennorex.tcg.game.admin.menu.system;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.admin.menu.MenuSetup;
import com.rennorex.tcg.game.config.name.NameRow;
import com.rennorex.tcg.game.master.msg.SystemResp;

public class SystemMenu extends MenuSetup {

    public SystemMenu() {
        super("系统设置");

        reg("名字库检测",0,"",(master, params)->{

			// Each name row that fails nameCheck is printed to standard output as id:errormsg, and
			// the player gets no notice.
			for(NameRow nameRow : Game.config.name.name.getList()) {
				EcResult r = master.profile.nameCheck(nameRow.content);
				if(!r.ok()) {
					System.out.println(nameRow.id + ":" + r.getErrormsg());
				}
			}
		});

        reg("设置播放倍速",1,"请输入整数1-100",(master, params)->{
        	
            if(params.size() < 1) {
                Game.common.notice.message(master, "参数不能少于1个!");
                return;
            }

            // A non-integer string becomes null through the caught NumberFormatException, so bad
            // input reaches the complaint below instead of throwing.
            Integer ps = null;
            try {
                ps = Integer.valueOf(params.get(0));
            } catch (NumberFormatException e) {
                ps = null;
            }

            if(ps == null) {
            	Game.common.notice.message(master, "你输入的是什么鬼?!");
                return;
            }

            if(ps > 0 && ps <= 100) {
            	// Only whether the speed exceeds 1 is stored: 1 gives false, while 2 or 100 give
            	// true. Values such as 0 or 101 skip this block and get the range notice.
            	master.system.playQuick = ps > 1;
            	new SystemResp(master).send(master);
            	Game.common.notice.message(master, "嘿,帮你篡改好了!");
                return;
            }
            
            Game.common.notice.message(master, "适可而止，只能1-100!");
        });
        
        reg("在免费模式和正常模式中切换",0,"",(master, params)->{
            master.system.free = !master.system.free;
            Game.common.notice.message(master, "已经帮你把免费模式切换成"+master.system.free);
        });
    }
}
