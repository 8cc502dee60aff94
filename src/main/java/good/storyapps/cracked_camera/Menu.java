/*
 * Lets the user pick an overlay, kept in the static selection that CameraAction reads, and shows a
 * banner ad. On entry and on back it checks MainParams: an interstitial shows unless ads_was_show
 * is set, which skips just that one showing and clears the flag.
 */
package good.storyapps.cracked_camera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Menu extends Activity {
    /**
     * Null until test runs; CameraAction unboxes it, so reaching the camera screen first throws.
     */
    public static Integer selection;
    public static Preloader preloader = new Preloader();
    private AdView mAdView;

    @Override // android.app.Activity
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu);
        // Unlike CameraAction, this does not finish, so the menu stays under Preloader and the
        // banner below still loads.
        if (MainParams.a_preload == 0) {
            Intent go_back = new Intent(this, Preloader.class);
            startActivity(go_back);
        } else if (MainParams.ads_was_show == 0) {
            preloader.showInterstitial();
        } else {
            MainParams.ads_was_show = 0;
        }
        this.mAdView = findViewById(R.id.adView);
        this.mAdView.setAdListener(new ToastAdListener(this));
        AdRequest adRequest = new AdRequest.Builder().build();
        this.mAdView.loadAd(adRequest);
    }

    public void test(View v) {
        // A view other than s1 to s4 keeps the previous selection, which may still be null.
        switch (v.getId()) {
            case R.id.s1:
                selection = 0;
                break;
            case R.id.s2:
                selection = 1;
                break;
            case R.id.s3:
                selection = 2;
                break;
            case R.id.s4:
                selection = 3;
                break;
        }
        Intent go_camera = new Intent(this, CameraAction.class);
        startActivity(go_camera);
    }

    public void back(View v) {
        Intent go_back = new Intent(this, Preloader.class);
        startActivity(go_back);
        if (MainParams.ads_was_show == 0) {
            preloader.showInterstitial();
        } else {
            MainParams.ads_was_show = 0;
        }
    }

    @Override // android.app.Activity
    public void onBackPressed() {
        Intent go_back = new Intent(this, Preloader.class);
        startActivity(go_back);
        if (MainParams.ads_was_show == 0) {
            preloader.showInterstitial();
        } else {
            MainParams.ads_was_show = 0;
        }
    }
}
