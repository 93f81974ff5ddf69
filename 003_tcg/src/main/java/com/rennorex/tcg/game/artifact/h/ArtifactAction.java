/*
 * Carries out the upgrade actions on one player's artifact: enabling it, levelling, skill and
 * refine upgrades, adding seal stones and rebuilding. initialize must be called first, because it
 * binds the player and artifact that every method reads and changes. Each upgrade checks its
 * config row, takes the costs, records what was spent in the artifact's invest totals, changes the
 * artifact, pushes the update to the client and recalculates power. tryRebuild later reads those
 * invest totals to hand the spent props back.
 */
package com.rennorex.tcg.game.artifact.h;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.artifact.po.ArtifactItemPO;
import com.rennorex.tcg.game.base.MsgSending;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.common.res.MixResItem;
import com.rennorex.tcg.game.config.artifact.ArtifactBaseRow;
import com.rennorex.tcg.game.config.artifact.ArtifactLevelRow;
import com.rennorex.tcg.game.config.artifact.ArtifactRefineRow;
import com.rennorex.tcg.game.config.artifact.ArtifactSealRow;
import com.rennorex.tcg.game.config.artifact.ArtifactSkillRow;
import com.rennorex.tcg.game.config.d.GDArtifact;
import com.rennorex.tcg.game.config.d.GDObj;
import com.rennorex.tcg.game.config.task.TaskLibRow;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.task.po.TaskItemPO;
import com.rennorex.tcg.game.util.XT;

import java.util.List;

public class ArtifactAction {

    private MasterPO master;
    private ArtifactItemPO artifact;

    public void initialize(MasterPO master, ArtifactItemPO artifact) {
        this.master = master;
        this.artifact = artifact;
    }

    /**
     * Enables the artifact only when every task listed by its base row is done and its reward has
     * been claimed. The first task that falls short stops the loop, and its name goes into the
     * failure text; nothing changes on failure.
     */
    public EcResult tryEnabled() {
        EcResult r = new EcResult();
        ArtifactBaseRow tpl = Game.config.artifact.base.get(this.artifact.tid);
        if (tpl == null) {
            return r.fail(LangUtil.tts(80227, "非法操作！"));
        }
        List<TaskLibRow> taskTpls = tpl.getTasks();
        for (TaskLibRow taskTpl : taskTpls) {
            TaskItemPO item = this.master.task.getItem(2300, taskTpl.id);
            if (null == item || !item.done) {
                //任务还没完成
                return r.fail(LangUtil.tts(80229, "任务（{}）还没完成", taskTpl.name));
            }
            if (!item.rewardGot) {
                //任务完成了，但没领奖
                return r.fail(LangUtil.tts(80230, "任务（{}）的奖励还没领取", taskTpl.name));
            }
        }
        //最终成功
        this.artifact.enabled = true;
        this.artifact.noticeUpdate();
        //重新计算战力
        this.master.power.updatePower(1001);
        //统计
        this.master.history.action.artifactEnable(this.artifact.tid);
        return r.success();
    }

    /**
     * Removes num of the prop and shows a tip naming the missing item if that fails. The queued
     * messages are sent in both cases, and the removal result is returned so the caller can stop
     * on failure.
     */
    private EcResult cost(int propTid, int num) {
        MsgSending sending = new MsgSending();
        EcResult r = this.master.props.removeItem(propTid, num, sending);
        if (!r.ok()) {
            Game.common.notice.tipResItem(master, new MixResItem((byte) 3, propTid, num));
        }
        sending.send(this.master, false);
        return r;
    }

    /**
     * Adds wish progress toward the next level. m0 is checked before the props are removed but
     * deducted after, so a failed prop removal leaves the wallet untouched. The wish value is
     * never reset here, so each row's wishTotal acts as a running total across levels, as
     * ArtifactAttrCalc.level also assumes.
     */
    public EcResult tryLevelUp() {
        EcResult r = new EcResult();
        ArtifactLevelRow tpl = Game.config.artifact.level.find(this.artifact.tid, this.artifact.level);
        if (tpl == null) {
            return r.fail(LangUtil.tts(80227, "非法操作！"));
        }
        if (tpl.top) {
            return r.fail(LangUtil.tts(80231, "已升到最高级！"));
        }
        // Refuses further wishes once progress has already reached this row's total.
        if (this.artifact.levelWishValue >= tpl.wishTotal) {
            return r.fail(LangUtil.tts(80232, "请升级法宝后再祝福！"));
        }
        if (this.master.wallet.m0 < tpl.cost_m0) {
            return r.fail(LangUtil.tts(80235, "{}不够", GDObj.Num.name(GDObj.Num.M0)));
        }
        r = this.cost(GDArtifact.LEVEL_COST_PROP_TID, tpl.cost_num);
        if (!r.ok()) {
            return r;
        }
        this.master.wallet.add_m0(-tpl.cost_m0, true);
        //统计投资
        this.artifact.invest.m0 += tpl.cost_m0;
        this.artifact.invest.pnumLevel += tpl.cost_num;
        //进度判定
        if (tpl.wishTotal - this.artifact.levelWishValue <= tpl.wishLast) {
            //此次之后进度一定会满，因为剩余进度不足wishLast了，这里用剩余进度做为扣除进度，避免总进度超出
            this.artifact.levelWishValue = tpl.wishTotal;
        } else {
            this.artifact.levelWishValue += XT.randomRange(tpl.wishMin, tpl.wishMax);
        }
        // Counts each paid wish, whether or not it reaches the total.
        this.artifact.levelWishTimes++;
        //达到圆满之后，升级
        if (this.artifact.levelWishValue >= tpl.wishTotal) {
            this.artifact.level++;
        }
        //在客户端进行通知
        this.artifact.noticeUpdate();
        //重新计算战力
        this.master.power.updatePower(1001);
        //总系统中提示
        Game.common.notice.lampHandler.artifactLevelUp(master, this.artifact.tid, this.artifact.level);
        //统计
        this.master.history.action.artifactLevelUpTimes();
        return r.success();
    }

