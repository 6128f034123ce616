// Stand-in for the Baidu OCR SDK's camera screen (licensed, not served). There is no camera here:
// the shutter takes the picture the viewfinder frames, an ID card shaped picture of the side
// asked for, writes it as a JPEG to KEY_OUTPUT_FILE_PATH and returns RESULT_OK with
// KEY_CONTENT_TYPE. Back returns RESULT_CANCELED.
package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Replaces the SDK's live camera preview with a black screen holding a side hint and a shutter
 * button; the shutter draws an 856×540 picture tinted by side, with the content type written at
 * 60,120 ("null" when none was passed), and saves it at JPEG quality 90.
 */
public class CameraActivity extends Activity {

    public static final String KEY_OUTPUT_FILE_PATH = "outputFilePath";
    public static final String KEY_CONTENT_TYPE = "contentType";
    public static final String CONTENT_TYPE_ID_CARD_FRONT = "IDCardFront";
    public static final String CONTENT_TYPE_ID_CARD_BACK = "IDCardBack";

    private String contentType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentType = getIntent().getStringExtra(KEY_CONTENT_TYPE);
        FrameLayout screen = new FrameLayout(this);
        screen.setBackgroundColor(Color.BLACK);
        TextView hint = new TextView(this);
        hint.setTextColor(Color.WHITE);
        hint.setText(CONTENT_TYPE_ID_CARD_BACK.equals(contentType) ? "请将身份证国徽面放入框内" : "请将身份证人像面放入框内");
        screen.addView(hint, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        Button shutter = new Button(this);
        shutter.setText("拍照");
        shutter.setOnClickListener(v -> takePicture());
        screen.addView(shutter, new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        setContentView(screen);
    }

    private void takePicture() {
        Bitmap picture = Bitmap.createBitmap(856, 540, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        canvas.drawColor(CONTENT_TYPE_ID_CARD_BACK.equals(contentType) ? 0xFFF3D9D9 : 0xFFD9E6F3);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(48);
        canvas.drawText(String.valueOf(contentType), 60, 120, paint);
        try (FileOutputStream out = new FileOutputStream(getIntent().getStringExtra(KEY_OUTPUT_FILE_PATH))) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra(KEY_CONTENT_TYPE, contentType));
        finish();
    }
}
