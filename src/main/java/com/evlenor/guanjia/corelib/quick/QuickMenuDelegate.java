/*
 * Shows a small draggable entrance button on the host activity's decor view and, on tap, a
 * QuickMenuPanel of shortcut items. The entrance is placed from a side and top margin stored in
 * MMKV. A long press starts a system drag, and a listener on the decor view records the finger
 * position in lastDragX/lastDragY. When the drag ends, snapToEdge docks the button to the nearer
 * side, saves the new placement and posts a QuickMenuMoveEvent. Menu items are reported to
 * analytics and opened through RouteNavigator. Most methods look up the activity's window, so
 * release, which clears activity, must be called last.
 */
package com.evlenor.guanjia.corelib.quick;

import android.content.Context;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.DragEvent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;

import com.evlenor.guanjia.d.analytics.ZhugeTracker;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.corelib.router.RouteNavigator;
import com.evlenor.lib.core.R;
import com.evlenor.lib.core.databinding.CoreBaseQuickMenuEntranceBinding;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述: 快捷菜单运行时类。包括入口、拖动事件 悬浮手势、隐藏/展示菜单等事件
 */
public class QuickMenuDelegate {
    private final String logTag = QuickMenuDelegate.class.getSimpleName();
    /**
     * MMKV store ID and keys for the entrance placement. The store is opened in multi-process mode
     * on every read and write, so all processes of the app share the same values.
     */
    private final String mmkvId = "QuickMenuDelegate";
    private final String gravityKey = "KEY_ENTRANCE_GRAVITY";
    private final String topMarginKey = "KEY_ENTRANCE_TOP_MARGIN";
    private BaseActivity activity;
    private Context context;
    private Vibrator vibrator;
    private View.OnDragListener dragListener;
    /**
     * Latest drag position in decor-view coordinates. The drag listener writes it and snapToEdge
     * reads it, and it keeps its value from one drag to the next.
     */
    private float lastDragX, lastDragY;
    /**
     * Inflated on the first showEntrance call and reused afterwards; null until then.
     */
    private CoreBaseQuickMenuEntranceBinding entranceBinding;
    /**
     * Created on the first showMenu call and reused afterwards; null until then.
     */
    private QuickMenuPanel menuPanel;

