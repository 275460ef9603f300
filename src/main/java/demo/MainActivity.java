/*
 * Fullscreen launcher that shows a splash, loads config.ini, checks the network and an optional
 * APK update, and only then starts the LayaAir GameEngine plugin inside its layout. Control runs
 * onCreate → checkApkUpdate(Context) → checkApkUpdate(Context, callback), which calls initEngine
 * on value 1 and finishes on anything else. When offline, a dialog opens wireless settings, and
 * onActivityResult reruns the whole check. isLoad gates every call on the plugin in pause, resume
 * and destroy. READ_PHONE_STATE is requested through EasyPermissions on each resume.
 */
package demo;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.widget.ImageView;

import com.elnonix.fengkuang.R;

import java.io.InputStream;
import java.util.List;

import layaair.autoupdateversion.AutoUpdateAPK;
import layaair.game.IMarket.IPlugin;
import layaair.game.IMarket.IPluginRuntimeProxy;
import layaair.game.Market.GameEngine;
import layaair.game.config.config;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class MainActivity extends Activity implements EasyPermissions.PermissionCallbacks {
    private IPlugin mPlugin = null;
    private IPluginRuntimeProxy mProxy = null;
    public static ImageView bgimg;
    public static ViewGroup gameContainer;
    public View gameView;
    /**
     * Becomes true only at the end of initEngine; before that, mPlugin and gameView are null.
     */
    boolean isLoad = false;
    /**
     * Static so JSAndrodiBridge.onLoginAdd can dismiss the splash from outside this activity.
     */
    public static SplashDialog mSplashDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestFeature must come before setContentView, which only happens later in initEngine;
        // Android throws if the order is reversed.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Publishes this activity for the bridge classes; JSAndrodiBridge.InitWXAPI picks it up
        // from here.
        JSBridge.mMainActivity=this;
        mSplashDialog=new SplashDialog(this);

        mSplashDialog.showSplash();
        // The engine is not started here; it starts from the update callback.
        checkApkUpdate(this);

    }

    public   void    initEngine(){
        // The runtime proxy and options are set on the plugin before game_plugin_init, and the
        // view is fetched only after init.
        mProxy = new RuntimeProxy(this);
        mPlugin=new GameEngine(this);
        mPlugin.game_plugin_set_runtime_proxy(mProxy);
        mPlugin.game_plugin_set_option("localize", "false");
        mPlugin.game_plugin_set_option("gameUrl","https://cdn.example/game/index.js");
        mPlugin.game_plugin_init(3);
        gameView = mPlugin.game_plugin_get_view();
        // The layout is inflated only now, so the splash stays up until the engine view is ready
        // to be added to the RelativeLayout container.
        setContentView(R.layout.activity_native_express);
        gameContainer=findViewById(R.id.RelativeLayout);
        gameContainer.addView(gameView);
        UIUtils.hideBottomUIMenu(this);
        isLoad = true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Keeps the normal dispatch result and re-hides the navigation bar on each finger-down,
        // since a touch can bring the system bars back.
        boolean ret = super.dispatchTouchEvent (ev);
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            UIUtils.hideBottomUIMenu(this);
        }
        return ret;
    }

    public boolean isOpenNetwork(Context context) {
        // When the config turns off network checking, this reports online without asking the
        // system.
        if (!config.GetInstance().m_bCheckNetwork) {
            return true;
        }

        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Reports offline when there is no active network, or when it is unavailable or not
        // connected.
        return !(connManager.getActiveNetworkInfo() == null || !connManager.getActiveNetworkInfo().isAvailable() || !connManager.getActiveNetworkInfo().isConnected());
    }

    /**
     * netType is used as the request code, so returning from settings lands in onActivityResult;
     * answering "否" closes the activity instead.
     */
    public void settingNetwork(final Context context, final int netType) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("连接失败，请检查网络或与开发商联系").setMessage("是否对网络进行设置?");

        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    Intent intent;

                    // Build.VERSION.SDK is a string that is parsed here; above API 10 the generic
                    // wireless-settings action is used, and older systems name the settings
                    // component directly.
                    if (Integer.valueOf(Build.VERSION.SDK) > Build.VERSION_CODES.GINGERBREAD_MR1) {
                        intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    } else {
                        intent = new Intent();
                        intent.setComponent(new ComponentName("com.android.settings", "com.android.settings.WirelessSettings"));
                        intent.setAction("android.intent.action.VIEW");
                    }

                    ((Activity)context).startActivityForResult(intent, netType);
                } catch (Exception e) {

                    e.printStackTrace();
                }
            }
        });
        builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();

                ((Activity)context).finish();
            }
        });
        AlertDialog alert = builder.create();
        // Touching outside does not dismiss the dialog, so the user has to pick one of the
        // buttons.
        alert.setCanceledOnTouchOutside(false);
        alert.show();

    }

    public void checkApkUpdate(Context mContext, final ValueCallback<Integer> callback) {
        // When offline, the callback is not called here; the flow continues only through the
        // dialog.
        if (!isOpenNetwork(mContext)) {
            settingNetwork(mContext, AR_CHECK_UPDATE);
            return;
        }

        // A missing key defaults to "0", so without IsHandleUpdateAPK the update step is skipped
        // and the callback gets 1 at once.
        if ("0".equals(config.GetInstance().getProperty("IsHandleUpdateAPK", "0"))) {
            Log.e("0", "==============Java流程 checkApkUpdate 不许要自己管理update");
            callback.onReceiveValue(1);
            return;
        }
        Log.e("0", "==============Java流程 checkApkUpdate");
        // Otherwise AutoUpdateAPK decides, and its value is passed straight to the caller's
        // callback.
        new AutoUpdateAPK(mContext, new ValueCallback<Integer>() {
            @Override
            public void onReceiveValue(Integer value) {
                Log.e("", ">>>>>>>>>>>>>>>>>>");
                callback.onReceiveValue(value);
            }
        });
    }

    public void checkApkUpdate(Context context) {
        // config.ini has to be loaded first, because isOpenNetwork and the update property both
        // read the config.
        InputStream stream=this.getClass().getResourceAsStream("/assets/config.ini");
        config.GetInstance().init(stream);
        checkApkUpdate(context, new ValueCallback<Integer> (){

            @Override
            public void onReceiveValue(Integer value) {
                // 1 means go ahead and start the engine; any other value closes the activity.
                if ( value == 1) {
                    initEngine();
                }
                else {
                    finish();
                }
            }
        });
    }

    /**
     * Request code for the network-settings screen, used by onCreate's check and by
     * onActivityResult.
     */
    public static final int AR_CHECK_UPDATE = 1;//检查自动更新
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch(requestCode) {
            case AR_CHECK_UPDATE:
                // The check reruns whatever the result code is, so if the device is still offline
                // the dialog appears again.
                checkApkUpdate(this);
                break;
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Before initEngine there is no plugin to pause or resume.
        if ( isLoad ) {
            mPlugin.game_plugin_onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if ( isLoad ) {
            mPlugin.game_plugin_onResume();
            gameView.setFocusable(true);
        }
        // Runs on every resume; if the permission is already granted, nothing happens.
        checkQuanXian();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After the engine has loaded, destroying the activity clears the bridge's activity
        // reference and ends the process with System.exit(0). Any Throwable thrown here is
        // ignored.
        if ( isLoad ) {
            try{
                finish();
                JSAndrodiBridge.mMainActivity=null;
                System.exit(0);
            }catch(Throwable e){}
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    boolean isExit = false;

    /**
     * Request code shared by the permission request and the settings dialog.
     */
    private static final int RC_READPHONE_PERM = 10;
    public void checkQuanXian() {
        String[] perms = {Manifest.permission.READ_PHONE_STATE};
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(
                    this, "需要获取系统的权限！", RC_READPHONE_PERM, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing the result to EasyPermissions is what triggers onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        //拒绝权限,要去打开设置页面
        new AppSettingsDialog.Builder(this)
                .setTitle("权限申请")
                .setPositiveButton("确认")
                .setNegativeButton("取消").setRationale("当前App需要申请系统权限,需要打开设置页面么?")
                .setRequestCode(RC_READPHONE_PERM)
                .build()
                .show();
    }
}
