/*
 * Base for the app's fragments. It inflates and binds the layout a subclass names, and tells a
 * parent fragment or host context when the fragment attaches, detaches or creates its view. It
 * also implements the IActivity listener contract, so code written against activities can observe
 * fragments too. Listeners are kept in concurrent queues, registered without nulls or duplicates,
 * and called from the matching lifecycle callbacks.
 */
package ru.lanvelin.app.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import java.util.concurrent.ConcurrentLinkedQueue;

import ru.lanvelin.app.activity.IActivity;

public abstract class BaseFragment extends Fragment implements IActivity {
    /**
     * Listeners are held in ConcurrentLinkedQueue, whose iterators are weakly consistent, so a
     * listener may add or remove itself during dispatch without a ConcurrentModificationException.
     */
    protected ConcurrentLinkedQueue<IRequestPermissionResultListener> requestPermissionResultListeners = new ConcurrentLinkedQueue<>();
    protected ConcurrentLinkedQueue<IStartListener> startListeners = new ConcurrentLinkedQueue<>();
    protected ConcurrentLinkedQueue<IStopListener> stopListeners = new ConcurrentLinkedQueue<>();
    protected ConcurrentLinkedQueue<IFullyCreatedListener> fullyCreatedListeners = new ConcurrentLinkedQueue<>();
    protected ConcurrentLinkedQueue<IDestroyListener> destroyListeners = new ConcurrentLinkedQueue<>();
    protected ConcurrentLinkedQueue<IActivityResultListener> activityResultListeners = new ConcurrentLinkedQueue<>();

    /**
     * Holds the root view returned by onCreateView; getContentView reads it.
     */
    protected View view;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Clearing after super discards whatever the superclass or earlier code put into the
        // bundle, so no keys saved at this level reach a recreated fragment.
        outState.clear();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The framework result is the fallback. When getLayoutResId returns a nonzero id, that
        // layout replaces it, with attachToRoot false because the fragment manager adds the view
        // itself.
        view = super.onCreateView(inflater, container, savedInstanceState);
        if (getLayoutResId() != 0) {
            view = inflater.inflate(getLayoutResId(), container, false);
        }
        // Binding runs only when some view exists, so a fragment with no layout skips ButterKnife.
        if (view != null) {
            ButterKnife.bind(this, view);
        }
        return view;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Only one party is told: a parent fragment that implements the listener wins, and the
        // host context is tried only otherwise.
        Fragment parent = getParentFragment();
        if (parent instanceof IFragmentAttachListener) {
            ((IFragmentAttachListener) parent).onFragmentAttached(this);
        } else if (context instanceof IFragmentAttachListener) {
            ((IFragmentAttachListener) context).onFragmentAttached(this);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Fragment parent = getParentFragment();
        // The same parent-first rule applies here, with the context taken from getContext().
        if (parent instanceof IFragmentDetachListener) {
            ((IFragmentDetachListener) parent).onFragmentDetached(this);
        } else if (getContext() instanceof IFragmentDetachListener) {
            ((IFragmentDetachListener) getContext()).onFragmentDetached(this);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The parent or context is told first, and fully-created listeners are told afterwards,
        // once super has run.
        Fragment parent = getParentFragment();
        if (parent instanceof IFragmentViewCreatedListener) {
            ((IFragmentViewCreatedListener) parent).onFragmentCreatedView(this);
        } else if (getContext() instanceof IFragmentViewCreatedListener) {
            ((IFragmentViewCreatedListener) getContext()).onFragmentCreatedView(this);
        }
        for (IFullyCreatedListener listener : fullyCreatedListeners) {
            listener.onActivityExtendedFullyCreated(this);
        }
    }

    @Override
    public void addActivityResultListener(@Nullable IActivityResultListener listener) {
        // Null is ignored, and contains() relies on equals, so registering the same listener twice
        // keeps a single entry; the other add methods follow the same rule.
        if (listener == null) return;
        if (activityResultListeners.contains(listener)) return;
        activityResultListeners.add(listener);
    }

    @Override
    public void removeActivityResultListener(@Nullable IActivityResultListener listener) {
        if (listener == null) return;
        activityResultListeners.remove(listener);
    }

    @Override
    public void addFullyCreatedListener(@Nullable IFullyCreatedListener listener) {
        if (listener == null) return;
        if (fullyCreatedListeners.contains(listener)) return;
        fullyCreatedListeners.add(listener);
    }

    @Override
    public void removeFullyCreatedListener(@Nullable IFullyCreatedListener listener) {
        if (listener == null) return;
        fullyCreatedListeners.remove(listener);
    }

    @Override
    public void addDestroyListener(@Nullable IDestroyListener listener) {
        if (listener == null) return;
        if (destroyListeners.contains(listener)) return;
        destroyListeners.add(listener);
    }

    @Override
    public void removeDestroyListener(@Nullable IDestroyListener listener) {
        if (listener == null) return;
        destroyListeners.remove(listener);
    }

    @Override
    public void addRequestPermissionResultListeners(@Nullable IRequestPermissionResultListener listener) {
        if (listener == null) return;
        if (requestPermissionResultListeners.contains(listener)) return;
        requestPermissionResultListeners.add(listener);
    }

    @Override
    public void addStartListener(@Nullable IStartListener listener) {
        if (listener == null) return;
        if (startListeners.contains(listener)) return;
        startListeners.add(listener);
    }

    @Override
    public void addStopListener(@Nullable IStopListener listener) {
        if (listener == null) return;
        if (stopListeners.contains(listener)) return;
        stopListeners.add(listener);
    }

    @Override
    public void removeStartListener(@Nullable IStartListener listener) {
        if (listener == null) return;
        startListeners.remove(listener);
    }

    @Override
    public void removeStopListener(@Nullable IStopListener listener) {
        if (listener == null) return;
        stopListeners.remove(listener);
    }

    @Override
    public void removeRequestPermissionResultListeners(@Nullable IRequestPermissionResultListener listener) {
        if (listener == null) return;
        requestPermissionResultListeners.remove(listener);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each registered listener receives every result, whatever its request code; filtering by
        // requestCode is up to the listener.
        for (IRequestPermissionResultListener listener : requestPermissionResultListeners) {
            listener.onRequestPermissionsResultEvent(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void requestPermissionsExtended(@NonNull String[] permissions, int requestCode) {
        // Asking through the fragment, not the activity, routes the answer back into this
        // fragment's onRequestPermissionsResult, which fans it out.
        requestPermissions(permissions, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (IActivityResultListener listener : activityResultListeners) {
            listener.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        for (IStartListener listener : startListeners) {
            listener.onActivityExtendedStart(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        for (IStopListener listener : stopListeners) {
            listener.onActivityExtendedStopped(this);
        }
    }

    @Override
    public Context getContext() {
        return super.getContext();
    }

    @Override
    public ViewGroup getContentView() {
        // With no layout id there is no content to search, so null is returned. Otherwise the view
        // must already exist, and the lookup climbs to the window root to find
        // android.R.id.content.
        if (getLayoutResId() == 0) return null;
        return view.getRootView().findViewById(android.R.id.content);
    }

    @Override
    public void onDestroy() {
        // Listeners run before super.onDestroy, so they still see the fragment in its pre-destroy
        // state.
        for (IDestroyListener listener : destroyListeners) {
            listener.onActivityExtendedDestroy(this);
        }
        super.onDestroy();
    }

    @Override
    public FragmentManager getAnyFragmentManager() {
        // Hands back the child manager, so fragments added through the IActivity interface are
        // nested inside this fragment.
        return getChildFragmentManager();
    }
}
