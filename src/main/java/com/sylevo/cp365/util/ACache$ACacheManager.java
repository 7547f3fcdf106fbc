/*
 * Tracks the files of one cache directory for least-recently-used eviction. A synchronized map
 * from file to last access time holds the eviction order, next to atomic totals for bytes and file
 * count. The constructor starts a background scan that fills the same map and totals. After each
 * write, recordWrite evicts the oldest entries through removeOldest until the new file fits. touch
 * refreshes an entry's time on read, and remove deletes a file and takes it off the totals.
 */
package com.sylevo.cp365.util;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class ACache$ACacheManager {
    final ACache cache;
    protected File cacheDir;
    final int countLimit;
    final AtomicInteger fileCount;
    /**
     * Last access time in milliseconds per file. removeOldest evicts the file with the smallest
     * value. The map is synchronized because the scan thread and callers both write it.
     */
    final Map<File, Long> fileTimes;
    final long sizeLimit;
    final AtomicLong totalSize;

    ACache$ACacheManager(ACache aCache, File cacheDir) {
        this.cache = aCache;
        this.fileTimes = Collections.synchronizedMap(new HashMap());
        this.cacheDir = cacheDir;
        // About 50 MB of stored bytes. The count limit is effectively unbounded, so eviction is
        // normally driven by size.
        this.sizeLimit = 50000000;
        this.countLimit = Integer.MAX_VALUE;
        this.totalSize = new AtomicLong();
        this.fileCount = new AtomicInteger();
        // counts the files already in the cache directory in the background
        new Thread(new ACache$ACacheManager$1(this)).start();
    }

    void recordWrite(File f) {
        int currentCount = fileCount.get();
        // Each pass evicts one file and lowers the count by one, until one more file fits under
        // countLimit.
        while (currentCount + 1 > countLimit) {
            long freedSize = removeOldest();
            totalSize.addAndGet(-freedSize);
            currentCount = fileCount.addAndGet(-1);
        }
        fileCount.addAndGet(1);

        long fileSize = f.length();
        long currentSize = totalSize.get();
        // Evicts until the new file fits. For example, with total 49,990,000 and a 20,000-byte
        // file, the sum is 50,010,000, which is over the limit; evicting a 15,000-byte file makes
        // it 49,995,000, which fits.
        while (currentSize + fileSize > sizeLimit) {
            long freedSize = removeOldest();
            // A result of 0 means the map was empty or the evicted file was empty. Stopping here
            // keeps the loop from spinning when nothing more can be freed.
            if (freedSize == 0) {
                break;
            }
            currentSize = totalSize.addAndGet(-freedSize);
        }

        totalSize.addAndGet(fileSize);
        Long currentTime = Long.valueOf(System.currentTimeMillis());
        // Disk time and map time are set to the same value, so a later scan sees the same order.
        f.setLastModified(currentTime.longValue());
        this.fileTimes.put(f, currentTime);
    }

    final File getFile(String key) {
        // The file name is the key's hashCode in decimal. For example, key "a" is stored in file
        // "97".
        return new File(this.cacheDir, "" + key.hashCode());
    }

    /**
     * Marks the file as most recently used, on disk and in the map, so eviction picks it last.
     * getString calls this before it checks that the file exists.
     */
    final File touch(String key) {
        File f = getFile(key);
        Long currentTime = Long.valueOf(System.currentTimeMillis());
        f.setLastModified(currentTime.longValue());
        this.fileTimes.put(f, currentTime);
        return f;
    }

    boolean remove(String key) {
        File f = getFile(key);
        long fileSize = f.length();
        // If the delete fails, the totals are left as they are and the method returns false.
        if (!f.delete()) {
            return false;
        }
        // Only files the map tracked are subtracted, so an untracked file never lowers the totals.
        if (this.fileTimes.remove(f) != null) {
            totalSize.addAndGet(-fileSize);
            fileCount.addAndGet(-1);
        }
        return true;
    }

    /**
     * Deletes the least recently used file and returns its size.
     */
    final long removeOldest() {
        if (this.fileTimes.isEmpty()) {
            return 0;
        }
        File oldestFile = null;
        Long oldestTime = null;
        Set<Map.Entry<File, Long>> entries = this.fileTimes.entrySet();
        // Iterating the entry set of a Collections.synchronizedMap requires holding the map's own
        // lock. This keeps concurrent puts from breaking the scan.
        synchronized (this.fileTimes) {
            Iterator<Map.Entry<File, Long>> it = entries.iterator();
            while (it.hasNext()) {
                Map.Entry<File, Long> entry = it.next();
                if (oldestFile == null) {
                    oldestFile = entry.getKey();
                    oldestTime = entry.getValue();
                } else {
                    Long lastModified = entry.getValue();
                    if (lastModified.longValue() < oldestTime.longValue()) {
                        oldestFile = entry.getKey();
                        oldestTime = lastModified;
                    }
                }
            }
        }
        // The size is read before deleting. If the delete fails and the file still exists, the entry stays tracked.
        long fileSize = oldestFile.length();
        // A file that is already gone counts as removed, so its stale entry is dropped.
        if (oldestFile.delete() || !oldestFile.exists()) {
            this.fileTimes.remove(oldestFile);
        }
        return fileSize;
    }
}
