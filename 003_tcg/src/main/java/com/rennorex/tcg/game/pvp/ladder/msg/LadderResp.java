/*
 * Carries the player's ladder view to the client, and each constructor fills a different subset of
 * fields. The no-arg form leaves defaults, and the int form sets only rank. The master form fills
 * rank, play times, eligibility, admired ranks and an opponent map keyed by rank. The
 * master-plus-boolean form fills the same fields but leaves opponentMap null, and it never reads
 * the boolean.
 */
package com.rennorex.tcg.game.pvp.ladder.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.common.po.PlayTimesPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.master.po.MasterSnapshotPO;
import com.rennorex.tcg.game.pvp.ladder.po.MyLadderPO;
import com.rennorex.tcg.msg.MsgDef;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@MsgDef(codec = 1, a = 30000, b = 2, from = 2, to = 0, title = "跨服天梯赛数据 の 返回"
        , hasContent = true
        , description = "客户端可以主动请求，服务器也会主动通知"
)
public class LadderResp extends GameMsgOutput {

    public LadderResp() {
    }

    /**
     * Sets only rank; the other fields stay null or false.
     */
    public LadderResp(int rk) {
        rank = rk;
    }

    public LadderResp(MasterPO master) {
        MyLadderPO ladder = master.pvp.ladder;
        rank = ladder.getRank();
        playTimes = ladder.getPlayTimes();
        isAllow = Game.pvp.ladder.isAllowLadder(master);
        admireRanks = master.pvp.ladder.getAdmireRanks();

        opponentMap = new HashMap<>();
        // getAllOpponents is given a callback for opponents; each call puts that opponent's
        // snapshot under its rank, so two opponents with the same rank keep only the later one.
        ladder.getAllOpponents(lo -> {
            MasterSnapshotPO po = opponentMap.put(lo.rank, lo.fs.ps.ms);
        });

    }

    public LadderResp(MasterPO master, boolean noOppo) {
        MyLadderPO ladder = master.pvp.ladder;
        rank = ladder.getRank();
        playTimes = ladder.getPlayTimes();
        isAllow = Game.pvp.ladder.isAllowLadder(master);
        admireRanks = ladder.getAdmireRanks();
    }

    @ApiField(note = "自己的对手列表", keyClass = Integer.class, valueClass = MasterSnapshotPO.class)
    public Map<Integer, MasterSnapshotPO> opponentMap;

    @ApiField(note = "跨服天梯赛排名")
    public int rank;

    @ApiField(note = "挑战次数记录")
    public PlayTimesPO playTimes;

    @ApiField(note = "是否有资格参加天梯赛")
    public boolean isAllow;

    @ApiField(valueClass = Integer.class, note = "点赞")
    public List<Integer> admireRanks;
}
