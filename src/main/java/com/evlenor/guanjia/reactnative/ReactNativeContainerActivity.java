/*
 * Hosts a single ReactNativeFragment in R.id.fragment_container and ties the React Native process
 * lifetime to this screen. Creation cancels any pending process kill, and destruction asks
 * ReactNativeManager to schedule one. Back presses go to the fragment first. The fragment can call
 * back through the ReactNativeBackHandler methods either to finish the activity or to run the
 * default back behaviour.
 */
package com.evlenor.guanjia.reactnative;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evlenor.guanjia.corelib.base.BaseShowSceneActivity;
import com.evlenor.guanjia.corelib.module.reactnative.ReactNativeBackHandler;
import com.evlenor.guanjia.reactnative.databinding.ReactNativeContainerActivityBinding;

@Route(path = "/reactnative/container")
public class ReactNativeContainerActivity extends BaseShowSceneActivity implements ReactNativeBackHandler {
  private ReactNativeFragment reactNativeFragment;
  private ReactNativeContainerActivityBinding binding;

  private void initView() {
    Intent intent = getIntent();
    Bundle bundle = null;
    if (intent != null) {
      bundle = intent.getExtras();
    }
    FragmentManager fragmentManager = getSupportFragmentManager();
    // A fragment the FragmentManager restored after recreation is reused instead of adding a
    // second one on top; the back handler is set in both branches so either fragment reports back
    // here.
    if (fragmentManager.findFragmentById(R.id.fragment_container) instanceof ReactNativeFragment) {
      reactNativeFragment = (ReactNativeFragment) fragmentManager.findFragmentById(R.id.fragment_container);
      reactNativeFragment.setBackHandler(this);
      return;
    }
    // The intent extras become the fragment arguments; they are null when the activity was started
    // without extras, as start does.
    reactNativeFragment = ReactNativeFragment.newInstance(bundle);
    reactNativeFragment.setBackHandler(this);
    FragmentTransaction fragmentTransaction = fragmentManager
        .beginTransaction();
    fragmentTransaction.add(R.id.fragment_container, reactNativeFragment);
    fragmentTransaction.commit();
  }

  public static void start(Context context) {
    Intent starter = new Intent(context, ReactNativeContainerActivity.class);
    // NEW_TASK lets a non-activity context, such as the application context, launch this screen.
    starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(starter);
  }

  @Override
  public void onBackPressed2() {
    finish();
  }

  @Override
  public void invokeDefaultOnBackPressed() {
    // Calls the superclass directly, bypassing the fragment check in onBackPressed, so a fragment
    // calling this cannot loop back into itself.
    super.onBackPressed();
  }

  @Override
  public void onBackPressed() {
    if (reactNativeFragment != null) {
      // A true result means the fragment consumed the press, so the activity does nothing more.
      if (reactNativeFragment.onBackPressed()) {
        return;
      }
    }
    super.onBackPressed();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Cancelled first, so a kill timer armed by an earlier container's onDestroy cannot fire while
    // this screen is alive.
    ReactNativeManager.getInstance(getApplicationContext()).cancelKillProcess();
    binding = DataBindingUtil.setContentView(
        this, R.layout.react_native_container_activity);
    initView();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    reactNativeFragment = null;
    // The manager arms its five-minute timer only if no activity remains at this moment.
    ReactNativeManager.getInstance(getApplicationContext()).scheduleKillProcess();
  }
}
