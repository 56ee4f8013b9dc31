/*
 * Manages one Open Measurement session for an ad view. initialize activates the OM SDK, downloads
 * its JavaScript into the static omSdkScript and reports the outcome to resultCallback. A subclass
 * builds the AdSession, initSession registers it against the view, and startSession and endSession
 * run and close it. loadAdHtml and loadContent put the script and verification tags into ad HTML
 * before a WebView loads it. Each status change goes as a message code from 0 to 5 through
 * SessionHandler, so callbacks run on the thread that called initialize, and sendState drops them
 * until initialize has created the handler.
 */
package com.mz.common.om;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;

import c.k.d.o.o;
import com.iab.omid.library.cjnet.Omid;
import com.iab.omid.library.cjnet.ScriptInjector;
import com.iab.omid.library.cjnet.adsession.AdEvents;
import com.iab.omid.library.cjnet.adsession.AdSession;
import com.iab.omid.library.cjnet.adsession.VerificationScriptResource;
import com.iab.omid.library.cjnet.adsession.media.PlayerState;

import com.iab.omid.library.cjnet.adsession.ErrorType;
import com.iab.omid.library.cjnet.adsession.FriendlyObstructionPurpose;
import com.mz.common.network.data.DataVerification;
import com.mz.common.network.request.RequestNTCommon;

import lib.ads.core.net.NetworkTask;
import lib.ads.core.net.request.RequestListener;
import lib.ads.core.net.request.SimpleRequest;

