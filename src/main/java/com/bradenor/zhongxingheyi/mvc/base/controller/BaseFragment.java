package com.bradenor.zhongxingheyi.mvc.base.controller;

import android.support.v4.app.Fragment;

/**
 * 标签页 Fragment 的基类
 */
public class BaseFragment extends Fragment {
}
