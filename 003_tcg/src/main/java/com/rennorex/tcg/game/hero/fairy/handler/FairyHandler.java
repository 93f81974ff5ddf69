/*
 * Carries out the fairy operations that change a fairy's tier or take it out of play: level-up,
 * back and recycle. Each public method first resolves the fairy through getFairy and checks its
 * config row before any resource is spent or granted. getFairy looks in a hero's fairy map by
 * position when a hero id is given, and in the master's fairy bag otherwise. When the fairy sat on
 * a hero, the master's power is recomputed and the client is sent an update or removal message for
 * that hero slot.
 */
package com.rennorex.tcg.game.hero.fairy.handler;

import com.rennorex.api.ApiClass;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.part.CostSelect;
import com.rennorex.tcg.game.common.res.MixResItem;
import com.rennorex.tcg.game.config.item.fairy.row.FairyBaseRow;
import com.rennorex.tcg.game.hero.fairy.msg.FairyLevelUpResp;
import com.rennorex.tcg.game.hero.fairy.msg.FairyOffResp;
import com.rennorex.tcg.game.item.fairy.FairyPO;
import com.rennorex.tcg.game.item.hero.HeroPO;
import com.rennorex.tcg.game.master.po.MasterPO;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "仙器处理")
public class FairyHandler {

    public void initialize() {

    }

    /**
     * Raises a fairy to its next tier by setting its tid to the next row's tid and re-initialising
     * it, so the fairy keeps its identity. Both costs are checked before either is spent, so a
     * shortage in the fairy cost never leaves the item cost already taken.
     */
    public EcResult levelUp(MasterPO master, String fairyIdHex, String heroIdHex, byte pos, CostSelect cs) {
        EcResult r = new EcResult();
        FairyPO fairy = this.getFairy(master, fairyIdHex, heroIdHex, pos);
        if (fairy == null) {
            return r.fail(LangUtil.tts(80328, "仙器不存在"));
        }
        FairyBaseRow row = fairy.getRow();
        if (row == null) {
            return r.fail(LangUtil.tts(80329, "仙器配置有误"));
        }
        // A null next row means there is no higher tier, so the fairy is at max level.
        FairyBaseRow nextRow = fairy.getNextRow();
        if (nextRow == null) {
            return r.fail(LangUtil.tts(80330, "仙器已满级"));
        }
        // consumeCheck only checks. On failure its data item goes to tipResItem for the player,
        // and its error text becomes this method's failure.
        EcResult<MixResItem> itemConsumeRes = row.itemConsume.consumeCheck(master, null);
        if (!itemConsumeRes.ok()) {
            Game.common.notice.tipResItem( master, itemConsumeRes.getData());
            return r.fail(itemConsumeRes.getErrormsg());
        }
        if (row.fairyConsume != null) {
            EcResult<MixResItem> fairyConsumeRes = row.fairyConsume.consumeCheck(master, cs);
            if (!fairyConsumeRes.ok()) {
                Game.common.notice.tipResItem( master, fairyConsumeRes.getData());
                return r.fail(fairyConsumeRes.getErrormsg());
            }
        }
        // Spending happens only after both checks pass. The item cost always gets null, and only
        // the fairy cost uses the player's CostSelect.
        row.itemConsume.consumeDirect(master, null);
        if (row.fairyConsume != null) {
            row.fairyConsume.consumeDirect(master, cs);
        }
        fairy.tid = nextRow.tid;
        // initialize runs after the tid change, so it sees the new template.
        fairy.initialize(master);
        new FairyLevelUpResp(fairy, heroIdHex, pos).sendNow(master);
        // A bag fairy (blank heroIdHex) skips the power update.
        if (StringUtils.isNotBlank(heroIdHex)) {
            master.power.updatePower(1001);
        }
        Game.common.notice.message(master, LangUtil.tts(80331, "升级成功"));
        return r.success();
    }