import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public abstract class OMCommon {
	
	public SessionCallback listener;
	
	/**
	 * Static, so all instances share one script. initialize on any instance clears it to "" until
	 * its download succeeds, and in the meantime isVerifiable returns false and loadAdHtml loads
	 * plain HTML.
	 */
	public static String omSdkScript = "";
	
	public String tag = "OMCommon";
	
	public boolean sessionRunning = false;
	public AdEvents adEvents = null;
	public List<VerificationScriptResource> verificationResources = new ArrayList<>();
	
	public Context context = null;
	public SessionHandler handler = null;
	
	public AdSession adSession = null;
	public PlayerState adState = null;
	
	public OMCommon (Context context) {
		this.context = context;
		this.partnerVersion = "1.3.5" + "-Examplecorp";
	}
	
	/**
	 * Returning null leaves adEvents null, skips view registration and makes startSession report
	 * code 3.
	 */
	public abstract AdSession createAdSession (View adView);
	
    public void initSession (View adView) {
		
		this.adSession = createAdSession (adView);
		
		// A session that could not be created gets no ad events; the callers skip them then.
		this.adEvents = adSession != null ? AdEvents.createAdEvents (adSession) : null;
		
		if (adSession != null) {
			try {
				// A registration failure is swallowed; the session still exists and can be
				// started.
				adSession.registerAdView (adView);
			} catch (Exception e) { }
		}
	}
    
    public void addFriendlyObstruction (View view) {
    	if (adSession != null) {
    		try {
    			adSession.addFriendlyObstruction (view, FriendlyObstructionPurpose.OTHER, null);
    		} catch (IllegalArgumentException e) { }
    	}
    }
    
    /* Injects the OM SDK script and the verification scripts into the ad HTML and loads it */
    public boolean loadAdHtml (WebView webView, String html, ArrayList<DataVerification> verifications) {
    	// Three outcomes. With the script and at least one verification, both are injected and
    	// loaded. With the script but no verifications, the plain load below runs and true is
    	// returned even if it fails. Without the script, plain HTML is loaded and false is
    	// returned only on an exception.
    	if (omSdkScript != null && !"".equals(omSdkScript)) {
    		try {
    			// Verification tags go before the last "</body>", or at the end of HTML that has none.
    			if (verifications != null && verifications.size() > 0) {
    				String scripts = "";
    				for (int i = 0; i < verifications.size(); i++) {
    					scripts = scripts + "<script type='text/javascript' src='" + verifications.get(i).vendorUrl + "'></script>";
    				}
    				int bodyEnd = html.lastIndexOf("</body>");
    				// For example, "<body>x</body>" with one URL U becomes "<body>x<script
    				// type='text/javascript' src='U'></script></body>".
    				String injected = bodyEnd < 0 ? html + scripts : html.substring(0, bodyEnd) + scripts + html.substring(bodyEnd);
    				webView.loadDataWithBaseURL("", ScriptInjector.injectScriptContentIntoHtml(omSdkScript, injected), "text/html", "UTF-8", "");
    				return true;
    			}
    		} catch (IllegalArgumentException | IllegalStateException e) {
    			// Nothing is loaded when injecting the script throws.
    			return false;
    		}
    		try {
    			// Base64 keeps characters such as '#' and '%' in the HTML from being read as URL
    			// syntax by loadData; flag 0 is Base64.DEFAULT.
    			webView.loadData(Base64.encodeToString(html.getBytes("UTF-8"), 0), "text/html; charset=utf-8", "base64");
    		} catch (Exception e) { }
    		return true;
    	}
    	try {
    		webView.loadData(Base64.encodeToString(html.getBytes("UTF-8"), 0), "text/html; charset=utf-8", "base64");
    		return true;
    	} catch (Exception e) {
    		return false;
    	}
    }
    
	/* The ad view asks these two of its measurement: whether an ad's verification URL can be measured (the
	   OM SDK script is loaded and the ad names one), and to load an ad's HTML with the script injected. */
	public boolean isVerifiable (String omUrl) {
		return omUrl != null && !"".equals(omUrl) && omSdkScript != null && !"".equals(omSdkScript);
	}

	public boolean loadContent (WebView webView, String html, String omUrl) {
		// A null or empty omUrl gives an empty list, so only the plain load happens. A URL that is
		// present becomes an entry with only vendorUrl set.
		ArrayList<DataVerification> verifications = new ArrayList<>();
		if (omUrl != null && !"".equals(omUrl)) {
			DataVerification verification = new DataVerification();
			verification.vendorUrl = omUrl;
			verifications.add(verification);
		}
		return loadAdHtml(webView, html, verifications);
	}

	/**
	 * Codes 0 and 1 are script load success and failure, 2 and 3 session start, and 4 and 5
	 * session end.
	 */
	public final void sendState (int state) {
		if (handler != null) {
			Message msg = new Message();
			msg.what = state;
			handler.sendMessage(msg);
		}
	}
	
	public void initialize () {
		// Handler's no-argument constructor binds to the calling thread's Looper, so initialize
		// must run on a thread that has one.
		this.handler = new SessionHandler(this);
		
		verificationResources = new ArrayList<>();
		omSdkScript = "";
		try {
			Omid.activate(this.context);
			this.loadScript (this.context);
		} catch (IllegalArgumentException e) {
			// Only an IllegalArgumentException from activating or from starting the download is
			// reported here; the download's own result arrives later through the listener.
			sendState(1);
		}
	}
	
	public interface SessionCallback {
		public void onStart (int state);
		public void onFinish (int state);
	}
	
	public ResultCallback resultCallback;
	
	public interface ResultCallback {
		public void onResult (int result);
	}
	
	/**
	 * Starts an asynchronous download of the OM SDK script. The listener stores the response text
	 * and sends 0, or sends 1 on any other connection status, a null or empty response, or an
	 * error.
	 */
	public final void loadScript (Context context) {

		RequestNTCommon reqSDK = new SimpleRequest (context, "https://cdn.ads-sdk.example/sdk/Test/omjs/omsdk-v1.js", new Message());

		reqSDK.listener = new RequestListener() {
			@Override
			public void onComplete(Context context, RequestNTCommon.CONNECTION connection, RequestNTCommon reqNTCommon, Message _message) {
				if (connection == RequestNTCommon.CONNECTION.NETWORK_SUCCESS) {
					// A successful connection with a null or empty response is a failure.
					if ((reqNTCommon.response) != null) {
						// String.valueOf never returns null, so the check below only catches an
						// empty body.
						omSdkScript = String.valueOf(reqNTCommon.response);
						if(omSdkScript != null &&
								!"".equals(omSdkScript)){
							sendState(0);
						} else {
							sendState(1);
						}
					} else {
						sendState(1);
					}
				} else {
					sendState(1);
				}
			}

			@Override
			public void onError(Context context, RequestNTCommon reqNTCommon, Message _message) {
				sendState(1);
			}
		};


		// This Handler is also bound to the calling thread's Looper, and the empty progress
		// callbacks show nothing during the download.
		NetworkTask task = new NetworkTask (context, new Handler(), false, true);
		task.progressCallback = new NetworkTask.ProgressCallback() {
			@Override
			public void hide() {}

			@Override
			public void show() {}
		};
		task.execute(reqSDK);

	}
	
	public String partnerVersion;
	
	/**
	 * Returns false for a null or empty list. Otherwise it converts entries in order and returns
	 * false at the first one whose URL is malformed or whose conversion throws, while entries
	 * added before it stay in verificationResources.
	 */
	public boolean addVerificationResources (ArrayList<DataVerification> vrs) {
		if (vrs != null) {
			int vrSize = vrs.size();
			
			if (vrSize > 0) {
				VerificationScriptResource vScriptResource;
				for (int i = 0; i < vrSize; i++) {
					DataVerification dv = vrs.get(i);
					
					try {
						URL vURL = new URL (dv.vendorUrl);
						
						String vKey = dv.vendorKey;
						String vParams = dv.vendorParams;
						
						o.g(vKey, "VendorKey is null or empty");
						o.e(vURL, "ResourceURL is null");
						o.g(vParams, "VerificationParameters is null or empty");
						vScriptResource = VerificationScriptResource.createVerificationScriptResourceWithParameters (vKey, vURL, vParams);
						
						verificationResources.add (vScriptResource);
						
					} catch (Exception e) {
						return false;
					}
				}
				return true;
			}
			else {	return false;	}
		}
		else {	return false;	}
	}


    /**
     * Holds its OMCommon weakly so a queued message does not keep it alive; messages that arrive
     * after it is collected are ignored.
     */
    public static class SessionHandler extends Handler {
    	
    	public final WeakReference<OMCommon> reference;
    	
    	public SessionHandler(OMCommon view) {
    		reference = new WeakReference<OMCommon> (view);
        }
    	
        @Override
		public void handleMessage(Message msg) {
        	OMCommon ref = reference.get();
			
        	if (ref != null) {
        		// An unset resultCallback or listener throws here, and the exception is swallowed,
        		// so that status is lost.
        		try {
	        		switch (msg.what) {
	        		case 0: /* Init SUCCESS */
	        			ref.resultCallback.onResult(0);
	        			break;
	        		case 1: /* Init FAILED */
	        			ref.resultCallback.onResult(1);
	        			break;
	        		case 2: /* Session Start SUCCESS */
	        			ref.listener.onStart(0);
	        			break;
	        		case 3: /* Session Start FAILED */
	        			ref.listener.onStart(1);
	        			break;
	        		case 4: /* Session End SUCCESS */
	        			ref.listener.onFinish(0);
	        			break;
	        		case 5: /* Session End FAILED */
	        			ref.listener.onFinish(1);
	        			break;
	        		}
        		} catch (Exception e) { }
        	}
        }
    }
    
    /**
     * sessionRunning is set before start so that endSession will act. It is cleared again when
     * start throws or no session exists.
     */
    public void startSession () {
    	
		if (adSession != null) {
			try {
				sessionRunning = true;
				adSession.start();
				sendState(2);
			} catch (Exception e) {
				sessionRunning = false;
				sendState(3);
			}
		} else	{
			sessionRunning = false;
			sendState(3);
		}
    }
    
	/**
	 * Does nothing unless a session was started, so a second call sends nothing. If finish throws,
	 * code 5 is sent, but sessionRunning is already false and adSession is kept, so a retry does
	 * nothing.
	 */
	public void endSession () {
		
		if (sessionRunning)	{
			sessionRunning = false;
			
			if (adSession != null) {
				try {
					adSession.finish();
					adSession = null;
					sendState(4);
				} catch (Exception e) {
					sendState(5);
				}
			} else {
				adSession = null;
				sendState(4);
			}
		} 
	}
	
	/**
	 * Exceptions thrown by AdSession.error are not caught here and reach the caller.
	 */
	public void sessionError (ErrorType errT, String err) {
		if (adSession != null) {
			adSession.error (errT, err);
		}
	}
}
