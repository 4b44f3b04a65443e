/*
 * Declares the student app's HTTP API as a Retrofit interface. Retrofit builds the implementation,
 * and each method returns an RxJava Observable that sends its request when it is subscribed.
 * Nearly every call is a POST that serializes its request bean as the JSON body. The response
 * comes back either wrapped in the generic BaseModel envelope or mapped straight onto a bean. File
 * uploads send multipart parts, getShortUrl takes its full address at call time, and getSignature
 * is a plain GET. Paths that begin with a slash resolve against the host of the base URL, and
 * several endpoints are reached by more than one method with different request or response types.
 */
package com.elvetra.barablah.apiUtils;

import com.elvetra.barablah.activity.mine.xuetangInfo.EnglishWordInfo;
import com.elvetra.barablah.activity.update.model.UpdateBean;
import com.elvetra.barablah.base.mvp.BaseModel;
import com.elvetra.barablah.request_param_bean.AccountAuthSigninRequest;
import com.elvetra.barablah.bean.AdvertisementBean;
import com.elvetra.barablah.bean.AgreementDetailBean;
import com.elvetra.barablah.bean.BillDetailBean;
import com.elvetra.barablah.bean.CityInfoBean;
import com.elvetra.barablah.bean.CollectCouponsBean;
import com.elvetra.barablah.bean.ErrorBean;
import com.elvetra.barablah.bean.ExperienceDetailDataRequest;
import com.elvetra.barablah.bean.FeedbackBean;
import com.elvetra.barablah.bean.FeedbackTypeBean;
import com.elvetra.barablah.bean.GradeList;
import com.elvetra.barablah.bean.HaveCouponBean;
import com.elvetra.barablah.bean.HotTextbookBean;
import com.elvetra.barablah.bean.LocationListBean;
import com.elvetra.barablah.bean.LoginResponseData;
import com.elvetra.barablah.bean.MyCouponListBean;
import com.elvetra.barablah.bean.OtherFeedbackTypeRequest;
import com.elvetra.barablah.bean.PersonalAccountInformationBean;
import com.elvetra.barablah.bean.PersonalInformationBean;
import com.elvetra.barablah.bean.PopularDubbingBean;
import com.elvetra.barablah.bean.RecommendedCourseBean;
import com.elvetra.barablah.bean.RegisterUserBean;
import com.elvetra.barablah.bean.SchoolSettledInBean;
import com.elvetra.barablah.bean.SchoolSettledInVerificationCodeBean;
import com.elvetra.barablah.bean.SignatureBean;
import com.elvetra.barablah.bean.StudentGradeBean;
import com.elvetra.barablah.bean.UpdateUserInforBean;
import com.elvetra.barablah.bean.UserAgreementBean;
import com.elvetra.barablah.bean.requestBean.AccountAuthPasswordresetRequest;
import com.elvetra.barablah.bean.requestBean.AccountDestroyRequest;
import com.elvetra.barablah.bean.requestBean.AddMaterialRequest;
import com.elvetra.barablah.bean.requestBean.AddRegionalRequest;
import com.elvetra.barablah.bean.requestBean.AttentionLecturerRequest;
import com.elvetra.barablah.bean.requestBean.BindMobileRequest;
import com.elvetra.barablah.bean.requestBean.CampusIdResuest;
import com.elvetra.barablah.bean.requestBean.CommentListRequest;
import com.elvetra.barablah.bean.requestBean.ComposeMediaRequest;
import com.elvetra.barablah.bean.requestBean.ComposeTaskProgressRequest;
import com.elvetra.barablah.bean.requestBean.CouponsRequest;
import com.elvetra.barablah.bean.requestBean.CourseOrderRequest;
import com.elvetra.barablah.bean.requestBean.DubmaterialListtRequest;
import com.elvetra.barablah.bean.requestBean.EditCommentRequest;
import com.elvetra.barablah.bean.requestBean.ExperienceCampusTeacherRequest;
import com.elvetra.barablah.bean.requestBean.ExperienceListDataRequest;
import com.elvetra.barablah.bean.requestBean.ExperienceOrderRequest;
import com.elvetra.barablah.bean.requestBean.ExperienceSighInRequest;
import com.elvetra.barablah.bean.requestBean.FinishHomeworkRequest;
import com.elvetra.barablah.bean.requestBean.GenerateTestReportRequest;
import com.elvetra.barablah.bean.requestBean.GetAgreementDetailRequest;
import com.elvetra.barablah.bean.requestBean.GetAllEduLivecourseInfoRequest;
import com.elvetra.barablah.bean.requestBean.GetAudioCourseAllByCatRequest;
import com.elvetra.barablah.bean.requestBean.GetAudioCourseAllResponse;
import com.elvetra.barablah.bean.requestBean.GetAudioCourseDetailRequest;
import com.elvetra.barablah.bean.requestBean.GetHomeWorkDetailRequest;
import com.elvetra.barablah.bean.requestBean.GetLiveCourseInfoRequest;
import com.elvetra.barablah.bean.requestBean.GetSameCatAudiosRequest;
import com.elvetra.barablah.bean.requestBean.GetSignupListRequest;
import com.elvetra.barablah.bean.requestBean.GiftExchangeRequest;
import com.elvetra.barablah.bean.requestBean.GiftListRequest;
import com.elvetra.barablah.bean.requestBean.HomeGetCampusInfoRequest;
import com.elvetra.barablah.bean.requestBean.IdRequest;
import com.elvetra.barablah.bean.requestBean.JoinClassRecordRequest;
import com.elvetra.barablah.bean.requestBean.LessonGiftordersRequest;
import com.elvetra.barablah.bean.requestBean.LessonIdRequest;
import com.elvetra.barablah.bean.requestBean.LessonMycommentResponse;
import com.elvetra.barablah.bean.requestBean.LessonMylessonRequest;
import com.elvetra.barablah.bean.requestBean.LessonMyreportRequest;
import com.elvetra.barablah.bean.requestBean.LessonMytestingRequest;
import com.elvetra.barablah.bean.requestBean.LessonSigninRequest;
import com.elvetra.barablah.bean.requestBean.LiveRecordRequest;
import com.elvetra.barablah.bean.requestBean.LocationRequestBean;
import com.elvetra.barablah.bean.requestBean.MediaListDeleteRequest;
import com.elvetra.barablah.bean.requestBean.MediaSaveRequest;
import com.elvetra.barablah.bean.requestBean.MineAudioExerciseDetailRequest;
import com.elvetra.barablah.bean.requestBean.MineSvipProductRequest;
import com.elvetra.barablah.bean.requestBean.MineVideoWorkDetailRequest;
import com.elvetra.barablah.bean.requestBean.MineVideoWorkListRequest;
import com.elvetra.barablah.bean.requestBean.ModifyMobileRequest;
import com.elvetra.barablah.bean.requestBean.MyLessonHistoryRequest;
import com.elvetra.barablah.bean.requestBean.MyTeacherAnswerRequest;
import com.elvetra.barablah.bean.requestBean.MyVideoWorkListRequest;
import com.elvetra.barablah.bean.requestBean.NoParamsBean;
import com.elvetra.barablah.bean.requestBean.PageInoRequest;
import com.elvetra.barablah.bean.requestBean.QueryPageRequest;
import com.elvetra.barablah.bean.requestBean.RemoveMaterialRequest;
import com.elvetra.barablah.bean.requestBean.SaveHomeWorkRequest;
import com.elvetra.barablah.bean.requestBean.SchoolJoinWordRequest;
import com.elvetra.barablah.bean.requestBean.SchoolKnowWordRequest;
import com.elvetra.barablah.bean.requestBean.SchoolMyexampleRequest;
import com.elvetra.barablah.bean.requestBean.SchoolMywordRequest;
import com.elvetra.barablah.bean.requestBean.SetVideoEvaluateRequest;
import com.elvetra.barablah.bean.requestBean.ShortUrlRequest;
import com.elvetra.barablah.bean.requestBean.StoreUpRequest;
import com.elvetra.barablah.bean.requestBean.StudentCommentRequest;
import com.elvetra.barablah.bean.requestBean.StudentRewardRequest;
import com.elvetra.barablah.bean.requestBean.SvipOrderRequest;
import com.elvetra.barablah.bean.requestBean.TestPageRquest;
import com.elvetra.barablah.bean.requestBean.ThumbsUpRequest;
import com.elvetra.barablah.bean.requestBean.UnStoreUpRequest;
import com.elvetra.barablah.bean.requestBean.UpdateRequest;
import com.elvetra.barablah.bean.requestBean.UploadVedioRequestBean;
import com.elvetra.barablah.bean.requestBean.VideoWorkListByCatRequest;
import com.elvetra.barablah.bean.requestBean.WXCodeRequest;
import com.elvetra.barablah.bean.requestBean.WXModifyRequest;
import com.elvetra.barablah.bean.requestBean.WeChatRegisterRequest;
import com.elvetra.barablah.bean.requestBean.WordRequest;
import com.elvetra.barablah.bean.requestBean.WorkIdRequest;
import com.elvetra.barablah.bean.responseBean.AddMaterialResponse;
import com.elvetra.barablah.bean.responseBean.AddRegionalResponse;
import com.elvetra.barablah.bean.responseBean.AliCourseOrderResponse;
import com.elvetra.barablah.bean.responseBean.AliExperienceOrderResponse;
import com.elvetra.barablah.bean.responseBean.AliSvipOrderResponse;
import com.elvetra.barablah.bean.responseBean.AttentionLecturerResponse;
import com.elvetra.barablah.bean.responseBean.AudioCatListResponse;
import com.elvetra.barablah.bean.responseBean.BindMobileResponse;
import com.elvetra.barablah.bean.responseBean.CommentListResponse;
import com.elvetra.barablah.bean.responseBean.CommentResponse;
import com.elvetra.barablah.bean.responseBean.ComposeMediaResponse;
import com.elvetra.barablah.bean.responseBean.ComposeTaskProgressResponse;
import com.elvetra.barablah.bean.responseBean.DubmaterialListResponse;
import com.elvetra.barablah.bean.responseBean.EduDubmaterialCatTreeResponse;
import com.elvetra.barablah.bean.responseBean.EmptyResponse;
import com.elvetra.barablah.bean.responseBean.EvaluationSignResponse;
import com.elvetra.barablah.bean.responseBean.ExperienceCampusTeacherResponse;
import com.elvetra.barablah.bean.responseBean.ExperienceClassDetailsBean;
import com.elvetra.barablah.bean.responseBean.ExperienceListDataResponse;
import com.elvetra.barablah.bean.responseBean.ExperienceSighInResponse;
import com.elvetra.barablah.bean.responseBean.FinishHomeworkResponse;
import com.elvetra.barablah.bean.responseBean.GenerateTestReportResponse;
import com.elvetra.barablah.bean.responseBean.GetAllEduAudioCourseInfoResponse;
import com.elvetra.barablah.bean.responseBean.GetAllEduAudiocourseDubcatResponse;
import com.elvetra.barablah.bean.responseBean.GetAllEduLivecourseCatResponse;
import com.elvetra.barablah.bean.responseBean.GetAllEduLivecourseInfoResponse;
import com.elvetra.barablah.bean.responseBean.GetAudioCourseAllByCatResponse;
import com.elvetra.barablah.bean.responseBean.GetAudioCourseDetailResponse;
import com.elvetra.barablah.bean.responseBean.GetDianBoCourseResponse;
import com.elvetra.barablah.bean.responseBean.GetHomeWorkDetailResponse;
import com.elvetra.barablah.bean.responseBean.GetLastLiveCourseResponse;
import com.elvetra.barablah.bean.responseBean.GetLiveCourseDetailResponse;
import com.elvetra.barablah.bean.responseBean.GetLiveCourseInfoResponse;
import com.elvetra.barablah.bean.responseBean.GetSameCatAudiosResponse;
import com.elvetra.barablah.bean.responseBean.GetShoppingUrlResponse;
import com.elvetra.barablah.bean.responseBean.GetSignupListResponse;
import com.elvetra.barablah.bean.responseBean.GetStudentWorksByAudioIdResponse;
import com.elvetra.barablah.bean.responseBean.GiftDetailResponse;
import com.elvetra.barablah.bean.responseBean.GiftExchangeResponse;
import com.elvetra.barablah.bean.responseBean.GiftListResponse;
import com.elvetra.barablah.bean.responseBean.HomeGetCampusInfoResponse;
import com.elvetra.barablah.bean.responseBean.HomeSchoolAudioTagListResponse;
import com.elvetra.barablah.bean.responseBean.HomeSchoolCourseTagListResponse;
import com.elvetra.barablah.bean.responseBean.IdResponse;
import com.elvetra.barablah.bean.responseBean.InteractiveSignResponse;
import com.elvetra.barablah.bean.responseBean.JoinClassRecordResponse;
import com.elvetra.barablah.bean.responseBean.LastLiveCourseResponse;
import com.elvetra.barablah.bean.responseBean.LessonCampusResponse;
import com.elvetra.barablah.bean.responseBean.LessonGiftordersResponse;
import com.elvetra.barablah.bean.responseBean.LessonMyclassesResponse;
import com.elvetra.barablah.bean.responseBean.LessonMylessonResponse;
import com.elvetra.barablah.bean.responseBean.LessonMyreportResponse;
import com.elvetra.barablah.bean.responseBean.LessonMytestingResponse;
import com.elvetra.barablah.bean.responseBean.LiveRecordResponse;
import com.elvetra.barablah.bean.responseBean.LocationResponseBean;
import com.elvetra.barablah.bean.responseBean.MaterialCatTreeResponse;
import com.elvetra.barablah.bean.responseBean.MediaSaveResponse;
import com.elvetra.barablah.bean.responseBean.MediaUploadImgResponse;
import com.elvetra.barablah.bean.responseBean.MineAudioExerciseDetailResponse;
import com.elvetra.barablah.bean.responseBean.MineAudioExerciseResponse;
import com.elvetra.barablah.bean.responseBean.MineAudioExerciseSectionResponse;
import com.elvetra.barablah.bean.responseBean.MineCouponsResponse;
import com.elvetra.barablah.bean.responseBean.MineCreditsResponse;
import com.elvetra.barablah.bean.responseBean.MineExperienceClassBean;
import com.elvetra.barablah.bean.responseBean.MineLiveClassRoomListResponse;
import com.elvetra.barablah.bean.responseBean.MineSvipProductResponse;
import com.elvetra.barablah.bean.responseBean.MineTestAndWorkDataResponse;
import com.elvetra.barablah.bean.responseBean.MineVideoWorkDetailResponse;
import com.elvetra.barablah.bean.responseBean.MineVideoWorkListResponse;
import com.elvetra.barablah.bean.responseBean.MyLessonHistoryResponse;
import com.elvetra.barablah.bean.responseBean.MyMaterialResponse;
import com.elvetra.barablah.bean.responseBean.MyTeacherAnswerResponse;
import com.elvetra.barablah.bean.responseBean.RemoveMaterialResponse;
import com.elvetra.barablah.bean.responseBean.ResultBolleanResponse;
import com.elvetra.barablah.bean.responseBean.SaveHomeWorkResponse;
import com.elvetra.barablah.bean.responseBean.SchoolJoinWordResponse;
import com.elvetra.barablah.bean.responseBean.SchoolLivecourseResponse;
import com.elvetra.barablah.bean.responseBean.SchoolMyexampleResponse;
import com.elvetra.barablah.bean.responseBean.SchoolMyfavoritesResponse;
import com.elvetra.barablah.bean.responseBean.SchoolMymaterialResponse;
import com.elvetra.barablah.bean.responseBean.SchoolMywordResponse;
import com.elvetra.barablah.bean.responseBean.SchoolPlaycourseResponse;
import com.elvetra.barablah.bean.responseBean.SchoolRecentlyResponse;
import com.elvetra.barablah.bean.responseBean.SetVideoEvaluateResponse;
import com.elvetra.barablah.bean.responseBean.ShortUrlResponse;
import com.elvetra.barablah.bean.responseBean.SingleIdResponse;
import com.elvetra.barablah.bean.responseBean.StudentCommentResponse;
import com.elvetra.barablah.bean.responseBean.StudentRewardResponse;
import com.elvetra.barablah.bean.responseBean.StudentVideoWorkCatResponse;
import com.elvetra.barablah.bean.responseBean.TeachResponse;
import com.elvetra.barablah.bean.responseBean.TestLeveResponse;
import com.elvetra.barablah.bean.responseBean.TestPageResponse;
import com.elvetra.barablah.bean.responseBean.ThumbsUpResponse;
import com.elvetra.barablah.bean.responseBean.UnStoreUpResponse;
import com.elvetra.barablah.bean.responseBean.UpLoadSignResponse;
import com.elvetra.barablah.bean.responseBean.UploadImgResponse;
import com.elvetra.barablah.bean.responseBean.VideoWorkCatResponse;
import com.elvetra.barablah.bean.responseBean.VideoWorkListByCatResponse;
import com.elvetra.barablah.bean.responseBean.WXLoginResponse;
import com.elvetra.barablah.bean.responseBean.WeiXinCourseOrderResponse;
import com.elvetra.barablah.bean.responseBean.WeiXinExperienceOrderResponse;
import com.elvetra.barablah.bean.responseBean.WeiXinSvipOrderResponse;
import com.elvetra.barablah.request_param_bean.AccountAuthGetVcodeRequest;
import com.elvetra.barablah.request_param_bean.AccountAuthSignoutRequest;
import com.elvetra.barablah.request_param_bean.AccountAuthSignupRequest;
import com.elvetra.barablah.request_param_bean.AccountGradeRequest;
import com.elvetra.barablah.request_param_bean.HomeAdvertisingContentRequest;
import com.elvetra.barablah.request_param_bean.HomeGetCityRequest;
import com.elvetra.barablah.request_param_bean.HomePopularDubbingListRequest;
import com.elvetra.barablah.request_param_bean.HomeTagListRequest;
import com.elvetra.barablah.request_param_bean.HomeTeachingMaterialDubbingListRequest;
import com.elvetra.barablah.request_param_bean.MineCouponsRequest;
import com.elvetra.barablah.request_param_bean.MineDetailRequest;
import com.elvetra.barablah.request_param_bean.MineDrawcouponsRequest;
import com.elvetra.barablah.request_param_bean.MineExperienceListDataRequest;
import com.elvetra.barablah.request_param_bean.MineTransactionRequest;
import com.elvetra.barablah.request_param_bean.MineUpdateRequest;
import com.elvetra.barablah.request_param_bean.OtherGetSettledVcodeRequest;
import com.elvetra.barablah.request_param_bean.OtherRegionListRequest;
import com.elvetra.barablah.request_param_bean.OtherSaveFeedbackRequest;
import com.elvetra.barablah.request_param_bean.OtherSettledInRequest;
import com.elvetra.barablah.request_param_bean.OtherUserAgreementRequest;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * api接口
 */
