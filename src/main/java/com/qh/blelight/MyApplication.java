package com.qh.blelight;

import android.app.Application;
import android.os.Handler;

/**
 * application 单例模式，全局唯一: holds the screen's handler and sends the screen's values to the
 * lamp.
 */
public class MyApplication extends Application {
    /**
     * The handler that the screen registers: 0 refreshes its layout per isAllOpen, 1 sets random
     * ww/cw levels.
     */
    public Handler mHandler;

    /**
     * Switches presets 4-6 and the function tab to their alternate set. False until the app sets it.
     */
    public boolean isAllOpen = false;

    final Lamp mLamp = new Lamp();

    /**
     * Sends the warm-white and cold-white levels, 0-255, to the lamp.
     */
    public void setWW(int ww, int cw) {
        mLamp.setWW(ww, cw);
    }

    /**
     * Sends the night-light level to the lamp; 0 is off.
     */
    public void setxiaoyedeng(int level) {
        mLamp.setxiaoyedeng(level);
    }
}
