/*
 * Shows an HTML snippet passed in extra "s1" inside a JavaScript-enabled, zoomable WebView. Close2
 * ends the screen, and back presses are ignored.
 */
package ir.norrera.book8;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

public class Dialog8 extends Activity {

	String encodedHtml;
	WebView mWebView;
    String withLessThan;
    String htmlText;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dialog8);
		
		
		encodedHtml = getIntent().getStringExtra("s1");
		
		mWebView = findViewById(R.id.webView19);
		mWebView.getSettings().setUseWideViewPort(true);  
		mWebView.getSettings().setJavaScriptEnabled(true);
		// The intent's data URI is loaded first; the loadDataWithBaseURL call below replaces that
		// page.
		mWebView.loadUrl(getIntent().getDataString());

		mWebView.getSettings().setBuiltInZoomControls(true);
		mWebView.getSettings().setLoadWithOverviewMode(true);

        // the HTML arrives with '@' and '$' standing in for '<' and '>'
        withLessThan = encodedHtml.replace('@','<');
        // For example "@b$hi@/b$" becomes "<b>hi</b>"; any literal '@' or '$' in the text is
        // turned into a bracket too.
        htmlText = withLessThan.replace('$','>');
        // A null base URL makes the page's origin about:blank, so relative links in the HTML have
        // nothing to resolve against.
        mWebView.loadDataWithBaseURL(null, htmlText, "text/html", "UTF-8", null);

		
		RelativeLayout backk2 = findViewById(R.id.backk2);

		
	}
	
	public void Close2(View v) {
		
		finish();
		
	 }
	
	
	/**
	 * The empty body swallows the back key, leaving Close2 as the only exit.
	 */
	@Override
	public void onBackPressed()   
	{      
	
	}
	
}
