/*
 * Shows a verification success page whose return button finishes the activity, returning the user
 * to the screen beneath it. onClose and onDestroy add no behavior of their own.
 */
package com.quavoro.injuryplatform.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.quavoro.injuryplatform.R;

public class VerifySuccessActivity extends AppCompatActivity {
    private static final String TAG = VerifySuccessActivity.class.getSimpleName();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_success);

        Button button = findViewById(R.id.btn_return_home);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void onClose(View view) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
