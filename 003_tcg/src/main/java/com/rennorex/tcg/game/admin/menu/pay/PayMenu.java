/*
 * Registers payment admin commands: toggling the global Game.status.statVip flag, adding a fixed
 * item to the master's props, and running a token payment for a pay item id.
 */
package com.rennorex.tcg.game.admin.menu.pay;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.admin.menu.MenuSetup;
import com.rennorex.tcg.game.pay.msg.PayWithTokenMoneyReq;

public class PayMenu extends MenuSetup {
    public PayMenu() {
        super("支付");
        this.reg("充值统计vip积分", 1, "参数1: 是否开启（0关闭 1开启）", (master, params) -> {
            Game.status.statVip = toBoollean(params, 0, true);
            Game.common.notice.message(master, "修改成功");
        });

        this.reg("获得代币", 1, "参数1: 代表数量", (master, params) -> {
            // With no parameter the count defaults to 1; the payment command below defaults its id
            // to 18001 in the same way.
            int num = toInt(params, 0, 1);
            master.props.addItem(999999, num, null);
        });

        this.reg("代币支付", 1, "参数1: 支付项ID, 默认：18001", (master, params) -> {
            int payItemTid = toInt(params, 0, 18001);
            new PayWithTokenMoneyReq().exe(master, payItemTid);
        });
    }
}