    /**
     * Returns a fairy for its back reward. The back cost is consumed in one call, then the reward
     * is granted and shown, and only then is the fairy removed from its hero slot or from the bag.
     * An empty backReward marks a fairy that can't be returned.
     */
    public EcResult back(MasterPO master, String fairyIdHex, String heroIdHex, byte pos) {
        EcResult r = new EcResult();
        FairyPO fairy = this.getFairy(master, fairyIdHex, heroIdHex, pos);
        if (fairy == null) {
            return r.fail(LangUtil.tts(80328, "仙器不存在"));
        }
        FairyBaseRow row = fairy.getRow();
        if (row == null) {
            return r.fail(LangUtil.tts(80329, "仙器配置有误"));
        }
        if (row.backReward.isEmpty()) {
            return r.fail(LangUtil.tts(80332, "该仙器无法回炉"));
        }
        // consume both checks and spends. On failure its own result is returned, so the caller
        // sees the consume error text.
        EcResult<MixResItem> consume_r = row.backConsume.consume(master, null);
        if (!consume_r.ok()) {
            Game.common.notice.tipResItem( master, consume_r.getData());
            return consume_r;
        }
        row.backReward.add(master);
        Game.common.notice.dialogReward( master, row.backReward);
        // A worn fairy is removed by position, not by id; getFairy has already matched the id at
        // that position.
        if (StringUtils.isNotBlank(heroIdHex)) {
            HeroPO hero = master.heros.getItem(heroIdHex);
            hero.fairy.fairyMap.remove(pos);
            master.power.updatePower(1001);
            new FairyOffResp(heroIdHex, pos).sendNow(master);
        } else {
            master.fairy.removeItem(fairyIdHex, null);
        }
        Game.common.notice.message(master, LangUtil.tts(80333, "回炉成功"));
        return r.success();

    }

    /**
     * Follows the same order as back, but it is gated by allowRecycle and has no cost: the recycle
     * reward is granted, then the fairy is removed from where getFairy found it.
     */
    public EcResult recycle(MasterPO master, String fairyIdHex, String heroIdHex, byte pos) {
        EcResult r = new EcResult();
        FairyPO fairy = this.getFairy(master, fairyIdHex, heroIdHex, pos);
        if (fairy == null) {
            return r.fail(LangUtil.tts(80328, "仙器不存在"));
        }
        FairyBaseRow row = fairy.getRow();
        if (row == null) {
            return r.fail(LangUtil.tts(80329, "仙器配置有误"));
        }
        if (!row.allowRecycle) {
            return r.fail(LangUtil.tts(80334, "该仙器无法回收"));
        }
        row.recycleRwd.add(master);
        Game.common.notice.dialogReward( master, row.recycleRwd);
        if (StringUtils.isNotBlank(heroIdHex)) {
            HeroPO hero = master.heros.getItem(heroIdHex);
            hero.fairy.fairyMap.remove(pos);
            master.power.updatePower(1001);
            new FairyOffResp(heroIdHex, pos).sendNow(master);
        } else {
            master.fairy.removeItem(fairyIdHex, null);
        }
        Game.common.notice.message(master, LangUtil.tts(80335, "回收成功"));
        return r.success();
    }

    /**
     * With a hero id, the fairy at pos must also carry fairyIdHex, so an id that doesn't match the
     * fairy now in that slot yields null. With a blank hero id, pos is ignored and the bag is
     * searched by id.
     */
    private FairyPO getFairy(MasterPO master, String fairyIdHex, String heroIdHex, byte pos) {
        if (StringUtils.isNotBlank(heroIdHex)) {
            HeroPO hero = master.heros.getItem(heroIdHex);
            if (hero == null) {
                return null;
            }
            FairyPO fairy = hero.fairy.fairyMap.get(pos);
            if (fairy != null && StringUtils.equals(fairyIdHex, fairy._idHex)) {
                return fairy;
            }
            return null;
        }
        return master.fairy.getItem(fairyIdHex);
    }

}
