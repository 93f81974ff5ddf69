/*
 * Turns annotated entity objects into INSERT statements and runs them. Both one and some read the
 * class's user-defined fields. Fields without MysqlColumn, or marked writeIgn, are skipped.
 * NONE-generated fields become columns whose values FieldValue2ColumnSql renders as SQL text using
 * the executor's timezone. An IDENTITY field is kept aside so the key the database generates can
 * be written back into the entity. With upsert, ON DUPLICATE KEY UPDATE sets every non-primary
 * column from VALUES(); any runs raw SQL.
 */
package com.rennorex.mysql.op;

import com.rennorex.basic.lang.FieldHelper;
import com.rennorex.mysql.GenerationType;
import com.rennorex.mysql.KeyType;
import com.rennorex.mysql.MysqlColumn;
import com.rennorex.mysql.MysqlExecutor;
import com.rennorex.mysql.MysqlTable;
import com.rennorex.mysql.rule.FieldValue2ColumnSql;

import java.lang.reflect.Field;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

public class OpInsert extends OpBase
{
	//@formatter:off
	public OpInsert(MysqlExecutor parent) { this.parent = parent; }
	
	public void one(Object entity) { one(entity, false); }
	
	public void one(Object entity, boolean upsert)
	{
		// error() always throws, so a null entity never reaches getClass().
		if(entity == null) error("entity=null拒绝插入数据库");
		
		Class<?> enClz = entity.getClass();
		
		MysqlTable table = enClz.getAnnotation(MysqlTable.class);
		if(table == null) error("缺少MysqlTable注解拒绝插入数据库");
		
		// If several fields are IDENTITY, the last one seen wins.
		Field identifyField = null; String identifyColumn = null;
		List<ColField> cfList = new ArrayList<>();
		
		List<Field> fieldList = FieldHelper.findUserDefinedFields(enClz);
		for (Field f : fieldList)
		{
			MysqlColumn column = f.getAnnotation(MysqlColumn.class);
			if (column == null || column.writeIgn()) continue;
			// Column names and values are both emitted in this field order, which keeps them lined
			// up.
			if (column.generated() == GenerationType.NONE) cfList.add(new ColField(column, f));
			else if (column.generated() == GenerationType.IDENTITY) { identifyField   = f; identifyColumn  = column.column(); }
		}
		
		//INSERT INTO `xxx` (`xxx`, `xxx`, `xxx`) VALUES (xxx, xxx, xxx)
		StringBuilder sql = new StringBuilder();
		//INSERT INTO `xxx`
		sql.append("INSERT INTO " + "`" + table.table() + "`");
		//(
		sql.append("(");
		//`xxx`, `xxx`, `xxx`
		for (int i = 0; i < cfList.size(); i++)
		{
			ColField cf = cfList.get(i);
			sql.append("`");
			sql.append(cf.columnName());
			sql.append("`");
			// Commas go only between names: columns a, b, c give "`a`, `b`, `c`".
			if (i < cfList.size() - 1) sql.append(", ");
		}
		//) VALUES (
		sql.append(") VALUES (");
		//xxx, xxx, xxx
		for (int i = 0; i < cfList.size(); i++)
		{
			ColField cf = cfList.get(i);
			// A fresh renderer is used for each value, and its text is appended as is, so it must
			// already be a complete SQL value.
			try                                                 { sql.append(new FieldValue2ColumnSql().timezone(this.parent.timezone()).value(cf, entity).sql()); }
			catch (Exception e)                                 { error("字段获取值时发生异常, field={}, entity={}", cf.field, entity, e); }
			if(i < cfList.size()-1) sql.append(", ");
		}
		//)
		sql.append(")");
		//ON DUPLICATE KEY UPDATE
		if(upsert) {
			sql.append("ON DUPLICATE KEY UPDATE ");
			boolean first = true;
			for (int i = 0; i < cfList.size(); i++)
			{
				ColField cf = cfList.get(i);
				// Primary columns are left out so a duplicate row keeps its key: for columns id
				// (PRIMARY) and name this yields "`name` = VALUES(`name`)".
				if(cf.columnWriteIgn() || cf.columnKey() == KeyType.PRIMARY) continue;
				if(!first) sql.append(", ");
				first = false;
				String tmp = "`"+cf.columnName()+"`";
				sql.append(tmp+" = VALUES("+tmp+")");
			}
		}
		
		CSR csr = new CSR(); 
		try
		{
			csr.conn  = this.parent.ds().getConnection();
			csr.stmt   = csr.conn.createStatement();
			// Generated keys are requested only when an IDENTITY field exists to receive them.
			if (identifyField != null)
			{
				outputSQL(sql.toString());
				csr.stmt.execute(sql.toString(), Statement.RETURN_GENERATED_KEYS);
				csr.rs = csr.stmt.getGeneratedKeys();
				while (csr.rs.next()) 
				{
					// The key is read as an int and set by reflection, so the IDENTITY field's
					// type must accept an int value.
					int idValue = csr.rs.getInt(1);
					try
					{
						identifyField.setAccessible(true);
						identifyField.set(entity, idValue);
					}
					catch (Exception e) { error("设置自增主键时出错", e, identifyColumn); }
				}
			}else {
				outputSQL(sql.toString());
				csr.stmt.execute(sql.toString());
			}
		}
		catch (SQLException e) { error("数据库操作异常", e); return; }
		finally           { csr.close(); }
	}

