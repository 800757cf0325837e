// Stand-in for MPAndroidChart 3.0.x IDataSet: what every data set answers.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface IDataSet<T extends Entry> {

    void setDrawValues(boolean enabled);

    boolean isDrawValuesEnabled();
}
