/*
 * A contract that supplies a node count and a list of LogisticsData entries.
 */
package com.elvetra.barablah.adapter;

import com.elvetra.barablah.bean.LogisticsData;

import java.util.List;

public interface NodeProgressAdapter {

    public abstract int getCount();

    public abstract List<LogisticsData> getData();
}
