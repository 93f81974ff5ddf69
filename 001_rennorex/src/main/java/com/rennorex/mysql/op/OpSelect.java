/*
 * Builds a MySQL SELECT for an entity class annotated with MysqlTable, runs it, and turns each
 * result row into a new instance of that class. The filterOne and filterSome overloads and all()
 * all end in the varargs filterSome. It adds clauses in a fixed order: select prefix, beforeFrom
 * text, FROM table, beforeWhere text, WHERE filters, ORDER BY and LIMIT. It then hands the text to
 * some. some takes a connection from the executor's data source and fills every MysqlColumn field
 * of each row through ColumnValue2FieldValue, using the executor's timezone.
 */
package com.rennorex.mysql.op;

import com.rennorex.basic.lang.ClassHelper;
import com.rennorex.basic.lang.FieldHelper;
import com.rennorex.mysql.MysqlColumn;
import com.rennorex.mysql.MysqlExecutor;
import com.rennorex.mysql.MysqlTable;
import com.rennorex.mysql.rule.ColumnValue2FieldValue;

import java.lang.reflect.Field;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class OpSelect extends OpBase {

    /**
     * The parent executor supplies both the data source and the timezone that every query in this
     * class uses.
     */
    public OpSelect(MysqlExecutor parent){
        this.parent = parent;
    }


    public <T> T filterOne(Class<T> clz, SqlFilter filter){
        return filterOne(clz, QueryOpt.DEFAULT, filter);
    }


    public <T> T filterOne(Class<T> clz, List<SqlFilter> filterList){
        return filterOne(clz, QueryOpt.DEFAULT, toFilterArr(filterList));
    }


    public <T> T filterOne(Class<T> clz, QueryOpt opt, List<SqlFilter> filterList){
        return filterOne(clz, opt, toFilterArr(filterList));
    }


    public <T> List<T> filterSome(Class<T> clz, SqlFilter filter){
        return filterSome(clz, QueryOpt.DEFAULT, filter);
    }


    public <T> List<T> filterSome(Class<T> clz, QueryOpt opt, List<SqlFilter> filterList){
        return filterSome(clz, opt, toFilterArr(filterList));
    }


    /**
     * No LIMIT is added, so every matching row is fetched and mapped before the first is returned;
     * an empty result gives null.
     */
    public <T> T filterOne(Class<T> clz, QueryOpt opt, SqlFilter... filters){
        List<T> list = filterSome(clz, opt, filters);
        if(list.isEmpty()){
            return null;
        }
        return list.get(0);
    }


    public <T> List<T> filterSome(Class<T> clz, QueryOpt opt, SqlFilter... filters){
        StringBuilder sql = new StringBuilder();
        // The table name comes only from the class annotation, not from the filters or the
        // options.
        MysqlTable table = clz.getAnnotation(MysqlTable.class);
        if(table == null){
            error("{}缺少MysqlTable注解", clz);
        }
        // A custom prefix replaces "SELECT * " entirely, so it must carry the SELECT keyword and
        // column list itself.
        if(StringUtils.isNotBlank(opt.selectCustom)){
            sql.append(opt.selectCustom);
        }else {
            sql.append("SELECT * ");
        }
        if(StringUtils.isNotBlank(opt.beforeFrom)){
            sql.append(" " + opt.beforeFrom + " ");
        }
        // The table name is wrapped in backticks but inserted without escaping.
        sql.append(" FROM `" + table.table() + "`");
        if(StringUtils.isNotBlank(opt.beforeWhere)){
            sql.append(" " + opt.beforeWhere + " ");
        }
        if(filterNotEmpty(filters)){
            sql.append(" WHERE ");
            // null filters are skipped, so the relation goes before every filter except the first written one
            boolean first = true;
            for(int i = 0; i < filters.length; i++){
                SqlFilter filter = filters[i];
                if(filter != null){
                    if(!first){
                        if(opt.whereRelation == WhereRelation.AND){
                            sql.append(" AND ");
                        }else {
                            sql.append(" OR ");
                        }
                    }
                    // Each filter qualifies its column with this table name unless it is set to
                    // ignore the table, e.g. eq("id", x) on table user starts with `user`.`id` = .
                    sql.append(filter.toSql(table.table(), parent.timezone()));
                    first = false;
                }
            }
        }
        if(opt.orderList != null && !opt.orderList.isEmpty()){
            sql.append(" ORDER BY ");
            for(int i = 0; i < opt.orderList.size(); i ++){
                QueryOpt.OrderParam opa = opt.orderList.get(i);
                // Order columns are appended exactly as given, with no quoting.
                sql.append(opa.column);
                // Ascending is left implicit; e.g. orders (a, false) then (b, true) produce "
                // ORDER BY a , b DESC ".
                sql.append(opa.desc ? " DESC " : " ");
                if(i != opt.orderList.size() - 1){
                    sql.append(", ");
                }
            }
        }
        if(opt.pagination != null){
            // Uses MySQL's offset, count form; a begin index of 20 and page size of 10 give "
            // LIMIT 20, 10".
            sql.append(" LIMIT " + opt.pagination.getBeginIndex() + ", " + opt.pagination.getPageSize());
        }
        return some(clz, sql.toString());
    }


    /**
     * Runs with the shared default options and no filters.
     */
    public <T> List<T> all(Class<T> clz){
        return filterSome(clz, QueryOpt.DEFAULT);
    }


    /**
     * Runs the given SQL unchanged and returns only the first mapped row, or null when there are
     * none.
     */
    public <T> T one(Class<T> clz, String sql){
        List<T> list = some(clz, sql);
        if(list.isEmpty()){
            return null;
        }
        return list.get(0);
    }


    /**
     * The SQL is run as given through a plain Statement; every mapped field is filled from the
     * column named by its annotation.
     */
    public <T> List<T> some(Class<T> clz, String sql){
        outputSQL(sql);
        List<T> list = new ArrayList<>();
        CSR csr = new CSR();
        try {
            csr.conn = parent.ds().getConnection();
            csr.stmt = csr.conn.createStatement();
            csr.rs = csr.stmt.executeQuery(sql);
            // The column-to-field pairs are collected once per query and reused for every row.
            List<ColField> cfList = new ArrayList<>();
            List<Field> fieldList = FieldHelper.findUserDefinedFields(clz);
            for(Field f : fieldList){
                MysqlColumn column = f.getAnnotation(MysqlColumn.class);
                if(column != null){
                    cfList.add(new ColField(column, f));
                }
            }
            while (csr.rs.next()) {
                // Each row gets a fresh instance, so the class must be constructible by
                // ClassHelper.newInstance.
                T entity = ClassHelper.newInstance(clz);
                for(ColField cf : cfList){
                    try{
                        new ColumnValue2FieldValue().timezone(parent.timezone()).cf(cf).rs(csr.rs).entity(entity).exe();
                    }catch (Exception e){
                        error("给entity赋值时异常, column={}", e, cf.columnPrint());
                    }
                }
                list.add(entity);
            }
        } catch (SQLException e) {
            error("数据库操作异常", e);
        } finally{
            // Closing the holder in finally releases the connection, statement and result set on
            // success and on failure alike.
            csr.close();
        }
        return list;
    }


}
