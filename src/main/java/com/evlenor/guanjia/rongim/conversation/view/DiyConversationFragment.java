/*
 * Conversation screen that keeps the base fragment's behaviour and adds click analytics. After the
 * superclass handles a plugin click, the plugin's concrete type picks one tracking event name; the
 * emoticon and plugin toggle overrides only delegate to super.
 */
package com.evlenor.guanjia.rongim.conversation.view;

import android.view.View;
import android.view.ViewGroup;

import com.evlenor.guanjia.common.statistics.EventTracker2;

import io.rong.callkit.AudioPlugin;
import io.rong.callkit.VideoPlugin;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.ImagePlugin;
import io.rong.imkit.plugins.BgyCombineLocationPlugin;
import io.rong.sight.SightPlugin;

public class DiyConversationFragment extends ConversationFragment {
    public String simpleClassName = getClass().getSimpleName();

    @Override
    public void onEmoticonToggleClick(View v, ViewGroup inputBox) {
        super.onEmoticonToggleClick(v, inputBox);
    }

    @Override
    public void onPluginClicked(IPluginModule pluginModule, int position) {
        // The base handling runs before tracking, so the plugin's own action starts whether or not
        // an event is recorded below.
        super.onPluginClicked(pluginModule, position);

        // The types are tested in order and only the first match is tracked; a plugin of any other
        // type records nothing.
        if (pluginModule instanceof ImagePlugin) {
            EventTracker2.trackEvent("消息-会话界面-图片-点击");
        } else if (pluginModule instanceof BgyCombineLocationPlugin) {
            EventTracker2.trackEvent("消息-会话界面-位置-点击");
        } else if (pluginModule instanceof AudioPlugin) {
            EventTracker2.trackEvent("消息-会话界面-语音通话-点击");
        } else if (pluginModule instanceof VideoPlugin) {
            EventTracker2.trackEvent("消息-会话界面-视频通话-点击");
        } else if (pluginModule instanceof SightPlugin) {
            EventTracker2.trackEvent("消息-会话界面-小视频-点击");
        }

    }

    @Override
    public void onPluginToggleClick(View v, ViewGroup inputBox) {

        super.onPluginToggleClick(v, inputBox);
    }

}
