/*
 * Holds one player's pending hero conversion for the time-limited change activity: the chosen
 * hero's instance id and the template id it rolled. limitChangeExe pays the cost, rolls a target,
 * stores both values and locks the hero. saveOrCancel then either rewrites the hero to the rolled
 * template or discards the roll; in both cases it clears the record and unlocks the hero.
 * updateActivity unlocks and clears a pending conversion when the activity id changes.
 */
package com.rennorex.tcg.game.activity.cycle.limitchange;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.CycleActivityBase;
import com.rennorex.tcg.game.activity.cycle.limitchange.msg.LimitChangeDataResp;
import com.rennorex.tcg.game.blog.msg.ModifyHeroSkinResp;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.common.res.MixResItem;
import com.rennorex.tcg.game.config.activity.cycle.limitChange.row.LimitChangeBaseRow;
import com.rennorex.tcg.game.config.activity.cycle.limitChange.row.LimitChangeCostRow;
import com.rennorex.tcg.game.config.activity.cycle.limitChange.row.LimitChangePoolRow;
import com.rennorex.tcg.game.config.d.GDFunc;
import com.rennorex.tcg.game.item.hero.HeroPO;
import com.rennorex.tcg.game.item.hero.msg.HeroBaseUpdateResp;
import com.rennorex.tcg.game.master.po.MasterPO;

@ApiClass(note = "限时重置数据")
public class LimitChangePO extends CycleActivityBase {
    /**
     * Null means no conversion is pending; it is set together with tid in limitChangeExe and reset
     * by clear.
     */
    @MongoMark
    @ApiField(note = "英雄的实例id")
    public String id;
    @MongoMark
    @ApiField(note = "转换成的新英雄的模板id")
    public int tid;

    @Override
    public void update() {
        updateActivity(Game.activity.limitChange.getActivityId(), false);
    }

    @JsonIgnore
    public LimitChangeBaseRow getRow() {
        return Game.config.limitChange.base.get(activityId);
    }

    @Override
    public int getFuncId() {
        return GDFunc.LIMIT_CHANGE;
    }

    @Override
    public long getStartTime() {
        LimitChangeBaseRow row = getRow();
        if (row == null) {
            return 0;
        } else {
            return row.startTime;
        }
    }

    /**
     * 英雄置换
     */
    public void limitChangeExe(MasterPO master, String _idHex) {
        EcResult r = isEnable();
        if (!r.ok()) {
            Game.common.notice.message(master, r.getErrormsg());
            return;
        }
        LimitChangeBaseRow baseRow = getRow();
        if (baseRow == null) {
            Game.common.notice.message(master, LangUtil.tts(80052, "活动不存在"));
            return;
        }
        // Only one conversion may be pending, but a stored id whose hero no longer exists does not
        // block a new one.
        if (this.id != null && master.heros.getItem(this.id) != null) {
            Game.common.notice.message(master, LangUtil.tts(80074, "英雄转换失败"));
            return;
        }
        HeroPO hero = master.heros.getItem(_idHex);
        if (hero == null) {
            Game.common.notice.message(master, LangUtil.tts(80071, "选定英雄不存在"));
            return;
        }

        // The cost row is chosen by the activity's change id plus the hero's camp and star, so
        // heroes outside the configured pairs are refused here.
        LimitChangeCostRow costRow = Game.config.limitChange.cost.getRowByCampAndStar(baseRow.changeId, hero.getTpl().camp, hero.getTpl().star);
        if (costRow == null) {
            Game.common.notice.message(master, LangUtil.tts(80072, "当前阵营与星级英雄无法转换"));
            return;
        }

        MixRes consume = costRow.consume;
        // This is only a check: nothing is spent until a target has been rolled, so a failed roll
        // costs the player nothing.
        EcResult<MixResItem> ecResult = consume.consumeCheck(master, null);
        if (!ecResult.ok()) {
            Game.common.notice.message(master, ecResult.getErrormsg());
            Game.common.notice.tipResItem(master, ecResult.getData());
            return;
        }

        LimitChangePoolRow row = Game.config.limitChange.pool.randomHero(costRow, hero.getTpl());
        if (row == null) {
            Game.common.notice.message(master, LangUtil.tts(80073, "英雄重置失败！"));
            return;
        }

        // The cost is taken only after every check and the roll succeed. The hero then stays
        // locked until saveOrCancel or an activity change releases it.
        consume.consumeDirect(master, null);
        this.id = _idHex;
        this.tid = row.tarHeroId;
        //推送协议
        noticeUpdate();
        hero.lock.limitChange = true;
        hero.lock.noticeUpdate();
    }

