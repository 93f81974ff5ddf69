package com.rennorex.pattern.mapper;

import java.util.List;

//小数据量下的查插改删设计
public interface FewDataMapper<E> {
    //记录插入
    public int insert(E po) ;

    //查全部
    public List<E> selectAll() ;

    //记录更新
    public int update(E po);

    //按ID删除
    public int delete(int id);
}
