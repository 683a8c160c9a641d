// Stand-in for the maker's app framework (not served by any registry): runtime permission request.
package stark.common.basic.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class StkPermissionHelper {
    /** The resumed activity (set by BaseNoModelActivity.onResume), through which requests are made. */
    public static Activity sActivity;
    private static ACallback sPending;
    private final String[] perms;
    private ACallback callback;

    private StkPermissionHelper(String[] perms) {
        this.perms = perms;
    }

    public static StkPermissionHelper permission(String... perms) {
        for (int i = 0; i < perms.length; i++) {
            if ("stark.permission.ACCESS_IMAGE_VIDEO".equals(perms[i])) {
                perms[i] = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES
                        : Manifest.permission.READ_EXTERNAL_STORAGE;
            }
        }
        return new StkPermissionHelper(perms);
    }

    public StkPermissionHelper reqPermissionDesc(String desc) {
        return this;
    }

    public StkPermissionHelper callback(ACallback callback) {
        this.callback = callback;
        return this;
    }

    public void request() {
        for (String p : perms) {
            if (ContextCompat.checkSelfPermission(sActivity.getApplicationContext(), p) != PackageManager.PERMISSION_GRANTED) {
                sPending = callback;
                ActivityCompat.requestPermissions(sActivity, perms, 0x5354);
                return;
            }
        }
        callback.onGranted();
    }

    /** Called by BaseNoModelActivity.onRequestPermissionsResult. */
    public static void onResult(int[] grantResults) {
        ACallback cb = sPending;
        if (cb == null) return;
        sPending = null;
        for (int r : grantResults) {
            if (r != PackageManager.PERMISSION_GRANTED) {
                cb.onDenied(false);
                return;
            }
        }
        cb.onGranted();
    }

    public static abstract class ACallback {
        public abstract void onGranted();

        public abstract void onDenied(boolean goAppSetting);
    }
}
