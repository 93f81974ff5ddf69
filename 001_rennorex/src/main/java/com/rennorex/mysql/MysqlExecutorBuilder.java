/*
 * Collects MySQL connection settings and Druid pool settings through chained setters. It then
 * builds a DruidDataSource and either wraps it in a new MysqlExecutor or installs it, with the
 * timezone and dump, into an existing one. Default values are port 3306, user root, and an empty
 * database name and password. dbHost has no default and is put into the URL as it stands. Each
 * build call creates a new pool.
 */
package com.rennorex.mysql;

import com.alibaba.druid.pool.DruidDataSource;
import com.rennorex.mysql.debug.SqlDump;
import com.rennorex.time.TimezoneContext;

public class MysqlExecutorBuilder {

    /**
     * JDBC driver class name given to the pool.
     */
    public static final String DRIVER_CLASS = "com.mysql.cj.jdbc.Driver";


    private String dbHost;
    private int dbPort = 3306;
    private String dbName = "";
    private TimezoneContext dbTimezone = new TimezoneContext();
    private String dbUser = "root";
    private String dbPassword = "";

    private int dsInitialSize = 1;
    private int dsMinIdle = 2;
    private int dsMaxActive = 8;
    /**
     * 3_000 * 20 = 60000 ms, the longest wait to borrow a connection from the pool.
     */
    private long dsMaxWait = 3_000 * 20;
    /**
     * After a connection error the pool retries once more, waiting 500 ms between attempts.
     */
    private int dsConnectionErrorRetryAttempts = 1;
    private long dsTimeBetweenConnectErrorMillis = 500;
    private boolean dsBreakAfterAcquireFailure = false;
    /**
     * The evictor runs every 60000 ms. Connections idle for at least 300000 ms (five minutes) can
     * be evicted.
     */
    private long dsTimeBetweenEvictionRunsMillis = 60000;
    private long dsMinEvictableIdleTimeMillis = 300000;
    /**
     * Idle connections are checked with the validation query, rather than every connection being
     * checked on each borrow or return.
     */
    private boolean dsTestWhileIdle = true;
    private boolean dsTestOnBorrow = false;
    private boolean dsTestOnReturn = false;

    private SqlDump dump;

    //region chain
    public MysqlExecutorBuilder dbHost(String v) {
        dbHost = v;
        return this;
    }

    public MysqlExecutorBuilder dbPort(int v) {
        dbPort = v;
        return this;
    }

    public MysqlExecutorBuilder dbName(String v) {
        dbName = v;
        return this;
    }

    public MysqlExecutorBuilder dbTimezone(TimezoneContext v) {
        dbTimezone = v;
        return this;
    }

    public MysqlExecutorBuilder dbUser(String v) {
        dbUser = v;
        return this;
    }

    public MysqlExecutorBuilder dbPassword(String v) {
        dbPassword = v;
        return this;
    }

    public MysqlExecutorBuilder dsInitialSize(int v) {
        dsInitialSize = v;
        return this;
    }

    public MysqlExecutorBuilder dsMinIdle(int v) {
        dsMinIdle = v;
        return this;
    }

    public MysqlExecutorBuilder dsMaxActive(int v) {
        dsMaxActive = v;
        return this;
    }

    public MysqlExecutorBuilder dsMaxWait(long v) {
        dsMaxWait = v;
        return this;
    }

    public MysqlExecutorBuilder dsConnectionErrorRetryAttempts(int v) {
        dsConnectionErrorRetryAttempts = v;
        return this;
    }

    public MysqlExecutorBuilder dsTimeBetweenConnectErrorMillis(long v) {
        dsTimeBetweenConnectErrorMillis = v;
        return this;
    }

    public MysqlExecutorBuilder dsBreakAfterAcquireFailure(boolean v) {
        dsBreakAfterAcquireFailure = v;
        return this;
    }

    public MysqlExecutorBuilder dsTimeBetweenEvictionRunsMillis(long v) {
        dsTimeBetweenEvictionRunsMillis = v;
        return this;
    }

    public MysqlExecutorBuilder dsMinEvictableIdleTimeMillis(long v) {
        dsMinEvictableIdleTimeMillis = v;
        return this;
    }

    public MysqlExecutorBuilder dsTestWhileIdle(boolean v) {
        dsTestWhileIdle = v;
        return this;
    }

    public MysqlExecutorBuilder dsTestOnBorrow(boolean v) {
        dsTestOnBorrow = v;
        return this;
    }

    public MysqlExecutorBuilder dsTestOnReturn(boolean v) {
        dsTestOnReturn = v;
        return this;
    }
    //endregion chain


    public MysqlExecutor build() {
        DruidDataSource ds = buildDataSource();
        MysqlExecutor me = new MysqlExecutor(ds, dbTimezone);
        me.dump(dump);

        return me;
    }

    /**
     * Reconfigures the given executor in place. Its earlier data source is replaced but not closed
     * here.
     */
    public MysqlExecutor build(MysqlExecutor me) {
        DruidDataSource ds = buildDataSource();
        me.ds(ds).dump(dump).timezone(dbTimezone);

        return me;
    }

    /**
     * Changes UTC to GMT and escapes '+' as %2b so it is not read as a space in the URL query. For
     * example, "UTC+08:00" becomes "GMT%2b08:00".
     */
    private String transferTimezone(String code) {
        String r = code.replace("UTC", "GMT");
        r = r.replace("+", "%2b");
        return r;
    }

    public MysqlExecutorBuilder dump(SqlDump v) {
        dump = v;
        return this;
    }

    public DruidDataSource buildDataSource() {
        DruidDataSource ds = new DruidDataSource();
        ds.setDriverClassName(DRIVER_CLASS);

        String url = "jdbc:mysql://" + dbHost + ":" + dbPort
                + "/" + dbName
                + "?serverTimezone=" + transferTimezone(dbTimezone.code)
                + "&useUnicode=true&characterEncoding=utf8"
                + "&useSSL=false";

        ds.setUrl(url);
        ds.setUsername(dbUser);
        ds.setPassword(dbPassword);

        ds.setInitialSize(dsInitialSize);
        ds.setMinIdle(dsMinIdle);
        ds.setMaxActive(dsMaxActive);
        ds.setMaxWait(dsMaxWait);
        ds.setConnectionErrorRetryAttempts(dsConnectionErrorRetryAttempts);
        ds.setTimeBetweenConnectErrorMillis(dsTimeBetweenConnectErrorMillis);
        ds.setBreakAfterAcquireFailure(dsBreakAfterAcquireFailure);
        ds.setTimeBetweenEvictionRunsMillis(dsTimeBetweenEvictionRunsMillis);
        ds.setMinEvictableIdleTimeMillis(dsMinEvictableIdleTimeMillis);
        // Query that the idle, borrow and return tests run to check a connection.
        ds.setValidationQuery("SELECT 1");
        ds.setTestWhileIdle(dsTestWhileIdle);
        ds.setTestOnBorrow(dsTestOnBorrow);
        ds.setTestOnReturn(dsTestOnReturn);

        return ds;
    }
}
