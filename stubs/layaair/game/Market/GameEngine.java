// Stand-in for the LayaAir engine: shows a placeholder with the gameUrl option instead of the game.
package layaair.game.Market;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashMap;

import layaair.game.IMarket.IPlugin;
import layaair.game.IMarket.IPluginRuntimeProxy;

/**
 * Options set before init fill the placeholder; pause and resume only log.
 */
public class GameEngine implements IPlugin {
    private IPluginRuntimeProxy mProxy;
    private HashMap<String, String> mOptions = new HashMap<>();
    private TextView mView;

    public GameEngine(Context context) {
        mView = new TextView(context);
        mView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        mView.setTextColor(Color.WHITE);
        mView.setGravity(Gravity.CENTER);
        mView.setBackgroundColor(0xFF2E7D32);
    }

    public void game_plugin_set_runtime_proxy(IPluginRuntimeProxy proxy) {
        mProxy = proxy;
    }

    public void game_plugin_set_option(String key, String value) {
        mOptions.put(key, value);
    }

    /**
     * Needs the proxy set first, else NullPointerException; threadMode is unused here.
     */
    public void game_plugin_init(int threadMode) {
        Log.i("GameEngine", "cache " + mProxy.laya_get_value("CacheDir"));
        mView.setText(mOptions.get("gameUrl"));
    }

    public View game_plugin_get_view() {
        return mView;
    }

    public void game_plugin_onPause() {
        Log.i("GameEngine", "onPause");
    }

    public void game_plugin_onResume() {
        Log.i("GameEngine", "onResume");
    }
}