public interface ApiServer {

    //----------------------------------------------------------------账户及验证模块

    /**
     * 验证码
     */
    @Headers("Content-Type:application/json")
    @POST("/api/student/account/getvcode")
    Observable<ErrorBean> getVerificationCode(@Body AccountAuthGetVcodeRequest params);

    /**
     * 登录
     */
    @Headers("Content-Type:application/json")
    @POST("/api/student/account/signin")
    Observable<BaseModel<LoginResponseData>> login(@Body AccountAuthSigninRequest body);

    /**
     * 微信登录
     */
    @Headers("Content-Type:application/json")
    @POST("/api/student/account/wxDirectLogin")
    Observable<WXLoginResponse> wxLogin(@Body WXCodeRequest body);

    /**
     * 微信绑定手机
     */
    @Headers("Content-Type:application/json")
    @POST("/api/student/account/wxBindMoile")
    Observable<BaseModel<BindMobileResponse>> wxBind(@Body BindMobileRequest body);

    /**
     * 微信注册，绑定手机
     */
    @Headers("Content-Type:application/json")
    @POST("/api/student/account/wxRegister")
    Observable<BaseModel<BindMobileResponse>> wxRegister(@Body WeChatRegisterRequest body);

    /**
     * 微信修改绑定手机
     */
    @Headers("Content-Type:application/json")
    @POST("/api/student/account/wxModifyByOpenid")
    Observable<BaseModel> wxModify(@Body WXModifyRequest body);


