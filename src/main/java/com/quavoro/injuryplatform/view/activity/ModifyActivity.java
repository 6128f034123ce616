/*
 * Collects and edits the signed-in user's profile: nickname, email, course categories, employer,
 * role and region. While identity is still unverified, it also collects ID card photos, name and
 * ID number. initViewsAndEvents fills the fields from UserManager and loads the province/city/area
 * tree from an asset. It then asks the presenter whether card capture is enabled and for the
 * course categories, and that reply chains to the user's saved categories. The next button runs
 * submitInfo, and submitSuccess either finishes or starts face liveness verification, whose
 * outcome goes back to the presenter and ends in finishVerifyResult. The field state decides
 * whether the card section and the verification step apply.
 */
package com.quavoro.injuryplatform.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lamplet.library.base.XDBaseActivity;

import com.alibaba.fastjson.JSON;
import com.baidu.idl.face.api.manager.FaceServiceCallbck;
import com.baidu.idl.face.api.manager.FaceServiceManager;
import com.baidu.idl.facelive.api.FaceLiveManager;
import com.baidu.idl.facelive.api.entity.FaceLiveConfig;
import com.baidu.idl.facelive.api.entity.FaceLivenessType;
import com.baidu.idl.facelive.api.entity.LivenessValueModel;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.baidu.ocr.ui.camera.CameraNativeHelper;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.quavoro.injuryplatform.R;
import com.quavoro.injuryplatform.baidu.OnResultListener;
import com.quavoro.injuryplatform.baidu.exception.FaceException;
import com.quavoro.injuryplatform.baidu.manager.APIService;
import com.quavoro.injuryplatform.baidu.manager.ConsoleConfigManager;
import com.quavoro.injuryplatform.baidu.model.ConsoleConfig;
import com.quavoro.injuryplatform.baidu.model.VerifyToken;
import com.quavoro.injuryplatform.baidu.utils.SharedPreferencesUtil;
import com.quavoro.injuryplatform.constants.Constants;
import com.quavoro.injuryplatform.contract.IModifyContract;
import com.quavoro.injuryplatform.customview.popuwindow.CourseCategoryPartShadowPopupView;
import com.quavoro.injuryplatform.customview.popuwindow.PermissionPopuWindown;
import com.quavoro.injuryplatform.customview.popuwindow.RoleBottomPopuWindown;
import com.quavoro.injuryplatform.entity.CategoryEntity;
import com.quavoro.injuryplatform.entity.CodeEntity;
import com.quavoro.injuryplatform.entity.CourseCategoryBean;
import com.quavoro.injuryplatform.entity.ProviceBean;
import com.quavoro.injuryplatform.entity.RoleEntity;
import com.quavoro.injuryplatform.entity.SubmitUserInfoEntity;
import com.quavoro.injuryplatform.entity.UserCaegoryEntity;
import com.quavoro.injuryplatform.entity.UserInfoEntity;
import com.quavoro.injuryplatform.presenter.ModifyPresenter;
import com.quavoro.injuryplatform.retrofit.RetrofitManager;
import com.quavoro.injuryplatform.utils.CommonUtils;
import com.quavoro.injuryplatform.utils.FileUtil;
import com.quavoro.injuryplatform.utils.GetJsonDataUtil;
import com.quavoro.injuryplatform.utils.GlideUtils;
import com.quavoro.injuryplatform.utils.UserManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * MVP view for ModifyPresenter: the presenter's replies arrive through the IModifyContract.View
 * methods below, and this activity drives the next request from each of them.
 */
