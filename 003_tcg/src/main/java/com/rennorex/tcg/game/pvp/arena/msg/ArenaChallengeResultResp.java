/*
 * Result message of one arena challenge. It holds both sides' snapshots, the winner, each side's
 * points and point changes, and the reward, and it has no logic of its own.
 */
package com.rennorex.tcg.game.pvp.arena.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.master.po.MasterSnapshotPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 90, b = 8, from = 2, to = 0, title = "竞技结果 の 返回", hasContent = true, description = "客户端用自己的唯一ID与A方B方的快照的唯一ID对比，就知道自己是A还是B了，然后根据获胜方winner就知道自己是赢了还是输了，A方是进攻方，B方是防守方。如果是平局，视为防守成功（进攻失败）")
public class ArenaChallengeResultResp extends GameMsgOutput {

    @ApiField(note = "A方主角快照")
    public MasterSnapshotPO ma;

    @ApiField(note = "B方主角快照")
    public MasterSnapshotPO mb;

    @ApiField(note = "获胜方")
    public byte winner;

    @ApiField(note = "A的当前积分")
    public int pointsA;

    @ApiField(note = "B的当前变化")
    public int pointsB;

    /**
     * The change fields are sent apart from the totals, so a client can show both the new score
     * and its delta without working it out.
     */
    @ApiField(note = "A的积分变化")
    public int pointsChangeA;

    @ApiField(note = "B的积分变化")
    public int pointsChangeB;

    @ApiField(note = "获得的奖励")
    public MixRes reward;

}
