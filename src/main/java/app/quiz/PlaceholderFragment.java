/*
 * Dialog fragment with no content of its own; newInstance creates it with no arguments.
 */
package app.quiz;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

public class PlaceholderFragment extends DialogFragment {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.getArguments();
  }

  public static PlaceholderFragment newInstance(ProfileFragment fragment) {
    return new PlaceholderFragment();
  }
}
