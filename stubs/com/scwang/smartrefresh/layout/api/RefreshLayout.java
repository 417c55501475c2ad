// Stand-in for SmartRefreshLayout's RefreshLayout interface, written for this project.
package com.scwang.smartrefresh.layout.api;

import android.view.ViewGroup;

/** The refresh layout as seen by refresh listeners. */
public interface RefreshLayout {
    ViewGroup getLayout();
}
