/*
 * Represents one WHERE condition: a column, an operator code, a value and a column type hint,
 * which toSql turns into SQL text. The static factories set all four fields in one step, with the
 * type hint defaulting to ColumnType.AUTO; between stores its two bounds as a two-element Object
 * array. toSql prefixes the table unless ignTable is set and backtick-quotes names unless
 * ignQuotation is set. It picks the operator from the code and renders each value through
 * FieldValue2ColumnSql with the given timezone and type hint.
 */
package com.rennorex.mysql.op;

import com.rennorex.mysql.ColumnType;
import com.rennorex.mysql.rule.FieldValue2ColumnSql;
import com.rennorex.time.TimezoneContext;

import org.apache.commons.lang3.StringUtils;

public class SqlFilter {

    /**
     * Operator codes read by the switch in toSql; OP_BETWEEN expects the value to be an Object
     * array holding the two bounds.
     */
    public static final int OP_EQ = 1;
    public static final int OP_NE = 2;
    public static final int OP_GT = 3;
    public static final int OP_GTE = 4;
    public static final int OP_LT = 5;
    public static final int OP_LTE = 6;
    public static final int OP_BETWEEN = 7;
    public static final int OP_LIKE = 8;


    private String column;


    /**
     * Handed to FieldValue2ColumnSql.columnType for every value rendered by toSql.
     */
    private ColumnType columnType = ColumnType.AUTO;


    private int op;


    /**
     * For OP_BETWEEN this holds Object[]{low, high}; for every other code it is rendered as one
     * value.
     */
    private Object value;


    /**
     * When true, toSql writes the column without any table prefix.
     */
    private boolean ignTable = false;

    
    /**
     * When true, both table and column are written verbatim, without backticks or backtick
     * doubling.
     */
    private boolean ignQuotation = false;


    /**
     * The ignTable and ignQuotation flags are left out of this text.
     */
    @Override
    public String toString() {
        return "SqlFilter{" +
                "column='" + column + '\'' +
                ", columnType=" + columnType +
                ", op=" + op +
                ", value=" + value +
                '}';
    }


    public String getColumn() {
        return column;
    }


    public void setColumn(String column) {
        this.column = column;
    }


    public int getOp() {
        return op;
    }


    /**
     * Codes outside 1 to 8 are not rejected here; toSql then writes × where the operator would be.
     */
    public void setOp(int op) {
        this.op = op;
    }


    public Object getValue() {
        return value;
    }


    /**
     * With OP_BETWEEN the value must be an Object array of at least two elements, since toSql
     * casts it and reads indexes 0 and 1.
     */
    public void setValue(Object value) {
        this.value = value;
    }


    public boolean isIgnTable() {
        return ignTable;
    }


    public void setIgnTable(boolean ignTable) {
        this.ignTable = ignTable;
    }


    public boolean isIgnQuotation() {
        return ignQuotation;
    }


    public void setIgnQuotation(boolean ignQuotation) {
        this.ignQuotation = ignQuotation;
    }


    public static SqlFilter eq(String column, Object value){
        return eq(column, value, ColumnType.AUTO);
    }


    public static SqlFilter eq(String column, Object value, ColumnType columnType){
        SqlFilter f = new SqlFilter();
        f.column = column;
        f.op = OP_EQ;
        f.value = value;
        f.columnType = columnType;
        return f;
    }


    public static SqlFilter ne(String column, Object value){
        return ne(column, value, ColumnType.AUTO);
    }


    public static SqlFilter ne(String column, Object value, ColumnType columnType){
        SqlFilter f = new SqlFilter();
        f.column = column;
        f.op = OP_NE;
        f.value = value;
        f.columnType = columnType;
        return f;
    }


    public static SqlFilter gt(String column, Object value){
        return gt(column, value, ColumnType.AUTO);
    }


    public static SqlFilter gt(String column, Object value, ColumnType columnType){
        SqlFilter f = new SqlFilter();
        f.column = column;
        f.op = OP_GT;
        f.value = value;
        f.columnType = columnType;
        return f;
    }


    public static SqlFilter gte(String column, Object value){
        return gte(column, value, ColumnType.AUTO);
    }


