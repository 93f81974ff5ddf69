/*
 * Cross-server state for matching guilds. handleSign stores each game server's sign-up list once,
 * keyed by guild id. buildMatchList sorts every stored guild by average power and pairs
 * neighbours, giving one random guild a robot opponent when the count is odd. initialize must run
 * before either method because the collections may start as null. clear and onDaySpan empty all
 * three collections.
 */
package com.rennorex.tcg.game.mix.guild.war.spo;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.mix.guild.war.vo.GuildSignVO;
import com.rennorex.tcg.game.util.XT;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ApiClass(note = "公会战对阵信息", description = "cross服持有这份数据")
public class GuildWarMatchPO implements IMongoPO {

    private static Logger logger = LoggerFactory.getLogger(GuildWarMatchPO.class);

    @ApiField(note = "最终的对阵结果", valueClass = GuildWarMatchGroup.class)
    @MongoMark(elementClass = GuildWarMatchGroup.class)
    public List<GuildWarMatchGroup> matchList;

    @ApiField(note = "接受过哪些game服的报名信息", keyClass = String.class, valueClass = Boolean.class)
    @MongoMark(keyClass = String.class, elementClass = Boolean.class)
    @JsonIgnore
    public Map<String,Boolean> srvMap;

    @ApiField(note = "跨服组内报名的公会", description = "Map<公会id,公会简要信息>", keyClass = String.class, valueClass = GuildProfilePO.class)
    @MongoMark(keyClass = String.class, elementClass = GuildProfilePO.class)
    @JsonIgnore
    public Map<String, GuildProfilePO> guildMap;

    public void initialize() {
        if (matchList == null) matchList = new ArrayList<>();
        if (srvMap == null) srvMap = new HashMap<>();
        if (guildMap == null) guildMap = new HashMap<>();
    }

    /**
     * 处理具体服的报名信息
     */
    public synchronized void handleSign(GuildSignVO sign){
        // Only a server's first report counts. Game servers resend their list on every trigger
        // during sign-up, so the repeats return here.
        Boolean exist = srvMap.get(sign.srvCode);
        if (exist != null) return;
        logger.info("接收到{}服的公会战报名信息,报名公会数量为{}",sign.srvCode,sign.signUpGuilds.size());
        for (GuildProfilePO profile : sign.signUpGuilds) {
            // Keys are guildIdHex, so a later profile with the same id replaces the earlier one.
            guildMap.put(profile.guildIdHex,profile);
        }
        // The server is marked only after all its profiles are stored; both steps run under this
        // object's lock.
        srvMap.put(sign.srvCode,true);
    }

    /**
     * 构建对阵信息
     */
    public synchronized void buildMatchList(){
        // Rebuilding discards any previous pairing.
        matchList.clear();
        // 先根据平均战力从高到低对报名的公会进行排列
        List<GuildProfilePO> signList = new ArrayList<>(guildMap.values());
        // Negating avgPower sorts from high to low: 500, 900, 700 become 900, 700, 500.
        signList.sort(Comparator.comparingLong(g -> -g.avgPower));
        // 报名数量
        int guildNum = signList.size();
        // 单数说明有一个公会空轮
        if (guildNum % 2 == 1){
            // 随机取出一个空轮的公会
            int i = XT.randomIndex(guildNum);
            // The chosen guild is removed from signList after it gets its robot group, so the
            // pairing loop never sees it.
            GuildProfilePO guild = signList.get(i);
            // 创建一个假公会
            GuildWarMatchGroup matchGroup = new GuildWarMatchGroup();
            matchGroup.a = guild;
            // The robot takes avgPower, num and a copy of srv from the real guild. Its guildIdHex
            // stays null and its rank is fixed at 10.
            matchGroup.b = buildRobotGuild(guild);
            matchList.add(matchGroup);
            // 从名单中移除该公会
            signList.remove(i);
            logger.info("公会{}轮空，本次为其匹配一个机器人公会",guild.guildName);
        }
        // 剩余的公会进行组合
        int group = signList.size() / 2;
        // Pairs indices 2i-2 and 2i-1. For example, five guilds at 900, 800, 700, 600, 500 with
        // random index 2 give 700 a robot. The rest pair as (900, 800) and (600, 500), for 3
        // groups, with the robot group first.
        for (int i = 1;i <= group;i++) {
            GuildWarMatchGroup matchGroup = new GuildWarMatchGroup();
            matchGroup.a = signList.get(2*i-2);
            matchGroup.b = signList.get(2*i-1);
            matchList.add(matchGroup);
        }
        logger.info("公会战分组完毕,本次比赛共有{}组",matchList.size());
    }

    /**
     * 根据公会简要信息,构建机器人公会
     */
    private  GuildProfilePO buildRobotGuild(GuildProfilePO guildProfile){
        GuildProfilePO robotGuild = new GuildProfilePO();
        robotGuild.avgPower = guildProfile.avgPower;
        robotGuild.num = guildProfile.num;
        robotGuild.srv = guildProfile.srv.copy();
        robotGuild.guildName = "盛世";
        robotGuild.presidentName = "盛世";
        robotGuild.rank = 10;
        return robotGuild;
    }

    /**
     * A day change drops the pairing, the set of servers heard from and every signed-up guild.
     */
    public void onDaySpan() {
        this.clear();
    }

    public void clear() {
        matchList.clear();
        srvMap.clear();
        guildMap.clear();
    }
}
