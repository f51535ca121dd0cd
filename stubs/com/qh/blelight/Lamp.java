// Stand-in for the Bluetooth LED lamp, a device that this machine lacks. It keeps the last values
// that it was sent and prints one line for each command.
package com.qh.blelight;

public class Lamp {
    public int ww = -1;
    public int cw = -1;
    public int xiaoyedeng = -1;

    public void setWW(int ww, int cw) {
        this.ww = ww;
        this.cw = cw;
        System.out.println("lamp: ww=" + ww + " cw=" + cw);
    }

    public void setxiaoyedeng(int level) {
        xiaoyedeng = level;
        System.out.println("lamp: night light=" + level);
    }
}
