package com.rennorex.tcg.stat.pay;

/**
 * Conditions of StatPayMapper.rank, which nothing calls yet; it holds none so far.
 */
public class StatPayRankFilter {
}
