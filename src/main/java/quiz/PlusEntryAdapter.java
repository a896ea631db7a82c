package quiz;

import com.williems.linformatique.R;

import app.quiz.PlusGroup;

import recycler.BaseRecyclerAdapter;
import recycler.RecyclerViewHolder;

import plus.PlusEntry;

/**
 * Lists the entries loaded for the given group key.
 */
public class PlusEntryAdapter extends BaseRecyclerAdapter<PlusEntry, RecyclerViewHolder> {

    public PlusEntryAdapter(String string){
        super(R.layout.plus_entry_item, PlusGroup.loadGroupItems(string) );
    }

    @Override
    protected void convert(RecyclerViewHolder viewHolder, PlusEntry item){

        viewHolder
                .setText(R.id.group_title, item.getTitle())
                .setText(R.id.group_description, item.getDescription());
    }
}
