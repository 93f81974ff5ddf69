/*
 * Field record for the generated docs; isFinal sets fn to one of two labels by finality.
 */
package com.rennorex.tcg.api.def;

import lombok.ToString;

@ToString
public class DefTypeFieldVO {
	
	public String fieldName;
	public Object fieldValue;
	public String note;
	public String description;
	public String fn;
	
	public void isFinal(boolean value){
		fn = value ? "静态" : "动态（从全局表中获取）";
	}
}
