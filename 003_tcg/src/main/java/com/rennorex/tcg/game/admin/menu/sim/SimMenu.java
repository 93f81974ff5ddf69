/*
 * Debug commands that simulate day, week and month rollovers by adding milliseconds to
 * Game.time.timeOffset and then firing the matching span handler, plus one command that zeroes the
 * offset.
 */
package com.rennorex.tcg.game.admin.menu.sim;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.admin.menu.MenuSetup;

/**
 * 模拟相关指令
 * */
public class SimMenu extends MenuSetup {

    public SimMenu() {
        super("模拟");

        reg("触发跨天事件",0,"与真实跨天有一定区别，并不完全改变服务器时间",(master, params)->{
        	// This is one day in ms, and offsets accumulate: two day triggers plus a week trigger
        	// total 777600000.
        	Game.time.timeOffset += 86400000L;
            Game.time.span.onDaySpan();

            Game.common.notice.message(master, "触发跨天成功！");
        });
        
        reg("触发跨周事件",0,"与真实跨周有一定区别，并不完全改变服务器时间",(master, params)->{
        	Game.time.timeOffset += 604800000L;
        	Game.time.span.onWeekSpan();

        	Game.common.notice.message(master, "触发跨周成功！");
        });
        
        reg("触发跨月事件",0,"与真实跨月有一定区别，并不完全改变服务器时间",(master, params)->{
        	// 31天
        	Game.time.timeOffset += 2678400000L;
        	Game.time.span.onMonthSpan();

        	Game.common.notice.message(master, "触发跨月成功！");
        });
        
        reg("修正时间偏移",0,"重置跨天的修正时间",(master, params)->{
            // Only the offset is reset; any span handlers that already fired are not undone.
            Game.time.timeOffset = 0;
            Game.common.notice.message(master, "重置成功！");
        });
    }
}
