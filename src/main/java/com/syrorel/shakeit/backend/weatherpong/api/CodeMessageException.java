package com.syrorel.shakeit.backend.weatherpong.api;

/**
 * Code 와 Message 만 가지고 있어도 충분한 간단한 Exception 이다.
 */
public class CodeMessageException extends Exception {

	public int mCode;
	public String mMessage;


	/**
	 * The message is kept in a field rather than passed to the superclass, so only the getMessage
	 * override returns it.
	 */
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
