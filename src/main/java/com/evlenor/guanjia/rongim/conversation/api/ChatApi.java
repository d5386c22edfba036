package com.evlenor.guanjia.rongim.conversation.api;

import com.evlenor.guanjia.corelib.network.BaseBean;
import com.evlenor.guanjia.rongim.conversation.bean.EncryptChatFunctionBean;
import com.evlenor.guanjia.rongim.customerlist.bean.CustomerEntity;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Endpoints of the chat screen.
 */
public interface ChatApi {

    /**
     * 上报聊天界面状态：1 进入，0 离开
     */
    @POST("im/chat/reportChatState")
    Flowable<BaseBean<Object>> reportChatState(@Query("targetId") String targetId, @Query("state") int state,
                                               @Header("statisticsPageName") String statisticsPageName,
                                               @Header("statisticsPageLevel") int statisticsPageLevel);

    /**
     * 会话是否加密及可用的输入功能
     */
    @GET("im/chat/encryptChatFunction")
    Flowable<BaseBean<EncryptChatFunctionBean>> getEncryptChatFunction(@Query("targetId") String targetId,
                                                                       @Header("statisticsPageName") String statisticsPageName,
                                                                       @Header("statisticsPageLevel") int statisticsPageLevel);

    /**
     * 会话对方的手机号
     */
    @GET("im/chat/userPhone")
    Flowable<BaseBean<String>> getUserPhone(@Query("targetId") String targetId,
                                            @Header("statisticsPageName") String statisticsPageName,
                                            @Header("statisticsPageLevel") int statisticsPageLevel);

    /**
     * 融云账号对应的客户
     */
    @GET("im/chat/accountImUser")
    Flowable<BaseBean<List<CustomerEntity>>> getAccountImUser(@Query("ryUserId") String ryUserId,
                                                              @Header("statisticsPageName") String statisticsPageName,
                                                              @Header("statisticsPageLevel") int statisticsPageLevel);
}
