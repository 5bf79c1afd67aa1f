package com.bravivio.tt.retrofit.model.clouderwork;

public class JobCotractBean {
}
