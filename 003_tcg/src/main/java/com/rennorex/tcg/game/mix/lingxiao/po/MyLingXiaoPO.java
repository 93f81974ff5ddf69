/*
 * Per-player state for the activity, with persisted fighting, punishTime and isOpen fields. update
 * refreshes fighting from this function's fight task, then runs checkOpen and checkTitle.
 * checkTitle keeps the player's seat titles in line with the seats the player owns in the shared
 * list: each pass invalidates at most one stale title and grants missing ones. challengeAvaible
 * checks fighting, seat config, power and punishment before a challenge.
 */
package com.rennorex.tcg.game.mix.lingxiao.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.d.GDFunc;
import com.rennorex.tcg.game.config.mix.lingxiao.row.LingXiaoLimitRow;
import com.rennorex.tcg.game.fight.FightTask;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.mix.lingxiao.spo.LingXiaoPt;
import com.rennorex.tcg.game.show.item.TitlePO;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

//我的凌霄殿数据
@ApiClass(note = "我的凌霄殿数据")
public class MyLingXiaoPO extends MPO {

    @ApiField(note = "正在战斗")
    @MongoMark
    public boolean fighting = false;

    @ApiField(note = "惩罚到期时间")
    @MongoMark
    public long punishTime;

    @ApiField(note = "是否开启")
    @MongoMark
    public boolean isOpen;

    @Override
    public void initialize(MasterPO master){
        super.initialize(master);
    }

    @Override
    public void update() {
        FightTask task = Game.fight.getTask(this.master, GDFunc.LING_XIAO);
        // A task that exists but reports invalid counts as not fighting.
        fighting = task != null && !task.invalid();
        checkOpen();
        checkTitle();
    }

    public void checkTitle() {
        // Titles are adjusted only after the player has the activity open and the shared seat data
        // is ready.
        if (!isOpen || !Game.mix.lingXiao.isReady) {
            return;
        }

        try {
            List<LingXiaoLimitRow> rows = Game.config.lingXiao.limit.getList();
            if (CollectionUtils.isNotEmpty(rows)) {
                // Collects the title ids configured for any seat; only titles in this set are
                // checked below, and all others are left alone.
                Set<Integer> titles = new HashSet<>();
                for (LingXiaoLimitRow row : rows) {
                    titles.add(row.titleId);
                }

                List<LingXiaoPt> ptList = Game.mix.lingXiao.status.list;
                //1.检测用户持有的称号与数据是否匹配
                Iterator<TitlePO> iter = master.show.title.list.iterator();
                boolean makeInvalid = false;// 有缺失无效的称号
                TitlePO waitInvalidTitle = null;
                while (iter.hasNext()) {
                    TitlePO title = iter.next();
                    // A configured title is kept only if the player owns some seat whose limit row
                    // maps to that same title id.
                    if (titles.contains(title.tid)) {
                        boolean exist = false;
                        for(LingXiaoPt pt: ptList) {
                            if (pt.owner != null && StringUtils.equals(pt.owner.ms._idHex, master._idHex)) {
                                LingXiaoLimitRow limitRow = Game.config.lingXiao.limit.get(pt.tid);
                                if (limitRow.titleId == title.tid) {
                                    exist = true;
                                    break;
                                }
                            }
                        }
                        if (!exist) {
                            makeInvalid = true;
                            waitInvalidTitle = title;
                            break;// 已经缺失了一个称号则直接不检测了.等取消后再次检测
                        }
                    }
                }
                if (makeInvalid) {
                    master.show.title.makeTitleInvalidNow(waitInvalidTitle.tid);
                }

                //2.检测数据是否有未激活的称号
                for(LingXiaoPt pt: ptList) {
                    // Ownership is matched by comparing the owner's _idHex with the player's, and
                    // seats with no owner are skipped.
                    if (pt.owner != null && StringUtils.equals(pt.owner.ms._idHex, master._idHex)) {
                        boolean exist = false;
                        int titleId = Game.config.lingXiao.limit.get(pt.tid).titleId;
                        for (TitlePO title: master.show.title.list) {
                            if (title.tid == titleId) {
                                exist = true;
                                break;
                            }
                        }
                        //开始激活
                        if (!exist) {
                            master.show.title.activeTitleWithoutItem(titleId, -1, false, false);
                        }

                    }
                }
            }
        } catch (Exception e) {
            // Any exception from the steps above is logged and swallowed, so update still finishes
            // normally.
            logger.error("凌霄殿称号校验失败," , e);
        }
    }


    public EcResult checkOpen() {
        EcResult r = new EcResult();
        // Once isOpen is true the config is not consulted again, and nothing in this class sets it
        // back to false.
        if (isOpen) {
            return r;
        }
        r = Game.config.common.funcEnable.isEnable(this.master, GDFunc.LING_XIAO);
        if (!r.ok()) {
            return r;
        }
        isOpen = true;
        return r;
    }

    public EcResult challengeAvaible(int tid) {
        EcResult r = new EcResult();
        // The checks run in this order, so a player who is fighting gets that message even if the
        // seat id does not exist.
        if (fighting) {
            return r.fail(LangUtil.tts(80100, "正在挑战中"));
        }
        LingXiaoLimitRow row = Game.config.lingXiao.limit.get(tid);
        if (row == null) {
            return r.fail(LangUtil.tts(80111, "挑战的神位不存在"));
        }
        // Power must be at least powerLimit; an equal value passes.
        if (this.master.power.value < row.powerLimit) {
            return r.fail(LangUtil.tts(80112, "最高战力达到{}才可以挑战", row.powerLimit));
        }
        if (System.currentTimeMillis() < punishTime) {
            // The remaining time is floored to whole minutes but shown as at least 1, so 30
            // seconds left reads as 1 minute and 150 seconds reads as 2.
            long minute = (punishTime - System.currentTimeMillis()) / 60000;
            if (minute < 1) minute = 1;
            return r.fail(LangUtil.tts(80113, minute + "分钟内不可挑战", minute));
        }
        return r;
    }

}
