/*
 * Stand-in for com.wuhenzhizao.titlebar.widget.CommonTitleBar (library "titlebar" by
 * wuhenzhizao), which is served by no registry. A title bar with a left, a center and a right
 * part; each part is a TextView, an ImageButton (left and right) or a custom layout. Clicks on the
 * text views and buttons go to the OnTitleBarListener with the library's ACTION_* codes.
 *
 * XML attributes are read by name from the app namespace (declared by the app's own attrs, no R
 * entries needed here):
 *   leftType, centerType, rightType   none | textView | imageButton (left, right) | customView,
 *                                     or the library's codes 0 | 1 | 2 | 3; when absent the type
 *                                     follows from the attributes below
 *   leftText, centerText, rightText   string or @string
 *   leftDrawable                      @drawable shown left of the left text
 *   leftImageResource, rightImageResource   @drawable of the image button (the left one: a back arrow
 *                                     when none is given, as in the library)
 *   leftCustomView, centerCustomView, rightCustomView   @layout inflated into that part
 *   titleBarColor                     colour or @color of the bar (default white)
 *   showBottomLine                    true (default) | false
 * The status bar is not filled (the library's fillStatusBar is not supported).
 */
package com.wuhenzhizao.titlebar.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.xmlpull.v1.XmlPullParser;

public class CommonTitleBar extends RelativeLayout {

    public static final int ACTION_LEFT_TEXT = 1;
    public static final int ACTION_LEFT_BUTTON = 2;
    public static final int ACTION_RIGHT_TEXT = 3;
    public static final int ACTION_RIGHT_BUTTON = 4;
    public static final int ACTION_CENTER_TEXT = 9;

    public interface OnTitleBarListener {
        void onClicked(View v, int action, String extra);
    }

    private static final String NS_ANDROID = "http://schemas.android.com/apk/res/android";

    private static final int TYPE_NONE = 0;
    private static final int TYPE_TEXT = 1;
    private static final int TYPE_BUTTON = 2;
    private static final int TYPE_CUSTOM = 3;

    private TextView leftTextView;
    private View leftCustomView;
    private TextView centerTextView;
    private View centerCustomView;
    private TextView rightTextView;
    private View rightCustomView;

    private OnTitleBarListener listener;

    public CommonTitleBar(Context context) {
        this(context, null);
    }

