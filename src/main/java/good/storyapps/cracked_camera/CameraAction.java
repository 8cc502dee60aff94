package good.storyapps.cracked_camera;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Camera screen that draws the overlay picked in Menu on top of a live preview. The camera is
 * opened in onResume and released in onPause.
 */
public class CameraAction extends Activity {
    Intent intent;
    FrameLayout mFrame;
    CameraPlay preview;
    Camera mCamera = null;
    Context mContext = null;
    public static Preloader preloader = new Preloader();

    @Override // android.app.Activity
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.camera_action);
        // If the preloader has not run, as after the process was killed, go there and leave this
        // screen. Otherwise show an interstitial, unless ads_was_show is set. In that case the flag
        // is cleared, so only this one showing is skipped.
        if (MainParams.a_preload == 0) {
            Intent go_back = new Intent(this, Preloader.class);
            startActivity(go_back);
            finish();
            return;
        } else if (MainParams.ads_was_show == 0) {
            preloader.showInterstitial();
        } else {
            MainParams.ads_was_show = 0;
        }
        showOverlay();
        startCaptureAnimation();
        this.intent = getIntent();
        this.mContext = this;
    }

    private void startCaptureAnimation() {
        Handler handler = new Handler();
        // Posting with zero delay still runs after onCreate returns. The ImageView is then
        // attached before the animation starts. capture1 must be an animation drawable, or the
        // cast fails.
        handler.postDelayed(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                ImageView iv2 = findViewById(R.id.imageView2);
                iv2.setImageResource(R.drawable.capture1);
                AnimationDrawable anim2 = (AnimationDrawable) iv2.getDrawable();
                anim2.start();
            }
        }, 0L);
    }

    // Shows the overlay picked in the menu.
    private void showOverlay() {
        ImageView iv = findViewById(R.id.imageView1);
        // Menu.selection is null if this screen opens before Menu.test has run, and unboxing it then
        // throws. Values outside 0 to 3 leave the overlay unchanged.
        switch (Menu.selection) {
            case 0:
                iv.setImageResource(R.drawable.b1);
                return;
            case 1:
                iv.setImageResource(R.drawable.b2);
                return;
            case 2:
                iv.setImageResource(R.drawable.b3);
                return;
            case 3:
                iv.setImageResource(R.drawable.b4);
                return;
            default:
                return;
        }
    }

    /**
     * Returns null when there is no camera or open fails. Callers must check for null.
     */
    private Camera openCamera() {
        Camera cam = null;
        if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA) && Camera.getNumberOfCameras() > 0) {
            try {
                cam = Camera.open(0);
            } catch (Exception e) {
            }
        }
        return cam;
    }

    @Override // android.app.Activity
    protected void onPause() {
        super.onPause();
        // Stop the preview before releasing the camera. mFrame is set only when a camera was
        // opened, and the null check on mCamera guards that.
        if (this.mCamera != null) {
            this.mCamera.stopPreview();
            this.mCamera.release();
            this.mFrame.removeView(this.preview);
            this.mCamera = null;
            this.preview = null;
        }
    }

    @Override // android.app.Activity
    protected void onResume() {
        super.onResume();
        this.mCamera = openCamera();
        if (this.mCamera != null) {
            this.preview = new CameraPlay(this, this.mCamera);
            this.mFrame = findViewById(R.id.layout);
            // Index 0 puts the preview under the overlay views in the layout.
            this.mFrame.addView(this.preview, 0);
        }
    }

    public void back(View v) {
        Intent go_back = new Intent(this, Menu.class);
        startActivity(go_back);
    }

    @Override // android.app.Activity
    public void onBackPressed() {
        Intent go_back = new Intent(this, Menu.class);
        startActivity(go_back);
    }
}
