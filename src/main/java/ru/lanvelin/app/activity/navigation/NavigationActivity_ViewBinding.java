/*
 * Binds NavigationActivity's views by id from a source view, the window's decor view by default,
 * into the activity's fields. It also routes the FAB click to onFabClick through a debouncing
 * listener. unbind undoes all of this, and only one unbind is allowed per binding.
 */
package ru.lanvelin.app.activity.navigation;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ru.lanvelin.app.R;
import ru.lanvelin.app.activity.DraweredActivity_ViewBinding;
import ru.lanvelin.app.view.navigation.BottomNavigationView;

public class NavigationActivity_ViewBinding extends DraweredActivity_ViewBinding {

    private NavigationActivity target;

    private View fabView;

    public NavigationActivity_ViewBinding(NavigationActivity target) {
        // Uses the whole window as the search root when no source view is given.
        this(target, target.getWindow().getDecorView());
    }

    public NavigationActivity_ViewBinding(final NavigationActivity target, View source) {
        // The parent binding fills the drawer activity's own fields before this class binds its
        // views.
        super(target, source);
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager2.class);

        target.bottomNavigationView = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'bottomNavigationView'", BottomNavigationView.class);

        // A required lookup throws if the id is missing, using this text in the message. The one
        // view serves both the field and the click handler.
        View fabView = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'onFabClick'");
        target.fab = Utils.castView(fabView, R.id.fab, "field 'fab'", FloatingActionButton.class);
        // Kept so unbind can detach the click listener from the same view later.
        this.fabView = fabView;
        fabView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onFabClick();
            }
        });
    }

    @Override
    public void unbind() {
        NavigationActivity target = this.target;
        // The cleared target marks the binding as spent, so a second unbind throws instead of
        // running silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.bottomNavigationView = null;
        target.fab = null;

        fabView.setOnClickListener(null);
        fabView = null;

        // The parent unbinds last, mirroring the constructor order.
        super.unbind();
    }
}
