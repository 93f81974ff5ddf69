/*
 * Shared base for the SQL operation classes. It keeps the owning MysqlExecutor, whose data source
 * and SQL dumper the subclasses use. Its error methods log and then always throw
 * EcResultException, and it adds helpers for filter arrays.
 */
package com.rennorex.mysql.op;

import com.rennorex.basic.pattern.result.EcResultException;
import com.rennorex.mysql.MysqlExecutor;

import java.util.List;
import java.util.regex.Matcher;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class OpBase
{
	protected Logger		logger = LoggerFactory.getLogger(getClass());
	protected MysqlExecutor	parent;

	//@formatter:off	
	public void	error(String msg, Exception e, Object...args)
	{
		// The exception goes last in the argument array so SLF4J logs it as the throwable with its
		// stack trace, while the thrown message is built from args alone.
		Object[] concat = new Object[1+args.length];
		for (int i = 0; i < args.length; i++)concat[i] = args[i];
		concat[args.length] = e;
		logger.error(msg, concat); throw new EcResultException(getException(msg, args));
	}
	
	public void	error(String msg, Object...args) { logger.error(msg, args); throw new EcResultException(getException(msg, args));}
	//@formatter:on

	private String getException(String msg, Object[] args)
	{
		String formatted = msg;
		if (null != args)
		{
			for (Object arg : args)
			{
				try
				{
					// Each argument fills the next {} in turn, and quoteReplacement keeps $ and \
					// literal. Example: "a={} b={}" with 1 and "x$" gives "a=1 b=x$"; extra
					// arguments leave the text unchanged.
					formatted = formatted.replaceFirst("\\{\\}", Matcher.quoteReplacement("" + arg));
				}
				catch (Exception e)
				{
					logger.error("替换异常", e);
				}
			}
		}
		return formatted;
	}

	//@formatter:off
	protected SqlFilter[]	toFilterArr(List<SqlFilter> filterList)
	{
		if (filterList == null) return null;
		int size = filterList.size();
		SqlFilter[] filters = new SqlFilter[size]; for (int i = 0; i < size; i++) filters[i] = filterList.get(i);
		return filters;
	}
	
	protected boolean      filterNotEmpty(SqlFilter[] filters)
	{
		if(null == filters || filters.length == 0) return false;
		for (SqlFilter f : filters) if (f != null) return true; return false;
	}

	protected void		   outputSQL(String sql) { if (null != this.parent.dump()) this.parent.dump().dump(sql); }
	//@formatter:on
}
