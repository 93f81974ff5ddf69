/*
 * Runs one query against each game server's MySQL database in turn and logs the chosen columns of
 * every row. run fetches the game server list and skips entries that are null, merged into another
 * server, or whose MySQL config lookup fails. For each remaining server it builds an executor and
 * logs field=value pairs for each row. Progress text goes to infoLabel on the Swing event thread.
 * Set fieldArr, sql and infoLabel before the thread starts.
 */
package com.rennorex.tcg.officer.apps.game.mysql;

import com.rennorex.api.WebApiAuth;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mysql.MysqlExecutor;
import com.rennorex.mysql.MysqlExecutorBuilder;
import com.rennorex.mysql.conf.MysqlConf;
import com.rennorex.mysql.debug.SimpleSqlDump;
import com.rennorex.mysql.op.CSR;
import com.rennorex.tcg.CommonDef;
import com.rennorex.tcg.cloud.CloudMysql;
import com.rennorex.tcg.officer.api.ApiCall;
import com.rennorex.tcg.officer.apps.MyData;
import com.rennorex.tcg.srv.SrvGame;
import com.rennorex.time.TimezoneContext;

import java.sql.SQLException;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GameMysqlBatchWork implements Runnable {
    private Logger logger = LoggerFactory.getLogger("GMB");

    public String[] fieldArr;
    public String sql;
    public JLabel infoLabel;
    /**
     * Server count for the progress text, set at the start of each run.
     */
    private int total;

    @Override
    public void run() {
        List<SrvGame> sgList = MyData.srv.game.getInfoList(true);

        total = sgList.size();
        // 1-based position shown in the progress text. It increases before the null check, so a
        // null entry still uses up a number; the third of 10 servers shows " 3/10 当前=>" followed
        // by its code and name.
        int ing = 0;
        for (SrvGame sg : sgList) {
            ing++;

            logger.info("即将执行mysql：{}", sg);

            if (sg == null) {
                logger.error("sg==null， 跳过");
                continue;
            }

            final String info = " " + ing + "/" + total + " 当前=>" + sg.getCode() + " " + sg.getName();
            // run executes off the event thread, so the label is updated through invokeLater; info
            // is final so the lambda can capture it.
            SwingUtilities.invokeLater(() -> infoLabel.setText(info));

            if (sg.isEaten()) {
                logger.error("已被合服吞并， 跳过");
                continue;
            }

            // Gets the host, port and credentials by the server's MySQL code, while the database
            // name is derived from the server code further down.
            EcResult<CloudMysql> cmr = ApiCall.console.cloud.mysql.byCode(WebApiAuth.LOGIN, sg.getMysqlCode());
            if (!cmr.ok()) {
                logger.error("获取mysql配置出错， 跳过");
                continue;
            }
            MysqlConf mc = cmr.getData().conf;

            MysqlExecutorBuilder meb = new MysqlExecutorBuilder()
                    .dbHost(mc.host)
                    .dbPort(mc.port)
                    .dbName(CommonDef.getDbNameForMysql(sg.getCode()))
                    .dbUser(mc.username)
                    .dbPassword(mc.password)
                    .dbTimezone(TimezoneContext.fromCode("Asia/Shanghai"))
                    .dump(SimpleSqlDump.getInstance());
            MysqlExecutor me = meb.build();

            // csr collects the connection, statement and result set, and the finally block passes
            // them to csr.close() even when the query throws.
            CSR csr = new CSR();
            try {
                csr.conn = me.ds().getConnection();
                csr.stmt = csr.conn.createStatement();
                csr.rs = csr.stmt.executeQuery(sql);

                while (csr.rs.next()) {
                    StringBuilder sb = new StringBuilder();
                    for (String f : fieldArr) {
                        // Each name in fieldArr is read as a column label. An unknown name makes
                        // getObject throw SQLException, which ends this server's rows and moves
                        // the loop on to the next server.
                        Object val = csr.rs.getObject(f);
                        sb.append(f + "=");
                        sb.append(val);
                        sb.append(", ");
                    }
                    logger.info(sb.toString());
                }
            } catch (SQLException e) {
                // A database error is logged for this server only and does not stop the loop.
                logger.error("数据库异常", e);
            } finally {
                csr.close();
            }
        }
    }
}
