/*
 * Lays out the visible children as a grid of square cells, defaulting to four columns. onMeasure
 * derives the cell size from the available width, stores it in childWidth and childHeight,
 * measures each child exactly and sizes the view to the row count. onLayout uses the stored size
 * to place children row by row. XML values are read from the AutoSquareGridLayout attribute set,
 * so both grid classes take the same attributes.
 */
package com.evlenor.guanjia.baselib.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.RequiresApi;

import com.evlenor.guanjia.baselib.R;

public class AutoSquareGridLayout2 extends ViewGroup {
    private int columnCount =4;  //列数
    private int columnDividerSpace = 20; //垂直分割宽度
    private int rowDividerSpace = 20; //水平分割宽度

    /**
     * Set during onMeasure and consumed by onLayout; both equal the computed cell width.
     */
    private int childWidth = 0; //item宽
    private int childHeight = 0;  //item高

    public AutoSquareGridLayout2(Context context) {
        super(context);
        readAttributes(context, null);
    }

    /**
     * With null attrs, as from the one-argument constructor, the defaults of 4 columns and 20px
     * gaps stay. Any attribute absent from the tag falls back to the same values.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        if (null != attrs) {
            TypedArray attributes = getResources().obtainAttributes(attrs, R.styleable.AutoSquareGridLayout);
            columnCount = attributes.getInteger(R.styleable.AutoSquareGridLayout_columnCount, 4);
            columnDividerSpace = attributes.getDimensionPixelSize(R.styleable.AutoSquareGridLayout_columnDividerSpace, 20);
            rowDividerSpace = attributes.getDimensionPixelSize(R.styleable.AutoSquareGridLayout_rowDividerSpace, 20);
            attributes.recycle();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = this.getChildCount();

        int paddingleft = this.getPaddingLeft ();
        int paddingTop=this.getPaddingTop();

        int curleft = paddingleft;
        int curTop = paddingTop;

        int columnIndex = 0;
        int rowIndex = -1;
        // Skipped GONE children do not advance columnIndex, so the visible ones pack into
        // consecutive cells.
        for (int index = 0; index < count; index++) {
            View childAt = getChildAt(index);
            if (childAt.getVisibility() == GONE) {
                continue;
            }

            // A new row begins at every multiple of columnCount. Its top is paddingTop + rowIndex
            // * (cell + rowDividerSpace), and left resets to the padding.
            if (columnIndex % columnCount == 0) {
                rowIndex += 1;
                curTop = paddingTop + (childHeight * rowIndex) + rowDividerSpace * rowIndex;
                curleft = paddingleft;
            }

            childAt.layout(curleft, curTop, curleft + childWidth, curTop + childHeight);
            curleft += (columnDividerSpace + childWidth);
            columnIndex++;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = this.getChildCount();
        if (count == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

        int paddingleft = this.getPaddingLeft();
        int paddingRight = this.getPaddingRight();
        int paddingTop=this.getPaddingTop();
        int paddingBottom=this.getPaddingBottom();

        int specSize = MeasureSpec.getSize(widthMeasureSpec);
        // Example: width 1080, no padding, 4 columns, 20px gaps gives (1080 - 60) / 4 = 255 per
        // cell.
        int cellWidth = (int) ((float) (specSize - paddingleft - paddingRight - (columnCount - 1) * columnDividerSpace) / columnCount);
        childWidth = cellWidth;
        childHeight = cellWidth;

        int visibleCount = 0;
        for (int index = 0; index < count; index++) {
            if (getChildAt(index).getVisibility() != GONE) {
                visibleCount++;
            }
        }
        int mol = visibleCount % columnCount;
        // Ceiling division: 5 visible children in 4 columns need 2 rows.
        int line = (mol == 0) ? (visibleCount / columnCount) : (visibleCount / columnCount + 1);

        // Continuing the example: 2 rows of 255 plus one 20px gap gives 530 plus vertical padding.
        // max clamps the gap count to zero when nothing is visible.
        int height = paddingTop + paddingBottom + (cellWidth * line) + rowDividerSpace * Math.max(line - 1, 0);
        measureChildren(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY));

        setMeasuredDimension(specSize, height);

    }

    public AutoSquareGridLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public AutoSquareGridLayout2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public AutoSquareGridLayout2(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(context, attrs);
    }
}
