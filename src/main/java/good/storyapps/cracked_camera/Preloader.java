package good.storyapps.cracked_camera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Start screen. It marks the preloader as run and preloads the interstitial that Menu and
 * CameraAction show through their own Preloader instances, which Android never creates.
 */
public class Preloader extends Activity {
    /**
     * This is static so Preloader instances that Android never created, used by Menu and
     * CameraAction, can show the ad loaded here.
     */
    private static InterstitialAd interstitial;

    @Override // android.app.Activity
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.preloader);
        // Menu and CameraAction open this screen instead while this flag is 0.
        MainParams.a_preload = 1;
        interstitial = new InterstitialAd(getApplicationContext());
        interstitial.loadAd(new AdRequest.Builder().build());
    }

    public void start(View v) {
        Intent go_menu = new Intent(this, Menu.class);
        startActivity(go_menu);
    }

    // Shows the preloaded interstitial and sets ads_was_show, so the next screen skips its own once.
    public void showInterstitial() {
        // This is null if this screen never ran in the process; then nothing is shown and the flag
        // is unchanged.
        if (interstitial != null && interstitial.isLoaded()) {
            interstitial.show();
            MainParams.ads_was_show = 1;
        }
    }
}
