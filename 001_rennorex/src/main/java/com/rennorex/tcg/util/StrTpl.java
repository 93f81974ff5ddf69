package com.rennorex.tcg.util;

import java.util.regex.Matcher;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StrTpl {
	private static final Logger log = LoggerFactory.getLogger(StrTpl.class);
	private String tpl;

	public StrTpl() {
	}

	public StrTpl(String tpl) {
		this.tpl = tpl;
	}

	/**
	 * Replaces every literal occurrence without using a regex, and a null value becomes "null".
	 * tpl must be set first. Calls apply in order, so later calls also see text inserted by
	 * earlier ones.
	 */
	public StrTpl rp(String param, Object value) {
		String sv = value != null ? value.toString() : "null";
		tpl = tpl.replace(param, sv);
		return this;
	}

	public String val() {
		return tpl;
	}

	/**
	 * 模板计算
	 * e 模板                  {@link String}
	 * | "hi, {}, you are {}" "li lei" "18" ->
	 * | "hi, li lei, you are 18"
	 *
	 * @param template 模板
	 * @param args     参数
	 * @return {@link String}
	 */
	public static String calc(String template, Object... args) {
		if (null == args) return template;
		for (Object o : args) {
			try {
				// Fills placeholders left to right. Unused "{}" placeholders stay in the text.
				// quoteReplacement keeps "$" and "\" in arguments literal.
				template = template.replaceFirst("\\{\\}", Matcher.quoteReplacement(o+""));
			} catch (Exception e) {
				log.error("模板替换异常:", e);
			}
		}
		return template;
	}

	public static void demo() {
		StrTpl st = new StrTpl("哈哈，你好, #{name}, I am 姓名, 哈哈")
				.rp("姓名", "老书记")
				.rp("#{name}", "王二小")
				.rp("哈哈", "嘿嘿");
		System.out.println(st.val());

		// Prints "oh, 10086, cccv==" with each {} filled in turn by the arguments.
		System.out.println(calc("oh, {}, {}==", 10086, "cctv"));
	}
}
