/*
 * Guild war ranking for one side, a list of player entries ordered by performance and then by
 * stars. record accumulates into the player's entry, re-sorts and returns the new position.
 * handleReward turns the final positions into reward mails. The synchronized methods share this
 * object's monitor, while getIndex and findByMaster read the list without locking.
 */
package com.rennorex.tcg.game.guild.war.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.mail.po.MailPO;
import com.rennorex.tcg.game.mail.vo.MailBuilder;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.rank.po.RankPO;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "公会战排行榜")
public class GuildWarRankPO implements IMongoPO {

    @ApiField(note = "排行榜列表",
            valueClass = GuildWarRankItemPO.class)
    @MongoMark(
            elementClass = GuildWarRankItemPO.class)
    public List<GuildWarRankItemPO> list;

    public void initialize() {
        if (list == null) list = new ArrayList<>();
    }

    /** 获取排行序号 */
    public int getIndex(String _idHex) {
        // Linear scan by owner id that returns the zero-based position, or -1 when the id is
        // absent.
        for (int i = 0; i < list.size(); i++) {
            RankPO item = list.get(i);
            if (StringUtils.equals(item.owner._idHex, _idHex)) {
                return i;
            }
        }
        return -1;
    }

    /** 查找玩家排行榜数据 */
    public GuildWarRankItemPO findByMaster(String masterIdHex) {
        for (GuildWarRankItemPO item : list) {
            if (StringUtils.equals(masterIdHex, item.owner._idHex)) {
                return item;
            }
        }
        return null;
    }

    /** 按战绩排序，其次按星数 */
    private void sort() {
        // Negated keys give descending order: at equal performance 10, an entry with 5 stars sorts
        // before one with 3.
        list.sort(Comparator
                .comparing((GuildWarRankItemPO a) -> -a.performance)
                .thenComparing(a -> -a.star));
    }

    public synchronized int record(MasterPO master, int star, int performance) {
        GuildWarRankItemPO item = findByMaster(master._idHex);
        if (item != null) {
            item.read(master, star, performance);
        } else {
            item = new GuildWarRankItemPO();
            item.read(master, star, performance);
            this.list.add(item);
        }
        sort();
        // Zero-based and taken after the re-sort, so it shows where this record moved the player.
        return getIndex(master._idHex);
    }

    public synchronized void handleReward() {
        for (int i = 0; i < list.size(); i++) {
            GuildWarRankItemPO item = list.get(i);
            // Config rewards are keyed by one-based rank. A null or empty reward sends no mail,
            // and the rank is used as both the mail parameter and the operation sub code.
            int rank = i + 1;
            MixRes reward = Game.config.guildWar.rankRwd.getReward(rank);
            if (reward != null && !reward.isEmpty()) {
                List<Object> params = new ArrayList<>();
                params.add(rank);
                MailPO mail = new MailBuilder()
                        .setContentId(70001)
                        .setParamList(params)
                        .setReward(reward)
                        .setOperation(26200)
                        .setOperationSub(rank)
                        .build();
                Game.mail.send(item.owner._idHex, mail);
            }
        }
    }

    public synchronized void clear() {
        this.list.clear();
    }
}
