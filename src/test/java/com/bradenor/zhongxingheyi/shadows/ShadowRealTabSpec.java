package com.bradenor.zhongxingheyi.shadows;

import android.widget.TabHost;
import org.robolectric.annotation.Implements;

/** Lets the real TabHost.TabSpec run (see ShadowRealTabHost). */
@Implements(TabHost.TabSpec.class)
public class ShadowRealTabSpec {
}
