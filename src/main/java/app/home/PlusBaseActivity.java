/*
 * Base screen for a "plus" entry. It creates BaseActivity with its toolbar disabled, applies the
 * default status bar colour, titles the screen from the intent and lists the entry's items in a
 * RecyclerView backed by PlusEntryAdapter.
 */
package app.home;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.williems.linformatique.R;

import app.quiz.ThemeUtils;

import quiz.PlusEntryAdapter;

import zalverex.babalola.linformatique.BaseActivity;

public abstract class PlusBaseActivity extends BaseActivity {
    public static String EXTRA_PLUS_ENTRY_ID = "plusEntryId";
    public static String EXTRA_PLUS_TITLE = "plusTitle";

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_plus_vew;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setToolbarEnabled(false);
        super.onCreate(savedInstanceState);
        ThemeUtils.applyDefaultStatusBarColor(this);
        ///get extras for the plus entry to launch;
        Intent intent = getIntent();
        // The entry id travels as a string and is null when the extra is absent.
        String entryId = intent.getStringExtra(EXTRA_PLUS_ENTRY_ID);
        String plusTitle = intent.getStringExtra(EXTRA_PLUS_TITLE);
        setTitle(plusTitle);
        RecyclerView plusRecyclerView;
        plusRecyclerView = (RecyclerView) findViewById(R.id.rv);
        // A LinearLayoutManager built this way lays items out vertically.
        LinearLayoutManager mRecyclerViewLayoutManager = new LinearLayoutManager(this);
        plusRecyclerView.setLayoutManager(mRecyclerViewLayoutManager);
        PlusEntryAdapter adapter = new PlusEntryAdapter(entryId);
        plusRecyclerView.setAdapter(adapter);
    }
}
