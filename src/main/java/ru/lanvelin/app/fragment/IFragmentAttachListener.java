/*
 * Callback for learning that a child fragment has attached.
 */
package ru.lanvelin.app.fragment;

import androidx.fragment.app.Fragment;

public interface IFragmentAttachListener<T extends Fragment> {
    void onFragmentAttached(T fragment);
}
