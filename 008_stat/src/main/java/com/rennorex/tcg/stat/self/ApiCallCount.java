/*
 * Empty class with no fields; ServerInfo holds an instance as its apiCallCount property.
 */
package com.rennorex.tcg.stat.self;

public class ApiCallCount {
}
