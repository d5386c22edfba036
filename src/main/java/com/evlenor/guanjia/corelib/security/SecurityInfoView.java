/*
 * Draws one text string many times as a diagonal, tiled watermark. setSecurityInfo stores the
 * text, measures its pixel width with the shared paint and requests a redraw. onDraw then uses
 * that width to lay out a fixed 10-column grid of 150 copies on a canvas rotated by -45 degrees.
 * When the text is null or empty, nothing is drawn.
 */
package com.evlenor.guanjia.corelib.security;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;

public class SecurityInfoView extends View {

    private Paint paint;
    private String securityInfo; // 安全信息
    private float textWidth; // 文本宽度

    /**
     * The 80dp gap between copies becomes pixels at construction, for example 240px on a
     * 3x-density screen.
     */
    private int horizontalSpacing = SizeUtils.dp2px(80); // 水平间距
    private int verticalSpacing = SizeUtils.dp2px(80); // 垂直间距
    /**
     * With 150 copies and 10 columns, the loop draws 15 rows.
     */
    private int columnCount = 10; // 每行列数

    public SecurityInfoView(Context context) {
        super(context);

        paint = new Paint();
        paint.setColor(Color.parseColor("#000000"));
        // 设置文本大小
        paint.setTextSize(SizeUtils.dp2px(13));
    }

    public String getSecurityInfo() {
        return securityInfo;
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Skipping null or empty text keeps a blank view fully transparent.
        if (!TextUtils.isEmpty(securityInfo)) {
            // 保存画布状态
            canvas.save();
            // 变换画布坐标原点和方向
            canvas.translate(-getWidth(), 0);
            // Shifting the origin one view width to the left, then rotating around the centre,
            // lets the grid start outside the view, so the tilted rows can reach the corners.
            canvas.rotate(-45, getWidth() / 2, getHeight() / 2);
            // 循环绘制水印文本
            int row_index = -1;
            // The fixed count of 150 does not depend on view size, so very large views may not be
            // fully covered.
            for (int i = 0; i < 150; i++) {
                // 计算列和行的索引
                int column_index = i % columnCount;
                // 每行第一个元素，行索引自增1
                if (column_index == 0) {
                    // row_index starts at -1, so the first pass through column 0 moves it to row
                    // 0.
                    row_index += 1;
                }
                // Example: textWidth 100px with 240px spacing at column 2 gives x = 680. Row 0
                // draws at y = 0, which is the text baseline.
                int x1 = (int) ((textWidth + horizontalSpacing) * column_index);
                int y1 = row_index * verticalSpacing;
                // 绘制文本
                canvas.drawText(securityInfo, x1, y1, paint);
            }
            // 恢复画布状态
            canvas.restore();
        }
    }

    public void setSecurityInfo(String securityInfo) {
        this.securityInfo = securityInfo;
        // 计算文本宽度
        textWidth = paint.measureText(securityInfo);
        // 更新视图
        postInvalidate();
    }
}
