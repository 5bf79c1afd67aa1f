/*
 * Dagger component over MainModule; its two inject overloads fill the injected members of
 * MainActivity and CompanyMainActivity.
 */
package com.bravivio.clouderwork.interanl.component;

import com.bravivio.clouderwork.model.MainModule;
import com.bravivio.clouderwork.view.activity.main.MainActivity;
import com.bravivio.hotel.ui.activity.CompanyMainActivity;

import dagger.Component;

@Component(modules = MainModule.class)
public interface MainComponet {
    void inject(MainActivity activity);

    void inject(CompanyMainActivity activity);
}
