/*
 * Registers admin commands under the "活动" label that edit a master's activity-related state. These
 * include the creation time, the login day count and the huge-cheap gift records. They also redeem
 * a gift code, start a red-packet broadcast to online masters, and add draw or wheel counts. Most
 * handlers change fields on the acting master and then send a notice message back to that master.
 */
package com.rennorex.tcg.game.admin.menu.activity;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.cycle.redpackets.msg.RedPacketsDataResp;
import com.rennorex.tcg.game.admin.menu.MenuSetup;
import com.rennorex.tcg.util.date.DateTools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ActivityMenu extends MenuSetup {

    public ActivityMenu() {
        super("活动");

        //修改创角时间
        reg("修改创角时间", 1, "【参数1】创角时间（yyyy-mm-dd）", (master, params) -> {
            // With no parameter, today's date goes through DateTools.format. That string is then
            // parsed as yyyy-MM-dd, so parsing only succeeds if the two formats match.
            String str = toString(params, 0, DateTools.format(new Date()));
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            try {
                // SimpleDateFormat uses the default time zone, so "2020-01-05" becomes midnight
                // local time on that day, stored as epoch milliseconds.
                master.status.createTime = sdf.parse(str).getTime();
                Game.common.notice.message(master, "主角创角时间修改成功,请重新登录!");
            } catch (ParseException e) {
                e.printStackTrace();
                Game.common.notice.message(master, "时间格式有误!");
            }
        });

        //修改主角登录天数
        reg("修改主角登录天数", 1, "【参数1】累计登录天数", (master, params) -> {
            // A missing or blank parameter sets the login day count to 1.
            int day = toInt(params, 0, 1);
            master.status.loginDays = day;
            // noticeUpdate is called after the field change so that the update is reported for
            // this status object.
            master.status.noticeUpdate();
            Game.common.notice.message(master, "主角登录天数修改成功,请重新登录!");
        });

        //清空钜惠礼包
        reg("清空钜惠礼包", 0, "", (master, params) -> {
            master.res.pay.hugeCheapGift.clear();
            master.res.pay.hugeCheapGift.noticeUpdate();
            Game.common.notice.message(master, "清空成功!");
        });

        reg("使用激活码", 1, "【参数1】激活码", (master, params) -> {
            String code = toString(params, 0, "");
            // The result from useCode is passed straight to the notice, so success or error text
            // reaches the admin unchanged.
            EcResult<?> r = master.activity.giftCode.useCode(code);
            Game.common.notice.message(master, r);
        });

        // The callback runs once for each online master m. Every one of them is sent a
        // RedPacketsDataResp built from the admin's master.
        reg("开启红包雨", 0, "", (master, params) -> Game.master.holder.activeForOnline(m -> new RedPacketsDataResp(master).sendNow(m)));

        // The first parameter is read directly instead of through toLong, so it must be present
        // and numeric.
        reg("增加高抽次数", 1, "【参数1】增加的次数", (master, params) -> master.activity.cycle.theMoreTheBetterPlus.addToRecords(Long.parseLong(params.get(0))));

        reg("增加转盘次数", 1, "【参数1】增加的次数", (master, params) -> {
            master.activity.cycle.turnable.addTimes(Long.parseLong(params.get(0)));
            Game.common.notice.message(master, "成功");
        });
    }
}
