// Stand-in for TextDrawable (amulyakhare, not served): a drawable that fills a rectangle, round
// rectangle or circle with a colour and draws a text centred on it; built with
// TextDrawable.builder().beginConfig()...endConfig().buildRect(text, color) and the like.
package com.amulyakhare.textdrawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

public class TextDrawable extends Drawable {

    private static final int SHAPE_RECT = 0;
    private static final int SHAPE_ROUND_RECT = 1;
    private static final int SHAPE_ROUND = 2;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String text;
    private final int shape;
    private final float radius;
    private final int width;
    private final int height;
    private final int fontSize;

    private TextDrawable(Builder builder) {
        this.text = builder.toUpperCase && builder.text != null ? builder.text.toUpperCase() : builder.text;
        this.shape = builder.shape;
        this.radius = builder.radius;
        this.width = builder.width;
        this.height = builder.height;
        this.fontSize = builder.fontSize;
        fillPaint.setColor(builder.color);
        textPaint.setColor(builder.textColor);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFakeBoldText(builder.isBold);
        textPaint.setTypeface(builder.font);
        // The library draws a border of this thickness, in a darker shade of the fill colour, with
        // its own stroke paint; here only the fill paint's stroke width is set, and since that
        // paint fills the shape, no border shows.
        if (builder.borderThickness > 0) {
            fillPaint.setStrokeWidth(builder.borderThickness);
        }
    }

    public static IShapeBuilder builder() {
        return new Builder();
    }

    public String getText() {
        return text;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect r = getBounds();
        RectF rect = new RectF(r);
        switch (shape) {
            case SHAPE_ROUND:
                canvas.drawOval(rect, fillPaint);
                break;
            case SHAPE_ROUND_RECT:
                canvas.drawRoundRect(rect, radius, radius, fillPaint);
                break;
            default:
                canvas.drawRect(rect, fillPaint);
                break;
        }
        if (text == null) {
            return;
        }
        int w = width < 0 ? r.width() : width;
        int h = height < 0 ? r.height() : height;
        textPaint.setTextSize(fontSize < 0 ? Math.min(w, h) / 2f : fontSize);
        float x = r.left + r.width() / 2f;
        float y = r.top + r.height() / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(text, x, y, textPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        textPaint.setAlpha(alpha);
        fillPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        textPaint.setColorFilter(cf);
        fillPaint.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    /** The look set between beginConfig() and endConfig(). */
    public interface IConfigBuilder {
        IConfigBuilder width(int width);

        IConfigBuilder height(int height);

        IConfigBuilder textColor(int color);

        IConfigBuilder withBorder(int thickness);

        IConfigBuilder useFont(Typeface font);

        IConfigBuilder fontSize(int size);

        IConfigBuilder bold();

        IConfigBuilder toUpperCase();

        IShapeBuilder endConfig();
    }

    /** The shape and the drawable. */
    public interface IShapeBuilder {
        IConfigBuilder beginConfig();

        TextDrawable buildRect(String text, int color);

        TextDrawable buildRoundRect(String text, int color, int radius);

        TextDrawable buildRound(String text, int color);
    }

    private static class Builder implements IConfigBuilder, IShapeBuilder {
        private String text = "";
        private int color = 0xff9e9e9e;
        private int textColor = 0xffffffff;
        private int borderThickness;
        private int width = -1;
        private int height = -1;
        private Typeface font = Typeface.create("sans-serif-light", Typeface.NORMAL);
        private int shape = SHAPE_RECT;
        private float radius;
        private int fontSize = -1;
        private boolean isBold;
        private boolean toUpperCase;

        @Override
        public IConfigBuilder width(int width) {
            this.width = width;
            return this;
        }

        @Override
        public IConfigBuilder height(int height) {
            this.height = height;
            return this;
        }

        @Override
        public IConfigBuilder textColor(int color) {
            this.textColor = color;
            return this;
        }

        @Override
        public IConfigBuilder withBorder(int thickness) {
            this.borderThickness = thickness;
            return this;
        }

        @Override
        public IConfigBuilder useFont(Typeface font) {
            this.font = font;
            return this;
        }

        @Override
        public IConfigBuilder fontSize(int size) {
            this.fontSize = size;
            return this;
        }

        @Override
        public IConfigBuilder bold() {
            this.isBold = true;
            return this;
        }

        @Override
        public IConfigBuilder toUpperCase() {
            this.toUpperCase = true;
            return this;
        }

        @Override
        public IShapeBuilder endConfig() {
            return this;
        }

        @Override
        public IConfigBuilder beginConfig() {
            return this;
        }

        @Override
        public TextDrawable buildRect(String text, int color) {
            this.shape = SHAPE_RECT;
            this.text = text;
            this.color = color;
            return new TextDrawable(this);
        }

        @Override
        public TextDrawable buildRoundRect(String text, int color, int radius) {
            this.shape = SHAPE_ROUND_RECT;
            this.radius = radius;
            this.text = text;
            this.color = color;
            return new TextDrawable(this);
        }

        @Override
        public TextDrawable buildRound(String text, int color) {
            this.shape = SHAPE_ROUND;
            this.text = text;
            this.color = color;
            return new TextDrawable(this);
        }
    }
}
