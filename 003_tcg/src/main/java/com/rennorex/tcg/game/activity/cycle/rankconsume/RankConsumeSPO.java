/*
 * Server-wide state of the cross-server consumption ranking, saved in the key-value store. Local
 * per-player totals live in rankConsumes, which addRecord updates. When a player may enter the top
 * three, addRecord pushes all qualifying totals to the shared cross collection and broadcasts on
 * the cross queue. load reads the top showCount entries back into rankList. When the activity
 * ends, updateActivity pushes the final totals and later mails rank rewards; rankConsumes serves
 * as the lock around its writes.
 */
package com.rennorex.tcg.game.activity.cycle.rankconsume;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.mongodb.client.FindIterable;
import com.mongodb.client.MongoCursor;
import com.mongodb.client.model.Filters;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.mongo.codec.MgDecoder;
import com.rennorex.tcg.db.kv.KvMongo;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.activity.cycle.rankconsume.row.RankConsumeBaseRow;
import com.rennorex.tcg.game.config.d.GDFunc;
import com.rennorex.tcg.game.config.d.GDOperation;
import com.rennorex.tcg.game.mail.po.MailPO;
import com.rennorex.tcg.game.mail.vo.MailBuilder;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.sa.SA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.bson.Document;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ApiClass(note = "跨服元宝消耗排行数据")
public class RankConsumeSPO extends KvMongo {
    private static final Logger logger = LoggerFactory.getLogger(RankConsumeSPO.class);

    @ApiField(note="活动ID")
    @MongoMark
    public int activityId;

    /**
     * Not saved: rebuilt from the cross collection by load, ordered best first and capped at the
     * row's showCount.
     */
    @ApiField(note="排行榜", valueClass = RankConsumePO.class)
    public List<RankConsumePO> rankList;

    /**
     * Keyed by the owner's hex id. It holds this server's records for the current activity and is
     * cleared on each activity change.
     */
    @ApiField(note="本服元宝消耗记录")
    @MongoMark(keyClass = String.class, elementClass =  RankConsumePO.class)
    @JsonIgnore
    public Map<String, RankConsumePO> rankConsumes;

    /**
     * Id of the activity whose final totals and rewards are still pending. It is set when an
     * activity starts and cleared after its rewards are sent.
     */
    @JsonIgnore
    @MongoMark
    public int preActivityId;

    public RankConsumeSPO() {
        this.key = "activity.cycle.rank.cross.consume";
    }

    /**
     * Must run before anything uses the collections, because the synchronized blocks on
     * rankConsumes would fail on a null map.
     */
    public void initialize() {
        if (rankConsumes == null) {
            rankConsumes = new HashMap<>();
        }

        if (rankList == null) {
            rankList = new ArrayList<>();
        }

        load();
    }

    public int getFuncId() {
        return GDFunc.RANK_CROSS_CONSUME;
    }

    public void updateActivity(int newActivityId) {
        if (activityId == newActivityId) return;
        activityId = newActivityId;

        rankList.clear();

        // An id of 0 means the activity ended. The final local totals are pushed for preActivityId
        // before the map is cleared below. After a 10-second pause, a separate thread then mails
        // the rewards for the ended id.
        if (newActivityId == 0) {
            endActivityAndUpdateRank();
            final int endedId = preActivityId;
            new Thread(() -> {
                try {
                    Thread.sleep(10000);
                } catch (InterruptedException ignored) {
                }
                calcReward(endedId);
                // preActivityId is reset only if no new activity has replaced it in the meantime.
                if (preActivityId == endedId) {
                    preActivityId = 0;
                }
            }).start();
        } else {
            preActivityId = newActivityId;
            load();
        }

        // Runs in both branches, so no total carries over into the next activity.
        synchronized (rankConsumes) {
            rankConsumes.clear();
        }
    }

