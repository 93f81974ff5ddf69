/*
 * Builds the local guild leaderboard fresh on each request rather than reading a stored board:
 * each guild from Game.guild.getRealGuldList is wrapped in a RankGuildPO and sorted, the requested
 * range is kept in list, and the master's guild is then found by a linear scan of the full sorted
 * board.
 */
package com.rennorex.tcg.game.rank.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.guild.po.GuildPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.rank.po.RankGuildPO;
import com.rennorex.tcg.game.rank.vo.RankRange;
import com.rennorex.tcg.msg.MsgDef;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

@MsgDef(codec = 1, a = 97, b = 702, from = 2, to = 0, title = "本服公会排行榜 の 返回", hasContent = true)
public class RankGuildResp extends GameMsgOutput {

    @ApiField(note = "我的公会排名", description = "从0开始，-1代表没有排名")
    public int myRank;

    @ApiField(note = "我的公会排行数据", description = "如果为null，则代表不在服务器记录的排行榜数据中")
    public RankGuildPO my;

    @ApiField(note = "排行榜数据", valueClass = RankGuildPO.class)
    public List<RankGuildPO> list;

    public RankGuildResp(MasterPO master, RankRange range) {

        // genMyGuildRank searches the whole sorted board that genRankList returns.
        genMyGuildRank(master, genRankList(range));
    }

    /**
     * Returns the full sorted list but stores only the range slice in this.list, so one sort
     * serves both the page and the rank search.
     */
    private List<RankGuildPO> genRankList(RankRange range) {
        List<RankGuildPO> list = new ArrayList<>();
        for (GuildPO guild : Game.guild.getRealGuldList()) {
            list.add(new RankGuildPO(guild));
        }
        // level, then power, then member count, all descending
        list.sort(Comparator.comparing((RankGuildPO rank) -> -rank.level)
                .thenComparing(rank -> -rank.power)
                .thenComparing(rank -> -rank.memberNum)
        );

        // Example: guilds A (level 5, power 100), B (level 5, power 300) and C (level 7, power 50)
        // sort to C, B, A, so A gets myRank 2.
        this.list = range.getList(list);
        return list;
    }

    private void genMyGuildRank(MasterPO master, List<RankGuildPO> allList) {
        if (master.guild.checkGuild().ok()) {
            // The whole sorted board is searched, so myRank is the guild's place on the full board,
            // whatever range was requested.
            for (int i = 0; i < allList.size(); i++) {
                RankGuildPO rank = allList.get(i);

                if (StringUtils.equals(rank.guildIdHex, master.guild.guildIdHex)) {
                    this.my = rank;
                    this.myRank = i;
                    return;
                }
            }
        }

        // Reached when the master has no guild or when its guild id is not on the board.
        this.my = null;
        this.myRank = -1;
    }
}
