/*
 * Drives a light-adjust screen that turns wheel, seek bar, preset and button input into a pair of
 * ww and cw values. Each pair is stored in the fields ww and cw, sent through mMyApplication.setWW
 * and shown in tv_ww and tv_cw. init looks up the views and setListeners wires them; the field
 * wwtype then selects one of four modes that decides how a wheel reading becomes a pair, which
 * panels show and which tab icon is highlighted. onCreate hands mHandler to the shared
 * MyApplication, whose messages either refresh the layout through showall or pick random levels. A
 * separate toggle and seek bar send a level through setxiaoyedeng.
 */
package com.qh.blelight;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;

import com.qh.imagiccct.R;
import com.qh.ui.RoundImageView;
import com.qh.ui.WWWheelView;

/**
 * 调节ww
 */
public class CCTAdjustActivity extends Activity {
    private int len = 5;
    private SeekBar seekbar_xiaoyandeng, seekbar;
    private TextView tv_xiaoyandeng;
    private RelativeLayout rel_xiaoyandeng;
    /**
     * On/off state flipped by each tap on rel_xiaoyandeng; it starts true, so the first tap sends
     * 0.
     */
    private boolean isopenxiaoyedeng = true;
    private ImageView img_cct, img_cw, img_ww, img_fun;
    /**
     * Stays -1 until init sets 0. In mode 0 the wheel sets cw and ww = 255 - cw, scaled by
     * wwProgress. In mode 1 the wheel sets ww only, and in mode 2 it sets cw only. Mode 3 shows
     * rel_ww_fun with the wheel hidden.
     */
    private int wwtype = -1;

    private Button btn_nn, btn_o, btn_r;
    private ImageView img_list;
    private RelativeLayout lRelativeLayout;
    private DrawerLayout mDrawerLayout, mDrawerLayout2;
    private ExpandableListView mDrawerList;
    private ActionBarDrawerToggle mDrawerToggle;

    /**
     * Reports each reading through the WWChangeInterface registered in setListeners, and the
     * reading is interpreted according to wwtype.
     */
    public WWWheelView mWWWheelView;//圆形的轮盘

    private RelativeLayout rel_ww, my_wheel1, rel_ww_bg;
    private RelativeLayout rel_ww_fun, rel_brightness;
    public RoundImageView img_color1_w, img_color2_w, img_color3_w, img_color4_w, img_color5_w, img_color6_w;
    /**
     * Check marks for the six presets; at most one is visible, and hookVieww points to it.
     */
    public ImageView ic_hook1_w, ic_hook2_w, ic_hook3_w, ic_hook4_w, ic_hook5_w, ic_hook6_w;
    private SeekBar sb_cw, sb_ww;
    public TextView tv_ww, tv_cw, tv_rcolor4, tv_rcolor5, tv_rcolor6;

    /**
     * hookVieww and shouImgw are set by mywOnClickListener. hookVieww is null when no preset is
     * marked, and every manual adjustment resets it to null.
     */
    public ImageView shouImg, shouImgw, hookView, hookVieww;
    public ImageView ic_wwclose, ic_wwopen;//打开关闭

    /**
     * In mode 0 these hold the unscaled wheel values, and wwProgress is applied only when they are
     * sent or displayed; in every other path they are sent as stored.
     */
    public int ww = 255;
    public int cw = 255;

    /**
     * Percentage applied as value * wwProgress / 100 with integer division; the default 100 leaves
     * values unchanged.
     */
    public int wwProgress = 100;

    /**
     * Eleven levels from 0 to 255 that handler message 1 picks from at random.
     */
    private int[] wws = {0, 25, 50, 75, 100, 125, 150, 175, 200, 225, 255};

    /**
     * application 单例模式，全局唯一
     */
    public MyApplication mMyApplication;

