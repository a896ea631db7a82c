/*
 * Fragment that lists quiz category titles. onCreate reads the titles from a ContentDatabase
 * opened on the host activity, before any view exists. onViewCreated then shows them in a vertical
 * RecyclerView, binding each title into the platform's one-line list item, and logs the screen
 * view. The host must implement ListCallback, which onAttach checks.
 */
package app.quiz;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.williems.linformatique.R;

import java.util.Arrays;

public class QuizListFragment extends Fragment {
    RecyclerView quizList;
    String[] quizNames;
    ContentDatabase quizStore;
    private ListCallback listener;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Looks the list up in its own view: the host's other pages hold lists with the same id.
        quizList = (RecyclerView) view
                .findViewById(R.id.rv);
        // The default LinearLayoutManager lays items out vertically.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        quizList.setLayoutManager(layoutManager);
        // quizNames must already be filled, which onCreate guarantees because it runs before
        // onViewCreated; Arrays.asList wraps the array without copying it.
        quizList.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1, Arrays.asList(quizNames)) {
            @Override
            protected void convert(BaseViewHolder holder, String name) {
                // text1 is the id of the single TextView inside simple_list_item_1.
                holder.setText(android.R.id.text1, name);
            }
        });
        QuizUtils.logScreenView("Quiz List");
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            listener = (ListCallback) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString("param1");
            getArguments().getString("param2");
        }
        // getActivity() is non-null here because onAttach has already run.
        quizStore = new ContentDatabase(getActivity());
        quizNames = quizStore.getQuizCategoryTitles();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_quiz, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    public interface ListCallback {
    }

}
