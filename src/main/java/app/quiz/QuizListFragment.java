package app.quiz;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.williems.linformatique.R;

public class QuizListFragment extends Fragment {
    RecyclerView quizList;
    String[] quizNames;
    ContentDatabase quizStore;
    private ListCallback listener;

    @Override
    public void L0(View view, Bundle savedInstanceState) {
        // Looks the list up in the host activity's views, not in the view passed in.
        quizList = (RecyclerView) i()
                .findViewById(R.id.rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(i());
        quizList.setLayoutManager(layoutManager);
        QuizUtils.logScreenView("Quiz List");
    }

    @Override
    public void i0(Activity activity) {
        super.i0(activity);
        try {
            // The host activity must implement ListCallback or attaching fails.
            listener = (ListCallback) activity;
        } catch (ClassCastException e) {
            // The message names a different interface than the one actually required.
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void m0(Bundle savedInstanceState) {
        super.m0(savedInstanceState);
        if (o() != null) {
            // Both values are read and discarded.
            o().getString("param1");
            o().getString("param2");
        }
        quizStore = new ContentDatabase(i());
        // Titles are loaded on creation, before the view exists.
        quizNames = quizStore.getQuizCategoryTitles();
        int length = quizNames.length;
    }

    @Override
    public View q0(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the view to the container.
        return inflater.inflate(R.layout.fragment_quiz, container, false);
    }

    @Override
    public void u0() {
        super.u0();
    }

    public interface ListCallback {
    }

}
