/*
 * Drives CCTAdjustActivity by tapping views, setting seek bars, sending wheel touches and posting
 * handler messages. It then checks the values the Lamp last recorded against the ww= and cw=
 * labels and the views' art and visibility. Lamp fields start at -1, so a -1 after an action
 * proves nothing was sent, and several tests reset them to -1 before the step they test. Each test
 * gets a fresh activity from the @Before method.
 */
package com.qh.blelight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.qh.imagiccct.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Set;
import java.util.TreeSet;

/**
 * The screen's jobs, each from the launcher activity under MyApplication; results are
 * read from the lamp stand-in and from the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class CCTAdjustActivityTest {
    /**
     * The two arrays are index-aligned: HOOKS[i] is the tick shown on SWATCHES[i].
     */
    private static final int[] SWATCHES = {R.id.img_color1_w, R.id.img_color2_w, R.id.img_color3_w,
            R.id.img_color4_w, R.id.img_color5_w, R.id.img_color6_w};
    private static final int[] HOOKS = {R.id.ic_hook1_w, R.id.ic_hook2_w, R.id.ic_hook3_w,
            R.id.ic_hook4_w, R.id.ic_hook5_w, R.id.ic_hook6_w};

    private CCTAdjustActivity activity;
    private MyApplication app;
    private Lamp lamp;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(CCTAdjustActivity.class).setup().get();
        app = (MyApplication) activity.getApplication();
        // This is the Lamp object MyApplication sends to; package access works because the test
        // shares com.qh.blelight.
        lamp = app.mLamp;
    }

    private void tap(int id) {
        activity.findViewById(id).performClick();
    }

    private int visibility(int id) {
        return activity.findViewById(id).getVisibility();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Drawables are compared by the resource id Robolectric recorded when they were created, since
     * Drawable objects don't compare by image.
     */
    private int art(int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private int background(int id) {
        return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
    }

    /** Ticks a preset swatch on the function tab, then goes back to CCT mode. */
    private void tickSwatchThenCct(int swatch) {
        // Loads a known ww/cw split as the stored value before CCT-mode steps; swatch 4, for
        // example, stores 128 and 127.
        tap(R.id.img_fun);
        tap(swatch);
        tap(R.id.img_cct);
    }

    private SeekBar slide(int id, int progress) {
        SeekBar seekBar = activity.findViewById(id);
        // setProgress fires onProgressChanged with fromUser false but never the stop-tracking
        // callback.
        seekBar.setProgress(progress);
        return seekBar;
    }

    private void release(SeekBar seekBar) {
        // Calls onStopTrackingTouch directly, as if a finger had lifted off the bar.
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
    }

    /** A touch on the wheel at (dx, dy) from its centre. */
    private void touchWheel(int action, float dx, float dy) {
        View wheel = activity.findViewById(R.id.myww);
        long now = SystemClock.uptimeMillis();
        // The event goes straight to the wheel, so its coordinates are view-local; the wheel
        // measures the angle from its own centre, so only dx and dy set the value.
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, action,
                wheel.getWidth() / 2f + dx, wheel.getHeight() / 2f + dy, 0));
    }

    private void assertSent(int ww, int cw) {
        // Checks the Lamp and both labels, so a value that is shown but not sent, or sent but not
        // shown, fails.
        assertEquals("ww sent", ww, lamp.ww);
        assertEquals("cw sent", cw, lamp.cw);
        assertEquals("ww=" + ww, text(R.id.tv_ww));
        assertEquals("cw=" + cw, text(R.id.tv_cw));
    }

    private void post(int what) {
        app.mHandler.sendEmptyMessage(what);
        // sendEmptyMessage only queues the message; idling the main looper runs the handler before
        // the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startsInCctMode() {
        assertEquals(R.drawable.ic_suncct2, art(R.id.img_cct));
        assertEquals(R.drawable.ic_cct, background(R.id.rel_ww_bg));
        assertEquals(View.VISIBLE, visibility(R.id.myww));
        assertEquals(View.VISIBLE, visibility(R.id.rel_brightness));
        assertEquals(100, ((SeekBar) activity.findViewById(R.id.seekbar)).getProgress());
        assertEquals(View.GONE, visibility(R.id.rel_ww_fun));
        assertEquals(View.GONE, visibility(R.id.ic_wwclose));
        assertEquals(View.GONE, visibility(R.id.ic_wwopen));
        // -1 is the Lamp's starting value, so opening the screen sends no ww/cw command.
        assertEquals(-1, lamp.ww);
    }

    @Test
    public void cctWheelSplitsTheValueAndScalesByBrightness() {
        tickSwatchThenCct(R.id.img_color2_w);
        slide(R.id.seekbar, 50);

        // 60 right of centre is 90 degrees, and round(90 * 255 / 360) = round(63.75) = 64.
        touchWheel(MotionEvent.ACTION_DOWN, 60, 0); // right of the centre: 64
        // In CCT mode the wheel value goes to cw and 255 minus it to ww, each times brightness
        // over 100 with integer division: 191 * 50 / 100 = 95 and 64 * 50 / 100 = 32.
        assertSent(191 * 50 / 100, 64 * 50 / 100);
        touchWheel(MotionEvent.ACTION_MOVE, 0, 60); // below it: 128
        // Below the centre is 180 degrees, giving 127.5, which Math.round takes up to 128. ww gets
        // 255 - 128 = 127, so the pair halves to 63 and 64.
        assertSent(127 * 50 / 100, 128 * 50 / 100);
        // Moving the wheel clears the tick of the preset that had been loaded.
        assertEquals(View.GONE, visibility(R.id.ic_hook2_w));
    }

    @Test
    public void singleChannelWheelsIgnoreBrightness() {
        slide(R.id.seekbar, 50);
        tap(R.id.img_cw);
        // On the img_cw tab the wheel value goes unscaled to ww and 0 to cw, even with brightness
        // at 50.
        touchWheel(MotionEvent.ACTION_DOWN, 0, 60);
        assertSent(128, 0);
        tap(R.id.img_ww);
        // Left of centre is 270 degrees, and round(191.25) = 191, which the img_ww tab sends on
        // cw.
        touchWheel(MotionEvent.ACTION_DOWN, -60, 0);
        assertSent(0, 191);
    }

    @Test
    public void modeTabsSwitchArtBackgroundAndControlsAndSendNothing() {
        // Tab indices are the mode numbers: 0 CCT, 1 img_cw, 2 img_ww, 3 function.
        int[] tabs = {R.id.img_cct, R.id.img_cw, R.id.img_ww, R.id.img_fun};
        int[][] arts = {
                {R.drawable.ic_suncct2, R.drawable.ic_ww, R.drawable.ic_cw, R.drawable.ic_func},
                {R.drawable.ic_suncct, R.drawable.ic_ww2, R.drawable.ic_cw, R.drawable.ic_func},
                {R.drawable.ic_suncct, R.drawable.ic_ww, R.drawable.ic_cw2, R.drawable.ic_func},
                {R.drawable.ic_suncct, R.drawable.ic_ww, R.drawable.ic_cw, R.drawable.ic_func2}};
        // Mode 3 has no background check; it hides the wheel and shows rel_ww_fun instead.
        int[] backgrounds = {R.drawable.ic_cct, R.drawable.ic_sunww, R.drawable.ic_w};
        tap(R.id.img_fun);
        // Starting in function mode and ending on CCT means each tab is tapped while another mode
        // is active.
        for (int mode : new int[]{1, 2, 3, 0}) {
            tap(tabs[mode]);
            for (int t = 0; t < tabs.length; t++) {
                assertEquals("mode " + mode + " tab " + t, arts[mode][t], art(tabs[t]));
            }
            if (mode < 3) {
                assertEquals(backgrounds[mode], background(R.id.rel_ww_bg));
            }
            assertEquals(mode == 3 ? View.INVISIBLE : View.VISIBLE, visibility(R.id.myww));
            assertEquals(mode == 3 ? View.VISIBLE : View.GONE, visibility(R.id.rel_ww_fun));
            assertEquals(mode == 0 ? View.VISIBLE : View.GONE, visibility(R.id.rel_brightness));
            int closeOpen = mode == 1 || mode == 2 ? View.VISIBLE : View.GONE;
            assertEquals(closeOpen, visibility(R.id.ic_wwclose));
            assertEquals(closeOpen, visibility(R.id.ic_wwopen));
        }
        assertEquals(-1, lamp.ww);
    }

    @Test
    public void channelSlidersSetOneChannelUnscaledAndResendOnRelease() {
        tickSwatchThenCct(R.id.img_color4_w);
        slide(R.id.seekbar, 50);

        // The ww bar sends its own progress unscaled and resends the stored cw 127 unscaled too,
        // not the 63 that brightness 50 would give.
        slide(R.id.sb_ww, 100);
        assertSent(100, 127);
        assertEquals(View.GONE, visibility(R.id.ic_hook4_w));
        SeekBar cw = slide(R.id.sb_cw, 30);
        assertSent(100, 30);
        // Resetting to -1 proves that releasing the cw bar sends the pair again.
        lamp.ww = lamp.cw = -1;
        release(cw);
        assertSent(100, 30);
    }

    @Test
    public void closeAndOpenButtons() {
        tap(R.id.img_cw);
        // Open sends 255 on the tab's channel and 0 on the other; on the img_cw tab, close sends 0
        // on both.
        tap(R.id.ic_wwopen);
        assertSent(255, 0);
        tap(R.id.ic_wwclose);
        assertSent(0, 0);
        tap(R.id.img_ww);
        tap(R.id.ic_wwopen);
        assertSent(0, 255);
    }

    @Test
    public void brightnessScalesTheStoredSplitAndRestoresIt() {
        tickSwatchThenCct(R.id.img_color4_w);

        SeekBar brightness = slide(R.id.seekbar, 50);
        // Brightness scales preset 4's stored 128/127: 128 * 50 / 100 = 64 and 127 * 50 / 100 =
        // 63.
        assertSent(64, 63);
        assertEquals(View.GONE, visibility(R.id.ic_hook4_w));
        lamp.ww = lamp.cw = -1;
        release(brightness);
        assertSent(64, 63);
        // Back at 100 the whole stored split returns, so scaling starts from the stored values,
        // not from the last values sent.
        slide(R.id.seekbar, 100);
        assertSent(128, 127);
    }

    @Test
    public void nightLightTogglesAndNeverSendsZeroWhileOn() {
        // The night light starts on: the first tap turns it off and sends 0.
        tap(R.id.rel_xiaoyandeng);
        assertEquals(0, lamp.xiaoyedeng);
        assertEquals(activity.getString(R.string.xiaoyedengclose), text(R.id.tv_xiaoyandeng));
        assertEquals(R.drawable.xiaobtn_bg2, background(R.id.tv_xiaoyandeng));

        // The level is set while the light is off; the reset to -1 lets the next check show that
        // the tap itself sends the bar's level.
        slide(R.id.seekbar_xiaoyandeng, 40);
        lamp.xiaoyedeng = -1;
        tap(R.id.rel_xiaoyandeng);
        assertEquals(40, lamp.xiaoyedeng);
        assertEquals(activity.getString(R.string.xiaoyedengopen), text(R.id.tv_xiaoyandeng));
        assertEquals(R.drawable.xiaobtn_bg1, background(R.id.tv_xiaoyandeng));

        // While the light is on, a bar at 0 sends 1, since 0 would turn the light off.
        slide(R.id.seekbar_xiaoyandeng, 0);
        assertEquals(1, lamp.xiaoyedeng);
        // Turning it off and on again resends the bar's 0 as 1 as well.
        tap(R.id.rel_xiaoyandeng);
        tap(R.id.rel_xiaoyandeng);
        assertEquals(1, lamp.xiaoyedeng);
    }

    @Test
    public void presetsSendTheirValuesAndTickTheSwatch() {
        // Preset values for swatches 1 to 6, sent unscaled even though brightness is 50.
        int[][] values = {{0, 0}, {255, 0}, {0, 255}, {128, 127}, {63, 63}, {12, 12}};
        tap(R.id.img_fun);
        slide(R.id.seekbar, 50);
        for (int i = 0; i < SWATCHES.length; i++) {
            tap(SWATCHES[i]);
            assertSent(values[i][0], values[i][1]);
            // Only the tapped swatch shows its tick.
            for (int h = 0; h < HOOKS.length; h++) {
                assertEquals(h == i ? View.VISIBLE : View.GONE, visibility(HOOKS[h]));
            }
        }
    }

    @Test
    public void secondTapOnTickedSwatchOnlyClearsTheTickAndThirdAppliesIt() {
        tap(R.id.img_fun);
        tap(R.id.img_color3_w);
        lamp.ww = lamp.cw = -1;
        // A tap on the ticked swatch clears its tick and sends nothing; the next tap ticks it and
        // sends its values again.
        tap(R.id.img_color3_w);
        assertEquals(View.GONE, visibility(R.id.ic_hook3_w));
        assertEquals(-1, lamp.ww);
        tap(R.id.img_color3_w);
        assertEquals(View.VISIBLE, visibility(R.id.ic_hook3_w));
        assertSent(0, 255);
    }

    @Test
    public void isAllOpenMovesPresetsFourToSixUpOneStep() {
        // With isAllOpen set, preset 4 sends 255/255, and presets 5 and 6 take the values that
        // presets 4 and 5 send when it is false.
        app.isAllOpen = true;
        tap(R.id.img_fun);
        tap(R.id.img_color4_w);
        assertSent(255, 255);
        tap(R.id.img_color5_w);
        assertSent(128, 127);
        tap(R.id.img_color6_w);
        assertSent(63, 63);
    }

    @Test
    public void messageZeroShowsOrHidesTheFunctionSetAndLeavesFunctionMode() {
        app.isAllOpen = true;
        // Message 0 rereads isAllOpen: true shows the function tab and the alternate labels for
        // presets 4 to 6.
        post(0);
        assertEquals(View.VISIBLE, visibility(R.id.img_fun));
        assertEquals(activity.getString(R.string.rcolor41), text(R.id.tv_rcolor4));
        assertEquals(activity.getString(R.string.rcolor51), text(R.id.tv_rcolor5));
        assertEquals(activity.getString(R.string.rcolor61), text(R.id.tv_rcolor6));

        // Function mode is entered first, so the next message must also return the screen to CCT
        // mode with the wheel and brightness bar shown.
        tap(R.id.img_fun);
        app.isAllOpen = false;
        post(0);
        assertEquals(View.GONE, visibility(R.id.img_fun));
        assertEquals(activity.getString(R.string.rcolor4), text(R.id.tv_rcolor4));
        assertEquals(activity.getString(R.string.rcolor5), text(R.id.tv_rcolor5));
        assertEquals(activity.getString(R.string.rcolor6), text(R.id.tv_rcolor6));
        assertEquals(R.drawable.ic_suncct2, art(R.id.img_cct));
        assertEquals(R.drawable.ic_func, art(R.id.img_fun));
        assertEquals(R.drawable.ic_cct, background(R.id.rel_ww_bg));
        assertEquals(View.VISIBLE, visibility(R.id.myww));
        assertEquals(View.GONE, visibility(R.id.rel_ww_fun));
        assertEquals(View.VISIBLE, visibility(R.id.rel_brightness));
    }

    @Test
    public void messageOnePicksEachOfTheElevenLevels() {
        Set<Integer> levels = new TreeSet<>();
        // Expected levels are 0, 25, ..., 225 and 255: the loop's last step, 250, becomes 255,
        // giving 11 values.
        for (int i = 0; i <= 250; i += 25) {
            levels.add(i == 250 ? 255 : i);
        }
        Set<Integer> wws = new TreeSet<>();
        Set<Integer> cws = new TreeSet<>();
        for (int i = 0; i < 500; i++) {
            post(1);
            // Each draw must also match the labels; the set checks then require each of the 11
            // levels, and no other value, on both channels across the 500 draws.
            assertSent(lamp.ww, lamp.cw);
            wws.add(lamp.ww);
            cws.add(lamp.cw);
        }
        assertEquals(levels, wws);
        assertEquals(levels, cws);
    }

    @Test
    public void backKeyGoesHomeWithoutFinishing() {
        // A down then an up, as in a real key press; the activity starts the home screen instead
        // of finishing.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertFalse(activity.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void swatchesDrawRound() {
        // Native graphics mode gives real pixels, and idling the looper lets the function panel
        // lay out so the swatch has a size.
        tap(R.id.img_fun);
        shadowOf(Looper.getMainLooper()).idle();
        View swatch = activity.findViewById(R.id.img_color2_w);
        Bitmap bitmap = Bitmap.createBitmap(swatch.getWidth(), swatch.getHeight(), Bitmap.Config.ARGB_8888);
        swatch.draw(new Canvas(bitmap));
        // The corner pixel lies outside the circle and must be fully transparent, while the centre
        // keeps the swatch's opaque colour.
        assertEquals(0, bitmap.getPixel(1, 1));
        assertEquals(0xFFFFB74D, bitmap.getPixel(swatch.getWidth() / 2, swatch.getHeight() / 2));
    }
}
