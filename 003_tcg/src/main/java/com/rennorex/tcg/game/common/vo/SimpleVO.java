/*
 * Nested single-value API shapes, one per kind of value. Each holds its value in a field named
 * value, except FuncId, which names it funcId. All except FuncId use boxed types, so an absent
 * value reads as null. Tid and TInt have the same shape and differ only in what their annotations
 * describe.
 */
package com.rennorex.tcg.game.common.vo;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;

public class SimpleVO {
    
	@ApiClass(note = "只有一个唯一ID", description = "该请求只需要一个唯一ID")
    public static class IdHex {
    	@ApiField(note = "唯一ID")
		public String value;
    }
    
    @ApiClass(note = "只有一个模板ID", description = "该请求只需要一个整形值")
    public static class Tid {
    	@ApiField(note = "模板ID")
		public Integer value;
    }
    
    @ApiClass(note = "只有一个功能ID", description = "该请求只需要一个整形值")
    public static class FuncId {
    	@ApiField(note = "功能ID")
		public int funcId;
    }
    
    @ApiClass(note = "只有一个布尔值", description = "该请求只需要一个布尔值")
    public static class TBool {
    	@ApiField(note = "布尔值")
		public Boolean value;
    }
    
    @ApiClass(note = "只有一个字节型", description = "该请求只需要一个字节型")
    public static class TByte {
    	@ApiField(note = "字节型")
		public Byte value;
    }
    
    @ApiClass(note = "只有一个字符串", description = "该请求只需要一个字符串")
    public static class TStr {
    	@ApiField(note = "字符串")
		public String value;
    }
    
    @ApiClass(note = "只有一个短整型", description = "该请求只需要一个短整型")
    public static class TShort {
    	@ApiField(note = "短整型")
		public Short value;
    }
    
    @ApiClass(note = "只有一个整形值", description = "该请求只需要一个整形值")
    public static class TInt {
    	@ApiField(note = "整形值")
		public Integer value;
    }
    
    @ApiClass(note = "只有一个长整型", description = "该请求只需要一个长整型")
    public static class TLong {
    	@ApiField(note = "长整型")
		public Long value;
    }
    
    @ApiClass(note = "只有一个双精度浮点值", description = "该请求只需要一个双精度浮点值")
    public static class TDouble {
    	@ApiField(note = "双精度浮点值")
		public Double value;
    }
    
    @ApiClass(note = "只有一个单精度浮点值", description = "该请求只需要一个单精度浮点值")
    public static class TFloat {
    	@ApiField(note = "单精度浮点值")
		public Float value;
    }
    
}
