/*
 * Shows a news web page inside a WebView that fills the screen, with an exit confirmation dialog
 * ready to use. onCreate only calls setupScreen, which does all the work in order: it calls the
 * superclass onCreate, sets the layout, and on Android 11 and above styles the system bars and
 * applies insets. It then configures and loads the WebView, builds the dialog, and registers a
 * back-press callback. onDestroy releases the WebView before the superclass tears down.
 */
package com.syrorel.shakeit.frontend.news;

import misc.QuestCloseTask;

import app.web.DialogClickListener;
import app.web.DismissClickListener;
import app.web.NewsChromeClient;
import app.web.NewsWebViewClient;

import android.app.AlertDialog;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.syrorel.shakeit.R;

public class NewsActivity extends AppCompatActivity {
	
	public static final int INITIAL_STATE = 0;

	public WebView webView;
	public ProgressBar progressBar;
	public AlertDialog dialog;

	public final void setupScreen(Bundle savedInstanceState) {
		// The superclass onCreate is called here instead of in onCreate, so it must stay first,
		// ahead of setContentView and the view lookups.
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_news);

		// Only on API 30 and above. On older devices the bars keep their default style, and no
		// insets listener is set.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

			// Every configuration counts as dark for the bar styles.
			EdgeToEdge.enable(
					this,

					SystemBarStyle.auto(
							getColor(R.color.white),
							getColor(R.color.white),
							resources -> true
                    ),

					SystemBarStyle.auto(
							getColor(R.color.white),
							getColor(R.color.white),
							resources -> true
                    )

            );

			// Hands the content view's window insets to a QuestCloseTask built with the argument
			// 25.
			ViewCompat.setOnApplyWindowInsetsListener(
							findViewById(android.R.id.content),
				new QuestCloseTask(25)
			);

			final Window window = getWindow();
			// The library picks the newest controller that matches the device.
			final WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, window.getDecorView());

			// Light or dark bar icons come from a resource flag, so they can differ from the dark
			// style chosen above.
			final var isLightTheme = getResources().getBoolean(R.bool.is_light_theme);
			controller.setAppearanceLightStatusBars(isLightTheme);
			controller.setAppearanceLightNavigationBars(isLightTheme);

		}

		webView = findViewById(R.id.webView);
		progressBar = findViewById(R.id.progressBar);

		webView.setWebViewClient(new NewsWebViewClient(this));
		webView.setWebChromeClient(new NewsChromeClient(this, 0));

		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setSaveFormData(false);
		webView.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);
		// Remote debugging of web contents is on only when the app is marked debuggable, and off
		// in other builds.
		WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
		// The `hl` query parameter takes the locale's language code; for a German locale the URL
		// ends in `?hl=de`.
		webView.loadUrl("https://news.google.com?hl=" + getResources().getConfiguration().locale.getLanguage());

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(getString(R.string.dialog_exit_message));
		builder.setPositiveButton(android.R.string.yes, new DialogClickListener(this, 0));
		builder.setNegativeButton(android.R.string.cancel, new DismissClickListener());
		// The dialog is only built and stored in the field here; this method does not show it.
		dialog = builder.create();

		getOnBackPressedDispatcher().addCallback(this, new androidx.activity.NewsBackPressedCallback(this, 1));
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		setupScreen(savedInstanceState);
	}

	@Override
	public final void onDestroy() {
		// Destroys the WebView before the superclass onDestroy runs. If setupScreen failed before
		// the WebView was found, `webView` is still null here.
		webView.destroy();
		super.onDestroy();
	}

}
