/*
 * Shows a raw HTML resource or a URL in a full-screen WebView. The static showResource and showUrl
 * helpers pack the title, caller class and content into Intent extras. onCreate reads those extras
 * back, builds the view, and loads the resource when its id is positive, otherwise the URL. The
 * action bar's close button finishes the activity.
 */
package com.draletor.teccommon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * An activity for viewing a raw HTML resource or a URL in a web view.
 * <p>
 * A typical calling sequence:
 *
 * <code>
 * // Display a resource
 * WebViewActivity.showResource(context, title, R.raw.installation_help);
 * </code>
 * <p>
 * Closing this activity returns control to the calling activity.
 *
 */
public class WebViewActivity extends AppCompatActivity {
    /**
     * Keys are prefixed with the Package object's string form, so senders and readers must use
     * these constants rather than literal strings.
     */
    public static final String PARENT_CLASS = WebViewActivity.class.getPackage() + ".PARENT_CLASS";
    public static final String TITLE = WebViewActivity.class.getPackage() + ".TITLE";
    public static final String RESOURCE_ID = WebViewActivity.class.getPackage() + ".RESOURCE_ID";
    public static final String URL = WebViewActivity.class.getPackage() + ".URL";

    private WebView mWebView;

    public static void showResource(Context context, String title, int resourceID) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(PARENT_CLASS, context.getClass());
        // The title is optional; without it, onCreate keeps the activity's default title.
        if (title != null) {
           intent.putExtra(TITLE, title);
        }
        intent.putExtra(RESOURCE_ID, resourceID);
        context.startActivity(intent);
    }

    public static void showUrl(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(PARENT_CLASS, context.getClass());
        if (title != null) {
            intent.putExtra(TITLE, title);
        }
        intent.putExtra(URL, url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        String title = intent.getStringExtra(TITLE);
        if (title != null) {
            setTitle(title);
        }

        FrameLayout frameLayout = new FrameLayout(this);
        mWebView = new WebView(this);
        frameLayout.addView(mWebView);
        setContentView(frameLayout);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.teccommon_ic_action_close);
        }

        // The -1 default sends a missing RESOURCE_ID to the URL branch, and an id of 0 is treated
        // as absent too; when both extras are set, the resource wins.
        int resourceID = intent.getIntExtra(RESOURCE_ID, -1);
        if (resourceID > 0) {
            loadResource(resourceID);
        } else {
            String url = intent.getStringExtra(URL);
            // With neither extra present, the web view stays blank.
            if (null != url)
                loadUrl(url);
        }
    }

    private void loadResource(int resourceID) {
        // Reads the whole raw resource into memory in 1 KB chunks and decodes it as UTF-8 before
        // passing the HTML string to the web view.
        try (InputStream in = getResources().openRawResource(resourceID);
             ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            byte buf[] = new byte[1024];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            String html = out.toString(StandardCharsets.UTF_8.name());
            mWebView.loadDataWithBaseURL(null, html, "text/html",
                    StandardCharsets.UTF_8.name(), null);
        } catch (IOException e) {
            // A read failure is only logged, so the activity stays open with an empty page.
            AppLog.error(e, "Could not load resource into web view: %s", e.getMessage());
        }
    }

    /**
     * mWebView is created in onCreate, so this must not be called before that has run.
     */
    public void loadUrl(String url) {
        mWebView.loadUrl(url);
    }


    /**
     * Handles the home/close menu item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning true consumes the home click; any other item goes to the superclass.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
