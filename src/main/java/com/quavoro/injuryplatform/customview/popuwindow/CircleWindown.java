/*
 * Holds the camera for the life of the popup: onCreate opens it, the surface callbacks start and
 * stop the preview, and dismiss releases it. A tap disables the button and takes one JPEG, which
 * match sends on once a Baidu access token is cached, and uploadMatchImage Base64-encodes it and
 * posts the outcome. If no camera opens, the button only reports false. Each path ends in one
 * postResult call, and closing the popup is left to the event receiver.
 */
package com.quavoro.injuryplatform.customview.popuwindow;

import android.content.Context;
import android.hardware.Camera;
import android.util.Base64;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;
import com.lxj.xpopup.core.CenterPopupView;
import com.quavoro.injuryplatform.BaseApplication;
import com.quavoro.injuryplatform.R;
import com.quavoro.injuryplatform.baidu.OnResultListener;
import com.quavoro.injuryplatform.baidu.exception.FaceException;
import com.quavoro.injuryplatform.baidu.manager.APIService;
import com.quavoro.injuryplatform.entity.AuthInfoEntity;
import com.quavoro.injuryplatform.entity.CodeEntity;
import com.quavoro.injuryplatform.model.HomeModel;
import com.quavoro.injuryplatform.retrofit.ApiCallback;
import com.quavoro.injuryplatform.utils.RxThreadUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * 学习中的人脸抓拍：圆形取景框里是前置摄像头的预览，点“拍照”拍一张，交给百度 uploadMatchImage
 * 比对，结果（比对成功为 true，拍照或比对失败为 false）以 AuthInfoEntity(chapterId, 结果) 发到
 * EventBus，由 ClassDetailActivity.onMessageEvent 处理（它也负责关闭本窗口）。
 * 点外面不会关闭，抓拍必须完成。
 */
public class CircleWindown extends CenterPopupView implements SurfaceHolder.Callback {

    /**
     * The only constructor argument kept; it goes into every posted result.
     */
    private final int chapterId;
    private Camera camera;
    private TextView tvTake;
    private TextView tvHint;

    /**
     * courseId 和 captureState 由调用方一并传入；抓拍结果只按章节记录，比对时用不到它们。
     */
    public CircleWindown(@NonNull Context context, int courseId, int chapterId, String captureState) {
        super(context);
        this.chapterId = chapterId;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_circle_capture;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        popupInfo.isDismissOnTouchOutside = false;

        SurfaceView svCamera = findViewById(R.id.sv_camera);
        tvHint = findViewById(R.id.tv_hint);
        tvTake = findViewById(R.id.tv_take);
        // Opened before the surface callback is added, so surfaceCreated never meets a null
        // camera.
        camera = openFrontCamera();
        if (camera == null) {
            tvHint.setText("无法打开相机");
            tvTake.setText("继续学习");
            // No surface callback is registered on this path, so the preview callbacks never run
            // without a camera.
            tvTake.setOnClickListener(v -> postResult(false));
            return;
        }
        svCamera.getHolder().addCallback(this);
        tvTake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled so a second tap cannot call takePicture while one is still pending;
                // this class never enables it again.
                tvTake.setEnabled(false);
                tvHint.setText("正在比对，请稍候……");
                // Only the JPEG callback is given, with shutter and raw left null; the preview
                // stays stopped after the picture is taken.
                camera.takePicture(null, null, new Camera.PictureCallback() {
                    @Override
                    public void onPictureTaken(byte[] data, Camera c) {
                        match(data);
                    }
                });
            }
        });
    }

    //优先打开前置摄像头，没有前置时用默认摄像头
    private Camera openFrontCamera() {
        try {
            Camera.CameraInfo info = new Camera.CameraInfo();
            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    // The first front-facing camera found is used.
                    return Camera.open(i);
                }
            }
            // Opens the first back-facing camera and returns null when there is none, which
            // onCreate handles like a failure.
            return Camera.open();
        } catch (RuntimeException e) {
            return null;
        }
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        try {
            // setPreviewDisplay can throw IOException, so the catch covers it along with runtime
            // errors from startPreview.
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (Exception e) {
            tvHint.setText("相机预览失败");
        }
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        // camera is null once dismiss has released it, and this callback can run after that.
        if (camera != null) {
            camera.stopPreview();
        }
    }

    /**
     * 百度 access_token 由首页取得并存在 BaseApplication.BAIDU_ACCESS_TOKEN；还没有时先取一次。
     */
    private void match(byte[] picture) {
        if (BaseApplication.BAIDU_ACCESS_TOKEN != null) {
            uploadMatchImage(picture);
            return;
        }
        // Fetched and delivered on the main thread.
        new HomeModel().getBaiduToken()
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<CodeEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(CodeEntity model) {
                        // data is a JSON string; its token field is cached so later captures skip
                        // this request.
                        BaseApplication.BAIDU_ACCESS_TOKEN = JSONObject.parseObject(model.getData()).getString("token");
                    }

                    @Override
                    public void onFailure(int errorCode, String message, Object data) {
                    }

                    @Override
                    public void onFinish() {
                        // Started from onFinish; onSuccess only caches the token.
                        uploadMatchImage(picture);
                    }
                });
    }

    private void uploadMatchImage(byte[] picture) {
        Map<String, Object> params = new HashMap<>();
        // NO_WRAP gives one unbroken line, without the newline every 76 characters that DEFAULT
        // inserts.
        params.put("image", Base64.encodeToString(picture, Base64.NO_WRAP));
        params.put("image_type", "BASE64");
        APIService.getInstance().imageMatch(params, new OnResultListener<String>() {
            @Override
            public void onResult(String result) {
                // Only a success field equal to true counts as a match; getBooleanValue returns
                // false when the field is missing.
                postResult(JSONObject.parseObject(result).getBooleanValue("success"));
            }

            @Override
            public void onError(FaceException error) {
                postResult(false);
            }
        });
    }

    //百度的回调在网络线程上，订阅方按 ThreadMode.MAIN 在主线程收到结果
    private void postResult(boolean matched) {
        // Pairs the chapter with the outcome, so the receiver knows which chapter's capture ended.
        EventBus.getDefault().post(new AuthInfoEntity(chapterId, matched));
    }

    @Override
    public void dismiss() {
        // Released before super.dismiss so the camera is free for a later popup or other apps; it
        // is set to null so surfaceDestroyed does not stop the preview on a released camera.
        if (camera != null) {
            camera.release();
            camera = null;
        }
        super.dismiss();
    }
}
