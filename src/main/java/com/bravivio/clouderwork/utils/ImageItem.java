package com.bravivio.clouderwork.utils;

/**
 * One picture of an ImageBucket (an album of the phone's gallery).
 */
public class ImageItem {
}