    /**
     * 登出
     */
    @Headers("Content-Type:application/json")
    @POST("/api/student/account/signout")
    Observable<ErrorBean> logOut(@Body AccountAuthSignoutRequest params);

    /**
     * 用户注册（学员注册）
     */
    @Headers("Content-Type:application/json")
    @POST("/api/student/account/signup")
    Observable<RegisterUserBean> membershipRegistration(@Body AccountAuthSignupRequest params);

    /**
     * 修改手机号码
     */
    @Headers("Content-Type:application/json")
    @POST("/api/student/account/modifyMobile")
    Observable<ErrorBean> modifyMobile(@Body ModifyMobileRequest params);

    /**
     * 重置密码
     */
    @Headers("Content-Type:application/json")
    @POST("/api/student/account/passwordreset")
    Observable<BaseModel<LoginResponseData>> resetPassword(@Body AccountAuthPasswordresetRequest params);

    /**
     * 注销账户
     */
    @Headers("Content-Type:application/json")
    @POST("/api/student/account/accountDestroy")
    Observable<ErrorBean> accountDestroy(@Body AccountDestroyRequest params);

    /**
     * 获取学员年级
     */
    @Headers("Content-Type:application/json")
    @POST("/api/student/account/getGrade")
    Observable<StudentGradeBean> getStudentGrade(@Body AccountGradeRequest params);

