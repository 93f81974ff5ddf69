/*
 * Counts rows by wrapping a SELECT 1 over the entity's table in an outer SELECT count(*) and
 * reading its single column. filterSome puts opt.beforeFrom before FROM and opt.beforeWhere after
 * the table. It then joins the non-null filters with AND or OR according to opt.whereRelation, so
 * opt must not be null.
 */
package com.rennorex.mysql.op;

import com.rennorex.mysql.MysqlExecutor;
import com.rennorex.mysql.MysqlTable;

import java.sql.SQLException;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class OpCount extends OpBase
{

	//@formatter:off
	public OpCount(MysqlExecutor parent) { this.parent = parent; }
		
	public int   filterSome(Class<?> clz, QueryOpt opt, List<SqlFilter> filterList) { return filterSome(clz, opt, toFilterArr(filterList)); }

	public int   filterSome(Class<?> clz, QueryOpt opt, SqlFilter... filters)
	{
		StringBuilder      sql = new StringBuilder();
		
		MysqlTable table = clz.getAnnotation(MysqlTable.class);if(table == null) error("{}缺少MysqlTable注解", clz);
		//SELECT count(*) FROM (
		sql.append("SELECT count(*) FROM ( SELECT 1 ");
		if (StringUtils.isNotBlank(opt.beforeFrom)) { sql.append(" " + opt.beforeFrom + " "); }
		//FROM xxx
		sql.append(" FROM `" + table.table() + "`");
		//[WHERE]
		if (StringUtils.isNotBlank(opt.beforeWhere)) sql.append(" " + opt.beforeWhere + " ");
		if (filterNotEmpty(filters))
		{
			sql.append(" WHERE ");
			boolean first = true;
			for (int i = 0; i < filters.length; i++)
			{
				SqlFilter f = filters[i]; if (f == null) continue;
				// first keeps the separator off the front: filters f1, null, f2 with AND on table
				// demo give "SELECT count(*) FROM ( SELECT 1  FROM `demo` WHERE f1 AND f2 ) a",
				// with each filter's own SQL in place of f1 and f2.
				if (!first) { if (opt.whereRelation == WhereRelation.AND) { sql.append(" AND "); } else { sql.append(" OR "); } }
				first = false;
				sql.append(f.toSql(table.table(), parent.timezone()));
			}
		}
		//) a
		sql.append(" ) a");
		return any(sql.toString());
	}
	
	public int   any(String sql)
	{	
		outputSQL(sql);
		CSR csr = new CSR(); try
		{
			csr.conn   = this.parent.ds().getConnection();
			csr.stmt   = csr.conn.createStatement();
			csr.rs     = csr.stmt.executeQuery(sql);
			// A query that returns no row yields 0; otherwise the first column holds the count.
			if (!csr.rs.next()) return 0;
			else                return csr.rs.getInt(1);
		}
		catch (SQLException e) {error("数据库操作异常SQL={}", sql, e); return 0;}
		finally { csr.close(); }
	}
	//@formatter:on

}
