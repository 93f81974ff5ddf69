package com.rennorex.basic.pattern.result;

/**
 * The outcome of a call: errorcode 0 means success, any other value a failure with errormsg
 * telling why, and data carries the payload. A new EcResult is a success until fail is called.
 * As JSON it is {"errorcode":0,"errormsg":null,"data":...}.
 */
public class EcResult<T> {

    private int errorcode;

    private String errormsg;

    private T data;

    public EcResult() {
    }

    public EcResult(T data) {
        this.data = data;
    }

    public boolean ok() {
        return errorcode == 0;
    }

    public EcResult<T> success() {
        return success(null);
    }

    public EcResult<T> success(String msg) {
        errorcode = 0;
        errormsg = msg;
        return this;
    }

    public EcResult<T> fail() {
        return fail((String) null);
    }

    public EcResult<T> fail(String msg) {
        errorcode = -1;
        errormsg = msg;
        return this;
    }

    public EcResult<T> fail(Throwable e) {
        return fail(e.getMessage());
    }

    public int getErrorcode() {
        return errorcode;
    }

    public void setErrorcode(int errorcode) {
        this.errorcode = errorcode;
    }

    public String getErrormsg() {
        return errormsg;
    }

    public void setErrormsg(String errormsg) {
        this.errormsg = errormsg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "EcResult{errorcode=" + errorcode + ", errormsg='" + errormsg + "', data=" + data + '}';
    }
}
