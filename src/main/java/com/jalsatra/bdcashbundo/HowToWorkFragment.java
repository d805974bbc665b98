/*
 * Shows a page bundled in the app's assets in a WebView, with JavaScript turned on and a plain
 * WebViewClient so that followed links load inside the view.
 */
package com.jalsatra.bdcashbundo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

public class HowToWorkFragment extends Fragment  {

    /**
     * Public and null until onCreateView has run; it is set again each time the view is rebuilt.
     */
    public WebView webView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_how_to_work, container, false);
        webView = v.findViewById(R.id.howweb);
        webView.loadUrl("file:///android_asset/howitwork.html");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        return v;
    }

}
