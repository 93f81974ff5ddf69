/*
 * Type with no members; ServerInfo holds a reference to one.
 */
package com.rennorex.tcg.console.self;

public class ApiCallCount {
    
}
