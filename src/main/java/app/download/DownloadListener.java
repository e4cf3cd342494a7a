/*
 * Callbacks through which a download reports preparation, start, progress and its result.
 */
package app.download;

import app.model.response.song.Song;

public interface DownloadListener {

    void onDownloadSuccess(Song song);

    void onDownloadFailure();


    void onDownloadProgress(int value);

    void onPrepare();

    void onDownloadStart();
}
