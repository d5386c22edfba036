/*
 * Arranges the visible children in a grid of square cells. onMeasure splits the available width
 * into columnCount equal cells with columnDividerSpace between them, stores that size in
 * childWidth and childHeight, measures each child exactly to it and sizes the view to fit all
 * rows. onLayout then reads those stored sizes to place children left to right, row by row. Column
 * count and gaps come from XML attributes when an attribute set is given; otherwise the field
 * defaults stay.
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

public class AutoSquareGridLayout extends ViewGroup {
    private int columnCount = 3;  //列数
    private int columnDividerSpace = 20; //垂直分割宽度
    private int rowDividerSpace = 20; //水平分割宽度

    /**
     * Written by onMeasure and read by onLayout, so placement relies on a measure pass having run
     * first. Width and height always hold the same value because cells are square.
     */
    private int childWidth = 0; //item宽
    private int childHeight = 0;  //item高

    public AutoSquareGridLayout(Context context) {
        super(context);
        readAttributes(context, null);
    }

    /**
     * Only reads when attrs is non-null; the one-argument constructor passes null and keeps the
     * field defaults. Missing attributes fall back to 3 columns and 20px gaps. The TypedArray is
     * recycled after reading, as the API requires.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        if (null != attrs) {
            TypedArray attributes = getResources().obtainAttributes(attrs, R.styleable.AutoSquareGridLayout);
            columnCount = attributes.getInteger(R.styleable.AutoSquareGridLayout_columnCount, 3);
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
        // columnIndex counts only visible children, so GONE children leave no hole in the grid.
        for (int index = 0; index < count; index++) {
            View childAt = getChildAt(index);
            if (childAt.getVisibility() == GONE) {
                continue;
            }

            // Every columnCount-th visible child starts a new row, whose top is the padding plus
            // rowIndex times (cell + row gap). With a 346px cell and a 20px gap, the third row
            // (rowIndex 2) starts at paddingTop + 732.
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
        // Example: width 1080, no padding, 3 columns, 20px gaps gives (1080 - 40) / 3 = 346.67,
        // truncated to 346; the leftover pixels stay unused at the right edge.
        int cellWidth = (int) ((float) (specSize - paddingleft - paddingRight - (columnCount - 1) * columnDividerSpace) / columnCount);
        childWidth = cellWidth;
        childHeight = cellWidth;

        int visibleCount = 0;
        for (int index = 0; index < count; index++) {
            if (getChildAt(index).getVisibility() != GONE) {
                visibleCount++;
            }
        }
        // The row count is the visible count divided by columnCount, rounded up: 7 children in 3
        // columns give 2 full rows plus 1 partial row, so 3 rows.
        int mol = visibleCount % columnCount;
        int line = (mol == 0) ? (visibleCount / columnCount) : ((visibleCount/columnCount) + 1);

        // Row gaps fall only between rows, and max keeps the gap term at zero when no child is
        // visible. With 3 rows of 346 and 20px gaps this is 1038 + 40, plus vertical padding.
        int height = paddingTop + paddingBottom + (cellWidth * line) + rowDividerSpace * Math.max(0, line - 1);
        measureChildren(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY));

        // The width is taken from the spec size whatever the spec mode, and the height ignores
        // heightMeasureSpec.
        setMeasuredDimension(specSize, height);

    }

    public AutoSquareGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public AutoSquareGridLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public AutoSquareGridLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(context, attrs);
    }
}
