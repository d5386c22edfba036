/*
 * Lays out the visible children in a fixed-column grid inside a FrameLayout, replacing its
 * stacking behavior. Item height is fixed by an attribute or setter, while item width is computed
 * in onMeasure from the available width, the column count and the column gaps, then reused by
 * onLayout. The setters only store values, which take effect on the next measure and layout pass.
 */
package com.evlenor.guanjia.baselib.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.evlenor.guanjia.baselib.R;

public class GridLayout extends FrameLayout {
    private int columnCount;  //列数
    private int columnPadding; //垂直分割宽度
    private int rowPadding; //水平分割宽度

    /**
     * Overwritten by each onMeasure, so a value given through setItemWidth lasts only until the
     * next measure pass.
     */
    private int itemWidth; //item宽
    private int itemHeight;  //item高
    public GridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public GridLayout(Context context) {
        super(context);
        readAttributes(context, null);
    }

    /**
     * Reads values only for a non-null attribute set. Defaults are 3 columns, a 50px item height
     * and 20px gaps when an attribute is missing from the tag.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        if (null != attrs) {
            TypedArray attributes = getResources().obtainAttributes(attrs, R.styleable.GridLayout);
            columnCount = attributes.getInt(R.styleable.GridLayout_columnNum, 3);
            itemHeight = attributes.getDimensionPixelSize(R.styleable.GridLayout_itemHeight, 50);
            columnPadding = attributes.getDimensionPixelSize(R.styleable.GridLayout_columnPadding, 20);
            rowPadding = attributes.getDimensionPixelSize(R.styleable.GridLayout_rowPadding, 20);
            attributes.recycle();
        }
    }

    public int getColumnCount() {
        return columnCount;
    }

    public int getColumnPadding() {
        return columnPadding;
    }

    public int getItemHeight() {
        return itemHeight;
    }

    public int getItemWidth() {
        return itemWidth;
    }

    public int getRowPadding() {
        return rowPadding;
    }

    public GridLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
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
        for (int index = 0; index < count; index++) {
            View childAt = getChildAt(index);
            if (childAt.getVisibility() == GONE) {
                continue;
            }
            // Each columnCount-th visible child opens a new row at paddingTop + rowIndex *
            // (itemHeight + rowPadding), with left reset to the padding.
            if (columnIndex % columnCount == 0) {
                rowIndex += 1;
                curTop = paddingTop + (itemHeight * rowIndex) + rowPadding * rowIndex;
                curleft = paddingleft;
            }

            childAt.layout(curleft, curTop, curleft + itemWidth, curTop + itemHeight);
            curleft += (columnPadding + itemWidth);
            columnIndex++;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Counts only visible children, because GONE children get no cell.
        int count = 0;
        for (int i = 0; i < this.getChildCount(); i++) {
            if (getChildAt(i).getVisibility() != GONE) {
                count++;
            }
        }
        // With nothing visible, FrameLayout's own measuring applies and the grid math, including
        // the row-gap term, is skipped.
        if (count == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        int paddingleft = this.getPaddingLeft();
        int paddingRight = this.getPaddingRight();
        int paddingTop=this.getPaddingTop();
        int paddingBottom=this.getPaddingBottom();

        int specSize = MeasureSpec.getSize(widthMeasureSpec);
        // Example: width 720, 16px side padding, 3 columns, 20px gaps gives (720 - 32 - 40) / 3 =
        // 216.
        int cellWidth = (int) ((float) (specSize - paddingleft - paddingRight - (columnCount - 1) * columnPadding) / columnCount);
        itemWidth = cellWidth;

        int mol = count % columnCount;
        // Rows round up: 4 visible children in 3 columns take 2 rows.
        int line = (mol == 0) ? (count / columnCount) : (count / columnCount + 1);

        // Continuing: 2 rows of 50 plus one 20px gap give 120 plus vertical padding.
        int height = paddingTop + paddingBottom + (itemHeight * line) + rowPadding * (line - 1);
        measureChildren(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY));

        setMeasuredDimension(specSize, height);

    }

    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
    }

    public void setColumnPadding(int columnPadding) {
        this.columnPadding = columnPadding;
    }

    public void setItemHeight(int itemHeight) {
        this.itemHeight = itemHeight;
    }

    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
    }

    public void setRowPadding(int rowPadding) {
        this.rowPadding = rowPadding;
    }
}
