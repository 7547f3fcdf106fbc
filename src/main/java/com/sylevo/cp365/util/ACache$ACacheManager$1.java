/*
 * Seeds the cache manager's totals from files already in its directory on a background thread. It
 * sums their lengths, counts them and stores each file's last-modified time in the shared map,
 * then sets both totals in one step at the end.
 */
package com.sylevo.cp365.util;

import java.io.File;

class ACache$ACacheManager$1 implements Runnable {
    final ACache$ACacheManager manager;

    ACache$ACacheManager$1(ACache$ACacheManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        File[] files = manager.cacheDir.listFiles();
        if (files != null) {
            int sizeCount = 0;
            int fileCount = 0;

            for (File file : files) {
                sizeCount = (int) ((long) sizeCount + file.length());
                ++fileCount;
                manager.fileTimes.put(file, Long.valueOf(file.lastModified()));
            }

            manager.totalSize.set((long) sizeCount);
            manager.fileCount.set(fileCount);
        }

    }
}
