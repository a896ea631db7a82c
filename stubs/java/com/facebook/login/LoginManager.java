// Stand-in for the Facebook SDK's sign-in (not rebuilt): the user is never signed in; each sign-in
// answers "cancelled", later on the main looper.
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;

public class LoginManager {
    private static final LoginManager instance = new LoginManager();
    private FacebookCallback<LoginResult> callback;

    public static LoginManager getInstance() {
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    /**
     * Unlike the SDK, this opens no sign-in. The activity and permissions are ignored, and the
     * registered callback gets onCancel later on the main looper.
     */
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        FacebookCallback<LoginResult> answer = callback;
        new Handler(Looper.getMainLooper()).post(answer::onCancel);
    }
}
