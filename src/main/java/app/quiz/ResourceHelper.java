package app.quiz;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.SparseArray;

/**
 * Keeps the pictures decoded for the open course, so each is decoded once; release() drops them
 * when the course closes.
 */
public class ResourceHelper {
    private static final SparseArray<Bitmap> bitmaps = new SparseArray<>();

    /**
     * Synchronized because BitmapWorkerTask calls this off the main thread while release() runs on
     * it.
     */
    public static synchronized Bitmap getBitmap(int resId) {
        Bitmap bitmap = bitmaps.get(resId);
        if (bitmap == null) {
            // A failed decode stores null, which still reads as a miss, so it is decoded again on
            // the next call.
            bitmap = BitmapFactory.decodeResource(QuizUtils.getAppResources(), resId);
            bitmaps.put(resId, bitmap);
        }
        return bitmap;
    }

    public static synchronized void release() {
        bitmaps.clear();
    }
}
