/*
 * Dagger component over IssueModule whose single method fills an OverviewActivity's injected
 * members.
 */
package com.bravivio.clouderwork.interanl.component;

import com.bravivio.clouderwork.model.IssueModule;
import com.bravivio.clouderwork.view.activity.publish.OverviewActivity;

import dagger.Component;

@Component(modules = IssueModule.class)
public interface IssueComponent {
    void inject(OverviewActivity activity);
}
