/*
 * Request payload for sending a QQ gift, with checkSign deciding whether to accept it. checkSign
 * first rejects a timestamp too far from the server clock. It then rebuilds a query-style string
 * from the shared game key and the request fields and compares that string's MD5 hex with sign.
 * Getters and setters expose each field for binding.
 */
package com.rennorex.tcg.world.gift.qq;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GiftQqSendReq {

    private static final Logger log = LoggerFactory.getLogger(GiftQqSendReq.class);

    /**
     * 100 hours in milliseconds (100 × 60 × 60 × 1000 = 360,000,000); the request time may differ
     * from now by this much in either direction.
     */
    private static final long TIME_TOLERANCE = 100 * 60 * 60 * 1000L;

    private int gameid;
    private String openId;
    private String giftid;
    private String zone_id;
    private String role_id;
    private long time;
    private String sign;

    public boolean checkSign(String gameKey) {
        // time is in seconds and is scaled to milliseconds to compare with the clock, e.g.
        // 1,700,000,000 becomes 1,700,000,000,000.
        long qt = this.time * 1000;
        long now = System.currentTimeMillis();
        if (Math.abs(qt - now) > TIME_TOLERANCE) {
            log.error("时间超过容差: this={}, now={}", this, now);
            return false;
        }
        String sids = this.zone_id;
        // A blank zone_id is signed as an empty value; role_id, openId and giftid are appended as
        // they are, so a null one contributes the text "null".
        if (StringUtils.isBlank(sids)) {
            sids = "";
        }
        // Field names and order must match the sender's signed text exactly; gameid and sign
        // itself are not part of it.
        String source = "gameKey=" + gameKey + "&zone_id=" + sids + "&role_id=" + this.role_id + "&openId=" + this.openId + "&giftid=" + this.giftid + "&time=" + this.time;
        String md5 = DigestUtils.md5Hex(source);
        // StringUtils.equals is null-safe, so a missing sign simply fails the check.
        if (StringUtils.equals(this.sign, md5)) {
            return true;
        }
        // Logs the expected digest next to the request so the two can be compared.
        log.error("来自叶子戏的转发QQ礼包发送请求，md5={}, this={}", md5, this);
        return false;
    }

    public int getGameid() {
        return this.gameid;
    }

    public String getOpenId() {
        return this.openId;
    }

    public String getGiftid() {
        return this.giftid;
    }

    public String getZone_id() {
        return this.zone_id;
    }

    public String getRole_id() {
        return this.role_id;
    }

    public long getTime() {
        return this.time;
    }

    public String getSign() {
        return this.sign;
    }

    public void setGameid(int gameid) {
        this.gameid = gameid;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setGiftid(String giftid) {
        this.giftid = giftid;
    }

    public void setZone_id(String zone_id) {
        this.zone_id = zone_id;
    }

    public void setRole_id(String role_id) {
        this.role_id = role_id;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    @Override
    public String toString() {
        return "GiftQqSendReq(gameid=" + getGameid() + ", openId=" + getOpenId() + ", giftid=" + getGiftid() + ", zone_id=" + getZone_id() + ", role_id=" + getRole_id() + ", time=" + getTime() + ", sign=" + getSign() + ")";
    }
}
