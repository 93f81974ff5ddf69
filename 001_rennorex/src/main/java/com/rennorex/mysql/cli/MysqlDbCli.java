/*
 * Builds one MyBatis session factory over a Druid connection pool for one database and hands out
 * sessions from it. A caller calls one of the start overloads, which sets the tag and the factory,
 * and only then calls openSession. close reaches back through the factory's configuration to the
 * same Druid pool and shuts it down. The tag field is the key that a registry of clients matches
 * on.
 */
package com.rennorex.mysql.cli;

import com.alibaba.druid.pool.DruidDataSource;
import com.rennorex.mysql.conf.MysqlConf;

import org.apache.ibatis.mapping.Environment;
import org.apache.ibatis.session.Configuration;
import org.apache.ibatis.session.SqlSession;
import org.apache.ibatis.session.SqlSessionFactory;
import org.apache.ibatis.session.SqlSessionFactoryBuilder;
import org.apache.ibatis.transaction.TransactionFactory;
import org.apache.ibatis.transaction.jdbc.JdbcTransactionFactory;

/**
 * mysql cli
 */
public class MysqlDbCli {
    public static final String DRIVER_CLASS = "com.mysql.cj.jdbc.Driver";
    public String tag;
    private SqlSessionFactory sessionFactory;

    /**
     * 启动引擎
     *
     * @param tag           引擎标签
     * @param conf          数据库配置
     * @param mapperPackage 数据访问dao包
     */
    public MysqlDbCli start(String tag, MysqlConf conf, String mapperPackage) {
        // Puts the one mapper package into a param object that keeps every default pool and
        // MyBatis setting, then hands off to the full start.
        MysqlDbCliParam param = new MysqlDbCliParam();
        param.addMapperPackage(mapperPackage);
        return start(tag, conf, param);
    }

    /**
     * 启动引擎
     *
     * @param tag   引擎标签
     * @param conf  数据库配置
     * @param param 参数
     */
    public MysqlDbCli start(String tag, MysqlConf conf, MysqlDbCliParam param) {
        // The tag is assigned before the pool is built, so it is already set even if a later step
        // throws.
        this.tag = tag;

        DruidDataSource ds = new DruidDataSource();
        ds.setDriverClassName(DRIVER_CLASS);
        // true puts the configured database in the URL path, and a null timezone makes toUrl fall
        // back to Asia/Shanghai.
        ds.setUrl(conf.toUrl(true, null));
        ds.setUsername(conf.username);
        ds.setPassword(conf.password);

        ds.setInitialSize(param.dsInitialSize);
        ds.setMinIdle(param.dsMinIdle);
        ds.setMaxActive(param.dsMaxActive);
        ds.setMaxWait(param.dsMaxWait);
        ds.setConnectionErrorRetryAttempts(param.connectionErrorRetryAttempts);
        ds.setTimeBetweenConnectErrorMillis(param.timeBetweenConnectErrorMillis);
        ds.setBreakAfterAcquireFailure(param.breakAfterAcquireFailure);
        ds.setTimeBetweenEvictionRunsMillis(param.dsTimeBetweenEvictionRunsMillis);
        ds.setMinEvictableIdleTimeMillis(param.dsMinEvictableIdleTimeMillis);
        ds.setValidationQuery("SELECT 1");
        ds.setTestWhileIdle(param.dsTestWhileIdle);
        ds.setTestOnBorrow(param.dsTestOnBorrow);
        ds.setTestOnReturn(param.dsTestOnReturn);


        TransactionFactory transactionFactory = new JdbcTransactionFactory();
        Environment environment = new Environment(param.environmentId, transactionFactory, ds);
        Configuration configuration = new Configuration(environment);
        configuration.setMapUnderscoreToCamelCase(param.mapUnderscoreToCamelCase);
        // Mappers are registered only here, after the configuration exists and camel-case mapping
        // is set, and before the factory is built from it.
        param.handle(configuration);
        sessionFactory = new SqlSessionFactoryBuilder().build(configuration);
        return this;
    }


    /**
     * 开启Session
     */
    public SqlSession openSession() {
        // sessionFactory stays null until start has run, so calling this first throws
        // NullPointerException.
        return sessionFactory.openSession();
    }

    /**
     * 关闭连接池
     */
    public void close() {
        // A client whose start threw before the factory was built has no started pool to close.
        if (sessionFactory != null) {
            ((DruidDataSource) sessionFactory.getConfiguration().getEnvironment().getDataSource()).close();
        }
    }
}
