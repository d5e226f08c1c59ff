package ru.lanvelin.app.view.keyboard.key.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.StringUtils;

import java.util.concurrent.ConcurrentLinkedQueue;

import ru.lanvelin.app.R;
import ru.lanvelin.app.database.model.KeyboardInfo;
import ru.lanvelin.app.database.model.MaterialColor;
import ru.lanvelin.app.util.AppUtil;
import ru.lanvelin.app.util.Log;

public abstract class KeyView extends FrameLayout  {

	public static final long VIBRATE_CLICK_DURATION = 37L;

	protected ConcurrentLinkedQueue<IListener> listeners = new ConcurrentLinkedQueue<>();
	private GestureHelper gestureHelper;

	private String label;
	private AppCompatTextView labelView;
	private int labelSizePx;
	private int labelColor;
	private Drawable labelImage;
	private AppCompatImageView labelImageView;
	private Drawable contentBackground;
	private int contentElevation;
	private FrameLayout content;
	private int[] gasPx = new int[4];
	
	
	public KeyView(@NonNull final Context context) {		this(context, null);	}
	
	public KeyView(@NonNull final Context context, @Nullable final AttributeSet attrs) {		this(context, attrs, 0);	}
	
	public KeyView(@NonNull final Context context, @Nullable final AttributeSet attrs, final int defStyle) {		super(context, attrs, defStyle);        init(attrs);	}
	
	protected void init(final AttributeSet attrs) {
		gestureHelper = new GestureHelper(this);
		
		
		if (attrs != null) {
			final TypedArray arr = getContext().obtainStyledAttributes(attrs, R.styleable.KeyView);
			label = arr.getString(R.styleable.KeyView_label);
			labelSizePx = arr.getDimensionPixelSize(R.styleable.KeyView_labelSize, AppUtil.convertSpToPixels (getContext(), 18F));
			labelColor = arr.getColor(R.styleable.KeyView_labelColor, Color.BLACK);
			labelImage = arr.getDrawable(R.styleable.KeyView_labelImage);
			
			int defaultMargin = arr.getDimensionPixelOffset(R.styleable.KeyView_gas, 0);
			gasPx[0] = arr.getDimensionPixelOffset(R.styleable.KeyView_gasStart, defaultMargin);
			gasPx[1] = arr.getDimensionPixelOffset(R.styleable.KeyView_gasTop, defaultMargin);
			gasPx[2] = arr.getDimensionPixelOffset(R.styleable.KeyView_gasEnd, defaultMargin);
			gasPx[3] = arr.getDimensionPixelOffset(R.styleable.KeyView_gasBottom, defaultMargin);
			
			contentBackground = arr.getDrawable(R.styleable.KeyView_contentBackground);
			contentElevation = arr.getDimensionPixelOffset(R.styleable.KeyView_contentElevation, 0);

			arr.recycle();
		}
		
		if (label == null) {
			label = "";
		}
		
		content = new FrameLayout(getContext());
		FrameLayout.LayoutParams lp = AppUtil.getNewLP_FrameLayout_MatchParent();
		lp.gravity = Gravity.CENTER;
		lp.setMargins(gasPx[0], gasPx[1], gasPx[2], gasPx[3]);
		
		if (contentBackground != null) {
			content.setBackground(contentBackground);
		}
		
		if (contentElevation > 0) {
			content.setElevation(contentElevation);
		}
		
		addView(content, lp);
		
		
		if (!StringUtils.isEmpty(label)) {
			setLabel(label);
		}
		
		if (labelImage != null) {
			setLabelImage(labelImage);
		}
		
		setOnClickListener(this::onClick);
		
	}
    
    public void applyKeyboardInfo(@NonNull KeyboardInfo keyboardInfo) {
        MaterialColor buttonBackgroundColor = keyboardInfo.getBackgroundButtonsColor();
        MaterialColor buttonTextColor = keyboardInfo.getIconsColor();
        setContentBackgroundTint(ColorStateList.valueOf(buttonBackgroundColor.getHexColor()));
        setLabelColor(buttonTextColor.getHexColor());
        setLabelImageViewTint(ColorStateList.valueOf(buttonTextColor.getHexColor()));
        
        if (content.getBackground() != null) {
            content.getBackground().setAlpha((int)((keyboardInfo.getBackgroundOpacityButtons() / 100F) * 255));
        }
        
        
    }
    
    public void setLabelImageViewTint(ColorStateList tint) {
        if (labelImageView == null) {
            return;
        }
        
        labelImageView.setImageTintList(tint);
    }
    
