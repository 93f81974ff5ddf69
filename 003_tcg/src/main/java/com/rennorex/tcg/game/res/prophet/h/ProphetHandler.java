/*
 * Runs three player actions, drawing on config rows and the player's prophet state. heroCall
 * charges a summon type's cost, draws a reward group with a miss counter per type id kept in
 * statusMap, and grants the combined reward. heroChangeExe charges by the hero's star, picks a
 * target template and stores it as the single pending conversion in replaceTemp, flagging that
 * hero. saveOrCancel then applies or discards that pending conversion, so it only does anything
 * after heroChangeExe has filled replaceTemp.
 */
package com.rennorex.tcg.game.res.prophet.h;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.blog.msg.ModifyHeroSkinResp;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.common.res.MixResItem;
import com.rennorex.tcg.game.config.d.GDFunc;
import com.rennorex.tcg.game.config.res.prophet.row.ProphetCallGroupRow;
import com.rennorex.tcg.game.config.res.prophet.row.ProphetCallTypeRow;
import com.rennorex.tcg.game.config.res.prophet.row.ProphetChangeGroupRow;
import com.rennorex.tcg.game.config.res.prophet.row.ProphetChangeRow;
import com.rennorex.tcg.game.item.hero.HeroPO;
import com.rennorex.tcg.game.item.hero.msg.HeroBaseUpdateResp;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.res.hero.call.StarGroupList;
import com.rennorex.tcg.game.res.prophet.msg.ProphetCallResp;
import com.rennorex.tcg.game.res.prophet.po.HeroReplace;
import com.rennorex.tcg.sa.SA;

public class ProphetHandler {
    public void initialize() {

    }

    /**
     * 英雄召唤
     *
     * @param master 玩家对象
     * @param id     阵营id
     */
    public void heroCall(MasterPO master, int id) {
        ProphetCallTypeRow callTypeRow = Game.config.prophet.callType.map.get(id);
        if (callTypeRow == null) {
            Game.common.notice.message(master, LangUtil.tts(80531, "召唤类型有误"));
            return;
        }
        MixRes consume = callTypeRow.consume;
        // The reward is copied because group rewards are appended to it below; appending to the
        // config row itself would change later summons.
        MixRes reward = callTypeRow.reward.copy();
        EcResult<MixResItem> consumeCheck = consume.consumeCheck(master, null);
        if (!consumeCheck.ok()) {
            Game.common.notice.message(master, consumeCheck.getErrormsg());
            Game.common.notice.tipResItem(master, consumeCheck.getData());
            return;
        }
        // A type never summoned before has no entry, so its miss count starts at 0.
        Integer unluckyCount = master.res.prophet.statusMap.get(id);
        if (unluckyCount == null) {
            unluckyCount = 0;
        }
        ProphetCallGroupRow groupRow;
        // A null luckyNum turns the guaranteed draw off. With luckyNum 10 and 9 misses so far, 9 +
        // 1 >= 10 picks from luckyGroup on this draw.
        if (callTypeRow.luckyNum != null && unluckyCount + 1 >= callTypeRow.luckyNum) {
            // 大保底
            groupRow = Game.config.prophet.callGroup.randomHero(callTypeRow.luckyGroup);
        } else {
            // 随机及保底
            StarGroupList.Item group = callTypeRow.groupConfig.get();
            groupRow = Game.config.prophet.callGroup.randomHero(group.groupId);
        }
        if (groupRow == null) {
            Game.common.notice.message(master, LangUtil.tts(80532, "召唤失败"));
            return;
        }
        // This is copied too, so the config group row stays untouched when the combined reward is
        // granted.
        reward.addList(groupRow.reward.copy());
        // The whole combined reward is checked before any state changes, so a failed check leaves
        // the counter, the cost and the items unchanged.
        EcResult<?> add = reward.addCheck(master);
        if (!add.ok()) {
            Game.common.notice.message(master, add.getErrormsg());
            return;
        }
        // Whether the group row is flagged isLucky decides the counter, not which branch chose the
        // group. A lucky draw from normal groups therefore also resets it to 0.
        if (groupRow.isLucky) {
            unluckyCount = 0;
        } else {
            unluckyCount += 1;
        }
        master.res.prophet.statusMap.put(id, unluckyCount);

        /* 发放奖励 */
        reward.add(master, true, 0);
        /* 消耗 */
        consume.consumeDirect(master, null);

        master.history.action.heroProphetCall();

        SA.stat.participate.record(master, GDFunc.PROPHET);

        // The client receives the combined reward: the type's base reward plus the drawn group's
        // reward.
        new ProphetCallResp(reward).sendNow(master);
    }

