// Stand-in for libGDX's Android backend AndroidApplication (the real one loads native GL libraries that can't run
// here): an Activity whose initializeForView returns a GdxView that runs the listener and passes on the Activity's
// pause, resume and destroy.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.view.View;

import com.badlogic.gdx.ApplicationListener;

public class AndroidApplication extends Activity {

    private GdxView view;

    /**
     * config is ignored here, unlike libGDX, which uses it.
     */
    public View initializeForView(ApplicationListener listener, AndroidApplicationConfiguration config) {
        view = new GdxView(this, listener);
        return view;
    }

    @Override
    protected void onPause() {
        if (view != null) view.pause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (view != null) view.resume();
    }

    @Override
    protected void onDestroy() {
        if (view != null) view.dispose();
        super.onDestroy();
    }
}
