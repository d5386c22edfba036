/*
 * Wraps the account endpoints of AccountService, turning each request into a start event, a
 * network call subscribed on NetClient's Rx scheduler, and a success or failure event posted from
 * the ResultObserver callbacks. Nothing is returned to callers, and each public method posts its
 * own event class, which is how subscribers tell the operations apart. Every method whose response
 * is an AccessTokenInfo stores it through SessionManager before posting success, so a subscriber
 * handling success can already read the new token from the session. updateStatus reads that stored
 * token and logout needs one passed in, so they depend on a login-type call having run first.
 */
package com.evlenor.guanjia.module.user.account.model;

import android.content.Context;
import android.text.TextUtils;

import com.evlenor.guanjia.baselib.mvp.model.BaseModel;
import com.evlenor.guanjia.baselib.utils.UrlUtils;
import com.evlenor.guanjia.corelib.module.user.entity.AccessTokenInfo;
import com.evlenor.guanjia.corelib.module.user.select.SelectItem;
import com.evlenor.guanjia.corelib.module.user.select.SelectType;
import com.evlenor.guanjia.corelib.network.BaseBean;
import com.evlenor.guanjia.corelib.network.NetClient;
import com.evlenor.guanjia.corelib.network.ResultObserver;
import com.evlenor.guanjia.module.user.session.SessionManager;
import com.evlenor.guanjia.module.user.api.AccountService;
import com.evlenor.guanjia.module.user.event.AccessTokenRefreshEvent;
import com.evlenor.guanjia.module.user.event.AccessTokenResultEvent;
import com.evlenor.guanjia.module.user.event.AccessTokenStateEvent;
import com.evlenor.guanjia.module.user.event.AccessTokenStatusEvent;
import com.evlenor.guanjia.module.user.event.AccessTokenTypeEvent;
import com.evlenor.guanjia.module.user.event.AccessTokenUpdateEvent;
import com.evlenor.guanjia.module.user.event.BindAccessTokenEvent;
import com.evlenor.guanjia.module.user.event.ObjectResultEvent;
import com.evlenor.guanjia.module.user.event.ObjectTaskEvent;
import com.evlenor.guanjia.module.user.event.RebindEmployeeEvent;
import com.evlenor.guanjia.module.user.event.UnbindEmployeeEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * 用户账户一些操作
 * 事件状态：1/2/3 或 2147483646/2147483645/2147483644 分别表示开始、成功、失败
 */
public class UserAccountService extends BaseModel {
    /**
     * Retrofit proxy for the account endpoints, created in the constructor and used by every
     * request method in this class.
     */
    private AccountService accountApi;
    public static final int TYPE_FIRST = 0;
    public static final int TYPE_SECOND = 1;

    public UserAccountService(Context context) {
        // Equivalent to the three-argument constructor with an empty key and type 0.
        this(context, "", 0);
    }

    public UserAccountService(Context context, String key, int type) {
        super(context, key, type);
        accountApi = NetClient.getShortRetrofit().create(AccountService.class);
    }

