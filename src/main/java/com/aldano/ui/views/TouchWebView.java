/*
 * A WebView that, while a stored preference flag is on, routes touches through a gesture detector
 * whose callbacks replace WebView's default handling. During that time a confirmed tap or a long
 * press fetches the selected UrlSource into the listener given to setTrickForcer and then clears
 * the flag. Scroll events are passed on to WebView, and flings are replayed through flingScroll.
 * While the flag is off, touches go straight to WebView.
 */
package com.aldano.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.webkit.WebView;

import androidx.core.view.GestureDetectorCompat;

import app.setup.PreferencesManager;
import net.dalnera.url.UrlListener;
import net.dalnera.url.UrlSource;

public class TouchWebView extends WebView implements GestureDetector.OnGestureListener,
        GestureDetector.OnDoubleTapListener {

    /**
     * Stays null until setTrickForcer is called; while it is null, taps and long presses fetch
     * nothing.
     */
    private UrlListener trickForcer = null;
    private GestureDetectorCompat gestureDetector;


    private void initGestures() {

        // Built in the constructor with this view as both the gesture listener and the double-tap
        // listener, so onTouchEvent can rely on it being non-null.
        gestureDetector = new GestureDetectorCompat(getContext(), this);
        gestureDetector.setOnDoubleTapListener(this);
    }

    public void setTrickForcer(UrlListener trickForcer) {
        this.trickForcer = trickForcer;
    }

    public TouchWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initGestures();
    }

    @Override
    public boolean onDoubleTap(MotionEvent event) {
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent event) {
        return true;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        flingScroll(0, 0);
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Flings at half the detector's velocity, negated so the page follows the finger. For
        // example, velocityX 1000 and velocityY 800 become flingScroll(-500, -400).
        int scaleX = (int) (0.5f * velocityX);
        int scaleY = (int) (0.5f * velocityY);

        flingScroll(-scaleX, -scaleY);
        return true;
    }

    @Override
    public void onLongPress(MotionEvent event) {
        if (!(trickForcer != null)) return;
        PreferencesManager ps = PreferencesManager.INSTANCE;
        UrlSource t = ps.getSelectedTrick(getContext());
        if(t != null) {
            t.fetch(trickForcer);
            // The flag is cleared after the fetch, so once isTrickEnabled reports false, later
            // touches bypass the detector.
            ps.setTrickEnabled(false, getContext());
        }
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Hands both the gesture's first event and the current one to WebView's own touch
        // handling, so WebView still receives drag events while the detector is active.
        super.onTouchEvent(e1);
        super.onTouchEvent(e2);
        return true;
    }

    @Override
    public void onShowPress(MotionEvent event) {
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent event) {
        // Takes the same path as onLongPress, but returns true even when no listener is set, so
        // the tap stays consumed.
        if (!(trickForcer != null)) return true;
        PreferencesManager ps = PreferencesManager.INSTANCE;
        UrlSource t = ps.getSelectedTrick(getContext());
        if(t != null) {
            t.fetch(trickForcer);
            ps.setTrickEnabled(false, getContext());
        }
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Gestures are routed to the detector only while the trick is enabled
        if (PreferencesManager.INSTANCE.isTrickEnabled(getContext())) {
            return gestureDetector.onTouchEvent(ev);
        } else {
            return super.onTouchEvent(ev);
        }
    }
}
