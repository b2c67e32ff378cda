/*
 * Main screen activity: after the base activity's setup, it passes itself to AudioUtil to
 * initialize its configuration.
 */
package com.jalbeza.bible;

import android.os.Bundle;

import com.jalbeza.audio.AudioUtil;

public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AudioUtil.initConfig(this);
    }
}
