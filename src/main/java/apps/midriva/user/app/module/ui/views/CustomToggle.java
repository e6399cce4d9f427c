/*
 * A segmented toggle: it inflates one transparent button per configured title into a row and moves
 * a single indicator button, which slides to the chosen option and then takes its title. Styling
 * comes from the GenderToggle attributes, which are read before the views are inflated because
 * bindViews uses the stored titles, text colours, text size and width. The current selection is
 * kept as the string in value. That string is the entry from values at the chosen index, or the
 * title when no values are given. Taps, setValue and setValueFromTitle all update value and then
 * move the indicator through selectOption, but only taps notify the listener.
 */
package apps.midriva.user.app.module.ui.views;

import android.animation.Animator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import apps.midriva.user.R;
import apps.midriva.user.common.utils.AppUtils;

public class CustomToggle extends RelativeLayout {

    /**
     * Corner radius for the indicator's rounded-rectangle background, read as a plain float with a
     * default of 50.
     */
    private float indicatorRadius = 0;
    private int indicatorColor = 0;
    private int normalColor = 0;
    private float rootRadius = 0;
    private int rootRadiusWidth = 0;
    private int rootRadiusColor = 0;
    private int textColorPrimary = 0;
    private int textColorSecondary = 0;
    private float textSize = 0;
    private float width = 0;

    LinearLayout mLayoutToggle;
    private Button buttonWhatGender;
    private OnToggleChangeListener onToggleChangeListener;
    private LayoutInflater inflater;
    /**
     * When attributes are read this is set to the entry for index 0, so an untouched toggle
     * reports its first option.
     */
    private String value ="";
    /**
     * Labels shown on the option buttons, with an optional list of values kept parallel to them by
     * index.
     */
    private CharSequence[] titles, values;

    /**
     * With no attributes, titles stay null, so bindViews adds no option buttons and neither
     * background shape is set.
     */
    public CustomToggle(Context context) {
        super(context);
        inflateView(context);
    }

    public CustomToggle(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The attributes must be read before inflating because bindViews uses them, and
        // setIndicatorShape must come after because it needs the bound indicator button.
        setupAttributes(attrs);
        inflateView(context);
        setBackgroundShape();
        setIndicatorShape();
    }