    /**
     * 获取版本信息
     */
    @Headers("Content-Type:application/json")
    @POST("/api/student/account/getVersion")
    Observable<BaseModel<UpdateBean>> getVersion(@Body UpdateRequest params);


    //----------------------------------------------------------------主页模块

    /**
     * 获取省市区
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/homepage/home/getarealist")
    Observable<AddRegionalResponse> getCityInfoList(@Body AddRegionalRequest params);

    /**
     * 获取广告内容
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/homepage/home/advertisingcontent")
    Observable<AdvertisementBean> getAdvertisementData(@Body HomeAdvertisingContentRequest params);

    /**
     * 查询学员所在城市
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/homepage/home/getcity")
    Observable<CityInfoBean> getCityData(@Body HomeGetCityRequest params);

    /**
     * 查询学员所在城市下的学校
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/homepage/home/getcampusinfo")
    Observable<BaseModel<HomeGetCampusInfoResponse>> getCitySchools(@Body HomeGetCampusInfoRequest params);

    /**
     * 推荐课程列表
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/homepage/home/tagList")
    Observable<RecommendedCourseBean> getRecommendedCourseList(@Body HomeTagListRequest params);

    /**
     * 热门文本配音列表接口--根据学校id
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/homepage/home/teachingMaterialDubbingList")
    Observable<HotTextbookBean> getHotTextbooksList(@Body HomeTeachingMaterialDubbingListRequest params);

    /**
     * 热门配音排行
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/homepage/home/popularDubbingList")
    Observable<PopularDubbingBean> getPopularDubbingList(@Body HomePopularDubbingListRequest params);

    /**
     * 体验课列表
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/homepage/home/getExperienceList")
    Observable<BaseModel<ExperienceListDataResponse>> getExperienceLessons(@Body ExperienceListDataRequest params);

    /**
     * 体验课教师
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/homepage/home/getcampusteacher")
    Observable<BaseModel<ExperienceCampusTeacherResponse>> getExperienceTeachers(@Body ExperienceCampusTeacherRequest params);

    /**
     * 体验课详情
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/homepage/home/getExperienceDetail")
    Observable<ExperienceClassDetailsBean> getExperienceClassDetailsData(@Body ExperienceDetailDataRequest params);

    //----------------------------------------------------------------其他模块

    /**
     * 加入学校
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/personcenter/otherInformation/settledin")
    Observable<SchoolSettledInBean> schoolSettledIn(@Body OtherSettledInRequest params);

    /**
     * 加入学校验证码
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/personcenter/otherInformation/getsettledvcode")
    Observable<SchoolSettledInVerificationCodeBean> getSchoolSettledInVerificationCode(@Body OtherGetSettledVcodeRequest params);

    /**
     * 获取反馈类型
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/personcenter/otherInformation/queryfeedbacktype")
    Observable<FeedbackTypeBean> getFeedbackType(@Body OtherFeedbackTypeRequest params);

    /**
     * 提交反馈
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/personcenter/otherInformation/savefeedback")
    Observable<FeedbackBean> submitFeedbackContent(@Body OtherSaveFeedbackRequest params);

    /**
     * 获取注册使用协议、服务协议
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/personcenter/otherInformation/useragreement")
    Observable<UserAgreementBean> getUserAgreement(@Body OtherUserAgreementRequest params);

    /**
     * 获取协议详情
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/personcenter/otherInformation/getAgreementDetail")
    Observable<BaseModel<AgreementDetailBean>> getAgreementDetail(@Body GetAgreementDetailRequest params);
    //----------------------------------------------------------------本地省市数据模块

    /**
     * 加载省市区数据
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/personcenter/otherInformation/getAllRegion")
    Observable<LocationListBean> getLocationList(@Body OtherRegionListRequest params);

    /**
     * 获取地区信息
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/homepage/home/getarealist")
    Observable<BaseModel<LocationResponseBean>> getLocationInfo(@Body LocationRequestBean params);

    //----------------------------------------------------------------我的学校模块

    /**
     * 获取商城链接
     */
    @Headers("Content-Type:application/json")
    @POST("/api/student/account/getShoppingUrl")
    Observable<BaseModel<GetShoppingUrlResponse>> getShoppingUrl(@Body NoParamsBean noParamsBean);
    //----------------------------------------------------------------我的学校模块课表

