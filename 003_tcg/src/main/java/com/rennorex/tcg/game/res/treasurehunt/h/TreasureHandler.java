/*
 * Serves a master's treasure-hunt requests: refreshing a hunt mall, drawing from it, and claiming
 * lucky boxes. Each method reads a config row first. On failure it tells the player through
 * Game.common.notice and returns; otherwise it changes the master's TreasureMallPO and pushes
 * updates. Draws feed the mall's lucky counter, which getLuckyBox spends on boxes; once every box
 * of a mall has been claimed, the counter drops by GDTreasure.SINGLE_LUCKY_MAX and the claims
 * reset. The handler keeps no state of its own.
 */
package com.rennorex.tcg.game.res.treasurehunt.h;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.chat.ChatFacade;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.common.res.MixResItem;
import com.rennorex.tcg.game.config.d.GDNotice;
import com.rennorex.tcg.game.config.d.GDTreasure;
import com.rennorex.tcg.game.config.res.treasure.row.TreasureHuntBaseRow;
import com.rennorex.tcg.game.config.res.treasure.row.TreasureHuntGroupRow;
import com.rennorex.tcg.game.config.res.treasure.row.TreasureHuntLuckyRow;
import com.rennorex.tcg.game.config.res.treasure.row.TreasureHuntTypeRow;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.res.treasurehunt.msg.DrawTreasureItemResp;
import com.rennorex.tcg.game.res.treasurehunt.po.TreasureItemsPO;
import com.rennorex.tcg.game.res.treasurehunt.po.TreasureLogDetail;
import com.rennorex.tcg.game.res.treasurehunt.po.TreasureMallPO;

import java.util.ArrayList;
import java.util.List;

public class TreasureHandler {

    public void initialize() {

    }

    /**
     * type selects the action: 0 only sends data, 1 uses a free refresh, 2 pays for one; any other
     * value does nothing beyond the refresh-time check.
     */
    public void refreshMall(MasterPO master, int mallId, byte type) {
        if (master == null) {
            return;
        }
        TreasureHuntBaseRow row = Game.config.treasure.mall.get(mallId);
        if (row == null) {
            Game.common.notice.message(master, LangUtil.tts(80546, "寻宝商店不存在"));
            return;
        }
        TreasureMallPO mall = master.res.treasure.getMall(mallId);
        if (mall == null) {
            Game.common.notice.message(master, LangUtil.tts(80546, "寻宝商店不存在"));
            return;
        }
        // Runs before every branch, so even a plain data send (type 0) goes through this check
        // first.
        mall.checkRefreshTime();
        switch (type) {
            case 0 -> //仅下发商店数据
            {
                mall.noticeUpdate();
            }
            case 1 -> //免费刷新商店
            {
                // Example with freeTimeMax 3: the first use at 3 stamps lastFreeRefreshTime and
                // leaves 2; later uses at 2 and 1 only decrement, and at 0 the refresh is refused.
                if (mall.freeTimes > 0) {
                    //免费次数第一次修改，重置免费刷新倒计时
                    if (mall.freeTimes == row.freeTimeMax) {
                        mall.lastFreeRefreshTime = System.currentTimeMillis();
                    }
                    mall.freeTimes--;
                    mall.refreshItems();
                    mall.noticeUpdate(true);
                } else {
                    Game.common.notice.message(master, LangUtil.tts(80014, "免费次数不足"));
                    return;
                }
            }
            case 2 -> //消耗资源刷新商店
            {
                // A paid refresh has no free-count check; the cost is taken first, and a failure
                // stops before the items change.
                EcResult r = row.consume.consume(master, null);
                if (!r.ok()) {
                    Game.common.notice.message(master, r.getErrormsg());
                    return;
                }
                mall.refreshItems();
                mall.noticeUpdate(true);
            }
        }
    }

