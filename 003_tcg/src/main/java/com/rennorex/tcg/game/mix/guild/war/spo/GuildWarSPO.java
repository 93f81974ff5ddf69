/*
 * Guild-war state on a game server, stored under the key guild.war. tick advances the time table;
 * each period change picks eligible guilds in period 1 and forwards the new period to every
 * enabled guild. On each trigger, the local sign-up list is sent to cross during SIGN_UP, and
 * initial stronghold data is broadcast during BUILD_PT. handleMatch accepts the first non-empty
 * pairing from cross, tells local guilds their opponents and broadcasts initial data. Side updates
 * go to a local guild directly, or to the target server over the cross queue.
 */
package com.rennorex.tcg.game.mix.guild.war.spo;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.basic.time.IntervalCounter;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.db.kv.KvMongo;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.d.GDGuildWar;
import com.rennorex.tcg.game.guild.po.GuildPO;
import com.rennorex.tcg.game.guild.po.member.GuildMemberDetailPO;
import com.rennorex.tcg.game.mix.guild.war.vo.GuildSignVO;
import com.rennorex.tcg.game.mix.guild.war.vo.GuildWarSideUpdate;
import com.rennorex.tcg.sa.SA;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ApiClass(note = "公会战全局数据")
public class GuildWarSPO extends KvMongo {

    {
        // Sets the inherited key field in an instance initializer, so every instance uses
        // guild.war.
        key = "guild.war";
    }
    private static Logger logger = LoggerFactory.getLogger(GuildWarSPO.class);

    @ApiField(note = "赛季")
    @MongoMark
    private int season;


    @ApiField(note = "公会战时间表")
    @MongoMark
    public GuildWarTimeTable timeTable;

    @ApiField(note = "对阵列表", valueClass = GuildWarMatchGroup.class)
    @MongoMark(elementClass = GuildWarMatchGroup.class)
    public List<GuildWarMatchGroup> matchList;

    @ApiField(note = "本期有资格报名参赛的公会" , valueClass = GuildProfilePO.class)
    @MongoMark(elementClass = GuildProfilePO.class)
    public List<GuildProfilePO> signUpGuilds;

    @JsonIgnore
    @ApiField(note = "周期性同步数据的trigger", description = "比赛开始前周期性的广播本服数据")
    private IntervalCounter trigger = new IntervalCounter(5 * 60);

    /**
     * timeTable.initialize runs even when the table was loaded, so its map is never null before
     * onStart or clear.
     */
    public void initialize() {
        if (timeTable == null) timeTable = new GuildWarTimeTable();
        timeTable.initialize();
        if (matchList == null) matchList = new ArrayList<>();
        if (signUpGuilds == null) signUpGuilds = new ArrayList<>();
    }

    public void tick() {
        // The period change is handled before the trigger check, so notices sent on the same tick
        // already see the new period.
        boolean change = timeTable.tick();
        if (change){
            onPeriodChange();
        }
        if (trigger.trigger()){
            // 报名阶段公会周期性向cross服上报报名信息
            if(timeTable.period == GDGuildWar.Period.SIGN_UP){
                // Resent on every trigger because cross keeps only a server's first report.
                noticeSign();
            }
            // 阶段2时周期性广播各公会的初始据点数据
            if(timeTable.period == GDGuildWar.Period.BUILD_PT){

                // Repeated during BUILD_PT; handleMatch also sends it once as soon as the pairing
                // arrives.
                noticeInitPt();
            }
        }
    }

    /**
     * 向全服传播初始据点数据
     */
    public void noticeInitPt(){
        // Only guilds whose war.checkEnable() passes send their ptMap, taken from war.b, to the
        // opposing side.
        List<GuildPO> guildList = Game.guild.getRealGuldList();
        for (GuildPO guild : guildList) {
            if (guild.war.checkEnable()){
                GuildWarSideUpdate update = new GuildWarSideUpdate(guild);
                update.ptMap = guild.war.b.ptMap;
                noticeOhterSide(update);
            }
        }
        logger.info("向全服发送了公会战初始据点数据的消息");
    }

