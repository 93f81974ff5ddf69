/*
 * Persistent guild war battle log entry with attacker and defender profiles, ruin and win flags,
 * stars gained and total, performance gained and buff level. GuildWarPO.addLog appends these and
 * pushes each one to online members.
 */
package com.rennorex.tcg.game.guild.war.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MongoMark;

@ApiClass(note = "公会战日志")
public class GuildWarLogPO implements IMongoPO {

    @ApiField(note = "记录时间")
    @MongoMark
    public long recordTime;

    @ApiField(note = "进攻方")
    @MongoMark
    public Profile a;

    @ApiField(note = "防守方")
    @MongoMark
    public Profile b;

    @ApiField(note = "是否是废墟")
    @MongoMark
    public boolean ruin;

    @ApiField(note = "是否胜利")
    @MongoMark
    public boolean win;

    @ApiField(note = "本次获得的星数")
    @MongoMark
    public int star;

    @ApiField(note = "当前总星数")
    @MongoMark
    public int totalStar;

    @ApiField(note = "本次获得的战绩")
    @MongoMark
    public int performance;

    @ApiField(note = "buff等级",
            description = "如果之前buff等级满了那么这里就是0")
    @MongoMark
    public int buffLevel;

    /**
     * Compact player identity stored inside a log entry: the guild id as hex, the player name and
     * the server index.
     */
    @ApiClass(note = "玩家简要信息")
    public static class Profile {

        @ApiField(note = "公会ID")
        @MongoMark
        public String guildIdHex;

        @ApiField(note = "玩家名称")
        @MongoMark
        public String name;

        @ApiField(note = "区服index")
        @MongoMark
        public int srvIndex;

        /**
         * Leaves every field at its default, to be assigned later.
         */
        public Profile() {
        }

        public Profile(String guildIdHex, String name, int srvIndex) {
            this.guildIdHex = guildIdHex;
            this.name = name;
            this.srvIndex = srvIndex;
        }
    }
}
