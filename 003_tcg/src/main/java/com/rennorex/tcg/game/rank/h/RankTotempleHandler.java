/*
 * Keeps the totem temple leaderboard, sorted by combat number from high to low and capped at
 * GDRank.TOTEMPLE_MAX, with the list saved through the RankHandler base. At each week span, every
 * listed master is mailed the reward for their rank, and the rank is added to that master's
 * history. An online master's history is updated at once; for an offline master the rank is stored
 * in RankTotempleSPO data and passed on at login. The board is then cleared. data is loaded from
 * key "rank.totemple" in initialize and saved after the rewards go out.
 */
package com.rennorex.tcg.game.rank.h;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.d.GDRank;
import com.rennorex.tcg.game.mail.po.MailPO;
import com.rennorex.tcg.game.mail.vo.MailBuilder;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.rank.po.RankTotemplePO;
import com.rennorex.tcg.game.rank.spo.RankTotempleSPO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RankTotempleHandler extends RankHandler<RankTotemplePO> {

    @ApiField(note = "图腾圣殿排行榜记录数据")
    public RankTotempleSPO data;

    @Override
    public synchronized void initialize() {
        super.initialize();
        // 读取排行记录存储
        data = Game.db.kv.find("rank.totemple", RankTotempleSPO.class);
        if (data == null) {
            data = new RankTotempleSPO();
        }
        data.initialize();
    }

    public void saveData() {
        Game.db.kv.save(data);
    }

    @Override
    protected String getTag() {
        return "totemple";
    }

    @Override
    protected Class<RankTotemplePO> getElementClass() {
        return RankTotemplePO.class;
    }

    @Override
    protected int getMaxSize() {
        return GDRank.TOTEMPLE_MAX;
    }

    @Override
    protected void sort() {
        Collections.sort(list, Comparator.comparing(RankTotemplePO::getCombatNum).reversed());
    }

    /**
     * Returns the zero-based rank, or -1 when the entry is rejected. On a full board only a score
     * below the last one is rejected, so a tie gets in. For example, if the last score is 50, then
     * 49 returns -1, while a newcomer at 50 evicts the old last entry. The check comes before the
     * lookup, so it also applies to entries already on the board.
     */
    public synchronized int record(MasterPO master, int combatNum) {
        if (list.size() >= getMaxSize()) { // 如果达到最大排行榜人数，判断是否可以insert
            // 最后一名的分数
            RankTotemplePO last = list.get(list.size() - 1);
            // 分数小于最后的，直接忽略
            if (last.combatNum > combatNum) {
                return -1;
            }
        }

        // 插入或者更新
        RankTotemplePO item = findByMaster(master._idHex);
        if (item != null) {
            item.read(master, combatNum);
        }
        else {
            // 拆分出来
            item = new RankTotemplePO();
            item.read(master, combatNum);
            // 清空最后一个
            if ((list.size() >= this.getMaxSize())) {
                // Removing the last entry before appending keeps the size at getMaxSize.
                list.remove(list.size() - 1);
            }
            list.add(item);
        }
        this.sort();
        this.save();
        return getIndex(master._idHex);
    }

    @Override
    public synchronized void onWeekSpan() {
        // Rewards are worked out from the list before clearList empties it, so these two steps
        // must stay in this order.
        sendReward();
        // 清理排行榜
        clearList();
    }

    /**
     * 发放奖励
     */
    public void sendReward() {
        for (RankTotemplePO item : list) {
            String masterIdHex = item.owner._idHex;
            // The rank is zero-based; getReward receives it as it is, while the mail text and the
            // history use rank + 1.
            int rank = Game.rank.totemple.getIndex(masterIdHex);
            MixRes reward = Game.config.totemple.rankReward.getReward(rank);
            if (reward != null) {
                List<Object> params = new ArrayList<>();
                params.add(rank + 1);
                MailPO mail = new MailBuilder() //
                        .setContentId(52002) //
                        .setParamList(params) //
                        .setReward(reward) //
                        .setOperation(9002) //
                        .build();
                Game.mail.send(masterIdHex, mail);
            }
            // Online masters have their rank recorded in history at once; offline ones have it
            // stored in data until they log in.
            MasterPO master = Game.master.holder.findOnline(masterIdHex);
            if (master != null) {
                // 累计排行榜查询
                master.history.action.totemRankTimes(rank + 1);
            }
            else {
                // 离线玩家记录次数
                data.setLastRank(masterIdHex, rank + 1);
            }
        }
        // 保存
        saveData();
    }

    /**
     * 登录玩家查询是否有过排行
     */
    @Override
    public void onMasterLogin(MasterPO master) {
        super.onMasterLogin(master);
        // 查询是否有离线记录
        int rank = data.getLastRank(master._idHex);
        // 累计排行榜查询
        master.history.action.totemRankTimes(rank);
    }

}
