/*
 * Drives the app's screens under Robolectric and checks navigation between Preloader, Menu and
 * CameraAction, the camera preview lifecycle, and how often interstitials are shown. The tests
 * share static state (the MainParams flags, Menu.selection and registered camera info), so reset()
 * clears it before each one. The helpers read the next started activity from the activity's shadow
 * and count interstitial displays by the log lines that InterstitialAd.show() writes.
 */
package good.storyapps.cracked_camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.widget.FrameLayout;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Static fields can carry over between tests, so a test could otherwise inherit an earlier
     * preloader run, ad flag or selection; clearing camera info keeps
     * cameraScreenWithoutCameraHasNoPreview free of cameras.
     */
    @Before
    public void reset() {
        MainParams.a_preload = 0;
        MainParams.ads_was_show = 0;
        Menu.selection = null;
        ShadowCamera.clearCameraInfo();
    }

    private static Class<?> next(Activity from) {
        // getNextStartedActivity removes the intent it returns, so repeated calls walk through
        // successive starts, and the result is null once none are left.
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : classOf(intent);
    }

    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // Wrapping the checked exception lets callers use this without throws clauses, and an
            // unknown class fails the test.
            throw new AssertionError(e);
        }
    }

    private static int shown() {
        // InterstitialAd.show() writes one line under this tag per call, so the count is the
        // number of interstitials displayed.
        return ShadowLog.getLogsForTag("InterstitialAd").size();
    }

    private static Menu openMenu() {
        // Running Preloader first sets a_preload to 1 and loads the static interstitial;
        // screensBeforePreloaderOpenPreloader shows that Menu otherwise redirects to Preloader.
        Robolectric.setupActivity(Preloader.class);
        return Robolectric.setupActivity(Menu.class);
    }

    @Test
    public void start() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        // The launch intent comes from the manifest's launcher entry, so this checks that
        // Preloader is the entry screen.
        Intent launch = pm.getLaunchIntentForPackage("good.storyapps.cracked_camera");
        Activity preloader = Robolectric.buildActivity(classOf(launch).asSubclass(Activity.class)).setup().get();
        assertEquals(Preloader.class, preloader.getClass());
        assertEquals(1, MainParams.a_preload);
        assertTrue(preloader.findViewById(R.id.start).performClick());
        assertEquals(Menu.class, next(preloader));
    }

    @Test
    public void menuShowsBannerAndChoices() {
        Menu menu = openMenu();
        assertNotNull(menu.findViewById(R.id.adView).getBackground());
        for (int id : new int[] {R.id.s1, R.id.s2, R.id.s3, R.id.s4, R.id.back}) {
            assertTrue(menu.findViewById(id).isShown());
        }
    }

    @Test
    public void screensBeforePreloaderOpenPreloader() {
        Menu menu = Robolectric.setupActivity(Menu.class);
        assertEquals(Preloader.class, next(menu));
        // As after the process is killed on the camera screen: no preloader run, no selection.
        CameraAction action = Robolectric.setupActivity(CameraAction.class);
        assertEquals(Preloader.class, next(action));
        assertTrue(action.isFinishing());
    }

    @Test
    public void choicesSetSelectionAndOpenCamera() {
        Menu menu = openMenu();
        int[] ids = {R.id.s1, R.id.s2, R.id.s3, R.id.s4};
        // Buttons map to indexes in order, s1 to 0 through s4 to 3, and because next() consumes
        // each start, every iteration sees only its own click's intent.
        for (int i = 0; i < ids.length; i++) {
            menu.findViewById(ids[i]).performClick();
            assertEquals(Integer.valueOf(i), Menu.selection);
            assertEquals(CameraAction.class, next(menu));
        }
    }

    @Test
    public void cameraPreviewsUnderOverlayAndReleasesOnPause() {
        // Registering camera 0 and the camera feature lets CameraAction add a CameraPlay; the
        // no-camera test leaves both out and gets none.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        MainParams.a_preload = 1;
        Menu.selection = 3;
        ActivityController<CameraAction> controller = Robolectric.buildActivity(CameraAction.class).setup();
        CameraAction action = controller.get();
        FrameLayout layout = action.findViewById(R.id.layout);
        CameraPlay preview = (CameraPlay) layout.getChildAt(0);
        Camera camera = action.mCamera;
        SurfaceHolder holder = preview.getHolder();
        // Calling surfaceCreated by hand on each registered callback runs
        // CameraPlay.surfaceCreated, which sets this holder as the preview display and starts the
        // preview.
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        assertTrue(shadowOf(camera).isPreviewing());
        assertEquals(holder, shadowOf(camera).getPreviewDisplay());

        ImageView overlay = action.findViewById(R.id.imageView1);
        // With selection 3 the overlay is expected to come from b4, one past the selection index.
        assertEquals(R.drawable.b4, shadowOf(overlay.getDrawable()).getCreatedFromResId());
        // Runs the tasks queued on the main looper so the capture animation has started before it
        // is checked.
        ShadowLooper.idleMainLooper();
        ImageView capture = action.findViewById(R.id.imageView2);
        assertTrue(((AnimationDrawable) capture.getDrawable()).isRunning());

        // Pausing is expected to release the camera, stop the preview and detach the preview view;
        // indexOfChild gives -1 for a view no longer in the layout.
        controller.pause();
        assertTrue(shadowOf(camera).isReleased());
        assertFalse(shadowOf(camera).isPreviewing());
        assertEquals(-1, layout.indexOfChild(preview));
    }

    @Test
    public void cameraScreenWithoutCameraHasNoPreview() {
        MainParams.a_preload = 1;
        Menu.selection = 0;
        CameraAction action = Robolectric.setupActivity(CameraAction.class);
        FrameLayout layout = action.findViewById(R.id.layout);
        assertFalse(layout.getChildAt(0) instanceof CameraPlay);
    }

    @Test
    public void backFromCameraOpensMenu() {
        MainParams.a_preload = 1;
        Menu.selection = 0;
        CameraAction action = Robolectric.setupActivity(CameraAction.class);
        action.findViewById(R.id.back).performClick();
        assertEquals(Menu.class, next(action));
        action.onBackPressed();
        assertEquals(Menu.class, next(action));
    }

    @Test
    public void backFromMenuOpensPreloader() {
        Menu menu = openMenu();
        menu.findViewById(R.id.back).performClick();
        assertEquals(Preloader.class, next(menu));
        menu.onBackPressed();
        assertEquals(Preloader.class, next(menu));
    }

    @Test
    public void shownInterstitialSkipsTheNextOnce() {
        Menu menu = openMenu();
        assertEquals(1, shown());
        assertEquals(1, MainParams.ads_was_show);
        Menu.selection = 0;
        Robolectric.setupActivity(CameraAction.class);
        assertEquals(1, shown());
        assertEquals(0, MainParams.ads_was_show);
        menu.onBackPressed();
        assertEquals(2, shown());
        assertEquals(1, MainParams.ads_was_show);
    }
}