    /**
     * 我的课表
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/personcenter/lesson/mylesson")
    Observable<BaseModel<LessonMylessonResponse>> getLessonPlanList(@Body LessonMylessonRequest params);

    /**
     * 我的校园
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/personcenter/lesson/campus")
    Observable<BaseModel<LessonCampusResponse>> getStudentSchool(@Body NoParamsBean  params);

    /**
     * 我的班级
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/personcenter/lesson/myclasses")
    Observable<BaseModel<LessonMyclassesResponse>> getClassList(@Body NoParamsBean  params);

    /**
     * 我的班级,学习记录
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/personcenter/lesson/myLessonHistory")
    Observable<BaseModel<MyLessonHistoryResponse>> getMyLessonHistory(@Body MyLessonHistoryRequest params);


    /**
     * 我的班级,我的作业
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/personcenter/classroom/mineWork")
    Observable<BaseModel<MineTestAndWorkDataResponse>> getMyTestWork(@Body PageInoRequest params);

    /**
     * 我的班级,我的报告
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/personcenter/lesson/myreport")
    Observable<BaseModel<LessonMyreportResponse>> myreport(@Body LessonMyreportRequest params);

    /**
     * 我的班级,我的评价
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/personcenter/lesson/mycomment")
    Observable<BaseModel<LessonMycommentResponse>> getTeacherComment(@Body PageInoRequest params);

    /**
     * 我的班级,我的考试,考试科目
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/personcenter/lesson/mytesting")
    Observable<BaseModel<LessonMytestingResponse>> getTestSchools(@Body NoParamsBean params);

    /**
     * 我的班级,我的考试,考试列表
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/personcenter/lesson/mytesting")
    Observable<BaseModel<LessonMytestingResponse>> getxaminationFromTestSchool(@Body LessonMytestingRequest params);

    /**
     * 我的班级,兑换历史
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/personcenter/lesson/giftorders")
    Observable<BaseModel<LessonGiftordersResponse>> getExchangeList(@Body LessonGiftordersRequest params);

    /**
     * 体验课信息
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/personcenter/mine/mineExperience")
    Observable<MineExperienceClassBean> getMyExperienceClassData(@Body MineExperienceListDataRequest params);

    /**
     * 体验课签到
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/personcenter/mine/experienceSignin")
    Observable<BaseModel<ExperienceSighInResponse>> experienceSignin(@Body ExperienceSighInRequest params);

    /**
     * 课程签到
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/personcenter/lesson/lessonSignin")
    Observable<BaseModel<ExperienceSighInResponse>> lessonSignIn(@Body LessonSigninRequest params);


    //----------------------------------------------------------------我的学校模块在线课模块

    /**
     * 我的校内配音文本
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/personcenter/school/myexample")
    Observable<BaseModel<SchoolMyexampleResponse>> myexample(@Body SchoolMyexampleRequest params);

    /**
     * 我的直播课
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/personcenter/school/livecourse")
    Observable<BaseModel<SchoolLivecourseResponse>> getLiveCourses(@Body PageInoRequest params);

    /**
     * 我的点播课
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/personcenter/school/playcourse")
    Observable<BaseModel<SchoolPlaycourseResponse>> getPlayCourses(@Body PageInoRequest params);

    //----------------------------------------------------------------我的学校模块收藏模块

    /**
     * 我的收藏
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/personcenter/school/myfavorites")
    Observable<BaseModel<SchoolMyfavoritesResponse>> getMyCollection(@Body PageInoRequest params);

    //----------------------------------------------------------------我的学校模块学习记录模块

    /**
     * 最近学习的课程
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/personcenter/school/recently")
    Observable<BaseModel<SchoolRecentlyResponse>> getRecentLearnCourse(@Body PageInoRequest params);

    /**
     * 最近学习--直播课堂
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/personcenter/classroom/mineLiveClassRoomList")
    Observable<BaseModel<MineLiveClassRoomListResponse>> getRecentLearnData(@Body NoParamsBean params);

    //----------------------------------------------------------------我的学校模块我的教材模块

    /**
     * 我的教材
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/personcenter/school/mymaterial")
    Observable<BaseModel<MyMaterialResponse>> getmymaterial(@Body PageInoRequest params);

    /**
     * 我的教材列表
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/personcenter/mine/myMaterialList")
    Observable<BaseModel<SchoolMymaterialResponse>> getMyJiaoCai(@Body PageInoRequest params);

    /**
     * 添加教材
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/personcenter/mine/addMaterial")
    Observable<BaseModel<AddMaterialResponse>> addMaterial(@Body AddMaterialRequest params);

    /**
     * 移除教材
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/personcenter/mine/removeMaterial")
    Observable<BaseModel<RemoveMaterialResponse>> removeMaterial(@Body RemoveMaterialRequest params);

    //----------------------------------------------------------------我的学校模块我记录的单词模块

    /**
     * 我记录的单词
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/personcenter/school/myword")
    Observable<BaseModel<SchoolMywordResponse>> getNewWordsList(@Body SchoolMywordRequest params);

    /**
     * 加入本地薄记录单词
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/personcenter/school/addword")
    Observable<BaseModel<SchoolJoinWordResponse>> addWord(@Body SchoolJoinWordRequest params);

    /**
     * 加入本地薄记录单词
     */
    @POST("/api/study/personcenter/school/addword")
    Observable<EnglishWordInfo> addWord(@Query("word") String word);

    /**
     * 翻译英文单词
     */
    @POST("/goods/cat/{word}")
    Observable<EnglishWordInfo> translateWord(@Path("word") String word);

    /**
     * 单词认识
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/personcenter/school/knowword")
    Observable<BaseModel<IdResponse>> knowWord(@Body WordRequest params);

    //----------------------------------------------------------------我的学校模块我的测试水平安排模块

    /**
     * 得到测试等级列表
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/homepage/home/testLevelList")
    Observable<TestLeveResponse> getTestLevelList(@Body CampusIdResuest params);

    /**
     * 得到测试试卷
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/homepage/home/testPaperList")
    Observable<TestPageResponse> getTestPaperList(@Body TestPageRquest params);

    //----------------------------------------------------------------我的学校模块学习统计模块

    /**
     * 我的  学习统计--测试
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/personcenter/classroom/mineTest")
    Observable<BaseModel<MineTestAndWorkDataResponse>> getMyTest(@Body PageInoRequest params);


    /**
     * 获取我的视频作业
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/personcenter/onlineClass/getMyVideoWorkList")
    Observable<BaseModel<VideoWorkListByCatResponse>> getAllStudentWorks(@Body MyVideoWorkListRequest params);

    //----------------------------------------------------------------我的资料模块

    /**
     * 获取年级列表
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/personcenter/mine/getGradeList")
    Observable<BaseModel<GradeList>> getGradeList(@Body NoParamsBean params);

    /**
     * 提交以及修改学科年级
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/personcenter/mine/editGrade")
    Observable<BaseModel<ResultBolleanResponse>> editGrade(@Body RequestBody params);

    /**
     * 我的个人详细信息
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/personcenter/mine/detail")
    Observable<PersonalAccountInformationBean> getPersonalAccountInformation(@Body MineDetailRequest params);

    /**
     * 修改个人信息
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/personcenter/mine/update")
    Observable<UpdateUserInforBean> updateUserInfo(@Body MineUpdateRequest params);

    /**
     * 我的个人信息界面
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/personcenter/mine/home")
    Observable<PersonalInformationBean> getPersonalInformation(@Body NoParamsBean params);

    //----------------------------------------------------------------我的关注

    /**
     * 关注老师
     */
    @Headers("Content-Type:application/json")
    @POST("/api/student/teacher/attentionLecturer")
    Observable<BaseModel<AttentionLecturerResponse>> attentionTeacher(@Body AttentionLecturerRequest params);

