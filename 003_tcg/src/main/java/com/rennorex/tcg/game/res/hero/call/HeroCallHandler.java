/*
 * Carries out a hero summon for one player. It first tops up the free uses for every summon type,
 * then checks VIP level and hero bag space, and charges exactly one payment source. Only after a
 * successful charge does it draw the heroes, add points, write the action log, send the refreshed
 * data and record stats. Each pull's group ID comes from one of these, in priority order: a
 * scripted cheat row, the batch streak and guarantee rules, the persistent low-star pity counter,
 * or a weighted random draw. Per-mode counters in HeroCallPO carry over between calls.
 */
package com.rennorex.tcg.game.res.hero.call;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.d.GDFunc;
import com.rennorex.tcg.game.config.d.GDHero;
import com.rennorex.tcg.game.config.hero.HeroBaseRow;
import com.rennorex.tcg.game.config.res.hero.call.HeroCallCheatRow;
import com.rennorex.tcg.game.config.res.hero.call.HeroCallGroupRow;
import com.rennorex.tcg.game.config.res.hero.call.HeroCallTypeRow;
import com.rennorex.tcg.game.item.hero.HeroPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.res.hero.call.msg.HeroCallDataResp;
import com.rennorex.tcg.game.res.hero.call.msg.HeroCallExeResp;
import com.rennorex.tcg.sa.SA;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HeroCallHandler {
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    public HeroCallHandler() {

    }

    public void initialize() {

    }

    /** 更新数据(免费次数等) */
    public void updateData(MasterPO master, boolean notice) {
        long now = System.currentTimeMillis();
        for (HeroCallTypeRow tpl : Game.config.heroCall.type.list) {
            HeroCallPO.CallTypeStatus status = master.res.heroCall.getCallTypeStatus(tpl.id);
            // refreshInterval is in seconds and is scaled to milliseconds. Each call adds at most
            // one free use per type, however many intervals have passed. For example, with
            // interval 3600, freeMax 1 and the last refresh two hours ago, freeTimes goes from 0
            // to 1 and lastRefreshTime becomes now.
            if (now - status.lastRefreshTime >= tpl.refreshInterval * 1000) {
                // While freeTimes is at freeMax, lastRefreshTime is left unchanged. So once a use
                // is spent, the next update grants a new one at once if the interval has already
                // elapsed.
                if (status.freeTimes < tpl.freeMax) {
                    status.freeTimes += 1;
                    status.lastRefreshTime = now;
                }
            }
        }

        // handleCall passes false because it sends the same response itself after charging.
        if (notice) {
            new HeroCallDataResp(master).send(master);
        }
    }

    /** 处理英雄召唤 */
    public EcResult handleCall(MasterPO master, int tid) {
        // Refreshing first makes free uses earned since the last update available for this summon.
        this.updateData(master, false);
        EcResult r = new EcResult();
        HeroCallTypeRow row = Game.config.heroCall.type.get(tid);
        if (null == row) {
            return r.fail(LangUtil.tts(80750, "配置不存在"));
        }

        // 前置检查(VIP、背包容量、支付)
        r = this.preCheck(master, row);
        // A successful preCheck has already taken the cost, and nothing after this point refunds
        // it.
        if (!r.ok()) {
            return r;
        }

        // 召唤处理
        this.callExe(master, row);

        // 添加积分
        master.res.heroCall.points += row.pointsReward;

        // 行为日志记录
        master.history.action.heroCall(row);
        // Several type IDs can map to one mode. Only the advanced mode adds row.times to the
        // advanced-call history.
        byte callMode = GDHero.CallMode.fromId(row.id);
        if (GDHero.CallMode.ADVANCED == callMode) {
            // 高级召唤次数记录
            master.history.action.allAdvanceCall(row.times);
        }

        // 响应
        new HeroCallDataResp(master).send(master);

        // 统计数据上报
        SA.stat.participate.record(master, GDFunc.HERO_CALL);

        return r.success();
    }

    /**
     * 前置检查
     */
    private EcResult preCheck(MasterPO master, HeroCallTypeRow row) {
        // Checks run in this order: VIP, bag space, free uses, points, friendship, props (whole or
        // mixed with m1), then m1. The first source that can cover the cost is charged, and the
        // rest are skipped.
        EcResult r = new EcResult();

        // VIP等级判断
        if (master.vip.level < row.vipRequired) {
            return r.fail(LangUtil.tts(80496, "VIP{}才能召唤", row.vipRequired));
        }

        // 英雄背包容量判断
        if (master.heros.gridEmpty() < row.times) {
            // For example, times 10 with 7 empty grids reports 3 more grids needed.
            return r.fail(LangUtil.tts(80497, "英雄背包空间不足，请再腾出{}个格子再来召唤吧", row.times - master.heros.gridEmpty()));
        }

        // 免费次数检查
        HeroCallPO.CallTypeStatus status = master.res.heroCall.getCallTypeStatus(row.id);
        // One free use is spent per pull, so a 10-pull needs 10 free uses.
        if (status.freeTimes >= row.times) {
            status.freeTimes -= row.times;
            return r.success();
        }

        // 积分检查
        if (row.points > 0 && master.res.heroCall.points >= row.points) {
            master.res.heroCall.points -= row.points;
            return r.success();
        }

        // 友情币检查
        if (row.friendship > 0 && master.wallet.friendship >= row.friendship) {
            master.wallet.add_friendship(-row.friendship, true);
            return r.success();
        }

        // 道具检查
        if (row.propNum > 0) {
            int count = master.props.count(row.propId);
            if (count >= row.propNum) {
                master.props.removeItem(row.propId, row.propNum, null);
                return r.success();
            } else if (row.allowMix && count > 0) {
                // 允许道具不足时混合扣除
                long m1Mix = (row.propNum - count) * row.m1Mix;
                if (master.wallet.m1 >= m1Mix) {
                    master.wallet.add_m1(-m1Mix, true);
                    master.props.removeItem(row.propId, count, null);
                    return r.success();
                }
            }
        }

        // m1货币检查
        if (row.m1 > 0) {
            // The m1 price also grants m1Exp hero exp, but only after the deduction succeeds.
            r = master.wallet.add_m1(-row.m1, false);
            if (!r.ok()) {
                return r;
            }
            master.wallet.add_heroExp(row.m1Exp, true);
            return r.success();
        }

        // 以上都没有扣成功的话，说明支付失败
        return r.fail(LangUtil.tts(80773, "支付失败"));
    }

    /**
     * 召唤处理
     */
    private void callExe(MasterPO master, HeroCallTypeRow row) {
        HeroCallExeResp resp = new HeroCallExeResp();

        byte callMode = GDHero.CallMode.fromId(row.id);
        // The mode status is shared by every type with the same mode and persists. luckyTime and
        // guaranteeHeroNum below count only within this batch.
        HeroCallPO.CallModeStatus callModeStatus = master.res.heroCall.getCallMode(callMode);

        // 幸运计数
        int luckyTime = 0;
        // 保底计数
        int guaranteeHeroNum = 0;

        // 英雄们
        List<HeroPO> heros = new ArrayList<>();

        for (int i = 1; i <= row.times; i++) {
            // 检查作弊
            EcResult<Integer> r = cheatCall(callModeStatus);
            int groupId = 0;
            if (r.ok()) {
                groupId = r.getData();
            } else {
                // 检查不幸
                if (row.unluckyEnabled && luckyTime >= row.luckyMax) {
                    groupId = row.unluckyGroupId;
                } else if (row.guaranteeEnabled && guaranteeHeroNum == 0 && i == row.times) {
                    // 尚未出保底 并且当前是本轮最后一抽
                    groupId = row.guaranteeGroupId;
                } else {
                    // 正常随机组ID
                    StarGroupList.Item sg = row.config.get();
                    // unluckyTimes counts every low-star pull since the last reset, not only
                    // consecutive ones. At unluckyMax this pull uses luckyGroupId and the counter
                    // restarts at 0.
                    if (row.luckyEnabled && callModeStatus.unluckyTimes >= row.unluckyMax) {
                        groupId = row.luckyGroupId;
                        callModeStatus.unluckyTimes = 0;   // 清除不幸次数计数器
                    } else {
                        groupId = sg.groupId;
                    }
                }
            }

            HeroCallGroupRow groupTpl = Game.config.heroCall.group.randomHero(groupId);
            // When no hero is found, the pull yields nothing and no counter moves, so callTimes
            // stays the same and the same cheat row is looked up again on the next pull.
            if (null != groupTpl) {
                heros.add(new HeroPO(master, groupTpl.heroTid));
                resp.add(groupTpl.heroTid, groupTpl.focus);

                HeroBaseRow heroTpl = Game.config.hero.base.get(groupTpl.heroTid);

                // 不幸计数
                if (row.luckyEnabled && heroTpl.star < row.hopeStar) {
                    callModeStatus.unluckyTimes++;
                }

                // 理想星级以上数量累计
                if (heroTpl.star >= row.hopeStar) {
                    luckyTime++;
                }

                // 保底数量累计
                if (row.guaranteeEnabled && heroTpl.star >= row.guaranteeStar) {
                    guaranteeHeroNum++;
                }

                // 召唤模式次数累计
                callModeStatus.callTimes++;

                // 展示到跑马灯
                Game.common.notice.lampHandler.heroCall(master, heroTpl);
            } else {
                logger.error("找不到HeroCallGroupTpl groupId={}", groupId);
            }
        }

        // 英雄召唤协议响应
        resp.send(master);

        // 英雄入包
        master.heros.addItems(heros, null);
    }

    /**
     * 作弊召唤: 按次数查询预定义的抽选组ID
     */
    private EcResult<Integer> cheatCall(HeroCallPO.CallModeStatus callModeStatus) {
        EcResult<Integer> r = new EcResult<>();
        // callTimes + 1 is the number of the pull about to happen. For example, callTimes 0 looks
        // up row 1.
        HeroCallCheatRow row = Game.config.heroCall.cheat.getRow(callModeStatus.callMode, callModeStatus.callTimes + 1);
        if (null != row) {
            r.setData(row.group);
            return r;
        }

        // A failed result only means no scripted group applies, and the caller falls back to the
        // normal rules.
        return r.fail();
    }
}