    public static SqlFilter gte(String column, Object value, ColumnType columnType){
        SqlFilter f = new SqlFilter();
        f.column = column;
        f.op = OP_GTE;
        f.value = value;
        f.columnType = columnType;
        return f;
    }


    public static SqlFilter lt(String column, Object value){
        return lt(column, value, ColumnType.AUTO);
    }


    public static SqlFilter lt(String column, Object value, ColumnType columnType){
        SqlFilter f = new SqlFilter();
        f.column = column;
        f.op = OP_LT;
        f.value = value;
        f.columnType = columnType;
        return f;
    }


    public static SqlFilter lte(String column, Object value){
        return lte(column, value, ColumnType.AUTO);
    }


    public static SqlFilter lte(String column, Object value, ColumnType columnType){
        SqlFilter f = new SqlFilter();
        f.column = column;
        f.op = OP_LTE;
        f.value = value;
        f.columnType = columnType;
        return f;
    }


    public static SqlFilter between(String column, Object v1, Object v2){
        return between(column, v1, v2, ColumnType.AUTO);
    }


    /**
     * The bounds are stored in the order given; between("age", 18, 30) renders as `age` BETWEEN
     * <18> AND <30>, each bound rendered separately.
     */
    public static SqlFilter between(String column, Object v1, Object v2, ColumnType columnType){
        SqlFilter f = new SqlFilter();
        f.column = column;
        f.op = OP_BETWEEN;
        f.value = new Object[]{v1, v2};
        f.columnType = columnType;
        return f;
    }


    public static SqlFilter like(String column, Object value){
        return like(column, value, ColumnType.AUTO);
    }


    /**
     * No wildcard characters are added here, so the value's own pattern is what LIKE gets.
     */
    public static SqlFilter like(String column, Object value, ColumnType columnType){
        SqlFilter f = new SqlFilter();
        f.column = column;
        f.op = OP_LIKE;
        f.value = value;
        f.columnType = columnType;
        return f;
    }

    
    public String toSql(String table, TimezoneContext timezone){
        StringBuilder sb = new StringBuilder();
        // The table prefix appears only when ignTable is false and the table name is not blank.
        if (false == ignTable) {
            if (StringUtils.isNotBlank(table)) {
                if (!ignQuotation) {
                    sb.append("`");
                    // Doubling backticks keeps an embedded backtick inside the quoted name, e.g.
                    // a`b becomes `a``b`.
                    sb.append(table.replace("`", "``"));
                    sb.append("`");
                } else {
                    sb.append(table);
                }
                sb.append(".");
            }
        }
        if (!ignQuotation) {
            sb.append("`");
            // A null column appends the text null between the backticks.
            sb.append(column == null ? null : column.replace("`", "``"));
            sb.append("`");
        } else {
            sb.append(column);
        }
        switch (op){
            case OP_EQ:
                sb.append(" = ");
                break;
            case OP_NE:
                sb.append(" <> ");
                break;
            case OP_GT:
                sb.append(" > ");
                break;
            case OP_GTE:
                sb.append(" >= ");
                break;
            case OP_LT:
                sb.append(" < ");
                break;
            case OP_LTE:
                sb.append(" <= ");
                break;
            case OP_BETWEEN:
                sb.append(" BETWEEN ");
                break;
            case OP_LIKE:
                sb.append(" LIKE ");
                break;
            // An unknown code still produces text, with × standing where the operator would be.
            default:
                sb.append("×");
                break;
        }
        // BETWEEN gets both bounds joined by AND, each rendered with the same timezone and type
        // hint.
        if(OP_BETWEEN == op){
            Object[] range = (Object[])value;
            sb.append(new FieldValue2ColumnSql().timezone(timezone).value(range[0]).columnType(columnType).sql());
            sb.append(" AND ");
            sb.append(new FieldValue2ColumnSql().timezone(timezone).value(range[1]).columnType(columnType).sql());
        }else {
            sb.append(new FieldValue2ColumnSql().timezone(timezone).value(value).columnType(columnType).sql());
        }
        return sb.toString();
    }


}
