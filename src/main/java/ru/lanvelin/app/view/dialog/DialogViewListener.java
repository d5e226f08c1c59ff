/*
 * Adds nothing to KeyboardPermissionViewListener; it gives dialog listeners their own type name.
 */
package ru.lanvelin.app.view.dialog;

import ru.lanvelin.app.view.permission.KeyboardPermissionViewListener;

public class DialogViewListener extends KeyboardPermissionViewListener {
}
