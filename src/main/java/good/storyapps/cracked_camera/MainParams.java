/*
 * Static flags read by Menu and CameraAction before showing interstitials.
 */
package good.storyapps.cracked_camera;

public class MainParams {
    public static int a_preload = 0;
    public static int ads_was_show = 0;
}