    public void drawItem(MasterPO master, int type) {
        TreasureHuntTypeRow row = Game.config.treasure.huntType.get(type);
        if (row == null) {
            Game.common.notice.message(master, LangUtil.tts(80547, "寻宝类型不存在"));
            return;
        }
        TreasureMallPO mall = master.res.treasure.getMall(row.mall);
        MixRes cosume;
        // The VIP cost applies only when the row sets a VIP threshold and the master's level
        // reaches it; a vipRequired of 0 always uses the normal cost.
        if (row.vipRequired > 0 && master.vip.level >= row.vipRequired) {
            cosume = row.vipConsume;
        } else {
            cosume = row.consume;
        }
        // The cost is taken before any draw; on failure the item returned by getData is shown to
        // the player and nothing is drawn.
        EcResult<MixResItem> r = cosume.consume(master, null);
        if (!r.ok()) {
            Game.common.notice.tipResItem(master, r.getData());
            return;
        }
        MixRes reward = new MixRes();
        MixRes reward_show = new MixRes();
        // Position of the final draw, sent to the client; it stays 0 when huntTime is 0.
        int last_pos = 0;
        // Both lists start with the row's fixed reward: reward receives copies and is granted,
        // while reward_show gathers the same items for the client message.
        reward.addList(row.reward.copy());
        reward_show.items.addAll(row.reward.items);
        // One mall draw per huntTime, each adding its reward to both lists.
        for (int i = 0; i < row.huntTime; i++) {
            TreasureItemsPO item = mall.drawItems();
            last_pos = item.pos;
            TreasureHuntGroupRow groupRow = Game.config.treasure.group.get(item.groupId);
            // Draws from a unique group are logged for the mall, the log is pushed to this master,
            // and each item is announced in chat; only malls 1 and 2 have an announcement text, so
            // other malls are logged without a broadcast.
            if (groupRow.isUnique) {
                Game.status.treasure.addLog(mall.mallId, new TreasureLogDetail(master.profile.name, item.reward));
                Game.status.treasure.getLog(mall.mallId).noticeUpdate(master);
                for (MixResItem mixResItem : item.reward.items) {
                    List<Object> paramList = new ArrayList<>();
                    paramList.add(master.profile.name);
                    paramList.add(mixResItem.description());
                    paramList.add(mixResItem.num);
                    switch (row.mall) {
                        case 1 -> ChatFacade.sendSystemAsSystem(GDNotice.TextId.NORMAL_TREASURE_HUNT, paramList);
                        case 2 -> ChatFacade.sendSystemAsSystem(GDNotice.TextId.ADVANCE_TREASURE_HUNT, paramList);
                    }

                }
            }
            reward.addList(item.reward.copy());
            reward_show.items.addAll(item.reward.items);
        }
        // All draws are granted in one call after the loop.
        reward.add(master, true, 0);
        //通知页面显示奖励列表
        new DrawTreasureItemResp(
                reward_show,
                last_pos
        ).sendNow(master);
        // Lucky grows by the row's fixed amount once per request, not once per draw.
        mall.lucky += row.lucky;
        mall.noticeUpdate();
        //任务
        master.history.action.treasureDraw(row.mall, row.huntTime);
    }

    public void getLuckyBox(MasterPO master, int boxId) {
        TreasureHuntLuckyRow row = Game.config.treasure.lucky.get(boxId);
        if (row == null) {
            Game.common.notice.message(master, LangUtil.tts(80020, "奖励不存在"));
            return;
        }
        int mallId = row.mallId;
        int luckyRequired = row.luckyRequired;
        TreasureMallPO mall = master.res.treasure.getMall(mallId);
        // A box can be claimed when the mall's lucky meets the row's threshold and boxId has no
        // entry in boxMap yet.
        if (mall.lucky >= luckyRequired && mall.boxMap.get(boxId) == null) {
            // boxMap is marked only after the reward has been granted, so a failed add leaves the
            // box claimable.
            EcResult r = row.reward.add(master);
            if (!r.ok()) {
                Game.common.notice.message(master, r.getErrormsg());
                return;
            }
            mall.boxMap.put(boxId, true);
            Game.common.notice.dialogReward(master, row.reward);
            // Example: in a mall with 3 boxes, claiming the third makes the key count 3, so lucky
            // drops by GDTreasure.SINGLE_LUCKY_MAX and all claims clear for the next round.
            if (mall.boxMap.keySet().size() == Game.config.treasure.lucky.getBoxNum(mallId)) {
                mall.lucky -= GDTreasure.SINGLE_LUCKY_MAX;
                mall.boxMap.clear();
            }
            mall.noticeUpdate();
        } else {
            Game.common.notice.message(master, LangUtil.tts(80548, "无法领取奖励"));
        }
    }
}
