/*
 * Static helpers shared across the app, grouped by concern: view geometry and tinting, unit
 * conversion, JSON list conversion, date parsing, bitmap creation and compositing,
 * layout-parameter factories, plural and money formatting, and input method access. The methods
 * keep no state between calls. Several reach the application context through Utils.getApp, so that
 * library must be initialised before they run. The bitmap helpers share createNiceBitmap to
 * allocate ARGB_8888 buffers, and the drawableToBitmap overloads all funnel into the version that
 * takes a Context and a Drawable.
 */
package ru.lanvelin.app.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.Utils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONException;

import ru.lanvelin.app.activity.BaseActivity;

public class AppUtil
{
    public static final String APPLICATION_ID = "ru.lanvelin.app";

    /**
     * Starts from the view's own drawing rect and offsets it into the parent's coordinate space. v
     * must be a descendant of parent, or offsetDescendantRectToMyCoords throws.
     */
    public static Rect coordinatesToParent(ViewGroup parent, View v)
    {
        Rect r = new Rect();
        v.getDrawingRect(r);
        parent.offsetDescendantRectToMyCoords(v, r);
        return r;
    }

    /**
     * True only when the view and all its ancestors are visible and attached, and the view's
     * globally visible rect overlaps the full screen rect.
     */
    public static boolean isVisibleOnScreen(View view)
    {
        if (view == null)
            return false;

        if (!view.isShown())
            return false;

        final Rect actualPosition = new Rect();
        view.getGlobalVisibleRect(actualPosition);

        final Rect screen = new Rect(0, 0, ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
        return actualPosition.intersect(screen);
    }

    /**
     * Enabled views get color and disabled views get gray. The enabled state set comes first
     * because ColorStateList picks the first state set that matches.
     */
    public static void setColorViaTint(View view, int color)
    {
        int[][] states = new int[][] {
                new int[] {android.R.attr.state_enabled}, // enabled
                new int[] {-android.R.attr.state_enabled}, // disabled
        };

        int[] colors = new int[] {
                color,
                Color.GRAY,
        };

        view.setBackgroundTintList(new ColorStateList(states, colors));
    }

    public static ColorStateList getColorStateList(int color)
    {
        int[][] states = new int[][] {
                new int[] {android.R.attr.state_enabled}
        };

        int[] colors = new int[] {
                color
        };

        return new ColorStateList(states, colors);
    }

    /**
     * Looks up the platform status_bar_height dimension by name. An id of 0 means the lookup
     * failed, and 24dp converted to pixels is used instead.
     */
    public static int getStatusBarHeight()
    {
        int result = 0;
        int resourceId = Utils.getApp().getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = Utils.getApp().getResources().getDimensionPixelSize(resourceId);
        } else {
            result = ConvertUtils.dp2px(24f);
        }

        return result;
    }

