// Stand-in for Apache Cordova's DroidGap, which no registry serves: only the members this app calls.
package org.apache.cordova;

import android.app.Activity;
import android.webkit.WebView;

public class DroidGap extends Activity
{
	public WebView appView;

	public void init()
	{
		appView = new WebView(this);
		appView.getSettings().setJavaScriptEnabled(true);
		setContentView(appView);
	}

	public void setIntegerProperty(String name, int value)
	{
		getIntent().putExtra(name, value);
	}

	// Shows the splash screen behind the page until the page draws over it.
	public void loadUrl(String url, int time)
	{
		// Ignores time, which Cordova's DroidGap uses to time its splash.
		appView.setBackgroundResource(getIntent().getIntExtra("splashscreen", 0));
		appView.loadUrl(url);
	}
}
