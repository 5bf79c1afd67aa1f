package com.bravivio.tt.retrofit.model;

/**
 * The hotel log-in's bean is the personal edition's, so the one log-in is saved through
 * clouderwork's SharedPreferencesUtil.saveLoginInfo.
 */
public class LoginBean extends com.bravivio.tt.retrofit.model.clouderwork.LoginBean {
}
