/*
 * Implements the mall's player actions. refreshMall checks a refresh against the mall's free or
 * paid counters and regenerates its items. buyItem validates a purchase with checQualification,
 * settles cost and reward through basicBuy, then raises the purchase count and may refresh a
 * sold-out mall. Each path that changes a mall ends with mall.noticeUpdate so the client gets the
 * new state. Failures are either returned as an EcResult or sent to the player as a message.
 */
package com.rennorex.tcg.game.res.mall.h;

import com.rennorex.api.ApiClass;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.common.res.MixResItem;
import com.rennorex.tcg.game.config.res.mall.row.MallBaseRow;
import com.rennorex.tcg.game.config.res.mall.row.MallItemsRow;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.res.mall.po.MallItemPO;
import com.rennorex.tcg.game.res.mall.po.MallPO;
import com.rennorex.tcg.sa.SA;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ApiClass(note = "商城处理")
public class MallHandler {

    private static Logger logger = LoggerFactory.getLogger(MallHandler.class);

    public void initialize() {
    }


    /**
     * Fails on a lookup error, an exhausted counter, an unpaid price or an unknown refreshType;
     * otherwise it updates and announces the mall, then succeeds.
     */
    public EcResult refreshMall(MasterPO master, int mallId, int refreshType, int errorType) {
        // 获取商城
        EcResult<MallPO> r = master.res.mall.getMall(mallId);
        if (!r.ok()) {
            return r;
        }
        MallPO mall = (MallPO) r.getData();
        mall.checkRefreshTime();
        MallBaseRow row = mall.getRow();


        switch (refreshType) {
            // 不刷新
            case 0:
                break;


            // 免费刷新
            case 1:
                // A freeTimeMax of zero or less skips this guard, so a max of -1 allows refreshes
                // with no counter limit.
                if (mall.freeTimes <= 0 && row.freeTimeMax > 0) {
                    return r.fail(LangUtil.tts(80154, "免费刷新次数不足"));
                }
                // Stamps the time only while the counter is still full. For example, with a max of
                // 3, the first refresh records the time and drops the count to 2.
                if (mall.freeTimes == row.freeTimeMax) {
                    mall.lastFreeRefreshTime = System.currentTimeMillis();
                }
                if (row.freeTimeMax != -1) {
                    mall.freeTimes--;
                }

                mall.refreshItems();
                break;


            // 有偿刷新
            case 2:
                // The price is charged only after the count check passes and before the counter
                // drops, so a failed payment leaves payTimes unchanged.
                if (mall.payTimes <= 0 && row.payTimeMax > 0) {
                    return r.fail(LangUtil.tts(80155, "有偿刷新次数不足"));
                }
                EcResult<MixResItem> r1 = row.price.consume(master, null);
                if (!r1.ok()) {
                    return r1;
                }
                if (row.payTimeMax != -1) {
                    mall.payTimes--;
                }
                mall.refreshItems();
                break;


            default:
                return (EcResult) r.fail(LangUtil.tts(80156, "商店刷新类型有误"));

        }

        // 发送更新信息
        mall.noticeUpdate();
        // A positive errorType is the client's report from RefreshMallReq; this log pairs with the
        // one written there before the refresh.
        if (errorType > 0) {
            logger.error("玩家" + master.profile.name + "刷新商店数据已经正常返回:" + mall.toString());
        }

        return r.success();
    }


