// Stand-in for the Google Mobile Ads SDK (not served): the screen that full-screen ads start. It shows
// a plain label; back closes it.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class AdActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView label = new TextView(this);
        label.setText("Ad");
        label.setGravity(Gravity.CENTER);
        setContentView(label);
    }
}
