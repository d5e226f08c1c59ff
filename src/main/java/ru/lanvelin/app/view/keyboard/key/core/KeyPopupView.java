package ru.lanvelin.app.view.keyboard.key.core;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import ru.lanvelin.app.R;
import ru.lanvelin.app.util.AppUtil;
import ru.lanvelin.app.util.Log;

public class KeyPopupView extends AppCompatTextView {

    public final static int[] PADDING_DP = new int[]{0,0,0,0};
    public static final float LAYOUT_HEIGHT_DP = 96F;
    public static final float TEXT_SIZE_SP = 32F;
    public static final int BACKGROUND_DRAWABLE = R.drawable.d_fff_5dp_stroke_accent_2dp;
    public static final int TEXT_GRAVITY = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
    public static final long HIDE_DELAY_MS = 50;
    KeyView.IListener keyViewListener = new KeyListener() {
        
        @Override
        public void onKeyUp(KeyView keyView) {
            super.onKeyUp(keyView);
            KeyPopupView.this.postDelayed(() -> KeyPopupView.this.hide(keyView), HIDE_DELAY_MS);
        }
        
    };
    
    
    public KeyPopupView(Context context) {
        this(context, null);
    }
    
    public KeyPopupView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    public KeyPopupView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }
    
    protected void init(@Nullable AttributeSet attrs) {
    
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            AppUtil.dp2px(getContext(), LAYOUT_HEIGHT_DP)
        );
        setLayoutParams(layoutParams);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP);
        setBackground(ContextCompat.getDrawable(getContext(), BACKGROUND_DRAWABLE));
        setGravity(TEXT_GRAVITY);
        setPaddingRelative(
            AppUtil.dp2px(getContext(), PADDING_DP[0]),
            AppUtil.dp2px(getContext(), PADDING_DP[1]),
            AppUtil.dp2px(getContext(), PADDING_DP[2]),
            AppUtil.dp2px(getContext(), PADDING_DP[3])
        );
        setElevation(AppUtil.dp2px(getContext(), 4F));
    }
    
    public void hide(KeyView keyView) {
        keyView.removeListener(keyViewListener);
        setVisibility(View.GONE);
        destroy();
    }
    
    protected void destroy() {
        ((ViewGroup)getParent()).removeView(this);
    }
    
    public void show(@NonNull KeyView keyView, @NonNull ViewGroup rootLayout) {
        
        if (!(keyView instanceof IPopupableKey)) {
            Log.e("KeyPopupView show() KeyView need to be a instance IPopupableKey");
            return;
        }
        
        IPopupableKey popupableKeyView = (IPopupableKey) keyView;
        
        if (!popupableKeyView.isKeyCanPopup()) {
            return;
        }
        
        rootLayout.addView(this);
        getLayoutParams().width = keyView.getWidth();
        setText(popupableKeyView.getPopupText());
    
    
        final Rect fRect = new Rect();
        getDrawingRect(fRect);
        rootLayout.offsetDescendantRectToMyCoords(keyView, fRect);
        setTranslationY(fRect.top - AppUtil.dp2px(getContext(), LAYOUT_HEIGHT_DP) + keyView.getHeight());
        setTranslationX(fRect.left);
        keyView.addListener(keyViewListener);
    }
    
    public boolean isVisible() {
        return getVisibility() == View.VISIBLE;
    }
    
    
    public interface IPopupableKey {
        
        int MODE_IGNORE_POPUP = 0;
        
        int MODE_LIKE_LABEL = 1;
        
        int MODE_RAW_TEXT = 2;
        
        boolean isKeyCanPopup();
        
        CharSequence getPopupText();
        
    }
    
    
}
