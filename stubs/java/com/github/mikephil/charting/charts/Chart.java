// Stand-in for MPAndroidChart 3.0.x Chart: a plain ViewGroup that keeps its data and components; it draws, animates
// and highlights nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends ViewGroup {

    protected T mData;
    protected Description mDescription = new Description();
    protected Legend mLegend = new Legend();
    protected XAxis mXAxis = new XAxis();
    protected ViewPortHandler mViewPortHandler = new ViewPortHandler();

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(0, 0, r - l, b - t);
        }
    }

    public void setData(T data) {
        mData = data;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setDescription(Description desc) {
        mDescription = desc;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public void setMarker(MarkerView marker) {
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
    }

    public void highlightValues(Highlight[] highs) {
        invalidate();
    }

    public void setTouchEnabled(boolean enabled) {
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
    }

    public void setNoDataText(String text) {
    }

    public void setDragDecelerationFrictionCoef(float newValue) {
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
    }

    // Animations: the chart draws nothing, so it is shown at once in its final state.

    public void animateX(int durationMillis) {
    }

    public void animateY(int durationMillis) {
    }

    public void animateY(int durationMillis, Easing.EasingOption easing) {
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
    }

    /** Saves what the view draws as title.png under the external storage path; false if it cannot. */
    public boolean saveToPath(String title, String pathOnSD) {
        if (getWidth() <= 0 || getHeight() <= 0) {
            return false;
        }
        Bitmap b = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(b));
        File file = new File(Environment.getExternalStorageDirectory().getPath() + pathOnSD, title + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            return b.compress(Bitmap.CompressFormat.PNG, 40, out);
        } catch (IOException e) {
            return false;
        }
    }
}
