/*
 * Builds and places the long-press menu popup for a message. initWithDatas inflates one cell per
 * action into rows of five inside the layout's menu container, and tags each cell with its list
 * index. calculateAndShow measures the filled content, places it to one side of the anchor view
 * and shows it. A single click listener, created in the constructor, passes the tapped cell's
 * index to the OnOptionsItemClickedListener if one is set. initWithDatas must run before
 * calculateAndShow, because the position comes from the measured size of the content at that
 * moment.
 */
package io.rong.imkit.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.rong.imkit.R;
import io.rong.imkit.widget.provider.MessageItemLongClickAction;

import java.util.List;

/**
 * 消息长按菜单框
 */
public class MessagePopupWindow extends PopupWindow {

    private Context context;
    /**
     * Root of the inflated popup layout; the menu container and both arrow views are looked up
     * inside it.
     */
    private ViewGroup contentView;
    private OnOptionsItemClickedListener optionsItemClickedListener;
    /**
     * Y 偏移量
     */
    private int YOffset = 0;

    /**
     * 菜单框偏向左边
     */
    public static final int SIDE_LEFT = 0;

    /**
     * 菜单框偏向右边
     */
    public static final int SIDE_RIGHT = 1;

    public MessagePopupWindow(Context context) {
        super(context);
        this.context = context;
        LayoutInflater mLayoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflated without a parent so it can become the popup's content; width and height then
        // wrap it.
        contentView = (ViewGroup) mLayoutInflater.inflate(
                R.layout.rc_message_popup_window, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // No window background is set, so only what the layout itself draws is visible.
        setBackgroundDrawable(null);
        // Focusable so the popup takes input focus while it is shown.
        setFocusable(true);

        // Runs in the constructor so every cell built later gets a non-null listener.
        iniEventLiseners();

    }

    private void iniEventLiseners() {
        itemOnClickListener = new android.view.View.OnClickListener() {
            public void onClick(android.view.View v) {
                if (optionsItemClickedListener == null) {
                    return;
                }
                // The tag is the Integer index set in initWithDatas, so the reported index is the
                // action's position in the menuItems list.
                optionsItemClickedListener.onOptionsItemClicked((Integer) v.getTag());
            }
        };
    }

    private android.view.View.OnClickListener itemOnClickListener;

    /**
     * 菜单框
     *
     * @param anchor 底部anchor
     * @param side   菜单框偏向anchor左边或右边
     */
    public void calculateAndShow(View anchor, int side) {
        int[] location = new int[2];
        // location receives the anchor's top-left corner in screen pixels.
        anchor.getLocationOnScreen(location);
        int x = 0, y = 0;
        int anchorWidth = anchor.getWidth();
        int anchorHeight = anchor.getHeight();
        int screenHeight = getScreenHeight(anchor.getContext());
        int screenWidth = getScreenWidth(anchor.getContext());

        // Measured unconstrained so the size covers the rows already added; the size drives both
        // the horizontal placement and the choice of above or below.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int windowHeight = contentView.getMeasuredHeight();
        int windowWidth = contentView.getMeasuredWidth();
        View upArrow = contentView.findViewById(R.id.up_arrow);
        View downArrow = contentView.findViewById(R.id.down_arrow);

        // On the left side the popup's left edge matches the anchor's; otherwise the right edges
        // line up. For example, an anchor at x=600 with width 200 and a popup 300 wide gives
        // x=500.
        if (side == SIDE_LEFT) {
            x = location[0];
        } else {
            x = location[0] + anchorWidth - windowWidth;
        }

        // 上下空间大小判断,上方悬浮或下方悬浮
        if ((location[1] + anchorHeight) < (windowHeight + YOffset) * 2) {
            y = location[1] + anchorHeight + YOffset;
            upArrow.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) upArrow
                    .getLayoutParams();
            if (side == SIDE_LEFT) {
                // Centres the arrow on the anchor's midpoint, measured from the popup's left edge.
                // For a left-aligned popup that midpoint is anchorWidth/2, so an anchor 200 wide
                // and an arrow 20 wide give a margin of 90.
                params.leftMargin = (anchorWidth / 2) - (upArrow.getMeasuredWidth() / 2);
            } else {
                // For a right-aligned popup the anchor's midpoint is windowWidth - anchorWidth/2
                // from the popup's left edge; a window 300 wide, an anchor 200 wide and an arrow
                // 20 wide give 300-100-10 = 190.
                params.leftMargin = (windowWidth - (anchorWidth / 2))
                        - (upArrow.getMeasuredWidth() / 2);
            }

            upArrow.setLayoutParams(params);
            // INVISIBLE rather than GONE, so the hidden arrow still keeps its space in the layout.
            downArrow.setVisibility(View.INVISIBLE);
        } else {
            // Above the anchor, the popup's bottom edge ends YOffset pixels above the anchor's
            // top.
            y = location[1] - windowHeight - YOffset;
            upArrow.setVisibility(View.INVISIBLE);
            downArrow.setVisibility(View.VISIBLE);

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) downArrow
                    .getLayoutParams();
            if (side == SIDE_LEFT) {
                params.leftMargin = (anchorWidth / 2) - (downArrow.getMeasuredWidth() / 2);
            } else {
                params.leftMargin = (windowWidth - (anchorWidth / 2))
                        - (downArrow.getMeasuredWidth() / 2);
            }
            downArrow.setLayoutParams(params);
        }

