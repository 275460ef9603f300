/*
 * Runs MainActivity under Robolectric and checks what the bridge calls produce: started intents,
 * children of the game container, and log lines written where JS calls and event reports would go.
 * Each test starts from a freshly built activity, with a package named com.tencent.mm installed
 * and the WeChat API created. Ad results are checked only after idling the main looper, where the
 * loads finish. Login replies are packed the way WeChat sends them and then fed to
 * WXEntryActivity.
 */
package demo;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.elnonix.fengkuang.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import pub.devrel.easypermissions.AppSettingsDialogHolderActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The prefix that every script sent to JS begins with, as seen in the ConchJNI log lines.
     */
    private static final String JS = "Laya.ClassUtils.getRegClass('JSBridge.ts').";
    private MainActivity activity;
    private ViewGroup container;

    @Before
    public void startGame() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Reset so that no activity from an earlier test is left in the static field while the new
        // one is set up.
        JSAndrodiBridge.mMainActivity = null;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // WeChat is marked installed on the shadow package manager before InitWXAPI runs.
        shadowOf(activity.getPackageManager()).installPackage(weChat);
        container = MainActivity.gameContainer;
        JSAndrodiBridge.InitWXAPI();
    }

    /**
     * Returns just the message texts logged under one tag, oldest first.
     */
    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    /**
     * Fakes WeChat's reply to a login. It packs a SendAuth.Resp with the command type and token
     * the SDK checks for, sends it to WXEntryActivity, then builds that activity from the intent
     * the send started and returns it.
     */
    private WXEntryActivity answerLogin(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = activity.getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.bundle.putInt("_wxapi_command_type", ConstantsAPI.COMMAND_SENDAUTH);
        args.bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.send(activity, args);
        return Robolectric.buildActivity(WXEntryActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
    }

    @Test
    public void startShowsSplashAndHoldsGameView() {
        // Right after start the splash dialog is up, and the game view is the first, bottom-most
        // child of the container.
        assertTrue(MainActivity.mSplashDialog.isShowing());
        assertSame(activity.gameView, container.getChildAt(0));
    }

    @Test
    public void deniedPermissionOpensSettingsDialog() {
        // Denying READ_PHONE_STATE for request code 10 must open the EasyPermissions settings
        // dialog activity.
        activity.onRequestPermissionsResult(10, new String[]{"android.permission.READ_PHONE_STATE"},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(AppSettingsDialogHolderActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loginAsksWeChatAndHandsTheCodeToJs() {
        JSAndrodiBridge.LoginWX();
        Intent request = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.tencent.mm", request.getComponent().getPackageName());
        assertEquals("snsapi_userinfo", new SendAuth.Req(request.getExtras()).scope);
        // An OK reply stores the code. The three failure replies add only two JS calls, each
        // GetLoginCode('ddd'), and the denied and send-failed replies also finish WXEntryActivity.
        answerLogin(BaseResp.ErrCode.ERR_OK, "C0DE");
        assertEquals("C0DE", wxApplication.mLoginCode);
        answerLogin(BaseResp.ErrCode.ERR_USER_CANCEL, null);
        assertTrue(answerLogin(BaseResp.ErrCode.ERR_AUTH_DENIED, null).isFinishing());
        assertTrue(answerLogin(BaseResp.ErrCode.ERR_SENT_FAILED, null).isFinishing());
        assertEquals(List.of(JS + "GetLoginCode(\"C0DE\")", JS + "GetLoginCode('ddd')", JS + "GetLoginCode('ddd')"),
                logs("ConchJNI"));
    }

    @Test
    public void shareSendsGamePageToAChat() {
        // Sharing must start WeChat with a request aimed at a single chat that carries SHARE_URL.
        JSAndrodiBridge.onShare();
        SendMessageToWX.Req req = new SendMessageToWX.Req(shadowOf(activity).getNextStartedActivity().getExtras());
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertEquals(wxApplication.SHARE_URL, ((WXWebpageObject) req.message.mediaObject).webpageUrl);
    }

    @Test
    public void initAndReportDataSendEvents() {
        // Expects exactly two AppLog lines: a register event first, then level with its value
        // under version_test.
        JSAndrodiBridge.InitWXAPI();
        JSAndrodiBridge.ReportData("level", "3");
        List<String> events = logs("AppLog");
        assertEquals(2, events.size());
        assertTrue(events.get(0).startsWith("register {"));
        assertEquals("level {\"version_test\":\"3\"}", events.get(1));
    }

    @Test
    public void loginAdDismissesSplashAndCoversGameUntilTimeOver() {
        // Loading the splash ad dismisses the splash dialog at once. After an idle the ad sits
        // over the game as a second child, and advancing the clock 3 seconds removes it again.
        JSAndrodiBridge.onLoginAdd();
        assertFalse(MainActivity.mSplashDialog.isShowing());
        shadowOf(getMainLooper()).idle();
        assertEquals(2, container.getChildCount());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void bannerSitsAtTheBottomAndFeedAdShowsUntilClosed() {
        // The banner becomes child 1 with ALIGN_PARENT_BOTTOM set. The feed ad adds a third child.
        // Closing the feed needs no idle, since runOnUiThread runs at once on the main thread, and
        // it removes only the feed view.
        JSAndrodiBridge.BannerAdd();
        shadowOf(getMainLooper()).idle();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) container.getChildAt(1).getLayoutParams();
        assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        JSAndrodiBridge.onXinxiliuAdd();
        shadowOf(getMainLooper()).idle();
        assertEquals(3, container.getChildCount());
        JSAndrodiBridge.onCloseXinXiLiuAdd();
        assertEquals(2, container.getChildCount());
    }

    @Test
    public void rewardVideoGrantsItemOnlyWhenItLoads() {
        // The load with an empty code id fails and sends nothing, so only the second load grants
        // coin. JavaCallJS with no value yields empty parentheses.
        JSAndrodiBridge.RedioItemAdd("", "coin");
        JSAndrodiBridge.RedioItemAdd("945000001", "coin");
        shadowOf(getMainLooper()).idle();
        JSAndrodiBridge.JavaCallJS("Foo");
        assertEquals(List.of(JS + "RedioAddCallBack(\"coin\")", JS + "Foo()"), logs("ConchJNI"));
    }
}
