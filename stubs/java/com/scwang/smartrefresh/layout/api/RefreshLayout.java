// Old name of the served com.scwang.smart.refresh.layout.api.RefreshLayout (2.0.5): all its methods are inherited.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {
}
