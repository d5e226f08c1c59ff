/*
 * Custom bottom-bar button that stacks an icon above a one-line label inside a centered vertical
 * LinearLayout. Its icon, text, enabled state, icon-to-label gap and a type code come from XML
 * attributes. init builds the child views once, and setEnabled then repaints the icon tint, label
 * color and label font to show the highlighted or dimmed state. A click is forwarded to the
 * IListener given through setListener, and getType lets a parent match buttons against page codes.
 */
package ru.lanvelin.app.view.navigation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import ru.lanvelin.app.R;
import ru.lanvelin.app.util.AppUtil;

public class BottomNavigationButtonView extends RelativeLayout {

    // Colors
    public static final int ENABLED_COLOR_RES = R.color.colorAccent;
    public static final int DISABLED_COLOR_RES = R.color.colorDisabledBottomNavButton;

    /**
     * Codes compared with the XML type attribute; UNKNOWN is the fallback when that attribute is
     * absent from the tag.
     */
    public interface ITypes {
        int MY_KEYBOARDS = 0, SETTINGS = 1;
        int UNKNOWN = -1;
    }

    public interface IListener  {
        void onBottomNavigationButtonClick(BottomNavigationButtonView sender);
    }

    // Views
    private AppCompatImageView mImageView;
    private AppCompatTextView mLabelView;
    private LinearLayout mLinearLayout;

    // Attributes
    private Drawable mIcon;
    private String mText;
    /**
     * Pixel gap between icon and label, applied as the label's top margin.
     */
    private float mVerticalGas;
    private boolean mEnabled;
    /**
     * Set only from XML; with no attributes it keeps Java's default 0, the same value as
     * ITypes.MY_KEYBOARDS.
     */
    private int mType;

    // Variables
    private IListener mListener;

    public BottomNavigationButtonView(Context context) {
        this(context, null);
    }

    public BottomNavigationButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomNavigationButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public BottomNavigationButtonView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    protected void init(AttributeSet attrs) {
        // When attrs is null these reads are skipped, so icon and text stay null, mEnabled false,
        // the gap 0 and mType 0.
        if (attrs != null) {
            final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.BottomNavigationButtonView);
            try {
                mIcon = a.getDrawable(R.styleable.BottomNavigationButtonView_icon);
                mText = a.getString(R.styleable.BottomNavigationButtonView_text);
                mEnabled = a.getBoolean(R.styleable.BottomNavigationButtonView_enabled, false);
                // Without the attribute the gap falls back to AppUtil.dp2px applied to 4.
                mVerticalGas = a.getDimension(R.styleable.BottomNavigationButtonView_vertical_gas, AppUtil.dp2px(getContext(), 4));
                mType = a.getInt(R.styleable.BottomNavigationButtonView_type, ITypes.UNKNOWN);
            } finally {
                // recycle sits in finally so the TypedArray is returned even if one of the reads
                // throws.
                a.recycle();
            }
        }

        setGravity(Gravity.CENTER);

        mLinearLayout = new LinearLayout(getContext());

        LinearLayout.LayoutParams linearLayoutLayoutParams = new LinearLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        mLinearLayout.setGravity(Gravity.CENTER);
        TypedValue outValue = new TypedValue();
        // resolveAttribute with resolveRefs true follows theme references to a drawable resource
        // id, which becomes the inner layout's borderless selectable background.
        getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, outValue, true);
        mLinearLayout.setBackgroundResource(outValue.resourceId);

        mLinearLayout.setOrientation(LinearLayout.VERTICAL);
        mLinearLayout.setLayoutParams(linearLayoutLayoutParams);

        mImageView = new AppCompatImageView(getContext());
        mImageView.setLayoutParams(AppUtil.getNewLP_ViewGroup_WrapContent());
        mImageView.setImageDrawable(mIcon);

        mLabelView = new AppCompatTextView(getContext());
        LinearLayout.LayoutParams labelLayoutParams = new LinearLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Long labels are cut to one line ending in an ellipsis.
        mLabelView.setMaxLines(1);
        mLabelView.setEllipsize(TextUtils.TruncateAt.END);
        mLabelView.setTextAlignment(TEXT_ALIGNMENT_CENTER);
        mLabelView.setText(mText);
        mLabelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

        // The float gap is truncated to whole pixels, e.g. 10.5 becomes 10.
        labelLayoutParams.topMargin = (int) mVerticalGas;
        mLabelView.setLayoutParams(labelLayoutParams);

        mLinearLayout.addView(mImageView);
        mLinearLayout.addView(mLabelView);
        this.addView(mLinearLayout);
        setOnClickListener(v->{
            mLinearLayout.performClick();
        });
        // Must run only after both child views exist, because setEnabled tints mImageView and
        // restyles mLabelView.
        setEnabled(mEnabled);
        // A view keeps a single click listener, so this one replaces the one set just above.
        // Clicks do nothing until setListener supplies a listener; then the inner layout gets
        // performClick before the listener is told.
        setOnClickListener(v->{
            if (mListener != null) {
                mLinearLayout.performClick();
                mListener.onBottomNavigationButtonClick(this);
            }
        });
    }

    /**
     * Repaints instead of calling super, so the framework enabled flag is left as it was and
     * clicks still arrive. True uses the accent color and medium font, and false uses the disabled
     * color and regular font.
     */
    @Override
    public void setEnabled(boolean value) {
        mEnabled = value;
        if (mEnabled) {
            mImageView.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), ENABLED_COLOR_RES)));
            // Fonts are loaded only outside the layout editor preview.
            if (!isInEditMode())
                mLabelView.setTypeface(ResourcesCompat.getFont(getContext(), R.font.roboto_medium));
            mLabelView.setTextColor(ContextCompat.getColor(getContext(), ENABLED_COLOR_RES));
        } else {
            mImageView.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), DISABLED_COLOR_RES)));
            if (!isInEditMode())
                mLabelView.setTypeface(ResourcesCompat.getFont(getContext(), R.font.roboto_regular));
            mLabelView.setTextColor(ContextCompat.getColor(getContext(), DISABLED_COLOR_RES));
        }
    }

    public int getType() {
        return mType;
    }

    public void setListener(IListener listener) {
        mListener = listener;
    }
}
