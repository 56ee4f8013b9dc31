/*
 * Abstract Activity base whose onCreate only calls the superclass.
 */
package com.syrorel.shakeit.page;

import android.app.Activity;
import android.os.Bundle;

public abstract class ActivityBase extends Activity {

	 @Override
	 protected void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
	 
	 }
}
