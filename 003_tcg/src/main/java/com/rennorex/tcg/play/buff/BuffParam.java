/*
 * Copies prototype parameters onto a buff: hp only when positive, while isReflect is always
 * overwritten.
 */
package com.rennorex.tcg.play.buff;

/**
 * 从原型而来的buff参数
 * 
 *
 */
public class BuffParam {

	public Integer hp;

	public boolean isReflect = false;

	/** 参数处理 */
	public void handle(Buff buff) {
		if (this.hp != null && this.hp > 0) {
			buff.hp = this.hp;
		}
		buff.isReflect = this.isReflect;
	}

}
