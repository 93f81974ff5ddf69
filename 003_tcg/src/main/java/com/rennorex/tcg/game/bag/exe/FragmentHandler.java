/*
 * Turns fragments into heroes for a master. It checks the count and hero bag space, looks up the
 * fragment's row and consumes row.cost times num of that item. It then grants either num copies of
 * one fixed hero or num random heroes drawn by the row's rule, records each composition in history
 * and shows a reward dialog. Every failed check sends a notice and returns before anything is
 * consumed.
 */
package com.rennorex.tcg.game.bag.exe;

import com.rennorex.api.ApiClass;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.common.res.MixResItem;
import com.rennorex.tcg.game.config.item.FragmentCompositeRow;
import com.rennorex.tcg.game.config.item.FragmentRow;
import com.rennorex.tcg.game.master.po.MasterPO;

/**
 * 碎片合成处理
 */
@ApiClass(note = "碎片合成处理")
public class FragmentHandler {
    /**
     * 初始化
     */
    public void initialize() {

    }

    /**
     * @param id     合成碎片的模板ID
     * @param num    合成次数
     */
    public void exe(MasterPO master, int id, int num) {
        if (num <= 0) {
            Game.common.notice.message(master, LangUtil.tts(80446, "请至少选择一个英雄"));
            return;
        }
        // Each composition yields at most one hero, so num free hero slots are required; the
        // message gives the shortfall.
        if (master.heros.gridEmpty() < num) {
            Game.common.notice.message(master,
                    LangUtil.tts(80451, "英雄背包空间不足，请再腾出{}个格子再来合成吧"
                            , num - master.heros.gridEmpty()));
            return;
        }

        // 检查合成表是否存在
        FragmentRow row = Game.config.item.fragment.get(id);
        if (row == null) {
            Game.common.notice.message(master, LangUtil.tts(80454, "合成碎片选择有误"));
            return;
        }

        // 消耗
        MixRes consume = new MixRes();
        consume.addItem(new MixResItem((byte) 4, id, row.cost * num));
        // Stops here if the master cannot pay, so nothing is granted without the full cost.
        EcResult consume_r = consume.consume(master, null);
        if (!consume_r.ok()) {
            Game.common.notice.message(master, consume_r.getErrormsg());
            return;
        }

        // 奖励
        MixRes reward = new MixRes();
        // Rule 0 grants the row's own hero; any other value is passed to the random draw.
        if (row.rule == 0) {
            reward.addItem(new MixResItem((byte) 1, row.heroTid, num));

            // 统计
            master.history.action.heroCompose(row.heroTid, num);
        } else {
            // 随机
            for (int i = 0; i < num; i++) {
                FragmentCompositeRow heroTpl = Game.config.item.fragmentComposite.randomHero(row.rule);
                // A draw that returns no row gives no hero and no history entry for that
                // iteration.
                if (heroTpl != null) {
                    reward.addItem(new MixResItem((byte) 1, heroTpl.heroTid, 1L));

                    // 统计
                    master.history.action.heroCompose(heroTpl.heroTid, 1);
                }
            }
        }
        reward.add(master);

        // 提示奖励
        Game.common.notice.dialogReward(master, reward);
    }
}
