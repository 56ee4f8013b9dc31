/*
 * Checked exception that carries an integer code with a message; getMessage is overridden to
 * return the stored message, because the superclass constructor receives none.
 */
package com.syrorel.shakeit.backend.exception;

public class CodeMessageException extends Exception {

    private int mCode;
    private String mMessage;

    public CodeMessageException(int code, String message) {
        mCode = code;
        mMessage = message;
    }

    public int getCode() {
        return mCode;
    }

    @Override
    public String getMessage() {
        return mMessage;
    }
}
