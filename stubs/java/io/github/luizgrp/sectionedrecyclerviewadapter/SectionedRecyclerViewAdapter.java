// Stand-in for SectionedRecyclerViewAdapter (not served): lists each added section as its header row
// followed by its items, inflated from the section's layouts.
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SectionedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int VIEW_TYPE_HEADER = 0;
    public static final int VIEW_TYPE_ITEM_LOADED = 2;
    // A view type is the section's index * TYPES + the row's type, so each section inflates its own layouts.
    private static final int TYPES = 3;

    private final List<Section> sections = new ArrayList<>();

    public void addSection(Section section) {
        sections.add(section);
    }

    public void removeAllSections() {
        sections.clear();
    }

    public int getSectionItemViewType(int position) {
        return getItemViewType(position) % TYPES;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Section section : sections) {
            // Every section counts a header row here; the library adds one only when the section
            // has a header.
            count += 1 + section.getContentItemsTotal();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int[] at = locate(position);
        return at[0] * TYPES + (at[1] < 0 ? VIEW_TYPE_HEADER : VIEW_TYPE_ITEM_LOADED);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Section section = sections.get(viewType / TYPES);
        boolean header = viewType % TYPES == VIEW_TYPE_HEADER;
        View view = LayoutInflater.from(parent.getContext()).inflate(header ? section.parameters.headerResourceId
                : section.parameters.itemResourceId, parent, false);
        return header ? section.getHeaderViewHolder(view) : section.getItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] at = locate(position);
        Section section = sections.get(at[0]);
        if (at[1] < 0) {
            section.onBindHeaderViewHolder(holder);
        } else {
            section.onBindItemViewHolder(holder, at[1]);
        }
    }

    // The section index of a list position and the item's position in it, -1 for the header.
    private int[] locate(int position) {
        int rest = position;
        for (int i = 0; i < sections.size(); i++) {
            int items = sections.get(i).getContentItemsTotal();
            if (rest <= items) {
                return new int[]{i, rest - 1};
            }
            rest -= items + 1;
        }
        throw new IndexOutOfBoundsException("position " + position);
    }
}
