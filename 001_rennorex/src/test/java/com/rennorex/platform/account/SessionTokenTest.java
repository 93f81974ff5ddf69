/*
 * Two kinds of signed token go through their encode and decode, and a decode under a different
 * secret must raise EcResultException. The last test checks how far past its expiry a staff token
 * is still accepted. The stale tokens for that test are built directly with the auth0 JWT library
 * and HMAC256 under console-1, with staff and permission claims held as JSON strings.
 */
package com.rennorex.platform.account;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.auth0.jwt.JWT;
import com.auth0.jwt.algorithms.Algorithm;
import com.rennorex.basic.pattern.result.EcResultException;
import com.rennorex.corp.staff.StaffEntity;
import com.rennorex.corp.staff.StaffRolePermissionEntity;
import com.rennorex.corp.staff.StaffSession;

import java.util.Date;

import org.junit.jupiter.api.Test;

/**
 * The account token of the login server and the staff token of the console: read back with the
 * secret they were signed with, refused with another.
 */
class SessionTokenTest {

    @Test
    void accountTokenRoundTripsAndRefusesAnotherSecret() {
        AccountSession session = new AccountSession();
        session.account = AccountEntity.demo();
        session.account.sa = true;
        session.gameId = "tcg";
        session.clientType = 3;
        String token = AccountSession.encode(session, "secret-1");

        AccountSession back = AccountSession.decode(token, "secret-1");
        assertEquals(session.account.uid, back.account.uid);
        assertEquals(session.account.username, back.account.username);
        assertEquals(session.account.IMEI, back.account.IMEI);
        assertTrue(back.account.sa);
        assertEquals(3, back.clientType);
        assertEquals("tcg", back.gameId);

        assertThrows(EcResultException.class, () -> AccountSession.decode(token, "secret-2"));
        // An empty token is not an error: decode simply returns null.
        assertNull(AccountSession.decode("", "secret-1"));
    }

    @Test
    void staffTokenRoundTripsAndRefusesAnotherSecret() {
        StaffSession session = new StaffSession();
        session.setSecret("console-1");
        StaffEntity staff = new StaffEntity();
        staff.setId(7);
        staff.setUsername("ann");
        session.setStaff(staff);
        StaffRolePermissionEntity permission = new StaffRolePermissionEntity();
        permission.setId(2);
        session.setPermission(permission);
        // encode and decode use the secret set on the session, so back and other each set theirs
        // before decoding.
        String token = session.encode();

        StaffSession back = new StaffSession();
        back.setSecret("console-1");
        back.decode(token);
        // After a decode under the right secret, the session reports itself available and holds
        // the staff and permission read from the claims.
        assertTrue(back.isAvailable());
        assertEquals("ann", back.getStaff().getUsername());
        assertEquals(7, back.getStaff().getId());
        assertEquals(2, back.getPermission().getId());

        StaffSession other = new StaffSession();
        other.setSecret("console-2");
        assertThrows(EcResultException.class, () -> other.decode(token));
    }

    @Test
    void staffTokenIsKeptUpTo366DaysPastItsExpiry() {
        StaffSession session = new StaffSession();
        session.setSecret("console-1");
        // A token 300 days past expiry is accepted and one 400 days past is refused, so the
        // cut-off lies between them.
        session.decode(expiredDaysAgo(300));
        assertEquals("ann", session.getStaff().getUsername());
        assertThrows(EcResultException.class, () -> session.decode(expiredDaysAgo(400)));
    }

    private static String expiredDaysAgo(long days) {
        // days is a long, so the product is computed in long arithmetic; 400 days is
        // 34,560,000,000 ms, well beyond int range.
        return JWT.create().withExpiresAt(new Date(System.currentTimeMillis() - days * 24 * 3600 * 1000))
                .withClaim("staff", "{\"username\":\"ann\"}").withClaim("permission", "{}")
                .sign(Algorithm.HMAC256("console-1"));
    }
}
