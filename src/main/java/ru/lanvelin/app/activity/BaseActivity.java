/*
 * Base for the app's screens. Each subclass names a layout, which is inflated and view-bound on
 * create. A back press is first offered to visible views in the content tree that implement
 * IActivity.IBackButtonListener. The static starters open another activity with a slide-from-right
 * animation.
 */
package ru.lanvelin.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;

import ru.lanvelin.app.R;
import ru.lanvelin.app.util.AppUtil;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Intent extra key under which the second starter passes an integer id.
     */
    public static final String EXTRA_ID = "id";

    /**
     * First child of the content frame; it is set only when a layout is given and stays null
     * otherwise.
     */
    protected View view;

    public static void startAnimatedInFromRight(Class<? extends Activity> cls) {
        ActivityUtils.startActivity(cls, R.anim.slide_in_from_right, R.anim.slide_out_to_left);
    }

    public static void startAnimatedInFromRight(Class<? extends Activity> cls, int id) {
        Intent intent = new Intent(AppUtil.getApplicationContext(), cls);
        intent.putExtra(EXTRA_ID, id);
        ActivityUtils.startActivity(intent, R.anim.slide_in_from_right, R.anim.slide_out_to_left);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Zero means no layout: nothing is set and view stays null.
        if (getLayoutResId() != 0) {
            setContentView(getLayoutResId());
            view = getContentView().getChildAt(0);
        }
        ButterKnife.bind(this);
    }

    @Override
    public void onBackPressed() {
        // The first shown view whose onBackPressed returns true consumes the press; isShown skips
        // views that are hidden or that sit inside hidden parents.
        for (View child : AppUtil.collectViewsRecursivelyIn(getContentView())) {
            if (child instanceof IActivity.IBackButtonListener && child.isShown()
                    && ((IActivity.IBackButtonListener) child).onBackPressed()) {
                return;
            }
        }
        super.onBackPressed();
    }

    public ViewGroup getContentView() {
        return findViewById(android.R.id.content);
    }

    public FragmentManager getAnyFragmentManager() {
        return getSupportFragmentManager();
    }

    public abstract int getLayoutResId();
}