public class ModifyActivity extends XDBaseActivity<IModifyContract.View, ModifyPresenter> implements IModifyContract.View {
    public static final String MAINLAND_ENABLE = "mainland_enable";
    public static final String OCR_ENABLE = "ocr_enable";
    /**
     * RECORD_ENABLE and TIMEOUT_ENABLE are SharedPreferences keys read in setFaceQualityConfig to
     * turn recording on and to show the timeout dialog.
     */
    public static final String RECORD_ENABLE = "record_enable";
    public static final String TIMEOUT_ENABLE = "timeout_enable";
    @BindView(R.id.img_user)
    CircleImageView imageView;
    /**
     * Card side being captured: 1 for the front (img_one) and 2 for the back (img_two). It picks
     * the camera content type, is sent as the Type upload field, and chooses which ImageView shows
     * the uploaded image.
     */
    int type = 1;
    @BindView(R.id.edt_nick_name)
    EditText edtNickName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.edt_email)
    EditText edtEmail;
    @BindView(R.id.tv_class_type)
    TextView tvClassType;
    @BindView(R.id.edt_company_name)
    EditText edtCompanyName;
    @BindView(R.id.tv_role)
    TextView tvRole;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.img_one)
    ImageView imgOne;
    @BindView(R.id.img_two)
    ImageView imgTwo;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_number)
    EditText edtNumber;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.statusBarView)
    LinearLayout statusBarView;
    @BindView(R.id.ll_card)
    LinearLayout llCard;
    /**
     * Set by the role popup's OnSelect callback and read when the popup is confirmed. It starts at
     * 0, so confirming without moving the picker takes the first role.
     */
    private int selectIndex;
    RoleBottomPopuWindown rolePopup;
    /**
     * Region ids start from the stored user info and are replaced by areaPicker. Zero counts as
     * not chosen, and submitInfo rejects the form if any of the three is 0.
     */
    int provinceId;
    int cityId;
    int areaId;
    /**
     * Both storage permissions are checked before opening the card camera and requested together
     * under request code 1315.
     */
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * "0" means no card step: the card block is hidden, the button reads save and submitSuccess
     * just finishes. Any other value, including null, keeps the card section and runs face
     * verification after submitting.
     */
    String state;
    private String languageType = "ZH_CN";

    /**
     * Presenter reply to getCapturePhoto("EnableCapture"). The entity's data becomes state: "0"
     * hides the card block and labels the button save, and anything else shows it with a next
     * label. A null entity leaves state and the views unchanged.
     */
    @Override
    public void showCard(CodeEntity entity) {
        if (entity != null) {
            state = entity.getData();
            Log.e("TAG", "showCard: " + state);
            if (state.equals("0")) {
                llCard.setVisibility(View.GONE);
                tvNext.setText("保存");
            } else {
                llCard.setVisibility(View.VISIBLE);
                tvNext.setText("下一步");

            }

        }

    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("补充信息");
        // Avatar is loaded through GlideUtils with the default photo as placeholder.
        GlideUtils.with(this, UserManager.getUserAvatarUrl(), R.mipmap.ic_default_photo, imageView);
        edtNickName.setText(CommonUtils.getString(UserManager.getUserInfo().getNickName()) + "");
        tvPhone.setText(CommonUtils.getString(UserManager.getUserPhone()) + "");
        edtCompanyName.setText(CommonUtils.getString(UserManager.getUserInfo().getUnitName()) + "");
        // The address is the province, city and region names joined with no separator, which is
        // the same format areaPicker writes.
        tvAddress.setText(CommonUtils.getString(UserManager.getUserInfo().getProvinceName()) + CommonUtils.getString(UserManager.getUserInfo().getCityName()) + CommonUtils.getString(UserManager.getUserInfo().getRegionName()));
        edtEmail.setText(CommonUtils.getString(UserManager.getUserInfo().getMail()));
        GlideUtils.with(this, UserManager.getUserInfo().getIdentityCard1(), R.mipmap.ic_renxiang, imgOne);
        GlideUtils.with(this, UserManager.getUserInfo().getIdentityCard2(), R.mipmap.ic_guohui, imgTwo);
        edtName.setText(CommonUtils.getString(UserManager.getUserInfo().getUserName()));
        edtNumber.setText(CommonUtils.getString(UserManager.getUserInfo().getIdentityCardNumber()));
        tvRole.setText(CommonUtils.getString(UserManager.getUserInfo().getStation()) + "");
        // Preloading the stored ids lets a user submit without reopening the region picker.
        provinceId = UserManager.getUserInfo().getProvinceId();
        cityId = UserManager.getUserInfo().getCityId();
        areaId = UserManager.getUserInfo().getRegionId();
        // Must run before areaPicker, which indexes into the lists this fills.
        initJsonData();
        // Already verified users get the save mode directly and no capture-flag request, so
        // showCard never runs and state stays "0".
        if (UserManager.getUserInfo().getIdentityAuthStatus() == 1) {
            state = "0";
            tvNext.setText("保存");
        } else {
            mPresenter.getCapturePhoto("EnableCapture");

        }
        // Starts the chain showCourseCategoryList then showUserCaegoryList, which builds the
        // category names and selections.
        mPresenter.getAllCourseCategoryList();


    }

    /**
     * Builds six parallel lists from the asset tree: object lists that hold ids, and string lists
     * that feed the picker, indexed the same way. For example, province 2, city 0, area 3 maps to
     * options3Items.get(2).get(0).get(3) and options3ItemsStr.get(2).get(0).get(3). It only
     * appends, so it is meant to run once per activity.
     */
    private void initJsonData() {//解析数据

        String JsonData = new GetJsonDataUtil().getJson(this, "city.json");//获取assets目录下的json文件数据

        // A Gson TypeToken is needed so the generic List<ProviceBean> type survives erasure during
        // parsing.
        List<ProviceBean> jsonBean = new Gson().fromJson(JsonData, new TypeToken<List<ProviceBean>>() {
        }.getType());


        for (ProviceBean bean : jsonBean) {
            options1Items.add(bean);
            options1ItemsStr.add(bean.getAreaName());

            // Per-province buffers, filled city by city so that each city's area list sits at the
            // same index as the city.
            List<ProviceBean.ChildsDTOX> childrens = new ArrayList<>();//该省的城市列表（第二级）
            List<String> childreasStr = new ArrayList<>();
            List<List<ProviceBean.ChildsDTOX.ChildsDTO>> areaList = new ArrayList<>();//该城市的所有地区列表
            List<List<String>> areaStr = new ArrayList<>();

            for (ProviceBean.ChildsDTOX cities : bean.getChilds()) {

                childrens.add(cities);
                childreasStr.add(cities.getAreaName());
                List<String> strList = new ArrayList<>();
                for (int i = 0; i < cities.getChilds().size(); i++) {//遍历该城市的所有地区，装入list
                    strList.add(cities.getChilds().get(i).getAreaName());
                }
                areaList.add(cities.getChilds());
                //该城市对应地区所有数据
                areaStr.add(strList);
            }
            options2Items.add(childrens);
            options2ItemsStr.add(childreasStr);
            options3Items.add(areaList);
            options3ItemsStr.add(areaStr);
        }


    }

    /**
     * Three-level picker over the string lists. On selection the three names are concatenated as
     * in initViewsAndEvents, and the ids are read from the object lists at the same indices. This
     * works only because initJsonData built both kinds of list in the same order.
     */
    private void areaPicker() {
        OptionsPickerView pvOptions = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1ItemsStr.get(options1)
                        + options2ItemsStr.get(options1).get(options2)
                        + options3ItemsStr.get(options1).get(options2).get(options3);
                tvAddress.setText("" + tx);
                provinceId = options1Items.get(options1).getId();
                cityId = options2Items.get(options1).get(options2).getId();
                areaId = options3Items.get(options1).get(options2).get(options3).getId();

            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .build();

        pvOptions.setPicker(options1ItemsStr, options2ItemsStr, options3ItemsStr);
        pvOptions.show();
    }

    /**
     * Category popup opened from ll_class_type; addCateroryTypeSuccess updates the label and
     * dismisses only while this is set.
     */
    private BasePopupView dialog;


    /**
     * Presenter reply after saving the chosen categories. The names arrive comma-joined, and the
     * regex removes a single trailing comma if one is there, so "A,B," becomes "A,B" and "A,B"
     * stays as it is.
     */
    @Override
    public void addCateroryTypeSuccess(String categoryNames) {

        if (dialog != null) {
            if (tvClassType != null && !CommonUtils.isEmpty(categoryNames)) {
                tvClassType.setText(categoryNames.replaceAll(",$",""));
            }
            dialog.dismiss();
        }
    }




    /**
     * Category tree from the server, shared with the category popup; its children's select flags
     * hold the current choice.
     */
    List<CourseCategoryBean> allCourseCategoryList;
    /**
     * Maps each child category id to its name, across every parent.
     */
    HashMap<Integer, String> nameMap = new HashMap<>();
    /**
     * Holds the user's saved categories, id to name; change() uses its keys to preselect them.
     */
    HashMap<Integer, String> userMap = new HashMap<>();

    /**
     * Stores the tree and flattens every parent's children into nameMap. Only then does it request
     * the user's categories, because showUserCaegoryList looks names up in nameMap and change()
     * walks this tree.
     */
    @Override
    public void showCourseCategoryList(List<CourseCategoryBean> allCourseCategoryList) {

        this.allCourseCategoryList = allCourseCategoryList;


        if (allCourseCategoryList != null && allCourseCategoryList.size() > 0) {

            for (int i = 0; i < allCourseCategoryList.size(); i++) {
                List<CourseCategoryBean.ChildsDTO> categoryLs = allCourseCategoryList.get(i).getChilds();
                for (int j = 0; j < categoryLs.size(); j++) {
                    int id = categoryLs.get(j).getId();
                    String showName = categoryLs.get(j).getName();
                    nameMap.put(id, showName);
                }
            }
        }
        mPresenter.getAllUserCaegoryList();
    }


    List<UserCaegoryEntity.EntitiesDTO> userList;

    /**
     * Looks up each saved category id in nameMap, records it in userMap and joins the names with
     * commas. For example, ids 5 and 9 named A and B give "A,B,", which is shown as "A,B". It then
     * calls change() so the popup opens with these categories ticked.
     */
    @Override
    public void showUserCaegoryList(UserCaegoryEntity userCaegoryEntity) {
        String categoryNames = "";
        if (userCaegoryEntity != null) {

            List<UserCaegoryEntity.EntitiesDTO> categoryLs = userCaegoryEntity.getEntities();
            if (categoryLs.size() > 0) {
                for (int i = 0; i < categoryLs.size(); i++) {
                    String name = nameMap.get(categoryLs.get(i).getCourseCategory());
                    userMap.put(categoryLs.get(i).getCourseCategory(), name);
                    categoryNames += name + ",";
                }
            }
        }

        if (tvClassType != null && !CommonUtils.isEmpty(categoryNames)) {
            tvClassType.setText(categoryNames.replaceAll(",$",""));
        }
        change();

    }

    /**
     * Marks as selected each child whose id is in userMap. It only ever sets flags, so earlier
     * selections are not cleared here.
     */
    public void change() {
        for (int i = 0; i < allCourseCategoryList.size(); i++) {
            List<CourseCategoryBean.ChildsDTO> categoryLs = allCourseCategoryList.get(i).getChilds();
            for (int j = 0; j < categoryLs.size(); j++) {
                int id = categoryLs.get(j).getId();
                if (userMap.containsKey(id)) {
                    categoryLs.get(j).setSelect(true);
                }
            }
        }
    }


    /**
     * Request codes for gallery picks; onActivityResult resolves the returned URI to a path and
     * runs OCR for that side.
     */
    private static final int REQUEST_CODE_PICK_IMAGE_FRONT = 201;
    private static final int REQUEST_CODE_PICK_IMAGE_BACK = 202;

    private ConsoleConfig consoleConfig;

    /**
     * Copies the quality thresholds from ConsoleConfigManager's config into a new FaceLiveConfig:
     * blur, illumination range, per-region occlusion and head angles. It then hands the config to
     * setFaceLivenessConfig. Any exception is only printed, and in that case the liveness step and
     * the install into FaceLiveManager are skipped.
     */
    private void setFaceQualityConfig() {
        consoleConfig = ConsoleConfigManager.getInstance(this).getConfig();
        try {
            FaceLiveConfig faceConfig = new FaceLiveConfig();              // 质量检测
            faceConfig.setShowResultView(false);

            faceConfig.setBlurnessValue(consoleConfig.getBlur());              // 模糊度
            faceConfig.setBrightnessValue(consoleConfig.getIllumination());    // 光照
            faceConfig.setBrightnessMaxValue(consoleConfig.getMaxIllumination());
            faceConfig.setOcclusionLeftEyeValue(consoleConfig.getLeftEyeOcclu());
            faceConfig.setOcclusionRightEyeValue(consoleConfig.getRightEyeOcclu());
            faceConfig.setOcclusionNoseValue(consoleConfig.getNoseOcclu());
            faceConfig.setOcclusionMouthValue(consoleConfig.getMouthOcclu());
            faceConfig.setOcclusionLeftContourValue(consoleConfig.getLeftCheekOcclu());
            faceConfig.setOcclusionRightContourValue(consoleConfig.getRightCheekOcclu());
            faceConfig.setOcclusionChinValue(consoleConfig.getChinOcclu());
            faceConfig.setHeadPitchValue(consoleConfig.getPitch());  // 俯仰角
            faceConfig.setHeadYawValue(consoleConfig.getYaw());   // 偏航角
            faceConfig.setHeadRollValue(consoleConfig.getRoll());  // 翻滚角

            // SharedPreferencesUtil.getData returns Object, hence the casts. Recording defaults to
            // off and the timeout dialog to on.
            faceConfig.setOpenRecord((Boolean) SharedPreferencesUtil.getData(this, RECORD_ENABLE, false));
            faceConfig.setIsShowTimeoutDialog((Boolean) SharedPreferencesUtil.getData(this, TIMEOUT_ENABLE, true));
            faceConfig.setOutputImageType(0);
            faceConfig.setIgnoreRecordError(true);
            faceConfig.setActiveStrict(true);
            faceConfig.setShowLanguageSwitch(false);
            setFaceLivenessConfig(faceConfig);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks the liveness mode from getFaceLiveType. 0 enables colour and action liveness with the
     * configured actions, random action count and score. 1 enables action liveness only, with the
     * same values. 2 is silent liveness with just the score. 3 enables colour only and keeps the
     * model's existing values. Any other type leaves livenessValue null, and it is passed on as
     * null. The result is installed on the FaceLiveManager singleton.
     */
    private void setFaceLivenessConfig(FaceLiveConfig faceConfig) {
        LivenessValueModel livenessValue = null;
        try {
            if (consoleConfig.getFaceLiveType() == 0) {  // 颜色活体
                FaceLivenessType livenessType = FaceLivenessType.COLORLIVENESS;
                faceConfig.setIsOpenColorLive(true);
                faceConfig.setIsOpenActionLive(true);
                livenessValue = faceConfig.getLivenessValueModel();
                livenessValue.actionList.addAll(consoleConfig.getActions());
                livenessValue.actionRandomNumber = consoleConfig.getFaceActionNum();
                livenessValue.livenessScore = consoleConfig.getLiveScore();
            } else if (consoleConfig.getFaceLiveType() == 1) {  // 动作活体
                FaceLivenessType livenessType = FaceLivenessType.ACTIONLIVENESS;
                faceConfig.setIsOpenColorLive(false);
                faceConfig.setIsOpenActionLive(true);     // 设置动作活体
                livenessValue = faceConfig.getLivenessValueModel();
                livenessValue.actionList.addAll(consoleConfig.getActions());
                livenessValue.actionRandomNumber = consoleConfig.getFaceActionNum();
                livenessValue.livenessScore = consoleConfig.getLiveScore();
            } else if (consoleConfig.getFaceLiveType() == 2) { // 静默活体
                FaceLivenessType livenessType = FaceLivenessType.SILENTLIVENESS;
                faceConfig.setIsOpenColorLive(false);
                faceConfig.setIsOpenActionLive(false);
                livenessValue = faceConfig.getLivenessValueModel();
                livenessValue.livenessScore = consoleConfig.getLiveScore();
            } else if (consoleConfig.getFaceLiveType() == 3) {
                faceConfig.setIsOpenColorLive(true);
                faceConfig.setIsOpenActionLive(false);
                livenessValue = faceConfig.getLivenessValueModel();
            }
            faceConfig.setLivenessValueModel(livenessValue);
            FaceLiveManager.getInstance().setFaceConfig(faceConfig);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Configures the face SDK and builds params from the verify token that APIService holds, the
     * entered name and number, cardType and match source "0". It submits them with
     * recognizeSubmit, and only a JSON reply with success true starts startFaceVerify with the
     * same params. Otherwise the server's message is toasted.
     */
    private void startFaceRecognize(String name, String number) {
        setFaceQualityConfig();
        Map<String, Object> params = new HashMap<>();
        params.put("verify_token", APIService.getInstance().getVerifyToken());

        params.put("id_name", name);
        params.put("id_no", number);
        params.put("certificate_type", cardType);
        params.put("match_source", "0");
        APIService.getInstance().recognizeSubmit(params, new OnResultListener<String>() {

            @Override
            public void onResult(String result) {
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.optBoolean("success")) {
                            FaceServiceManager.getInstance().startFaceVerify(ModifyActivity.this, params, new FaceServiceCallbck() {
                                @Override
                                public void onCallback(final int returnCode,
                                                       final Map<String, Object> resultMap) {
                                    // The SDK result is posted to the UI thread because
                                    // handleResult starts activities and calls the presenter.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            handleResult(returnCode, resultMap);
                                        }
                                    });
                                }

                                @Override
                                public void onCancel() {

                                }

                            });
                        } else {
                            baseShowToast(jsonObject.optString("message") + "");

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(FaceException error) {
                // A null error is dropped silently; otherwise the code and message are toasted.
                if (error == null) {
                    return;
                }
                showToast("失败：" + error.getErrorCode() + ":" + error.getErrorMessage());
            }
        });
    }

    /**
     * 处理检测结果
     */
    private void handleResult(int returnCode, Map<String, Object> resultMap) {
        // errorCode starts at -1, so a resultJson that fails to parse takes the failure path and
        // sends err_code -1. An error_code of 0 is the only success.
        String jsonResult = (String) resultMap.get("resultJson");
        int errorCode = -1;
        try {
            JSONObject jsonObject = new JSONObject(jsonResult);
            String logId = jsonObject.optString("log_id");
            errorCode = jsonObject.optInt("error_code");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (errorCode == 0) {
            // The presenter is told the outcome; a true result later comes back through
            // finishVerifyResult, which marks the user verified.
            mPresenter.sendVerifyResult(true);

            Intent intent = new Intent(this, VerifySuccessActivity.class);
            startActivity(intent);

        } else {
            mPresenter.sendVerifyResult(false);
            Intent intent = new Intent(this, VerifyFailureActivity.class);
            intent.putExtra("err_code", errorCode);
            startActivity(intent);
        }

    }

    /**
     * Parallel region lists filled by initJsonData and read by areaPicker: each level is nested
     * one list deeper than the one above.
     */
    private List<ProviceBean> options1Items = new ArrayList<>();
    private List<List<ProviceBean.ChildsDTOX>> options2Items = new ArrayList<>();
    private List<List<List<ProviceBean.ChildsDTOX.ChildsDTO>>> options3Items = new ArrayList<>();
    private List<String> options1ItemsStr = new ArrayList<>();
    private List<List<String>> options2ItemsStr = new ArrayList<>();
    private List<List<List<String>>> options3ItemsStr = new ArrayList<>();

    @Override
    @OnClick({R.id.tv_next, R.id.ll_class_type, R.id.ll_role, R.id.img_one, R.id.img_two, R.id.tv_user_fuwu, R.id.tv_user_yszc, R.id.ll_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                submitInfo();
                break;
            case R.id.img_one:
            case R.id.img_two:
                // Card photos are locked once the stored user is identity-verified.
                if (UserManager.getUserInfo().getIdentityAuthStatus() == 1) {
                    return;
                }
                if (view.getId() == R.id.img_one) {
                    type = 1;
                } else {
                    type = 2;
                }
                // If either storage permission is missing, an explanation popup comes first. Its
                // confirm button requests both under 1315, and onRequestPermissionsResult then
                // opens the camera with the same extras.
                if (ActivityCompat.checkSelfPermission(this, PERMISSIONS_STORAGE[0]) != PackageManager.PERMISSION_GRANTED
                        || ActivityCompat.checkSelfPermission(this, PERMISSIONS_STORAGE[1]) != PackageManager.PERMISSION_GRANTED) {
                    PermissionPopuWindown popup = (PermissionPopuWindown) new XPopup.Builder(this).asCustom(new PermissionPopuWindown(this, "文件读写权限说明", "使用相机功能进行身份证拍照后保存本地，允许后才能使用识别身份证信息，否则无法进行使用?"));
                    popup.setYesOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActivityCompat.requestPermissions(ModifyActivity.this, PERMISSIONS_STORAGE, 1315);
                            popup.dismiss();
                        }
                    });
                    popup.show();
                } else {
                    Intent intent = new Intent(ModifyActivity.this, CameraActivity.class);
                    // The camera writes to the fixed file from FileUtil.getSaveFile, and
                    // onActivityResult reads the same path, so each capture replaces the previous
                    // one.
                    intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH, FileUtil.getSaveFile(getApplication()).getAbsolutePath());
                    intent.putExtra(CameraActivity.KEY_CONTENT_TYPE, type == 1 ? CameraActivity.CONTENT_TYPE_ID_CARD_FRONT : CameraActivity.CONTENT_TYPE_ID_CARD_BACK);
                    startActivityForResult(intent, REQUEST_CODE_CAMERA);
                }

                break;
            case R.id.ll_role:
                // The role list is fetched on every tap; showRole builds the popup from the reply.
                mPresenter.getAllUserRoleList();

                break;
            case R.id.tv_user_fuwu:
                Intent intent = new Intent(getMContext(), WebViewActivity.class);
                intent.putExtra(Constants.WEB_URL, "https://oss.platform.example/documents/1695552766001.pdf");
                intent.putExtra("title", "用户服务协议");

                startActivity(intent);
                break;
            case R.id.tv_user_yszc:
                intent = new Intent(getMContext(), WebViewActivity.class);
                intent.putExtra(Constants.WEB_URL, "https://oss.platform.example/documents/1695552766002.pdf");
                intent.putExtra("title", "隐私政策");

                startActivity(intent);
                break;
            case R.id.ll_class_type:

                // Opens the category popup below statusBarView over the shared
                // allCourseCategoryList. On confirm it walks every child whose select flag is set
                // and builds a CaegoryDTO for each one, carrying id, name, creation time and user
                // id. It then sends the list and the names, with the trailing comma stripped, to
                // the presenter.
                dialog =
                        new XPopup.Builder(this)

                                .hasShadowBg(true)
                                .isDarkTheme(true)
                                .offsetY(-6)
                                .popupPosition(PopupPosition.Bottom)
                                .atView(statusBarView)
                                .asCustom(new CourseCategoryPartShadowPopupView(this, allCourseCategoryList, null, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        CategoryEntity entity = new CategoryEntity();
                                        List<CategoryEntity.CaegoryDTO> selected = new ArrayList<>();
                                        String categoryNames = "";
                                        for (int i = 0; i < allCourseCategoryList.size(); i++) {
                                            List<CourseCategoryBean.ChildsDTO> categoryLs = allCourseCategoryList.get(i).getChilds();
                                            for (int j = 0; j < categoryLs.size(); j++) {
                                                if (categoryLs.get(j).isSelect()) {
                                                    categoryNames += categoryLs.get(j).getName() + ",";
                                                    CategoryEntity.CaegoryDTO dto = new CategoryEntity.CaegoryDTO();
                                                    dto.setCourseCategory(categoryLs.get(j).getId());
                                                    dto.setCourseCategoryName(categoryLs.get(j).getName());
                                                    dto.setCreationTime(categoryLs.get(j).getCreationTime());
                                                    dto.setUserId(UserManager.getUserId());
                                                    selected.add(dto);
                                                }


                                            }
                                        }
                                        entity.setCaegory(selected);
                                        mPresenter.addCateroryType(entity, categoryNames.replaceAll(",$",""));
                                    }
                                }))
                                .show();

                break;
            case R.id.ll_address:
                areaPicker();
                break;
        }
    }

    /**
     * Role names are built in the same order as the list, so selectIndex from the popup maps
     * straight back to list. A new popup is created on each reply.
     */
    @Override
    public void showRole(List<RoleEntity> list) {
        if (list != null) {
            List<String> roleNames = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {


                roleNames.add(list.get(i).getPostName());
            }
            rolePopup =
                    (RoleBottomPopuWindown) new XPopup.Builder(this).asCustom(
                            new RoleBottomPopuWindown(ModifyActivity.this,
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            tvRole.setText(list.get(selectIndex).getPostName());
                                            rolePopup.dismiss();
                                        }
                                    },
                                    roleNames,
                                    new RoleBottomPopuWindown.OnSelect() {
                                        @Override
                                        public void onItemSelecte(int i) {
                                            selectIndex = i;
                                        }
                                    })
                    );

            rolePopup.show();
        }
    }

    /**
     * Only code 1315, the storage request, is handled here. If both results are granted the camera
     * opens for the current type; otherwise a dialog points to the settings.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1315) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(ModifyActivity.this, CameraActivity.class);
                intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH, FileUtil.getSaveFile(getApplication()).getAbsolutePath());
                intent.putExtra(CameraActivity.KEY_CONTENT_TYPE, type == 1 ? CameraActivity.CONTENT_TYPE_ID_CARD_FRONT : CameraActivity.CONTENT_TYPE_ID_CARD_BACK);
                startActivityForResult(intent, REQUEST_CODE_CAMERA);
            } else {
                showLocIgnoredDialog(this);
            }
        }
    }

    /**
     * The settings screen is opened with request code 1315, which onActivityResult does not match,
     * so returning from it does nothing here.
     */
    public void showLocIgnoredDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("手机已关闭文件读写权限");
        builder.setMessage("请在 设置-应用权限 (将权限打开)");
        builder.setPositiveButton("去设置",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Intent intent = new Intent();
                        intent.setAction("android.settings.MANAGE_APPLICATIONS_SETTINGS");
                        startActivityForResult(intent, 1315);
                    }
                });

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.setCancelable(true);
        builder.create().show();
    }

    /**
     * Presenter reply after the profile is saved. User info is refetched with the phone number as
     * both arguments. In card mode face verification then starts with trimmed name and number;
     * otherwise the screen finishes.
     */
    @Override
    public void submitSuccess(Object object) {
        mPresenter.getUserInfo(UserManager.getUserPhone(), UserManager.getUserPhone());
        if (!"0".equals(state)) {
            startFaceRecognize(edtName.getText().toString().trim(), edtNumber.getText().toString().trim());

        } else {
            finish();
        }
    }

    /**
     * Checks the fields in order and stops at the first missing one with a toast: phone, category,
     * company, role, region. Email is optional. Categories are only checked for presence here,
     * because they are saved separately through addCateroryType. Name and ID number are required
     * unless state is "0", in which case they are sent as they are, even if empty.
     */
    public void submitInfo() {
        SubmitUserInfoEntity entity = new SubmitUserInfoEntity();
        entity.setNickName(edtNickName.getText().toString() + "");
        if (TextUtils.isEmpty(tvPhone.getText().toString())) {
            showToast("请输入电话");
            return;
        }
        entity.setPhone(tvPhone.getText().toString() + "");
        if (TextUtils.isEmpty(tvClassType.getText().toString())) {
            showToast("请选择意向分类");
            return;
        }

        if (TextUtils.isEmpty(edtCompanyName.getText().toString())) {
            showToast("请输入单位名称");
            return;
        }

        entity.setUnitName(edtCompanyName.getText().toString() + "");
        if (TextUtils.isEmpty(tvRole.getText().toString())) {
            showToast("请选择岗位角色");
            return;
        }
        entity.setStation(tvRole.getText().toString() + "");

        // Zero for any level counts as no region, so a user whose stored ids are zero must pick
        // one.
        if (provinceId != 0 && cityId != 0 && areaId != 0) {
            entity.setProvinceId(provinceId);
            entity.setCityId(cityId);
            entity.setRegionId(areaId);
        } else {
            showToast("请选择所在地区");
            return;
        }
        if (!TextUtils.isEmpty(edtEmail.getText().toString())) {
            entity.setMail(edtEmail.getText().toString() + "");
        }
        if (!"0".equals(state)) {
            if (TextUtils.isEmpty(edtName.getText().toString())) {
                showToast("请输入真实姓名");
                return;
            }
            entity.setName(edtName.getText().toString() + "");
            if (TextUtils.isEmpty(edtNumber.getText().toString())) {
                showToast("请输入证件号码");
                return;
            }
            entity.setIdentityCardNumber(edtNumber.getText().toString() + "");
        } else {
            entity.setName(edtName.getText().toString() + "");
            entity.setIdentityCardNumber(edtNumber.getText().toString() + "");
        }
        // The creation time is stamped on the client in yyyy-MM-dd HH:mm:ss format.
        entity.setCreationTime(CommonUtils.getDate(new Date(), "yyyy-MM-dd HH:mm:ss"));
        mPresenter.submitUserInfo(entity);
    }

    /**
     * Sent as certificate_type in startFaceRecognize; nothing here changes it from 0.
     */
    protected int cardType = 0;

    /**
     * Runs ID card OCR on the file for the given side, with direction detection, image quality 20
     * and risk detection. A reversed_side status toasts and stops. Otherwise the number and name
     * fields are overwritten with whatever the result contains and left as they are for missing
     * values.
     */
    private void recIDCard(String side, String filePath) {
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        param.setIdCardSide(side);
        //执行识别
        param.setDetectDirection(true);
        param.setImageQuality(20);
        param.setDetectRisk(true);
        OCR.getInstance(this).recognizeIDCard(param, new com.baidu.ocr.sdk.OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                if (result != null) {
                    if (result != null) {
                        if ("reversed_side".equals(result.getImageStatus())) {
                            showToast("身份证正反面颠倒");
                            return;
                        }
                        if (result.getIdNumber() != null) {
                            edtNumber.setText(CommonUtils.getString(result.getIdNumber().toString()) + "");
                        }
                        if (result.getName() != null) {
                            edtName.setText(CommonUtils.getString(result.getName().toString()) + "");
                        }
                    }


                }
            }

            @Override
            public void onError(OCRError error) {
                showToast(error.getMessage());
            }
        });
    }

    /**
     * Without a cursor the URI's own path is returned; otherwise the DATA column of the first row
     * is used.
     */
    private String getRealPathFromURI(Uri contentUri) {
        Cursor cursor = getContentResolver().query(contentUri, null, null, null, null);
        if (cursor == null) {
            return contentUri.getPath();
        } else {
            cursor.moveToFirst();
            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            String pathImg = cursor.getString(idx);
            cursor.close();
            return pathImg;
        }
    }

    /**
     * Gallery codes go straight to OCR. The camera code needs data, then always uploads the saved
     * file and runs OCR only when the returned content type matches type. For example, tapping
     * img_two sets type 2, the back content type comes back and back-side OCR runs.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_PICK_IMAGE_FRONT && resultCode == Activity.RESULT_OK) {
            recIDCard(IDCardParams.ID_CARD_SIDE_FRONT, getRealPathFromURI(data.getData()));
        }

        if (requestCode == REQUEST_CODE_PICK_IMAGE_BACK && resultCode == Activity.RESULT_OK) {
            recIDCard(IDCardParams.ID_CARD_SIDE_BACK, getRealPathFromURI(data.getData()));
        }
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String contentType = data.getStringExtra(CameraActivity.KEY_CONTENT_TYPE);
                String filePath = FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath();
                imageUpLoad(filePath);

                if (!TextUtils.isEmpty(contentType)) {
                    if (CameraActivity.CONTENT_TYPE_ID_CARD_FRONT.equals(contentType)) {
                        if (type == 1) {
                            recIDCard(IDCardParams.ID_CARD_SIDE_FRONT, filePath);
                        }

                    } else if (CameraActivity.CONTENT_TYPE_ID_CARD_BACK.equals(contentType)) {
                        if (type == 2) {
                            recIDCard(IDCardParams.ID_CARD_SIDE_BACK, filePath);
                        }
                    }
                }
            }
        }
    }

    /**
     * Posts the card image as a multipart form with CardFile (declared image/png), UserId and
     * Type, plus the Authorization header from UserManager. The reply is parsed with fastjson on
     * OkHttp's thread. Its data string is loaded as an image into the view for the current type,
     * and a null entity or null data is reported as an upload failure.
     */
    public void imageUpLoad(String path) {
        MediaType MEDIA_TYPE = MediaType.parse("image/png");
        OkHttpClient client = new OkHttpClient();
        MultipartBody.Builder requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM);
        File file = new File(path);
        requestBody.addFormDataPart("CardFile", file.getName(), RequestBody.create(MEDIA_TYPE, file));
        requestBody.addFormDataPart("UserId", UserManager.getUserId() + "");

        requestBody.addFormDataPart("Type", type + "");

        RequestBody body = requestBody.build();
        Request request = new Request.Builder().url(RetrofitManager.serverUrl("https://www.platform.example/InjuryPlatformApi/api/app/user/uploadUserIdentityCard")).post(body).addHeader("Authorization", UserManager.getUserToken()).build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast("上传失败，请检查");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here, off the main thread, and only the view updates are posted
                // to the UI thread.
                CodeEntity codeEntity = JSON.parseObject(response.body().string(), CodeEntity.class);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (codeEntity == null || codeEntity.getData() == null) {
                            showToast("上传失败，请检查");
                        } else if (type == 1) {
                            GlideUtils.with(getMContext(), codeEntity.getData(), imgOne);
                        } else {
                            GlideUtils.with(getMContext(), codeEntity.getData(), imgTwo);
                        }
                    }
                });
            }
        });
    }

    private static final int REQUEST_CODE_CAMERA = 102;

    /**
     * On API 23 and above, collects camera and record-audio permissions that are not yet granted
     * and requests them under catchCode. If both are already held, nothing is requested. It calls
     * the platform requestPermissions(String[], int) overload, not itself.
     */
    public void requestPermissions(int catchCode) {
        try {
            // 动态申请权限
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ArrayList<String> permissionsList = new ArrayList<String>();
                if (checkSelfPermission(Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
                    permissionsList.add(Manifest.permission.CAMERA);
                }
                if (checkSelfPermission(Manifest.permission.RECORD_AUDIO)
                        != PackageManager.PERMISSION_GRANTED) {
                    permissionsList.add(Manifest.permission.RECORD_AUDIO);
                }
                int size = permissionsList.size();
                if (size >= 1) {
                    String[] permissions = new String[size];
                    for (int i = 0; i < size; i++) {
                        permissions[i] = permissionsList.get(i);
                    }
                    requestPermissions(permissions, catchCode);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Camera and microphone are requested early under code 99, which
        // onRequestPermissionsResult does not act on.
        requestPermissions(99);
        // The native camera helper is initialised with the OCR license. Error codes 10 to 12 get
        // fixed messages, and any other code is shown as its number.
        CameraNativeHelper.init(this, OCR.getInstance(this).getLicense(),
                new CameraNativeHelper.CameraNativeInitCallback() {
                    @Override
                    public void onError(int errorCode, Throwable e) {
                        String msg = "";
                        switch (errorCode) {
                            case 10:
                                msg = "加载so失败，请确保apk中存在ui部分的so";
                                break;
                            case 11:
                                msg = "授权本地质量控制token获取失败";
                                break;
                            case 12:
                                msg = "本地质量控制";
                                break;
                            default:
                                msg = String.valueOf(errorCode);
                        }
                        showToast(msg);
                    }
                });

        // The verify token is requested at creation so it is ready before startFaceRecognize reads
        // it from APIService.
        getVerifyToken("0");
    }

    /**
     * 获取服务端 verify token
     */
    private void getVerifyToken(String matchSource) {
        APIService.getInstance().initVerifyToken(ModifyActivity.this, new OnResultListener<VerifyToken>() {

            @Override
            public void onResult(VerifyToken result) {
                if (result != null) {
                    String verifyToken = result.getVerifyToken();
                }
            }

            @Override
            public void onError(FaceException error) {

            }

        }, matchSource);
    }

    /**
     * Native camera, face service and OCR resources are released before the base class is torn
     * down.
     */
    @Override
    protected void onDestroy() {
        // 释放内存资源
        CameraNativeHelper.release();
        FaceServiceManager.release();
        if (OCR.getInstance(this) != null) {
            OCR.getInstance(this).release();
        }
        super.onDestroy();
    }

    /**
     * @return 绑定layout文件
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_modify;
    }

    /**
     * @return 实例化presenter
     */
    @Override
    public ModifyPresenter initPresenter() {
        return new ModifyPresenter();
    }

    /**
     * @param msg Toast 信息
     *            Toast信息
     */
    @Override
    public void showToast(String msg) {
        baseShowToast(msg);
    }

    @Override
    public void showLoading(String status) {
        baseShowLoading(status);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    /**
     * On success the cached user is marked identity-verified and saved, so the next
     * initViewsAndEvents skips the card step, and the screen closes. A false result leaves the
     * activity open.
     */
    @Override
    public void finishVerifyResult(boolean verified) {
        if (verified) {
            UserInfoEntity info = UserManager.getUserInfo();
            info.setIdentityAuthStatus(1);
            UserManager.saveUserInfo(info);
            finish();
        }
    }

    /**
     * Part of the view contract; this screen ignores it.
     */
    @Override
    public void setToken(CodeEntity codeEntity) {

    }

}
