/*
 * Deletes rows either through raw SQL passed to any, which returns the affected-row count, or by
 * primary key. byPrimary scans the class's user-defined fields for a MysqlColumn whose key is
 * PRIMARY. It runs DELETE FROM `table` WHERE `column` = ? with the value bound as a parameter. A
 * null value returns 0 without touching the database.
 */
package com.rennorex.mysql.op;

import com.rennorex.basic.lang.FieldHelper;
import com.rennorex.mysql.KeyType;
import com.rennorex.mysql.MysqlColumn;
import com.rennorex.mysql.MysqlExecutor;
import com.rennorex.mysql.MysqlTable;

import java.lang.reflect.Field;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.List;

public class OpDelete extends OpBase
{

	//@formatter:off
	public OpDelete(MysqlExecutor parent) { this.parent = parent; }
	
	public int   any(String sql)
	{
		outputSQL(sql);
		CSR csr = new CSR(); try
		{
			csr.conn  = this.parent.ds().getConnection();
			csr.stmt = csr.conn.createStatement();
			return csr.stmt.executeUpdate(sql);
		} 
		catch (SQLException e) { error("数据库操作异常", e); return 0; }
		finally                { csr.close(); }
	}
	
	public int   byPrimary(Class<?> enClz, Object primaryValue)
	{
		MysqlTable table = enClz.getAnnotation(MysqlTable.class);
		if(table == null) error("缺少MysqlTable注解");
		
		if(primaryValue == null) return 0;
		
		List<Field> fieldList = FieldHelper.findUserDefinedFields(enClz);
		for (Field f : fieldList)
		{
			MysqlColumn column = f.getAnnotation(MysqlColumn.class);
			if (column == null) continue;
			if (column.key() == KeyType.PRIMARY)
			{
				// The first PRIMARY field decides the statement, and the method returns from
				// inside the loop, so any later PRIMARY fields are never used.
				CSR csr = new CSR(); try
				{
					csr.conn  = this.parent.ds().getConnection();
					//DELETE FROM `xxx` WHERE `primary` = ?
					StringBuilder sql = new StringBuilder();
					//DELETE FROM
					sql.append("DELETE FROM ");
					//`xxx`
					sql.append("`"+table.table()+"`");
					//WHERE
					sql.append(" WHERE ");
					//`xxx`
					sql.append("`"+column.column()+"`");
					//= ?
					sql.append(" = ?");
					outputSQL(sql.toString());
					PreparedStatement ps = csr.conn.prepareStatement(sql.toString());
					csr.stmt = ps;
					ps.setObject(1, primaryValue);
					return ps.executeUpdate();
				}
				catch (SQLException e) {error("数据库操作异常", e); }
				finally { csr.close(); }
			}
		}
		
		// Reached only when no field carries a PRIMARY key annotation, since success returns and a
		// SQL failure throws from error().
		error("删除失败，原因很可能是缺少主键的注解");
		
		return 0;
	}
	//@formatter:on

}
