// Part of the stand-in for libGDX's Android backend: the view AndroidApplication.initializeForView returns in place
// of the real GL surface. It draws only a plain background. It calls the listener's create and resize once it has a
// size, render on each draw, each touch and each posted runnable, pause / resume / dispose with the Activity, and
// hands its touches (screen pixels, y down) to Gdx.input's InputProcessor. Gdx.app, Gdx.input and Gdx.graphics are
// small proxies answering only the calls listed in application(), input() and graphics(); Gdx.gl stays null.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class GdxView extends View {

    private final Activity activity;
    private final ApplicationListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private InputProcessor inputProcessor;
    private boolean created;
    private boolean paused;
    private boolean disposed;
    private boolean touched;
    private int touchX;
    private int touchY;
    private long lastFrameMillis;
    private float deltaTime;

    public GdxView(Activity activity, ApplicationListener listener) {
        super(activity);
        this.activity = activity;
        this.listener = listener;
        setBackgroundColor(Color.BLACK);
        Gdx.app = proxy(Application.class, (p, method, args) -> application(method, args));
        Gdx.input = proxy(Input.class, (p, method, args) -> input(method, args));
        Gdx.graphics = proxy(Graphics.class, (p, method, args) -> graphics(method, args));
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        if (disposed || width == 0 || height == 0) return;
        if (!created) {
            created = true;
            listener.create();
        }
        listener.resize(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        render();
    }

    /**
     * Touches reach the InputProcessor at once on the main thread, each followed by a render;
     * libGDX's Android backend instead queues them and hands them over on its GL thread just
     * before the next frame.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int index = event.getActionIndex();
        int pointer = event.getPointerId(index);
        touchX = (int) event.getX(index);
        touchY = (int) event.getY(index);
        InputProcessor processor = inputProcessor;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                touched = true;
                if (processor != null) processor.touchDown(touchX, touchY, pointer, Input.Buttons.LEFT);
                break;
            case MotionEvent.ACTION_MOVE:
                if (processor != null)
                    for (int i = 0; i < event.getPointerCount(); i++)
                        processor.touchDragged((int) event.getX(i), (int) event.getY(i), event.getPointerId(i));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_CANCEL:
                touched = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP;
                if (processor != null) processor.touchUp(touchX, touchY, pointer, Input.Buttons.LEFT);
                break;
        }
        render();
        return true;
    }

    void pause() {
        if (!created || paused || disposed) return;
        paused = true;
        listener.pause();
    }

    void resume() {
        if (!paused || disposed) return;
        paused = false;
        lastFrameMillis = 0;
        listener.resume();
    }

    void dispose() {
        if (!created || disposed) return;
        disposed = true;
        listener.dispose();
    }

    /**
     * Runs on the main thread, and nothing schedules it again, so there is no frame loop; libGDX's
     * Android backend renders continuously on its GL thread by default.
     */
    private void render() {
        if (!created || paused || disposed) return;
        long now = SystemClock.uptimeMillis();
        deltaTime = lastFrameMillis == 0 ? 0f : (now - lastFrameMillis) / 1000f;
        lastFrameMillis = now;
        listener.render();
    }

    private Object application(Method method, Object[] args) {
        String name = method.getName();
        int argCount = args == null ? 0 : args.length;
        switch (name) {
            case "getApplicationListener":
                return listener;
            case "getGraphics":
                return Gdx.graphics;
            case "getInput":
                return Gdx.input;
            case "getType":
                return Application.ApplicationType.Android;
            case "getVersion":
                return Build.VERSION.SDK_INT;
            // No log level is kept here, so debug messages always reach Logcat, while libGDX's
            // Android backend drops them at its default level, LOG_INFO.
            case "log":
            case "error":
            case "debug":
                String tag = (String) args[0];
                String message = (String) args[1];
                Throwable error = argCount == 3 ? (Throwable) args[2] : null;
                if (name.equals("error")) Log.e(tag, message, error);
                else if (name.equals("debug")) Log.d(tag, message, error);
                else Log.i(tag, message, error);
                return null;
            case "postRunnable":
                Runnable runnable = (Runnable) args[0];
                handler.post(() -> {
                    runnable.run();
                    render();
                });
                return null;
            case "exit":
                activity.finish();
                return null;
        }
        throw unsupported(Application.class, method);
    }

    private Object input(Method method, Object[] args) {
        int argCount = args == null ? 0 : args.length;
        switch (method.getName()) {
            case "setInputProcessor":
                inputProcessor = (InputProcessor) args[0];
                return null;
            case "getInputProcessor":
                return inputProcessor;
            // Only the no-argument forms are answered; getX(pointer), getY(pointer) and
            // isTouched(pointer) throw UnsupportedOperationException here, while libGDX returns
            // each pointer's state.
            case "getX":
                if (argCount == 0) return touchX;
                break;
            case "getY":
                if (argCount == 0) return touchY;
                break;
            case "isTouched":
                if (argCount == 0) return touched;
                break;
        }
        throw unsupported(Input.class, method);
    }

    private Object graphics(Method method, Object[] args) {
        switch (method.getName()) {
            case "getWidth":
                return getWidth();
            case "getHeight":
                return getHeight();
            case "getDeltaTime":
                return deltaTime;
            case "requestRendering":
                handler.post(this::render);
                return null;
        }
        throw unsupported(Graphics.class, method);
    }

    private static UnsupportedOperationException unsupported(Class<?> type, Method method) {
        return new UnsupportedOperationException("not in the libGDX backend stand-in: "
                + type.getSimpleName() + "." + method.getName() + " with " + method.getParameterCount() + " arguments");
    }

    private static <T> T proxy(Class<T> type, InvocationHandler calls) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                switch (method.getName()) {
                    case "equals":
                        return p == args[0];
                    case "hashCode":
                        return System.identityHashCode(p);
                    default:
                        return type.getSimpleName() + " (libGDX backend stand-in)";
                }
            }
            return calls.invoke(p, method, args);
        }));
    }
}
