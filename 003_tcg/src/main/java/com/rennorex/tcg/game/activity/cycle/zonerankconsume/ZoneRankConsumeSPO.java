/*
 * Server-wide store of per-player consumption totals for the rank activity, saved under one fixed
 * key. Records come in through addRecord, keyed by player id, and leave through filterAndSort as a
 * ranked list. When the activity id changes, updateActivity clears the records, first mailing rank
 * rewards through calcReward if the activity has ended; specialCalcReward sends those mails again
 * on demand for a given activity. addRecord, filterAndSort and updateActivity lock on the record
 * map itself.
 */
package com.rennorex.tcg.game.activity.cycle.zonerankconsume;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.db.kv.KvMongo;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.activity.cycle.zonerankconsume.row.ZoneRankConsumeBaseRow;
import com.rennorex.tcg.game.config.d.GDFunc;
import com.rennorex.tcg.game.mail.po.MailPO;
import com.rennorex.tcg.game.mail.vo.MailBuilder;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ApiClass(note = "本服元宝消耗排行数据")
public class ZoneRankConsumeSPO extends KvMongo {

    private static final Logger logger = LoggerFactory.getLogger(ZoneRankConsumeSPO.class);

    @ApiField(note = "活动ID")
    @MongoMark
    public int activityId;

    /**
     * Keyed by the owner's _idHex; it is also the lock object, so it must be the same instance for
     * as long as the store is in use.
     */
    @ApiField(note = "本服元宝消耗记录")
    @MongoMark(keyClass = String.class, elementClass = ZoneRankConsumePO.class)
    @JsonIgnore
    public Map<String, ZoneRankConsumePO> zoneRankConsumes;

    /**
     * Id of the activity whose records are held; calcReward uses it to pick the config row and the
     * rewards, and it is 0 while no activity runs.
     */
    @JsonIgnore
    @MongoMark
    public int preActivityId;

    public ZoneRankConsumeSPO() {
        // The same key the manager uses to load this record, so save and load find one document.
        this.key = "activity.cycle.zone.rank.consume";
    }

    /**
     * Must run before updateActivity or addRecord, because synchronizing on a null map throws.
     */
    public void initialize() {
        if (this.zoneRankConsumes == null) {
            this.zoneRankConsumes = new HashMap<>();
        }
    }

    public int getFuncId() {
        return GDFunc.ZONE_RANK_CONSUME;
    }

    /**
     * 更新活动Id
     *
     * @param newActivityId
     */
    public void updateActivity(int newActivityId) {
        // Trace: while activity 5 runs, preActivityId is 5; when the id turns 0, calcReward mails
        // the ranks of activity 5 and preActivityId becomes 0; a switch straight from 5 to 6 sets
        // preActivityId to 6 and clears the records without calling calcReward.
        if (this.activityId == newActivityId) {
            return;
        }
        this.activityId = newActivityId;

        if (newActivityId == 0) {
            calcReward();
            preActivityId = 0;
        } else {
            preActivityId = newActivityId;
        }

        // Clearing comes after calcReward, which reads these records to build the ranking.
        synchronized (this.zoneRankConsumes) {
            this.zoneRankConsumes.clear();
        }
    }

    /**
     * Logs each player's id and total before rewards go out; any exception while building the text
     * is swallowed so the reward run continues.
     */
    private void printRankData() {
        try {
            StringBuilder stringBuilder = new StringBuilder();
            for (ZoneRankConsumePO zoneRankConsumePO : this.zoneRankConsumes.values()){
                stringBuilder.append("masterIdHex=" + zoneRankConsumePO.owner._idHex + " ,value=" + zoneRankConsumePO.value).append("。");
            }
            logger.info("打印本服数据：{}", stringBuilder);
        } catch (Exception e) {
        }
    }
    /**
     * 发送排名礼物
     */
    public void calcReward() {
        printRankData();
        // Uses the full ranked list with no size limit, filtered by the row's condition.
        if (this.preActivityId > 0) {
            ZoneRankConsumeBaseRow row = this.getRow(this.preActivityId);

            List<ZoneRankConsumePO> sortedRankList = this.filterAndSort(row.condition);

            for (int index = 0; index < sortedRankList.size(); index++) {
                try {
                    // Rank is index+1. The first rank with no configured reward ends the whole
                    // method, so no rank below it gets mail.
                    MixRes mixRes = Game.config.zoneRankConsume.reward.getRewardByActivityIdAndRank(this.preActivityId, index + 1);
                    if (mixRes == null) {
                        // 没有奖励
                        logger.info("reward == null, check config");
                        return;
                    }
                    // 发邮件
                    logger.info("begin to send mail, masterIdHex={}, masterName={}", sortedRankList.get(index).owner._idHex, sortedRankList.get(index).owner.profile.name);

                    List<Object> contentParam = new ArrayList<>();
                    contentParam.add(index + 1);

                    int oparation = 25100;
                    // The mail carries the rank as its content parameter, the row's mailId as
                    // content and the zero-based index as the operation sub-code.
                    MailPO mailPO = new MailBuilder().setContentId(row.mailId).setParamList(contentParam).setReward(mixRes).setOperation(oparation).setOperationSub(index).build();
                    Game.mail.send(sortedRankList.get(index).owner._idHex, mailPO);
                } catch (Exception e) {
                    logger.error("本服消耗排行发送邮件失败,srvCode={},masterIdHex={},rank={}", Game.env.srvCode, sortedRankList.get(index).owner._idHex, index + 1);

                }
            }
        }
    }

