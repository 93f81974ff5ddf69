/*
 * Issues and reads HS256-signed JWT login tokens that carry an account snapshot plus game ID,
 * client type and a note. encode writes the account fields as short claims and stores the token on
 * the session; decode verifies a token with the same secret and rebuilds a new session from its
 * claims. The process-wide IGNORE_TIME flag switches every later encode between a one-day window
 * and a hundred-year window.
 */
package com.rennorex.platform.account;

import com.auth0.jwt.JWT;
import com.auth0.jwt.JWTVerifier;
import com.auth0.jwt.algorithms.Algorithm;
import com.auth0.jwt.interfaces.Claim;
import com.auth0.jwt.interfaces.DecodedJWT;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResultException;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class AccountSession {
    /**
     * Public and static, so setting it affects every token encoded afterwards in this JVM; decode
     * does not read it.
     */
    public static boolean IGNORE_TIME = false;
    @ApiField(
            note = "账号信息"
    )
    public AccountEntity account;
    @ApiField(
            note = "游戏ID"
    )
    public String gameId;
    @ApiField(
            note = "客户端类型"
    )
    public int clientType;
    @ApiField(
            note = "由encode生成的TOKEN"
    )
    public String token;
    @ApiField(
            note = "仅供测试的文字"
    )
    public String note = "something";
    /**
     * Claim key names; encode and decode write the same strings as literals, so a key changed here
     * must also change there.
     */
    private static final String CK_ACCOUNT_UID = "a1";
    private static final String CK_ACCOUNT_OPEN_ID = "a2";
    private static final String CK_ACCOUNT_USERNAME = "a3";
    private static final String CK_ACCOUNT_PASSWORD = "a4";
    private static final String CK_ACCOUNT_NICKNAME = "a5";
    private static final String CK_ACCOUNT_PLATFORM_CODE = "a6";
    private static final String CK_ACCOUNT_CHANNEL_CODE = "a7";
    private static final String CK_ACCOUNT_REG_IMEI = "a8";
    private static final String CK_ACCOUNT_IMEI = "a9";
    private static final String CK_ACCOUNT_SA = "a10";
    private static final String CK_CLIENT_TYPE = "ct";
    private static final String CK_GAME_ID = "gi";
    private static final String CK_NOTE = "nt";

    public AccountSession() {}

    /**
     * Issued-at is one hour before now (Calendar.HOUR, -1) and expiry one day after
     * (Calendar.DATE, +1); with IGNORE_TIME both move 100 years (Calendar.YEAR). A token made at
     * 12:00 thus reads iat 11:00 and exp 12:00 the next day. Needs session.account non-null, and
     * the password is not written as a claim.
     */
    public static String encode(AccountSession session, String secret) {
        Calendar calendar = Calendar.getInstance();
        if (IGNORE_TIME) {
            calendar.add(1, -100);
        } else {
            calendar.add(10, -1);
        }

        Date iatDate = calendar.getTime();
        calendar = Calendar.getInstance();
        if (IGNORE_TIME) {
            calendar.add(1, 100);
        } else {
            calendar.add(5, 1);
        }

        Date expDate = calendar.getTime();
        Map<String, Object> map = new HashMap<>();
        map.put("alg", "HS256");
        map.put("typ", "JWT");
        // Overwrites session.token as well as returning it.
        session.token = JWT.create().withHeader(map).withIssuedAt(iatDate).withExpiresAt(expDate).withClaim("a1", session.account.uid).withClaim("a2", session.account.openId).withClaim("a3", session.account.username).withClaim("a5", session.account.nickname).withClaim("a6", session.account.platformCode).withClaim("a7", session.account.channelCode).withClaim("a8", session.account.regIMEI).withClaim("a9", session.account.IMEI).withClaim("a10", session.account.sa).withClaim("ct", session.clientType).withClaim("gi", session.gameId).withClaim("nt", session.note).sign(Algorithm.HMAC256(secret));
        return session.token;
    }

    /**
     * Returns null for a null, empty or whitespace-only token. Any failure while verifying or
     * reading claims, including a bad signature or expiry, becomes EcResultException with a
     * login-token-invalid message. a4 is read back, but encode writes no a4 claim, so password
     * stays null for its tokens.
     */
    public static AccountSession decode(String token, String secret) {
        if (StringUtils.isBlank(token)) {
            return null;
        } else {
            AccountSession session = new AccountSession();

            try {
                JWTVerifier verifier = JWT.require(Algorithm.HMAC256(secret)).build();
                DecodedJWT jwt = verifier.verify(token);
                Map<String, Claim> cMap = jwt.getClaims();
                session.account = new AccountEntity();
                session.account.uid = CStr(cMap, "a1");
                session.account.openId = CStr(cMap, "a2");
                session.account.username = CStr(cMap, "a3");
                session.account.password = CStr(cMap, "a4");
                session.account.nickname = CStr(cMap, "a5");
                session.account.platformCode = CStr(cMap, "a6");
                session.account.channelCode = CStr(cMap, "a7");
                session.account.regIMEI = CStr(cMap, "a8");
                session.account.IMEI = CStr(cMap, "a9");
                session.account.sa = CBool(cMap, "a10");
                session.clientType = CInt(cMap, "ct");
                session.gameId = CStr(cMap, "gi");
                session.note = CStr(cMap, "nt");
                return session;
            } catch (Exception e) {
                throw new EcResultException("登录令牌无效！", e);
            }
        }
    }

    /**
     * Absent claims map to null here, false in CBool and 0 in CInt, so a token missing a key still
     * decodes.
     */
    private static String CStr(Map<String, Claim> cMap, String key) {
        Claim claim = cMap.get(key);
        return claim != null ? claim.asString() : null;
    }

    private static boolean CBool(Map<String, Claim> cMap, String key) {
        Claim claim = cMap.get(key);
        return claim != null ? claim.asBoolean() : false;
    }

    private static int CInt(Map<String, Claim> cMap, String key) {
        Claim claim = cMap.get(key);
        return claim != null ? claim.asInt() : 0;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AccountSession{");
        sb.append("account=").append(this.account);
        sb.append(", clientType=").append(this.clientType);
        sb.append(", gameId=").append(this.gameId);
        sb.append(", token='").append(this.token).append('\'');
        sb.append(", note='").append(this.note).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
