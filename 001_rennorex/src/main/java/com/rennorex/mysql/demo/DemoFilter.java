/*
 * Turns a demo search into SqlFilter conditions and a map, adding a name and a maximum valDouble
 * to whatever the base filter already produces.
 */
package com.rennorex.mysql.demo;

import com.rennorex.mysql.op.SqlFilter;
import com.rennorex.tcg.common.EntityFilter;

import java.util.List;
import java.util.Map;

public class DemoFilter extends EntityFilter {
    private String name;
    private Double valDoubleMax;

    @Override
    public Map<String, Object> toMap() {
        // Runs the base toMap first, then adds name and valDoubleMax through atm before returning
        // m.
        super.toMap();
        atm("name", name);
        atm("valDoubleMax", valDoubleMax);
        return m;
    }

    @Override
    public List<SqlFilter> getFilters() {
        List<SqlFilter> filters = super.getFilters();
//        需要特别特别注意的一点是，使用SqlFilter，其column是完全等于数据库中字段的名称，所以这里不会有getColumn之类的接口
        if (notBlank(name)) {
            // A blank name adds nothing. Name ab becomes the pattern %ab%, which matches it
            // anywhere in the column.
            filters.add(SqlFilter.like("name", "%" + name + "%"));
        }
        if (valDoubleMax != null) {
            // A null maximum adds no condition. Otherwise valDouble must be at most this value,
            // using the column constant from DemoEntity.
            filters.add(SqlFilter.lte(DemoEntity.COLUMN_VAL_DOUBLE, valDoubleMax));
        }
        return filters;
    }

    @Override
    public String toString() {
        return "DemoFilter{" +
                "name='" + name + '\'' +
                ", valDoubleMax=" + valDoubleMax +
                '}' + " " + super.toString();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Double getValDoubleMax() {
        return valDoubleMax;
    }

    public void setValDoubleMax(Double valDoubleMax) {
        this.valDoubleMax = valDoubleMax;
    }
}
