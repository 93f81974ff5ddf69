/*
 * Builds the reply for one task-competition activity ranking. Game.rank.taskPk supplies a
 * RankTaskCompetitionList chosen by the request's funcId. The requester's index, own entry and the
 * range-limited list are all read from that same list object.
 */
package com.rennorex.tcg.game.rank.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.rank.activity.RankTaskCompetitionList;
import com.rennorex.tcg.game.rank.po.RankTaskCompetitionPO;
import com.rennorex.tcg.game.rank.vo.ActivityRankRange;
import com.rennorex.tcg.msg.MsgDef;

import java.util.List;

@MsgDef(a = 97, b = 802, from = 2, to = 0, title = "任务比拼类活动排行榜数据 の 返回", hasContent = true, codec = 1)
public class RankTaskActivityResp extends GameMsgOutput {
    @ApiField(note = "我的排名", description = "从0开始，-1代表没有排名")
    public int myRank;
    @ApiField(note = "我的排行数据", description = "如果为null，则代表不在服务器记录的排行榜数据中")
    public RankTaskCompetitionPO my;
    @ApiField(note = "排行榜数据", valueClass = RankTaskCompetitionPO.class)
    public List<RankTaskCompetitionPO> list;

    public RankTaskActivityResp(MasterPO master, ActivityRankRange rankRange) {
        // Each funcId maps to its own ranking, and every later lookup in this constructor goes
        // through the handler chosen here.
        RankTaskCompetitionList handler = Game.rank.taskPk.getHandler(rankRange.funcId);
        myRank = handler.getIndex(master._idHex);
        my = handler.findByMaster(master._idHex);
        // getList returns the handler's full ranking, and the request's range then cuts out the
        // part sent to the client.
        list = rankRange.getList(handler.getList());
    }
}
