/*
 * Finds the views of an ad row in a recycler list once, when the holder is built, so the adapter
 * can reach the title, arrow and illustration without repeated lookups. Only the title's colour
 * has a setter here.
 */
package viewholders;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.williems.linformatique.R;

public class AdViewHolder extends RecyclerView.ViewHolder {

    public TextView titleText = null;
    public ImageView arrowImage;
    public ImageView illustrationImage;
    /**
     * Keeps the inflated row passed to the constructor.
     */
    public View itemView;

    public AdViewHolder(View v) {
        super(v);
        titleText = (TextView) v.findViewById(R.id.title_text);
        CardView adCard = (CardView) v.findViewById(R.id.ad_item);
        arrowImage = (ImageView) v.findViewById(R.id.imgArrow);
        illustrationImage = (ImageView) v.findViewById(R.id.illustration);
        itemView = v;
        TextView headline = (TextView) v.findViewById(R.id.course_title);
        Button actionView = v.findViewById(R.id.callToAction);
        TextView advertiserView = (TextView) v.findViewById(R.id.course_chapters);
        ImageView adIcon = (ImageView) v.findViewById(R.id.adPic);
        LinearLayout containerView = (LinearLayout) v.findViewById(R.id.lead_letter_container);
        LinearLayout adChoiceContainer= (LinearLayout) v.findViewById(R.id.adChoiceContainerValue);
    }
    /**
     * Needs a view with id title_text in the row layout, since a failed lookup leaves titleText
     * null and this call would then throw.
     */
    public void setTitleColor(int color) {
        titleText.setTextColor(color);
    }
}
