// Stand-in for the chat UI kit's core (com.tencent.qcloud.tuicore), which no registry serves.
package com.tencent.qcloud.tuicore.component.activities;

import androidx.appcompat.app.AppCompatActivity;

/** The kit's base activity for screens with a light theme. */
public class BaseLightActivity extends AppCompatActivity {
}
