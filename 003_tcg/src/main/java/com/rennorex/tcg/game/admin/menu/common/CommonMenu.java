/*
 * Registers general-purpose admin menu commands under the 通用 heading, each a lambda that receives
 * the acting player and the parameter list. The commands print the player's online time for today
 * and consume a fixed mixed-resource string, then show the resulting item tip. They also send a
 * lamp notice and look up text by id through the two LangUtil lookups.
 */
package com.rennorex.tcg.game.admin.menu.common;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.admin.menu.MenuSetup;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.common.res.MixResItem;

import java.util.ArrayList;
import java.util.List;

public class CommonMenu extends MenuSetup {

    public CommonMenu() {
        super("通用");

        reg("上线时长计算", 0, "", (master, params) -> {
            long time = master.status.getOnlineTimeToday();
            // The online time is in milliseconds and is split into whole hours, the remaining
            // minutes and the remaining seconds; for example 3,725,000 ms prints 1:2:5, with no
            // zero padding.
            long h = (long) Math.floor(time/1000/60/60);
            long m = (long) Math.floor((time%(1000*60*60))/1000/60);
            long s = (long) Math.floor((time%(1000*60))/1000);
            System.out.println("上线时长为: "+h+":"+m+":"+s);
        });
        reg("tipResItem", 0, "", (master, params) -> {
            MixRes mr = new MixRes("3:100001:30#0:1:1200000000");
            EcResult<MixResItem> r = mr.consume(master, null);
            MixResItem mi = r.getData();
            System.out.println(mi);
            Game.common.notice.tipResItem(master,mi);
        });
        reg("跑马灯", 0, "", (master, params) -> {
            List<Object> p = new ArrayList<>();
            p.add("嘿嘿嘿嘿嘿嘿");
            Game.common.notice.lampOnline(0,p);
        });
        reg("翻译tt", 1, "来自 文本语言表.xlsx/文本库", (master, params) -> {
            Integer id = toInt(params,0,-1);
            // The fallback template's two {} slots are filled in order by the two trailing
            // arguments.
            Game.common.notice.message(master, LangUtil.tt(id,"找不到会显示我{},{}",10086,"\u5c6e"));
        });
        reg("翻译tts", 1, "来自 系统提示语言表.xlsx/代码提示语言", (master, params) -> {
            Integer id = toInt(params,0,-1);
            Game.common.notice.message(master, LangUtil.tts(id,"找不到就显示我{},{}","刁",3.14));
        });

    }

}
