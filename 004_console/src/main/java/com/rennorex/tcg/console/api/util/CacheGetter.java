/*
 * Keeps one TimeCache per code, created lazily on first request and filled by the subclass's
 * load(code). install must run before the first get for a code, because that cache takes the term
 * current at creation. The self-typed T lets install return the concrete getter for chaining.
 */
package com.rennorex.tcg.console.api.util;

import com.rennorex.api.WebApiAuth;
import com.rennorex.basic.pattern.TimeCache;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.console.api.ConsoleWebApi;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class CacheGetter<T extends CacheGetter, E>{
	
	protected Logger logger = LoggerFactory.getLogger(getClass());
	
	protected ConsoleWebApi api;
	protected WebApiAuth auth;
	protected long term;
	
	protected String getElementDesc() {
		return "数据";
	}
	
	@SuppressWarnings("unchecked")
	public T install(ConsoleWebApi api, WebApiAuth auth, long term) {
		this.api = api;
		this.auth = auth;
		this.term = term;
		return (T)this;
	}
	
	public T install(ConsoleWebApi api) {
		return install(api, WebApiAuth.SECRET, 60000L);
	}
	
	
	protected Map<String, TimeCache<E>> map = new HashMap<>();
	/**
	 * Synchronized because the shared HashMap is read and written here. A null value from the
	 * cache becomes a failed result naming getElementDesc() and the code.
	 */
	public synchronized EcResult<E> get(String code) {
		EcResult<E> r = new EcResult<>();
		
		TimeCache<E> cache = map.get(code);
		if(cache == null) {
			cache = new TimeCache<>(term, ()->{
				return load(code);
			});
			map.put(code, cache);
		}
		E data = cache.get();
		if(data != null) {
			r.setData(data);
			return r.success();
		}else {
			return r.fail("从cache中获取的" + getElementDesc() + "为空,code=" + code);
		}
	}
	
	protected abstract E load(String code);
}
