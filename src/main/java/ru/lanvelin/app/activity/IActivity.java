/*
 * Declares an activity contract with separate listener types for start, stop, full creation,
 * destroy, activity results, permission results and back presses. Each type has an add and a
 * remove method. The contract also covers permission requests and access to the content view, the
 * fragment manager and the layout id. Which events reach which listeners is left to the
 * implementing class.
 */
package ru.lanvelin.app.activity;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

public interface IActivity {
    interface IRequestPermissionResultListener {
        /**
         * grantResults lines up index by index with permissions, as in the platform permission
         * callback.
         */
        void onRequestPermissionsResultEvent(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults);
    }

    interface IStartListener {
        void onActivityExtendedStart(IActivity activity);
    }

    interface IStopListener {
        void onActivityExtendedStopped(IActivity activity);
    }

    interface IFullyCreatedListener {
        void onActivityExtendedFullyCreated(IActivity activity);
    }

    interface IDestroyListener {
        void onActivityExtendedDestroy(IActivity activity);
    }

    interface IActivityResultListener {
        void onActivityResult(int requestCode, int resultCode, @Nullable Intent data);
    }

    /**
     * BaseActivity.onBackPressed asks visible views that implement this; returning true consumes
     * the press and skips the default back handling.
     */
    interface IBackButtonListener {
        boolean onBackPressed();
    }

    /**
     * The add and remove methods accept null, as annotated.
     */
    void addActivityResultListener(@Nullable IActivityResultListener listener);

    void removeActivityResultListener(@Nullable IActivityResultListener listener);

    void addFullyCreatedListener(@Nullable IFullyCreatedListener listener);

    void removeFullyCreatedListener(@Nullable IFullyCreatedListener listener);

    void addDestroyListener(@Nullable IDestroyListener listener);

    void removeDestroyListener(@Nullable IDestroyListener listener);

    void addRequestPermissionResultListeners(@Nullable IRequestPermissionResultListener listener);

    void removeRequestPermissionResultListeners(@Nullable IRequestPermissionResultListener listener);

    void addStartListener(@Nullable IStartListener listener);

    void removeStartListener(@Nullable IStartListener listener);

    void addStopListener(@Nullable IStopListener listener);

    void removeStopListener(@Nullable IStopListener listener);

    void requestPermissionsExtended(@NonNull String[] permissions, int requestCode);

    ViewGroup getContentView();

    FragmentManager getAnyFragmentManager();

    int getLayoutResId();
}
