/*
 * Builds a short-duration toast without showing it; the caller calls show().
 */
package messages;

import android.content.Context;
import android.widget.Toast;

/**
 * A short message on screen.
 */
public class Messages {
    public static Toast create(Context context, CharSequence text) {
        return Toast.makeText(context, text, Toast.LENGTH_SHORT);
    }
}
