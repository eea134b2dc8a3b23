package org.brimelor.reader;

import android.app.Application;

/**
 * The reader app's Application, named in the manifest; getInstance returns the running one.
 */
public class MApplication extends Application {
    private static MApplication instance;

    public static MApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
