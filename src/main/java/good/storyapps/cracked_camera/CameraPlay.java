package good.storyapps.cracked_camera;

import android.content.Context;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * Live preview of the given camera on its own surface. It starts once the surface exists;
 * CameraAction stops the preview and releases the camera.
 */
public class CameraPlay extends SurfaceView implements SurfaceHolder.Callback {
    private final Camera mCamera;

    /**
     * The camera is opened by the caller and stays owned by CameraAction, which stops and releases
     * it.
     */
    public CameraPlay(Context context, Camera camera) {
        super(context);
        this.mCamera = camera;
        // The preview can only start once the surface exists, so it waits for surfaceCreated.
        getHolder().addCallback(this);
    }

    @Override // android.view.SurfaceHolder.Callback
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // The display target is set before the preview starts, so frames go to this surface.
            this.mCamera.setPreviewDisplay(holder);
            this.mCamera.startPreview();
        } catch (IOException e) {
            // On failure the surface stays blank and the camera stays open until CameraAction
            // releases it.
            Log.e("CameraPlay", "preview failed", e);
        }
    }

    @Override // android.view.SurfaceHolder.Callback
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override // android.view.SurfaceHolder.Callback
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
