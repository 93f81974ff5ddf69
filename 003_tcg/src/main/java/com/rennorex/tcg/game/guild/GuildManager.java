/*
 * Holds every guild in memory keyed by hex id: it loads them from the guild store on initialize,
 * updates them each tick and saves them all on shutdown. Creation and disbanding are synchronized,
 * change the map and the store together, and leave checks to GuildManageAction. While the server
 * is in its first seven open days and has no guild, an update seeds guilds led by generated
 * masters. Daily and weekly resets reach only guilds with a non-robot president, and the daily
 * pass also deletes long-inactive level-1 guilds.
 */
package com.rennorex.tcg.game.guild;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.StdModule;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.d.GDGuild;
import com.rennorex.tcg.game.guild.h.GuildManageAction;
import com.rennorex.tcg.game.guild.msg.basic.CreateGuildReq;
import com.rennorex.tcg.game.guild.po.GuildBasicPO;
import com.rennorex.tcg.game.guild.po.GuildPO;
import com.rennorex.tcg.game.guild.po.member.GuildMemberDetailPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.util.RobotUtils;
import com.rennorex.tcg.util.ref.IntRef;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bson.types.ObjectId;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ApiClass(note = "公会管理")
public class GuildManager extends StdModule {

    private Logger logger = LoggerFactory.getLogger(GuildManager.class);

    /** 公会map */
    @ApiField(note = "公会map", keyClass = String.class, valueClass = GuildPO.class)
    private Map<String, GuildPO> guildMap;

    @JsonIgnore
    public GuildManageAction action;

    /**
     * Rebuilds the map from scratch on each call; a null load result counts as no guilds.
     */
    @Override
    protected void initializeSelf() {
        if (action == null)
            action = new GuildManageAction();
        guildMap = new HashMap<>();
        List<GuildPO> guildList = Game.db.guild.load();
        if (guildList == null) {
            guildList = new ArrayList<>();
        }
        for (GuildPO guild : guildList) {
            guild.initialize();
            guildMap.put(guild._idHex, guild);
        }
    }

    @Override
    protected void updateSelf() {
        // Seeding runs before the per-guild update, so freshly seeded guilds are updated in the
        // same tick.
        autoCreate();
        guildMap.values().forEach(GuildPO::update);
    }

    public void autoCreate() {
        // Once any guild exists this check fails, so seeding runs only while the map is empty. For
        // example, an empty map on open day 3 creates one guild per name returned for GUILD_NUM;
        // on day 8 nothing is created.
        if (guildMap.keySet().size() <= 0 && Game.status.getOpenDay() <= 7) {
            List<String> names = Game.config.name.guildName.getName(GDGuild.basic.GUILD_NUM);
            for (String name : names) {
                MasterPO master = new MasterPO();
                master.genId();
                master.initialize();
                master.update();
                // The sa flag makes createGuild skip the action's creation checks for these
                // generated leaders.
                master.cur.sa = true;
                master.vip.level = 2;
                master.profile.robotProfile();
                CreateGuildReq.Req req = new CreateGuildReq.Req();
                req.guildName = name;
                req.levelRequired = 1;
                req.authentication = false;
                req.declaration = GDGuild.basic.DEFAULT_DECLARATION;
                createGuild(master, req);
            }

        }

    }

    /**
     * 获取公会列表
     */
    public List<GuildPO> getGuildList() {
        // guildMap is null before initialization, and callers then get an empty list; otherwise
        // they get a copy they can change without touching the map.
        if (guildMap != null) {
            return new ArrayList<>(guildMap.values());
        }
        return new ArrayList<>();
    }

    @Override
    protected void onShutdownSelf() {
        Game.db.guild.saveAll();
    }

    public List<GuildPO> getRealGuldList() {
        List<GuildPO> result = new ArrayList<>();
        for (GuildPO guild : guildMap.values()) {
            // Keeps only guilds whose president is still a member and has a non-robot profile; a
            // missing president entry excludes the guild.
            GuildMemberDetailPO detail = guild.member.getMember(guild.basic.presidentId);
            if (detail != null && (!detail.it.profile.isRobot)) {
                result.add(guild);
            }
        }
        return result;
    }

    /***
     * 根据ID获取Guild
     *
     * @param guildIdHex 公会ID
     * @return 公会对象
     */
    public GuildPO getGuild(String guildIdHex) {
        return guildMap.get(guildIdHex);
    }

