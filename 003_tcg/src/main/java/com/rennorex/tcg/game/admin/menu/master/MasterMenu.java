/*
 * Registers admin commands that act directly on the calling master: saving immediately, setting
 * level or VIP, adding experience, replacing the mainline task, renaming, and overwriting a
 * permanent history item. Each handler reads its string parameters, converts them with
 * Integer.valueOf or Long.valueOf (which throw NumberFormatException on non-numeric text), changes
 * the master's sub-objects and usually replies through Game.common.notice. The history command
 * uses toInt with default values instead.
 */
package com.rennorex.tcg.game.admin.menu.master;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.admin.menu.MenuSetup;
import com.rennorex.tcg.game.history.po.HistoryItemPO;

public class MasterMenu extends MenuSetup {
    public MasterMenu() {
        super("主角");
        this.reg("立即保存到数据库", 0, "描述", (master, params) -> {
            Game.master.holder.saveNow(master);
            Game.common.notice.message(master, "玩家信息保存成功");
        });

        this.reg("改变主角等级", 1, "参数1：等级(升级之后会额外送他1点经验使得推送经验等级改变消息)", (master, params) -> {
            if (params.size() < 1) {
                Game.common.notice.message(master, "参数不能少于1个!");
                return;
            }
            int level = Integer.valueOf(params.get(0));
            if (level < 0) {
                Game.common.notice.message(master, "等级不能小于0");
                return;
            }
            if (level > 200) {
                Game.common.notice.message(master, "等级不能高于200");
                return;
            }
            // The difference from the current level picks the branch. For example, current 30 and
            // target 25 gives -5, which is passed to levelUp as a negative step. A target of 30
            // only sends a message.
            int levelAdd = level - master.grow.level;
            if (levelAdd < 0) {
                master.grow.levelUp(levelAdd);
                Game.common.notice.message(master, "降级过程无法完全逆转游戏进程!");
            } else if (levelAdd == 0) {
                Game.common.notice.message(master, "不是已经" + level + "级了吗？还想怎样？");
            } else {
                master.grow.levelUp(levelAdd);
                Game.common.notice.message(master, "ヾ(｡｀Д´｡)升了那么多级\"");
            }
            // This runs after all three branches, including the unchanged-level one. The early
            // returns above skip it.
            master.grow.addExp(1);
        });

        this.reg("主角升一级", 0, "直接升级，不需要参数(升级之后会额外送他1点经验使得推送经验等级改变消息)", (master, params) -> {
            master.grow.levelUp(1);
            Game.common.notice.message(master, "你已经升了一级了");
            // This is the same trailing one-point experience grant as in the level-setting
            // command, here after a fixed one-level step.
            master.grow.addExp(1);
        });

        this.reg("增加主角经验", 1, "增加经验而已，加得够多才能升级，参数1：经验增加值", (master, params) -> {
            if (params.size() < 1) {
                Game.common.notice.message(master, "参数不能少于1个");
                return;
            }
            long add = Long.valueOf(params.get(0));
            master.grow.addExp(add);
            Game.common.notice.message(master, "已经给你加" + add + "经验的了");
        });

        this.reg("设置VIP等级", 1, "参数1：VIP等级", (master, params) -> {
            if (params.size() < 1) {
                Game.common.notice.message(master, "参数不能少于1个");
                return;
            }
            // The reply reads master.vip.level after setLevel, so it shows whatever level setLevel
            // actually stored.
            master.vip.setLevel(Integer.valueOf(params.get(0)), true);
            Game.common.notice.message(master, "当前VIP=" + master.vip.level);
        });

        this.reg("重设主线任务", 1, "参数1：主线任务ID", (master, params) -> {
            if (params.size() < 1) {
                Game.common.notice.message(master, "参数不能少于1个");
                return;
            }
            int tid = Integer.valueOf(params.get(0));
            master.task.mainline.replaceCurTask(tid);
            Game.common.notice.message(master, "已经给你加" + tid + "的任务了");
        });

        this.reg("改名", 1, "参数1：新名字", (master, params) -> {
            if (params.size() < 1) {
                Game.common.notice.message(master, "参数不能少于1个");
                return;
            }
            String name = params.get(0);
            // This command sends no chat message; noticeUpdate is its only feedback.
            master.profile.name = name;
            master.profile.noticeUpdate();
        });

        this.reg("修改主角永久历史数据", 3, "参数1：事件类型  参数2:参数   参数3：修改值", (master, params) -> {
            // Each position gets 0 as its toInt default, so this command has no explicit size
            // check.
            int event = toInt(params, 0, 0);
            int param = toInt(params, 1, 0);
            int value = toInt(params, 2, 0);
            HistoryItemPO item = master.history.getItem(event, param);
            if (item == null) {
                Game.common.notice.message(master, "永久历史数据不存在");
                return;
            }
            // cur, max and min all receive the same value, which collapses the item's recorded
            // range to that one number.
            item.cur = value;
            item.max = value;
            item.min = value;
            Game.common.notice.message(master, "修改成功");
        });

    }

}
