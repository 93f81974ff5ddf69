package com.rennorex.mongo;

import com.rennorex.mongo.oper.MongoFilter;

/**
 * Base of a filter whose fields are Pairs: a value and the condition to match it with.
 */
public class MongoFilterVO {

    /**
     * v is the value; c the condition (MongoFilter.C_EQ, C_LIKE, ...), blank for the field's
     * default.
     */
    public static class Pair {
        private Object v;
        private String c;

        public Pair() {
        }

        public Pair(Object v) {
            this.v = v;
        }

        public Object getV() {
            return v;
        }

        public void setV(Object v) {
            this.v = v;
        }

        public String getC() {
            return c;
        }

        public void setC(String c) {
            this.c = c;
        }

        @Override
        public String toString() {
            return "Pair{v=" + v + ", c='" + c + "'}";
        }
    }

    /**
     * The condition on field for pair, with condDefault when the pair names none. A null pair,
     * or one without a value, gives null, which MongoFilter.and and or skip.
     */
    protected MongoFilter.Condition CC(Pair pair, String field, String condDefault) {
        if (pair == null) {
            return null;
        }
        return MongoFilter.C(field, pair.c, pair.v, condDefault);
    }
}
