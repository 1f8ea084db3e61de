/*
 * Shows a web page in the more layout's WebView, looking the view up and reloading the fixed URL
 * each time the activity resumes.
 */
package com.my.game;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class WebMoreActivity extends Activity {
	WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more);
	}

	@Override
	protected void onResume() {
		super.onResume();
		webView = (WebView) this.findViewById(R.id.moreView);
		String url = "http://more.example/";
		webView.loadUrl(url);
	}
}