    /**
     * 购买商品
     */
    public void buyItem(MasterPO master, int mallId, String idHex, int num) {

        // 商店
        EcResult<MallPO> r_data = master.res.mall.getMall(mallId);
        // Failures are shown to the player here rather than returned, so the caller gets no
        // result.
        if (!r_data.ok()) {
            Game.common.notice.message(master, r_data.getErrormsg());
            return;
        }
        MallPO mall = (MallPO) r_data.getData();

        // 商品
        MallItemPO item = mall.getItem(idHex);

        // 资格判断
        EcResult r = checQualification(master, item, num);
        if (!r.ok()) {
            Game.common.notice.message(master, r.getErrormsg());
            return;
        }
        // 行
        MallItemsRow row = item.getRow();

        // 消耗
        MixRes consume = new MixRes();
        // Cost and reward are scaled by num; buying 3 of an item that costs 10 builds a cost of
        // 30.
        consume.addList(row.consume.copy().multiply(num));

        // 奖励
        MixRes reward = new MixRes();
        reward.addList(row.reward.copy().multiply(num));

        // 开始购买
        r = basicBuy(master, consume, reward);
        if (!r.ok()) {
            Game.common.notice.message(master, r.getErrormsg());
            return;
        }

        Game.common.notice.dialogReward(master, reward);
        // Raised only after basicBuy succeeds, and before checkSoldOut, so the item just bought
        // counts toward sold out.
        item.purchaseNum += num;
        master.history.action.mallBuy(row.mallId);
        SA.stat.participate.record(master, 880);
        if (mall.getRow().refreshAfterSale) {
            this.checkSoldOut(mall);

        }
        // The mall whose row id is 33 adds guild activity, but only when the player's guild check
        // succeeds.
        if(mall.getRow().id == 33 && master.guild.checkGuild().ok()){
            master.guild.active.addActive(3);
        }
        // Sent last so the client sees the state after any sold-out refresh.
        mall.noticeUpdate();
    }


    /**
     * 资格
     */
    private EcResult checQualification(MasterPO master, MallItemPO item, int num) {
        // The checks run in order, and the first one that fails decides the message.
        EcResult r = new EcResult();

        // 物品是否存在
        if (item == null) {
            return r.fail(LangUtil.tts(80150, "商品不存在"));
        }

        // 行
        MallItemsRow row = item.getRow();
        if (row == null) {
            return r.fail(LangUtil.tts(80151, "商城表配置错误"));
        }

        // 数量是否有误
        if (num <= 0 || (row.limitNum > 0 && item.purchaseNum + num > row.limitNum)) {
            return r.fail(LangUtil.tts(80152, "购买数量有误"));
        }

        // vip不足
        if (master.vip.level < row.vipRequired) {
            return r.fail(LangUtil.tts(80042, "vip{}以上才能购买", row.vipRequired));
        }


        //等级资格不足
        if (row.levelMin != null && master.grow.level < row.levelMin) {
            return r.fail(LangUtil.tts(80040, "{}级以上才能购买", row.levelMin));
        }
        if (row.levelMax != null && master.grow.level > row.levelMax) {
            return r.fail(LangUtil.tts(80041, "{}级以下才能购买", row.levelMax));
        }

        // 开服天数不足
        int openDay = Game.status.getOpenDay();
        if (openDay < row.openDayMin || openDay > row.openDayMax) {
            return r.fail(LangUtil.tts(80153, "未达到开服天数"));
        }

        return r.success();
    }


    /**
     * 如果全部卖完，则刷新商城
     */
    private void checkSoldOut(MallPO mall) {
        // Starts true and is cleared by the first item that can still be bought, meaning limitNum
        // is -1 or purchases are below the limit; an empty item list therefore triggers a refresh.
        boolean change = true;
        for (MallItemPO item : mall.itemList) {
            int limitNum = item.getRow().limitNum;
            if (limitNum == -1 || item.purchaseNum < limitNum) {
                change = false;
                break;
            }
        }
        if (change) {
            mall.refreshItems();
        }
    }

    /**
     * 购买逻辑
     */
    public EcResult basicBuy(MasterPO master, MixRes consume, MixRes reward) {
        // Checks the cost first, then whether the reward can be added, and only then deducts and
        // grants, so nothing is deducted when either check fails. A null consume buys for free,
        // while a null reward fails.
        EcResult r = new EcResult();

        if (reward == null || reward.items == null) {
            return (EcResult) r.fail(LangUtil.tts(80125, "奖励配置错误"));
        }

        if (consume != null && consume.items != null) {
            EcResult<MixResItem> consume_r = consume.consumeCheck(master, null);
            if (!consume_r.ok()) {
                // On a shortage, the item reported by consumeCheck is shown to the player before
                // the failure is returned.
                Game.common.notice.tipResItem(master, consume_r.getData());
                return consume_r;
            }
        }

        r = reward.addCheck(master);
        if (!r.ok()) {
            return r;
        }
        if (consume != null && consume.items != null) {
            consume.consumeDirect(master, null);
        }

        reward.add(master);

        return r.success();
    }
}
