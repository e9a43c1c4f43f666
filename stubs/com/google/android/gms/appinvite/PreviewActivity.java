// Stand-in for Play services' invite PreviewActivity: one close button, closed by FinishOnClickListener.
package com.google.android.gms.appinvite;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

public class PreviewActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button close = new Button(this);
        close.setText("Close");
        close.setOnClickListener(new FinishOnClickListener(this));
        setContentView(close);
    }
}
