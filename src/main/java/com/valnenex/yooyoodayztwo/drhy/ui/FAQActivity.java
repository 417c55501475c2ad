/*
 * Shows a help page in a WebView. initView takes the address from the launching intent, or falls
 * back to a default address with a generic title, then configures the WebView and loads the page.
 * A WebViewClient and a WebChromeClient drive the progress bar while the page loads. The lifecycle
 * overrides forward resume and pause to the WebView and tear it down on destroy, and the left
 * toolbar button closes the screen; there is no presenter, so createPresenter returns null and
 * initBaseData is empty.
 */
package com.valnenex.yooyoodayztwo.drhy.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.valnenex.yooyoodayztwo.R;
import com.valnenex.yooyoodayztwo.drhy.bases.BaseActivity;
import com.valnenex.yooyoodayztwo.drhy.bases.BasePresenter;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.StatusBarUtil;

public class FAQActivity extends BaseActivity {


    @InjectView(R.id.drawableLeft)
    ImageButton drawableLeft;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.drawableRight)
    ImageButton drawableRight;
    @InjectView(R.id.wv_webview)
    WebView wvWebview;
    @InjectView(R.id.ll_root)
    LinearLayout llRoot;
    @InjectView(R.id.pb)
    ProgressBar pb;
    /**
     * Default address, which initView also restores when reading the intent extras throws.
     */
    public String urlStr = "https://faq.example/ALIYUN/";
    @InjectView(R.id.tv_toolbar)
    TextView tvToolbar;

    @Override
    public boolean openLock() {
        return true;
    }


    @Override
    protected void initImmersionBar() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.aa_activity_faq;
    }

    @Override
    protected void initView() {

        // If the intent has no extras bundle, getExtras returns null and the chained call throws,
        // which lands in the catch branch that sets the "FAQ" title and the default address.
        try {
            urlStr = this.getIntent().getExtras().getString("urlStr");
            title.setText("示例科技有限公司");
        } catch (Exception e) {
            e.printStackTrace();
            title.setText("常见问题");
            urlStr = "https://faq.example/ALIYUN/";
        }

        WebSettings settings = wvWebview.getSettings();

//支持javasScript
        settings.setJavaScriptEnabled(true);
        settings.setAllowContentAccess(true);
        settings.setAppCacheEnabled(false);
        //设置不能进行手势缩放
        settings.setBuiltInZoomControls(false);
        // Wide viewport together with overview mode scales pages that declare a wider layout down
        // to the screen width, and the single-column algorithm reflows text to that width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        wvWebview.loadUrl(urlStr);
        wvWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Visibility is checked first so that repeated page starts, such as one per
                // followed link, leave an already visible bar alone.
                if (pb.getVisibility() != View.VISIBLE) {
                    pb.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (pb.getVisibility() != View.GONE) {
                    pb.setVisibility(View.GONE);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        wvWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle( view, title );
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Reported progress runs from 0 to 100, and the guard drops any value above 100
                // before it reaches the bar.
                if (newProgress <= 100) {
                    pb.setProgress(newProgress);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        wvWebview.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        wvWebview.onPause();
    }

    @Override
    protected void onDestroy() {
        // The WebView is taken out of its parent before destroy, because WebView.destroy is meant
        // to be called only on a view that is no longer in the view hierarchy; the activity's own
        // teardown comes after.
        llRoot.removeView(wvWebview);
        wvWebview.destroy();
        super.onDestroy();
    }

    @Override
    protected void initBaseData() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @OnClick(R.id.drawableLeft)
    public void onViewClicked(View view) {

        // Only drawableLeft is bound to this handler, and the id check means any other view routed
        // here is ignored.
        if (view.getId() == R.id.drawableLeft) {
            finish();
        }
    }
}
