package com.rennorex.basic.pattern.result;

/**
 * A failure whose message is meant for the caller, as a failed EcResult would carry it.
 */
public class EcResultException extends RuntimeException {

    public EcResultException(String message) {
        super(message);
    }

    public EcResultException(String message, Throwable cause) {
        super(message, cause);
    }
}
