/*
 * Holds a client's choice of items to spend, as a list of options that each carry a type byte, a
 * limit and a list of hex ids. addOption appends an option and creates the list on first use.
 * getIdHexList returns the ids of the first option whose type and limit both match, or null. check
 * rejects a selection in which any hex id appears twice across all options.
 */
package com.rennorex.tcg.game.common.part;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@ApiClass(note = "消耗选择")
public class CostSelect {
	// ----------------------------------------
	// 属性
	// ----------------------------------------

	@ApiField(note = "选项列表", valueClass = Option.class)
	public List<Option> options;

	// ----------------------------------------
	// 方法
	// ----------------------------------------

	/** 增加一个选项 */
	public void addOption(byte type, int limit, List<String> _idHexList) {
		if (options == null) { options = new ArrayList<>(); }
		Option opt = new Option();
		opt.type = type;
		opt.limit = limit;
		opt._idHexList = _idHexList;
		options.add(opt);
	}

	/** 返回指定类型和配额的可用选项列表  */
	public List<String> getIdHexList(byte type, int limit) {
		// No options at all gives null, the same as no match, so callers must handle null either
		// way.
		if (options == null) { return null; }
		for (Option opt : options) {
			if (opt.type != type) { continue; }
			if (opt.limit != limit) { continue; }
			return opt._idHexList;
		}
		return null;
	}

	/** 校验是否存在重复的 _idHex */
	public EcResult check() {
		EcResult r = new EcResult();
		Set<String> _idHexSet = new HashSet<>();

		if (options != null) {
			for (Option opt : options) {
				if (opt._idHexList == null) { continue; }
				for (String h : opt._idHexList) {
					// Duplicates are caught across options too: options with ids [a,b] and [b]
					// fail on the second b.
					if (_idHexSet.contains(h)) { return r.fail("有重复选项！请勿使用外挂，已对该账号进行警示关注，可能会被封号！"); }
					_idHexSet.add(h);
				}
			}
		}
		return r;
	}


	// ----------------------------------------
	// 内部类
	// ----------------------------------------

	@ApiClass(note = "消耗选择的附加选项")
	public static class Option {
		@ApiField(note = "对象大类型")
		public byte type;

		@ApiField(note = "限定条件")
		public int limit;

		@ApiField(note = "唯一ID列表", valueClass = String.class)
		public List<String> _idHexList;
	}
}
