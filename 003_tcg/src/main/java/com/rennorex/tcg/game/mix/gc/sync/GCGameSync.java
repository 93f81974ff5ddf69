/*
 * Keeps this game server's team championship data in step with the cross server over the message
 * queue. onMqReady asks for a full snapshot, which arrives later in handleCrossSyncAll.
 * Incremental team changes arrive in handleCrossTeamUpdate. Both handlers decode JSON and update
 * the shared holder before notifying online players, so players are sent the updated state. A null
 * decode result is only logged. Both handlers are synchronized on this instance, so a full sync
 * and a team update never run at the same time.
 */
package com.rennorex.tcg.game.mix.gc.sync;

import com.rennorex.api.ApiClass;
import com.rennorex.basic.util.JsonTool;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.d.GDFunc;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.mix.gc.GCCrossHolder;
import com.rennorex.tcg.game.mix.gc.mq.GCTeamMqUpdate;
import com.rennorex.tcg.game.mix.gc.msg.GCBaseInfoResp;
import com.rennorex.tcg.game.mix.gc.msg.MyGCTeamResp;
import com.rennorex.tcg.game.mix.gc.spo.GCCrossSPO;
import com.rennorex.tcg.game.mix.gc.spo.GCTeamPO;
import com.rennorex.tcg.sa.SA;

import java.time.LocalDateTime;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ApiClass(note = "组队冠军赛同步状态")
public class GCGameSync {

    private Logger logger = LoggerFactory.getLogger(GCGameSync.class);

    private GCCrossHolder holder;

    public GCGameSync(GCCrossHolder holder) {
        this.holder = holder;
    }

    /**
     * Fire-and-forget request; the reply is not returned here but delivered to handleCrossSyncAll.
     */
    public void onMqReady() {
        SA.mq.cross.send("server", "gc-sync-all-req", null);
        logger.info("发送了组队冠军赛申请消息");
    }

    public synchronized void handleCrossSyncAll(String json) {
        logger.info("收到来自cross服的组队冠军赛全量数据同步 {}", LocalDateTime.now());
        GCCrossSPO data = JsonTool.i().q.decode(json, GCCrossSPO.class, null);
        if (data != null) {
            holder.syncAll(data);
            //通知在线玩家全量数据同步
            Game.master.holder.activeForOnline(master -> {
                //验证解锁条件
                if (master.system.func.enableCodes.contains(GDFunc.GROUP_CHAMPION)) {
                    // Only players who have unlocked the feature get the schedule and the holder's
                    // readiness flag, after which checkTeam(true) runs for them.
                    new GCBaseInfoResp(Game.mix.gc.status.timeTable, Game.mix.gc.holder.isReady()).sendNow(master);
                    master.mix.gc.checkTeam(true);
                }
            });
        } else {
            logger.error("收到来自跨服服务器的同步， 但是解析出来是null，json = {}", json);
        }
    }

    public synchronized void handleCrossTeamUpdate(String json) {
        logger.info("收到来自cross服的组队冠军赛 组队信息更新 {}", LocalDateTime.now());
        GCTeamMqUpdate data = JsonTool.i().q.decode(json, GCTeamMqUpdate.class, null);
        if (data != null) {
            holder.syncTeam(data);
            //通知在线玩家数据更新
            Map<String, GCTeamPO> changeTeam = data.teamMap;
            Game.master.holder.activeForOnline(master -> {
                // teamMap holds the changed teams keyed by team id. A player whose team changed
                // but who is no longer listed as a member is treated as having left; otherwise the
                // player is sent the new team data.
                if (changeTeam.containsKey(master.mix.gc.teamIdHex)) {
                    GCTeamPO team = changeTeam.get(master.mix.gc.teamIdHex);
                    if (team.findMember(master._idHex) == null) {
                        master.mix.gc.onLeftTeam();
                        master.mix.gc.noticeUpdate();
                    } else {
                        new MyGCTeamResp(team).sendNow(master);
                    }
                }

                // A removed team arrives as a separate id. Its members are detached the same way
                // as players dropped from a changed team.
                if (StringUtils.isNotBlank(data.removeTeamIdHex)) {
                    if (StringUtils.equals(data.removeTeamIdHex, master.mix.gc.teamIdHex)) {
                        master.mix.gc.onLeftTeam();
                        master.mix.gc.noticeUpdate();
                    }
                }

            });

            //通知申请提交者 确认和拒绝 申请
            if (data.apply != null) {
                // Only the applicant's own server acts on the decision, and only if it finds the
                // applicant. If the application was confirmed, the applicant joins the team taken
                // from teamMap; otherwise the refusal is recorded against that team id.
                if (data.apply.srv.isLocal()) {
                    MasterPO applicant = Game.master.holder.find(data.apply.masterIdHex);
                    if (applicant != null) {
                        if (data.apply.confirm) {
                            applicant.mix.gc.onJoinTeam(changeTeam.get(data.apply.teamIdHex));
                            applicant.mix.gc.noticeUpdate();
                        } else {
                            applicant.mix.gc.apply.onRefuse(data.apply.teamIdHex);
                        }
                    }
                }
            }


        } else {
            logger.error("收到来自cross服的组队冠军赛 组队信息更新， 但是解析出来是null，json = {}", json);
        }
    }
}