    //----------------------------------------------------------------我的优惠券模块

    /**
     * 领取优惠券
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/personcenter/mine/drawcoupons")
    Observable<CollectCouponsBean> collectCoupons(@Body MineDrawcouponsRequest params);

    /**
     * 是否存在优惠券
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/personcenter/mine/existcoupons")
    Observable<HaveCouponBean> isThereACoupon(@Body MineDrawcouponsRequest params);

    /**
     * 我的优惠券列表
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/personcenter/mine/coupons")
    Observable<MyCouponListBean> getMyCouponsList(@Body MineCouponsRequest params);

    /**
     * 查询用户优惠券
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/personcenter/mine/coupons")
    Observable<MineCouponsResponse> couponsList(@Body CouponsRequest params);

    //----------------------------------------------------------------我的 学员账户余额模块

    /**
     * 学员账户余额
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/personcenter/mine/credits")
    Observable<BaseModel<MineCreditsResponse>> getMyLearnBalance(@Body NoParamsBean params);

    //----------------------------------------------------------------我的  礼品兑换模块

    /**
     * 商品详情
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/shopping/gift/detail")
    Observable<BaseModel<GiftDetailResponse>> getGoodDetailById(@Body IdRequest params);

    /**
     * 礼品列表
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/shopping/gift/list")
    Observable<BaseModel<GiftListResponse>> getShopList(@Body GiftListRequest params);

    /**
     * 兑换礼品
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/shopping/gift/exchange")
    Observable<BaseModel<GiftExchangeResponse>> exchange(@Body GiftExchangeRequest params);

    //----------------------------------------------------------------我的  学员交易明细模块

    /**
     * 学员交易明细
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/personcenter/mine/transaction")
    Observable<BillDetailBean> billDetailList(@Body MineTransactionRequest params);

    //----------------------------------------------------------------我的配音模块

    /**
     * 配音明细
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/personcenter/onlineClass/mineAudioExerciseDetail")
    Observable<BaseModel<MineAudioExerciseDetailResponse>> getDobbingDetail(@Body MineAudioExerciseDetailRequest params);

    /**
     * 配音列表
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/personcenter/onlineClass/getAudioCourseAll")
    Observable<BaseModel<GetAllEduAudioCourseInfoResponse>> getDobbingList(@Body QueryPageRequest params);

    /**
     * 校内配音的分类和课程
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/personcenter/onlineClass/homeSchoolAudioTagList")
    Observable<BaseModel<HomeSchoolAudioTagListResponse>> getDobbingOtherList(@Body NoParamsBean params);

    //----------------------------------------------------------------我的直播课模块

    /**
     * 直播课分类
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/personcenter/onlineClass/getLiveCourseCat")
    Observable<BaseModel<GetAllEduLivecourseCatResponse>> getLiveCat(@Body NoParamsBean params);

    /**
     * 根据id获取直播课详情
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/personcenter/onlineClass/getLiveCourseInfo")
    Observable<BaseModel<GetLiveCourseDetailResponse>> getLiveCourseDetail(@Body IdRequest params);
    /**
     * 查询直播课
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/personcenter/onlineClass/getLiveCourseAll")
    Observable<BaseModel<GetAllEduLivecourseInfoResponse>> getLiveCourseData(@Body GetAllEduLivecourseInfoRequest params);


    /**
     * 查询最近一次直播课
     */
    @Headers("Content-Type:application/json")
    @POST(" /api/study/livebroadcast/getLastLiveCourse")
    Observable<BaseModel<LastLiveCourseResponse>> getLastLiveCourseDetail(@Body IdRequest params);
    /**
     * 是否存在当前科目的直播课
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/personcenter/onlineClass/getLiveCourseInfo")
    Observable<BaseModel<GetLastLiveCourseResponse>> getLiveCourseInfo(@Body IdRequest params);

    /**
     * 是否存在当前科目的直播课列表
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/livebroadcast/getLiveCourseInfo")
    Observable<BaseModel<GetLiveCourseInfoResponse>> getLiveCourseInfo(@Body GetLiveCourseInfoRequest params);

    /**
     * 点播课分类
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/personcenter/onlineClass/getPlaycourseCat")
    Observable<BaseModel<GetAllEduLivecourseCatResponse>> getPlayCat(@Body NoParamsBean params);

    /**
     * 根据id获取点播课信息
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/personcenter/onlineClass/getPlaycourseDetail")
    Observable<BaseModel<GetLastLiveCourseResponse>> getPlayCourseDetail(@Body IdRequest params);

    /**
     * 获取点播课
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/personcenter/onlineClass/getPlayCourseAll")
    Observable<BaseModel<GetDianBoCourseResponse>> getPlayCourseAll(@Body GetAllEduLivecourseInfoRequest params);

    //----------------------------------------------------------------我的配音模块配音选材

    /**
     * 教材分类树
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/homepage/home/materialCatTree")
    Observable<BaseModel<MaterialCatTreeResponse>> materialCatTree(@Body NoParamsBean params);

    /**
     * 课程详情
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/personcenter/onlineClass/getAudioCourseDetail")
    Observable<BaseModel<GetAudioCourseDetailResponse>> getAudioCourseDetail(@Body GetAudioCourseDetailRequest params);

    /**
     * 分页查询配音课
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/personcenter/onlineClass/getAudioCourseAllByCat")
    Observable<BaseModel<GetAudioCourseAllByCatResponse>> getAudioCourseAllByCat(@Body GetAudioCourseAllByCatRequest params);

    /**
     * 根据ID获取相关配音课
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/personcenter/onlineClass/getSameCatAudios")
    Observable<BaseModel<GetSameCatAudiosResponse>> getSameCatAudios(@Body GetSameCatAudiosRequest params);

    /**
     * 获得某个配音课的所有学生作品
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/personcenter/onlineClass/getStudentWorksByAudioId")
    Observable<BaseModel<GetStudentWorksByAudioIdResponse>> getStudentWorksByAudioId(@Body GetSameCatAudiosRequest params);

    /**
     * 配音分类列表
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/personcenter/onlineClass/homeSchoolAudioCatList")
    Observable<BaseModel<AudioCatListResponse>> getAudioCatList(@Body NoParamsBean params);

    //----------------------------------------------------------------我的配音模块配音作品

    /**
     * 查询全部配音课
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/personcenter/onlineClass/getAudioCourseAll")
    Observable<BaseModel<GetAllEduAudioCourseInfoResponse>> getAudioCourseAll(@Body GetAudioCourseAllResponse params);

    /**
     * 配音作品详情
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/personcenter/mine/mineVideoWorkDetail")
    Observable<BaseModel<MineVideoWorkDetailResponse>> getPersonDubbingDetail(@Body MineVideoWorkDetailRequest params);

    /**
     * Posts a MineVideoWorkListRequest as JSON to mineVideoWorkList and yields the response
     * wrapped in BaseModel. As with every method here, no request goes out until the returned
     * Observable is subscribed, and each new subscription sends the request again. The converter
     * registered when the Retrofit instance is built serializes the body and parses
     * MineVideoWorkListResponse, so the field names in those beans must match the server's JSON
     * keys.
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/personcenter/mine/mineVideoWorkList")
    Observable<BaseModel<MineVideoWorkListResponse>> mineVideoWorkList(@Body MineVideoWorkListRequest params);

    //----------------------------------------------------------------视频列表模块

    /**
     * 视频作业分类
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/personcenter/onlineClass/getVideoWorkCat")
    Observable<BaseModel<StudentVideoWorkCatResponse>> getVideoWorkCat(@Body NoParamsBean params);

    /**
     * 校内视频列表所有分类
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/personcenter/onlineClass/homeSchoolCourseTagList")
    Observable<BaseModel<HomeSchoolCourseTagListResponse>> getOnlineCourseOtherList(@Body NoParamsBean params);

    /**
     * 同一分类下的视频列表
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/personcenter/onlineClass/getVideoWorksByCat")
    Observable<BaseModel<VideoWorkListByCatResponse>> getStudentWorksByKind(@Body VideoWorkListByCatRequest params);

    /**
     * 视频作品分类
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/personcenter/onlineClass/homeSchoolCourseTagList")
    Observable<BaseModel<VideoWorkCatResponse>> getStudentWorksKind(@Body NoParamsBean params);

    //----------------------------------------------------------------寻求点评模块

    /**
     * 点评列表
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/personcenter/onlineClass/commentList")
    Observable<BaseModel<CommentListResponse>> getStudentComments(@Body CommentListRequest params);

    /**
     * 添加评论
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/personcenter/onlineClass/comment")
    Observable<BaseModel<CommentResponse>> comment(@Body EditCommentRequest params);

    /**
     * 收藏
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/personcenter/onlineClass/storeup")
    Observable<BaseModel<IdRequest>> collect(@Body StoreUpRequest params);

    /**
     * 取消收藏
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/personcenter/onlineClass/unStoreUp")
    Observable<BaseModel<UnStoreUpResponse>> cancelMarkFavour(@Body UnStoreUpRequest params);

    /**
     * 取消收藏
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/personcenter/onlineClass/unStoreUp")
    Observable<BaseModel<ResultBolleanResponse>> cancleCollect(@Body UnStoreUpRequest params);

    //----------------------------------------------------------------联系老师模块

    /**
     * 老师评价
     */
    @Headers("Content-Type:application/json")
    @POST("/api/student/teacher/getLecturerComment")
    Observable<BaseModel<StudentCommentResponse>> studentComment(@Body StudentCommentRequest params);

