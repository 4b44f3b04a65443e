/*
 * Stand-in for com.coorchice.library.SuperTextView (by CoorChice), which is served by no registry.
 * A TextView that draws its own background: a rounded rectangle filled with the solid colour or a
 * two-colour gradient (shader), an optional image from a URL drawn inside the rounded shape (the
 * library's default: the image as background), and a stroke on the edge. The text itself can be
 * drawn with a two-colour gradient (text shader). Setters return this, as in the library.
 *
 * XML attributes are read by name from the app namespace (declared by the app's own attrs, no R
 * entries needed here):
 *   stv_solid, stv_stroke_color        colour or @color
 *   stv_corner, stv_stroke_width       dimension or @dimen
 *   stv_shaderEnable, stv_textShaderEnable   true | false, so that the shader colours set from
 *                                      code are drawn
 * URL images are loaded with Glide (the app's image loader) against the application context.
 */
package com.coorchice.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import org.xmlpull.v1.XmlPullParser;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SuperTextView extends TextView {

    /** Direction of a gradient, from its start colour to its end colour. */
    public enum ShaderMode {
        TOP_TO_BOTTOM, BOTTOM_TO_TOP, LEFT_TO_RIGHT, RIGHT_TO_LEFT
    }

    /** How the image fills the view: stretched, fitted inside, or centred and cropped. */
    public enum ScaleType {
        FIT_XY, FIT_CENTER, CENTER
    }

    private static final String NS_ANDROID = "http://schemas.android.com/apk/res/android";
    private static final Pattern DIMENSION = Pattern.compile("(-?[0-9.]+)\\s*(px|dip|dp|sp|pt|in|mm)?");

    private float corner;
    private int solid = Color.TRANSPARENT;
    private float strokeWidth;
    private int strokeColor = Color.BLACK;

    private boolean shaderEnable;
    private int shaderStartColor;
    private int shaderEndColor;
    private ShaderMode shaderMode = ShaderMode.TOP_TO_BOTTOM;

    private boolean textShaderEnable;
    private int textShaderStartColor;
    private int textShaderEndColor;

    private ScaleType scaleType = ScaleType.CENTER;
    private String url;
    private Drawable image;
    private CustomTarget<Drawable> imageTarget;

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final Path path = new Path();

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public SuperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
        Integer value = color(attrs, "stv_solid");
        if (value != null) {
            solid = value;
        }
        value = color(attrs, "stv_stroke_color");
        if (value != null) {
            strokeColor = value;
        }
        corner = dimension(attrs, "stv_corner");
        strokeWidth = dimension(attrs, "stv_stroke_width");
        shaderEnable = "true".equals(value(attrs, "stv_shaderEnable"));
        textShaderEnable = "true".equals(value(attrs, "stv_textShaderEnable"));
    }

    // ---- the library's setters and getters ----

    public SuperTextView setSolid(int solid) {
        this.solid = solid;
        invalidate();
        return this;
    }

    public SuperTextView setShaderEnable(boolean shaderEnable) {
        this.shaderEnable = shaderEnable;
        invalidate();
        return this;
    }

    public SuperTextView setShaderStartColor(int shaderStartColor) {
        this.shaderStartColor = shaderStartColor;
        invalidate();
        return this;
    }

    public SuperTextView setShaderEndColor(int shaderEndColor) {
        this.shaderEndColor = shaderEndColor;
        invalidate();
        return this;
    }

    public SuperTextView setShaderMode(ShaderMode shaderMode) {
        this.shaderMode = shaderMode;
        invalidate();
        return this;
    }

    public SuperTextView setTextShaderStartColor(int textShaderStartColor) {
        this.textShaderStartColor = textShaderStartColor;
        invalidate();
        return this;
    }

    public SuperTextView setTextShaderEndColor(int textShaderEndColor) {
        this.textShaderEndColor = textShaderEndColor;
        invalidate();
        return this;
    }

    public SuperTextView setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
        invalidate();
        return this;
    }

    /** Loads the image at url (http(s), file path or anything Glide takes) as the background. */
    public SuperTextView setUrlImage(String url) {
        return setUrlImage(url, true);
    }

    /**
     * As setUrlImage(url). The library draws the image as the background when asBackground is
     * true, the only way the app uses it; this stand-in always does.
     */
    public SuperTextView setUrlImage(String url, boolean asBackground) {
        if (TextUtils.equals(this.url, url) && (image != null || imageTarget != null)) {
            return this;
        }
        this.url = url;
        Context appContext = getContext().getApplicationContext();
        if (imageTarget != null) {
            Glide.with(appContext).clear(imageTarget);
            imageTarget = null;
        }
        image = null;
        invalidate();
        if (TextUtils.isEmpty(url)) {
            return this;
        }
        imageTarget = new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                if (imageTarget == this) {
                    image = resource;
                    invalidate();
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                if (imageTarget == this) {
                    image = null;
                    invalidate();
                }
            }
        };
        Glide.with(appContext).load(url).into(imageTarget);
        return this;
    }

    // ---- drawing ----

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        if (width > 0 && height > 0) {
            float inset = strokeWidth / 2f;
            rect.set(inset, inset, width - inset, height - inset);
            float radius = Math.min(corner, Math.min(rect.width(), rect.height()) / 2f);
            path.reset();
            path.addRoundRect(rect, radius, radius, Path.Direction.CW);

            int save = canvas.save();
            canvas.translate(getScrollX(), getScrollY());
            if (shaderEnable) {
                fillPaint.setShader(gradient(shaderMode, shaderStartColor, shaderEndColor, width, height));
                canvas.drawPath(path, fillPaint);
            } else if (Color.alpha(solid) != 0) {
                fillPaint.setShader(null);
                fillPaint.setColor(solid);
                canvas.drawPath(path, fillPaint);
            }
            if (image != null) {
                int clip = canvas.save();
                canvas.clipPath(path);
                drawImage(canvas, width, height);
                canvas.restoreToCount(clip);
            }
            if (strokeWidth > 0) {
                strokePaint.setStrokeWidth(strokeWidth);
                strokePaint.setColor(strokeColor);
                canvas.drawPath(path, strokePaint);
            }
            canvas.restoreToCount(save);
        }
        Paint textPaint = getPaint();
        if (textShaderEnable) {
            textPaint.setShader(gradient(ShaderMode.TOP_TO_BOTTOM, textShaderStartColor, textShaderEndColor, width, height));
        } else {
            textPaint.setShader(null);
        }
        super.onDraw(canvas);
    }

    private void drawImage(Canvas canvas, int width, int height) {
        int iw = image.getIntrinsicWidth();
        int ih = image.getIntrinsicHeight();
        if (scaleType == ScaleType.FIT_XY || iw <= 0 || ih <= 0) {
            image.setBounds(0, 0, width, height);
        } else {
            float scale = scaleType == ScaleType.FIT_CENTER
                    ? Math.min(width / (float) iw, height / (float) ih)
                    : Math.max(width / (float) iw, height / (float) ih);
            int dw = Math.round(iw * scale);
            int dh = Math.round(ih * scale);
            int left = (width - dw) / 2;
            int top = (height - dh) / 2;
            image.setBounds(left, top, left + dw, top + dh);
        }
        image.draw(canvas);
    }

    private static Shader gradient(ShaderMode mode, int startColor, int endColor, int width, int height) {
        switch (mode) {
            case BOTTOM_TO_TOP:
                return new LinearGradient(0, height, 0, 0, startColor, endColor, Shader.TileMode.CLAMP);
            case LEFT_TO_RIGHT:
                return new LinearGradient(0, 0, width, 0, startColor, endColor, Shader.TileMode.CLAMP);
            case RIGHT_TO_LEFT:
                return new LinearGradient(width, 0, 0, 0, startColor, endColor, Shader.TileMode.CLAMP);
            case TOP_TO_BOTTOM:
            default:
                return new LinearGradient(0, 0, 0, height, startColor, endColor, Shader.TileMode.CLAMP);
        }
    }

    // ---- attributes, read by name ----

    /** The index of an app attribute named name, or -1. */
    private static int index(AttributeSet attrs, String name) {
        if (attrs == null) {
            return -1;
        }
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (!name.equals(attrs.getAttributeName(i))) {
                continue;
            }
            String ns = attrs instanceof XmlPullParser ? ((XmlPullParser) attrs).getAttributeNamespace(i) : null;
            if (!NS_ANDROID.equals(ns)) {
                return i;
            }
        }
        return -1;
    }

    private static String value(AttributeSet attrs, String name) {
        int i = index(attrs, name);
        return i < 0 ? null : attrs.getAttributeValue(i);
    }

    /** A colour attribute, literal or @color, or null. */
    private Integer color(AttributeSet attrs, String name) {
        int i = index(attrs, name);
        if (i < 0) {
            return null;
        }
        int res = attrs.getAttributeResourceValue(i, 0);
        if (res != 0) {
            return getResources().getColor(res, getContext().getTheme());
        }
        String value = attrs.getAttributeValue(i);
        return value != null && value.startsWith("#") ? Color.parseColor(value) : null;
    }

    /** A dimension attribute in pixels, literal ("8dp", "8.0dip", "3px") or @dimen, else 0. */
    private float dimension(AttributeSet attrs, String name) {
        int i = index(attrs, name);
        if (i < 0) {
            return 0;
        }
        int res = attrs.getAttributeResourceValue(i, 0);
        if (res != 0) {
            return getResources().getDimension(res);
        }
        String value = attrs.getAttributeValue(i);
        Matcher m = value == null ? null : DIMENSION.matcher(value.trim());
        if (m == null || !m.matches()) {
            return 0;
        }
        float number = Float.parseFloat(m.group(1));
        String unit = m.group(2) == null ? "px" : m.group(2);
        int type;
        switch (unit) {
            case "dip":
            case "dp":
                type = TypedValue.COMPLEX_UNIT_DIP;
                break;
            case "sp":
                type = TypedValue.COMPLEX_UNIT_SP;
                break;
            case "pt":
                type = TypedValue.COMPLEX_UNIT_PT;
                break;
            case "in":
                type = TypedValue.COMPLEX_UNIT_IN;
                break;
            case "mm":
                type = TypedValue.COMPLEX_UNIT_MM;
                break;
            default:
                type = TypedValue.COMPLEX_UNIT_PX;
        }
        return TypedValue.applyDimension(type, number, getResources().getDisplayMetrics());
    }
}
