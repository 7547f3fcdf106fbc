package com.sylevo.cp365.provider;

/**
 * One image folder (bucket) of the device's media store, with the path of the image shown for it.
 */
public class BucketEntry {
    private final String bucketName;
    private final String coverImage;

    public BucketEntry(String bucketName, String coverImage) {
        this.bucketName = bucketName;
        this.coverImage = coverImage;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getCoverImage() {
        return coverImage;
    }
}