    /**
     * Uses the same checks, costs and invest steps as levelling, but each successful call raises
     * skillLevel by exactly one, with no progress bar.
     */
    public EcResult trySkillUp() {
        EcResult r = new EcResult();
        ArtifactSkillRow tpl = Game.config.artifact.skill.find(this.artifact.tid, this.artifact.skillLevel);
        if (tpl == null) {
            return r.fail(LangUtil.tts(80227, "非法操作！"));
        }
        if (tpl.top) {
            return r.fail(LangUtil.tts(80231, "已升到最高级！"));
        }
        if (this.master.wallet.m0 < tpl.cost_m0) {
            return r.fail(LangUtil.tts(80235, "{}不够", GDObj.Num.name(GDObj.Num.M0)));
        }
        r = this.cost(GDArtifact.SKILL_COST_PROP_TID, tpl.cost_num);
        if (!r.ok()) {
            return r;
        }
        this.master.wallet.add_m0(-tpl.cost_m0, true);
        //统计投资
        this.artifact.invest.m0 += tpl.cost_m0;
        this.artifact.invest.pnumSkill += tpl.cost_num;
        //升级
        this.artifact.skillLevel++;
        //推数据给客户端
        this.artifact.noticeUpdate();
        //重新计算战力
        this.master.power.updatePower(1001);
        return r.success(LangUtil.tts(80241, "升级成功！"));
    }

    public EcResult tryRefineUp() {
        EcResult r = new EcResult();
        ArtifactRefineRow tpl = Game.config.artifact.refine.find(this.artifact.tid, this.artifact.refineLevel);
        if (tpl == null) {
            return r.fail(LangUtil.tts(80227, "非法操作！"));
        }
        if (tpl.top) {
            return r.fail(LangUtil.tts(80231, "已升到最高级！"));
        }
        if (this.master.wallet.m0 < tpl.cost_m0) {
            return r.fail(LangUtil.tts(80235, "{}不够", GDObj.Num.name(GDObj.Num.M0)));
        }
        r = this.cost(GDArtifact.REFINE_COST_PROP_TID, tpl.cost_num);
        if (!r.ok()) {
            return r;
        }
        this.master.wallet.add_m0(-tpl.cost_m0, true);
        //统计投资
        this.artifact.invest.m0 += tpl.cost_m0;
        this.artifact.invest.pnumRefine += tpl.cost_num;
        //改变等级
        this.artifact.refineLevel++;
        //推数据给客户端
        this.artifact.noticeUpdate();
        //重新计算战力
        this.master.power.updatePower(1001);
        //返回客户端结果
        ArtifactRefineRow tplNew = Game.config.artifact.refine.find(this.artifact.tid, this.artifact.refineLevel);
        if (tplNew == null) {
            return r.success(LangUtil.tts(80240, "法宝升级异常，该等级没有模板数据，请策划检查配置"));
        }
        return r.success(LangUtil.tts(80238, "精炼成功！真实伤害提升到{}！", tplNew.realHurt));
    }

    /**
     * The seal stone cap comes from the row for the artifact's current level. Example: sealNum 8,
     * num 3 and costMax 10 give 11 > 10, so the call fails before any stone is taken. No m0 is
     * charged.
     */
    public EcResult trySealUp(int num) {
        EcResult r = new EcResult();
        ArtifactSealRow tpl = Game.config.artifact.seal.find(this.artifact.level);
        if (tpl == null) {
            return r.fail(LangUtil.tts(80227, "非法操作！"));
        }
        if ((this.artifact.sealNum + num) > tpl.costMax) {
            return r.fail(LangUtil.tts(80237, "超过当前法宝等级所能使用的最大圣印石数量"));
        }
        r = this.cost(GDArtifact.SEAL_COST_PROP_TID, num);
        if (!r.ok()) {
            return r;
        }
        //统计投资
        this.artifact.invest.pnumSeal += num;
        //增加圣印石数量
        this.artifact.sealNum += num;
        //通知客户端
        this.artifact.noticeUpdate();
        //重新计算战力
        this.master.power.updatePower(1001);
        return r.success(LangUtil.tts(80236, "使用成功！"));
    }

    /**
     * Returns the props recorded in the level, skill, refine and seal invest totals; the m0 in
     * invest is not part of the refund. If adding the rewards fails, the artifact is left as it
     * is. Otherwise the reward dialog is shown, and format is called on the artifact before the
     * update is pushed.
     */
    public EcResult tryRebuild() {
        MixRes mr = new MixRes();
        mr.addItem(new MixResItem((byte) 3, GDArtifact.LEVEL_COST_PROP_TID, this.artifact.invest.pnumLevel));
        mr.addItem(new MixResItem((byte) 3, GDArtifact.SKILL_COST_PROP_TID, this.artifact.invest.pnumSkill));
        mr.addItem(new MixResItem((byte) 3, GDArtifact.REFINE_COST_PROP_TID, this.artifact.invest.pnumRefine));
        mr.addItem(new MixResItem((byte) 3, GDArtifact.SEAL_COST_PROP_TID, this.artifact.invest.pnumSeal));
        EcResult r = mr.add(this.master);
        if (!r.ok()) {
            return r;
        }
        //通知客户端
        Game.common.notice.dialogReward(this.master, mr);
        this.artifact.format();
        this.artifact.noticeUpdate();
        //重新计算战力
        this.master.power.updatePower(1001);
        return r.success();
    }

}
