/*
 * Shows one of several server-hosted pages in a WebView, chosen by the "info" string extra of the
 * launching Intent. onCreate binds the views, shows a LoadingDialog, and picks a title and an
 * endpoint for the info key. For the party and exercise keys it appends the "id" extra, then
 * passes the address to loadPage. loadPage sets up the WebView and installs a client whose
 * page-finished and error callbacks close that same dialog, so the dialog field must be assigned
 * before loadPage runs. The back image closes the activity.
 */
package com.jason.mxclub.ui.mine.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jason.mxclub.R;
import com.jason.mxclub.utils.LoadingDialog;

public class AboutActivity extends AppCompatActivity {

    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.text_title)
    TextView textTitle;

    LoadingDialog loadingDialog;
    String info;
    String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ButterKnife.bind(this);
        // Created and shown before any load starts; only the WebViewClient callbacks installed in
        // loadPage dismiss it.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        info = getIntent().getStringExtra("info");
        if (info != null) {
            if (info.equals("aboutus")) {
                textTitle.setText("关于我们");
                loadPage("https://api.service.example/index.php?m=ajax&c=Interface&a=about");
            } else if (info.equals("rule")) {
                textTitle.setText("积分规则");
                loadPage("https://api.service.example/index.php?m=ajax&c=Interface&a=integral_details");
            } else if (info.equals("party")) {
                textTitle.setText("详情");
                // The extra is concatenated as-is, so a missing id puts the text "null" into the
                // query, e.g. "...&id=null".
                id = getIntent().getStringExtra("id");
                loadPage("https://api.service.example/index.php?m=ajax&c=Interface&a=homeparty_detail&id=" + id);
            } else if (info.equals("exercise")) {
                // INVISIBLE rather than GONE, so the hidden title still keeps its space in the
                // layout.
                textTitle.setVisibility(View.INVISIBLE);
                id = getIntent().getStringExtra("id");
                loadPage("https://api.service.example/index.php?m=ajax&c=Interface&a=artivity_detail&id=" + id);
            } else if (info.equals("xieyi")) {
                loadPage("https://api.service.example/index.php?m=ajax&c=Interface&a=questions&id=31");
            }
        }
    }

    private void loadPage(String url) {
        WebSettings settings = webview.getSettings();
        // JavaScript is on, network images are allowed, file access is off, and every load
        // bypasses the cache.
        settings.setJavaScriptEnabled(true);
        settings.setBlockNetworkImage(false);
        settings.setAllowFileAccess(false);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // The mixed-content setting exists only from API 21; older devices keep the WebView
        // default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        webview.loadUrl(url);

        webview.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Keeps every link navigation inside this WebView instead of handing it to another
                // app; returning true marks the load as handled here.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                loadingDialog.dismiss();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                loadingDialog.dismiss();
            }

        });
    }

    @OnClick(R.id.img_back)
    public void onViewClicked() {
        finish();
    }

}