    /**
     * 英雄置换保存or取消
     */
    public void saveOrCancel(MasterPO master, boolean isSave) {
        EcResult r = isEnable();
        if (!r.ok()) {
            Game.common.notice.message(master, r.getErrormsg());
            return;
        }
        LimitChangeBaseRow baseRow = getRow();
        if (baseRow == null) {
            Game.common.notice.message(master, LangUtil.tts(80052, "活动不存在"));
            return;
        }
        // With no pending conversion there is nothing to save or cancel.
        if (this.id == null) {
            Game.common.notice.message(master, LangUtil.tts(80074, "英雄转换失败"));
            return;
        }

        HeroPO hero = master.heros.getItem(this.id);
        if (hero == null) {
            Game.common.notice.message(master, LangUtil.tts(80071, "选定英雄不存在"));
            return;
        }

        if (isSave) {
            // The camp and star pair is checked again at save time against the hero as it is now.
            if (!Game.config.limitChange.cost.existCampAndStar(baseRow.changeId, hero.getTpl().camp, hero.getTpl().star)) {
                Game.common.notice.message(master, LangUtil.tts(80072, "当前阵营与星级英雄无法转换"));
                return;
            }
            //英雄转换为新模板并重置皮肤
            hero.tid = this.tid;
            hero.skin = 0;
            // initialize runs after tid and skin are replaced, so it works on the new template id
            // and a zero skin.
            hero.initialize(master);
            //同步英雄数据
            new HeroBaseUpdateResp(hero).send(master);
            new ModifyHeroSkinResp(hero._idHex, 0).sendNow(master);
            Game.common.notice.message(master, LangUtil.tts(80075, "英雄转换成功"));
            master.show.heroIntroduction.addHero(hero.tid, hero.getTpl().protoId);
            master.yoke.updateAndNotify();
        }

        //清空数据
        clear();
        //推送协议
        noticeUpdate();
        // This is reached on both save and cancel. Cancelling leaves the hero unchanged, and
        // nothing here gives back the cost paid in limitChangeExe.
        hero.lock.limitChange = false;
        hero.lock.noticeUpdate();
    }

    public void updateActivity(int newActivityId, boolean send) {
        if (activityId == newActivityId) {
            return;
        }
        activityId = newActivityId;

        // Whenever the activity changes, the pending hero is unlocked before its data is
        // cleared.
        if (id != null) {
            //活动变更时解锁待转换的英雄
            HeroPO hero = master.heros.getItem(id);
            // If the stored hero is gone, this sends a message and returns without clearing id and
            // tid or pushing data, although activityId has already been updated.
            if (hero == null) {
                Game.common.notice.message(master, LangUtil.tts(80071, "选定英雄不存在"));
                return;
            }
            hero.lock.limitChange = false;
            hero.lock.noticeUpdate();
        }

        clear();
        if (send) {
            noticeUpdate();
        }
    }

    /**
     * 清空数据
     */
    public void clear() {
        // tid 0 together with id null is the empty state.
        this.id = null;
        this.tid = 0;
    }

    public void noticeUpdate(){
        new LimitChangeDataResp(master).sendNow(master);
    }
}
