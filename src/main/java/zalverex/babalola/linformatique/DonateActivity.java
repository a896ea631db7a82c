/*
 * A donate screen that only supplies its layout; onCreate adds nothing to the base setup.
 */
package zalverex.babalola.linformatique;

import android.os.Bundle;

import com.williems.linformatique.R;

public class DonateActivity extends BaseActivity {
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_donate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
