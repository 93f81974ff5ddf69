/*
 * Keeps the damage ranking for the current guild boss stage, sorted from highest damage down and
 * capped at 50 entries. record adds or accumulates a player's damage and returns the new position.
 * After the parent passes a stage that has not been rewarded, handleReward empties the ranking. It
 * then mails each listed player a reward scaled by rank, or a notice if the player already has
 * that stage's reward marked.
 */
package com.rennorex.tcg.game.guild.boss;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.StdPO;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.common.res.MixResItem;
import com.rennorex.tcg.game.config.d.GDGuild;
import com.rennorex.tcg.game.config.farm.guildBoss.GuildBossCombatRow;
import com.rennorex.tcg.game.mail.po.MailPO;
import com.rennorex.tcg.game.mail.vo.MailBuilder;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.rank.po.RankPO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ApiClass(note = "公会boss排行榜")
public class GuildBossRankPO extends StdPO<GuildBossPO> {
    private static Logger logger = LoggerFactory.getLogger(GuildBossRankPO.class);
    @ApiField(note = "已发放过第几关的排行榜奖励")
    @MongoMark
    public int combatNumRewardDone;

    @ApiField(note = "排行榜列表", valueClass = GuildBossRankItemPO.class)
    @MongoMark(elementClass = GuildBossRankItemPO.class)
    public List<GuildBossRankItemPO> list;

    @Override
    public void initialize(GuildBossPO parent) {
        super.initialize(parent);
        if (list == null) {
            list = new ArrayList<>();
        }
    }

    /**
     * Zero-based position of the owner in the current order (0 is the top), or -1 if absent.
     */
    public int getIndex(String _idHex) {
        for(int i = 0; i < list.size(); i ++) {
            RankPO item = list.get(i);
            if ( StringUtils.equals(item.owner._idHex, _idHex) )
                return i;
        }
        return -1;
    }

    public GuildBossRankItemPO findByMaster(String masterIdHex) {
        for (GuildBossRankItemPO item : list) {
            if (StringUtils.equals(masterIdHex, item.owner._idHex)) {
                return item;
            }
        }
        return null;
    }

    private void sort() {
        // Collections.sort is stable, so entries with equal damage keep their order and a new
        // entry appended last stays behind any entry it ties with.
        Collections.sort(list, Comparator.comparing(GuildBossRankItemPO::getDamage).reversed());
    }

    private int getMaxSize() {
        return 50;
    }

    // 记录排行 返回排行值，-1未上榜
    public synchronized int record(MasterPO master, double damage) {
        // A full list rejects a newcomer whose damage from this call is below the last entry's
        // total: with the last at 1000, a hit of 900 returns -1, while exactly 1000 gets in.
        if(list.size() >= getMaxSize() && findByMaster(master._idHex) == null) {
            GuildBossRankItemPO last = list.get(list.size() - 1);
            if(last.damage > damage)
                return -1;
        }

        // 记录排行
        GuildBossRankItemPO item = findByMaster(master._idHex);
        if (item != null) {
            // An existing entry adds this damage to its total instead of replacing it.
            item.read(master, damage);
        } else {
            item = new GuildBossRankItemPO();
            item.read(master, damage);
            // The list is sorted, so dropping the last entry removes the lowest total and keeps
            // the size at 50.
            if(list.size() >= getMaxSize())
                list.remove(list.size() - 1);
            list.add(item);
        }
        sort();
        return getIndex(master._idHex);
    }

    public synchronized void handleReward() {
        // 没有要奖励的关卡
        if (combatNumRewardDone >= parent.combatNumPass) {
            return;
        }
        // 不存在的关卡
        GuildBossCombatRow combatTpl = Game.config.guildBoss.combat.find(parent.combatNumPass);
        if (combatTpl == null) {
            return;
        }

        // The ranking is copied and cleared, and the marker is set, before any mail goes out, so
        // the next stage starts from an empty board.
        List<GuildBossRankItemPO> temp = new ArrayList<>(list);
        list.clear();
        combatNumRewardDone = parent.combatNumPass;

        for (int i = 0; i < temp.size(); i++) {
            GuildBossRankItemPO item = temp.get(i);
            // Ranks count every entry, skipped players included, so a skipped player does not move
            // anyone else up.
            int no = i + 1;// 名次
            MasterPO m = Game.master.holder.find(item.owner._idHex);
            // A player who fails the guild check gets nothing for this stage.
            if (m.guild.checkGuild().ok()) {
                // If the player already has this stage marked, a notice mail goes out instead of
                // the reward.
                if (m.farm.guildBoss.checkRankReward(parent.combatNumPass)) {
                    List<Object> mailParams = new ArrayList<>();
                    mailParams.add(parent.combatNumPass);

                    MailPO repaetMail = new MailBuilder().setContentId(50007).setParamList(mailParams).build();
                    Game.mail.send(m._idHex, repaetMail);
                    logger.info("玩家" + m.profile.name + "尝试重复获取仙盟boss第" + parent.combatNumPass + "关的奖励");
                    continue;
                }
                // 奖励倍率计算
                double rate = 1.0;
                // Ranks 1, 2 and 3 each have their own rate, followed by bands for 4–10, 11–20 and
                // 21–50; any other rank keeps 1.0.
                if (no == 1) {
                    rate = GDGuild.Boss.RANK_REWARD_1;
                } else if (no == 2) {
                    rate = GDGuild.Boss.RANK_REWARD_2;
                } else if (no == 3) {
                    rate = GDGuild.Boss.RANK_REWARD_3;
                } else if (no >= 4 && no <= 10) {
                    rate = GDGuild.Boss.RANK_REWARD_4_10;
                } else if (no >= 11 && no <= 20) {
                    rate = GDGuild.Boss.RANK_REWARD_11_20;
                } else if (no >= 21 && no <= 50) {
                    rate = GDGuild.Boss.RANK_REWARD_21_50;
                }
                // Rates act as percentages and the results are truncated: a rate of 150 with
                // rank_m0 = 1001 gives 1501.5, stored as 1501.
                long r_m0 = (long) (rate * combatTpl.rank_m0 / 100.0);
                long r_contribution = (long) (rate * combatTpl.rank_contribution / 100.0);

                // The contribution is credited here directly and is also listed in the mail's
                // reward next to the r_m0 amount.
                m.guild.performance.addContribution(r_contribution, false);

                MixRes reward = new MixRes();
                reward.addItem(new MixResItem((byte) 0, 0, r_m0));
                reward.addItem(new MixResItem((byte) 0, 12, r_contribution));

                List<Object> params = new ArrayList<>();
                params.add(parent.combatNumPass);
                params.add(no);

                MailPO mail = new MailBuilder().setContentId(50002).setParamList(params).setReward(reward).setOperation(706).setOperationSub(combatTpl.combatNum).build();
                m.mail.add(mail);
            }
        }
    }
}