    /**
     * @param telephone
     * @param verificationCode
     */
    public void loginWithCode(String telephone, String verificationCode) {
        final EventBus eventBus = EventBus.getDefault();
        // The phone number goes under the name key together with the code, and the request is sent
        // to modifyUserName.
        final AccessTokenStatusEvent event = new AccessTokenStatusEvent();
        event.setType(1);
        eventBus.post(event);
        Map<String, Object> params = new HashMap<>(0);
        params.put("name", telephone);
        params.put("verificationCode", verificationCode);
        accountApi.modifyUserName(params).subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<AccessTokenInfo>() {
                    @Override
                    public void onDataReceived(AccessTokenInfo data) {
                        // A null body is not treated as failure: the token is only stored when
                        // present, but the success event is still posted, carrying null data.
                        if (data != null) {
                            SessionManager.getInstance().saveAccessToken(data);
                        }
                        // Reuses the start event instance instead of allocating a new one, so the
                        // object subscribers received with type 1 is the same one now carrying
                        // type 2 and the data.
                        event.setType(2);
                        event.setData(data);
                        eventBus.post(event);
                    }

                    @Override
                    public void showMessage(String msg) {
                        event.setType(3);
                        event.setExtra(msg);
                        eventBus.post(event);
                    }
                });
    }

    /**
     * 密码登录
     *
     * @param username
     * @param password
     * @param verificationCode
     */
    public void loginWithPassword(String username, String password, String verificationCode) {
        final EventBus eventBus = EventBus.getDefault();
        final AccessTokenStateEvent event = new AccessTokenStateEvent();
        event.setType(1);
        eventBus.post(event);
        // Username, password and code are all sent as given, even when empty; contrast
        // updatePassword and login, which drop empty fields.
        Map<String, Object> params = new HashMap<>(0);
        params.put("name", username);
        params.put("password", password);
        params.put("verificationCode", verificationCode);
        accountApi.registerByBip(params).subscribeOn(NetClient.getRxScheduler())

                .subscribe(new ResultObserver<AccessTokenInfo>() {
                    @Override
                    public void onDataReceived(AccessTokenInfo data) {
                        if (data != null) {
                            SessionManager.getInstance().saveAccessToken(data);
                        }
                        // Same reuse of the start event as in loginWithCode; a subscriber that
                        // kept that object sees its type change to 2 here, or to 3 on failure.
                        event.setType(2);
                        event.setData(data);
                        eventBus.post(event);
                    }

                    @Override
                    public void showMessage(String msg) {
                        event.setType(3);
                        event.setExtra(msg);
                        eventBus.post(event);
                    }
                });
    }


    /**
     * 注册
     *
     * @param telephone
     * @param mobilePhone
     * @param password
     * @param ensurePassword
     * @param realName
     * @param verificationCode
     */
    public void register(String telephone, String mobilePhone, String password, String ensurePassword,
                         String realName, String verificationCode) {
        final EventBus eventBus = EventBus.getDefault();
        // Uses the large type codes; unlike the two login methods, each stage below posts a
        // freshly allocated event.
        final BindAccessTokenEvent event = new BindAccessTokenEvent();
        event.setType(2147483646);
        eventBus.post(event);
        Map<String, Object> params = new HashMap<>(0);
        params.put("mobilePhone", mobilePhone);
        params.put("password", password);
        // No local check is made that password and ensurePassword match; both are sent, the second
        // under reEnterPassword, and the server's answer decides the outcome.
        params.put("reEnterPassword", ensurePassword);
        params.put("telephone", telephone);
        params.put("userName", realName);
        params.put("verificationCode", verificationCode);
        accountApi.register(params).subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<AccessTokenInfo>() {
                    @Override
                    public void onDataReceived(AccessTokenInfo data) {
                        // The token is saved before the success event is created, so subscribers
                        // handling type 2145483645 find it already in the session.
                        if (data != null) {
                            SessionManager.getInstance().saveAccessToken(data);
                        }
                        final BindAccessTokenEvent event = new BindAccessTokenEvent();
                        event.setType(2147483645);
                        event.setData(data);
                        eventBus.post(event);
                    }

                    @Override
                    public void showMessage(String msg) {
                        final BindAccessTokenEvent event = new BindAccessTokenEvent();
                        event.setType(2147483644);
                        event.setExtra(msg);
                        eventBus.post(event);
                    }
                });
    }

    /**
     * @param infoId
     * @param period
     * @param mobilePhone
     * @param telephone
     * @param verificationCode
     */
    public void submitCreditInfo(long infoId, String period, String mobilePhone, String telephone, String verificationCode) {
        final EventBus eventBus = EventBus.getDefault();
        final AccessTokenUpdateEvent event = new AccessTokenUpdateEvent();
        event.setType(2147483646);
        eventBus.post(event);
        Map<String, Object> params = new HashMap<>(0);
        // infoId is autoboxed to a Long, period is sent under creditNo and the code under msgCode.
        params.put("infoId", infoId);
        params.put("creditNo", period);
        params.put("mobilePhone", mobilePhone);
        params.put("telephone", telephone);
        params.put("msgCode", verificationCode);
        accountApi.bindEmployee(params).subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<AccessTokenInfo>() {
                    @Override
                    public void onDataReceived(AccessTokenInfo data) {
                        if (data != null) {
                            // Saves the returned token before posting success, in the same order
                            // as register.
                            SessionManager.getInstance().saveAccessToken(data);
                        }
                        final AccessTokenUpdateEvent event = new AccessTokenUpdateEvent();
                        event.setType(2147483645);
                        event.setData(data);
                        eventBus.post(event);
                    }

                    @Override
                    public void showMessage(String msg) {
                        final AccessTokenUpdateEvent event = new AccessTokenUpdateEvent();
                        event.setType(2147483644);
                        event.setExtra(msg);
                        eventBus.post(event);
                    }
                });
    }

    /**
     * @param tag
     * @param accountNum
     * @param verifyType
     * @param verificationCode
     */
    public void submitBindInfo(String tag, String accountNum,
                               int verifyType, String verificationCode) {
        final EventBus eventBus = EventBus.getDefault();
        final UnbindEmployeeEvent event = new UnbindEmployeeEvent();
        event.setType(2147483646);
        // The caller's tag rides on every event of this call via setRequestTag, so concurrent bind
        // screens can filter replies.
        event.setRequestTag(tag);
        eventBus.post(event);
        // Only the two string arguments are URL-encoded before being handed to unbindEmployee;
        // verifyType is passed unchanged. Because accountNum and verificationCode are reassigned
        // here they are not effectively final, so the callbacks below cannot reference them and
        // only tag is echoed back.
        accountNum = UrlUtils.encodeUrl(accountNum);
        verificationCode = UrlUtils.encodeUrl(verificationCode);
        accountApi.unbindEmployee(accountNum, verifyType, verificationCode)
                .subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onDataReceived(Object data) {
                        // The response is typed as Object and nothing is saved to the session; the
                        // raw data is passed on in the success event.
                        final UnbindEmployeeEvent event = new UnbindEmployeeEvent();
                        event.setType(2147483645);
                        event.setRequestTag(tag);
                        event.setData(data);
                        eventBus.post(event);
                    }

                    @Override
                    public void showMessage(String msg) {
                        final UnbindEmployeeEvent event = new UnbindEmployeeEvent();
                        event.setType(2147483644);
                        event.setRequestTag(tag);
                        event.setExtra(msg);
                        eventBus.post(event);
                    }
                });
    }

    /**
     * @param credentialNum
     * @param infoId
     * @param mobilePhone
     * @param secureCode
     * @param telephone
     */
    public void uploadCreditInfo(String credentialNum, long infoId, String mobilePhone,
                                 String secureCode, String telephone) {
        final EventBus eventBus = EventBus.getDefault();
        final RebindEmployeeEvent event = new RebindEmployeeEvent();
        event.setType(2147483646);
        eventBus.post(event);
        // Body keys mirror submitCreditInfo, but the request goes to bindAndUnbindEmployee and
        // posts RebindEmployeeEvent instead.
        Map<String, Object> params = new HashMap<>();
        params.put("creditNo", credentialNum);
        params.put("infoId", infoId);
        params.put("mobilePhone", mobilePhone);
        params.put("msgCode", secureCode);
        params.put("telephone", telephone);
        accountApi.bindAndUnbindEmployee(params).subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<AccessTokenInfo>() {
                    @Override
                    public void onDataReceived(AccessTokenInfo data) {
                        // A non-null token replaces the stored session token before the success
                        // event is posted.
                        if (data != null) {
                            SessionManager.getInstance().saveAccessToken(data);
                        }
                        final RebindEmployeeEvent event = new RebindEmployeeEvent();
                        event.setType(2147483645);
                        event.setData(data);
                        eventBus.post(event);
                    }

                    @Override
                    public void showMessage(String msg) {
                        final RebindEmployeeEvent event = new RebindEmployeeEvent();
                        event.setType(2147483644);
                        event.setExtra(msg);
                        eventBus.post(event);
                    }
                });
    }

    /**
     * @param telephone
     * @param securityCode
     * @param newPassword
     */
    public void resetPassword(String telephone, String securityCode, String newPassword) {
        final EventBus eventBus = EventBus.getDefault();
        final ObjectResultEvent event = new ObjectResultEvent();
        event.setType(2147483646);
        eventBus.post(event);
        // Telephone, security code and new password form the whole body; no session state is read
        // or written by this method.
        Map<String, Object> params = new HashMap<>(0);
        params.put("telephone", telephone);
        params.put("securityCode", securityCode);
        params.put("newPassword", newPassword);
        accountApi.forgetBipPassword(params).subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<Object>() {


                    @Override
                    public void onDataReceived(Object data) {
                        // Success carries whatever Object the server returned, and the session is
                        // left untouched.
                        final ObjectResultEvent event = new ObjectResultEvent();
                        event.setType(2147483645);
                        event.setData(data);
                        eventBus.post(event);
                    }

                    @Override
                    public void showMessage(String msg) {
                        final ObjectResultEvent event = new ObjectResultEvent();
                        event.setType(2147483644);
                        event.setExtra(msg);
                        eventBus.post(event);
                    }
                });
    }

    /**
     * @param oldPassword
     * @param newPassword
     * @param verificationCode
     */
    public void updatePassword(String oldPassword, String newPassword, String verificationCode) {
        final EventBus eventBus = EventBus.getDefault();
        final AccessTokenTypeEvent event = new AccessTokenTypeEvent();
        event.setType(1);
        eventBus.post(event);
        Map<String, Object> params = new HashMap<>();
        // Each field is added only when non-empty, so a blank argument is left out of the request
        // rather than sent as an empty string; for example updatePassword(null, "n1", "123") sends
        // only newPassword and verificationCode.
        if (!TextUtils.isEmpty(oldPassword)) {
            params.put("name", oldPassword);
        }
        if (!TextUtils.isEmpty(newPassword)) {
            params.put("newPassword", newPassword);
        }
        if (!TextUtils.isEmpty(verificationCode)) {
            params.put("verificationCode", verificationCode);
        }
        accountApi.modifyPassword(params).subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<AccessTokenInfo>() {
                    @Override
                    public void onDataReceived(AccessTokenInfo data) {
                        // The returned token is stored before success is reported, matching the
                        // login methods.
                        if (data != null) {
                            SessionManager.getInstance().saveAccessToken(data);
                        }
                        // Reuses the start event instance, as in loginWithCode.
                        event.setType(2);
                        event.setData(data);
                        eventBus.post(event);
                    }

                    @Override
                    public void showMessage(String msg) {
                        event.setType(3);
                        event.setExtra(msg);
                        eventBus.post(event);
                    }
                });
    }

    /**
     * @param type user status
     */
    public void updateStatus(int type) {
        final EventBus eventBus = EventBus.getDefault();
        final ObjectTaskEvent event = new ObjectTaskEvent();
        event.setType(2147483646);
        eventBus.post(event);
        Map<String, Object> params = new HashMap<>();
        String bipNum = null;
        // bipNum comes from the token stored in the session, so this call depends on an earlier
        // login having saved one.
        AccessTokenInfo accessTokenInfo = SessionManager.getInstance().getAccessToken();
        if (accessTokenInfo != null) {
            bipNum = accessTokenInfo.getBipNum();
        }
        // status is always sent; bipNum is added only when a stored token exists and its bipNum is
        // non-empty, so with no session the body is just {status: type}.
        params.put("status", type);
        if (!TextUtils.isEmpty(bipNum)) {
            params.put("bipNum", bipNum);
        }
        accountApi.modifyAppUserStatus(params).subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onDataReceived(Object data) {
                        final ObjectTaskEvent event = new ObjectTaskEvent();
                        event.setType(2147483645);
                        event.setData(data);
                        eventBus.post(event);
                    }

                    @Override
                    public void showMessage(String msg) {
                        final ObjectTaskEvent event = new ObjectTaskEvent();
                        event.setType(2147483644);
                        event.setExtra(msg);
                        eventBus.post(event);
                    }
                });
    }

    /**
     * @param verificationCode
     */
    public void verifyAccountCode(String bip, String sno, String userName, String telephone, String verificationCode, String key) {
        final EventBus eventBus = EventBus.getDefault();
        final AccessTokenResultEvent event = new AccessTokenResultEvent();
        event.setType(2147483646);
        // The caller's key is set on every event of this flow so subscribers can match the reply
        // to their request.
        event.setKey(key);
        eventBus.post(event);
        Map<String, Object> params = new HashMap<>(0);
        // The phone number is sent as toCustPhone and the code as verifySecurityCode.
        params.put("toCustPhone", telephone);
        params.put("verifySecurityCode", verificationCode);
        // bip wins over sno: bip "" with sno "S1" sends accountNum "S1"; when both are empty
        // accountNum is omitted entirely.
        if (!TextUtils.isEmpty(bip)) {
            params.put("accountNum", bip);
        } else if (!TextUtils.isEmpty(sno)) {
            params.put("accountNum", sno);
        }
        accountApi.bindBipWithCustomerPhone(params).subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<AccessTokenInfo>() {
                    @Override
                    public void onDataReceived(AccessTokenInfo data) {
                        // The session token is replaced before the success event is posted, so
                        // subscribers read the new one.
                        SessionManager.getInstance().saveAccessToken(data);
                        final AccessTokenResultEvent event = new AccessTokenResultEvent();
                        event.setType(2147483645);
                        event.setKey(key);
                        event.setData(data);
                        eventBus.post(event);
                    }

                    @Override
                    public void showMessage(String msg) {
                        final AccessTokenResultEvent event = new AccessTokenResultEvent();
                        event.setType(2147483644);
                        event.setKey(key);
                        event.setExtra(msg);
                        eventBus.post(event);
                    }
                });
    }


    /**
     * @param accountNum
     * @param key
     */
    public void checkAccount(String accountNum, String fallbackAccountNum, String userName, String key) {
        final EventBus eventBus = EventBus.getDefault();
        final AccessTokenRefreshEvent event = new AccessTokenRefreshEvent();
        event.setType(2147483646);
        event.setKey(key);
        eventBus.post(event);
        Map<String, Object> params = new HashMap<>(0);
        // Same preference rule as verifyAccountCode: accountNum is used when non-empty, otherwise
        // fallbackAccountNum, otherwise the key is left out.
        if (!TextUtils.isEmpty(accountNum)) {
            params.put("accountNum", accountNum);
        } else if (!TextUtils.isEmpty(fallbackAccountNum)) {
            params.put("accountNum", fallbackAccountNum);
        }
        accountApi.checkStaffInfo(params).subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<AccessTokenInfo>() {
                    @Override
                    public void onDataReceived(AccessTokenInfo data) {
                        // Stores the response in the session before announcing success, so
                        // subscribers acting on type 2147483645 find the refreshed token already
                        // saved.
                        SessionManager.getInstance().saveAccessToken(data);
                        final AccessTokenRefreshEvent event = new AccessTokenRefreshEvent();
                        event.setType(2147483645);
                        event.setKey(key);
                        event.setData(data);
                        eventBus.post(event);
                    }

                    @Override
                    public void showMessage(String msg) {
                        final AccessTokenRefreshEvent event = new AccessTokenRefreshEvent();
                        event.setType(2147483644);
                        event.setKey(key);
                        event.setExtra(msg);
                        eventBus.post(event);
                    }
                });
    }

    /**
     * @param loginType
     * @param accountNum
     * @param username
     * @param password
     * @param code
     * @param tag
     */
    public void login(int loginType, String accountNum, String username,
                      String password, String code, String tag) {
        final EventBus eventBus = EventBus.getDefault();
        // Every stage is reported as a SelectItem carrying the same tag, loginType as kind,
        // accountNum as title and username as value, so subscribers can correlate the start,
        // success and failure events of one attempt.
        final SelectItem item = new SelectItem();
        item.setType(1);
        item.setTag(tag);
        item.setKind(loginType);
        item.setTitle(accountNum);
        item.setValue(username);
        eventBus.post(item);
        Map<String, Object> params = new HashMap<>(0);
        params.put("loginType", loginType);
        // accountNum takes priority for the name field: accountNum "" with username "alice" sends
        // name "alice"; if both are empty no name is sent.
        if (!TextUtils.isEmpty(accountNum)) {
            params.put("name", accountNum);
        } else if (!TextUtils.isEmpty(username)) {
            params.put("name", username);
        }
        // Password and code are each sent only when non-empty, so one method covers both password
        // and code logins depending on which is supplied.
        if (!TextUtils.isEmpty(password)) {
            params.put("password", password);
        }
        if (!TextUtils.isEmpty(code)) {
            params.put("verificationCode", code);
        }
        // Kept in a variable, rather than passed inline, so setSilent can be called on it before
        // subscribing.
        ResultObserver<AccessTokenInfo> observer = new ResultObserver<AccessTokenInfo>() {

            @Override
            public void onDataReceived(AccessTokenInfo data) {
                handleResult(data);
            }

            // A null token is treated as failure here, unlike the other methods: type 3 is posted
            // and the session is not touched.
            private void handleResult(AccessTokenInfo data) {
                final SelectItem item = new SelectItem();
                item.setTag(tag);
                item.setKind(loginType);
                item.setTitle(accountNum);
                item.setValue(username);
                if (data != null) {
                    SessionManager.getInstance().saveAccessToken(data);
                    item.setType(2);
                    eventBus.post(item);
                } else {
                    item.setType(3);
                    // In the null-data case, code and message come from the observer's getResult()
                    // when it returns one; otherwise only a fixed explanatory extra is set and
                    // data stays empty.
                    BaseBean<AccessTokenInfo> error = getResult();
                    if (error != null) {
                        item.setData(error.getCode());
                        item.setExtra(error.getMsg());
                    } else {
                        item.setExtra("accessTokenInfo is null");
                    }
                    eventBus.post(item);
                }
            }

            @Override
            public void showMessage(String msg) {
                final SelectItem item = new SelectItem();
                item.setTag(tag);
                item.setKind(loginType);
                item.setTitle(accountNum);
                item.setValue(username);
                item.setType(3);
                // On this failure path the extra is the message handed in, and getResult() only
                // contributes the code when it is available.
                BaseBean<AccessTokenInfo> error = getResult();
                if (error != null) {
                    item.setData(error.getCode());
                }
                item.setExtra(msg);
                eventBus.post(item);
            }
        };
        // Set before subscribe(), which is what starts the request.
        observer.setSilent(true);
        accountApi.login(params)
                .subscribeOn(NetClient.getRxScheduler())
                .subscribe(observer);
    }

    /**
     * @param accessTokenInfo
     */
    public void logout(AccessTokenInfo accessTokenInfo) {
        final EventBus eventBus = EventBus.getDefault();
        // One SelectType instance is reused for every stage of logout, so its type moves from 1 to
        // 2 or 3.
        final SelectType selectType = new SelectType();
        selectType.setType(1);
        eventBus.post(selectType);
        // A null token short-circuits: the start and failure events are posted back to back and no
        // request is sent.
        if (accessTokenInfo == null) {
            selectType.setType(3);
            selectType.setExtra("accessTokenInfo == null");
            eventBus.post(selectType);
            return;
        }
        // Only the token string is sent; the stored session is not changed by this method on
        // either outcome.
        accountApi.logout(accessTokenInfo.getToken())
                .subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<String>() {

                    @Override
                    public void onDataReceived(String data) {
                        selectType.setType(2);
                        selectType.setData(data);
                        eventBus.post(selectType);
                    }

                    @Override
                    public void showMessage(String msg) {
                        selectType.setType(3);
                        selectType.setExtra(msg);
                        eventBus.post(selectType);
                    }
                });
    }
}