    /**
     * 创建公会（业务代码--请求）
     */
    public synchronized void createGuild(MasterPO creator, CreateGuildReq.Req req) {
        // Only non-sa creators are validated; a failed check sends its error message to the
        // creator and nothing is created.
        if (!creator.cur.sa) {
            EcResult r = action.checkCreateGuild(creator, req);
            if (!r.ok()) {
                Game.common.notice.message(creator, r.getErrormsg());
                return;
            }
        }

        // 开始创建工会
        GuildPO guild = new GuildPO();
        guild.initialize();
        // The guild is registered under the id read after initialize, before its basic data is
        // built from the request.
        guildMap.put(guild._idHex, guild);

        // 初始化数据
        guild.basic = new GuildBasicPO(guild, creator, req);

        // 玩家设置
        creator.guild.performance.position = 2;
        guild.member.addMember(creator);
        // Reads the member entry that addMember just created, so the order of these two lines
        // matters.
        guild.member.getMember(creator._idHex).performance.position_2 = 2;
        Game.common.notice.message(creator, LangUtil.tts(80691, "恭喜您，仙盟创建成功，快去招募成员吧"));
        // 保存
        Game.db.guild.create(guild);
    }


    /**
     * Suffix for debug guild names, incremented per call and kept only in memory, so names start
     * again from 嘿0 after a restart.
     */
    private int autoCreateCount = 0;

    /**
     * 创建随机公会（调试用）
     */
    public synchronized void createRandomGuildForDebug() {
        MasterPO creator = new MasterPO();
        creator.set_id(ObjectId.get());
        creator.initialize();
        creator.update();
        creator.profile.robotProfile();
        creator.profile.isRobot = false;
        RobotUtils.update(creator, false);
        creator.vip.level = 9;
        // The debug creator is saved as a new record before its guild exists; it is not sa, so
        // createGuild runs the normal checks.
        creator.cur.needInsertDB = true;
        Game.master.holder.saveNow(creator);

        CreateGuildReq.Req req = new CreateGuildReq.Req();
        req.guildName = "嘿" + (autoCreateCount++);
        req.authentication = false;
        req.levelRequired = 0;
        req.declaration = "毫无宣言";

        createGuild(creator, req);
    }

    /**
     * 解散工会（直接）
     */
    public synchronized EcResult deleteGuild(MasterPO master) {
        // Read before disbandGuild runs, so the removal below uses the id the master held when the
        // call began.
        String guildIdHex = master.guild.guildIdHex;
        EcResult r = action.disbandGuild(master);
        if (!r.ok()) {
            return r;
        }
        logger.info("玩家{}主动解散了仙盟,玩家唯一id为{}", master.profile.name, master._idHex);
        removeGuild(guildIdHex);
        Game.common.notice.message(master, "解散成功");
        return r.success();
    }

    @Override
    protected void onDaySpanSelf() {
        //每日重置
        for (GuildPO guild : Game.guild.getRealGuldList()) {
            guild.onDaySpan();
        }
        deleteFreeGuild();
    }

    private void deleteFreeGuild() {
        // Ids are collected in a first pass and removed afterwards, each from both the map and the
        // store.
        List<String> removeIds = new ArrayList<>();
        for (GuildPO guild : Game.guild.getRealGuldList()) {
            if (isFree(guild)) {
                logger.info("仙盟{}由于长期无人上线，已被自动删除", guild.basic.guildName);
                removeIds.add(guild._idHex);
            }
        }
        removeIds.forEach(this::removeGuild);
    }

    private void removeGuild(String guildIdHex) {
        guildMap.remove(guildIdHex);
        Game.db.guild.delete(guildIdHex);
    }

    private boolean isFree(GuildPO guild) {
        // A guild above level 1 is never free, whatever its activity.
        if (guild.basic.level > 1) {
            return false;
        }
        long lastActiveTime = 0;
        for (GuildMemberDetailPO detailPO : guild.member.list) {
            if (detailPO.it.activeTime > lastActiveTime) {
                lastActiveTime = detailPO.it.activeTime;
            }
        }
        // Whole days since the latest member activity, rounded down: 15.5 days gives 15 and the
        // guild is free, while 14.9 gives 14 and it stays. With no members the latest time stays
        // 0, so the guild counts as free.
        int passDay = (int) ((System.currentTimeMillis() - lastActiveTime) / 86400000L);
        return passDay >= 15;
    }

    @Override
    protected void onWeekSpanSelf() {
        //每周重置
        for (GuildPO guild : Game.guild.getRealGuldList()) {
            guild.onWeekSpan();
        }
    }

    /**
     * Diagnostic summary such as guildNum=3, memberNum=12. IntRef holders let the lambda change
     * the counts, and a guild with a null member list adds no members.
     */
    public synchronized String ct() {
        StringBuilder sb = new StringBuilder();
        if (guildMap == null) {
            sb.append("guildMap==null");
        } else {
            IntRef guildNum = new IntRef();
            IntRef memberNum = new IntRef();

            guildMap.values().forEach(
                    guild -> {
                        guildNum.v++;
                        if (guild.member != null && guild.member.list != null) {
                            memberNum.v += guild.member.list.size();
                        }
                    }
            );
            sb.append("guildNum=" + guildNum.v + ", memberNum=" + memberNum.v);
        }
        return sb.toString();
    }

}
