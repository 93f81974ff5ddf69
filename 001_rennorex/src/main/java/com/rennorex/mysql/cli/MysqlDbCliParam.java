/*
 * Collects the settings that MysqlDbCli.start copies onto a Druid pool and a MyBatis
 * configuration, with defaults in its public fields. Mapper packages and classes are queued
 * through chained add calls and registered together when handle is called.
 */
package com.rennorex.mysql.cli;

import java.util.ArrayList;
import java.util.List;

import org.apache.ibatis.session.Configuration;

/**
 * mysql启动参数
 */
public class MysqlDbCliParam {
    /**
     * Filled by addMapperPackage and read only by handle.
     */
    private List<String> mapperPackageList = new ArrayList<>();

    public MysqlDbCliParam addMapperPackage(String packageName) {
        mapperPackageList.add(packageName);
        return this;
    }

    private List<Class<?>> mapperClassList = new ArrayList<>();

    public MysqlDbCliParam addMapperClass(Class<?> clz) {
        mapperClassList.add(clz);
        return this;
    }

    /**
     * Registers every queued package first, then every single class. Each add call is kept,
     * duplicates included, in the order it was made.
     */
    public void handle(Configuration configuration) {
        for (String mapperPackage : mapperPackageList) {
            configuration.addMappers(mapperPackage);
        }
        for (Class<?> clz : mapperClassList) {
            configuration.addMapper(clz);
        }
    }

    // 环境id
    public String environmentId = "development";
    // 是否做驼峰转换
    public boolean mapUnderscoreToCamelCase = true;

    // 数据源初始连接
    public int dsInitialSize = 1;
    // 最小空闲数量
    public int dsMinIdle = 2;
    // 最大活跃数量
    public int dsMaxActive = 8;
    // 数据库连接等待时长
    public long dsMaxWait = 1000 * 60;
    // 数据库连接错误重试次数
    public int connectionErrorRetryAttempts = 1;
    // 数据库连接错误时间间隔
    public long timeBetweenConnectErrorMillis = 500;
    // 是否在数据库未连接成功时退出
    public boolean breakAfterAcquireFailure = false;
    // 监测数据库检测时间间隔
    public long dsTimeBetweenEvictionRunsMillis = 1000 * 60;
    // 最小数据库空闲生命周期
    public long dsMinEvictableIdleTimeMillis = 5 * 60 * 1000;
    // 连接空闲时候检测
    public boolean dsTestWhileIdle = true;
    // 从连接池获取连接时检测
    public boolean dsTestOnBorrow = false;
    // 把连接返回给连接池的时候检测
    public boolean dsTestOnReturn = false;
}
