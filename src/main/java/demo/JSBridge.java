/*
 * Keeps one Activity in a static field that any class in the process can read.
 */
package demo;

import android.app.Activity;

public class JSBridge {
    public static Activity mMainActivity;
}