    public void heroChangeExe(MasterPO master, String _idHex) {
        HeroPO heroPO = master.heros.getItem(_idHex);
        if (heroPO == null) {
            Game.common.notice.message(master, LangUtil.tts(80192, "英雄不存在"));
            return;
        }
        // The cost depends on the star of the hero's current template; stars with no row are
        // rejected.
        ProphetChangeRow consumeRow = Game.config.prophet.change.getRowByStar(heroPO.getTpl().star);
        if (consumeRow == null) {
            Game.common.notice.message(master, LangUtil.tts(80533, "选择英雄有误"));
            return;
        }
        MixRes consume = consumeRow.consume;
        EcResult<MixResItem> _check = consume.consumeCheck(master, null);
        if (!_check.ok()) {
            Game.common.notice.message(master, _check.getErrormsg());
            Game.common.notice.tipResItem(master, _check.getData());
            return;
        }
        // The target is drawn before charging, so a failed draw costs the player nothing.
        ProphetChangeGroupRow changeGroupRow = Game.config.prophet.changeGroup.randomHero(heroPO.getTpl());
        if (changeGroupRow == null) {
            Game.common.notice.message(master, LangUtil.tts(80534, "英雄转换失败"));
            return;
        }
        /* 扣除 */
        consume.consumeDirect(master, null);

        HeroReplace replaceTemp = master.res.prophet.replaceTemp;
        // Only one conversion can be pending. When it belongs to a different hero, that hero's
        // flag is cleared. When it is the same hero, the flag stays and the new target replaces
        // the old one.
        if (replaceTemp.id != null && !replaceTemp.id.equals(_idHex)) {
            HeroPO oldHero = master.heros.getItem(replaceTemp.id);
            if (oldHero != null) {
                oldHero.lock.heroReplace = false;
                oldHero.lock.noticeUpdate();
            }
        }
        replaceTemp.id = _idHex;
        replaceTemp.tid = changeGroupRow.heroId;
        replaceTemp.noticeUpdate();
        heroPO.lock.heroReplace = true;
        heroPO.lock.noticeUpdate();
    }

    public void saveOrCancel(MasterPO master, boolean isSave) {
        HeroReplace replaceTemp = master.res.prophet.replaceTemp;
        String _idHex = replaceTemp.id;
        // With no pending conversion there is nothing to apply or discard.
        if (_idHex == null) {
            Game.common.notice.message(master, LangUtil.tts(80534, "英雄转换失败"));
            return;
        }
        HeroPO heroPO = master.heros.getItem(_idHex);
        if (heroPO == null) {
            Game.common.notice.message(master, LangUtil.tts(80192, "英雄不存在"));
            return;
        }
        if (isSave) {
            /* 保存直接覆盖新英雄数据 */
            heroPO.tid = replaceTemp.tid;
            heroPO.skin=0;
            heroPO.initialize(master);
            new HeroBaseUpdateResp(heroPO).send(master);
            new ModifyHeroSkinResp(heroPO._idHex, 0).sendNow(master);

            Game.common.notice.message(master, LangUtil.tts(80075, "英雄转换成功"));

            // The new template is recorded in the hero introduction, and yoke is refreshed because
            // the hero's template changed.
            master.show.heroIntroduction.addHero(heroPO.tid, heroPO.getTpl().protoId);
            master.yoke.updateAndNotify();
        }
        /* 清空缓存数据 */
        replaceTemp.clear();
        replaceTemp.noticeUpdate();
        heroPO.lock.heroReplace = false;
        heroPO.lock.noticeUpdate();
    }


}
