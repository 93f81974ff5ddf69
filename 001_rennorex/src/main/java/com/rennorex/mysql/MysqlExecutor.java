/*
 * Holds the pooled data source, the timezone context and an optional SqlDump for the insert,
 * select, update, delete and count operators, each of which is built with this executor. Setters
 * return this so calls can be chained. lastActiveTime records the last use time and is updated on
 * construction, on active() and on each ds() read.
 */
package com.rennorex.mysql;

import com.alibaba.druid.pool.DruidDataSource;
import com.rennorex.mysql.debug.SqlDump;
import com.rennorex.mysql.op.OpCount;
import com.rennorex.mysql.op.OpDelete;
import com.rennorex.mysql.op.OpInsert;
import com.rennorex.mysql.op.OpSelect;
import com.rennorex.mysql.op.OpUpdate;
import com.rennorex.time.TimezoneContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MysqlExecutor {

    private Logger logger = LoggerFactory.getLogger(MysqlExecutor.class);


    /**
     * Wall-clock time in milliseconds since the epoch.
     */
    protected long lastActiveTime;

    protected TimezoneContext timezone;
    protected DruidDataSource ds;
    protected SqlDump dump;


    /**
     * ds, timezone and dump stay null until the chain setters or the builder's
     * build(MysqlExecutor) fill them in.
     */
    public MysqlExecutor() {
        active();
    }

    public MysqlExecutor(DruidDataSource ds, TimezoneContext timezone) {
        this.ds = ds;
        this.timezone = timezone;
        active();
    }

    public MysqlExecutor active() {
        lastActiveTime = System.currentTimeMillis();
        return this;
    }

    public MysqlExecutor timezone(TimezoneContext v) {
        timezone = v;
        return this;
    }

    public TimezoneContext timezone() {
        return timezone;
    }

    public MysqlExecutor ds(DruidDataSource v) {
        ds = v;
        return this;
    }

    /**
     * Reading the data source counts as activity; the ds(v) setter does not.
     */
    public DruidDataSource ds() {
        lastActiveTime = System.currentTimeMillis();
        return ds;
    }

    public MysqlExecutor dump(SqlDump dump) {
        this.dump = dump;
        return this;
    }

    public SqlDump dump() {
        return dump;
    }


    //operator
    public OpInsert insert = new OpInsert(this);
    public OpSelect select = new OpSelect(this);
    public OpUpdate update = new OpUpdate(this);
    public OpDelete delete = new OpDelete(this);
    public OpCount count = new OpCount(this);

}
