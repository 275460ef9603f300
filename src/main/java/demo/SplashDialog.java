/*
 * Builds a full-screen dialog with no title bar that shows only the app name, in large white
 * centred text on a fixed background colour. showSplash only shows it. Back cannot close it, so
 * the code that shows it must also dismiss it.
 */
package demo;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.elnonix.fengkuang.R;

public class SplashDialog extends Dialog {
    public SplashDialog(Context context) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView view = new TextView(context);
        view.setText(R.string.app_name);
        view.setTextSize(32);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(0xFF1A237E);
        setContentView(view);
        setCancelable(false);
    }

    public void showSplash() {
        show();
    }
}
