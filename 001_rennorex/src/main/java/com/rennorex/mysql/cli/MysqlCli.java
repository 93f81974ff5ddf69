package com.rennorex.mysql.cli;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.ibatis.session.SqlSession;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * mysql cli
 * 支持维护多个不同的库。即：业务不同的，需要区分不同的库。
 * 另：同一个库，维护多个客户端。即：相同业务的，可以用同一个库
 */
public class MysqlCli {
    private static Logger logger = LoggerFactory.getLogger(MysqlCli.class);
    private List<MysqlDbCli> dbCliList = new ArrayList<>();

    /**
     * 添加客户端
     */
    public void add(MysqlDbCli dbCli) {
        dbCliList.add(dbCli);
    }

    /**
     * 获取客户端
     */
    public MysqlDbCli get(String tag) {
        // Returns the first client whose tag matches. add does not reject duplicate tags, so later
        // clients with the same tag are never returned here. StringUtils.equals treats two nulls
        // as equal, so a null tag finds a client whose tag is null.
        for (MysqlDbCli dbCli : dbCliList) {
            if (StringUtils.equals(dbCli.tag, tag)) {
                return dbCli;
            }
        }
        return null;
    }

    /**
     * 移除客户端
     *
     * @return 移除数量
     */
    public int remove(String tag) {
        int removeCount = 0;
        Iterator<MysqlDbCli> iter = dbCliList.iterator();
        // Removes every client with the tag, not just the first, so the count can be more than
        // one. Each removed client's connection pool is closed.
        while (iter.hasNext()) {
            MysqlDbCli dbc = iter.next();
            if (StringUtils.equals(dbc.tag, tag)) {
                iter.remove();
                dbc.close();
                removeCount++;
            }
        }
        return removeCount;
    }

    /**
     * 打开会话
     */
    public SqlSession openSession(String tag) {
        MysqlDbCli dbc = get(tag);
        // An unknown tag is logged together with all known tags, and null is returned instead of
        // throwing, so callers must check the result.
        if (dbc == null) {
            String tag_str_list = "";
            for (MysqlDbCli dbCli : dbCliList) {
                tag_str_list += dbCli.tag + ",";
            }
            logger.error("打开会话失败，因为找不到tag={}的MysqlDbCli，能找到的是{}", tag, tag_str_list);
            return null;
        }
        return dbc.openSession();
    }
}
