/*
 * Initialises the utility library with this Application as soon as the process's application
 * object is created.
 */
package ru.lanvelin.app;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
    }
}
