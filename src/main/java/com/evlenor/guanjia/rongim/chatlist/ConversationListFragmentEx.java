/*
 * Extends the imkit conversation list so that its rows use ConversationListAdapterEx. On every
 * resume it starts RongIMIntentService if the IM client is not connected.
 */
package com.evlenor.guanjia.rongim.chatlist;

import android.content.Context;

import com.evlenor.guanjia.rongim.RongIMIntentService;
import com.evlenor.guanjia.rongim.chatlist.adapter.ConversationListAdapterEx;

import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imkit.widget.adapter.ConversationListAdapter;

public class ConversationListFragmentEx extends ConversationListFragment {

    @Override
    public ConversationListAdapter onResolveAdapter(Context context) {
        ConversationListAdapterEx adapter = new ConversationListAdapterEx(context);
        return adapter;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The check runs on each resume, so every return to the list while disconnected makes a
        // new start request.
        if (!RongIMIntentService.isConnected()) {
            RongIMIntentService.start(requireActivity(), "1", "");
        }
    }
}
