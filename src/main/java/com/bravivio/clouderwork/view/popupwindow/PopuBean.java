package com.bravivio.clouderwork.view.popupwindow;

public class PopuBean {}