    public void setContentBackgroundTint(ColorStateList tint) {
        content.setBackgroundTintList(tint);
    }

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		gestureHelper.detector.onTouchEvent(event);
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			onDown();
		}
		if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			onUp();
		}
		
		return super.onTouchEvent(event);
	}

	public void addListener(IListener listener) {
		this.listeners.add(listener);
	}
	
	public void removeListener (IListener listener) {
		this.listeners.remove(listener);
	}
    
    protected boolean enableVibration () {
        return true;
    }
    
    
    
    
    public void setLabel (CharSequence label) {
        destroyLabelImageView();
        createLabelView();
        this.label = String.valueOf(label);
        labelView.setText(this.label);
        setLabelSizePx(labelSizePx);
        setLabelColor(labelColor);
    }

    public String getLabel () {
        return label;
    }
	
    public void setLabelSizePx (int pixels) {
        this.labelSizePx = pixels;
        if (labelView == null) {
            return;
        }
        labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, pixels);
    }
    
    public void setLabelColor (int color) {
        this.labelColor = color;
        if (labelView == null) {
            return;
        }
        labelView.setTextColor(labelColor);
    }
    
    public void setLabelImage (Drawable drawable) {
        destroyLabelView();
        createLabelImageView();
        this.labelImage = drawable;
        labelImageView.setImageDrawable(this.labelImage);
    }
    
    public void performVibrateOneShoot() {
		if (!enableVibration()) {
			return;
		}
        Vibrator v = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);

        // Check if the device has a vibrator
        if (v != null && v.hasVibrator()) {
            // Vibrate for 37 milliseconds
            v.vibrate(VIBRATE_CLICK_DURATION);
        }
    }
    
    protected void onClick (View view) {
		content.performClick();
        notifyKeyClick();
    }
    
    protected void onDown() {
        performVibrateOneShoot();
        notifyKeyDown();
    }
    
    protected void onUp() {
        notifyKeyUp();
    }
    
    protected void onDoubleTap() {
        notifyKeyDoubleTap();
    }
    
    protected void onLongPress() {
    	notifyKeyLongPress();
    }
    
	public void onGestureHelperDown() {

	}

	
	private void notifyKeyLongPress() {
        Log.d("onKeyLongPress " + this.toString());
		for (IListener listener : listeners) {
			listener.onKeyLongPress(this);
		}
	}
    
    private void notifyKeyDoubleTap() {
        Log.d("onKeyDoubleTap " + this.toString());
		for (IListener listener : listeners) {
			listener.onKeyDoubleTap(this);
        }
    }
    
    private void notifyKeyUp() {
        Log.d("onKeyUp " + this.toString());
        for (IListener listener : listeners) {
            listener.onKeyUp(this);
        }
    }
    
	protected void notifyKeyClick() {
        Log.d("onKeyClick " + this.toString());
        for (IListener listener : listeners) {
            listener.onKeyClick(this);
		}
	}
	
	protected void notifyKeyDown() {
        Log.d("onKeyDown " + this.toString());
        for (IListener listener : listeners) {
			listener.onKeyDown(this);
        }
    }

	
	
	private void createLabelView () {
        if (labelView != null) {
            return;
        }
        labelView = new AppCompatTextView(getContext());
        labelView.setGravity(Gravity.CENTER);
        FrameLayout.LayoutParams labelViewLp = (FrameLayout.LayoutParams) labelView.getLayoutParams();
        if (labelViewLp == null) {
            labelViewLp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            );
        }
        labelViewLp.gravity = Gravity.CENTER;
        content.addView(labelView, labelViewLp);
    }
    
    private void destroyLabelView () {
        if (labelView == null) {
            return;
        }
        content.removeView(labelView);
        labelView = null;
    }
    
    private void createLabelImageView () {
        if (labelImageView != null) {
            return;
        }
        labelImageView = new AppCompatImageView(getContext());
        FrameLayout.LayoutParams labelImageViewLp = (FrameLayout.LayoutParams) labelImageView.getLayoutParams();
        if (labelImageViewLp == null) {
            labelImageViewLp = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
        }
        labelImageViewLp.gravity = Gravity.CENTER;
        content.addView(labelImageView, labelImageViewLp);
    }
    
    private void destroyLabelImageView () {
        if (labelImageView == null) {
            return;
        }
        content.removeView(labelImageView);
        labelImageView = null;
    }
    
	
	/************** INNER CLASSES ********************/
	
	public interface IListener {
		void onKeyClick(KeyView keyView);
		void onKeyDoubleTap(KeyView keyView);
		void onKeyDown(KeyView keyView);
		void onKeyLongPress(KeyView keyView);
        void onKeyUp(KeyView keyView);
    }

}
