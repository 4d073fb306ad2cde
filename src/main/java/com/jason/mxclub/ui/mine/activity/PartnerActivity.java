/*
 * Shows a partner page in a WebView and offers two ways into PartnerEnterActivity: the tv_enter
 * button and a JavaScript call from the page. onCreate binds the views and passes the fixed page
 * address to setupWebView. setupWebView configures the WebView, exposes the bridge and loads the
 * page.
 */
package com.jason.mxclub.ui.mine.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jason.mxclub.R;

public class PartnerActivity extends AppCompatActivity {
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.layout_title)
    FrameLayout layoutTitle;
    @BindView(R.id.webview)
    WebView webview;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_partner);
        ButterKnife.bind(this);
        setupWebView("https://api.carclub.example/index.php?m=ajax&c=Interface&a=parnter");
    }

    private void setupWebView(String url) {
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setBlockNetworkImage(false);
        settings.setAllowFileAccess(false);
        // Every load goes to the network instead of the WebView cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);//设置缓存
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and above, HTTP subresources on an HTTPS page are blocked.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // The page reaches JsBridge as the global object "android". Only methods annotated with
        // @JavascriptInterface can be called from it.
        webview.addJavascriptInterface(new JsBridge(), "android");
        webview.loadUrl(url);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link is loaded inside this same WebView instead of being handed to another
                // app.
                view.loadUrl(url);
                return true;
            }
        });
    }
    @OnClick({R.id.img_back, R.id.tv_enter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_enter:
                startActivity(new Intent(PartnerActivity.this,PartnerEnterActivity.class));
                break;
        }
    }
    public class JsBridge {
        @JavascriptInterface
        public void xianning() {
            Intent intent = new Intent(PartnerActivity.this, PartnerEnterActivity.class);
            startActivity(intent);
        }
    }
}