    /**
     * The cast truncates toward zero: 10dp at density 2.75 is 27.5, which becomes 27.
     */
    public static int dp2px(Context context, float dipValue)
    {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue,
                context.getResources().getDisplayMetrics());
    }

    /**
     * Same truncation as dp2px, but the value is scaled by the user's font scale as well as by
     * density.
     */
    public static int convertSpToPixels(Context context, float sp) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics);
    }

    /**
     * getString converts non-string entries to their text form. It throws JSONException only when
     * no value exists at an index.
     */
    public static ArrayList<String> jsonArrayToStringList(JSONArray jsonArray) throws JSONException
    {
        ArrayList<String> list = new ArrayList<String>();
        for (int i = 0; i < jsonArray.length(); i++)
        {
            list.add(jsonArray.getString(i));
        }

        return list;
    }

    /**
     * Each item is added as-is through put(Object). An empty list gives an empty array.
     */
    public static <T> JSONArray listToJsonArray(List<T> list)
    {
        JSONArray jsonArray = new JSONArray();
        for (T item : list)
        {
            jsonArray.put(item);
        }

        return jsonArray;
    }

    /**
     * The start of the string must match yyyy-MM-dd HH:mm:ss, or ParseException is thrown. The
     * text is read in the device's default time zone, and the returned Calendar uses that zone
     * too.
     */
    public static Calendar getCalendarTimeFormatV3(String timeString) throws ParseException
    {
        String datestamp = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat simpleDateFormatFinal = new SimpleDateFormat(datestamp, Locale.US);
        Date convertedDate = simpleDateFormatFinal.parse(timeString);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(convertedDate);

        return calendar;
    }

    /**
     * Uses the absolute difference, so argument order does not matter. toDays truncates, so two
     * times 47 hours apart count as 1 day.
     */
    public static long daysBetween(Calendar startDate, Calendar endDate)
    {
        long end = endDate.getTimeInMillis();
        long start = startDate.getTimeInMillis();
        return TimeUnit.MILLISECONDS.toDays(Math.abs(end - start));
    }

    /**
     * Returns the first element the collection's iterator yields, or null when the collection is
     * empty. For unordered collections that element is arbitrary.
     */
    public static <T> T extractFirst(Collection<T> collection)
    {
        for (T element : collection)
        {
            return element;
        }

        return null;
    }

    public static Bitmap drawableToBitmap(Drawable drawable)
    {
        return drawableToBitmap(Utils.getApp().getApplicationContext(), drawable);
    }

    /**
     * A BitmapDrawable hands back its own backing bitmap, so changes to the result also affect the
     * drawable. Other drawables are rendered onto a new bitmap at their intrinsic size. A drawable
     * with no intrinsic size, or a BitmapDrawable with no bitmap, gets a blank 1x1 bitmap instead.
     */
    public static Bitmap drawableToBitmap(Context context, Drawable drawable)
    {
        Bitmap bitmap = null;

        if (drawable instanceof BitmapDrawable)
        {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            if (bitmapDrawable.getBitmap() != null)
            {
                return bitmapDrawable.getBitmap();
            }
            else
            {
                bitmap = createNiceBitmap(1, 1);
                Log.e("Oops DrawableUtil drawableToBitmap() BitmapDrawable.getBitmap() == null, bitmap is 1x1px");
            }
        }
        else
        {
            if (drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0)
            {
                bitmap = createNiceBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            }
            else
            {
                bitmap = createNiceBitmap(1, 1);  // Single color bitmap will be created of 1x1 pixel
                Log.e("Oops DrawableUtil drawableToBitmap() Drawable Intrinsic width or height <= 0, bitmap is 1x1px");
            }

            final Canvas canvas = new Canvas(bitmap);
            // The bounds must be set before draw, because a drawable with empty bounds paints
            // nothing. Here the drawable fills the whole canvas.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        }

        return bitmap;
    }

    public static Bitmap drawableToBitmap(int drawableResId)
    {
        return drawableToBitmap(Utils.getApp().getApplicationContext(), drawableResId);
    }

    /**
     * ContextCompat resolves the id against the given context's theme. An unknown id throws
     * Resources.NotFoundException.
     */
    public static Bitmap drawableToBitmap(Context context, int drawableResId)
    {
        return drawableToBitmap(context, ContextCompat.getDrawable(context, drawableResId));
    }

    public static Bitmap concatBitmap(Bitmap source, Bitmap icon)
    {
        return concatBitmap(source, icon, 0f, 0f);
    }

    /**
     * Offsets the icon so the two centres line up: a 100x100 source with a 40x40 icon gives X = Y
     * = 30. An icon larger than the source gets negative offsets and is clipped on every side.
     */
    public static Bitmap concatBitmapCentered(Bitmap source, Bitmap icon)
    {
        float X = source.getWidth() / 2f - icon.getWidth() / 2f;
        float Y = source.getHeight() / 2f - icon.getHeight() / 2f;

        return concatBitmap(source, icon, X, Y);
    }

    /**
     * The output always has the source's size. The source is drawn at the origin first and the
     * icon over it at (X, Y), so any part of the icon past the edges is cut off.
     */
    public static Bitmap concatBitmap(Bitmap source, Bitmap icon, float X, float Y)
    {
        Bitmap bmOverlay = createNiceBitmap(source.getWidth(), source.getHeight());
        Canvas canvas = new Canvas(bmOverlay);
        Paint defaultPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        defaultPaint.setAntiAlias(true);

        canvas.drawBitmap(source, 0f, 0f, defaultPaint);
        canvas.drawBitmap(icon, X, Y, defaultPaint);

        return bmOverlay;
    }

    public static Bitmap changeBitmapColor(Context context, Bitmap sourceBitmap, int colorResId)
    {
        return changeBitmapColor(sourceBitmap, ContextCompat.getColor(context, colorResId));
    }
    
    /**
     * The result covers the source minus its last row and column, but is never smaller than 1x1: a
     * 10x10 source yields 9x9. The LightingColorFilter multiplies each RGB channel by the matching
     * channel of color, so white areas take on color and black stays black. The add value of 1
     * adds 1 to blue.
     */
    public static Bitmap changeBitmapColor(Bitmap sourceBitmap, int color)
    {
        Bitmap resultBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0,
                Math.max(1, sourceBitmap.getWidth() - 1), Math.max(1, sourceBitmap.getHeight() - 1));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColorFilter(new LightingColorFilter(color, 1));
        paint.setAntiAlias(true);
        Canvas canvas = new Canvas(resultBitmap);
        canvas.drawBitmap(resultBitmap, 0, 0, paint);
        return resultBitmap;
    }

    /**
     * ARGB_8888 keeps a full alpha channel, so new bitmaps start fully transparent and overlays
     * keep their transparency.
     */
    public static Bitmap createNiceBitmap(int width, int height)
    {
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    }

    public static Bitmap textAsBitmap(String text, float textSize, int textColor)
    {
        return textAsBitmap(text, textSize, textColor, null);
    }

    /**
     * Sizes the bitmap tightly to the text. Width is the measured advance rounded to the nearest
     * pixel, and at least 1 so empty text still gives a valid bitmap. Height is ascent plus
     * descent, rounded. The baseline sits at minus ascent, so the tallest glyphs start at the top
     * edge.
     */
    public static Bitmap textAsBitmap(String text, float textSize, int textColor, @Nullable Typeface typeface)
    {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);
        paint.setTextSize(textSize);
        paint.setColor(textColor);
        paint.setTextAlign(Paint.Align.LEFT);

        if (typeface != null)
        {
            paint.setTypeface(typeface);
        }

        float baseline = -paint.ascent(); // ascent() is negative

        int width = Math.max(1, (int) (paint.measureText(text) + 0.5f)); // round
        int height = (int) (baseline + paint.descent() + 0.5f);

        Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        canvas.drawText(text, 0, baseline, paint);
        return image;
    }

    /**
     * Scales X and Y independently, so the aspect ratio is not kept: 200x100 resized to 50x50 uses
     * factors 0.25 and 0.5. The true argument turns on filtering, which smooths the result.
     */
    public static Bitmap getResizedBitmap(Bitmap bm, int newWidth, int newHeight)
    {
        int width = bm.getWidth();
        int height = bm.getHeight();
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;

        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);

        return Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
    }

    /**
     * First draws an opaque rounded rect as a mask, then draws the bitmap with SRC_IN, so only
     * pixels inside the mask survive and the corners become transparent. pixels is the corner
     * radius. Only the alpha of the mask colour matters.
     */
    public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, int pixels)
    {
        Bitmap output = createNiceBitmap(bitmap.getWidth(), bitmap.getHeight());
        Canvas canvas = new Canvas(output);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);
        final float roundPx = pixels;

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        paint.setAntiAlias(true);
        canvas.drawBitmap(bitmap, rect, rect, paint);

        return output;
    }

    /**
     * The FAB must sit directly in a CoordinatorLayout and carry a FloatingActionButton.Behavior.
     * Other layout params or behaviours throw ClassCastException, and a null behaviour throws
     * NullPointerException.
     */
    public static void setFabAutoHideDisabled(FloatingActionButton fab)
    {
        FloatingActionButton.Behavior behavior = (FloatingActionButton.Behavior) ((CoordinatorLayout.LayoutParams) fab.getLayoutParams()).getBehavior();
        behavior.setAutoHideEnabled(false);
    }

    /**
     * Same preconditions as setFabAutoHideDisabled.
     */
    public static void setFabAutoHideEnabled(FloatingActionButton fab)
    {
        FloatingActionButton.Behavior behavior = (FloatingActionButton.Behavior) ((CoordinatorLayout.LayoutParams) fab.getLayoutParams()).getBehavior();
        behavior.setAutoHideEnabled(true);
    }

    /**
     * The view must already have layout params. Passing the edited params object back to
     * setLayoutParams notifies the view of the change, and resetView then forces a layout pass and
     * a redraw.
     */
    public static void setZeroHeight(View view)
    {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = 0;

        view.setLayoutParams(params);
        resetView(view);
    }

    public static void setWrapContentHeight(View view)
    {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        view.setLayoutParams(params);
        resetView(view);
    }

    public static void resetView(View view)
    {
        view.requestLayout();
        view.invalidate();
    }

    /**
     * Both ends are inclusive: randomRange(3, 5) returns 3, 4 or 5. maxTime must be at least
     * minTime, or nextInt throws on a bound that is not positive.
     */
    public static int randomRange(int minTime, int maxTime)
    {
        return new Random().nextInt((maxTime - minTime) + 1) + minTime;
    }

    /**
     * The result is at most maxLength characters, counting the three dots: ellipsize("abcdefgh",
     * 6) gives "abc...". Null input, input that already fits, or a maxLength below 3 returns the
     * input unchanged.
     */
    public static String ellipsize(String input, int maxLength) {
        String ellipsis = "...";

        if (input != null
                && input.length() > maxLength
                && maxLength >= ellipsis.length())
        {
            return input.substring(0, (maxLength - ellipsis.length())) + ellipsis;
        }
        return input;
    }

    /**
     * Picks a word form from the number's last digits. When the last two digits are 11 to 19 it
     * uses default_. Otherwise a last digit of 1 uses one, 2 to 4 use twoFour, and the rest use
     * default_. Examples: 1 and 21 give one, 3 and 22 give twoFour, and 12, 15 and 100 give
     * default_. The sign is ignored when choosing but kept in the text.
     */
    public static String pluralForm(boolean includeTxtNumber, int number, CharSequence one,
                                    CharSequence twoFour, CharSequence default_) {
        int lastTwoDigits = Math.abs(number) % 100;
        int lastDigit = lastTwoDigits % 10;
        if (lastTwoDigits > 10 && lastTwoDigits < 20) {
            return (includeTxtNumber ? number+" " : "") + default_;
        } else {
            if (lastDigit > 1 && lastDigit < 5) {
                return (includeTxtNumber ? number+" " : "") + twoFour;
            } else if (lastDigit == 1) {
                return (includeTxtNumber ? number+" " : "") + one;
            } else {
                return (includeTxtNumber ? number+" " : "") + default_;
            }
        }
    }

    public static String pluralForm(int number, CharSequence one, CharSequence twoFour, CharSequence default_) {
        return pluralForm(true, number, one, twoFour, default_);
    }

    public static String pluralForm(long number, CharSequence one, CharSequence twoFour, CharSequence default_) {
        return pluralForm(true, (int) number, one, twoFour, default_);
    }

    public static String moneyFormat(double amount)
    {
        return moneyFormat(amount, true);
    }

    /**
     * Whole amounts print with no decimals or grouping, so 1500.0 gives "1500". Other amounts get
     * grouping and exactly two decimals, so 1500.5 gives "1,500.50" in an English locale.
     * Separators follow the default locale, and the sign is appended with no space.
     */
    public static String moneyFormat(double amount, boolean includeRublesSign)
    {
        if (amount % 1 == 0)
        {
            return new DecimalFormat("#").format(amount) + (!includeRublesSign ? "" : "₽");
        }

        return new DecimalFormat("#,##0.00").format(amount) + (!includeRublesSign ? "" : "₽");
    }

    /**
     * Divides by 100 first, so 150050 formats as 1,500.50 followed by the sign.
     */
    public static String moneyFormat(int roubles)
    {
        return moneyFormat(roubles/100d);
    }

    public static void startInputMethodActivator()
    {
        Intent intent = new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS);
        ActivityUtils.startActivity(intent);
    }

    /**
     * Returns false only when the input method service is unavailable. True means the picker was
     * requested, not that it appeared.
     */
    public static synchronized boolean showInputMethodPicker()
    {
        InputMethodManager inputMethodManager =
                (InputMethodManager) getApplicationContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);

        if (inputMethodManager != null)
        {
            inputMethodManager.showInputMethodPicker();
            return true;
        }

        return false;
    }

    /**
     * Posts a runnable that posts again, so the picker call runs two message-queue turns later on
     * the view's thread. The synchronized lock covers only the posting, not that later call. A
     * null view skips the delay and calls at once.
     */
    public static synchronized void showInputMethodPickerDelayed(View targetView)
    {
        if (targetView == null)
        {
            // try to show right now
            showInputMethodPicker();
            return;
        }

        targetView.post(new Runnable()
        {
            @Override
            public void run()
            {
                targetView.post(AppUtil::showInputMethodPicker);
            }
        });
    }

    public static Context getApplicationContext()
    {
        return Utils.getApp().getApplicationContext();
    }

    /**
     * Returns an empty list rather than null when the service is missing, so callers can iterate
     * without a check.
     */
    public static List<InputMethodInfo> getEnabledInputMethodList()
    {
        InputMethodManager inputMethodManager =
                (InputMethodManager) getApplicationContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);

        if (inputMethodManager == null)
            return new ArrayList<InputMethodInfo>();

        return inputMethodManager.getEnabledInputMethodList();
    }

    /**
     * indexOf matches by equals, so when there are duplicates the first match decides. Returns
     * null when value is absent or last: in [a, b, c], b gives c and c gives null.
     */
    public static Object getNext(List list, Object value)
    {
        //get the next list item and return
        int p = list.indexOf(value);
        if (p < 0)
            return null;

        p++;
        if (p == list.size())
            return null;

        return list.get(p);
    }


    /**
     * Returns null when value is absent or first: in [a, b, c], b gives a and a gives null.
     */
    public static Object getPrevious(List list, Object value)
    {
        //get the previous list item and return

        int p = list.indexOf(value);
        if (p <= 0) return null;

        p--;
        return list.get(p);
    }

    /**
     * Walks the tree in pre-order: each ViewGroup is added before its descendants. Leaf views are
     * never included, even as children, and a non-group argument yields an empty list.
     */
    public static List<View> collectViewsRecursivelyIn(View view)
    {
        List<View> hierarchy = new ArrayList<>();
        if (!(view instanceof ViewGroup))
            return hierarchy;

        ViewGroup parent = (ViewGroup) view;
        hierarchy.add(parent);

        for (int i = 0; i < parent.getChildCount(); i++)
        {
            List<View> childHierarchy = collectViewsRecursivelyIn(parent.getChildAt(i));
            hierarchy.addAll(childHierarchy);
        }

        return hierarchy;
    }

    /**
     * Resolves the activity that would handle a generic http VIEW intent. With no default set,
     * resolveActivity may return the system chooser's package rather than a browser's.
     */
    @Nullable
    public static String getDefaultBrowserPackageName(Context context)
    {
        final String browserName;
        final Intent browserIntent = new Intent("android.intent.action.VIEW", Uri.parse("http://example.com"));
        final ResolveInfo resolveInfo = context.getPackageManager().resolveActivity(browserIntent, PackageManager.MATCH_DEFAULT_ONLY);
        if (resolveInfo != null)
        {
            browserName = resolveInfo.activityInfo.packageName;
        } else
        {
            browserName = null;
        }

        return browserName;
    }

    /**
     * Each factory here returns a new params object, so callers may change it freely.
     */
    public static FrameLayout.LayoutParams getNewLP_FrameLayout_WrapContent()
    {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public static FrameLayout.LayoutParams getNewLP_FrameLayout_MatchParent()
    {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public static ViewGroup.LayoutParams getNewLP_ViewGroup_WrapContent()
    {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public static ViewGroup.LayoutParams getNewLP_ViewGroup_MatchParent()
    {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public static LinearLayout.LayoutParams getNewLP_LinearLayout_WrapContent()
    {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public static LinearLayout.LayoutParams getNewLP_LinearLayout_MatchParent()
    {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Hides the soft keyboard, then posts a show 250 ms later on the activity's content view. The
     * show therefore runs from that view's message queue, well after the hide call returns.
     */
    public static void refreshSoftInput(BaseActivity baseActivity)
    {
        KeyboardUtils.hideSoftInput(baseActivity);
        baseActivity.getContentView()
                .postDelayed(() -> KeyboardUtils.showSoftInput(baseActivity), 250);
    }
}
