// Stand-in for the camera scan screen, written for this project: no camera here, the code is typed in.
package com.valnenex.yooyoodayztwo.mvp.zxing.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Scan screen without a camera: the code's text is typed in and returned with RESULT_OK under
 * "INTENT_EXTRA_KEY_QR_SCAN".
 */
public class CaptureActivity extends AppCompatActivity {

    public static final String INTENT_EXTRA_KEY_QR_SCAN = "INTENT_EXTRA_KEY_QR_SCAN";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("扫一扫");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        final EditText etResult = new EditText(this);
        etResult.setHint("输入二维码/条形码内容");
        Button btOk = new Button(this);
        btOk.setText("确定");
        btOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String result = etResult.getText().toString().trim();
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString(INTENT_EXTRA_KEY_QR_SCAN, result);
                setResult(RESULT_OK, new Intent().putExtras(bundle));
                finish();
            }
        });
        root.addView(etResult);
        root.addView(btOk);
        setContentView(root);
    }
}
