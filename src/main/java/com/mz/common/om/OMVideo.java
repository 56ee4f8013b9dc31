/*
 * Accepts a session error type and message, and ignores both.
 */
package com.mz.common.om;

import com.iab.omid.library.cjnet.adsession.ErrorType;

public class OMVideo {
	
	public void sessionError (ErrorType errT, String err) { }
	
}
