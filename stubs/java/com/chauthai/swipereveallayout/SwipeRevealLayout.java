// Stand-in for the SwipeRevealLayout library, which no registry serves: a small horizontal swipe-to-reveal layout.
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Two children stacked as in a FrameLayout: the first is the secondary view (for example a remove
 * button, given layout_gravity="end" and its own width), the second the main view on top. A
 * horizontal swipe towards the start slides the main view over by the secondary view's width and
 * reveals it; a swipe back, or close(), hides it again.
 */
public class SwipeRevealLayout extends FrameLayout {

    interface StateListener {
        void onStateChanged(boolean opened);
    }

    private final int touchSlop;
    private boolean lockDrag;
    private boolean opened;
    private boolean dragging;
    private float downX;
    private float downY;
    private float startTranslation;
    StateListener stateListener;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attrs go only to FrameLayout; this stub reads none of the library's own attributes, such
     * as dragEdge or mode.
     */
    public SwipeRevealLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setLockDrag(boolean lock) {
        lockDrag = lock;
    }

    public boolean isOpened() {
        return opened;
    }

    public void open(boolean animate) {
        moveTo(true, animate);
    }

    public void close(boolean animate) {
        moveTo(false, animate);
    }

    private View mainView() {
        return getChildCount() < 2 ? null : getChildAt(1);
    }

    // Negative in left-to-right layouts: the main view moves left to uncover the end side.
    private float openTranslation() {
        int width = getChildAt(0).getWidth();
        return getLayoutDirection() == LAYOUT_DIRECTION_RTL ? width : -width;
    }

    private void moveTo(boolean open, boolean animate) {
        View main = mainView();
        if (main == null) return;
        boolean wasOpened = opened;
        opened = open;
        float target = open ? openTranslation() : 0f;
        main.animate().cancel();
        if (animate) main.animate().translationX(target).setDuration(200).start();
        else main.setTranslationX(target);
        if (open != wasOpened && stateListener != null) stateListener.onStateChanged(open);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The open offset needs the secondary view's width, known only once laid out.
        View main = mainView();
        if (opened && !dragging && main != null) main.setTranslationX(openTranslation());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (lockDrag || mainView() == null) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startDrag(event);
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(event.getX() - downX);
                if (dx > touchSlop && dx > Math.abs(event.getY() - downY)) {
                    dragging = true;
                    if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                }
                return dragging;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View main = mainView();
        if (lockDrag || main == null) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startDrag(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                float open = openTranslation();
                float x = startTranslation + event.getX() - downX;
                main.setTranslationX(Math.max(Math.min(x, Math.max(open, 0)), Math.min(open, 0)));
                dragging = true;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Settles on the nearer side; a tap on an opened row closes it.
                boolean pastHalf = Math.abs(main.getTranslationX()) > Math.abs(openTranslation()) / 2;
                moveTo(dragging && pastHalf, true);
                dragging = false;
                return true;
            default:
                return true;
        }
    }

    private void startDrag(MotionEvent event) {
        downX = event.getX();
        downY = event.getY();
        dragging = false;
        View main = mainView();
        startTranslation = main == null ? 0 : main.getTranslationX();
    }
}