    public void calcReward(int preActivityId) {
        // Loads the whole cross ranking, so i+1 is the global rank. Only players that
        // Game.master.holder finds get mail; all others are skipped.
        List<RankConsumePO> ranks = load(-1);

        if (preActivityId > 0) {
            RankConsumeBaseRow base = getRow(preActivityId);
            for (int i = 0; i < ranks.size(); i++) {
                try {
                    MasterPO master = Game.master.holder.find(ranks.get(i).owner._idHex);
                    if (master != null) {
                        MixRes reward = Game.config.rankConsume.reward.getRewardByActivityIdAndRank(preActivityId, i + 1);
                        // A missing reward stops the whole loop, so ranks below the last
                        // configured tier get nothing.
                        if (reward == null) {
                            logger.info("reward == null, check config");
                            return;
                        }

                        logger.info("begin to send mail, masterIdHex={}, masterName={},rank={},value={}",
                                ranks.get(i).owner._idHex, ranks.get(i).owner.profile.name, i + 1, ranks.get(i).value);
                        List<Object> params = new ArrayList<>();
                        params.add(i + 1);
                        MailPO mail = new MailBuilder().setContentId(base.mailId).setParamList(params).setReward(reward).setOperation(GDOperation.RANK_CROSS_CONSUME_REWARD).setOperationSub(i).build();
                        Game.mail.send(ranks.get(i).owner._idHex, mail);
                    }
                } catch (Exception e) {
                    logger.error("跨服消耗排行发送邮件失败,srvCode={},masterIdHex={},rank={}", Game.env.srvCode,
                            ranks.get(i).owner._idHex, i + 1);
                }
            }
        }
    }

    /**
     * Manual resend for a given activity id. With a non-blank masterId only that player is
     * handled, and only entries whose snapshot server code equals this server's code are mailed.
     * Each mailed entry adds a line to the returned report, and an unknown activity gives an empty
     * list.
     */
    public List<String> specialCalcReward(int activityId, String masterId) {
        List<String> reportList = new ArrayList<>();

        RankConsumeBaseRow base = getRow(activityId);
        if (base != null) {
            List<RankConsumePO> ranks = load(-1);
            for (int i = 0; i < ranks.size(); i++) {
                try {
                    if (StringUtils.isNotBlank(masterId) && !masterId.equals(ranks.get(i).owner._idHex)) {
                        continue;
                    }

                    logger.info("rank={}, masterSrvCode={}, srvCode={}, masterIdx={},masterName={}",
                            i + 1, ranks.get(i).owner.srv.code, Game.env.srvCode, ranks.get(i).owner._idHex,
                            ranks.get(i).owner.profile.name);

                    if (StringUtils.equals(ranks.get(i).owner.srv.code, Game.env.srvCode)) {
                        MixRes reward = Game.config.rankConsume.reward.getRewardByActivityIdAndRank(base.activityId, i + 1);
                        if (reward == null) {
                            logger.info("reward == null, check config");
                            return reportList;
                        }

                        logger.info("begin to send mail, masterIdHex={}, masterName={},rank={}", ranks.get(i).owner._idHex,
                                ranks.get(i).owner.profile.name, i + 1);
                        reportList.add("masterIdHex=" + ranks.get(i).owner._idHex + ", masterName=" + ranks.get(i).owner.profile.name + ", rank=" + (i + 1) + " receive mail");
                        List<Object> params = new ArrayList<>();
                        params.add(i + 1);
                        MailPO mail = new MailBuilder().setContentId(base.mailId).setParamList(params).setReward(reward).setOperation(GDOperation.RANK_CROSS_CONSUME_REWARD).setOperationSub(i).build();
                        Game.mail.send(ranks.get(i).owner._idHex, mail);
                    }
                } catch (Exception e) {
                    logger.error("跨服消耗排行发送邮件失败,srvCode={},masterIdHex={},rank={}", Game.env.srvCode,
                            ranks.get(i).owner._idHex, i + 1);
                }
            }
        }

        return reportList;
    }

    public long addRecord(RankConsumePO rankConsumePO, boolean add) {
        // Malformed records are ignored and give 0.
        if (rankConsumePO == null || rankConsumePO.owner == null || StringUtils.isBlank(rankConsumePO.owner._idHex))
            return 0;

        RankConsumePO newRank;
        synchronized (rankConsumes) {
            // add=false replaces the stored record. add=true starts an empty record for a new
            // player and merges into it, so the first amount becomes the total.
            if (!add) {
                rankConsumes.put(rankConsumePO.owner._idHex, rankConsumePO);
                newRank = rankConsumePO;
            } else {
                if (rankConsumes.get(rankConsumePO.owner._idHex) == null) {
                    rankConsumes.put(rankConsumePO.owner._idHex, new RankConsumePO(rankConsumePO.owner));
                }

                newRank = rankConsumes.get(rankConsumePO.owner._idHex).add(rankConsumePO);

            }
        }

        // Pushes and broadcasts only when the total meets the row's minimum and the player can
        // reach the top three. Other changes reach the cross store through the manager's periodic
        // push.
        if (newRank != null && newRank.value >= getRow().condition && rankThreeChange(rankConsumePO.owner._idHex)) {
            updateRank();
            SA.mq.cross.sendAll("rank-cross-consume", null);
        }

        // The returned total is read again under the lock, after any push.
        synchronized (rankConsumes) {
            RankConsumePO current = rankConsumes.get(rankConsumePO.owner._idHex);
            return current == null ? 0 : current.value;
        }
    }

