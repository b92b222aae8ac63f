/*
 * Robolectric tests of the home screen: the offline dialog and its connectivity receiver, the
 * interstitial shown before start, and the rate and share links. The network helper switches the
 * shadow ConnectivityManager between a connected Wi-Fi network and none. offlineHome opens the
 * screen offline and returns its static internetDialog, and broadcast sends CONNECTIVITY_ACTION
 * and idles the looper. The rate helper makes just one store link resolvable before clicking.
 */
package app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Activity.Bird_MainActivity;
import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Activity.Bits_HomeActivity;
import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.R;
import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Utils.FB_Google_Intertitial;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import app.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * The store path "details?id=<package>", shared by the market, web and share expectations.
     */
    final String id = "details?id=" + app.getPackageName();

    void network(boolean up) {
        // A null active network reads as offline.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(up ? ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    Dialog offlineHome() {
        network(false);
        Robolectric.setupActivity(Bits_HomeActivity.class);
        // internetDialog is static, so right after setup it holds the dialog of the activity just
        // built.
        assertTrue(Bits_HomeActivity.internetDialog.isShowing());
        return Bits_HomeActivity.internetDialog;
    }

    @Test
    public void offlineDialogButtonKeepsItOpenUntilNetworkIsUp() {
        Dialog dialog = offlineHome();
        // Offline, the button keeps the dialog open and shows a toast; once the network is up it
        // dismisses it.
        dialog.findViewById(R.id.img_views).performClick();
        assertTrue(dialog.isShowing());
        assertEquals("Please Connect Internet Connection", ShadowToast.getTextOfLatestToast());
        network(true);
        dialog.findViewById(R.id.img_views).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void connectivityReceiverDismissesDialogOnceConnected() {
        Dialog dialog = offlineHome();
        // A broadcast while still offline leaves the dialog showing.
        broadcast();
        assertTrue(dialog.isShowing());
        network(true);
        broadcast();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void leavingOfflineHomeReleasesItsDialogAndReceiver() {
        network(false);
        ActivityController<Bits_HomeActivity> home = Robolectric.buildActivity(Bits_HomeActivity.class).setup();
        Dialog dialog = Bits_HomeActivity.internetDialog;
        // After the full teardown, the dialog must be dismissed and no NetworkChangeReceiver may
        // remain registered on the application.
        home.pause().stop().destroy();
        assertFalse(dialog.isShowing());
        assertTrue(shadowOf(app).getRegisteredReceivers().stream().noneMatch(r -> r.broadcastReceiver instanceof Bits_HomeActivity.NetworkChangeReceiver));
    }

    /** A cached Google interstitial that counts its shows. */
    static class CachedAd extends com.google.android.gms.ads.interstitial.InterstitialAd {
        /**
         * Counts calls to show, which display nothing.
         */
        int shows;
        /**
         * Kept so the test can fire the dismissal itself.
         */
        FullScreenContentCallback callback;
        public void show(Activity activity) { shows++; }
        public void setFullScreenContentCallback(FullScreenContentCallback callback) { this.callback = callback; }
    }

    @Test
    public void startWaitsForTheShownAdToCloseAndShowsThatAdOnce() throws Exception {
        CachedAd ad = new CachedAd();
        // Puts the counting ad in the static slot that FB_Google_Intertitial reads.
        FB_Google_Intertitial.googleInterstitial = ad;
        Bits_HomeActivity home = Robolectric.setupActivity(Bits_HomeActivity.class);
        home.findViewById(R.id.iv_start).performClick();
        Thread.sleep(50);
        // 50 ms after the click nothing has started: the screen waits for the ad to close.
        assertNull(shadowOf(home).getNextStartedActivity());
        ad.callback.onAdDismissedFullScreenContent();
        assertEquals(Bird_MainActivity.class.getName(), TestSupport.awaitStarted(home).getComponent().getClassName());
        FB_Google_Intertitial.showInterstitial(home);
        // After the dismissal, a second showInterstitial call does not show the same ad again.
        assertEquals(1, ad.shows);
    }

    void broadcast() {
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        TestSupport.idle();
    }

    /** Clicks rate where only the given link has an app (checkActivities: others throw). */
    Intent rate(String resolvable) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = info.activityInfo.name = "store";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(resolvable)), info);
        shadowOf(app).checkActivities(true);
        Bits_HomeActivity home = Robolectric.setupActivity(Bits_HomeActivity.class);
        home.findViewById(R.id.iv_rate).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void rateOpensStoreApp() {
        assertEquals("market://" + id, rate("market://" + id).getDataString());
    }

    @Test
    public void rateFallsBackToWebWithoutStoreApp() {
        // With only the web link resolvable, the market start throws and the web link is opened
        // instead.
        String web = "http://play.google.com/store/apps/" + id;
        assertEquals(web, rate(web).getDataString());
    }

    @Test
    public void shareOffersChooserWithAppLink() {
        Bits_HomeActivity home = Robolectric.setupActivity(Bits_HomeActivity.class);
        home.findViewById(R.id.iv_shre).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Share wraps an ACTION_SEND in a chooser, and its text ends with the web store link.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("http://play.google.com/store/apps/" + id));
    }
}
