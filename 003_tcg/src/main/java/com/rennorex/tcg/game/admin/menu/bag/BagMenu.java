/*
 * Registers "背包" admin commands that change a master's bags. They grant items by type and template
 * or by name, set a bag's capacity, clear a bag, and bulk-grant fragments, items of one subtype,
 * heroes or equipment. Bag types are byte codes resolved through master.getBag, and a null result
 * is reported as unsupported. The bulk commands raise capacity by one before each add, so the bag
 * never blocks the grant. They collect updates in a MsgSending and send it once after the loop.
 */
package com.rennorex.tcg.game.admin.menu.bag;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.admin.menu.MenuSetup;
import com.rennorex.tcg.game.bag.po.BagPO;
import com.rennorex.tcg.game.base.MsgSending;
import com.rennorex.tcg.game.config.d.GDObj;
import com.rennorex.tcg.game.config.item.ItemBaseRow;
import com.rennorex.tcg.game.master.msg.InitPack;

import org.apache.commons.lang3.StringUtils;

public class BagMenu extends MenuSetup {
    public BagMenu() {
        super("背包");

        // Description text listing the bag type codes. It is appended to the help text of several
        // commands below.
        final String BAG_TYPE = "游戏对象类型（1：英雄，2：装备，3：道具，4：碎片，5：符文，6：兽魂 7:仙器 8:仙器碎片 13：藏品）";
        //获得指定物品
        reg("获得指定物品", 3, "【参数1】：" + BAG_TYPE + "【参数2】：道具模板ID，【参数3】：数量（默认1个）", (master, params) -> {
            // Only the first two parameters are required even though three are declared; the count
            // defaults to 1.
            if (params.size() < 2) {
                Game.common.notice.message(master, "参数不能少于2个!");
                return;
            }
            byte type = Byte.valueOf(params.get(0));
            int templateId = Integer.valueOf(params.get(1));
            int num = 1;
            if (params.size() >= 3 && !StringUtils.isBlank(params.get(2))) {
                num = Integer.valueOf(params.get(2));
            }
            BagPO bag = master.getBag(type);
            if (bag == null) {
                Game.common.notice.message(master, "不支持的背包对象类型!");
                return;
            }
            // A null sending is passed here, unlike the bulk commands, which batch their updates.
            EcResult r = bag.addItem(templateId, num, null);
            if (r.ok()) {
                Game.common.notice.message(master, "恭喜你,添加成功!");
            } else {
                Game.common.notice.message(master, "很遗憾, 添加失败!" + r.getErrormsg());
            }
        });

        //根据名字获取道具
        reg("根据名字获取道具", 2, "【参数1】：道具名，【参数2】：数量（默认1个）", (master, params) -> {
            if (params.size() < 2) {
                Game.common.notice.message(master, "参数不能少于2个!");
                return;
            }
            String name = params.get(0);
            int num = Integer.valueOf(params.get(1));
            // The first config row whose name contains the given text wins. For example, "药"
            // grants the earliest listed item whose name includes it, and the search stops there.
            // The item always goes to the props bag, whatever its type.
            for (ItemBaseRow row : Game.config.item.base.list) {
                if (StringUtils.contains(row.name, name)) {
                    EcResult r = master.props.addItem(row.id, num, null);
                    if (r.ok()) {
                        Game.common.notice.message(master, "给你 " + num + " 个 " + row.name);
                    } else {
                        Game.common.notice.message(master, "很遗憾, 添加失败!" + r.getErrormsg());
                    }
                    return;
                }
            }
            Game.common.notice.message(master, "根本就没有这狗屁玩意儿！");
        });

        //设置背包容量
        reg("设置背包容量", 2, "【参数1】：" + BAG_TYPE + "【参数2】：设定容量，必须大于0", (master, params) -> {
            if (params.size() < 2) {
                Game.common.notice.message(master, "参数不能少于2个!");
                return;
            }
            byte type = Byte.valueOf(params.get(0));
            int capacity = Integer.valueOf(params.get(1));
            // Zero and negative values are rejected, so a capacity of 1 is the smallest allowed.
            if (capacity <= 0) {
                Game.common.notice.message(master, "容量不能小于0!");
                return;
            }
            BagPO bag = master.getBag(type);
            if (bag == null) {
                Game.common.notice.message(master, "不支持的背包对象类型!");
                return;
            }
            // The capacity is assigned directly, even below the current item count. The whole bag
            // is then resent with InitPack.sendBag.
            bag.capacity = capacity;
            InitPack.sendBag(master);
            Game.common.notice.message(master, GDObj.Type.name(type) + "背包已增加了容量");
        });

        //清空背包
        reg("清空背包", 1, "这个你得慎重啊!【参数1】：" + BAG_TYPE, (master, params) -> {
            if (params.size() < 1) {
                Game.common.notice.message(master, "参数不能少于1个!");
                return;
            }
            byte type = Byte.valueOf(params.get(0));
            BagPO bag = master.getBag(type);
            if (bag == null) {
                Game.common.notice.message(master, "不支持的背包对象类型!");
                return;
            }
            // The bag's list is emptied in place, then the full bag is resent so the client state
            // matches.
            bag.getList().clear();
            InitPack.sendBag(master);
            Game.common.notice.message(master, "哎,我给你清空了" + GDObj.Type.name(type) + "背包！");
        });

        //获取所有碎片
        reg("获取所有碎片", 1, "无视背包容量!【参数1】：碎片数量", (master, params) -> {
            MsgSending sending = new MsgSending();
            // There is no size check here, so the count parameter must be present and numeric.
            int num = Integer.valueOf(params.get(0));
            Game.config.item.fragment.list.forEach(tpl -> {
                // Raising capacity before each add gives one extra slot per fragment template.
                // This is how the command ignores the bag limit.
                master.fragments.capacity++;
                master.fragments.addItem(tpl.id, num, sending);
            });
            sending.send(master, false);
            Game.common.notice.message(master, "造了多姿多彩的碎片们，快去把玩吧!");
        });

        //某类道具各来一个
        reg("某类道具各来一个", 1, "无视背包容量!【参数1】：道具小类", (master, params) -> {
            if (params.size() < 1) {
                Game.common.notice.message(master, "参数不能少于1个!");
                return;
            }
            MsgSending sending = new MsgSending();
            int subType = Integer.valueOf(params.get(0));
            Game.config.item.base.list.forEach(tpl -> {
                // Only templates whose type equals the given subtype are added, one of each.
                if (tpl.type == subType) {
                    master.props.capacity++;
                    master.props.addItem(tpl.id, 1, sending);
                }
            });
            sending.send(master, false);
            Game.common.notice.message(master, "造了多姿多彩的某类道具们，快去撸吧!");
        });

        //所有英雄各来一朵
        reg("所有英雄各来一朵", 0, "无视背包容量", (master, params) -> {
            MsgSending sending = new MsgSending();
            Game.config.hero.base.list.forEach(tpl -> {
                // Only templates flagged as both real and GM-producible are granted.
                if(tpl.real && tpl.gmProducible){//真实的并且可以GM造出的
                    master.heros.capacity++;
                    master.heros.addItem(tpl.id, 1, sending);
                }
            });
            sending.send(master, false);
            Game.common.notice.message(master, "造了许许多多的英雄仔们!");
        });

        //所有装备各来一件
        reg("所有装备各来一件", 0, "无视背包容量", (master, params) -> {
            MsgSending sending = new MsgSending();
            Game.config.equip.base.list.forEach(tpl -> {
                master.equips.capacity++;
                master.equips.addItem(tpl.id, 1, sending);
            });
            // This command passes true to send, while the other bulk commands pass false.
            sending.send(master, true);
            Game.common.notice.message(master, "装备都送你了!");
        });

        //配置好的英雄各来一陀
        reg("配置好的英雄各来一陀", 0, "无视背包容量", (master, params) -> {
            MsgSending sending = new MsgSending();
            // A fixed list of eight hero template ids. Each is added once, with capacity raised by
            // one per id.
            int[] okHeroIds = {101401, 101601, 201101, 301001, 301401, 302101, 400501, 501001};
            for (int tid : okHeroIds) {
                master.heros.capacity++;
                master.heros.addItem(tid, 1, sending);
            }
            sending.send(master, false);
            Game.common.notice.message(master, "推荐的英雄都给你了!");
        });

    }

}
