/*
 * RecyclerView adapter that puts a fixed dictionary row at position 0, ahead of the plus groups.
 * Rows are inflated from a dark or light layout, chosen by night mode when each holder is created.
 * Tapping the dictionary row shows a toast. Tapping a group row passes that group's content to the
 * PlusFragment listener.
 */
package quiz;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.williems.linformatique.R;

import app.quiz.PlusFragment;
import app.quiz.PlusGroup;
import app.quiz.QuizUtils;
import app.quiz.ThemeUtils;

import viewholders.GroupViewHolder;

import java.util.List;

public class PlusSectionAdapter extends RecyclerView.Adapter<GroupViewHolder> {
    List<PlusGroup> items;
    PlusFragment listener;
    /**
     * Number of rows before the first group; group i is shown at position i + headerCount.
     */
    private int headerCount = 1;

    public PlusSectionAdapter(List<PlusGroup> items, PlusFragment listener){
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount(){
        // Example: 3 groups give 4 rows, at positions 0 to 3.
        return items.size() + headerCount;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public GroupViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // Night mode is read only when a holder is created, so existing holders keep their layout
        // after a theme switch.
        int layout = (ThemeUtils.isNightMode()) ? R.layout.plus_group_item_dark : R.layout.plus_group_item;

        View view = LayoutInflater.from( viewGroup.getContext() ).inflate(layout,viewGroup,false );
        return new GroupViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GroupViewHolder viewHolder, int position) {
        viewHolder.getAdapterPosition();

        // title starts as the dictionary label, and the group branch overwrites it.
        String title = "Dictionary", subtitle, content;
        View.OnClickListener onClickListener;


        if(position == 0){
            onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String toast = "Dictionary coming very very soon...";
                    QuizUtils.showShortToast(toast);
                }
            };
            content = "Dictionary"; subtitle = "Dictionary";
        }
        else {
            // the first position is the header, so the list index is shifted by headerCount
            title = items.get(position - headerCount).getTitle();
            subtitle = items.get(position - headerCount).getKey();
            content = items.get(position - headerCount).getContent();

            // The listener captures this local, so each row reports its own group's content.
            String thisContent = content;

            onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.notifyListener(thisContent);
                }
            };
        }


        viewHolder.bind(title, subtitle, content, onClickListener);
    }

}
