/*
 * Launches the activity through setup under Robolectric, then checks that its bridge's WebView is
 * loaded at the local origin and that the bundled web entry page exists in the assets.
 */
package br.com.ralriren.presencaoffline;

import static org.junit.Assert.assertEquals;

import android.content.pm.PackageInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void hostsWebAppFromAssets() throws Exception {
        // A fake WebView package with a version name is registered before the activity is built,
        // so setup finds an installed WebView.
        PackageInfo webView = new PackageInfo();
        webView.versionName = "120.0";
        ShadowWebView.setCurrentWebViewPackage(webView);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("http://localhost", activity.getBridge().getWebView().getUrl());
        // Opening throws if the asset is missing, which fails the test without an assertion.
        activity.getAssets().open("public/index.html").close();
    }
}