    public CommonTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Integer barColor = color(attrs, "titleBarColor");
        if (getBackground() == null) {
            setBackgroundColor(barColor != null ? barColor : Color.WHITE);
        }
        // the center first, so that the sides stay on top of a wide custom center
        initCenter(attrs);
        initLeft(attrs);
        initRight(attrs);
        if (!"false".equals(value(attrs, "showBottomLine"))) {
            View line = new View(context);
            line.setBackgroundColor(Color.parseColor("#DDDDDD"));
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
            lp.addRule(ALIGN_PARENT_BOTTOM);
            addView(line, lp);
        }
    }

    /** 44dp high unless the layout gives an exact height. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(dp(44), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void initLeft(AttributeSet attrs) {
        int type = type(attrs, "left");
        if (type == TYPE_TEXT) {
            leftTextView = newSideText(text(attrs, "leftText"));
            int drawable = resource(attrs, "leftDrawable");
            if (drawable != 0) {
                leftTextView.setCompoundDrawablesWithIntrinsicBounds(drawable, 0, 0, 0);
                leftTextView.setCompoundDrawablePadding(dp(5));
            }
            leftTextView.setOnClickListener(v -> dispatch(v, ACTION_LEFT_TEXT));
            addView(leftTextView, sideParams(ALIGN_PARENT_START));
        } else if (type == TYPE_BUTTON) {
            int image = resource(attrs, "leftImageResource");
            ImageButton leftImageButton = newSideButton(image != 0 ? image : androidx.appcompat.R.drawable.abc_ic_ab_back_material);
            leftImageButton.setOnClickListener(v -> dispatch(v, ACTION_LEFT_BUTTON));
            addView(leftImageButton, sideParams(ALIGN_PARENT_START));
        } else if (type == TYPE_CUSTOM) {
            leftCustomView = inflateCustom(resource(attrs, "leftCustomView"), ALIGN_PARENT_START);
        }
    }

    private void initRight(AttributeSet attrs) {
        int type = type(attrs, "right");
        if (type == TYPE_TEXT) {
            rightTextView = newSideText(text(attrs, "rightText"));
            rightTextView.setOnClickListener(v -> dispatch(v, ACTION_RIGHT_TEXT));
            addView(rightTextView, sideParams(ALIGN_PARENT_END));
        } else if (type == TYPE_BUTTON) {
            ImageButton rightImageButton = newSideButton(resource(attrs, "rightImageResource"));
            rightImageButton.setOnClickListener(v -> dispatch(v, ACTION_RIGHT_BUTTON));
            addView(rightImageButton, sideParams(ALIGN_PARENT_END));
        } else if (type == TYPE_CUSTOM) {
            rightCustomView = inflateCustom(resource(attrs, "rightCustomView"), ALIGN_PARENT_END);
        }
    }

    private void initCenter(AttributeSet attrs) {
        int type = type(attrs, "center");
        if (type == TYPE_TEXT) {
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            lp.addRule(CENTER_IN_PARENT);
            centerTextView = new TextView(getContext());
            centerTextView.setText(text(attrs, "centerText"));
            centerTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            centerTextView.setTextColor(Color.parseColor("#333333"));
            centerTextView.setGravity(Gravity.CENTER);
            centerTextView.setSingleLine(true);
            centerTextView.setEllipsize(TextUtils.TruncateAt.END);
            centerTextView.setMaxWidth(getResources().getDisplayMetrics().widthPixels * 3 / 5);
            centerTextView.setOnClickListener(v -> dispatch(v, ACTION_CENTER_TEXT));
            addView(centerTextView, lp);
        } else if (type == TYPE_CUSTOM) {
            centerCustomView = inflateCustom(resource(attrs, "centerCustomView"), CENTER_HORIZONTAL);
        }
    }

    /** Inflates a custom part with the size its layout gives, centred vertically. */
    private View inflateCustom(int layout, int alignRule) {
        View view = LayoutInflater.from(getContext()).inflate(layout, this, false);
        LayoutParams lp = (LayoutParams) view.getLayoutParams();
        lp.addRule(alignRule);
        lp.addRule(CENTER_VERTICAL);
        addView(view, lp);
        return view;
    }

    private TextView newSideText(CharSequence text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setTextColor(Color.parseColor("#333333"));
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setSingleLine(true);
        view.setPadding(dp(12), 0, dp(12), 0);
        return view;
    }

    private ImageButton newSideButton(int drawable) {
        ImageButton view = new ImageButton(getContext());
        view.setBackground(new ColorDrawable(Color.TRANSPARENT));
        if (drawable != 0) {
            view.setImageResource(drawable);
        }
        view.setPadding(dp(12), 0, dp(12), 0);
        return view;
    }

    private static LayoutParams sideParams(int alignRule) {
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.addRule(alignRule);
        lp.addRule(CENTER_VERTICAL);
        return lp;
    }

    private void dispatch(View v, int action) {
        if (listener != null) {
            listener.onClicked(v, action, null);
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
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

    private static int resource(AttributeSet attrs, String name) {
        int i = index(attrs, name);
        return i < 0 ? 0 : attrs.getAttributeResourceValue(i, 0);
    }

    /** A string attribute, literal or @string. */
    private CharSequence text(AttributeSet attrs, String name) {
        int res = resource(attrs, name);
        if (res != 0) {
            return getResources().getText(res);
        }
        String value = value(attrs, name);
        return value == null ? "" : value;
    }

    /** A colour attribute, literal or @color, or null. */
    private Integer color(AttributeSet attrs, String name) {
        int res = resource(attrs, name);
        if (res != 0) {
            return getResources().getColor(res, getContext().getTheme());
        }
        String value = value(attrs, name);
        if (value == null || !value.startsWith("#")) {
            return null;
        }
        return Color.parseColor(value);
    }

    /** The type of the part prefix ("left", "center", "right"), by name, code or inference. */
    private static int type(AttributeSet attrs, String prefix) {
        String value = value(attrs, prefix + "Type");
        if (value != null) {
            switch (value) {
                case "textView":
                case "1":
                    return TYPE_TEXT;
                case "imageButton":
                case "searchView":
                case "2":
                    return "center".equals(prefix) ? TYPE_NONE : TYPE_BUTTON;
                case "customView":
                case "3":
                    return TYPE_CUSTOM;
                default:
                    return TYPE_NONE;
            }
        }
        if (resource(attrs, prefix + "CustomView") != 0) {
            return TYPE_CUSTOM;
        }
        if (value(attrs, prefix + "Text") != null || value(attrs, prefix + "Drawable") != null) {
            return TYPE_TEXT;
        }
        if (resource(attrs, prefix + "ImageResource") != 0) {
            return TYPE_BUTTON;
        }
        return TYPE_NONE;
    }

    // ---- the library's accessors ----

    public void setListener(OnTitleBarListener listener) {
        this.listener = listener;
    }

    public TextView getLeftTextView() {
        return leftTextView;
    }

    public View getLeftCustomView() {
        return leftCustomView;
    }

    public TextView getCenterTextView() {
        return centerTextView;
    }

    public View getCenterCustomView() {
        return centerCustomView;
    }

    public TextView getRightTextView() {
        return rightTextView;
    }

    public View getRightCustomView() {
        return rightCustomView;
    }
}
