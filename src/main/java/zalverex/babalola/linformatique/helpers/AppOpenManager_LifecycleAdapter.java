/*
 * Routes process lifecycle events to AppOpenManager through direct calls instead of reflection.
 * Only ON_START reaches onStart. Catch-all dispatches are ignored, since AppOpenManager declares
 * no ON_ANY handler. When a MethodCallsLogger is passed, it must approve the call, so the same
 * method is not invoked twice for one event.
 */
package zalverex.babalola.linformatique.helpers;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {

    final AppOpenManager owner;

    AppOpenManager_LifecycleAdapter(AppOpenManager owner) {
        this.owner = owner;
    }
    @Override
    public void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The onAny pass is skipped, since AppOpenManager has only an ON_START handler.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // Without a logger the call always goes through; with one, the call is made only if
            // approveCall returns true.
            if (!hasLogger || logger.approveCall("onStart",
                    1)) {
                owner.onStart();
            }
        }
    }
}
