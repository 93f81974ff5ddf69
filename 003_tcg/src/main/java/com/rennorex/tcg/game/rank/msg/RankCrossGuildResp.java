/*
 * Fills a cross-server guild leaderboard reply keyed by the master's guild id, not the master's
 * own id; the list is sliced from Game.rank.cross.guild whether or not the master has a guild.
 */
package com.rennorex.tcg.game.rank.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.rank.po.RankGuildPO;
import com.rennorex.tcg.game.rank.vo.RankRange;
import com.rennorex.tcg.msg.MsgDef;

import java.util.List;

@MsgDef(codec = 1, a = 97, b = 2004, from = 2, to = 0, title = "跨服仙盟排行榜数据 の 返回", hasContent = true)
public class RankCrossGuildResp extends GameMsgOutput {

    @ApiField(note = "我的排名", description = "从0开始，-1代表没有排名")
    public int myRank;

    @ApiField(note = "我的排行数据", description = "如果为null，则代表不在服务器记录的排行榜数据中")
    public RankGuildPO my;

    @ApiField(note = "排行榜数据", valueClass = RankGuildPO.class)
    public List<RankGuildPO> list;

    public RankCrossGuildResp(MasterPO master, RankRange range) {
        if (master.guild.checkGuild().ok()) {
            myRank = Game.rank.cross.guild.getIndex(master.guild.guildIdHex);
            my = Game.rank.cross.guild.findByMaster(master.guild.guildIdHex);
        } else {
            // my is not assigned on this path, so it keeps its null default; a master without a
            // guild gets myRank -1 and no own entry.
            myRank = -1;
        }

        list = range.getList(Game.rank.cross.guild.getList());
    }
}
