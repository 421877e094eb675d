/*
 * Displays a test report for the project and test ids given in the launching intent or the saved
 * state. onCreate loads a viewer page into the visible WebView and the generated HTML report into
 * a second WebView that is never added to the layout. When page JavaScript calls
 * nativeHandler.onDoneLoadingPage, loadPdfReport prints the hidden view to a PDF file. It then
 * calls the viewer's loadFile with that file's URI and enables the share action, which sends the
 * PDF through a FileProvider URI.
 */
package com.draletor.autotest;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.print.PdfPrint;
import android.print.PrintAttributes;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.draletor.lib.det.DET;
import com.draletor.teccommon.AppLog;
import com.draletor.teccommon.TECApp;

import java.io.File;

/**
 * Display a report in either HTML or PDF format.
 *
 */
public class TestReportActivity extends AppCompatActivity {
    /**
     * Disabled when the menu is created and enabled by JavaScriptHandler once the PDF has been
     * produced.
     */
    private MenuItem mShareMenuItem;

    /**
     * Set by loadPdfReport; the share action sends this file.
     */
    private File     mReportPath;
    private WebView  mWebView;
    /**
     * Never added to the layout; it only renders the HTML report so that it can be printed.
     */
    private WebView  mGenerationWebView;
    private String   mProjectId;
    private String   mTestId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.test_report_activity_title);

        FrameLayout frameLayout = new FrameLayout(this);

        // WebView remote debugging is turned on only for debuggable builds.
        if (TECApp.isDebuggable()) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        // Generate the Web-View instance used to generate the PDF.

        mGenerationWebView   = new WebView(this);
        WebSettings settings = mGenerationWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Text zoom of 115 percent applies to the rendered report and so to the printed PDF.
        settings.setTextZoom(115);
        settings.setAllowUniversalAccessFromFileURLs(true);
        // The report and viewer are loaded from file URLs, so file access is allowed.
        settings.setAllowFileAccess(true);

        // Set a web-view client so that load errors don't just silently go away unobserved.
        mGenerationWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                AppLog.error("onReceivedError: errorCode=%d, description=%s, failingUrl=%s", errorCode, description, failingUrl);
            }
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                AppLog.error("onReceivedError: request=%s, error=%s", request, error);
            }
            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                AppLog.error("onReceivedError: request=%s, error=%s", request, errorResponse);
            }
            // Returning false lets this WebView load navigations itself instead of handing them to
            // another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return false;
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
        // Page scripts reach JavaScriptHandler under the name nativeHandler.
        mGenerationWebView.addJavascriptInterface(new JavaScriptHandler(), "nativeHandler");

        // Generate the Web-View instance used to display the report.

        mWebView   = new WebView(this);
        settings   = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setAllowUniversalAccessFromFileURLs(true);
        settings.setAllowFileAccess(true);

        // Set a web-view client so that load errors don't just silently go away unobserved.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                AppLog.error("onReceivedError: errorCode=%d, description=%s, failingUrl=%s", errorCode, description, failingUrl);
            }
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                AppLog.error("onReceivedError: request=%s, error=%s", request, error);
            }
            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                AppLog.error("onReceivedError: request=%s, error=%s", request, errorResponse);
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return false;
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
        // The visible view gets its own handler too, so a call from either page starts PDF
        // generation.
        mWebView.addJavascriptInterface(new JavaScriptHandler(), "nativeHandler");

        // Dark grey background, RGB 64, 64, 64.
        mWebView.setBackgroundColor(Color.rgb(64,  64,  64));

        frameLayout.addView(mWebView);
        setContentView(frameLayout);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.teccommon_ic_action_close);
        }

        if (savedInstanceState != null) {
            // Restored ids take precedence. The fallback is the current field, which is still null
            // at this point.
            mProjectId = savedInstanceState.getString("projectId", mProjectId);
            mTestId    = savedInstanceState.getString("testId",    mTestId);
        } else {
            Intent intent = getIntent();
            mProjectId    = intent.getStringExtra("projectId");
            mTestId       = intent.getStringExtra("testId");
        }

        // Set up the document viewer and load the report-loading script.

        File viewerPath = new File(DETManager.getResourcesDir(), "tec-viewer.html");
        // The viewer page loads first; loadPdfReport later calls its loadFile function.
        mWebView.loadUrl(Uri.fromFile(viewerPath).toString());

        // Generate an HTML report.  Shows an error page if this fails.

        if (!loadHtmlReport()) {
            // An empty report path replaces the viewer with the error page from resources.
            mWebView.loadData(getString(R.string.test_report_error_html), "text/html", null);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Saving the ids lets a recreated activity generate the same report.
        savedInstanceState.putString("projectId", mProjectId);
        savedInstanceState.putString("testId",    mTestId);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.test_report, menu);
        mShareMenuItem = menu.findItem(R.id.action_share);
        // Stays disabled until the PDF exists.
        mShareMenuItem.setEnabled(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        // Home (the close icon) simply finishes the activity.
        case android.R.id.home:
            // Treat this like back.
            finish();
            return true;
        case R.id.action_share:
            // Shares the PDF as a FileProvider content URI with read permission granted, a subject
            // built from the project and test ids, and a chooser title.
            startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND)
                            .setType("application/pdf")
                            .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.test_report_share_subject_format, mProjectId, mTestId))
                            .putExtra(Intent.EXTRA_STREAM,
                                    FileProvider.getUriForFile(this,
                                            "com.draletor.autotest.fileprovider",
                                            mReportPath))
                            .setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION),
                    getString(R.string.test_report_share_title)));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // Load an HTML report into mGenerationWebView.  Returns false if the generated
    // report HTML file could not be generated.
    private boolean loadHtmlReport() {
        // An empty returned path means generation failed and is reported to onCreate as false.
        String reportPath = DET.getProjectManager().generateTestReport(mProjectId, mTestId);
        if (reportPath.length() > 0) {
            mGenerationWebView.loadUrl(Uri.fromFile(new File(reportPath)).toString());
            return true;
        }
        return false;
    }

    // Trigger the generation of a PDF report.
    private void loadPdfReport() {

        // Asks the project manager for the PDF path and keeps it for sharing.
        mReportPath = new File(DET.getProjectManager().getTestReportPDFPath(mProjectId, mTestId));

        PrintAttributes.Builder builder = new PrintAttributes.Builder();
        // US Letter at 600 by 600 dpi, with margins of 45 mils, as PrintAttributes.Margins
        // measures in thousandths of an inch.
        builder.setMediaSize(PrintAttributes.MediaSize.NA_LETTER)
               .setResolution(new PrintAttributes.Resolution("pdf", "pdf", 600, 600))
               .setMinMargins(new PrintAttributes.Margins(45, 45, 45, 45));
        // Prints the hidden view's document adapter into the report file's parent directory under
        // the file's name.
        new PdfPrint(builder.build()).print(mGenerationWebView.createPrintDocumentAdapter(mReportPath.getAbsolutePath()),
                                            mReportPath.getParentFile(), mReportPath.getName());

        // Logs the path and the file's current length in bytes.
        AppLog.info("Created PDF file: %s: %d", mReportPath, mReportPath.length());

        // Posted to the visible WebView's handler so the script runs on that view's thread.
        mWebView.getHandler().post(new Runnable() {
            @Override
            public void run() {
                // Escapes single quotes so the URI fits inside the single-quoted JavaScript
                // string; a ' in the path becomes \'.
                String javaScript = String.format(
                    "loadFile('%s');",
                    Uri.fromFile(mReportPath).toString().
                        replace("'", "\\'")
                );
                mWebView.evaluateJavascript(javaScript, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        // Only a result other than null or the text "null" is logged, as an error.
                        if (value != null && !value.equals("null")) {
                            AppLog.error(value);
                        }
                    }
                });
            }
        });
    }

    // This class handles notifications from JavaScript code within the
    // web-views.

    private class JavaScriptHandler {
        /**
         * WebView calls JavascriptInterface methods off the UI thread, so the work is posted to
         * the visible view's handler.
         */
        @JavascriptInterface
        public void onDoneLoadingPage() {
            mWebView.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    loadPdfReport();
                    // Share is enabled after printing returns, making mReportPath available to the
                    // share action.
                    mShareMenuItem.setEnabled(true);
                }
            });
        }
    }
}
