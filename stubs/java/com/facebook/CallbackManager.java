// Stand-in for the Facebook SDK's sign-in (not rebuilt): routes activity results to the sign-in.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            // Ignores every result and answers false, unlike the SDK, which handles its own
            // sign-in results.
            return (requestCode, resultCode, data) -> false;
        }
    }
}
