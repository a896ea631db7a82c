/*
 * Finds the views of a course row that shows a lead letter in a coloured container once per
 * holder, so the adapter can fill them on each bind.
 */
package viewholders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.williems.linformatique.R;

public class CourseLeadViewHolder extends RecyclerView.ViewHolder {
    public CardView courseCard;
    public TextView courseTitle;
    public TextView courseChapters;
    /**
     * The letter shown inside leadLetterContainer; its text is set by the binding code, not here.
     */
    public TextView leadLetter;
    public LinearLayout leadLetterContainer;

    public CourseLeadViewHolder(View cv) {
        super(cv);
        courseCard =  (CardView)cv.findViewById(R.id.course_item);
        courseTitle = (TextView)cv.findViewById(R.id.course_title);
        courseChapters = (TextView)cv.findViewById(R.id.course_chapters);
        leadLetter = (TextView) cv.findViewById(R.id.lead_letter);
        leadLetterContainer = (LinearLayout) cv.findViewById(R.id.lead_letter_container);
    }
}
