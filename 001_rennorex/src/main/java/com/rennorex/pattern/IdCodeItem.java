/*
 * Contract for items that expose an int id, a string code and a check method.
 */
package com.rennorex.pattern;

public interface IdCodeItem
{
    public int getId();
    public String getCode();
    public void check();
}
