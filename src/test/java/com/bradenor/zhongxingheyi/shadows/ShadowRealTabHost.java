package com.bradenor.zhongxingheyi.shadows;

import android.widget.TabHost;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/** Replaces Robolectric's ShadowTabHost, which never fills the TabWidget, so the real TabHost runs. */
@Implements(TabHost.class)
public class ShadowRealTabHost extends ShadowViewGroup {
}
