/*
 * Single contract method, initDependency, with no arguments or return value.
 */
package com.rennorex.tcg.basis;

/**
 * 模块间依赖初始化
 */
public interface InitDependency {

	void initDependency();
}
