/*
 * Handles a like on a champion ranking entry, picked by its index. The request must pass four
 * checks in order: the index is within the like range, the index is within the list, the daily
 * count is not used up, and the target has not been liked already. Only then is the target's like
 * count raised, its id recorded, a coin reward paid, a reply sent and the like count copied to the
 * same player's arena ranking entry. Any rejected request sends a notice and changes nothing.
 */
package com.rennorex.tcg.game.pvp.champion.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.d.GDArena;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.rank.po.RankArenaPO;
import com.rennorex.tcg.game.rank.po.RankChampionPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

import java.util.List;

@MsgDef(codec = 1, a = 31, b = 41, from = 0, to = 2,
  title = "冠军赛排行榜点赞 の 请求", hasContent = true)
@MsgInputData(type = ChampionAdmireReq.Req.class)
public class ChampionAdmireReq extends GameMsgInput {

  @ApiClass(note = "")
  public static class Req {
    @ApiField(note = "点赞的排行榜名次", description = "从0开始，即第一名就是0")
    public int index;
  }

  @Override
  public void handle(Msg msg) {
    MasterPO master = getMaster(msg);
    Req req = msg.jsonValue(Req.class);

    List<RankChampionPO> list = Game.rank.champion.getList();

    // 仅前几名玩家能点赞
    if (req.index >= GDArena.ADMIRE_RANGE) {
      Game.common.notice.message(master,
          LangUtil.tts(80242, "仅能为排行榜前{}名的玩家点赞哦",
              GDArena.ADMIRE_RANGE));
      return;
    }

    // 名次不能超出排行榜
    if (req.index < 0 || req.index >= list.size()) {
      Game.common.notice.message(master,
          LangUtil.tts(80243, "超出排行榜范围"));
      return;
    }

    // 如果点赞次数超过每日最大值
    if (master.pvp.arena.admire.admireMasterIds.size() >= GDArena.ADMIRE_MAX_TIMES_ONE_DAY) {
      Game.common.notice.message(master,
          LangUtil.tts(80244, "已超过每日最大点赞次数"));
      return;
    }

    // 如果已经点赞过
    RankChampionPO rank = list.get(req.index);
    // Players are matched by the owner's id, not by list position.
    if (master.pvp.arena.admire.admireMasterIds.contains(rank.owner._idHex)) {
      Game.common.notice.message(master,
          LangUtil.tts(80245, "你今日已为之点赞过了"));
      return;
    }

    // 加点赞数
    rank.beAdmired();
    master.pvp.arena.admire.admireMasterIds.add(rank.owner._idHex);

    // 金币奖励
    master.cur.op.setOperation(22300);
    // The operation code is set around the wallet call so the grant is tagged with it, then
    // cleared.
    master.wallet.add_m0(GDArena.ADMIRE_REWARD_M0, true);
    master.cur.op.clearOperation();

    // 返回
    new ChampionAdmireResp(rank.owner._idHex, GDArena.ADMIRE_REWARD_M0).sendNow(master);

    // 排位榜同步点赞
    RankArenaPO arenaRankPO = Game.rank.arena.findByMaster(rank.owner._idHex);
    // 竞技场中不一定有这人，此处要判空
    if (arenaRankPO != null) {
      // The count is copied rather than raised, so both rankings show the same number.
      arenaRankPO.admiredTimes = rank.admiredTimes;
    }
  }
}
