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

import quiz.PlusSectionAdapter;

/**
 * A fragment representing a list of Items.
 * <p>
 * Activities containing this fragment MUST implement the {@link OnFragmentInteractionListener}
 * interface.
 */
public class PlusFragment extends Fragment {

    private OnFragmentInteractionListener listener;
    RecyclerView recyclerView;

    public PlusFragment() {
    }


    /**
     * Does nothing after detach, because onDetach clears the listener.
     */
    public void notifyListener(String key){
        if(listener != null){
            listener.onFragmentInteraction(key);
        }
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState){
        // Looks the list up in its own view: the host's other pages hold lists with the same id.
        recyclerView = view.findViewById(R.id.rv);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(llm);
        PlusSectionAdapter adapter = new PlusSectionAdapter(PlusGroup.getGroups(),this);
        recyclerView.setAdapter(adapter);
        QuizUtils.logScreenView("Plus List");
    }
    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        try {
            // Fails fast on attach if the host activity does not implement the listener.
            listener = (OnFragmentInteractionListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The argument values are read but not kept.
            getArguments().getString("param1");
            getArguments().getString("param2");
        }


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_plus, container, false);


        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the reference to the activity so it is not held after detach.
        listener = null;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(String key);
    }
}