    /**
     * 学生奖励
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/livebroadcast/studentReward")
    Observable<BaseModel<StudentRewardResponse>> studentReward(@Body StudentRewardRequest params);

    /**
     * 保存教师回答
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/livebroadcast/saveTeacherAnswer")
    Observable<BaseModel<MyTeacherAnswerResponse>> saveTeacherAnswer(@Body MyTeacherAnswerRequest params);

    /**
     * 获取老师信息
     */
    @Headers("Content-Type:application/json")
    @POST("/api/student/teacher/getLecturerDetail")
    Observable<BaseModel<TeachResponse>> getTeacher(@Body IdRequest params);

    //----------------------------------------------------------------作业练习，考试模块
    /**
     * 获取作业练习试题
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/personcenter/classroom/getHomeWorkDetail")
    Observable<BaseModel<GetHomeWorkDetailResponse>> getHomeWorkDetail(@Body GetHomeWorkDetailRequest params);

    /**
     * 获取考试试题
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/homepage/test/getTestContentResult")
    Observable<BaseModel<GetHomeWorkDetailResponse>> getTestContent(@Body GetHomeWorkDetailRequest params);

    /**
     * 作业练习提交
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/personcenter/classroom/saveHomeWork")
    Observable<BaseModel<SaveHomeWorkResponse>> saveHomeWork(@Body SaveHomeWorkRequest params);

    /**
     * 考试提交
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/homepage/test/saveTest")
    Observable<BaseModel<SaveHomeWorkResponse>> saveTest(@Body SaveHomeWorkRequest params);

    //----------------------------------------------------------------微信
    /**
     * 微信生成订单
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/pay/weixinpay/getCourseOrder")
    Observable<BaseModel<WeiXinCourseOrderResponse>> getCourseOrderByWx(@Body CourseOrderRequest params);

    /**
     * 微信SVIP订单
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/pay/weixinpay/getSvipOrder")
    Observable<BaseModel<WeiXinSvipOrderResponse.DataBean>> getWxSvipOrder(@Body SvipOrderRequest params);

    /**
     * 微信体验课订单
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/pay/weixinpay/getExperienceOrder")
    Observable<BaseModel<WeiXinExperienceOrderResponse>> getExperienceOrderForWx(@Body ExperienceOrderRequest params);

    //----------------------------------------------------------------ali
    /**
     * 阿里支付宝生成订单
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/pay/alipay/getCourseOrder")
    Observable<BaseModel<AliCourseOrderResponse>> getCourseOrderByAli(@Body CourseOrderRequest params);

    /**
     * 阿里支付SVIP
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/pay/alipay/getSvipOrder")
    Observable<BaseModel<AliSvipOrderResponse>> getAliSvipOrder(@Body SvipOrderRequest params);

    /**
     * 阿里支付宝体验课
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/pay/alipay/getExperienceOrder")
    Observable<BaseModel<AliExperienceOrderResponse>> getExperienceOrderForAli(@Body ExperienceOrderRequest params);

    /**
     * SVIP商品
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/personcenter/mine/svipProduct")
    Observable<BaseModel<MineSvipProductResponse>> svipProduct(@Body MineSvipProductRequest params);

    //----------------------------------------------------------------点播课复习
    /**
     * 点播课复习
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/personcenter/mine/mineAudioExerciseList")
    Observable<BaseModel<MineAudioExerciseResponse>> getMyOralPractice(@Body PageInoRequest params);

    //----------------------------------------------------------------点播课复习 复习列表点击进入的页面（老
    /**
     * 点播课复习 二级列表 我的配音课—配音复习（老）
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/personcenter/onlineClass/mineAudioExerciseSection")
    Observable<BaseModel<MineAudioExerciseSectionResponse>> getmineAudioExerciseSection(@Body LessonIdRequest params);


    /**
     * 点播课复习 二级列表 我的配音课—配音复习（新）
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/personcenter/onlineClass/duMaterialVideoSection")
    Observable<BaseModel<MineAudioExerciseSectionResponse>> duMaterialVideoSection(@Body IdRequest params);

    //----------------------------------------------------------------媒体
    /**
     * 获取上传签名
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/personcenter/media/getSign")
    Observable<BaseModel<UpLoadSignResponse>> getUploadSign(@Body UploadVedioRequestBean uploadVedioRequestBean);

    /**
     * 拼接媒体
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/personcenter/media/composeMedia")
    Observable<BaseModel<ComposeMediaResponse>> composeMedia(@Body ComposeMediaRequest params);

    /**
     * 拼接任务状态
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/personcenter/media/taskProgress")
    Observable<BaseModel<ComposeTaskProgressResponse>> composeMediaResult(@Body ComposeTaskProgressRequest params);

    /**
     * 删除视频
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/personcenter/media/mediaListDelete")
    Observable<BaseModel<ComposeTaskProgressResponse>> mediaListDelete(@Body MediaListDeleteRequest params);

    /**
     * 点赞
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/share/thumbsUp")
    Observable<BaseModel<ThumbsUpResponse>> thumbsUp(@Body ThumbsUpRequest params);

    /**
     * 保存拼接
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/personcenter/media/saveMedia")
    Observable<BaseModel<MediaSaveResponse>> saveMedia(@Body MediaSaveRequest params);

    /**
     * 得到评测签名
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/personcenter/media/getEvaluationSign")
    Observable<BaseModel<EvaluationSignResponse>> getEvaluationSign(@Body NoParamsBean params);

    /**
     * 设置视频评测结果
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/personcenter/media/setVideoEvaluate")
    Observable<BaseModel<SetVideoEvaluateResponse>> setVideoEvaluate(@Body SetVideoEvaluateRequest params);


    /**
     * 通知app已打卡
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/personcenter/media/punchClock")
    Observable<BaseModel<EmptyResponse>> punchClock(@Body WorkIdRequest params);

    /**
     * 短链接
     */
    @Headers("Content-Type:application/json")
    @POST
    Observable<ShortUrlResponse> getShortUrl(@Url String url, @Body ShortUrlRequest params);

