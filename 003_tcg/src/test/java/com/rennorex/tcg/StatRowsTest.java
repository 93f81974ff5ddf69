package com.rennorex.tcg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.rennorex.basic.util.JsonTool;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.pay.bo.PayRecord;
import com.rennorex.tcg.pay.def.PayOrderType;
import com.rennorex.tcg.sa.SA;
import com.rennorex.tcg.stat.StatManager;
import com.rennorex.tcg.stat.login.FirstLogin;
import com.rennorex.tcg.stat.res.RoleKeyNumEntity;
import com.rennorex.tcg.stat.sum.StatSumEntity;

import java.lang.reflect.Method;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.apache.ibatis.session.SqlSession;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;

/**
 * The statistics of a player who logs in and plays on the started server: StatManager writes the
 * rows to MariaDB (game_s1) and sends its reports to the stat stand-in. The test stops the
 * manager's timer and runs its tick itself, 300 times (5 minutes of ticks), so the counters that
 * fire every Nth tick (online 300, report 180, role key figures 60) fire without the wait.
 */
class StatRowsTest {

    @RegisterExtension
    static GameTestServer server = new GameTestServer();

    /** Runs StatManager's tick as its timer would. */
    private static void tick(int times) throws Exception {
        Method exe = StatManager.class.getDeclaredMethod("exe");
        exe.setAccessible(true);
        for (int i = 0; i < times; i++) {
            exe.invoke(SA.stat);
        }
    }

    /** The rows of a query on the game's MariaDB, each as its columns' values. */
    private static List<List<Object>> rows(String sql, Object... params) throws Exception {
        List<List<Object>> rows = new ArrayList<>();
        try (SqlSession session = SA.basis.cloud.getMysqlCli().openSession();
                PreparedStatement ps = session.getConnection().prepareStatement(sql)) {
            for (int i = 0; i < params.length; i++) {
                ps.setObject(i + 1, params[i]);
            }
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                List<Object> row = new ArrayList<>();
                for (int c = 1; c <= rs.getMetaData().getColumnCount(); c++) {
                    row.add(rs.getObject(c));
                }
                rows.add(row);
            }
        }
        return rows;
    }

    @Test
    void playerStatRowsAndReports() throws Exception {
        // the manager's timer stays stopped for the rest of the class: a cancelled Timer can't restart
        SA.stat.stop();
        Date begin = new Date();
        try (GameTestClient client = new GameTestClient(server).enter("stat1")) {
            String id = client.masterIdHex;
            // item flow below master level 10 is dropped: a GM raises the player to 10
            client.gm("主角-改变主角等级", "10");
            // 100 diamonds gained, then spent on the second summon of the day (the first is free)
            client.gm("钱包-改变钱包数量", "1", "1", "100");
            client.summon();
            client.summon();
            client.sync();
            // the pay server delivers a paid order of pay item 1 (6 yuan: charge tier 1, 60 + 60 diamonds)
            PayRecord order = new PayRecord();
            order.setOrderType(PayOrderType.NORMAL.value);
            order.setPlatformOrderId(UUID.randomUUID().toString());
            order.setMasterIdHex(id);
            order.setMasterName("stat1");
            order.setAccountUid(client.master().account.uid);
            order.setSrvCode(Game.env.srvCode);
            order.setItemTid(1);
            order.setItemCount(1);
            order.setPayAmount(6);
            order.setPayTime(new Date());
            order.setCreateTime(new Date());
            HttpResponse<String> delivered = HttpClient.newHttpClient().send(HttpRequest.newBuilder(
                    URI.create("http://127.0.0.1:" + server.webPort() + "/pay/deliver"))
                    .header("Content-Type", "application/json").header("secret", Game.env.secret)
                    .POST(HttpRequest.BodyPublishers.ofString(JsonTool.i().encode(order))).build(),
                    HttpResponse.BodyHandlers.ofString());
            assertEquals(200, delivered.statusCode(), delivered.body());
            assertEquals(120, client.master().wallet.m1);
            // the zone's online count is refreshed once a second: wait until it holds the player
            for (int i = 0; i < 50 && Game.master.holder.getOnlineNum() < 1; i++) {
                Thread.sleep(100);
            }

            tick(300);

            // account login (1), role creation (3) and role init (2)
            assertEquals(List.of(List.of(1, 1), List.of(3, 1), List.of(2, 1)),
                    rows("SELECT action, login_times_total FROM stat_login WHERE account_uid = ? ORDER BY id",
                            client.master().account.uid));
            assertEquals(List.of(List.of("stat1", 1, Game.env.srvCode)),
                    rows("SELECT master_name, master_level, srv_code FROM stat_master WHERE master_id_hex = ?", id));
            // the diamonds' flow at level 10: gained, spent, paid for
            assertEquals(List.of(List.of(100L, 100L, 10), List.of(-100L, 0L, 10), List.of(120L, 120L, 10)),
                    rows("SELECT item_num, item_num_end, master_level FROM stat_item_io"
                            + " WHERE master_id_hex = ? AND item_type = 0 AND item_tid = 1 ORDER BY id", id));
            assertEquals(List.of(List.of(6.0, 1, 1, (int) PayOrderType.NORMAL.value)),
                    rows("SELECT rmb, item_tid, item_count, order_type FROM stat_pay WHERE platform_order_id = ?",
                            order.getPlatformOrderId()));
            // the online snapshot of the 300th tick counts the player (and whoever else the shared server holds)
            assertTrue(rows("SELECT online_num FROM stat_online WHERE srv_code = ? AND time >= ?",
                    Game.env.srvCode, begin).stream().anyMatch(r -> ((Number) r.get(0)).intValue() >= 1));

            // the reports: the day's sums, the new player's device and the role's key figures
            StatSumEntity today = server.stubs.stat.reports.stream().filter(r -> r instanceof StatSumEntity)
                    .map(r -> (StatSumEntity) r).reduce((a, b) -> b.date.after(a.date) ? b : a).orElseThrow();
            assertEquals(Game.env.srvCode, today.srvCode);
            assertTrue(today.pay.rmb >= 6 && today.pay.count >= 1 && today.login.new_create >= 1, JsonTool.i().encode(today));
            assertTrue(server.stubs.stat.reports.stream().anyMatch(r -> r instanceof FirstLogin f
                    && Game.env.srvCode.equals(f.getSrvCode())));
            assertTrue(server.stubs.stat.reports.stream().anyMatch(r -> r instanceof RoleKeyNumEntity k
                    && id.equals(k.getRoleId())));
        }
    }
}
