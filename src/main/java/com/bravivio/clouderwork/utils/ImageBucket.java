/*
 * Holds a bucket name, its ImageItem list and a separately kept count.
 */
package com.bravivio.clouderwork.utils;

import java.util.List;

/**
 * 相册实体类
 */
public class ImageBucket {
    public int count = 0;
    public String bucketName;
    public List<ImageItem> imageList;
}
