// Stand-in for the Basic4Android runtime: WebView.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebViewWrapper extends ViewWrapper<WebView> {
	@Override
	protected WebView create(Context context) {
		WebView w = new WebView(context);
		// JavaScript stays off here; B4A's WebView turns it on.
		w.setWebViewClient(new WebViewClient());
		return w;
	}

	public void LoadUrl(String url) {
		getObject().loadUrl(url);
	}

	public void setJavaScriptEnabled(boolean enabled) {
		getObject().getSettings().setJavaScriptEnabled(enabled);
	}
}
