/*
 * Declares the app's HTTP endpoints as a Retrofit interface, grouped into feature sections by its
 * comments. Most calls take the user token as the Authorization header and return an RxJava
 * Observable of an entity type. Non-2xx responses surface in onError as HttpException, which
 * ApiCallback turns into a toast and an onFailure call. Parameters travel as query strings, path
 * segments, request bodies, multipart parts or form fields, according to each annotation. The last
 * three methods differ from the rest: they post a single form field named data, carry no
 * Authorization header and wrap their result in BaseGenericResult.
 */
package com.quavoro.injuryplatform.retrofit;

import com.alibaba.fastjson.JSONObject;
import com.quavoro.injuryplatform.entity.AllChaptersInfoEntity;
import com.quavoro.injuryplatform.entity.CategoryEntity;
import com.quavoro.injuryplatform.entity.CertificateEntity;
import com.quavoro.injuryplatform.entity.ChapterProgressEntity;
import com.quavoro.injuryplatform.entity.ClassDetailInfoEntity;
import com.quavoro.injuryplatform.entity.ClassListBean;
import com.quavoro.injuryplatform.entity.ClassTimeEntity;
import com.quavoro.injuryplatform.entity.CodeEntity;
import com.quavoro.injuryplatform.entity.CourseCategoryBean;
import com.quavoro.injuryplatform.entity.CourseExamWithClassEntity;
import com.quavoro.injuryplatform.entity.ExamErrorResultEntity;
import com.quavoro.injuryplatform.entity.ExaminationInfoEntity;
import com.quavoro.injuryplatform.entity.ExaminationResultEntity;
import com.quavoro.injuryplatform.entity.ExaminationResultInfoEntity;
import com.quavoro.injuryplatform.entity.FavoritesClassEntity;
import com.quavoro.injuryplatform.entity.FavoritesProfileEntity;
import com.quavoro.injuryplatform.entity.GlobalBean;
import com.quavoro.injuryplatform.entity.LastBrowerClassChaptersEntity;
import com.quavoro.injuryplatform.entity.LearningRecordEntity;
import com.quavoro.injuryplatform.entity.MineLearningProgressEntity;
import com.quavoro.injuryplatform.entity.MyExaminationEntity;
import com.quavoro.injuryplatform.entity.NomalMessage;
import com.quavoro.injuryplatform.entity.ProFileEntity;
import com.quavoro.injuryplatform.entity.ResourceGroupEntity;
import com.quavoro.injuryplatform.entity.RoleEntity;
import com.quavoro.injuryplatform.entity.SearchDetail;
import com.quavoro.injuryplatform.entity.SearchEntity;
import com.quavoro.injuryplatform.entity.StudyTimeEntity;
import com.quavoro.injuryplatform.entity.SubmitExaminatinContent;
import com.quavoro.injuryplatform.entity.TeacherBean;
import com.quavoro.injuryplatform.entity.UserCaegoryEntity;
import com.quavoro.injuryplatform.entity.UserClassZanAndCollectionStatue;
import com.quavoro.injuryplatform.entity.UserInfoEntity;
import com.quavoro.injuryplatform.entity.WenJuanDiaoChaAnwser;
import com.quavoro.injuryplatform.entity.WenJuanDiaoChaDetailEntity;
import com.quavoro.injuryplatform.entity.WenJuanDiaoChaEntity;
import com.quavoro.injuryplatform.entity.home.BinnerEntity;
import com.quavoro.injuryplatform.entity.home.HomeClassData;
import com.quavoro.injuryplatform.entity.home.HomeMingShiJiangTangEntity;
import com.quavoro.injuryplatform.entity.home.HomeXueXiZhuanQuEntity;
import com.quavoro.injuryplatform.entity.home.NoticeEntity;
import com.quavoro.injuryplatform.entity.home.NoticeListEntity;
import com.quavoro.injuryplatform.entity.home.XuanChuanZhuanQuEntity;
import com.quavoro.injuryplatform.entity.home.ZanAndCollectStatueEntity;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface RetrofitInterface {
    //................................................................................................................................1.登录注册模块

    //获取用户信息
    @POST("api/app/user/getUserInfo")
    Observable<UserInfoEntity> getUserInfo(@Query("openid") String openId, @Query("phone") String phoneNum);

    //注册
    @POST("api/app/user/registerWxUser")
    Observable<UserInfoEntity> register(@Body Object object);

    //获取验证码
    @POST("api/app/user/sendMessage")
    Observable<CodeEntity> sendCode(@Query("mobile") String phoneNum);


    @POST("api/app/user/userAuthStatus")
    Observable<CodeEntity> sendVerifyResult(@Header("Authorization") String token, @Query("status") int status);


    //----------------------------------------------------------1.1个人资料
    @GET("api/app/appSetting/baiduAccessToken")
    Observable<CodeEntity> getBaiduToken(@Header("Authorization") String token);

    @Multipart
    @POST("api/app/user/uploadUserIdentityCard")
    Observable<CodeEntity> uploadIDCard(@Header("Authorization") String token, @Part MultipartBody.Part filePart);

    //提交身份信息
    @POST("api/app/user/upataUserEnclosureById")
    Observable<Object> submitUserInfo(@Header("Authorization") String token, @Body Object object);


    //----------------------------------------------------------1.2 学习与考试模块
    //获取用户角色列表 api/app/userPost/userPosts
    @GET("api/app/userPost/userPosts")
    Observable<List<RoleEntity>> getAllUserRoleList(@Header("Authorization") String token);

    //添加用户角色类型 api/app/userCaegory/aPP_AddUserCaegorys
    @POST("api/app/userCaegory/aPP_AddUserCaegorys")
    Observable<CodeEntity> addCateroryType(@Header("Authorization") String token, @Body CategoryEntity entity);

    //获取用户角色类型 api/app/userCaegory/list
    @POST("api/app/userCaegory/list")
    Observable<UserCaegoryEntity> getAllUserCaegoryList(@Header("Authorization") String token, @Body Object body);


    //----------------------------------------------------------1.3(1)学习排行，浏览记录
    //学习排行
    @POST("api/app/user/getUserLearnRankingQuery")
    Observable<StudyTimeEntity> getStudyTimeList(@Header("Authorization") String token, @Body Object object);

    //课程排行
    @POST("api/app/course/getCourseRankingQuery")
    Observable<ClassTimeEntity> getClassTimeList(@Header("Authorization") String token, @Body Object object);

    //浏览记录
    @POST("api/app/course/getCourseLearnRecordQuery")
    Observable<LearningRecordEntity> getLearningRecordList(@Header("Authorization") String token, @Body Object body);

    //----------------------------------------------------------1.3(1)我的培训--------我的证书
    @POST("api/app/user/getCertificate")
    Observable<CertificateEntity> getCertificateEntity(@Header("Authorization") String token, @Body Object body);


    //----------------------------------------------------------1.3(2)我的培训--------考试记录
    //获取我的考试列表数据
    @GET("api/app/exam/myExamList")
    Observable<List<MyExaminationEntity>> getMyExaminationList(@Header("Authorization") String token);

    //获取考试试题
    @GET("api/app/exam/{id}/examById")
    Observable<ExaminationInfoEntity> getExamById(@Header("Authorization") String token, @Path("id") Integer examId);

    //----------------------------------------------------------1.3(2)我的培训---------考试记录
    //获取考试结果列表信息
    @GET("api/app/examResult/myExamResult")
    Observable<List<ExaminationResultEntity>> getExaminationResultList(@Header("Authorization") String token);


    //获取考试结果详情
    @GET("api/app/examResult/myExamResultDetail/{examResultId}")
    Observable<ExamErrorResultEntity> getExamResultListById(@Header("Authorization") String token, @Path("examResultId") Integer examResultId);


    //提交考试答案
    @POST("api/app/examResult/examResult")
    Observable<ExaminationResultInfoEntity> submitExam(@Header("Authorization") String token, @Body SubmitExaminatinContent content);


    //---------------------------------------------------------1.3.3(1)我的学习--------获取课程列表
    @POST("api/app/course/wXGetDataByPageQuery")
    Observable<ClassListBean> getClassList(@Header("Authorization") String token, @Body Object body);


    //---------------------------------------------------------1.3.3.0---------获取课程类型分类
    @POST("api/app/courseCategory/wXGetCourseCategoryList")
    Observable<List<CourseCategoryBean>> getAllCourseCategoryList(@Header("Authorization") String token, @Body Object object);

    //--------------------------------------------------------1.3.3.1---------获取课程老师分类
    //获取老师类型
    @POST("api/app/teacher/wXGetTeacherList")
    Observable<List<TeacherBean>> getAllTeacherList(@Header("Authorization") String token, @Body Object object);

    //-------------------------------------------------------1.3.3.2---------课程详情
    //  获取课程详细信息
    @POST("api/app/course/wXGetCourseDetailInfo/{courseId}")
    Observable<ClassDetailInfoEntity> getClassDetailInfoById(@Header("Authorization") String token, @Path("courseId") Integer courseId);

    //    获取课程状态（点赞、收藏）
    @GET("api/app/course/collectStatus/{courseId}")
    Observable<List<UserClassZanAndCollectionStatue>> getUserZanCollectionStatueById(@Header("Authorization") String token, @Path("courseId") Integer courseId);


    //------------------------------------------------------1.3.3.2---------课程考试
//    课程考试列表
    @GET("api/app/exam/courseExam/{courseId}")
    Observable<CourseExamWithClassEntity> getCourseExamWithClass(@Header("Authorization") String token, @Path("courseId") Integer courseId);


    //-------------------------------------------------------1.3.3.5---------课程浏览
    //课程浏览
    @POST("api/app/course/aPP_ModifyCourseBrowse")
    Observable<CodeEntity> browserClass(@Header("Authorization") String token, @Query("courseId") int courseId, @Query("chapterId") int chapterId);


    /**
     * All three values are query parameters on a POST with no body. For example, courseId 7,
     * chapterId 3 and time 120 give
     * api/app/course/aPP_ModifyWatchTime?courseId=7&chapterId=3&time=120. The declaration itself
     * fixes no unit for time.
     */
    @POST("api/app/course/aPP_ModifyWatchTime")
    Observable<CodeEntity> sendWatchProgress(@Header("Authorization") String token, @Query("courseId") int courseId, @Query("chapterId") int chapterId, @Query("time") int time);


    //-------------------------------------------------------1.3.3.5---------课程浏览时间列表
    //获取课程浏览时间记录
    @GET("api/app/course/courseBrowseRecords")
    Observable<List<LastBrowerClassChaptersEntity>> getLastBrowerClassChapters(@Header("Authorization") String token, @Query("courseId") int courseId, @Query("chapterId") int chapterId);


    //-------------------------------------------------------1.3.3.7---------课程点赞，课程收藏
    //我的浏览
    @POST("api/app/course/getCourseLearnRecordQuery")
    Observable<FavoritesClassEntity> getBrowserClass(@Header("Authorization") String token, @Body Object body);

    /**
     * This path is also used by getFavoritesProfile with the same result type. Likewise,
     * api/app/course/getCourseLearnRecordQuery is declared four times with four different result
     * types. Retrofit treats each method on its own, so requests to a shared path differ only in
     * their arguments, and each response is parsed into that method's own type. Changing one
     * declaration does not affect the others. A null body argument makes Retrofit throw before any
     * request is sent.
     */
    @POST("api/app/resourceCenter/wxGetResourceCenterBrowseRecord")
    Observable<FavoritesProfileEntity> getBrowserProfile(@Header("Authorization") String token, @Body Object body);
    //我的章节浏览进度
    @POST("api/app/course/getCourseLearnRecordQuery")
    Observable<AllChaptersInfoEntity> getCourseLearnRecordQuery(@Header("Authorization") String token, @Body Object body);


    //点赞收藏
    @POST("api/app/course/aPP_ModifyCourseCollect/{courseId}")
    Observable<CodeEntity> changeZanAndCollect(@Header("Authorization") String token, @Path("courseId") Integer courseId, @Query("type") Integer type);


    //     我的收藏
    @POST("api/app/course/getCourseCollectQuery")
    Observable<FavoritesClassEntity> getFavoritesClass(@Header("Authorization") String token, @Body Object body);

    //----------------------------------------------------------------1.3.3.8---------课程进度加载
    //获取学习专区课程进度
    @GET("api/app/course/courseProgress")
    Observable<HomeXueXiZhuanQuEntity> getXueXiZhuanQu(@Header("Authorization") String token,
                                                       @Query("PageIndex") int pageIndex,
                                                       @Query("PageSize") int pageSize,
                                                       @Query("QueryModel") int queryModel);


    //-------------------------------------------------------S1 资料中心------------2.0 资料列表
    @POST("api/app/resourceCenter/wxGetResourceCenterListQuery")
    Observable<List<ProFileEntity>> getSelectFileList(@Header("Authorization") String token, @Body Object body);


    //-------------------------------------------------------S1 资料中心------------2.1 资料浏览、点赞、收藏
    @POST("api/app/resourceBrowse/modifyResourceBrowse/{resourceId}")
    Observable<NomalMessage> zanAndCollect(@Header("Authorization") String token, @Path("resourceId") int resourceId, @Query("type") int type);


    //-------------------------------------------------------S1 章节学习进度
    @POST("api/app/course/getCourseLearnRecordQuery")
    Observable<ChapterProgressEntity> getChapterProgressClass(@Header("Authorization") String token);

    //-------------------------------------------------------S1 资料中心资料查询------------------5 我的收藏
    @POST("api/app/resourceCenter/wxGetResourceCenterBrowseRecord")
    Observable<FavoritesProfileEntity> getFavoritesProfile(@Header("Authorization") String token, @Body Object body);

    //-------------------------------------------------------S1 资料中心资料查询------------------6 获取分组
    //分组 api/app/resourceGroup/list
    @POST("api/app/resourceGroup/list")
    Observable<ResourceGroupEntity> getResourceGroup(@Header("Authorization") String token, @Body Object body);

    //发送一条邮件
    @POST("api/app/user/wxApiSendEmail/{resourceId}")
    Observable<NomalMessage> sendEmail(@Header("Authorization") String token, @Path("resourceId") int resourceId, @Query("email") String email, @Query("companyName") String companyName, @Query("userName") String username, @Query("phone") String phone);

    //-------------------------------------------------------S1 隐患查询
    @POST("api/app/hiddenTrouble/wx_GetTroubleList")
    Observable<SearchEntity> getSearchList(@Header("Authorization") String token, @Body JSONObject object);

    /**
     * The Integer fills the {troubleId} segment, so 42 becomes
     * api/app/hiddenTrouble/troubleDetail/42. Retrofit URL-encodes the value, and a null makes it
     * throw an IllegalArgumentException instead of sending a request. The response is parsed as a
     * single SearchDetail, the type that YingHuanPresenter.getDetail passes to showDetail.
     */
    @GET("api/app/hiddenTrouble/troubleDetail/{troubleId}")
    Observable<SearchDetail> getDetail(@Header("Authorization") String token, @Path("troubleId") Integer troubleId);






    //................................................................................................................................2.主页模块
    //-------------------------------------------------------S1 主页数据加载
    //获取Banner图片api/app/slideshow/slideshowList
    @GET("api/app/slideshow/slideshowList")
    Observable<List<BinnerEntity>> getHomeBanner(@Header("Authorization") String token, @Query("topNum") String topNum);

    //通知的标题 api/app/notice/noticeTitles
    @GET("api/app/notice/noticeTitles")
    Observable<List<NoticeEntity>> getNoticeTitle(@Header("Authorization") String token, @Query("topNum") String topNum);

    //专区中三类数据
    @FormUrlEncoded
    @POST("api/app/homePage/getDataListForWxApi")
    Observable<List<HomeClassData>> getHomeRecyclerData(@Header("Authorization") String token, @Field("data") String data);

    //--------------------------------------------------------S1 ---------公告栏（全部）点击进入的列表
    //api/app/notice/list
    @POST("api/app/notice/list")
    Observable<NoticeListEntity> getNoTiceList(@Header("Authorization") String token, @Body Object body);


    //--------------------------------------------------------S1 ---------宣传专区--点击列表获取
//    api/app/news/dataByPageQuery/{categoryId}
    @GET("api/app/news/dataByPageQuery/{categoryId}")
    Observable<XuanChuanZhuanQuEntity> getHomeXuanChuanZhuanQuData(@Header("Authorization") String token, @Path("categoryId") int categoryId, @Query("isTop3") String isTop3);

    //--------------------------------------------------------S1 ---------学习专区
    //    获取课程列表
    @GET("api/app/course/courseGoodClass")
    Observable<List<HomeMingShiJiangTangEntity>> getMingShiJiangTangData(@Header("Authorization") String token);

    //--------------------------------------------------------S1 ---------个人中心
    //  进入个人中心 获取班级学习
    @GET("api/app/user/courseBrowse")
    Observable<MineLearningProgressEntity> getMineLearningProgressEntity(@Header("Authorization") String token);

    //--------------------------------------------------------S1 ---------个人中心 问卷调查
    @POST("api/app/question/getQuerstionListByUser")
    Observable<List<WenJuanDiaoChaEntity>> getWenJuanDiaoChaList(@Header("Authorization") String token, @Body Object body);

    //--------------------------------------------------------S1 ---------个人中心 问卷调查
    @POST("api/app/question/getQuerstionDetailListById/{QuerstionId}")
    Observable<List<WenJuanDiaoChaDetailEntity>> getWenJuanDiaoChaData(@Header("Authorization") String token, @Path("QuerstionId") int questionId);

    //--------------------------------------------------------S1 ---------个人中心 问卷调查
    //问卷 api/app/question/saveQuestionResult
    @POST("api/app/question/saveQuestionResult")
    Observable<Boolean> submit(@Header("Authorization") String token, @Body WenJuanDiaoChaAnwser anwser);

    //--------------------------------------------------------S1 ---------个人中心 新闻宣传点赞、收藏状态
    @GET("api/app/resourceBrowse")
    Observable<ZanAndCollectStatueEntity> getZanAndColectStatue(@Header("Authorization") String token, @Query("ResourceId") int id);

    @POST("api/app/systemConfig/aPP_GetSysConfigByKey")
    Observable<CodeEntity> getCapturePhoto(@Header("Authorization") String token, @Query("key") String key);

    @FormUrlEncoded
    @POST("appmodelpack/savecarconnectopt")
    Observable<BaseGenericResult<Object>> saveLog(@Field("data") String data);

    /**
     * Uses the same form encoding as saveLog, but the wrapped payload is converted into a
     * GlobalBean. The path has no api/app prefix and still resolves against the same base URL as
     * every other method here.
     */
    @FormUrlEncoded
    @POST("appyanxing/getAllList")
    Observable<BaseGenericResult<GlobalBean>> getAllData(@Field("data") String data);

    //S1 ---------个人中心 修改密码
    @FormUrlEncoded
    @POST("appuser/upduserpwd")
    Observable<BaseGenericResult<Object>> changePwd(@Field("data") String data);


}
