/*
 * Sets up process-wide defaults when the app starts. The static block registers classic header and
 * footer factories for every SmartRefreshLayout. onCreate then styles the default toast, publishes
 * the instance in mInstance, and initializes MultiDex and the utility library, the shared OkHttp
 * client, the video player config and the update checker, in that order. Face and OCR setup are
 * not run from onCreate; they are public methods that other code calls on the instance. globalBean
 * is app-wide state reached through its getter and setter, and BAIDU_ACCESS_TOKEN is a static slot
 * that APIService reads when it builds request URLs.
 */
package com.quavoro.injuryplatform;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import cn.lamplet.library.utils.log.XDLogUtils;

import com.baidu.idl.face.api.manager.FaceInitCallback;
import com.baidu.idl.face.api.manager.FaceServiceManager;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.listener.OnUpdateFailureListener;
import com.quavoro.injuryplatform.entity.GlobalBean;
import com.quavoro.injuryplatform.utils.UserManager;
import com.quavoro.injuryplatform.utils.http.OKHttpUpdateHttpService;
import com.quavoro.injuryplatform.utils.http.OkHttpUtils;
import com.quavoro.injuryplatform.utils.http.https.HttpsUtils;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import okhttp3.OkHttpClient;

import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory;
import xyz.doikki.videoplayer.player.VideoViewConfig;
import xyz.doikki.videoplayer.player.VideoViewManager;

public class BaseApplication extends MultiDexApplication {

    static {
        // A static block runs when the class loads, before any layout is inflated, so every
        // SmartRefreshLayout that sets no header or footer of its own gets these classic ones.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @NonNull
            @Override
            public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
                return new ClassicsHeader(context);//指定为经典Header
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @NonNull
            @Override
            public RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout layout) {
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
    }

    private Typeface tf;

    /**
     * Assigned in onCreate after super.onCreate, so it is null if read before the application has
     * been created.
     */
    public static BaseApplication mInstance;
    /**
     * APIService appends this value to its request URLs; nothing in this class assigns it.
     */
    public static String BAIDU_ACCESS_TOKEN;

    public GlobalBean getGlobalBean() {
        return globalBean;
    }

    public void setGlobalBean(GlobalBean globalBean) {
        this.globalBean = globalBean;
    }

    /**
     * Null until setGlobalBean is called, and held only on this instance for the life of the
     * process.
     */
    private GlobalBean globalBean;

    @Override
    public void onCreate() {
        super.onCreate();
        // The toast maker is configured first, so any toast shown during the later setup steps is
        // already centered, white on bg_toast.
        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0);
        ToastUtils.getDefaultMaker().setBgResource(R.drawable.bg_toast);
        ToastUtils.getDefaultMaker().setTextColor(Color.WHITE);
        mInstance = this;
        // initSdk runs before the other steps so the utility library is initialized first;
        // initUpdater runs last and reads UserManager.getUserToken() once here, passing that
        // startup value into the update service.
        initSdk(this);
        initOKHttpUtils();
        initDKVideo();
        initUpdater();
    }

    //初始化百度face sdk
    public void initFace() {
        // The SDK reports the result asynchronously to the callback, which only logs the result
        // code and message.
        FaceServiceManager.getInstance().init(this,
                "YOUR_FACE_LICENSE_ID",
                "idl-license.face-android", "idl-key.face-android",
                new FaceInitCallback() {
                    @Override
                    public void onCallback(int resultCode, String resultMsg) {
                        XDLogUtils.d("init callback"
                                + "resultCode:" + resultCode + ","
                                + "resultMsg:" + resultMsg);
                    }
                });
    }

    public void initOCR() {
        // The OCR SDK fetches its token itself using the application context; the listener does
        // not copy that token into BAIDU_ACCESS_TOKEN or anywhere else.
        OCR.getInstance(getApplicationContext()).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken accessToken) {
                accessToken.getAccessToken();
            }

            @Override
            public void onError(OCRError error) {

            }
        }, getApplicationContext());
    }


    private void initDKVideo() {
        // The config is global, so every video view uses the Exo kernel, has logging off and does
        // not start playing on a mobile network.
        VideoViewManager.setConfig(VideoViewConfig.newBuilder()
                .setLogEnabled(false)
                //设置播放器工厂，创建相应的播放内核
                .setPlayerFactory(ExoMediaPlayerFactory.create())
                //设置没有 wifi 环境下是否直接开始播放
                .setPlayOnMobileNetwork(false)
                .build());
    }

    private void initOKHttpUtils() {
        //设置安全证书 服务端证书格式是X509
        HttpsUtils.SSLParams sslParams = HttpsUtils.getSslSocketFactory(null, null, null);
        // Connect and read timeouts are each 20 * 1000 ms = 20 s, and the write timeout stays at
        // OkHttp's default; the socket factory and trust manager come from HttpsUtils called with
        // no certificates or key store.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(20 * 1000, TimeUnit.MILLISECONDS)
                .readTimeout(20 * 1000, TimeUnit.MILLISECONDS)
                .sslSocketFactory(sslParams.sSLSocketFactory, sslParams.trustManager)
                .build();
        OkHttpUtils.initClient(client);
        // This changes only the default factory used by HttpsURLConnection; the OkHttp client
        // built above keeps its own socket factory.
        handleSSLHandshake();
    }

    /**
     * Any exception during setup is swallowed, so startup goes on and HttpsURLConnection keeps
     * whatever default factory it had before.
     */
    public static void handleSSLHandshake() {
        try {
            // 使用系统默认的证书校验
            TrustManagerFactory trustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // Initializing with a null KeyStore makes the factory use the platform's default
            // trusted certificates.
            trustManagerFactory.init((KeyStore) null);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, trustManagers, new SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
        } catch (Exception ignored) {
        }
    }


    private void initUpdater() {
        // The builder sets debug logging, GET update checks, a failure listener that only reads
        // the error code, silent install support and an OkHttp-based request service, and
        // init(this) applies all of these at once.
        XUpdate.get()
                .debug(true)
                .isGet(true)
                .setOnUpdateFailureListener(new OnUpdateFailureListener() { //设置版本更新出错的监听
                    @Override
                    public void onFailure(UpdateError error) {
                        error.getCode();
                    }
                })
                .supportSilentInstall(true)                     //设置是否支持静默安装
                .setIUpdateHttpService(new OKHttpUpdateHttpService(UserManager.getUserToken())).init(this);              //实现网络请求功能
    }


    private void initSdk(BaseApplication application) {
        MultiDex.install(application);
        Utils.init(application);
    }


}
