/*
 * Finds the card, title and chapter-count views of a plain course row in a recycler list once per
 * holder, for the adapter to fill on each bind.
 */
package viewholders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.williems.linformatique.R;

public class CourseViewHolder extends RecyclerView.ViewHolder {
    /**
     * Public so binding code outside this class can style the card or attach a click listener.
     */
    public CardView courseCard;
    public TextView courseTitle;
    public TextView courseChapters;

    public CourseViewHolder(View cv) {
        super(cv);
        courseCard =  (CardView)cv.findViewById(R.id.course_item);
        courseTitle = (TextView)cv.findViewById(R.id.course_title);
        courseChapters = (TextView)cv.findViewById(R.id.course_chapters);
        TextView letter = (TextView) cv.findViewById(R.id.lead_letter);
        LinearLayout containerView = (LinearLayout) cv.findViewById(R.id.lead_letter_container);
    }
}