    /**
     * True when fewer than three entries are shown or when the player's total beats the third one.
     * Example: with shown values 500, 400 and 300, a total of 350 gives true and a total of 300
     * gives false.
     */
    private boolean rankThreeChange(String _idHex) {
        RankConsumePO now = rankConsumes.get(_idHex);
        if (now == null) {
            return false;
        }

        if (rankList.size() < 3) {
            return true;
        }

        return rankList.get(2).value < now.value;
    }

    /**
     * Only totals at or above the row's condition are sent; with a condition of 100, totals of 50,
     * 120 and 100 send two records. The copy is taken under the lock, and the database write
     * happens outside it.
     */
    private void updateRank(RankConsumeBaseRow base) {
        if (base == null || rankConsumes.isEmpty()) return;

        List<RankConsumePO> sortedList;
        synchronized (rankConsumes) {
            sortedList = filter(rankConsumes, base.condition);
        }

        if (sortedList.isEmpty()) return;

        int n = Game.db.cross.rankConsume.saveAll(sortedList);
        logger.info("向跨服消耗排行榜更新了n={}", n);
    }

    public void updateRank() {
        RankConsumeBaseRow base;
        if ((base = getRow()) != null) {
            updateRank(base);
        }
    }

    /**
     * Uses the row of the ending activity, since activityId is already 0 when this is called from
     * updateActivity.
     */
    public void endActivityAndUpdateRank() {
        if (preActivityId > 0) {
            updateRank(getRow(preActivityId));
        }
    }

    private List<RankConsumePO> filter(Map<String, RankConsumePO> rankConsumePOMap, int condition) {
        return rankConsumePOMap.values().stream().filter(rankConsumePO -> rankConsumePO.value >= condition).collect(Collectors.toList());
    }

    /**
     * The sort pairs value with -1 and recordTime with 1, so higher totals come first and, among
     * equal totals, the earlier record ranks higher. A limit above 0 caps the count; otherwise
     * every entry is read. Documents that fail to decode are logged and skipped.
     */
    private List<RankConsumePO> load(int limit) {
        List<RankConsumePO> l = new ArrayList<>();

        FindIterable<Document> iter;
        if (limit > 0) {
            iter = Game.db.cross.rankConsume.raw().find()
                    .sort(Filters.and(
                            Filters.eq("value", -1),
                            Filters.eq("recordTime", 1)
                    )).limit(limit);
        } else {
            iter = Game.db.cross.rankConsume.raw().find()
                    .sort(Filters.and(
                            Filters.eq("value", -1),
                            Filters.eq("recordTime", 1)
                    ));
        }

        MongoCursor<Document> cursor = iter.iterator();
        while (cursor.hasNext()) {
            Document doc = cursor.next();
            try {
                RankConsumePO item = new MgDecoder().decode(doc, RankConsumePO.class);
                if (item != null) {
                    l.add(item);
                }
            } catch (Exception e) {
                logger.error("加载跨服消耗排行榜item出错", e);
            }
        }

        logger.info("读取排行数据总数为：{}", l.size());
        return l;
    }

    /**
     * With no row for the current id, rankList keeps its old contents.
     */
    public void load() {
        RankConsumeBaseRow base = getRow();
        if (base != null) {
            rankList = load(base.showCount);
        }
    }

    @JsonIgnore
    public RankConsumeBaseRow getRow() {
        return Game.config.rankConsume.base.get(activityId);
    }

    @JsonIgnore
    public RankConsumeBaseRow getRow(int activityId) {
        return Game.config.rankConsume.base.get(activityId);
    }

}
