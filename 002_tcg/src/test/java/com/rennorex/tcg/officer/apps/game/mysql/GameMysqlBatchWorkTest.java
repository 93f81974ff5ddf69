/*
 * Runs one SELECT over four zones' MariaDB databases through GameMysqlBatchWork. The zone list
 * comes from TestConsole's stub. Only batch1, batch3 and batch4 get a master table, and batch3 is
 * marked merged. A ListAppender on the "GMB" logger captures the result rows and the error. The
 * databases are dropped in finally whatever the outcome.
 */
package com.rennorex.tcg.officer.apps.game.mysql;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ch.qos.logback.classic.Logger;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.read.ListAppender;
import com.rennorex.tcg.CommonDef;
import com.rennorex.tcg.officer.TestConsole;
import com.rennorex.tcg.srv.SrvGame;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.List;
import java.util.stream.Collectors;

import javax.swing.JLabel;

import org.junit.jupiter.api.Test;
import org.slf4j.LoggerFactory;

/**
 * The batch SQL over zones on the machine's MariaDB: one statement on every zone's database, as
 * the 游戏服mysql遍历 window starts it, with the zone list and MySQL settings from the console.
 */
class GameMysqlBatchWorkTest {

    @Test
    void runsTheStatementOnEachZoneSkippingMergedZonesAndGoingOnAfterAnError() throws Exception {
        // The merged zone is given a master table below, so any result from it would show in the
        // rows, proving it is skipped.
        SrvGame merged = TestConsole.zone("batch3", "合服");
        merged.setEaten(true);
        // No MongoDB is passed, since only MySQL is used here.
        TestConsole.start(null, TestConsole.zone("batch1", "一服"), TestConsole.zone("batch2", "无表"), merged,
                TestConsole.zone("batch4", "四服"));
        ListAppender<ILoggingEvent> log = new ListAppender<>();
        log.start();
        ((Logger) LoggerFactory.getLogger("GMB")).addAppender(log);
        try (Connection c = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/", "root", "");
             Statement st = c.createStatement()) {
            try {
                for (String code : new String[]{"batch1", "batch2", "batch3", "batch4"}) {
                    // The table statements below use game_batchN, the name this method is expected
                    // to give for each code.
                    st.execute("CREATE DATABASE " + CommonDef.getDbNameForMysql(code));
                }
                // batch2 gets no table, so the query fails on its database.
                st.execute("CREATE TABLE game_batch1.master (id INT)");
                st.execute("INSERT INTO game_batch1.master VALUES (1)");
                st.execute("CREATE TABLE game_batch3.master (id INT)");
                st.execute("CREATE TABLE game_batch4.master (id INT)");
                st.execute("INSERT INTO game_batch4.master VALUES (1), (2)");

                GameMysqlBatchWork work = new GameMysqlBatchWork();
                // The column names to log: "db#n" splits into db and n, and each row is logged as
                // "db=..., n=..., ".
                work.fieldArr = "db#n".split("#");
                // DATABASE() reports which zone's database answered each row.
                work.sql = "SELECT DATABASE() AS db, COUNT(*) AS n FROM master";
                work.infoLabel = new JLabel();
                work.run();

                List<String> rows = log.list.stream().map(ILoggingEvent::getFormattedMessage)
                        .filter(m -> m.startsWith("db=")).collect(Collectors.toList());
                // batch1 holds one row and batch4 holds two. batch2 failed and batch3 was skipped,
                // so neither appears.
                assertEquals(List.of("db=game_batch1, n=1, ", "db=game_batch4, n=2, "), rows);
                // The failure on batch2 is logged as 数据库异常, and the loop still reaches batch4.
                assertTrue(log.list.stream().anyMatch(e -> e.getMessage().equals("数据库异常")));
                // The progress label counts all four zones, the merged one too, and ends on the
                // last zone's code and name.
                assertEquals(" 4/4 当前=>batch4 四服", work.infoLabel.getText());
            } finally {
                // The databases are dropped even on failure, because CREATE DATABASE in the next
                // run would fail on one left behind.
                for (String code : new String[]{"batch1", "batch2", "batch3", "batch4"}) {
                    st.execute("DROP DATABASE IF EXISTS " + CommonDef.getDbNameForMysql(code));
                }
            }
        }
    }
}
