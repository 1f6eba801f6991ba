/*
 * Shows a web page in a WebView under an action bar. It takes the page address and the title from
 * the launching intent's "ad_url" and "nav_title" extras. The back icon leaves through
 * IntentUtils.popToActivity.
 */
package com.bradenor.zhongxingheyi.mvc.home.controller;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bradenor.zhongxingheyi.R;
import com.bradenor.zhongxingheyi.mvc.base.controller.BaseActivity;
import com.bradenor.zhongxingheyi.mvc.base.view.ActionBar;

import tool.IntentUtils;

public class AdverActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adver);
        setup();

    }

    private void setup() {

        // The launching intent must carry extras, since the bundle is read without a null check.
        Bundle bundle = getIntent().getExtras();
        String adUrl = bundle.getString("ad_url");
        String navTitle = bundle.getString("nav_title");

        ActionBar actionBar = (ActionBar) findViewById(R.id.adver_actionbar);
        actionBar.setTitle(navTitle);
        actionBar.setLeftIconResource(R.mipmap.nav_back);
        actionBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                IntentUtils.popToActivity(AdverActivity.this);

            }
        });

        WebView webView = (WebView) findViewById(R.id.adver_web);
        webView.loadUrl(adUrl);
        webView.setWebViewClient(new WebViewClient() {

            // Loading the URL in the same view and returning true keeps every link followed inside
            // this WebView.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                view.loadUrl(url);
                return true;

            }

        });

    }

}
