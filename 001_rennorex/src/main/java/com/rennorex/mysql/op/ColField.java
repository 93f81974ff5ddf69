/*
 * Pairs a MysqlColumn annotation with the reflected Field it was read from, so insert code can
 * carry both together and read the column's name, type, key and write-ignore flag beside the
 * field.
 */
package com.rennorex.mysql.op;

import com.rennorex.mysql.ColumnType;
import com.rennorex.mysql.KeyType;
import com.rennorex.mysql.MysqlColumn;

import java.lang.reflect.Field;

public class ColField
{
	//@formatter:off
	private MysqlColumn column;
	
	public Field field;
	
	public ColField(MysqlColumn column, Field field)
	{
		this.column = column;
		this.field = field;
	}
	
	public String	columnName()	{return column.column();}
	
	public ColumnType columnType() {return column.type();}
	
	public KeyType columnKey() {return column.key();}
	
	public boolean columnWriteIgn() {return column.writeIgn();}
	
	public String columnPrint() {return (column != null) ? column.toString() : "NULL";}
	//@formatter:on
}
