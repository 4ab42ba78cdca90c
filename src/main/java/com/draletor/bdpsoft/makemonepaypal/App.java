/*
 * Gives the legacy Firebase client its Android context once, when the application process starts.
 */
package com.draletor.bdpsoft.makemonepaypal;

import android.app.Application;

import com.firebase.client.Firebase;

public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        //Do it on Application start
        Firebase.setAndroidContext(this);
    }
}
