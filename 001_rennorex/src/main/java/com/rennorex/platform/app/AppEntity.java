/*
 * Describes one game application row of the MySQL table app, with its credentials and client path,
 * through column annotations. Besides accessors it derives a code from platform and id, and an MD5
 * sign from gameKey, an openid and a timestamp.
 */
package com.rennorex.platform.app;

import com.rennorex.mysql.GenerationType;
import com.rennorex.mysql.KeyType;
import com.rennorex.mysql.MysqlColumn;
import com.rennorex.mysql.MysqlTable;
import com.rennorex.pattern.IdCodeItem;

import org.apache.commons.codec.digest.DigestUtils;

@MysqlTable(
        table = "app",
        note = "游戏应用信息"
)
public class AppEntity implements IdCodeItem {
    /**
     * Column name string equal to the gameId column's name, usable wherever a query refers to that
     * column.
     */
    public static final String COLUMN_GAME_ID = "game_id";
    /**
     * Generated by the database on insert (IDENTITY), so it stays 0 on an entity not yet stored.
     */
    @MysqlColumn(
            column = "id",
            note = "ID",
            key = KeyType.PRIMARY,
            generated = GenerationType.IDENTITY
    )
    private int id;
    @MysqlColumn(
            column = "name",
            note = "应用名称"
    )
    private String name;
    @MysqlColumn(
            column = "platform_code",
            note = "平台编码"
    )
    private String platformCode;
    @MysqlColumn(
            column = "game_id",
            note = "GameID",
            description = "例：11414"
    )
    private String gameId;
    @MysqlColumn(
            column = "game_key",
            note = "GameKey"
    )
    private String gameKey;
    @MysqlColumn(
            column = "secret_key",
            note = "SecretKey"
    )
    private String secretKey;
    @MysqlColumn(
            column = "associated_code",
            note = "关联编码",
            description = "比如专10渠道需要有自己独有的appid"
    )
    private String associatedCode;
    @MysqlColumn(
            column = "client_path",
            note = "客户端地址"
    )
    private String clientPath;
    @MysqlColumn(
            column = "note",
            note = "备注"
    )
    private String note;

    public AppEntity() {}

    /**
     * Returns this unchanged, so it can be chained after construction.
     */
    public AppEntity initialize() {
        return this;
    }

    public void check() {
    }

    /**
     * Joins platformCode and id with a dash: platformCode "p" and id 7 give "p-7"; a null
     * platformCode yields "null-7", since string concatenation prints null.
     */
    public String getCode() {
        return "" + this.platformCode + "-" + this.id;
    }

    /**
     * Hashes gameKey, a bar, then openid and ts with no separator between the last two, as
     * lowercase 32-character MD5 hex. For gameKey "k", openid "u1" and ts "100" the hashed text is
     * "k|u1100", so openid "u11" with ts "00" gives the same sign. A null gameKey hashes as
     * "null|...".
     */
    public String genSignYzx(String openid, String ts) {
        String s = "" + this.gameKey + "|" + openid + ts;
        String sign = DigestUtils.md5Hex(s);
        return sign;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AppEntity{");
        sb.append("id=").append(this.id);
        sb.append(", name='").append(this.name).append('\'');
        sb.append(", platformCode='").append(this.platformCode).append('\'');
        sb.append(", gameId='").append(this.gameId).append('\'');
        sb.append(", gameKey='").append(this.gameKey).append('\'');
        sb.append(", secretKey='").append(this.secretKey).append('\'');
        sb.append(", associatedCode='").append(this.associatedCode).append('\'');
        sb.append(", clientPath='").append(this.clientPath).append('\'');
        sb.append(", note='").append(this.note).append('\'');
        sb.append('}');
        return sb.toString();
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPlatformCode() {
        return this.platformCode;
    }

    public void setPlatformCode(String platformCode) {
        this.platformCode = platformCode;
    }

    public String getGameId() {
        return this.gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getGameKey() {
        return this.gameKey;
    }

    public void setGameKey(String gameKey) {
        this.gameKey = gameKey;
    }

    public String getSecretKey() {
        return this.secretKey;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public String getAssociatedCode() {
        return this.associatedCode;
    }

    public void setAssociatedCode(String associatedCode) {
        this.associatedCode = associatedCode;
    }

    public String getClientPath() {
        return this.clientPath;
    }

    public void setClientPath(String clientPath) {
        this.clientPath = clientPath;
    }

    public String getNote() {
        return this.note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