    public Context context;
    public Resources mResources;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cct);
        //注册全局Handler
        context = this;
        mMyApplication = (MyApplication) getApplication();
        // mHandler is a field initializer, so it already exists here; after this assignment,
        // messages posted by the application reach this activity's handleMessage.
        mMyApplication.mHandler = mHandler;
        mResources = getResources();
        // init must run before setListeners, because the listeners are attached to views that init
        // looks up; otherwise those fields are still null.
        init();
        setListeners();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // back key sends the user to the home screen
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
            // Returning true consumes the key and skips super.onKeyDown, so the default back
            // handling does not run on this activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

    }


    /**
     * Looks up the views and puts the screen into the mode-0 state: wheel and brightness panel
     * shown, function panel and open/close icons hidden.
     */
    public void init() {

        rel_xiaoyandeng = findViewById(R.id.rel_xiaoyandeng);
        tv_xiaoyandeng = findViewById(R.id.tv_xiaoyandeng);
        seekbar_xiaoyandeng = findViewById(R.id.seekbar_xiaoyandeng);

        tv_ww = findViewById(R.id.tv_ww);
        tv_cw = findViewById(R.id.tv_cw);
        tv_rcolor4 = findViewById(R.id.tv_rcolor4);
        tv_rcolor5 = findViewById(R.id.tv_rcolor5);
        tv_rcolor6 = findViewById(R.id.tv_rcolor6);
        // Mode 0 matches the initial visibility set below, and img_cct's click handler restores
        // the same state.
        wwtype = 0;

        img_cct = findViewById(R.id.img_cct);
        img_cw = findViewById(R.id.img_cw);
        img_ww = findViewById(R.id.img_ww);
        img_fun = findViewById(R.id.img_fun);

        mWWWheelView = findViewById(R.id.myww);

        rel_ww = findViewById(R.id.rel_ww);
        my_wheel1 = findViewById(R.id.my_wheel1);
        rel_ww_bg = findViewById(R.id.rel_ww_bg);

        img_color1_w = findViewById(R.id.img_color1_w);
        img_color2_w = findViewById(R.id.img_color2_w);
        img_color3_w = findViewById(R.id.img_color3_w);
        img_color4_w = findViewById(R.id.img_color4_w);
        img_color5_w = findViewById(R.id.img_color5_w);
        img_color6_w = findViewById(R.id.img_color6_w);
        ic_hook1_w = findViewById(R.id.ic_hook1_w);
        ic_hook2_w = findViewById(R.id.ic_hook2_w);
        ic_hook3_w = findViewById(R.id.ic_hook3_w);
        ic_hook4_w = findViewById(R.id.ic_hook4_w);
        ic_hook5_w = findViewById(R.id.ic_hook5_w);
        ic_hook6_w = findViewById(R.id.ic_hook6_w);
        rel_brightness = findViewById(R.id.rel_brightness);
        sb_ww = findViewById(R.id.sb_ww);
        sb_cw = findViewById(R.id.sb_cw);
        rel_ww_fun = findViewById(R.id.rel_ww_fun);

        rel_ww_fun.setVisibility(View.GONE);
        sb_ww.setVisibility(View.VISIBLE);
        sb_cw.setVisibility(View.VISIBLE);

        seekbar = findViewById(R.id.seekbar);
        ic_wwclose = findViewById(R.id.ic_wwclose);
        ic_wwopen = findViewById(R.id.ic_wwopen);
        ic_wwclose.setVisibility(View.GONE);
        ic_wwopen.setVisibility(View.GONE);

    }

    /**
     * View id of the currently marked preset, or 0. A second tap on the same id only unmarks it.
     */
    private int clickNumw = 0;

    /**
     * Registers every listener; each of them writes ww and cw, sends them and updates the two
     * labels, except the rel_xiaoyandeng handlers, which use setxiaoyedeng.
     */
    public void setListeners() {
        img_color1_w.setOnClickListener(mywOnClickListener);
        img_color2_w.setOnClickListener(mywOnClickListener);
        img_color3_w.setOnClickListener(mywOnClickListener);
        img_color4_w.setOnClickListener(mywOnClickListener);
        img_color5_w.setOnClickListener(mywOnClickListener);
        img_color6_w.setOnClickListener(mywOnClickListener);

        mWWWheelView.setOnColorChangeInterface(new WWWheelView.WWChangeInterface() {
            @Override
            public void colorChange(int cwProgress, boolean fromuser) {
                // Any wheel move drops the preset mark and clears clickNumw, so a later tap on
                // that preset applies it again instead of only unmarking it.
                if (hookVieww != null) {
                    hookVieww.setVisibility(View.GONE);
                    hookVieww = null;
                    clickNumw = 0;
                }

                // Example: cwProgress 200 with wwProgress 50 stores cw = 200 and ww = 55, then
                // sends and shows 27 and 100 (55*50/100 and 200*50/100).
                if (wwtype == 0) {
                    cw = cwProgress;
                    ww = 255 - cw;
                    mMyApplication.setWW(ww * wwProgress / 100, cw * wwProgress / 100);
                    tv_ww.setText("ww=" + ww * wwProgress / 100);
                    tv_cw.setText("cw=" + cw * wwProgress / 100);

                }
                // Mode 1 sends the reading as ww with cw forced to 0, and ignores wwProgress.
                if (wwtype == 1) {
                    ww = cwProgress;
                    cw = 0;
                    mMyApplication.setWW(ww, cw);
                    tv_ww.setText("ww=" + ww);
                    tv_cw.setText("cw=" + cw);
                }
                // Mode 2 mirrors mode 1 for cw. When wwtype is 3, none of the three branches match
                // and nothing is sent.
                if (wwtype == 2) {
                    cw = cwProgress;
                    ww = 0;
                    mMyApplication.setWW(ww, cw);
                    tv_ww.setText("ww=" + ww);
                    tv_cw.setText("cw=" + cw);
                }

            }
        });

        // Each of the four tab handlers sets all four icons, so only the selected tab shows its
        // highlighted drawable.
        img_cct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                wwtype = 0;
                img_cct.setImageResource(R.drawable.ic_suncct2);
                img_cw.setImageResource(R.drawable.ic_ww);
                img_ww.setImageResource(R.drawable.ic_cw);
                img_fun.setImageResource(R.drawable.ic_func);

                rel_ww_bg.setBackgroundResource(R.drawable.ic_cct);
                rel_ww_bg.setVisibility(View.VISIBLE);
                mWWWheelView.setVisibility(View.VISIBLE);
                rel_ww_fun.setVisibility(View.GONE);
                ic_wwclose.setVisibility(View.GONE);
                ic_wwopen.setVisibility(View.GONE);

                // The brightness panel shows only in mode 0, the one mode whose wheel path applies
                // wwProgress.
                rel_brightness.setVisibility(View.VISIBLE);

            }
        });
        img_cw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                wwtype = 1;
                img_cct.setImageResource(R.drawable.ic_suncct);
                img_cw.setImageResource(R.drawable.ic_ww2);
                img_ww.setImageResource(R.drawable.ic_cw);
                img_fun.setImageResource(R.drawable.ic_func);

                rel_ww_bg.setBackgroundResource(R.drawable.ic_sunww);
                rel_ww_bg.setVisibility(View.VISIBLE);
                mWWWheelView.setVisibility(View.VISIBLE);
                rel_ww_fun.setVisibility(View.GONE);
                // The open/close icons show only in modes 1 and 2, which are the wwtype values
                // ic_wwopen's handler acts on.
                ic_wwclose.setVisibility(View.VISIBLE);
                ic_wwopen.setVisibility(View.VISIBLE);
                rel_brightness.setVisibility(View.GONE);

            }
        });
        img_ww.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                wwtype = 2;
                img_cct.setImageResource(R.drawable.ic_suncct);
                img_cw.setImageResource(R.drawable.ic_ww);
                img_ww.setImageResource(R.drawable.ic_cw2);
                img_fun.setImageResource(R.drawable.ic_func);

                rel_ww_bg.setBackgroundResource(R.drawable.ic_w);
                rel_ww_bg.setVisibility(View.VISIBLE);
                mWWWheelView.setVisibility(View.VISIBLE);
                rel_ww_fun.setVisibility(View.GONE);

                ic_wwclose.setVisibility(View.VISIBLE);
                ic_wwopen.setVisibility(View.VISIBLE);
                rel_brightness.setVisibility(View.GONE);

            }
        });
        img_fun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                wwtype = 3;
                img_cct.setImageResource(R.drawable.ic_suncct);
                img_cw.setImageResource(R.drawable.ic_ww);
                img_ww.setImageResource(R.drawable.ic_cw);
                img_fun.setImageResource(R.drawable.ic_func2);

                // INVISIBLE keeps the wheel's layout space while rel_ww_fun is shown, whereas GONE
                // would let the layout collapse.
                rel_ww_bg.setVisibility(View.INVISIBLE);
                mWWWheelView.setVisibility(View.INVISIBLE);
                rel_ww_fun.setVisibility(View.VISIBLE);

                ic_wwclose.setVisibility(View.GONE);
                ic_wwopen.setVisibility(View.GONE);
                rel_brightness.setVisibility(View.GONE);


            }
        });


        // Sets ww directly from progress, without wwProgress scaling, and keeps the current cw.
        sb_ww.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Sends the final pair once more after the drag ends, even though
                // onProgressChanged already sent it.
                mMyApplication.setWW(ww, cw);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                // The raw progress is stored, so a later move of the brightness seek bar rescales
                // this value.
                ww = progress;

                mMyApplication.setWW(ww, cw);
                tv_ww.setText("ww=" + ww);
                tv_cw.setText("cw=" + cw);

                if (hookVieww != null) {
                    hookVieww.setVisibility(View.GONE);
                    hookVieww = null;
                    clickNumw = 0;
                }

            }
        });

        // Same pattern as sb_ww, but sets cw and keeps ww.
        sb_cw.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mMyApplication.setWW(ww, cw);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                cw = progress;

                mMyApplication.setWW(ww, cw);
                tv_ww.setText("ww=" + ww);
                tv_cw.setText("cw=" + cw);

                if (hookVieww != null) {
                    hookVieww.setVisibility(View.GONE);
                    hookVieww = null;
                    clickNumw = 0;
                }

            }
        });

        // Turns both channels off and records 0/0, so scaling by the brightness seek bar
        // afterwards still gives 0.
        ic_wwclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMyApplication.setWW(0, 0);
                ww = 0;
                cw = 0;

                tv_ww.setText("ww=" + ww);
                tv_cw.setText("cw=" + cw);

            }
        });
        ic_wwopen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mode 1 turns ww fully on and mode 2 turns cw fully on. For any other wwtype
                // nothing is sent, but the labels are rewritten with the current values.
                if (wwtype == 1) {
                    mMyApplication.setWW(255, 0);
                    ww = 255;
                    cw = 0;
                } else if (wwtype == 2) {
                    mMyApplication.setWW(0, 255);
                    ww = 0;
                    cw = 255;
                }

                tv_ww.setText("ww=" + ww);
                tv_cw.setText("cw=" + cw);
            }
        });

        // Brightness percentage for the stored pair. Example: ww 128, cw 127 at progress 40 sends
        // 51 and 50.
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mMyApplication.setWW(ww * wwProgress / 100, cw * wwProgress / 100);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                // ww and cw are left unscaled, so moving the bar back to 100 restores the original
                // pair.
                wwProgress = progress;
                tv_ww.setText("ww=" + ww * wwProgress / 100);
                tv_cw.setText("cw=" + cw * wwProgress / 100);
                mMyApplication.setWW(ww * wwProgress / 100, cw * wwProgress / 100);

                if (hookVieww != null) {
                    hookVieww.setVisibility(View.GONE);
                    hookVieww = null;
                    clickNumw = 0;
                }
            }
        });


        rel_xiaoyandeng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Turning off sends 0; turning on resends the seek bar's current level.
                if (isopenxiaoyedeng) {
                    isopenxiaoyedeng = false;
                    tv_xiaoyandeng.setBackgroundResource(R.drawable.xiaobtn_bg2);
                    tv_xiaoyandeng.setText(R.string.xiaoyedengclose);
                    mMyApplication.setxiaoyedeng(0);
                } else {
                    isopenxiaoyedeng = true;
                    tv_xiaoyandeng.setBackgroundResource(R.drawable.xiaobtn_bg1);
                    tv_xiaoyandeng.setText(R.string.xiaoyedengopen);
                    int p = seekbar_xiaoyandeng.getProgress();
                    // A level of 0 is raised to 1, so only the off branch ever sends 0.
                    if (p == 0) {
                        p = 1;
                    }
                    mMyApplication.setxiaoyedeng(p);
                }

            }
        });

        // Sends the level during the drag and again when it stops, with the same 0-to-1 raise.
        seekbar_xiaoyandeng.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                                                           @Override
                                                           public void onStopTrackingTouch(SeekBar seekBar) {
                                                               int p = seekbar_xiaoyandeng.getProgress();
                                                               if (p == 0) {
                                                                   p = 1;
                                                               }
                                                               mMyApplication.setxiaoyedeng(p);
                                                           }

                                                           @Override
                                                           public void onStartTrackingTouch(SeekBar seekBar) {

                                                           }

                                                           @Override
                                                           public void onProgressChanged(SeekBar seekBar, int progress,
                                                                                         boolean fromUser) {
                                                               int p = progress;
                                                               if (p == 0) {
                                                                   p = 1;
                                                               }
                                                               mMyApplication.setxiaoyedeng(p);
                                                           }
                                                       }
        );

    }


    /**
     * Handler registered with the application: 0 refreshes the layout, 1 sets random ww/cw values
     */
    public Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Messages come from whatever holds mMyApplication.mHandler, which onCreate sets to
            // this handler.
            switch (msg.what) {
                case 0:
                    showall();
                    break;

                case 1:
                    // Math.random() is in [0, 1), so the index is 0–10 and any of the eleven
                    // levels, 0–255, can be picked. The clamps only bound it to the array.
                    int index = (int) (Math.random() * wws.length);

                    if (index < 0) {
                        index = 0;
                    }
                    if (index > wws.length - 1) {
                        index = wws.length - 1;
                    }
                    int index2 = (int) (Math.random() * wws.length);
                    if (index2 < 0) {
                        index2 = 0;
                    }
                    if (index2 > wws.length - 1) {
                        index2 = wws.length - 1;
                    }


                    // The two indices are drawn independently, so ww and cw can differ; for
                    // example, indices 4 and 10 give 100 and 255.
                    ww = wws[index];
                    cw = wws[index2];

                    mMyApplication.setWW(ww, cw);
                    tv_ww.setText("ww=" + ww);
                    tv_cw.setText("cw=" + cw);
                    break;


                default:
                    break;
            }

            // Returning false lets the Handler's own handleMessage run after this callback.
            return false;
        }
    });

    /**
     * Switches the function tab and the preset labels between two variants according to
     * mMyApplication.isAllOpen.
     */
    public void showall() {
        if (mMyApplication.isAllOpen) {
            img_fun.setVisibility(View.VISIBLE);
            tv_rcolor4.setText(mResources.getString(R.string.rcolor41));
            tv_rcolor5.setText(mResources.getString(R.string.rcolor51));
            tv_rcolor6.setText(mResources.getString(R.string.rcolor61));
        } else {
            img_fun.setVisibility(View.GONE);
            tv_rcolor4.setText(mResources.getString(R.string.rcolor4));
            tv_rcolor5.setText(mResources.getString(R.string.rcolor5));
            tv_rcolor6.setText(mResources.getString(R.string.rcolor6));
            // Hiding img_fun while mode 3 is active would leave no highlighted tab, so the view
            // falls back to the mode-0 layout that img_cct's handler sets; no values are sent.
            if (wwtype == 3) {
                wwtype = 0;
                img_cct.setImageResource(R.drawable.ic_suncct2);
                img_cw.setImageResource(R.drawable.ic_ww);
                img_ww.setImageResource(R.drawable.ic_cw);
                img_fun.setImageResource(R.drawable.ic_func);
                rel_ww_bg.setBackgroundResource(R.drawable.ic_cct);
                rel_ww_bg.setVisibility(View.VISIBLE);
                mWWWheelView.setVisibility(View.VISIBLE);
                rel_ww_fun.setVisibility(View.GONE);
                ic_wwclose.setVisibility(View.GONE);
                ic_wwopen.setVisibility(View.GONE);
                rel_brightness.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Preset handler: the hook of the tapped image is shown, the pair is sent unscaled by
     * wwProgress, and clickNumw records the id so that the tap toggles the mark.
     */
    private View.OnClickListener mywOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The previous mark is hidden first, so at most one hook is visible.
            if (hookVieww != null) {
                hookVieww.setVisibility(View.GONE);
            }

            // A repeat tap on the marked preset leaves its hook hidden, resets clickNumw and sends
            // nothing.
            if (clickNumw == view.getId()) {
                clickNumw = 0;
                return;
            }
            clickNumw = view.getId();

            switch (view.getId()) {
                case R.id.img_color1_w:
                    hookVieww = ic_hook1_w;
                    shouImgw = img_color1_w;

                    mMyApplication.setWW(0, 0);
                    ww = 0;
                    cw = 0;

                    tv_ww.setText("ww=" + ww);
                    tv_cw.setText("cw=" + cw);
                    break;
                case R.id.img_color2_w:
                    hookVieww = ic_hook2_w;
                    shouImgw = img_color2_w;

                    mMyApplication.setWW(255, 0);
                    ww = 255;
                    cw = 0;

                    tv_ww.setText("ww=" + ww);
                    tv_cw.setText("cw=" + cw);
                    break;
                case R.id.img_color3_w:
                    hookVieww = ic_hook3_w;
                    shouImgw = img_color3_w;

                    mMyApplication.setWW(0, 255);
                    ww = 0;
                    cw = 255;

                    tv_ww.setText("ww=" + ww);
                    tv_cw.setText("cw=" + cw);
                    break;
                case R.id.img_color4_w:
                    hookVieww = ic_hook4_w;
                    shouImgw = img_color4_w;

                    // When isAllOpen is false, presets 4 to 6 use smaller pairs; 128 and 127 add
                    // up to 255, the same total as presets 2 and 3.
                    if (mMyApplication.isAllOpen) {
                        mMyApplication.setWW(255, 255);
                        ww = 255;
                        cw = 255;
                    } else {
                        mMyApplication.setWW(128, 127);
                        ww = 128;
                        cw = 127;
                    }

                    tv_ww.setText("ww=" + ww);
                    tv_cw.setText("cw=" + cw);
                    break;
                case R.id.img_color5_w:
                    hookVieww = ic_hook5_w;
                    shouImgw = img_color5_w;

                    if (mMyApplication.isAllOpen) {
                        mMyApplication.setWW(128, 127);
                        ww = 128;
                        cw = 127;
                    } else {
                        mMyApplication.setWW(63, 63);
                        ww = 63;
                        cw = 63;
                    }

                    tv_ww.setText("ww=" + ww);
                    tv_cw.setText("cw=" + cw);
                    break;
                case R.id.img_color6_w:
                    hookVieww = ic_hook6_w;
                    shouImgw = img_color6_w;

                    if (mMyApplication.isAllOpen) {
                        mMyApplication.setWW(63, 63);
                        ww = 63;
                        cw = 63;
                    } else {
                        mMyApplication.setWW(12, 12);
                        ww = 12;
                        cw = 12;
                    }

                    tv_ww.setText("ww=" + ww);
                    tv_cw.setText("cw=" + cw);
                    break;
            }

            // Shows the hook chosen by the matched case.
            hookVieww.setVisibility(View.VISIBLE);
        }

    };

    private int ave(int s, int e, float position) {
        return s + Math.round(position * (e - s));
    }

}
