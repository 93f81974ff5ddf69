/*
 * Builds the ladder ranking reply: the top count entries from getRankList plus the player's own
 * power. Power starts as the player's live value. If the player appears in the list, matched by
 * hex id, it is replaced by the power stored in that rank entry.
 */
package com.rennorex.tcg.game.pvp.ladder.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.pvp.ladder.LadderRankData;
import com.rennorex.tcg.msg.MsgDef;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 跨服天梯赛排行榜 の 返回
 *
 */
@MsgDef(codec = 1, a = 30000, b = 9, from = 2, to = 0, title = "跨服天梯赛排行榜 の 返回"
        , hasContent = true
)
public class LadderRankListResp extends GameMsgOutput {

    /**
     * The no-arg form gives an empty list and a myPower of 0.
     */
    public LadderRankListResp() {
        msList = new ArrayList<>();
    }

    public LadderRankListResp(MasterPO master, int count) {
        // 我的战力
        myPower = master.power.value;

        // 排行榜列表
        msList = master.pvp.ladder.getRankList(count);

        if (!msList.isEmpty()) {
            for (LadderRankData data : msList) {
                // 如果在前N名
                if (StringUtils.equals(data.owner._idHex, master.get_idHex())) {
                    myPower = data.owner.power;
                    break;
                }
            }
        }
    }

    @ApiField(note = "我的战力", description = "从0开始，-1代表没有排名")
    public long myPower;

    @ApiField(valueClass = LadderRankData.class, note = "排行榜数据")
    public List<LadderRankData> msList;
}
