package com.belrato.ffmpeg;

/**
 * Calls View.draw until mRunning is cleared.
 */
class View$DrawThread extends Thread {
    final View owner;
    volatile boolean mRunning = true;
    View mView;

    public View$DrawThread(View owner, View view) {
        super();
        this.owner = owner;
        mView = view;
    }

    @Override
    public void run() {
        while(mRunning) {
            mView.draw();
        }
        // Drops the last frame so it is not shown on the next surface.
        Player.getInstance().mPreFrame = null;
    }
};
