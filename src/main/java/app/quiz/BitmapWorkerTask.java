package app.quiz;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

/**
 * Decodes a paragraph's picture off the main thread and sets it on its ImageView, if that is still there.
 */
public class BitmapWorkerTask extends AsyncTask<Integer, Void, Bitmap> {
    /**
     * Weak, so a decode still running does not hold on to a closed screen's view.
     */
    private final WeakReference<ImageView> imageViewReference;

    public BitmapWorkerTask(ImageView imageView) {
        imageViewReference = new WeakReference<>(imageView);
    }

    @Override
    protected Bitmap doInBackground(Integer... params) {
        // params[0] is the drawable resource id. The decode goes through the shared ResourceHelper
        // cache.
        return ResourceHelper.getBitmap(params[0]);
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        ImageView imageView = imageViewReference.get();
        // The view is null once collected, and the bitmap is null when decoding failed. Either way
        // nothing is set.
        if (imageView != null && bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
    }
}
