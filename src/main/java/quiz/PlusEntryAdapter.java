/*
 * List adapter that loads the items of one plus group by its key and shows each item's title and
 * content in a row.
 */
package quiz;

import com.williems.linformatique.R;

import app.quiz.PlusGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import plus.PlusItem;

public class PlusEntryAdapter extends BaseQuickAdapter<PlusItem, BaseViewHolder> {

    public PlusEntryAdapter(String groupKey){
        super(R.layout.plus_entry_item, PlusGroup.loadGroupItems(groupKey) );
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, PlusItem item){

        // The item's content fills the description field.
        viewHolder
                .setText(R.id.group_title, item.getTitle())
                .setText(R.id.group_description, item.getContent());
    }
}
