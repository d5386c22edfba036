/*
 * Hosts two tabbed lists, a chat list and a customer list, in a swipeable pager. When the activity
 * is started with push extras while the device is online, it also opens the conversation those
 * extras describe. initView makes the tab strip and the pager follow each other. A tab tap moves
 * the pager, and a page change selects the matching tab, records a tracking event and moves
 * visibility from the old fragment to the new one. onCreate must set the binding before it calls
 * initView, because initView reads the binding's views.
 */
package com.evlenor.guanjia.rongim;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.evlenor.guanjia.common.statistics.EventTracker2;
import com.evlenor.guanjia.baselib.utils.NetworkUtils;
import com.evlenor.guanjia.baselib.views.fix.FixViewPagerAdapter;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.corelib.base.BaseFragment;
import com.evlenor.guanjia.corelib.common.entity.TabEntity;
import com.evlenor.guanjia.rongim.chatlist.ChatListFragment;
import com.evlenor.guanjia.rongim.conversation.ConversationActivity;
import com.evlenor.guanjia.rongim.customerlist.CustomerListFragment;
import com.evlenor.guanjia.rongim.databinding.OnlineMessageHomeActivityBinding;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * @description: 消息列表主界面
 */
public class OnlineMessageActivity extends BaseActivity {
	private static final String TAG = OnlineMessageActivity.class.getSimpleName();

	/**
	 * Set in onCreate from the home layout; every view access in initView goes through it.
	 */
	private OnlineMessageHomeActivityBinding binding;
	/**
	 * The fragment that last got onVisible. onPageSelected calls onInvisible on it, so it must be
	 * set before the first page change; initView sets it to the chat list.
	 */
	private BaseFragment currentFragment;
	private BaseFragment[] fragments;
	private ChatListFragment chatListFragment;
	private CustomerListFragment customerListFragment;

	private void initView() {
		binding.toolbar.backButton.setOnClickListener(v -> onBackClicked(v));
		binding.toolbar.titleView.setText(R.string.online_message_title);
		// Used only as tracking event names and indexed by page: 0 for the chat list and 1 for the
		// customer list, in the same order as fragments.
		String[] titles = {"聊天列表", "客户列表"};
		ArrayList<CustomTabEntity> list = new ArrayList<>();
		list.add(new TabEntity(getString(R.string.online_message_char_list)));
		list.add(new TabEntity(getString(R.string.online_message_client_list)));
		binding.tabLayout.setTabData(list);
		binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
			@Override
			public void onTabSelect(int position) {
				binding.viewPager.setCurrentItem(position);
			}

			@Override
			public void onTabReselect(int position) {

			}
		});
		chatListFragment = new ChatListFragment();
		customerListFragment = new CustomerListFragment();
		// The array order fixes the page order in the adapter and the index that onPageSelected
		// uses.
		fragments = new BaseFragment[]{chatListFragment, customerListFragment};
		binding.viewPager.setAdapter(new FixViewPagerAdapter(this, fragments));
		binding.viewPager.setSwipeEnabled(true);
		binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				EventTracker2.trackEvent(titles[position]);

				binding.tabLayout.setCurrentTab(position);
				final BaseFragment fragment = fragments[position];
				// Reselecting the page that is already current leaves visibility unchanged, so no
				// fragment gets onVisible twice in a row.
				if (fragment != currentFragment) {
					currentFragment.onInvisible();
					fragment.onVisible();
					currentFragment = fragment;
				}
			}
		});
		currentFragment = chatListFragment;
		// The first page is made visible by hand here, rather than through onPageSelected.
		currentFragment.onVisible();
		binding.tabLayout.setCurrentTab(0);
	}

	private void onBackClicked(View v) {
		onBackPressed();
	}

	public static void start(Context context) {
		Intent intent = new Intent(context, OnlineMessageActivity.class);
		// NEW_TASK allows starting from a Context that is not an Activity, such as an application
		// context.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.online_message_home_activity);
		initView();

		Bundle extras = null;
		if (getIntent() != null) {
			extras = getIntent().getExtras();
		}
		Log.i(TAG, "OnlineMessageActivity - extras：" + (extras != null ? extras.toString() : null));

		// 从推送打开时，解析推送携带的会话信息并进入会话
		if (NetworkUtils.isConnected()) {
			// Parses the nested payload: options is a JSON string whose rc field is itself a JSON
			// string. Example: options {"rc":"{\"conversationType\":1,\"fromUserId\":\"u1\"}"}
			// passes Conversation.ConversationType.setValue(1) and target id u1, with an empty
			// string and null as the next two arguments.
			try {
				String options = extras.getString("options");
				JSONObject jsonObject = new JSONObject(options);
				String rc = jsonObject.getString("rc");
				JSONObject rcObject = new JSONObject(rc);
				ConversationActivity.startConversation2(this, Conversation.ConversationType.setValue(rcObject.getInt("conversationType")), rcObject.getString("fromUserId"), "",
						null, true);
			} catch (Exception ex) {
				// Absent extras, a missing key or malformed JSON all end here; the stack trace is
				// printed and the activity stays on its tab lists.
				ex.printStackTrace();
			}
		}
	}
}
