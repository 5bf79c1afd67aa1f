package com.bravivio.clouderwork.utils;

public class ImageItem {}
