/*
 * Shows a page in a WebView under a title, both taken from the starting Intent. The "title" extra
 * becomes the header text, and the "url" extra is appended as the id parameter of a fixed
 * questions address. JavaScript and wide-viewport overview scaling are enabled, and tapped links
 * stay in the same WebView.
 */
package com.jason.mxclub.ui.mine.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jason.mxclub.R;

public class WebViewActivity extends AppCompatActivity {

    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        textTitle.setText(getIntent().getStringExtra("title"));
        // A missing "url" extra is concatenated as the text "null", so the request goes out with
        // id=null.
        loadPage("https://api.rental.example/index.php?m=ajax&c=Interface&a=questions&id=" + getIntent().getStringExtra("url"));
    }

    private void loadPage(String url) {
        WebSettings settings = webView.getSettings();
        //======支持js
        settings.setJavaScriptEnabled(true);
        //======扩大比例缩放
        settings.setUseWideViewPort(true);
        //======自适应屏幕
        settings.setLoadWithOverviewMode(true);
        webView.loadUrl(url);
        //======在当前WebView内打开链接
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

    }

    @OnClick(R.id.img_back)
    public void onViewClicked() {
        finish();
    }
}
