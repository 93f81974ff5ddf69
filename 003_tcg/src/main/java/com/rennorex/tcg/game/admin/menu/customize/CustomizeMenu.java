/*
 * Registers admin commands under 自定义道具 that build custom items and add them to the player's bags.
 * Each command parses its parameters and creates the item object for the player. It then
 * overwrites the item's state with the given values and adds it through the matching bag's
 * addItem. The rune and birth-chart commands confirm with a notice message.
 */
package com.rennorex.tcg.game.admin.menu.customize;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.admin.menu.MenuSetup;
import com.rennorex.tcg.game.item.birthchart.BirthChartPO;
import com.rennorex.tcg.game.item.rune.RunePO;

public class CustomizeMenu extends MenuSetup {

    public CustomizeMenu() {
        super("自定义道具");

        reg("自定义符文", 3, "【参数1】符文类型， 【参数2】属性id（#号分隔）【参数3】技能id（#号分隔）", (master, params) -> {
            // The parameters are read with params.get and Integer.parseInt, so the count is
            // checked first; a non-numeric id still throws NumberFormatException.
            if (params.size() < 3) {
                Game.common.notice.message(master,"参数不能少于3个!");
                return;
            }
            int tid = Integer.parseInt(params.get(0));
            String[] attrs = params.get(1).split("#");
            String[] skills = params.get(2).split("#");
            RunePO rune = new RunePO(master,tid,1);
            rune.initialize(master);
            // The lists are cleared after initialize, so whatever initialize put there is replaced
            // by the given ids rather than added to.
            rune.attrIds.clear();
            for (String str : attrs) {
                // Splitting on # gives empty entries for empty input or doubled separators, for
                // example "1##2" gives ["1","","2"]; these entries are skipped.
                if (str.isEmpty()) continue;
                int id = Integer.parseInt(str);
                // Any attribute id missing from the rune attr config stops the command before
                // addItem, so no partly built rune is stored.
                if (Game.config.rune.attr.get(id) == null) {
                    Game.common.notice.message(master,"属性id:"+id+"填错了!");
                    return;
                }
                rune.attrIds.add(id);
            }
            rune.skillIds.clear();
            // Unlike attribute ids, skill ids are not checked against config.
            for (String str : skills) {
                if (str.isEmpty()) continue;
                int skillId = Integer.parseInt(str);
                rune.skillIds.add(skillId);
            }
            master.runes.addItem(rune,null);
            Game.common.notice.message(master,"已添加符文!");
        });
        reg("自定义兽魂", 4, "【参数1】兽魂id，【参数2】经验, 【参数3】属性id（#号分隔）,【参数4】洗练次数", (master, params) -> {
            int tid = toInt(params,0,10001);
            int exp = toInt(params,1,1);
            String[] attrs = toString(params,2,"").split("#");
            BirthChartPO birthChart = new BirthChartPO(master,tid,1);
            birthChart.addExp(exp);
            // Attribute slots are numbered from 1 in input order, skipping empty entries; for
            // example "5##7" stores {1:5, 2:7}.
            int i = 0;
            for (String attr : attrs) {
                if (attr.isEmpty()) continue;
                i++;
                birthChart.randomAttrs.put(i, Integer.parseInt(attr));
            }
            birthChart.randomNum = toInt(params,3,0);
            master.birthChart.addItem(birthChart,null);
            Game.common.notice.message(master,"已添加兽魂!");
        });
        reg("自定义藏品", 6, "【参数1】藏品id，【参数2】品质, 【参数3】种族,【参数4】职业,【参数5】等级,【参数6】英雄原型id", (master, params) -> {
            int tid = toInt(params,0,100000);
            int qua = toInt(params,1,1);
            int camp = toInt(params,2,1);
            int job = toInt(params,3,1);
            int lvl = toInt(params,4,1);
            int hid = toInt(params,5,101800);
            // Quality, camp and job are cast to byte, so values outside -128..127 wrap; for
            // example 200 becomes -56.
            master.collection.addItemSpecialFun(tid,1,(byte)qua,(byte)camp,(byte)job,lvl,hid,null);
        });

    }

}
