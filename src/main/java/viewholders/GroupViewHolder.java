/*
 * Shows one group entry in a recycler list: the constructor finds the card, title, description and
 * photo views once, and bind fills them for each position.
 */
package viewholders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.williems.linformatique.R;

import app.quiz.ThemeUtils;

public class GroupViewHolder extends RecyclerView.ViewHolder {

    private CardView plusGroupCard;
    private TextView groupTitle;
    private TextView groupDescription;
    private LinearLayout personPhoto;

    public GroupViewHolder(View cv) {
        super(cv);
        plusGroupCard =  (CardView)cv.findViewById(R.id.plus_group_item);
        groupTitle = (TextView)cv.findViewById(R.id.group_title);
        groupDescription = (TextView)cv.findViewById(R.id.group_description);
        personPhoto = (LinearLayout) cv.findViewById(R.id.person_photo);
    }

    /**
     * Sets both texts, paints the photo area with the main theme colour as read at bind time, and
     * makes a tap anywhere on the card call the given listener.
     */
    public void bind(String title, String description, String link , View.OnClickListener listener) {
        groupTitle.setText(title);
        groupDescription.setText(description);
        personPhoto.setBackgroundColor(ThemeUtils.getMainThemeColor());
        plusGroupCard.setOnClickListener(listener);
    }
}
