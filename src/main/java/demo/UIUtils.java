/*
 * Hides an activity's status and navigation bars in sticky immersive mode, so a swipe brings them
 * back only for a moment.
 */
package demo;

import android.app.Activity;
import android.view.View;

public class UIUtils {
    public static void hideBottomUIMenu(Activity activity) {
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }
}
