/*
 * Ad listener that keeps the given context and overrides no AdListener callbacks.
 */
package good.storyapps.cracked_camera;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

public class ToastAdListener extends AdListener {
    private Context mContext;

    public ToastAdListener(Context context) {
        this.mContext = context;
    }
}
