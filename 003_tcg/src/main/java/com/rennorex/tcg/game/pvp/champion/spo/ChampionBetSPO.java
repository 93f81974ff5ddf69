/*
 * Collects each player's guess on one round's match and pays out rewards once the result is known.
 * bet refuses a guess when no group is set or the player already guessed. Otherwise it stores the
 * player's id and team in betInfo and calls the player's MyBetPO.afterBet, so the per-player
 * record is written as well. handleReward walks betInfo and compares each stored team with winner.
 * Online players get the reward credited directly along with a result message, and offline players
 * receive it by mail.
 */
package com.rennorex.tcg.game.pvp.champion.spo;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.StdPO;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.d.GDChampion;
import com.rennorex.tcg.game.mail.po.MailPO;
import com.rennorex.tcg.game.mail.vo.MailBuilder;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.pvp.champion.msg.ChampionBetRewardResp;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@ApiClass(note = "一轮的下注信息")
public class ChampionBetSPO extends
        StdPO<ChampionRoundSPO>
{
    @ApiField(note = "竞猜的分组",
              description = "")
    @MongoMark
    public int                       group;

    /**
     * Left out of JSON output. Each stored team is compared against this value in handleReward.
     */
    @ApiField(note = "胜利的一方")
    @MongoMark
    @JsonIgnore
    public byte                      winner;

    @ApiField(note = "竞猜的玩家")
    @MongoMark(keyClass = String.class,
               elementClass = Byte.class)
    private Map<String, Byte> betInfo;

    @Override
    public void initialize(
             ChampionRoundSPO parent)
    {
        super.initialize(parent);
        // Created here when the stored document had no map, so bet and handleReward can rely on it
        // being non-null.
        if (betInfo == null) {
            betInfo = new ConcurrentHashMap<>();
        }
    }

    public void bet(MasterPO master, byte team)
    {
        // A group of zero or below means this round has no match open for guessing.
        if(group<=0){
            Game.common.notice.message(master,LangUtil.tts(80249,"当前没有竞猜的场次"));
            return;
        }

        if (betInfo.containsKey(master._idHex)) {
            Game.common.notice.message(master, LangUtil.tts(80247,"已经竞猜过了"));
            return;
        }

        // The entry is stored before afterBet runs, so every accepted guess appears both in this
        // shared map and in the player's own record.
        betInfo.put(master._idHex, team);
        master.pvp.champion.bet.afterBet(
                                         parent.round,group,
                                         team);
    }

    public void handleReward()
    {
        Iterator<Map.Entry<String, Byte>> it = betInfo.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, Byte> next = it.next();
            String masterId = next.getKey();
            byte team = next.getValue();

            MasterPO master = Game.master.holder
                    .findOnline(masterId);
            if (master != null) {
                if (team == winner) {
                    // Operation 9102 is set around the add call so that this reward grant is
                    // tagged with it. It is cleared afterwards so later grants are not tagged.
                    master.cur.op.setOperation(9102);
                    GDChampion.BET_WIN_REWARD.add(master,
                                                  true, 9102);
                    master.cur.op.clearOperation();

                    new ChampionBetRewardResp(parent.round, true, GDChampion.BET_WIN_REWARD)
                                                          .sendNow(master);
                }
                else {
                    master.cur.op.setOperation(9102);
                    GDChampion.BET_LOSS_REWARD.add(master,
                                                   true, 9102);
                    master.cur.op.clearOperation();

                    new ChampionBetRewardResp(parent.round, false, GDChampion.BET_LOSS_REWARD)
                                                          .sendNow(master);
                }
            }
            else {
                // Offline players receive the same reward through mail, with the round number as
                // the mail's only parameter. Winners get content 60001 and losers get content
                // 60002.
                if (team == winner) {
                    List<Object> params = new ArrayList<>();
                    params.add(parent.round);
                    MailPO mail = new MailBuilder()
                                           .setContentId(60001)
                                           .setParamList(params)
                                           .setReward(GDChampion.BET_WIN_REWARD)
                                           .setOperation(9102)
                                           .build();
                    Game.mail.sendToBox(masterId,
                                        mail);
                }
                else {
                    List<Object> params = new ArrayList<>();
                    params.add(parent.round);
                    MailPO mail = new MailBuilder()
                                           .setContentId(60002)
                                           .setParamList(params)
                                           .setReward(GDChampion.BET_LOSS_REWARD)
                                           .setOperation(9102)
                                           .build();
                    Game.mail.sendToBox(masterId,
                                        mail);
                }

            }

        }
    }

}
