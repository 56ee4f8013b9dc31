/*
 * Holds one HTTP request's settings (method defaulting to POST, URL text, listener, parser) and
 * turns a finished connection into work posted to a Handler. onResponse parses the stream on the
 * calling thread and keeps the parsed value in response. It then posts a result, no-parser or
 * failure runnable, so the listener side runs on the handler's thread.
 */
package com.mz.common.network.request;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import lib.ads.core.net.parser.ResponseParser;
import lib.ads.core.net.request.FailureRunnable;
import lib.ads.core.net.request.NoParserRunnable;
import lib.ads.core.net.request.RequestListener;
import lib.ads.core.net.request.ResultRunnable;

import java.io.InputStream;
import java.net.URL;

public class RequestNTCommon {
	
	public String method = "POST";
	public Context context = null;
	public String url;
	public Message message = null;
	public RequestListener listener = null;
	
	public ResponseParser responseParser = null;
	
	public Object response = null;
	
	/**
	 * Returns null instead of throwing when url is null or not a valid URL.
	 */
	public URL getUrl () {
		URL url = null;
		try {
			url = new URL (this.url);
		} catch (Exception e) { }
		return url;
	}

	
	/**
	 * NETWORK_SUCCESS with a stream is parsed, and with a null stream fails as SERVER_FAIL.
	 * TIMEOUT fails as TIMEOUT, every other status as SERVER_FAIL, and an exception while parsing
	 * as NETWORK_FAIL.
	 */
	public void onResponse (Context context, InputStream is, final Handler handler, final boolean animationflag, CONNECTION connStatus) {
		if (connStatus == CONNECTION.NETWORK_SUCCESS) {
			if (is != null) {
				try {
					if (responseParser != null) {
						final boolean isSuccess = responseParser.parse (context, is);
						
						// Stored before posting so the runnable can read it, even when parse
						// returned false.
						this.response = responseParser.getResult ();
						handler.post(new ResultRunnable(this, isSuccess, context, animationflag));
					}
					else {
						handler.post(new NoParserRunnable(this, context));
					}
				} catch (Exception e) {
					handler.post(new FailureRunnable(this, "NETWORK_FAIL", animationflag));
				}
			}
			else {
				handler.post(new FailureRunnable(this, "SERVER_FAIL", animationflag));
			}
		}
		else if (connStatus == CONNECTION.TIMEOUT) {
			handler.post(new FailureRunnable(this, "TIMEOUT", animationflag));
		} 
		else {
			handler.post(new FailureRunnable(this, "SERVER_FAIL", animationflag));
		}
	}
	
	public String toString () {
		
		StringBuilder sb = new StringBuilder ();
		String line = "\n";
		
		sb.append ("Request : [");
		sb.append ("url: " + this.getUrl() + line);
		sb.append ("Method: " + method + line);
		sb.append ("TimeOut: 3000" + line);
		sb.append ("Body: null]" + line);
		
		return super.toString ();
	}
	
	public enum CONNECTION	{
		NETWORK_SUCCESS, NETWORK_FAIL, SERVER_FAIL, NETWORK_DATA_NULL, CODE_ERROR, TIMEOUT
	};
}