    public QuickMenuDelegate(BaseActivity baseActivity) {
        this.activity = baseActivity;
        this.context = this.activity.getApplicationContext();
        // The vibrator is looked up once here and used only by the long-press handler.
        this.vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    private int getSavedGravity() {
        int savedGravity = Integer.MIN_VALUE;
        MMKV mmkv = MMKV.mmkvWithID(mmkvId, MMKV.MULTI_PROCESS_MODE);
        // Integer.MIN_VALUE is the never-saved sentinel; showEntrance replaces it with its
        // defaults.
        savedGravity = mmkv.decodeInt(gravityKey, Integer.MIN_VALUE);
        return savedGravity;
    }

    private int getSavedTopMargin() {
        int savedTopMargin = Integer.MIN_VALUE;
        MMKV mmkv = MMKV.mmkvWithID(mmkvId, MMKV.MULTI_PROCESS_MODE);
        // Same sentinel. A saved margin may be zero or negative, because snapToEdge stores it
        // unclamped.
        savedTopMargin = mmkv.decodeInt(topMarginKey, Integer.MIN_VALUE);
        return savedTopMargin;
    }

    private void saveGravity(int gravity) {
        MMKV mmkv = MMKV.mmkvWithID(mmkvId, MMKV.MULTI_PROCESS_MODE);
        mmkv.putInt(gravityKey, gravity);
    }

    private void saveTopMargin(int topMargin) {
        MMKV mmkv = MMKV.mmkvWithID(mmkvId, MMKV.MULTI_PROCESS_MODE);
        mmkv.putInt(topMarginKey, topMargin);
    }

    public void release() {
        // The entrance is removed and the menu hidden while activity is still set, because both
        // steps look up its window.
        removeEntranceView();
        hideMenu(false);
        this.activity = null;
    }

    public void snapToEdge() {
        try {
            FrameLayout.LayoutParams layoutParams =
                    (FrameLayout.LayoutParams) entranceBinding.getRoot().getLayoutParams();
            ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
            int decorViewWidth = decorView.getWidth();
            int decorViewHeight = decorView.getHeight();
            int bgRes;
            // Half the decor width decides the side. For example, a 1080-px-wide window splits at
            // 540, so a drop at x = 600 docks right. Only the horizontal side is saved as gravity;
            // TOP is added back when the value is read.
            if (lastDragX > decorViewWidth / 2) {
                layoutParams.gravity = Gravity.TOP | Gravity.RIGHT;
                bgRes = R.drawable.core_base_quick_menu_right_bg;
                saveGravity(Gravity.RIGHT);
            } else {
                layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
                bgRes = R.drawable.core_base_quick_menu_left_bg;
                saveGravity(Gravity.LEFT);
            }
            entranceBinding.rootLayout.setBackgroundResource(bgRes);
            // Centres the button on the drop height: with lastDragY = 800 and a 120-px view,
            // topMargin = 800 - 60 = 740.
            layoutParams.topMargin = (int) (lastDragY - entranceBinding.getRoot().getHeight() / 2);
            saveTopMargin(layoutParams.topMargin);
            entranceBinding.getRoot().setLayoutParams(layoutParams);
            // Subscribers learn that the entrance has moved; the event is built without arguments.
            EventBus.getDefault().post(new QuickMenuMoveEvent());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void removeEntranceView() {
        try {
            if (entranceBinding != null) {
                ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
                // The binding itself is kept, so showEntrance can later re-add the same view.
                decorView.removeView(entranceBinding.getRoot());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hideMenu(boolean withAnim) {
        try {
            if (menuPanel != null) {
                ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
                menuPanel.hide(decorView, withAnim);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void createDragListener() {
        // Built once and reused for every later drag; the decor view receives it again on each
        // long press.
        if (dragListener != null) return;
        dragListener = new View.OnDragListener() {
            @Override
            public boolean onDrag(View v, DragEvent event) {
                try {
                    int action = event.getAction();
                    ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
                    int decorViewWidth = decorView.getWidth();
                    int decorViewHeight = decorView.getHeight();
                    float x = event.getX();
                    float y = event.getY();
                    switch (action) {
                        case DragEvent.ACTION_DRAG_STARTED: {
                            LogUtils.d("ACTION_DRAG_STARTED :  " + decorViewWidth + "," + decorViewHeight + " " + x + "," + y);
                            // Records the start point, so snapToEdge still has a position if no
                            // LOCATION event follows.
                            lastDragX = x;
                            lastDragY = y;
                            break;
                        }
                        case DragEvent.ACTION_DRAG_ENTERED: {
                            LogUtils.d("ACTION_DRAG_ENTERED :  " + decorViewWidth + "," + decorViewHeight + " " + x + "," + y);
                            break;
                        }
                        case DragEvent.ACTION_DRAG_EXITED: {
                            LogUtils.d("ACTION_DRAG_EXITED :  " + decorViewWidth + "," + decorViewHeight + " " + x + "," + y);
                            // Leaving the decor view cancels the drag. The drag then ends with
                            // ACTION_DRAG_ENDED and snaps to the last tracked location.
                            ViewCompat.cancelDragAndDrop(entranceBinding.rootLayout);
                            break;
                        }
                        case DragEvent.ACTION_DRAG_LOCATION: {
                            LogUtils.d("ACTION_DRAG_LOCATION :  " + decorViewWidth + "," + decorViewHeight + " " + x + "," + y);
                            // Tracks the finger continuously; this position is the one used when
                            // the end event brings no usable coordinates.
                            lastDragX = x;
                            lastDragY = y;
                            break;
                        }
                        case DragEvent.ACTION_DROP: {
                            LogUtils.d("ACTION_DROP :  " + decorViewWidth + "," + decorViewHeight + " " + x + "," + y);
                            break;
                        }
                        case DragEvent.ACTION_DRAG_ENDED: {
                            LogUtils.d("ACTION_DRAG_ENDED :  " + decorViewWidth + "," + decorViewHeight + " " + x + "," + y);
                            // Coordinates of zero or less are ignored, and the last tracked
                            // location stays in use.
                            if (x > 0.0001 && y > 0.0001) {
                                lastDragX = x;
                                lastDragY = y;
                            }
                            // Undoes the INVISIBLE set when the drag started, then docks the
                            // button.
                            entranceBinding.rootLayout.setVisibility(View.VISIBLE);
                            snapToEdge();
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Returning true, above all for ACTION_DRAG_STARTED, keeps the decor view
                // receiving the rest of this drag's events.
                return true;
            }
        };
    }

    public void showEntrance() {
        try {
            Context appContext = activity.getApplicationContext();
            ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
            if (entranceBinding != null) {
                // A repeat call first detaches the existing root, because addView throws for a
                // view that still has a parent.
                decorView.removeView(entranceBinding.getRoot());
            } else {
                LayoutInflater layoutInflater = LayoutInflater.from(appContext);
                // decorView only supplies the parent for resolving layout params; attachToRoot is
                // false, and the view is added further down with its own params.
                entranceBinding = DataBindingUtil.inflate(layoutInflater,
                        R.layout.core_base_quick_menu_entrance, decorView, false);
            }
            // Listeners are set again on every call, replacing the earlier ones.
            entranceBinding.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are reported to the analytics tracker under the host page's name and
                    // level before the menu opens.
                    ZhugeTracker.trackPageEvent(activity.getStatisticsName(), activity.getStatisticsLevel(), "快捷操作栏-入口");
                    showMenu(true);
                }
            });
            entranceBinding.rootLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    vibrator.vibrate(70);
                    createDragListener();
                    ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
                    decorView.setOnDragListener(dragListener);
                    entranceBinding.rootLayout.setBackgroundResource(R.drawable.core_base_quick_menu_drag_bg);
                    // Starts a system drag with no clip data and a shadow drawn from the button.
                    // The real button is then hidden, so only the shadow moves.
                    ViewCompat.startDragAndDrop(v, null, new View.DragShadowBuilder(v), null, 0);
                    entranceBinding.rootLayout.setVisibility(View.INVISIBLE);
                    return true;
                }
            });
            // The entrance is a fixed 40-dp square, overriding the WRAP_CONTENT values.
            int viewWH = SizeUtils.dp2px(40);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            layoutParams.width = viewWH;
            layoutParams.height = viewWH;
            int savedGravity = getSavedGravity();
            // Unsaved gravity defaults to the left edge; any saved value other than LEFT gets the
            // right-side background.
            savedGravity = savedGravity == Integer.MIN_VALUE ? Gravity.LEFT : savedGravity;
            if (savedGravity == Gravity.LEFT) {
                entranceBinding.rootLayout.setBackgroundResource(R.drawable.core_base_quick_menu_left_bg);
            } else {
                entranceBinding.rootLayout.setBackgroundResource(R.drawable.core_base_quick_menu_right_bg);
            }
            int topMargin = getSavedTopMargin();
            // The default margin leaves 230 dp plus the button height above the screen bottom. At
            // density 3 on a 2340-px-high screen, that is 2340 - 690 - 120 = 1530.
            topMargin = topMargin == Integer.MIN_VALUE ? (ScreenUtils.getScreenHeight() - SizeUtils.dp2px(230) - viewWH) : topMargin;
            layoutParams.gravity = savedGravity | Gravity.TOP;
            layoutParams.topMargin = topMargin;
            decorView.addView(entranceBinding.getRoot(), layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showMenu(boolean withAnim) {
        try {
            Context appContext = activity.getApplicationContext();
            ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
            if (menuPanel != null) {
                // An existing panel is detached and then shown again with the same listeners,
                // which are set only when it is first created.
                decorView.removeView(menuPanel);
            } else {
                menuPanel = new QuickMenuPanel(appContext);
                //空白区域 "点击 关闭全部" 控件
                menuPanel.setOutSpaceOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hideMenu(true);
                    }
                });
                //「关闭」按钮 "点击 关闭全部" 控件
                menuPanel.setCloseOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hideMenu(true);
                    }
                });
                //列表 点击某项 事件 会关闭全部
                menuPanel.setMenuOnClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The clicked item view's tag carries its QuickMenuEntity. Items without
                        // one do nothing and leave the menu open.
                        Object extra = view.getTag();
                        if (extra != null && extra instanceof QuickMenuEntity) {
                            QuickMenuEntity menu = (QuickMenuEntity) extra;
                            ZhugeTracker.trackPageEvent(activity.getStatisticsName(), activity.getStatisticsLevel(), "快捷操作栏-" + menu.getName());
                            String route = menu.getRoute();
                            // An empty route skips navigation, but the menu still closes, without
                            // animation.
                            if (!TextUtils.isEmpty(route)) {
                                //路由跳转
                                RouteNavigator.navigateByUri(route);
                            }
                            hideMenu(false);
                        }
                    }
                });
            }
            menuPanel.show(decorView, withAnim);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
