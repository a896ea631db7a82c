/*
 * Flattens sections into one RecyclerView list, where each section takes a header row followed by
 * its items; subclasses supply counts, titles and item holders. Every list position is mapped back
 * to a section and item index by walking the sections from the start, so the counts must stay the
 * same between getItemCount and binding.
 */
package sections;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import viewholders.AdTitleViewHolder;

/**
 * Sectioned list: each section is a header row with its title, followed by the section's items.
 * Sections have no footer row.
 */
public abstract class SectionCursorAdapter<VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Items always get type 1, so createItemViewHolder only ever sees a single view type.
     */
    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_ITEM = 1;

    protected abstract int getSectionCount();

    protected abstract int getItemCountForSection(int section);

    protected abstract int getHeaderLayoutRes();

    protected abstract String getSectionTitle(int sectionIndex);

    protected abstract int getTitleViewId();

    protected abstract VH createItemViewHolder(ViewGroup parent, int viewType);

    protected abstract void bindItemViewHolder(VH viewHolder, int section, int position);

    protected void onBindFooterViewHolder(RecyclerView.ViewHolder holder, int sectionIndex) {
    }

    protected AdTitleViewHolder createHeaderViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(getHeaderLayoutRes(), parent, false);
        return new AdTitleViewHolder(v, getTitleViewId());
    }

    protected void bindHeaderViewHolder(AdTitleViewHolder viewHolder, int section) {
        viewHolder.setTitle(getSectionTitle(section));
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int section = 0, sections = getSectionCount(); section < sections; section++) {
            // Counts one header row per section plus its items; an empty section still shows its
            // header.
            count += 1 + getItemCountForSection(section);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1] < 0 ? VIEW_TYPE_HEADER : VIEW_TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == VIEW_TYPE_HEADER ? createHeaderViewHolder(parent, viewType)
                : createItemViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] at = locate(position);
        if (at[1] < 0) {
            bindHeaderViewHolder((AdTitleViewHolder) holder, at[0]);
        } else {
            bindItemViewHolder((VH) holder, at[0], at[1]);
        }
    }

    // The section of a list position and the item's position in it, -1 for the header.
    private int[] locate(int position) {
        // For example, with sections of 2 and 3 items: position 0 is header 0, positions 1 and 2
        // are items 0 and 1, position 3 leaves rest 0 for section 1's header, and position 4 is
        // its item 0.
        int rest = position;
        for (int section = 0, sections = getSectionCount(); section < sections; section++) {
            int items = getItemCountForSection(section);
            // A rest of 0 is the header and 1 up to items are the items, hence rest - 1.
            if (rest <= items) {
                return new int[]{section, rest - 1};
            }
            rest -= items + 1;
        }
        // Positions at or past getItemCount end up here.
        throw new IndexOutOfBoundsException("position " + position);
    }
}
