/*
 * Writes an entity's mapped, writable columns back to the row that its primary key identifies.
 * whole reads fields with MysqlColumn, skips those marked writeIgn and keeps the PRIMARY one
 * apart. It renders every value through FieldValue2ColumnSql with the executor's timezone and
 * builds UPDATE `table` SET ... WHERE `pk` = value. It then passes the text to any, which runs
 * executeUpdate on a new connection and returns the affected row count.
 */
package com.rennorex.mysql.op;

import com.rennorex.basic.lang.FieldHelper;
import com.rennorex.mysql.KeyType;
import com.rennorex.mysql.MysqlColumn;
import com.rennorex.mysql.MysqlExecutor;
import com.rennorex.mysql.MysqlTable;
import com.rennorex.mysql.rule.FieldValue2ColumnSql;

import java.lang.reflect.Field;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class OpUpdate extends OpBase {

    public OpUpdate(MysqlExecutor parent){
        this.parent = parent;
    }


    /**
     * Returns 0 for a null item and when there are no non-key writable columns; otherwise it
     * returns the affected row count from any.
     */
    public int whole(Object item){
        if(item == null){
            return 0;
        }
        Class<?> clz = item.getClass();
        MysqlTable table = clz.getAnnotation(MysqlTable.class);
        List<ColField> cfList = new ArrayList<>();
        ColField primary = null;
        List<Field> fieldList = FieldHelper.findUserDefinedFields(clz);
        for(Field f : fieldList) {
            MysqlColumn column = f.getAnnotation(MysqlColumn.class);
            if (column == null){
                continue;
            }
            if (column.writeIgn()){
                continue;
            }
            // If several fields are marked PRIMARY, the last one in field order is the one used in
            // WHERE.
            if(column.key() == KeyType.PRIMARY){
                primary = new ColField(column, f);
            }else {
                cfList.add(new ColField(column, f));
            }
        }
        if(primary == null){
            error("必须有唯一主键才能使用该方法");
        }
        // With nothing to SET, no statement is built and the database is not touched.
        if(cfList.isEmpty()){
            return 0;
        }
        StringBuilder sql = new StringBuilder();
        sql.append("UPDATE `" + table.table() + "`");
        sql.append(" SET ");
        // Columns joined by commas, e.g. name and age give SET `name` = ..., `age` = ... .
        for(int i = 0; i < cfList.size(); i++){
            ColField cf = cfList.get(i);
            sql.append("`" + cf.columnName() + "`");
            try {
                sql.append(" = " + new FieldValue2ColumnSql().timezone(parent.timezone()).value(cf, item).sql());
            } catch (Exception e) {
                error("获取字段值异常", e);
            }
            if(i < (cfList.size() - 1)){
                sql.append(", ");
            }
        }
        // Only the primary key column restricts the update, so at most the rows with that key
        // value change.
        sql.append(" WHERE `" + primary.columnName() + "`");
        try {
            sql.append(" = " + new FieldValue2ColumnSql().timezone(parent.timezone()).value(primary, item).sql());
        } catch (Exception e) {
            error("获取主键值异常", e);
        }
        return any(sql.toString());
    }


    /**
     * Runs any statement through executeUpdate and returns its count.
     */
    public int any(String sql){
        outputSQL(sql);
        CSR csr = new CSR();
        try {
            csr.conn = parent.ds().getConnection();
            csr.stmt = csr.conn.createStatement();
            return csr.stmt.executeUpdate(sql);
        }catch (SQLException e){
            error("数据库操作异常", e);
        }finally {
            csr.close();
        }
        // Reached only when the try block did not return, i.e. after an SQLException was passed to
        // error.
        return 0;
    }
}
