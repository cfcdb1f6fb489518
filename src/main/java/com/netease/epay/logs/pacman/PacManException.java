/*
 * Wraps any throwable as a PacManException, returning one that already is one instead of nesting
 * it.
 */
package com.netease.epay.logs.pacman;

/**
 * A failure inside PacMan, handed to PacManConfig.handleException.
 */
public class PacManException extends Exception {

    private PacManException(Throwable cause) {
        super(cause);
    }

    public static PacManException of(Throwable cause) {
        return cause instanceof PacManException ? (PacManException) cause : new PacManException(cause);
    }
}
