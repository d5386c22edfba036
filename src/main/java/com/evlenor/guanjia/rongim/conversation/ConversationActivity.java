/*
 * Shows a single IM chat. onCreate reads the target id and title from the launch URI, fills the
 * toolbar and attaches a DiyConversationFragment. ChatStatistics then queries the encryption flag
 * and allowed input plugins, the other side's phone number, and, only when there is no title, the
 * other side's profile. The answers come back as EventBus events handled on the main thread.
 * onStart and onStop report the chat state as 1 and 0 for the target id.
 */
package com.evlenor.guanjia.rongim.conversation;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.config.GlobalConfigs;
import com.evlenor.guanjia.common.statistics.TrackerManager;
import com.evlenor.guanjia.route.ProviderRouter;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.corelib.module.user.IUserProvider;
import com.evlenor.guanjia.rongim.R;
import com.evlenor.guanjia.rongim.conversation.bean.EncryptChatFunctionBean;
import com.evlenor.guanjia.rongim.conversation.event.AccountImUserEvent;
import com.evlenor.guanjia.rongim.conversation.event.EncryptChatFunctionEvent;
import com.evlenor.guanjia.rongim.conversation.event.UserPhoneEvent;
import com.evlenor.guanjia.rongim.conversation.statistics.ChatStatistics;
import com.evlenor.guanjia.rongim.conversation.view.DiyConversationFragment;
import com.evlenor.guanjia.rongim.customerlist.bean.CustomerEntity;
import com.evlenor.guanjia.rongim.databinding.OnlineMessageConversationActivityBinding;
import com.evlenor.guanjia.rongim.plugin.CustomChatPlugin;
import com.evlenor.guanjia.rongim.util.ChatTitleUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.PhoneUtils;

