/*
 * Turns a staff login into a signed JWT and back. encode serializes the staff and permission
 * objects into JSON string claims and signs them with HMAC-SHA256 under the secret. decode
 * verifies a token with the same secret and rebuilds both objects. setSecret has to run before
 * either call.
 */
package com.rennorex.corp.staff;

import com.auth0.jwt.JWT;
import com.auth0.jwt.JWTVerifier;
import com.auth0.jwt.algorithms.Algorithm;
import com.auth0.jwt.interfaces.Claim;
import com.auth0.jwt.interfaces.DecodedJWT;
import com.rennorex.basic.pattern.result.EcResultException;
import com.rennorex.basic.util.JsonTool;
import com.rennorex.cloud.login.LoginToken;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StaffSession implements LoginToken {
    private static Logger logger = LoggerFactory.getLogger(StaffSession.class);
    private static final String CK_STAFF = "staff";
    private static final String CK_PERMISSION = "permission";

    private String secret;//密钥
    private StaffEntity staff;
    private StaffRolePermissionEntity permission;
    /**
     * Set true by each successful encode or decode; only a blank token passed to decode sets it
     * false.
     */
    private boolean available = true;

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public boolean isAvailable() {
        return available;
    }

    public boolean isAdmin() {
        return true;
    }

    public String getAdminWarnning() {
        return "必须是公司员工才能访问该接口";
    }

    public String getNeedLoginWarnning() {
        return "需要登录才能访问该接口";
    }

    public void setStaff(StaffEntity staff) {
        this.staff = staff;
    }

    public StaffEntity getStaff() {
        return staff;
    }

    public StaffRolePermissionEntity getPermission() {
        return permission;
    }

    public void setPermission(StaffRolePermissionEntity permission) {
        this.permission = permission;
    }

    @Override
    public String encode() {
        Calendar calendar = Calendar.getInstance();
        calendar.getTime();
        Date iatDate = calendar.getTime();
        calendar = Calendar.getInstance();
        // Tokens expire 30 days after issue, but decode accepts 366 days of leeway, so a token
        // issued on day 0 still verifies until about day 396.
        calendar.add(Calendar.DATE, 30);
        Date expDate = calendar.getTime();
        Map<String, Object> map = new HashMap<>();
        map.put("alg", "HS256");
        map.put("typ", "JWT");
        String token = JWT.create()
                .withHeader(map)
                .withIssuedAt(iatDate)//签名时间
                .withExpiresAt(expDate)//过期时间
                .withClaim(CK_STAFF, JsonTool.i().q.encode(staff, "json-encode-staff-err"))
                .withClaim(CK_PERMISSION, JsonTool.i().q.encode(permission, "json-encode-permission-err"))
                .sign(Algorithm.HMAC256(secret));
        available = true;
        return token;
    }

    @Override
    public void decode(String token) {
        // A blank token is not an error: the session is marked unavailable and keeps its previous
        // staff and permission.
        if (StringUtils.isBlank(token)) {
            available = false;
            return;
        }
        try {
            long leeway = 31622400L;//允许过期后366天内仍可使用（秒）
            JWTVerifier verifier = JWT.require(Algorithm.HMAC256(secret))
                    .acceptLeeway(leeway)
                    .build();
            // A bad signature, or a token past its expiry plus leeway, throws here before any
            // field changes and is rethrown below as EcResultException.
            DecodedJWT jwt = verifier.verify(token);
            Map<String, Claim> claims = jwt.getClaims();
            // A missing claim makes claims.get return null and asString throw, which is caught
            // like bad JSON. Staff then becomes a placeholder entity and permission, below, an
            // empty one, so decode still succeeds.
            try {
                staff = JsonTool.i().decode(claims.get(CK_STAFF).asString(), StaffEntity.class);
            } catch (Exception e) {
                logger.error("", e);
                staff = new StaffEntity();
                staff.setNickname("decode报错了");
            }
            try {
                permission = JsonTool.i().decode(claims.get(CK_PERMISSION).asString(), StaffRolePermissionEntity.class);
            } catch (Exception e) {
                logger.error("", e);
                permission = new StaffRolePermissionEntity();
            }
            available = true;
        } catch (Exception e) {
            logger.error( "StaffSession解码出错", e);
            throw new EcResultException("StaffSession解码出错 " + e.getMessage());
        }
    }

    @Override
    public String toString() {
        return "StaffSession{" +
                "secret='" + (secret == null ? null : "******") + '\'' +
                ", staff=" + staff +
                ", permission=" + permission +
                ", available=" + available +
                '}';
    }
}