    /**
     * 手动发送排名礼物
     * @param masterIdHex
     */
    public List<String> specialCalcReward(int activityId, String masterIdHex) {
        List<String> reportList = new ArrayList<>();
        ZoneRankConsumeBaseRow row = this.getRow(activityId);

        if (row == null) {
            return reportList;
        }
        List<ZoneRankConsumePO> sortedRankList = this.filterAndSort(row.condition);

        for (int index = 0; index < sortedRankList.size(); index++) {
            try {
                // A blank masterIdHex makes this true for every index; given an id, only the
                // matching entry passes, and its rank is still its place in the full list.
                if (!StringUtils.isNotBlank(masterIdHex) || masterIdHex.equals(sortedRankList.get(index).owner._idHex)) {
                    MixRes mixRes = Game.config.zoneRankConsume.reward.getRewardByActivityIdAndRank(row.activityId, index + 1);
                    if (mixRes == null) {
                        // 没有奖励
                        logger.info("reward == null, check config");
                        // As in calcReward, the first rank without a reward ends the run and
                        // returns the report built so far.
                        return reportList;
                    }
                    // 发邮件
                    logger.info("begin to send mail, masterIdHex={}, masterName={},rank={}", sortedRankList.get(index).owner._idHex, sortedRankList.get(index).owner.profile.name, index + 1);

                    reportList.add("masterIdHex=" + sortedRankList.get(index).owner._idHex + ", masterName=" +  sortedRankList.get(index).owner.profile.name+", rank=" + (index + 1) + " receive mail");

                    List<Object> contentParam = new ArrayList<>();
                    contentParam.add(index + 1);

                    int oparation = 25100;
                    MailPO mailPO = new MailBuilder().setContentId(row.mailId).setParamList(contentParam).setReward(mixRes).setOperation(oparation).setOperationSub(index).build();
                    Game.mail.send(sortedRankList.get(index).owner._idHex, mailPO);
                }
            } catch (Exception e) {
                logger.error("本服消耗排行发送邮件失败,srvCode={},masterIdHex={},rank={}", Game.env.srvCode, sortedRankList.get(index).owner._idHex, index + 1);
            }
        }
        return reportList;
    }

    /**
     * Returns the player's total after the write, or 0 for a null record or a blank owner id. With
     * add=true a missing entry is created from the snapshot and then merged, e.g. 40 plus 15 gives
     * 45; with add=false the given record replaces the entry, so its value becomes the total.
     */
    public long addRecord(ZoneRankConsumePO po, boolean add) {
        if (po == null) {
            return 0L;
        }

        if (po.owner == null || StringUtils.isBlank(po.owner._idHex)) {
            return 0L;
        }

        synchronized (this.zoneRankConsumes) {
            if (add) {
                // 叠加
                if (this.zoneRankConsumes.get(po.owner._idHex) == null) {
                    // 记录不存在,新建一个
                    this.zoneRankConsumes.put(po.owner._idHex, new ZoneRankConsumePO(po.owner));
                }
                this.zoneRankConsumes.get(po.owner._idHex).add(po);
            } else {
                // 覆盖
                this.zoneRankConsumes.put(po.owner._idHex, po);
            }
        }
        // The total is read under a second lock, so a write from another thread between the two
        // blocks can show up in the returned value.
        synchronized (this.zoneRankConsumes) {
            ZoneRankConsumePO current = this.zoneRankConsumes.get(po.owner._idHex);
            return current == null ? 0L : current.value;
        }
    }

    /**
     * 过滤并排序
     * @param condition
     * @return
     */
    public List<ZoneRankConsumePO> filterAndSort(int condition, int limit) {
        // Keeps value >= condition, then sorts by value descending and recordTime ascending.
        // Example: A 100 at t=5, B 100 at t=3 and C 80 give B, A, C, and limit cuts what is left
        // past that count.
        synchronized (this.zoneRankConsumes) {
            return this.zoneRankConsumes.values().stream()
                    .filter(po -> po.value >= condition)
                    .sorted(Comparator.comparing(ZoneRankConsumePO::getValue).reversed()
                            .thenComparing(ZoneRankConsumePO::getRecordTime))
                    .limit(limit)
                    .collect(Collectors.toList());
        }
    }

    //不限数量,专门用于领奖
    private List<ZoneRankConsumePO> filterAndSort(int condition) {
        // Same filter and order as the limited version, but returns every entry that passes, so
        // every qualifying rank can be paid.
        synchronized (this.zoneRankConsumes) {
            return this.zoneRankConsumes.values().stream()
                    .filter(po -> po.value >= condition)
                    .sorted(Comparator.comparing(ZoneRankConsumePO::getValue).reversed()
                            .thenComparing(ZoneRankConsumePO::getRecordTime))
                    .collect(Collectors.toList());
        }
    }

    @JsonIgnore
    public ZoneRankConsumeBaseRow getRow() {
        // Config row for the activity currently held; the lookup is by id, so it depends on the
        // config containing that id.
        return this.getRow(this.activityId);
    }

    @JsonIgnore
    public ZoneRankConsumeBaseRow getRow(int activityId) {
        return Game.config.zoneRankConsume.base.get(activityId);
    }

 }
