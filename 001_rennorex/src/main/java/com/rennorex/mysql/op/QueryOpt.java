package com.rennorex.mysql.op;

import com.rennorex.basic.pattern.Pagination;

import java.util.ArrayList;
import java.util.List;

public class QueryOpt {


    public WhereRelation whereRelation = WhereRelation.AND;


    public Pagination pagination;


    public List<OrderParam> orderList;


    public String beforeFrom;


    public String beforeWhere;


    public String selectCustom;


    public static final QueryOpt DEFAULT = new QueryOpt();


    public QueryOpt whereRelation(WhereRelation v){
        this.whereRelation = v;
        return this;
    }


    public QueryOpt pagination(Pagination v){
        if(v == null){
            pagination = null;
        }else {
            if(!v.available()){
                pagination = null;
            }else {
                pagination = v;
            }
        }
        return this;
    }


    public QueryOpt addOrder(String column, boolean desc){
        if(orderList == null){
            orderList = new ArrayList<>();
        }
        OrderParam p = new OrderParam();
        p.column = column;
        p.desc = desc;
        orderList.add(p);
        return this;
    }


    public QueryOpt beforeFrom(String v){
        this.beforeFrom = v;
        return this;
    }


    public QueryOpt beforeWhere(String v){
        this.beforeWhere = v;
        return this;
    }


    public QueryOpt selectCustom(String v){
        this.selectCustom = v;
        return this;
    }


    public static class OrderParam{
        public String column;
        public boolean desc;
    }
}
