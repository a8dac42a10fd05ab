/*
 * Shows one of two hosted documents in a WebView, choosing the title and page from the integer
 * extra "n".
 */
package com.garvovex.zzgjb.activity;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.garvovex.zzgjb.R;
import com.velvadex.adlogic.ui.BridgeBaseAdActivity;

public class XieYi extends BridgeBaseAdActivity {

    public WebView webView;
    public TextView titleView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xieyi_yinsi);
        Intent intent = getIntent();
        bindViews();
        // n defaults to -1 when absent, so only n == 0 picks the user agreement; 1, -1 or any
        // other value loads the privacy policy. With a null intent nothing is loaded and the title
        // stays as laid out.
        if (intent!=null) {
            int n = intent.getIntExtra("n", -1);
            webView = findViewById(R.id.webview);
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true); // 此处开启javascript
            // A plain WebViewClient keeps navigation inside this WebView instead of handing links
            // to another app.
            webView.setWebViewClient(new WebViewClient());
            if(n == 0) {
                titleView.setText("用户协议");
                webView.loadUrl("https://assets.example/privacy/newagreement/appfree/20240614180126/user.html?app_name=掌中公交宝&company_name=ExampleCo");
            } else {
                titleView.setText("隐私政策");
                webView.loadUrl("https://assets.example/privacy/newagreement/appfree/20240618171600/privacy.html?app_name=掌中公交宝&company_name=ExampleCo");
            }
        }
    }
    /**
     * Must run after setContentView, since both views are looked up in the inflated layout.
     */
    private void bindViews() {
        webView = findViewById(R.id.webview);
        titleView = findViewById(R.id.xieyi_yinsi_title);
    }
}
