/*
 * Contract for changing a page view according to its position.
 */
package transform;

import android.view.View;

public interface ViewTransformer {
    void transformPage(float position, View view);
}
