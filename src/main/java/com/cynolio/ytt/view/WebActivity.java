/*
 * Hosts a full-screen WebView for the URL and title passed in the intent, with a back button, an
 * optional close text, a progress bar, file upload and saving of long-pressed images. onCreate
 * binds views, reads extras and sets up the action bar, then configures the WebView and loads the
 * URL. Links open inside the same WebView, and downloads are handed to other apps. A page's file
 * input stores its WebView callback in uploadMessage or uploadMessageArray and launches a chooser
 * with request code 1, whose result onActivityResult sends back. Long-pressing an image stores its
 * URL for SaveImageTask, which downloads it to the Download folder on a background thread.
 */
package com.cynolio.ytt.view;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynolio.ytt.R;
import com.cynolio.ytt.util.DeviceUtil;
import com.cynolio.ytt.util.LogUtil;
import com.cynolio.ytt.view.base.BaseActivity;
import com.cynolio.ytt.widget.dialog.LongPressMenu;
import com.cynolio.ytt.widget.actionbar.CommonActionBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;

public class WebActivity extends BaseActivity {

    @Bind(R.id.action_bar)
    CommonActionBar mActionBar;

    @Bind(R.id.web_view)
    WebView         mWebView;

    @Bind(R.id.m_progress_bar)
    ProgressBar     mProgressBar;

    @Bind(R.id.rl_container)
    RelativeLayout  mRlContainer;

    /**
     * Single-file upload callback set by the openFileChooser variants; it is nulled once a result
     * is delivered.
     */
    private ValueCallback<Uri>       uploadMessage;

    /**
     * Multi-file callback set by onShowFileChooser; onActivityResult answers it in preference to
     * uploadMessage.
     */
    private ValueCallback<Uri[]>     uploadMessageArray;

    /**
     * Title from the intent; when it is empty, the page's own title is shown instead.
     */
    private String                   title;

    private String                   url;

    /**
     * Intent extra "is_right_btn", default false; when true, the close text appears on the right
     * of the action bar.
     */
    private boolean                  showRightButton;

    /**
     * Intent extra "is_go_back", default true; when set, back walks the WebView history before
     * closing.
     */
    private boolean                  goBackOnBack;

    /**
     * Kept in a field so onPageFinished can switch image loading on after each page.
     */
    private WebSettings              webSettings;

    private GestureDetector          gestureDetector;

    /**
     * Coordinates of the last long press seen by gestureDetector, used to place the image menu.
     */
    private int                      pressX;

    private int                      pressY;

