package com.rennorex.basic.pattern.result;

import java.util.List;

/**
 * One page of a list query: the items of the page and the count of all matches.
 */
public class PageResult<E> {

    public List<E> list;

    public long total;
}
