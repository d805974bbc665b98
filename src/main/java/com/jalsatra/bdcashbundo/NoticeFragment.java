/*
 * Shows a page bundled in the app's assets in a WebView, with JavaScript enabled.
 */
package com.jalsatra.bdcashbundo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

public class NoticeFragment extends Fragment {
    public WebView webView;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notice, container, false);
        webView = view.findViewById(R.id.noticeweb);
        webView.loadUrl("file:///android_asset/Notice.html");
        WebSettings WS=webView.getSettings();
        WS.setJavaScriptEnabled(true);
        // A plain WebViewClient keeps links the page follows inside this WebView rather than
        // passing them to another app.
        webView.setWebViewClient(new WebViewClient());
        return view;
    }
}
