/*
 * List adapter over all plus groups, drawn as cards that show each group's title and key. The card
 * at adapter position 0 is highlighted with a deep blue background and a white title. All other
 * cards are white with dark text.
 */
package quiz;

import android.content.res.Resources;
import android.graphics.Color;

import androidx.cardview.widget.CardView;

import com.williems.linformatique.R;

import app.quiz.PlusGroup;
import app.quiz.QuizUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class PlusGroupAdapter extends BaseQuickAdapter<PlusGroup, BaseViewHolder>{

    public PlusGroupAdapter() {
        super(R.layout.plus_group_item, groupItems() );
    }


    private static List<PlusGroup> groupItems() {

        return PlusGroup.getGroups();
    }

    private void applyHighlight(BaseViewHolder  viewHolder, CardView cardView) {

        Resources resources = QuizUtils.getAppResources();

        cardView.setCardBackgroundColor(resources.getColor(R.color.accent_deep_blue));
        viewHolder
                .setTextColor(R.id.group_title, Color.WHITE)
                .setTextColor(R.id.group_description, Color.BLACK);
    }

    private void applyPlain(BaseViewHolder viewHolder, CardView cardView) {

        Resources resources = QuizUtils.getAppResources();

        cardView.setCardBackgroundColor(Color.WHITE);
        viewHolder
                .setTextColor(R.id.group_title, Color.BLACK)
                .setTextColor(R.id.group_description, resources.getColor(R.color.grey));
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, PlusGroup item) {

        CardView cardView = (CardView) viewHolder.itemView;

        // Plain colors are applied first on every bind, so a highlighted card that is recycled is
        // reset before it is reused at another position.
        applyPlain(viewHolder, cardView);

        // getAdapterPosition returns NO_POSITION while layout changes are pending, and in that
        // case no highlight is applied.
        if (viewHolder.getAdapterPosition() == 0) {
            applyHighlight(viewHolder, cardView);
        }
        // The description field shows the group key, not its content.
        viewHolder
                .setText(R.id.group_title, item.getTitle())
                .setText(R.id.group_description, item.getKey());
    }
}