    /**
     * Address of the last long-pressed image; SaveImageTask downloads from it.
     */
    private String                   longPressImageUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_webview);

        // Fills the @Bind fields, which all later setup uses.
        ButterKnife.bind(this);

        // Extras must be read before initActionBar and initWebView, which use title, url and the
        // two flags.
        readIntentExtras();

        initActionBar();

        initWebView();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    private void readIntentExtras() {
        url = getIntent().getStringExtra("web_url");
        title = getIntent().getStringExtra("title");
        showRightButton = getIntent().getBooleanExtra("is_right_btn", false);
        goBackOnBack = getIntent().getBooleanExtra("is_go_back", true);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void handleFileChooserResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1, the chooser started by the WebChromeClient, is handled, and only
        // while a multi-file callback is waiting.
        if (requestCode != 1 || uploadMessageArray == null) {
            return;
        }

        Uri[] results = null;
        // A cancelled or failed pick leaves results null, so no files are passed back to the page.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                String dataString = data.getDataString();
                ClipData clipData = data.getClipData();

                // Multiple selections arrive as ClipData, with one Uri per item.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }

                // A data string replaces any ClipData list with a single Uri, so a result that
                // carries both yields one file.
                if (dataString != null) {
                    results = new Uri[] { Uri.parse(dataString) };
                }
            }
        }

        // The callback is always answered and then cleared, so a later result is not delivered to
        // it again.
        uploadMessageArray.onReceiveValue(results);
        uploadMessageArray = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request code 1 is shared by every chooser variant below.
        if (requestCode == 1 && (uploadMessage != null || uploadMessageArray != null)) {
            Uri result = null;
            if (intent != null && resultCode == RESULT_OK) {
                result = intent.getData();
            }

            // The array callback is chosen when both are set; the single Uri computed above is
            // used only for the older callback.
            if (uploadMessageArray != null) {
                handleFileChooserResult(requestCode, resultCode, intent);
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        }
    }

    private void initActionBar() {
        mActionBar.setActionBarTitle(title);
        mActionBar.setLeftButton(R.drawable.ic_back, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The back button reports RESULT_OK; the close button below finishes without
                // setting a result.
                setResult(RESULT_OK);
                WebActivity.this.finish();
            }
        });

        if (showRightButton) {
            mActionBar.setRightText(R.string.close, this.getResources().getColor(R.color.color_8a8a8a),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            WebActivity.this.finish();
                        }
                    });
        }
    }

    private void initWebView() {
        LogUtil.verbose("url:" + url);

        mWebView.setDownloadListener(new WebDownloadListener());

        webSettings = mWebView.getSettings();
        webSettings.setDefaultTextEncodingName("UTF-8");

        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(true);
        // File access is on, but on Jelly Bean and later, pages loaded from file URLs may not read
        // other files or cross-origin content.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
        }
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setBlockNetworkImage(false);

        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);

        webSettings.setUseWideViewPort(true);

        // Before KitKat, images start disabled and are switched on in onPageFinished once the page
        // has loaded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.setLoadsImagesAutomatically(true);
        } else {
            webSettings.setLoadsImagesAutomatically(false);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On Lollipop and later, an https page may not load http resources.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LogUtil.verbose("onPageFinished");
                // Re-enables image loading after each page, which undoes the pre-KitKat default
                // set above.
                webSettings.setBlockNetworkImage(false);
                webSettings.setLoadsImagesAutomatically(true);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                LogUtil.verbose("start:" + url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads every link in this WebView and returns true, so navigation stays inside
                // the activity.
                view.loadUrl(url);
                return true;
            }
        };

        mWebView.setWebViewClient(webViewClient);
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar hides; any lower value shows it again and updates it, so each new
                // page load brings it back.
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    if (mProgressBar.getVisibility() == View.GONE)
                        mProgressBar.setVisibility(View.VISIBLE);
                    mProgressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                LogUtil.verbose("title:" + title);
                // A page title replaces the bar title only when the intent gave none.
                if (!TextUtils.isEmpty(title) && TextUtils.isEmpty(WebActivity.this.title)) {
                    mActionBar.setActionBarTitle(title);
                }
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean onShowFileChooser(WebView webView,
                                             ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                Log.d("WebActivity", "onShowFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture)");
                // The callback is held until onActivityResult answers it; returning true tells the
                // WebView that the chooser is being handled.
                uploadMessageArray = filePathCallback;

                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("*/*");

                startActivityForResult(Intent.createChooser(intent, "File Browser"), 1);
                return true;
            }

            // The three openFileChooser overloads carry no @Override; each stores a single-file
            // callback and opens the same any-type chooser with request code 1.
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                LogUtil.info("WebActivity", "openFileChoose(ValueCallback<Uri> uploadMsg)");
                uploadMessage = uploadMsg;

                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("*/*");

                startActivityForResult(Intent.createChooser(intent, "File Chooser"), 1);
            }

            public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
                Log.d("WebActivity", "openFileChoose( ValueCallback uploadMsg, String acceptType )");
                uploadMessage = uploadMsg;

                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("*/*");

                startActivityForResult(
                        Intent.createChooser(intent, "File Browser"), 1);

            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType,
                                        String capture) {
                Log.d("WebActivity", "openFileChoose(ValueCallback<Uri> uploadMsg, String acceptType, String capture)");
                uploadMessage = uploadMsg;

                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("*/*");

                startActivityForResult(
                        Intent.createChooser(intent, "File Browser"), 1);
            }
        });

        // The URL is loaded after both clients are set, so the first page already reports
        // progress, title and link clicks here.
        mWebView.loadUrl(url);

        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent event) {
                pressX = (int) event.getX();
                pressY = (int) event.getY();
            }
        });
        mWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                WebView.HitTestResult result = ((WebView) v).getHitTestResult();
                // A null hit or UNKNOWN_TYPE returns false and leaves the long press to default
                // handling.
                if (result == null)
                    return false;

                int type = result.getType();

                if (type == WebView.HitTestResult.UNKNOWN_TYPE) {
                    return false;
                }

                final LongPressMenu menu;
                menu = new LongPressMenu(WebActivity.this, 5,
                        DeviceUtil.dp2px(WebActivity.this, 120),
                        WindowManager.LayoutParams.WRAP_CONTENT);
                // Only IMAGE_TYPE shows the menu; other hit types are still consumed by the final
                // return true.
                switch (type) {
                    case WebView.HitTestResult.IMAGE_TYPE:
                        longPressImageUrl = result.getExtra();
                        menu.showAtLocation(v, Gravity.CENTER, pressX, pressY);
                        break;
                }

                // 保存图片
                menu.findChildView(R.id.tv_save_image).setOnClickListener(
                        new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                // Dismisses the menu before starting the download, which runs off
                                // the UI thread and shows its outcome as a toast.
                                menu.dismiss();
                                new SaveImageTask().execute();
                            }
                        });

                return true;
            }
        });
    }

    private class SaveImageTask extends AsyncTask<String, String, String> {

        protected String saveImage(String... params) {
            String state;
            try {
                // Saves into a Download folder at the root of external storage and creates the
                // folder when it is missing.
                String rootDir = Environment.getExternalStorageDirectory()
                        .toString();
                File file = new File(rootDir + "/Download");
                if (!file.exists()) {
                    file.mkdirs();
                }
                String path = Uri.parse(longPressImageUrl).getPath();
                // The extension is kept only when the last dot comes after the last slash:
                // /img/photo.jpg gives .jpg, while /a.b/photo gives none.
                int index = path.lastIndexOf(".");
                String endWith = index > path.lastIndexOf("/") ? path.substring(index) : "";
                // The file is named by the current time in milliseconds plus the extension, so
                // each save gets a new name.
                File mediaFile = new File(rootDir + "/Download/"
                        + new Date().getTime() + endWith);
                URL url = new URL(longPressImageUrl);
                HttpURLConnection conn = (HttpURLConnection) url
                        .openConnection();
                conn.setRequestMethod("GET");
                conn.setConnectTimeout(20 * 1000);
                InputStream inputStream = null;
                // Any status other than 200 becomes an IOException, which the catch below reports
                // like any other failure.
                if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    inputStream = conn.getInputStream();
                } else {
                    throw new IOException(conn.getResponseMessage());
                }
                byte[] buffer = new byte[4096];
                int len = 0;
                FileOutputStream outStream = new FileOutputStream(mediaFile);
                try {
                    while ((len = inputStream.read(buffer)) != -1) {
                        outStream.write(buffer, 0, len);
                    }
                } finally {
                    // Both streams and the connection close even if a read or write fails; that
                    // error then reaches the outer catch.
                    outStream.close();
                    inputStream.close();
                    conn.disconnect();
                }
                // Success and failure both become a message string, which onPostExecute shows as a
                // toast on the UI thread.
                state = "图片已保存至：" + mediaFile.getAbsolutePath();
            } catch (Exception e) {
                state = "保存失败！" + e.getLocalizedMessage();
            }
            return state;
        }

        protected void showResult(String state) {
            showToast(state);
        }

        @Override
        protected String doInBackground(String... params) {
            return saveImage(params);
        }

        @Override
        protected void onPostExecute(String result) {
            showResult(result);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The WebView is detached from its container and hidden before destroy() is called on it.
        mRlContainer.removeView(mWebView);
        mWebView.removeAllViews();
        mWebView.setVisibility(View.GONE);
        mWebView.destroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back first walks the page history when that is allowed; otherwise it closes with
            // RESULT_OK, like the back button. The key is consumed in both cases.
            if (goBackOnBack && mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                setResult(RESULT_OK);
                WebActivity.this.finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private class WebDownloadListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                    String mimetype, long contentLength) {
            Log.i("tag", "url=" + url);
            Log.i("tag", "userAgent=" + userAgent);
            Log.i("tag", "contentDisposition=" + contentDisposition);
            Log.i("tag", "mimetype=" + mimetype);
            Log.i("tag", "contentLength=" + contentLength);
            Uri uri = Uri.parse(url);
            // The download is not fetched here; the address is handed to whichever app handles
            // ACTION_VIEW for it.
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // no installed app can open the address
            }
        }
    }
}