	public void some(List<? extends Object> entityList) { some(entityList, false); }
	
	public void some(List<? extends Object> entityList, boolean upsert)
	{
		// A null or empty list returns without running any statement.
		if(entityList == null || entityList.isEmpty()) return;
		
		// The table and columns come from the first element's class and are read from every
		// element, so all elements are expected to be of that class.
		Class<?> enClz = entityList.get(0).getClass();
		
		MysqlTable table = enClz.getAnnotation(MysqlTable.class);
		if(table == null) error("缺少MysqlTable注解拒绝插入数据库");
		
		Field identifyField = null; String identifyColumn = null;
		List<ColField> cfList = new ArrayList<>();
		
		List<Field> fieldList = FieldHelper.findUserDefinedFields(enClz);
		for (Field f : fieldList)
		{
			// Logs each user-defined field's name and type at info level, including fields that
			// have no MysqlColumn.
			logger.info("name={}, type={}", f.getName(), f.getType());
			
			MysqlColumn column = f.getAnnotation(MysqlColumn.class);
			if (column == null || column.writeIgn()) continue;
			if (column.generated() == GenerationType.NONE) cfList.add(new ColField(column, f));
			else if (column.generated() == GenerationType.IDENTITY) { identifyField   = f; identifyColumn  = column.column(); }
		}
		
		//INSERT INTO `xxx` (`xxx`, `xxx`, `xxx`) VALUES (xxx, xxx, xxx)
		StringBuilder sql = new StringBuilder();
		//INSERT INTO `xxx`
		sql.append("INSERT INTO " + "`" + table.table() + "`");
		//(
		sql.append("(");
		//`xxx`, `xxx`, `xxx`
		for (int i = 0; i < cfList.size(); i++)
		{
			ColField cf = cfList.get(i);
			sql.append("`");
			sql.append(cf.columnName());
	
			sql.append("`");
			if (i < cfList.size() - 1) sql.append(", ");
		}
		
		//) VALUES (xxx, xxx, xxx), (xxx, xxx, xxx), (xxx, xxx, xxx)...
		sql.append(") VALUES ");
		for (int j = 0; j < entityList.size(); j++)
		{
			Object entity = entityList.get(j);
			//xxx, xxx, xxx
			sql.append("(");
			for (int i = 0; i < cfList.size(); i++)
			{
				ColField cf = cfList.get(i);
				try                                                 { sql.append(new FieldValue2ColumnSql().timezone(this.parent.timezone()).value(cf, entity).sql()); }
				catch (Exception e)                                 { error("字段获取值时发生异常, field={}, entity={}", cf.field, entity, e); }
				if(i < cfList.size()-1) sql.append(", ");
			}
			sql.append(")");
			// Rows are separated by commas: two entities with columns x, y give "(x1, y1), (x2,
			// y2)".
			if(j < entityList.size()-1) sql.append(", ");
		}
		//ON DUPLICATE KEY UPDATE
		if(upsert) {
			sql.append("ON DUPLICATE KEY UPDATE ");
			boolean first = true;
			for (int i = 0; i < cfList.size(); i++)
			{
				ColField cf = cfList.get(i);
				if(cf.columnWriteIgn() || cf.columnKey() == KeyType.PRIMARY) continue;
				if(!first) sql.append(", ");
				first = false;
				String tmp = "`"+cf.columnName()+"`";
				sql.append(tmp+" = VALUES("+tmp+")");
			}
		}
		
		// The SQL is dumped once here, before either branch runs.
		outputSQL(sql.toString());
		CSR csr = new CSR(); 
		try
		{
			csr.conn  = this.parent.ds().getConnection();
			csr.stmt   = csr.conn.createStatement();
			if (identifyField != null)
			{
				csr.stmt.execute(sql.toString(), Statement.RETURN_GENERATED_KEYS);
				csr.rs = csr.stmt.getGeneratedKeys();
				// Keys are assigned to list elements by position, so this relies on the keys
				// coming back in row order.
				int enIdx = 0;
				while (csr.rs.next()) 
				{
					int idValue = csr.rs.getInt(1);
					try
					{
						identifyField.setAccessible(true);
						identifyField.set(entityList.get(enIdx++), idValue);
					}
					catch (Exception e) { error("设置自增主键时出错", e, identifyColumn); }
				}
			}else {
				csr.stmt.execute(sql.toString());
			}
		}
		catch (SQLException e) { error("数据库操作异常", e); return; }
		finally           { csr.close(); }
	}

	public int   any(String sql)
	{
		int n = -1;
		outputSQL(sql);
		CSR csr = new CSR(); try
		{
			csr.conn  = this.parent.ds().getConnection();
			csr.stmt = csr.conn.createStatement();
			// Returns the affected-row count from executeUpdate; a SQLException is turned into a
			// thrown EcResultException by error().
			n = csr.stmt.executeUpdate(sql);
		} 
		catch (SQLException e) { error("数据库操作异常", e); return n; }
		finally                { csr.close(); }
		return n;
	}
	//@formatter:on

}
