/*
 * Supplies data binding with binding classes for two layouts, matching on both the layout id and
 * the root tag, and names a single BR id.
 */
package com.dravatra.photobackground.automatic.changer;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravatra.photobackground.automatic.changer.databinding.ActivityLaunchpadBindingImpl;
import com.dravatra.photobackground.automatic.changer.databinding.ActivityMainBindingImpl;

/**
 * Maps the data-bound layouts, activity_launchpad and activity_main, to their binding classes by
 * the layout tag on their root.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        // Both the id and the root's tag must match; otherwise null is returned.
        if (layoutId == R.layout.activity_launchpad && "layout/activity_launchpad_0".equals(tag)) {
            return new ActivityLaunchpadBindingImpl(component, view);
        }
        if (layoutId == R.layout.activity_main && "layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Layouts with several roots are never mapped here.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/activity_launchpad_0".equals(tag)) {
            return R.layout.activity_launchpad;
        }
        if ("layout/activity_main_0".equals(tag)) {
            return R.layout.activity_main;
        }
        // 0 means the tag belongs to no known layout.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 1 has a name, "viewModel", which is the variable MainActivity sets.
        return localId == 1 ? "viewModel" : null;
    }
}
