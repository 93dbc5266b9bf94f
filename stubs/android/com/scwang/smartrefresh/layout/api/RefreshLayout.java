// Stand-in for the unserved SmartRefreshLayout 1.1.x: the layout type its listeners receive.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
