/*
 * Shows the main layout and, on a click from the workbench or resource entry, adds a new fragment
 * to the container on the back stack while fading the pager area out. Pressing back from the last
 * fragment fades it in again, and after recreation onCreate sets the alpha from the restored back
 * stack count.
 */
package com.ralnedor.pms.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import com.ralnedor.pms.R;
import com.ralnedor.pms.ui.fragment.ResourcePoolFragment;
import com.ralnedor.pms.ui.fragment.WorkBenchFragment;

public class MainDemoActivity extends AppCompatActivity implements View.OnClickListener {

    private ViewGroup mPagerParent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        mPagerParent = (ViewGroup) findViewById(R.id.ll_am_parent);
        // A restored back stack with entries means a fragment still covers the screen, so the
        // pager area starts hidden.
        if (savedInstanceState != null) {
            int count = getSupportFragmentManager().getBackStackEntryCount();
            mPagerParent.setAlpha(count > 0 ? 0 : 1);
        }
    }

    @Override
    public void onBackPressed() {
        // Only one entry means only our fragment.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            mPagerParent.animate().alpha(1).start();
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        Fragment fragment;
        switch (v.getId()) {
            case R.id.ll_am_workBench:
                fragment = new WorkBenchFragment();
                showFragment(fragment);
                break;
            case R.id.ll_am_resource:
                fragment = new ResourcePoolFragment();
                showFragment(fragment);
                break;
        }
    }

    private void showFragment(Fragment fragment) {
        // Adds rather than replaces, so repeated clicks stack fragments, each one its own back
        // stack entry.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container, fragment)
                .addToBackStack(null)
                .commit();
        mPagerParent.animate().alpha(0).start();
    }
}
