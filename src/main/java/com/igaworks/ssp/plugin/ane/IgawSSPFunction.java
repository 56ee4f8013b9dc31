/*
 * Serves as the entry point that an Adobe AIR native extension calls into. call stores the calling
 * activity, reads the first argument as a method name, and compares it with the four ad operation
 * names, logging any name that matches none. Every exception is caught and printed, including the
 * one raised by an empty argument array, and call always returns null to the extension.
 */
package com.igaworks.ssp.plugin.ane;

import android.content.Context;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;

public class IgawSSPFunction implements FREFunction {

	public final String TAG = "IgawAdpopcornANEPlugin";

	public final String loadInterstitialName = "loadInterstitialAd";
	public final String showInterstitialName = "showInterstitialAd";
	public final String loadVideoName = "loadVideoAd";
	public final String showVideoName = "showVideoAd";

	public String methodName = "";
	public Context context;
	
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		// The activity is taken from the FREContext on every call and replaces any earlier one.
		this.context = context.getActivity();
		
		try {

			methodName = args[0].getAsString();
			Log.d(TAG, "Method Name : " + methodName);
			if (methodName.equals(loadInterstitialName)) {

			} else if (methodName.equals(showInterstitialName)) {
				
			} else if (methodName.equals(loadVideoName)) {

			} else if (methodName.equals(showVideoName)) {

			} else {
				Log.d(TAG, "Method Name is wrong...");
			}

		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (FRETypeMismatchException e) {
			e.printStackTrace();
		} catch (FREInvalidObjectException e) {
			e.printStackTrace();
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;

	}

}