import io.rong.callkit.AudioPlugin;
import io.rong.callkit.VideoPlugin;
import io.rong.imkit.DesEncryptUtils;
import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.IConversationContainer;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.ImagePlugin;
import io.rong.imkit.plugins.BgyCombineLocationPlugin;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;
import io.rong.sight.SightPlugin;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConversationActivity extends BaseActivity implements IConversationContainer {
    public String tag = getClass().getSimpleName();
    private OnlineMessageConversationActivityBinding binding;
    /**
     * Bound to the main looper and created in the constructor, so it exists before onResume posts
     * the delayed connection check.
     */
    private Handler handler;
    /**
     * Static, so every instance shares it. startConversation2 sets it before handing the launch to
     * RongIM.
     */
    private static boolean isFromPush = false;
    /**
     * Both are filled by parseIntentData. title may be filled later from the profile lookup when
     * it starts out empty.
     */
    private String targetId, title;
    /**
     * Set only through updateCallButton. A null or empty value hides the call button, and a click
     * then shows a toast instead of dialing.
     */
    private String phone;
    private DiyConversationFragment conversationFragment;
    private Conversation.ConversationType conversationType;
    /**
     * Created in onCreate. onStart and onStop use it for the open and closed reports.
     */
    private ChatStatistics statistics;

    public ConversationActivity() {
        handler = new Handler(Looper.getMainLooper());
    }

    private void initView() {
        binding.toolbar.ivBack.setOnClickListener(v -> onBackClick(v));
        updateTitle();
        binding.toolbar.ivRight.setImageResource(R.drawable.online_message_conversation_call_icon);
        binding.toolbar.ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click handler checks the number again, so a missing number gives a toast
                // rather than a dial attempt.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShort("拨打的手机号为空");
                    return;
                }
                PhoneUtils.dial(phone);
            }
        });
        IUserProvider provider = ProviderRouter.getUserProvider();
        // Falls back to an empty account when no user provider is registered.
        String account = provider != null ? provider.getAccount() : "";
        conversationFragment = new DiyConversationFragment();
        conversationFragment.setAccount(account);
        conversationFragment.setConversationContainer(this);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.container, conversationFragment);
        fragmentTransaction.commit();
        binding.imageView.setOnClickListener(v -> onCloseTipClick(v));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.online_message_conversation_activity);
        // parseIntentData must run before initView so that updateTitle sees the title from the
        // URI. The queries start after the fragment exists, so their events can find
        // conversationFragment set.
        parseIntentData();
        initView();
        statistics = new ChatStatistics(getApplicationContext(), getStatisticsName(), getStatisticsLevel());
        statistics.queryEncryptChatFunction(targetId);
        statistics.queryUserPhone(targetId);
        // The profile lookup is only used to build a title, so it is skipped when the URI already
        // supplied one.
        if(TextUtils.isEmpty(title))statistics.queryAccountImUser(targetId);
        TrackerManager.getInstance(getApplicationContext()).report(8L);
    }

    private void parseIntentData() {
        Uri uri = getIntent().getData();
        if (uri != null) {
            try {
                // Values are read by position, not by key. For example, the encoded query
                // "targetId=u1&title=A%20B" gives targetId "u1" and title "A B". A query without
                // "&" leaves both fields null. A second part with no "=" throws after targetId is
                // set, and the exception is caught, so title stays null. Any text after a second
                // "=" in a part is dropped.
                String query = uri.getEncodedQuery();
                if (query != null && query.contains("&")) {
                    String[] parts = query.split("&");
                    targetId = Uri.decode(parts[0].split("=")[1]);
                    title = Uri.decode(parts[1].split("=")[1]);
                }
            } catch (Exception e) {
                // Parse errors are printed only in debug builds. The screen still opens with
                // whatever fields were set before the failure.
                if (GlobalConfigs.getInstance().isDebugBuild()) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 根据远程端下发的配置，添加可用的输入功能
     */
    private void addPlugins(List<EncryptChatFunctionBean.ChatFunctionsEntity> functions) {
        // The event can arrive after the activity is destroyed, or before the fragment or its
        // extension exists. In any of these cases the input panel is left as it is.
        if (isDestroy()) {
            return;
        }
        if (null == conversationFragment) {
            return;
        }
        RongExtension rongExtension = conversationFragment.getRongExtension();
        if (null == rongExtension) {
            return;
        }
        // 移除已有功能配置
        List<IPluginModule> pluginModules = rongExtension.getPluginModules();
        if (null != pluginModules) {
            // Removes from the end so that the loop stays correct even if the returned list is the
            // extension's own list and shrinks with each removal.
            for (int i = pluginModules.size() - 1; i >= 0; --i) {
                rongExtension.removePlugin(pluginModules.get(i));
            }
        }
        // 如果远程配置没有配置，则添加默认功能
        if (null == functions || functions.isEmpty()) {
            rongExtension.addPlugin(new ImagePlugin());
            rongExtension.addPlugin(new CustomChatPlugin());
            return;
        }

        // 根据远程配置添加功能
        for (EncryptChatFunctionBean.ChatFunctionsEntity item : functions) {
            // Plugins are added in the order of the remote list, and repeated codes add repeated
            // plugins. For example, the codes [VIDEO, PICTURE] give a video plugin, then an image
            // plugin, then the custom chat plugin. Entries with empty codes are skipped, and codes
            // that match no branch add nothing.
            String functionCode = item.getChatFunctionCode();
            if (TextUtils.isEmpty(functionCode)) {
                continue;
            }
            // 添加图片
            if (functionCode.equals(EncryptChatFunctionBean.ChatFunctionsEntity.FUNCTION_CODE_PICTURE)) {
                rongExtension.addPlugin(new ImagePlugin());
            }
            // 添加拍摄
            else if (functionCode.equals(EncryptChatFunctionBean.ChatFunctionsEntity.FUNCTION_CODE_PHOTOGRAPH)) {

            }
            // 添加位置
            else if (functionCode.equals(EncryptChatFunctionBean.ChatFunctionsEntity.FUNCTION_CODE_LOCATION)) {
                rongExtension.addPlugin(new BgyCombineLocationPlugin());
            }
            // 添加音频聊天
            else if (functionCode.equals(EncryptChatFunctionBean.ChatFunctionsEntity.FUNCTION_CODE_AUDIO)) {
                rongExtension.addPlugin(new AudioPlugin());
            }
            // 添加视频聊天
            else if (functionCode.equals(EncryptChatFunctionBean.ChatFunctionsEntity.FUNCTION_CODE_VIDEO)) {
                rongExtension.addPlugin(new VideoPlugin());
            }
            // 小视频
            else if (functionCode.equals(EncryptChatFunctionBean.ChatFunctionsEntity.FUNCTION_CODE_SHORTVIDEO)) {
                rongExtension.addPlugin(new SightPlugin());
            }
            // 视频文件
            else if (functionCode.equals(EncryptChatFunctionBean.ChatFunctionsEntity.FUNCTION_CODE_VIDEOFILE)) {
            }
        }
        // 固定添加
        rongExtension.addPlugin(new CustomChatPlugin());
    }

    /**
     * 更新拨打电话按钮
     *
     * @param phone 目标电话号
     */
    private void updateCallButton(String phone) {
        this.phone = phone;
        // The stored number is the one the click handler dials. Null and empty both hide the
        // button.
        if (TextUtils.isEmpty(phone)) {
            binding.toolbar.ivRight.setVisibility(View.GONE);
        } else {
            binding.toolbar.ivRight.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 更新对方名称
     */
    private void updateTitle() {
        if (TextUtils.isEmpty(title)) {
            // The subtitle is set to null in both single-title cases, so a subtitle from an
            // earlier title does not stay on screen.
            binding.toolbar.tvTitle.setText(getString(R.string.online_message_title));
            binding.toolbar.tvSubtitle.setText(null);
            return;
        }
        String[] titleItem = ChatTitleUtils.splitTitle(title);
        // A null result from splitTitle means the title is shown whole. Otherwise, part 0 becomes
        // the title and part 1 the subtitle.
        if (titleItem == null) {
            binding.toolbar.tvTitle.setText(title);
            binding.toolbar.tvSubtitle.setText(null);
        } else {
            binding.toolbar.tvTitle.setText(titleItem[0]);
            binding.toolbar.tvSubtitle.setText(titleItem[1]);
        }
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    private void onCloseTipClick(View v) {
        binding.contentLayout.setVisibility(View.GONE);
    }

    /**
     * Starts this activity directly with NEW_TASK so a non-activity context can launch it. No URI
     * is attached, so targetId and title stay null.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ConversationActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 启动会话
     *
     * @param context          应用上下文。
     * @param conversationType 会话类型。
     * @param targetId         目标 Id。
     * @param title            会话的标题。
     */
    public static void startConversation2(Context context, Conversation.ConversationType conversationType, String targetId
            , String title, String content, boolean isFromPush) {
        // The flag is kept in the static field because the launch goes through RongIM, and no
        // instance of this class is handed the value.
        ConversationActivity.isFromPush = isFromPush;
        RongIM.getInstance().startConversation(context, conversationType, targetId, title, content, null);
    }

    /**
     * 处理单聊会话
     *
     * @param context  上下文
     * @param targetId 目标会话id
     * @param title    目标会话名称
     */
    public static void startPrivate(Context context, String targetId, String title) {
        // Uses isFromPush false and no text to send.
        startPrivateWithoutSendText(context, targetId, title, false);
    }

    /**
     * 处理单聊会话
     *
     * @param context   上下文
     * @param targetId  目标会话id
     * @param title     目标会话名称
     * @param sendText  需要发送的文本内容
     * @param isFromPush 是否来自推送
     */
    public static void startPrivateWithSendText(Context context, String targetId, String title, String sendText,boolean isFromPush) {

        startConversation2(context, Conversation.ConversationType.PRIVATE, targetId, title, sendText,isFromPush);
    }

    /**
     * 处理单聊会话
     *
     * @param context   上下文
     * @param targetId  目标会话id
     * @param title     目标会话名称
     */
    public static void startPrivateWithoutSendText(Context context, String targetId, String title, boolean isFromPush) {

        startConversation2(context, Conversation.ConversationType.PRIVATE, targetId, title, null, isFromPush);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reads the status 500 ms after each resume on the main thread. Any state other than
        // CONNECTED at that moment shows a toast. Errors from RongIM are printed and ignored.
        handler.postDelayed(() -> {
            try {
                if(RongIM.getInstance().getCurrentConnectionStatus() != RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED){
                    ToastUtils.showShort("融云聊天初始化失败，请退出APP重试");
                }
            }catch (Exception e){e.printStackTrace();}
        }, 500L);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with the 0 report in onStop, so each visible period of the chat is bracketed by
        // one open report and one closed report.
        statistics.reportChatState(targetId,1);
    }


    @Override
    protected void onStop() {
        super.onStop();
        statistics.reportChatState(targetId,0);
    }

    @Override
    public int getStatisticsLevel() {
        return 2;
    }

    @Override
    public String getStatisticsName() {
        return "聊天-聊天详情";
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetUserEncryptChatFunctionEvent(EncryptChatFunctionEvent event) {
        if (isDestroy()) {
            return;
        }
        EncryptChatFunctionBean encryptChatFunctionBean;
        // TYPE_START shows a loading dialog, and both SUCCESS and FAILURE hide it. Any other
        // status does nothing.
        switch (event.getStatus()) {
            case CacheEntry.TYPE_START:
                showLoadingDialog();
                break;
            case CacheEntry.TYPE_SUCCESS:
                // 设置加密标志
                encryptChatFunctionBean = event.getData();
                if (encryptChatFunctionBean != null) {
                    // Only the exact string "1" turns encryption on. null, "0" or any other value
                    // turns it off.
                    DesEncryptUtils.setIsNeedEncrypt("1".equals(encryptChatFunctionBean.getIsNeedEncrypt()) ? 1 : 0);
                    addPlugins(encryptChatFunctionBean.getChatFunctions());
                } else {
                    DesEncryptUtils.setIsNeedEncrypt(0);
                    addPlugins(null);
                }
                hideLoadingDialog();
                break;
            case CacheEntry.TYPE_FAILURE:
                // 设置加密标志
                DesEncryptUtils.setIsNeedEncrypt(0);
                // A failure is handled like a null result: encryption off and the default plugins.
                addPlugins(null);
                hideLoadingDialog();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetAccountImUserByPhoneEvent(AccountImUserEvent event) {
        if (isDestroy()) {
            return;
        }
        String targetId = event.getTargetId();
        // Ignores results whose target id is missing or belongs to another chat.
        if (null == targetId || !targetId.equals(this.targetId)) {
            return;
        }

        switch (event.getStatus()) {
            case CacheEntry.TYPE_SUCCESS:
                // A title that is already set, whether from the URI or an earlier event, is never
                // overwritten.
                if (!TextUtils.isEmpty(title)) {
                    return;
                }
                // The data is cast to a list of CustomerEntity, and only the first entry is used.
                List<CustomerEntity> dataList = (List<CustomerEntity>) event.getData();
                if (dataList != null && !dataList.isEmpty()) {
                    CustomerEntity data = dataList.get(0);
                    // The title and avatar change only when both the portrait and the name are
                    // present. For example, the name "A" with houses ["B","C"] gives
                    // buildTitle("A","B"). If either is missing, the title stays empty and
                    // updateTitle shows the default string.
                    if (!TextUtils.isEmpty(data.userPortrait) && !TextUtils.isEmpty(data.userName)) {
                        String houseName = "";
                        if (data.houseName != null && !data.houseName.isEmpty()) {
                            houseName = data.houseName.get(0);
                        }
                        this.title = ChatTitleUtils.buildTitle(data.userName, houseName);
                        // 更新头像
                        UserInfo user = new UserInfo(this.targetId, this.title, Uri.parse(data.userPortrait));
                        // Updates imkit's cached user info with the new title and portrait for
                        // this target id.
                        RongIM.getInstance().refreshUserInfoCache(user);
                    }
                    updateTitle();
                }
                break;
            default:
                break;
        }
    }


    /**
     * 监听获取对方手机号的结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetUserPhoneByUserId(UserPhoneEvent event) {
        if (isDestroy()) {
            return;
        }
        switch (event.getStatus()) {
            case CacheEntry.TYPE_SUCCESS:
                // A successful result with an empty number hides the button, the same as a
                // failure. TYPE_START is ignored.
                String phone = event.getData();
                updateCallButton(phone);
                break;
            case CacheEntry.TYPE_FAILURE:
                updateCallButton(null);
                break;
            default:
                break;
        }
    }

}