    public CustomToggle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupAttributes(attrs);
        inflateView(context);
        setBackgroundShape();
        setIndicatorShape();
    }

    public CustomToggle(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setupAttributes(attrs);
        inflateView(context);
        setBackgroundShape();
        setIndicatorShape();

    }

    public void addToggleChangeListener(OnToggleChangeListener onToggleChangeListener) {
        this.onToggleChangeListener = onToggleChangeListener;
    }

    private void inflateView(Context context) {

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is attached to this view, so the ids looked up in bindViews are found among
        // this toggle's children.
        inflater.inflate(R.layout.layout_toggle, this, true);
        bindViews();
    }

    private void setupAttributes(AttributeSet attrs) {
        TypedArray a = getContext().getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.GenderToggle,
                0, 0);

        try {
            indicatorColor = a.getColor(R.styleable.GenderToggle_toggle_indicator_color, this.getResources().getColor(R.color.colorPrimary));
            indicatorRadius = a.getFloat(R.styleable.GenderToggle_toggle_indicator_radius, 50);
            // The radius and stroke width are read as integers rather than dimensions, so they
            // reach GradientDrawable as raw pixel counts.
            rootRadius = a.getInteger(R.styleable.GenderToggle_toggle_root_radius, 50);
            rootRadiusWidth = a.getInteger(R.styleable.GenderToggle_toggle_root_radius_width, 3);
            rootRadiusColor = a.getColor(R.styleable.GenderToggle_toggle_root_radius_color, this.getResources().getColor(R.color.colorPrimary));
            titles = a.getTextArray(R.styleable.GenderToggle_toggle_titles);
            values = a.getTextArray(R.styleable.GenderToggle_toggle_values);
            textColorPrimary = a.getColor(R.styleable.GenderToggle_toggle_text_color_primary, this.getResources().getColor(R.color.text_primary));
            textColorSecondary = a.getColor(R.styleable.GenderToggle_toggle_text_color_secondary, this.getResources().getColor(R.color.text_primary_light));
            normalColor = a.getColor(R.styleable.GenderToggle_toggle_normal_color, this.getResources().getColor(R.color.colorPrimary));
            // The default is 10sp in pixels, for example 20px when scaledDensity is 2.
            textSize = a.getDimension(R.styleable.GenderToggle_toggle_text_size, 10 * getResources().getDisplayMetrics().scaledDensity);
            width = a.getDimension(R.styleable.GenderToggle_toggle_width, 0);
            // This runs after titles and values are read, because assignValue depends on both.
            value = assignValue(0);
        } finally {
            // Recycling in finally returns the TypedArray even if a lookup throws.
            a.recycle();
        }
    }

    /**
     * The delay is 500 ms when createDelay is set and 0 otherwise. The Handler is bound to the
     * calling thread's Looper, and animationpos is passed straight to animate().x().
     */
    public void selectOption(boolean createDelay, final float animationpos, final String title) {
        int delay = createDelay ? 500 : 0;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                animateOption(animationpos, title);
            }
        }, delay);

    }

    private void animateOption(float animationpos, final String title) {
        // The slide lasts 100 ms and the label changes only in onAnimationEnd, so the old title
        // stays visible while the indicator moves.
        buttonWhatGender.animate().x(animationpos).setDuration(100).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                buttonWhatGender.setText(title);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        }).start();
    }

    private void bindViews() {
        mLayoutToggle = findViewById(R.id.layout_toggle);
        buttonWhatGender =  findViewById(R.id.button_whatGender);
        buttonWhatGender.setText(titles != null && titles.length > 0 ? titles[0].toString() : "");
        buttonWhatGender.setTextColor(textColorPrimary);
        buttonWhatGender.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        // A width of 0 means the indicator keeps its layout width.
        if (width != 0) {
            buttonWhatGender.getLayoutParams().width = (int) width;
        }

        for (int i = 0; titles != null && i < titles.length; i++) {
            View layout = inflater.inflate(R.layout.row_toggle, mLayoutToggle, false);
            Button mButton = layout.findViewById(R.id.btn);
            // The background is fully transparent, so only the toggle's own background shows
            // behind each label.
            mButton.setBackground(new ColorDrawable(0));
            mButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            mButton.setTextColor(textColorSecondary);
            mButton.setAllCaps(false);
            mButton.setMinimumWidth(AppUtils.dpToPx(0, getContext()));

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            mButton.setText(titles[i].toString());
            // The click handler reads the title back from this tag.
            mButton.setTag(titles[i].toString());
            mButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // For example, with titles {Male, Female} and values {m, f}, tapping Female
                    // gives index 1 and value "f". getIndex("f") then returns 1, so the listener
                    // receives (1, "f").
                    String title = view.getTag().toString();
                    value = assignValue(getIndexFromTitle(title));
                    selectOption(true, view.getX(), title);
                    if (onToggleChangeListener != null) {
                        onToggleChangeListener.onValueChange(getIndex(value), value);
                    }
                }
            });
            // addView replaces the layout params with params, which is why the width override has
            // to come after this call.
            mLayoutToggle.addView(layout, params);
            if (width != 0) {
                layout.getLayoutParams().width = (int) width;
            }
        }
    }

    /**
     * Paints the root as a rounded rectangle with a stroke, using the radius, stroke width and
     * colours read from the attributes.
     */
    private void setBackgroundShape() {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setCornerRadius(rootRadius);
        shape.setStroke(rootRadiusWidth, rootRadiusColor);
        shape.setColor(normalColor);
        setBackgroundDrawable(shape);
    }

    private void setIndicatorShape() {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setCornerRadius(indicatorRadius);
        shape.setColor(indicatorColor);
        buttonWhatGender.setBackgroundDrawable(shape);
    }

    public String getValue() {
        return value;
    }

    /**
     * Children are matched by tag, ignoring case. If nothing matches, value and the indicator stay
     * unchanged.
     */
    public void setValueFromTitle(String text) {
        if (text == null) return;
        for (int i = 0; i < mLayoutToggle.getChildCount(); i++) {
            if (mLayoutToggle.getChildAt(i).getTag().toString().equalsIgnoreCase(text)) {
                value = assignValue(i);
                selectOption(true, mLayoutToggle.getChildAt(i).getX(), text);
                break;
            }
        }
    }

    /**
     * An unknown value maps to index 0, so setValue("x") with values {m, f} selects the first
     * option.
     */
    public void setValue(String val) {
        int index = getIndex(val);
        value = assignValue(index);
        selectOption(true, mLayoutToggle.getChildAt(index).getX(), titles[index].toString());
    }

    // Value at the index, falling back to the title when no values are set.
    private String assignValue(int index) {
        // If the index is past the end of values, the title is used instead. For example, with
        // values {m} and titles {A, B}, index 1 gives "B".
        if (values != null && values.length > 0 && index < values.length) {
            return values[index].toString();
        } else if (titles != null && titles.length > 0 && index < titles.length) {
            return titles[index].toString();
        } else {
            return "";
        }
    }

    /**
     * Matching ignores case. A title with no match, or an empty title list, maps to index 0.
     */
    private int getIndexFromTitle(String title) {
        if (titles != null && titles.length > 0) {
            for (int i = 0; i < titles.length; i++) {
                if (titles[i].toString().equalsIgnoreCase(title))
                    return i;
            }
            return 0;
        } else
            return 0;
    }

    /**
     * The search is over values when they exist and over titles otherwise. Both null and unmatched
     * input give 0.
     */
    private int getIndex(String title) {
        if (title == null) return 0;
        if (values != null && values.length > 0) {
            for (int i = 0; i < values.length; i++) {
                if (values[i].toString().equalsIgnoreCase(title))
                    return i;
            }
            return 0;
        } else
            return getIndexFromTitle(title);
    }
}
