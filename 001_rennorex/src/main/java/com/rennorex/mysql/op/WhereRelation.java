/*
 * Chooses whether filterSome joins its filters with AND or OR.
 */
package com.rennorex.mysql.op;

public enum WhereRelation {


    AND,
    OR

}
