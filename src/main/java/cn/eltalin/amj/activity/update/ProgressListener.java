/*
 * Callback for download progress: bytes read, total length, completion.
 */
package cn.eltalin.amj.activity.update;

public interface ProgressListener {
    void update(long bytesRead, long contentLength, boolean done);
}
