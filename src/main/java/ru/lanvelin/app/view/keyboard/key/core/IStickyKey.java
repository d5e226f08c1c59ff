package ru.lanvelin.app.view.keyboard.key.core;

public interface IStickyKey {

    int MODE_STICKY_ONE_SHOOT = 0;
    int MODE_STICKY_TOGGLE = 1;

}
