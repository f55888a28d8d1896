// Stand-in for SmartRefreshLayout's RefreshLayout interface (library not served). The code uses it
// only as the parameter type of the refresh/load-more callbacks, so it declares nothing.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
