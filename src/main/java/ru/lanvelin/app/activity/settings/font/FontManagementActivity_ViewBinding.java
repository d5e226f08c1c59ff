/*
 * Binds FontManagementActivity's pager, FAB and tabs layout by id from a source view, which is the
 * decor view unless one is passed in. The FAB's clicks go through a debouncing listener to
 * onFabClick. unbind nulls these fields and detaches the listener, and works only once per
 * binding.
 */
package ru.lanvelin.app.activity.settings.font;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ru.lanvelin.app.R;
import ru.lanvelin.app.activity.DraweredActivity_ViewBinding;
import ru.lanvelin.app.view.AppTabsLayoutView;

public class FontManagementActivity_ViewBinding extends DraweredActivity_ViewBinding {

    private FontManagementActivity target;

    private View fabView;

    public FontManagementActivity_ViewBinding(FontManagementActivity target) {
        // With no explicit root, lookups search the whole window.
        this(target, target.getWindow().getDecorView());
    }

    public FontManagementActivity_ViewBinding(final FontManagementActivity target, View source) {
        // The parent binding runs first and fills the drawer activity's fields.
        super(target, source);
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager2.class);

        // A missing id makes the required lookup throw, with this description in the error. The
        // same view is both cast into the field and given the click listener.
        View fabView = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'onFabClick'");
        target.fab = Utils.castView(fabView, R.id.fab, "field 'fab'", FloatingActionButton.class);
        // Stored so unbind can remove the listener from this exact view.
        this.fabView = fabView;
        fabView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onFabClick();
            }
        });

        // The tabs layout is bound here, inside the constructor. The activity's onCreate relies on
        // it being set when FontManagementAdapter registers on it.
        target.tabsLayoutView = Utils.findRequiredViewAsType(source, R.id.tabs_layout, "field 'tabsLayoutView'", AppTabsLayoutView.class);
    }

    @Override
    public void unbind() {
        FontManagementActivity target = this.target;
        // Once the target is cleared, any further unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.fab = null;
        target.tabsLayoutView = null;

        fabView.setOnClickListener(null);
        fabView = null;

        // The parent releases its bindings after this class has released its own.
        super.unbind();
    }
}
