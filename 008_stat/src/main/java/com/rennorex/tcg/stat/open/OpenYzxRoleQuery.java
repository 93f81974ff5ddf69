/*
 * Carries the parameters of a signed role query and validates them. check runs every field through
 * InjectProtect.check. legal parses the request time and rejects it if it lies more than an hour
 * from the server clock. It also compares sign with an MD5 of a fixed parameter string that
 * includes the caller's game key. The server-id helpers split the comma-separated serverIds into a
 * list, or into a quoted, parenthesised SQL list. All fields are plain strings set through
 * setters, so each method reads whatever was last set.
 */
package com.rennorex.tcg.stat.open;

import com.rennorex.mysql.rule.InjectProtect;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OpenYzxRoleQuery {
    private static final Logger log = LoggerFactory.getLogger(OpenYzxRoleQuery.class);

    /**
     * One hour in milliseconds: 1 × 60 × 60 × 1000 = 3,600,000.
     */
    private static final long TIME_TOLERANCE = 1 * 60 * 60 * 1000; // 请求时间和服务器时间最大容忍差

    private String gameid;

    private String serverIds; // 游戏分区

    private String openId; // 用户唯一识别标识

    private String time; // 请求时间

    private String sign; // 签名

    /**
     * Applies InjectProtect.check to each of the five fields in turn.
     */
    public void check() {
        InjectProtect.check(gameid);
        InjectProtect.check(serverIds);
        InjectProtect.check(openId);
        InjectProtect.check(time);
        InjectProtect.check(sign);
    }

    /**
     * Returns true only when time is numeric, within tolerance, and sign matches. Each failure is
     * logged together with the whole query and yields false rather than an exception.
     */
    public boolean legal(String gameKey) {
        long qt;
        try {
            // time is in whole seconds; for example "5" becomes 5000 ms. A null or non-numeric
            // value makes parseLong throw NumberFormatException, which is caught here.
            qt = Long.parseLong(time) * 1000;
        } catch (NumberFormatException e) {
            log.error("时间格式错误: this={}", this);
            return false;
        }
        long now = System.currentTimeMillis();
        // The difference is taken in both directions, so a time up to an hour ahead of or behind
        // the server clock passes.
        if (Math.abs(qt - now) > TIME_TOLERANCE) {
            log.error("时间超过容差: this={}, now={}", this, now);
            return false;
        }

        String sids = this.serverIds;
        // A null or whitespace-only serverIds is signed as an empty value, giving "serverIds="
        // with nothing after it.
        if (StringUtils.isBlank(sids)) {
            sids = "";
        }
        // Keys appear in the fixed order gameKey, openId, serverIds, time, and gameid is not
        // included; with gameKey k, openId o, no serverIds and time 5 the source is
        // gameKey=k&openId=o&serverIds=&time=5.
        String source = "gameKey=" + gameKey + "&openId=" + this.openId + "&serverIds=" + sids
                + "&time=" + this.time;

        String md5 = DigestUtils.md5Hex(source);
        // md5Hex yields 32 lowercase hex digits and this comparison is case-sensitive; a null sign
        // never matches.
        if (StringUtils.equals(this.sign, md5)) {
            return true;
        }

        log.error("对叶子戏开放的获取用户指定区服角色信息的API，md5={}, this={}", md5, this);
        return false;
    }

    /**
     * Splits on commas without trimming, so "a, b" gives "a" and " b", and String.split drops
     * trailing empty entries, so "a,," gives just "a". serverIds must be non-null here;
     * isServerIdsNotEmpty can be checked first.
     */
    public List<String> getServerIdList() {
        List<String> l = new ArrayList<>();
        String[] split = this.serverIds.split(",");
        for (String s : split) {
            l.add(s);
        }
        return l;
    }

    public boolean isServerIdsNotEmpty() {
        return StringUtils.isNotBlank(serverIds);
    }

    /**
     * Builds a parenthesised list of quoted values: serverIds "1,2" gives ('1', '2'), and a single
     * id "1" gives ('1').
     */
    public String getServerIdsSql() {
        List<String> l = getServerIdList();
        StringBuilder sb = new StringBuilder();
        sb.append("(");
        for (int i = 0; i < l.size(); i++) {
            // escape backslashes and quotes so each value stays inside its string literal
            String s = l.get(i).replace("\\", "\\\\").replace("'", "\\'");
            sb.append( "'" + s + "'");
            if (i != l.size() - 1) {
                sb.append(", ");
            }

        }
        sb.append(")");
        return sb.toString();
    }

    public String toString() {
        return "OpenYzxRoleQuery(gameid=" + this.getGameid() + ", serverIds=" + this.getServerIds() + ", openId=" + this.getOpenId() + ", time=" + this.getTime() + ", sign=" + this.getSign() + ")";
    }

    public String getGameid() {
        return this.gameid;
    }

    public String getServerIds() {
        return this.serverIds;
    }

    public String getOpenId() {
        return this.openId;
    }

    public String getTime() {
        return this.time;
    }

    public String getSign() {
        return this.sign;
    }

    public void setGameid(String gameid) {
        this.gameid = gameid;
    }

    public void setServerIds(String serverIds) {
        this.serverIds = serverIds;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
