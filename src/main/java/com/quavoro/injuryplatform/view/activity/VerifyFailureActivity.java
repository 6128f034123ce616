/*
 * Shows the err_code extra in tv_err_code, and its button simply finishes the activity.
 */
package com.quavoro.injuryplatform.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.quavoro.injuryplatform.R;

/**
 * 人脸认证失败页：显示 ModifyActivity 传来的错误码（extra err_code），按钮关闭本页回到补充信息页。
 */
public class VerifyFailureActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_failure);

        TextView tvErrCode = findViewById(R.id.tv_err_code);
        // An absent err_code shows -1.
        tvErrCode.setText("认证失败，错误码：" + getIntent().getIntExtra("err_code", -1));

        Button button = findViewById(R.id.btn_return_home);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
