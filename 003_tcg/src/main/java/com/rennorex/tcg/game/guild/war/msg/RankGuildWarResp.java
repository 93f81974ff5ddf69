/*
 * Builds the guild war ranking reply from the ranking held in the player's guild: the player's
 * index, the player's own entry, and the part of the list that range.getList returns. Players
 * without a guild get rank -1, no entry and an empty list.
 */
package com.rennorex.tcg.game.guild.war.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.guild.po.GuildPO;
import com.rennorex.tcg.game.guild.war.po.GuildWarRankItemPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.rank.vo.RankRange;
import com.rennorex.tcg.msg.MsgDef;

import java.util.ArrayList;
import java.util.List;

@MsgDef(
    codec = 1,
    a = 18,
    b = 3052,
    from = 2,
    to = 0,
    title = "公会战排行榜 の 返回",
    hasContent = true
)
public class RankGuildWarResp extends GameMsgOutput {
    @ApiField(
        note = "我的排名",
        description = "从0开始，-1代表没有排名"
    )
    public int myRank;
    @ApiField(
        note = "我的排行数据",
        description = "如果为null，则代表不在服务器记录的排行榜数据中"
    )
    public GuildWarRankItemPO my;

    @ApiField(
        note = "排行榜数据",
        valueClass = GuildWarRankItemPO.class
    )
    public List<GuildWarRankItemPO> list;

    public RankGuildWarResp(MasterPO master, RankRange range) {
        GuildPO guild = master.guild.getGuild();
        if (guild == null) {
            myRank = -1;
            my = null;
            list = new ArrayList<>();
            return;
        }
        // Both lookups use the player's hex id. Per the field notes, the index is zero-based and
        // -1 when the player is unranked, and my is null when the player is absent from the stored
        // list.
        myRank = guild.war.a.rank.getIndex(master._idHex);
        my = guild.war.a.rank.findByMaster(master._idHex);
        list = range.getList(master.guild.getGuild().war.a.rank.list);
    }
}
