/*
 * Holds the title view of an ad row in a recycler list, found by a view id the caller passes in,
 * and lets the adapter set its text and colour.
 */
package viewholders;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.williems.linformatique.R;

public class AdTitleViewHolder extends RecyclerView.ViewHolder {
    public TextView titleText;

    public AdTitleViewHolder(View cv, int id) {
        super(cv);
        titleText = (TextView) cv.findViewById(id);
        CardView adCard = (CardView) cv.findViewById(R.id.ad_item);
        NativeAdView containerView = (NativeAdView) cv.findViewById(R.id.ad_item_container);
        Log.e("titleID",Integer.toString(id));
    }

    /**
     * Shows the title in upper case using the default locale; a null title throws.
     */
    public void setTitle(String title) {
        titleText.setText(title.toUpperCase());
    }
    public void setTitleColor(int color) {
        titleText.setTextColor(color);
    }
}
