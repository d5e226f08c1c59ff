/*
 * Callback for learning that a child fragment has detached.
 */
package ru.lanvelin.app.fragment;

import androidx.fragment.app.Fragment;

public interface IFragmentDetachListener<T extends Fragment> {
    void onFragmentDetached(T fragment);
}