        // START|TOP makes x and y the offsets of the popup's top-left corner.
        this.showAtLocation(anchor, Gravity.START | Gravity.TOP, x, y);
    }

    /**
     * Both helpers read the full display size in pixels from the given context's resources.
     */
    public int getScreenHeight(Context Context) {
        DisplayMetrics dm = Context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    public int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    /**
     * 填充菜单数据并开始渲染
     *
     * @param menuItems 菜单项
     */
    public void initWithDatas(List<MessageItemLongClickAction> menuItems) {
        // A null or empty list leaves the container untouched.
        if (menuItems == null || menuItems.isEmpty()) {
            return;
        }

        // Cells per row: indices 0-4 fill the first row and 5-9 the second, so a list of 7 gives
        // rows of 5 and 2.
        final int number_of_item = 5;

        ViewGroup menuContaier = contentView.findViewById(R.id.menu_contaier);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        Resources resources = context.getResources();

        // Each cell has a fixed width from the dimension resource and wraps its height; one params
        // object is shared by all cells.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                resources.getDimensionPixelSize(
                        R.dimen.rc_reference_dimen_size_60), LinearLayout.LayoutParams.WRAP_CONTENT
        );
        LinearLayout row = null;

        for (int i = 0; i < menuItems.size(); i++) {
            // A new row starts at every multiple of five, including index 0, so row is set before
            // any cell is added.
            if ((i % number_of_item) == 0) {
                row = new LinearLayout(context);
                menuContaier.addView(row);
            }

            MessageItemLongClickAction item = menuItems.get(i);
            ViewGroup menuRow = (ViewGroup) inflater.inflate(R.layout.rc_message_popup_window_menu,
                    null);
            menuRow.setLayoutParams(params);
            menuRow.setOnClickListener(itemOnClickListener);
            // The tag stores the list index that the click listener reports.
            menuRow.setTag(i);
            ImageView img = menuRow.findViewById(R.id.img);
            img.setImageResource(item.getIconResId());
            TextView title = menuRow.findViewById(R.id.title);
            title.setText(item.getTitleResId());
            row.addView(menuRow);

        }
    }

    /**
     * 设置菜单项点击监听事件
     */
    public void setOptionsItemClickedListener(
            OnOptionsItemClickedListener optionsItemClickedListener) {

        // The shared click listener reads this field on each click, so a new listener, or null,
        // takes effect on the next tap.
        this.optionsItemClickedListener = optionsItemClickedListener;
    }

    /**
     * index is the position of the tapped action in the list passed to initWithDatas.
     */
    public interface OnOptionsItemClickedListener {
        public void onOptionsItemClicked(int index);
    }

}
