/*
 * Callback for learning that a child fragment's view was created.
 */
package ru.lanvelin.app.fragment;

import androidx.fragment.app.Fragment;

public interface IFragmentViewCreatedListener<T extends Fragment> {
    void onFragmentCreatedView(T fragment);
}