    public void onPeriodChange() {
        logger.info("公会战阶段发生变化,目前是{}",timeTable.period);
        switch (timeTable.period){
            // Only period value 1 picks guilds; every period change, whatever its value, is still
            // forwarded to enabled guilds.
            case 1:
                pickGuild();
                break;
        }
        List<GuildPO> guildList = Game.guild.getRealGuldList();
        for (GuildPO guild : guildList) {
            if (guild.war.checkEnable()){
                guild.war.onPeriodChange(timeTable.period);
            }
        }
    }

    /**
     * 挑选有资格参加公会战的公会
     */
    public void pickGuild(){
        // A new list replaces the old one, so any earlier reference to signUpGuilds keeps the
        // previous contents.
        signUpGuilds = new ArrayList<>();
        List<GuildPO> realGuilds = Game.guild.getRealGuldList();
        // Sorts by level, then power, then member count, all from high to low.
        realGuilds.sort(Comparator.comparing((GuildPO guild) -> -guild.basic.level)
                .thenComparing(guild -> -guild.basic.power)
                .thenComparing(guild -> -guild.basic.memberNum));
        int rank = 0;
        for (GuildPO guild : realGuilds) {
            // rank counts every guild in sorted order, including skipped ones. If the second guild
            // fails the level check, the third still gets rank 3.
            rank++;
            //条件1：仙盟等级达到配置的最低等级
            if (guild.basic.level < GDGuildWar.participation.GUILD_LEVEL_MIN){
                // A guild below the minimum level is skipped but still uses up its rank number.
                logger.info("公会 {} 因为公会等级不足，未能入选本次公会战",guild.basic.guildName);
                continue;
            }
            //条件2：报名公会已满25个就停止遍历
            if (signUpGuilds.size() >= 25) {
                // Stops at 25 entries, so lower-sorted guilds are not checked or logged.
                logger.info("公会 {} 因当前报名公会已满25个,未能入选本次公会战",guild.basic.guildName);
                break;
            }
            //条件3：活跃成员数达到配置的最低人数，配置天数内登录过的玩家为活跃玩家
            int activeNum = 0;
            for (GuildMemberDetailPO detailPO : guild.member.list) {
                // Whole days since last activity, using integer division. Activity 36 hours ago
                // counts as 1 day, which passes when LOGIN_DAY_MIN is 1.
                if (((System.currentTimeMillis() - detailPO.it.activeTime) / 86400000) <= GDGuildWar.participation.LOGIN_DAY_MIN){
                    activeNum++;
                }
            }
            if (activeNum >= GDGuildWar.participation.ACTIVE_MEMBER_MIN){
                this.signUpGuilds.add(GuildProfilePO.buildProFile(guild,rank));
                logger.info("公会 {} 成功报名本次公会战",guild.basic.guildName);
            }else {
                logger.info("公会 {} 因为活跃人数不足，未能入选本次公会战",guild.basic.guildName);
            }
        }
        // 如果一个公会都没有产生，就将排名最高的公会设为参赛公会
        if (signUpGuilds.size() == 0 && realGuilds.size() > 0) {
            // If no guild qualified, the top-sorted guild enters with rank 1 without the level or
            // activity checks.
            GuildPO guild = realGuilds.get(0);
            signUpGuilds.add(GuildProfilePO.buildProFile(guild,1));
            logger.info("公会{}成功报名本次公会战",guild.basic.guildName);
        }
    }

    /**
     * 公会战报名准备阶段,向cross服推送自己的报名信息
     */
    private void noticeSign() {
        GuildSignVO sign = new GuildSignVO();
        sign.srvCode = Game.env.srvCode;
        sign.signUpGuilds = this.signUpGuilds;
        // The VO holds this list itself, addressed to server under the topic guild-war-sign-up.
        SA.mq.cross.send("server","guild-war-sign-up",sign);
        logger.info("尝试向cross服报名,本次报名公会数量为{}",this.signUpGuilds.size());
    }

