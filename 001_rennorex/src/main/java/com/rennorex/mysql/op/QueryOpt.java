/*
 * Carries the options that filterSome reads: the relation between filters, pagination, sort order,
 * raw text placed before FROM and before WHERE, and a custom select prefix. Each builder method
 * goes through self(). When called on the shared DEFAULT it works on a new instance, so chaining
 * from DEFAULT never changes DEFAULT; on any other instance it changes that instance and returns
 * it.
 */
package com.rennorex.mysql.op;

import com.rennorex.basic.pattern.Pagination;

import java.util.ArrayList;
import java.util.List;

public class QueryOpt {


    /**
     * Filters are joined with AND unless changed.
     */
    public WhereRelation whereRelation = WhereRelation.AND;


    public Pagination pagination;


    public List<OrderParam> orderList;


    public String beforeFrom;


    public String beforeWhere;


    public String selectCustom;


    /**
     * Shared by every call that takes default options; the builder methods never change it.
     */
    public static final QueryOpt DEFAULT = new QueryOpt();


    private QueryOpt self(){
        return this == DEFAULT ? new QueryOpt() : this;
    }


    public QueryOpt whereRelation(WhereRelation v){
        QueryOpt t = self();
        t.whereRelation = v;
        return t;
    }


    /**
     * Both null and a pagination whose available() is false clear the field, so filterSome then
     * emits no LIMIT.
     */
    public QueryOpt pagination(Pagination v){
        QueryOpt t = self();
        if(v == null){
            t.pagination = null;
        }else {
            if(!v.available()){
                t.pagination = null;
            }else {
                t.pagination = v;
            }
        }
        return t;
    }


    /**
     * Sort keys pile up in call order, so the first addOrder is the primary sort; the list is
     * created on first use.
     */
    public QueryOpt addOrder(String column, boolean desc){
        QueryOpt t = self();
        if(t.orderList == null){
            t.orderList = new ArrayList<>();
        }
        OrderParam p = new OrderParam();
        p.column = column;
        p.desc = desc;
        t.orderList.add(p);
        return t;
    }


    public QueryOpt beforeFrom(String v){
        QueryOpt t = self();
        t.beforeFrom = v;
        return t;
    }


    public QueryOpt beforeWhere(String v){
        QueryOpt t = self();
        t.beforeWhere = v;
        return t;
    }


    public QueryOpt selectCustom(String v){
        QueryOpt t = self();
        t.selectCustom = v;
        return t;
    }


    public static class OrderParam{
        public String column;
        public boolean desc;
    }
}
