/*
 * Connects TaskTypeActivity to its layout: the constructor finds the pager, the two icons and the
 * wheel by id, stores them in the activity's fields and routes clicks on both icons to the
 * activity's onClick. unbind reverses this by nulling those fields and removing the click
 * listeners, and may run only once per binding.
 */
package com.bravivio.clouderwork.view.activity.task;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.clouderwork.widget.HorWheelView;
import com.bravivio.hotel.R;

public class TaskTypeActivity_ViewBinding extends BaseActivity_ViewBinding {
    private TaskTypeActivity target;

    private View backView;
    private View rightView;

    public TaskTypeActivity_ViewBinding(TaskTypeActivity target) {
        // With no explicit root, the views are searched for under the activity window's decor
        // view.
        this(target, target.getWindow().getDecorView());
    }

    public TaskTypeActivity_ViewBinding(final TaskTypeActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // The required-view lookups throw when an id is missing from the layout or the view has
        // another type, so layout and field types must agree.
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.activity_task_type_viewpager, "field 'viewpager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.activity_task_type_back, "field 'backImg' and method 'onClick'");
        target.backImg = Utils.castView(view, R.id.activity_task_type_back, "field 'backImg'", ImageView.class);
        backView = view;
        // The debouncing listener ignores a tap that comes right after another, so a quick double
        // tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_task_type_right, "field 'rightImg' and method 'onClick'");
        target.rightImg = Utils.castView(view, R.id.activity_task_type_right, "field 'rightImg'", ImageView.class);
        rightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.horWheel = Utils.findRequiredViewAsType(source, R.id.activity_task_type_horwheel, "field 'horWheel'", HorWheelView.class);
    }

    @Override
    public void unbind() {
        TaskTypeActivity target = this.target;
        // A null target means unbind already ran, so a second call fails instead of touching
        // cleared fields.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.viewpager = null;
        target.backImg = null;
        target.rightImg = null;
        target.horWheel = null;

        // Removing the listeners drops the references to the activity held by the click handlers.
        backView.setOnClickListener(null);
        backView = null;
        rightView.setOnClickListener(null);
        rightView = null;

        super.unbind();
    }
}