    /**
     * cross服会通知game服对阵列表信息
     */
    public void handleMatch(List<GuildWarMatchGroup> matchList) {
        // 开赛后只接收第一份对阵数据
        if (!this.matchList.isEmpty() || matchList == null || matchList.isEmpty()){
            // Ignores null or empty input, and any list arriving after one is already held, until
            // clear empties matchList.
            return;
        }
        logger.info("接收到cross服的公会战对阵信息,共有{}组",matchList.size());
        this.matchList.addAll(matchList);
        for(GuildWarMatchGroup matchData:this.matchList){
            // Each side on this server learns the opposite side; if both guilds are local, both
            // are notified.
            if(matchData.a.srv.isLocal()){
                this.onChosen(matchData.a.guildIdHex, matchData.b);
            }
            if(matchData.b.srv.isLocal()){
                this.onChosen(matchData.b.guildIdHex, matchData.a);
            }
        }
        // Initial stronghold data goes out at once instead of waiting for the next trigger.
        this.noticeInitPt();
    }

    /**
     * 另一方对阵公会发来的消息
     */
    public void handleSideUpdate(GuildWarSideUpdate sideUpdate){
        // Updates aimed at another server are dropped. For a local target, a guild that no longer
        // exists is logged and then ignored.
        if (sideUpdate.tarSrv.isLocal()) {
            GuildPO guild = Game.guild.getGuild(sideUpdate.tarGuildIdHex);
            logger.info("接收到game服{}的公会战一方数据的更新,公会idHex = {}",sideUpdate.srv.code,sideUpdate.guildIdHex);
            if (guild != null){
                guild.war.updateSide(sideUpdate);
            }
        }
    }

    /**
     * 公会入选时，通知公会对阵方信息
     */
    private EcResult onChosen(String guildIdHex,GuildProfilePO enemy) {
        EcResult r = new EcResult();

        GuildPO guild = Game.guild.getGuild(guildIdHex);
        if(guild == null) {
            // handleMatch does not check this result, so a disbanded guild is simply skipped.
            return r.fail(LangUtil.tts(80774, "仙盟已解散"));
        }
        logger.info("公会{}成功入选本次公会战",guild.basic.guildName);
        guild.war.onChosen(enemy);
        return r.success();
    }

    /**
     * 传递对阵方信息
     */
    public void noticeOhterSide(GuildWarSideUpdate update){
        if(update.tarSrv.isLocal()){
            // A local target skips the queue and goes straight to this server's handleSideUpdate.
            Game.mix.guildWar.status.handleSideUpdate(update);
        }else {
            // Otherwise it is sent to the target server's code under guild_war_side_resp.
            SA.mq.cross.send(update.tarSrv.code,"guild_war_side_resp", update);
        }
    }


    /**
     * 公会战开始
     */
    public void onStart() {
        // The season goes up on every start and is not reset by clear.
        season ++;
        logger.info("game服开始了一场公会战,目前的赛季为{}",season);
        timeTable.onStart();
        // Runs the period-change handling at once, because tick reports a change only when
        // checkTime passes.
        this.onPeriodChange();

    }

    /**
     * 判断是否入选了本次公会战
     */
    public boolean checkSign(String guildIdHex){
        for (GuildProfilePO guild : signUpGuilds) {
            // StringUtils.equals treats two nulls as equal and a single null as unequal.
            if(StringUtils.equals(guildIdHex,guild.guildIdHex)){
                return true;
            }
        }
        return false;
    }

    public void clear(){
        // The season is kept, and the time table returns to an idle state.
        this.timeTable.clear();
        this.matchList.clear();
        this.signUpGuilds.clear();
    }
}
