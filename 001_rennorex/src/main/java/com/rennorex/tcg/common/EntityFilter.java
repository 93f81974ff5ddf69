/*
 * Abstract base for query filters keyed on id and code. The same optional values feed two outputs:
 * a parameter map built by toMap and a list of SqlFilter equality conditions built by getFilters.
 * Both skip any null value, and handleOrder is an empty hook. Helper checks support subclasses in
 * testing values and sort direction.
 */
package com.rennorex.tcg.common;

import com.rennorex.mysql.op.QueryOpt;
import com.rennorex.mysql.op.SqlFilter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public abstract class EntityFilter {
    protected Map<String, Object> m;

    /**
     * The map is created lazily and kept across calls, so keys added earlier stay in it. Setting
     * id back to null does not remove an id already put there.
     */
    public Map<String, Object> toMap() {
        if (m == null) m = new HashMap<>();
        atm("id", id);//主键字段
        atm("code", code);//常用字段
        return m;
    }

    /**
     * Returns this so that calls can be chained. A null value is skipped, which leaves any earlier
     * value under the same key in place.
     */
    protected EntityFilter atm(String key, Object value) {
        if (m == null) m = new HashMap<>();
        if (value != null) m.put(key, value);
        return this;
    }

    /**
     * A new list is built on each call. For example, id 5 and a null code give one eq filter on
     * "id".
     */
    public List<SqlFilter> getFilters() {
        List<SqlFilter> filters = new ArrayList<>();
        if (id != null) filters.add(SqlFilter.eq("id", id));
        if (code != null) filters.add(SqlFilter.eq("code", code));
        return filters;
    }

    /**
     * Does nothing here, so the query order is left unchanged.
     */
    public void handleOrder(QueryOpt opt) {
    }

    protected Integer id;
    protected String code;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    //region 常用函数

    protected boolean notBlank(String str) {
        return StringUtils.isNotBlank(str);
    }

    /**
     * Only the String overload tests blankness; this and the other overloads just test for null.
     */
    protected boolean notBlank(Integer num) {
        return num != null;
    }

    protected boolean notBlank(Boolean b) {
        return b != null;
    }

    protected boolean notBlank(Object v) {
        return v != null;
    }

    protected boolean isDESC(String orderValue) {
        // The comparison is case-sensitive, so "desc" returns false.
        return StringUtils.equals("DESC", orderValue);
    }
    //endregion
}