    /**
     * 获取签名
     */
    @GET("/api/study/personcenter/media/getSignature")
    @Headers("Content-Type:application/json")
    Observable<SignatureBean> getSignature();
    //----------------------------------------------------------------我的直播模块

    /**
     * 加入课程 报名
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/livebroadcast/joinClassRecord")
    Observable<BaseModel<JoinClassRecordResponse>> joinClassRecord(@Body JoinClassRecordRequest params);

    /**
     * 直播记录
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/livebroadcast/liveRecord")
    Observable<BaseModel<LiveRecordResponse>> liveRecord(@Body LiveRecordRequest params);

    /**
     * 获取互动签名
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/livebroadcast/getInteractiveSign")
    Observable<BaseModel<InteractiveSignResponse>> InteractiveSignResult(@Body NoParamsBean params);

    //----------------------------------------------------------------体验课

    /**
     * 收藏课程
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/personcenter/onlineClass/storeup")
    Observable<BaseModel<StoreUpRequest>> markFavour(@Body StoreUpRequest params);

    /**
     * 删除作品
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/personcenter/mine/mediaDelete")
    Observable<BaseModel<UnStoreUpResponse>> mediaDelete(@Body IdRequest params);

    //----------------------------------------------------------------我的单词本

    /**
     * 单词不认识
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/personcenter/school/unknownword")
    Observable<BaseModel<SingleIdResponse>> cancleNewWord(@Body SchoolKnowWordRequest params);

    /**
     * 单词认识
     */
    @POST("/api/study/personcenter/school/knowword")
    Observable<BaseModel<SingleIdResponse>> getNewWord(@Body SchoolKnowWordRequest params);


    //----------------------------------------------------------------上传图片
    /**
     * 课堂媒体上传
     */
    @Multipart
    @POST("/api/study/personcenter/classroom/classMediaUpload")
    Observable<BaseModel<MediaUploadImgResponse>> uploadFile(@Part MultipartBody.Part file);

    /**
     * 上传音频
     */
    @Multipart
    @POST("/api/study/personcenter/media/uploadAudio")
    Observable<BaseModel<MediaUploadImgResponse>> uploadAudio(@Part MultipartBody.Part file);

    /**
     * 头像上传
     */
    @Multipart
    @POST("/api/study/personcenter/media/uploadImg")
    Observable<BaseModel<UploadImgResponse>> updataHeadimg(@PartMap Map<String, RequestBody> params);


    //----------------------------------------------------------------加入直播模块

    /**
     * 报名列表
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/personcenter/classroom/getSignupList")
    Observable<BaseModel<GetSignupListResponse>> getSignupList(@Body GetSignupListRequest params);


    /**
     * 完成作业
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/personcenter/classroom/finishHomework")
    Observable<BaseModel<FinishHomeworkResponse>> finishHomework(@Body FinishHomeworkRequest params);

    /**
     * 生成测试评价（考试）
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/homepage/test/generateTestReport")
    Observable<BaseModel<GenerateTestReportResponse>> generateTestReport(@Body GenerateTestReportRequest params);

    //----------------------------------------------------------------点播课视频点评模块

    /**
     * 获取资料分类列表（树形结构）
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/personcenter/onlineClass/getEduDubmaterialCatTree")
    Observable<BaseModel<EduDubmaterialCatTreeResponse>> getEduDubmaterialCatTree(@Body NoParamsBean params);

    /**
     * 获取资料分类列表（列表）
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/personcenter/onlineClass/getDubmaterialCat")
    Observable<BaseModel<DubmaterialListResponse>> getDubmaterialList(@Body DubmaterialListtRequest params);


    /**
     * 获取配音课分类
     */
    @Headers("Content-Type:application/json")
    @POST("/api/study/personcenter/onlineClass/getAllEduAudiocourseDubcat")
    Observable<BaseModel<GetAllEduAudiocourseDubcatResponse>> getAllEduAudiocourseDubcat(@Body NoParamsBean params);
}
