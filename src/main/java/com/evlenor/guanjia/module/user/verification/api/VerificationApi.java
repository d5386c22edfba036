/*
 * Declares the Retrofit HTTP endpoints behind account verification: reading an account's label,
 * loading dictionary lists, submitting employee and ID-number data, and starting and following an
 * organization approval. Each method returns an RxJava Flowable of BaseBean wrapping the typed
 * payload, so a request runs only once a caller subscribes, and the reply is parsed into the
 * entity named in the generic type. Paths are relative, so the base URL and the converter come
 * from the Retrofit instance that builds this interface.
 */
package com.evlenor.guanjia.module.user.verification.api;

import com.evlenor.guanjia.corelib.network.BaseBean;
import com.evlenor.guanjia.module.user.verification.data.AccountBelongStatusEntity;
import com.evlenor.guanjia.module.user.verification.data.AccountVerificationEntity;
import com.evlenor.guanjia.module.user.verification.data.BelongResultEntity;
import com.evlenor.guanjia.module.user.verification.data.CompanyAreaProjectEntity;
import com.evlenor.guanjia.module.user.verification.data.IdCardEntity;
import com.evlenor.guanjia.module.user.verification.data.JcptBelongEntity;
import com.evlenor.guanjia.module.user.verification.data.PersonnelEntity;
import com.evlenor.guanjia.module.user.verification.data.StaffInfoEntity;
import com.evlenor.guanjia.module.user.verification.data.SystemStationEntity;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Two pairs share a server path. getOftenSysTypes and getPostTypes differ only by the fixed type
 * query written into the URL. getPersonnelDictionary and getCompanyAreaProjects POST to the same
 * path and are told apart only by what the caller puts in the body map, and each parses the reply
 * into its own entity list. Body maps are raw, so their keys are not checked here.
 */
public interface VerificationApi {

    // 获取账号标签
    @GET("account/getLabel/{phone}")
    Flowable<BaseBean<AccountVerificationEntity>> getLabel(@Path("phone") String phone);

    // 查询常用系统
    @GET("account/verified/getDictionaryOther?type=oftenSysType")
    Flowable<BaseBean<List<SystemStationEntity>>> getOftenSysTypes();

    // 查询常用岗位
    @GET("account/verified/getDictionaryOther?type=postTpye")
    Flowable<BaseBean<List<SystemStationEntity>>> getPostTypes();

    // 提交员工信息
    @POST("account/verified/submitEmployee")
    Flowable<BaseBean<Object>> submitEmployee(@Body Map params);

    // 修改证件号
    @POST("account/updateCreditNo")
    Flowable<BaseBean<Object>> updateCreditNo(@Body Map param);

    // 验证身份证号
    @POST("account/verifiedSfzhm")
    Flowable<BaseBean<Object>> verifySfzhm(@Body Map params);

    // 获取账号对应的证件号码
    @GET("account/getAccountCreditNo")
    Flowable<BaseBean<List<IdCardEntity>>> getAccountCreditNos();

    // 查询人员性质
    @POST("account/verified/getDictionary")
    Flowable<BaseBean<List<PersonnelEntity>>> getPersonnelDictionary(@Body Map param);

    // 获取JCPT归属信息
    @GET("account/getJcptOrgan")
    Flowable<BaseBean<JcptBelongEntity>> getJcptOrgan();

    // 查询地域项目
    @POST("account/verified/getDictionary")
    Flowable<BaseBean<List<CompanyAreaProjectEntity>>> getCompanyAreaProjects(@Body Map param);

    // 获取正在审核中的归属
    @GET("account/getInProgressOrganApprove")
    Flowable<BaseBean<AccountBelongStatusEntity>> getInProgressOrganApprove();

    // 判断是否需要选择证件号码
    @GET("account/getAccountNeedChooseCreditNo")
    Flowable<BaseBean<Object>> getAccountNeedChooseCreditNo();

    // 提交归属审核
    @POST("account/commitOrganApprove")
    Flowable<BaseBean<String>> commitOrganApprove(@Body Map param);

    // 根据身份证号获取员工信息
    @GET("account/verified/getEmployeeInfoBySfzhm")
    Flowable<BaseBean<StaffInfoEntity>> getStaffInfoBySfzhm(@Query("sfzhm") String sfzhm,
                                                     @Query("phone") String phone);

    // 获取归属审核详情
    @GET("account/getOrganApproveDetails")
    Flowable<BaseBean<BelongResultEntity>> getOrganApproveDetails(@Query("approveId") String approveId);
}
