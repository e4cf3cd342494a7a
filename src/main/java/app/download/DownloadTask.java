/*
 * Downloads one song's file into the folder for a sound type and reports each stage to a listener.
 * onPreExecute signals preparation. The worker then checks the target path and copies the stream
 * while publishing percentages. onPostExecute reports success with the song, or failure when the
 * worker returned null. Any exception in the worker becomes that null result.
 */
package app.download;

import android.os.AsyncTask;
import android.util.Log;

import app.model.response.song.Song;
import app.model.type.RingtoneType;
import app.storage.StoragePaths;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class DownloadTask extends AsyncTask<Song, Integer, Song> {

    private final DownloadListener listener;
    private final StoragePaths storagePaths;
    private final RingtoneType soundType;

    /**
     * Highest percentage reported so far; only larger values reach the listener.
     */
    private int lastProgress = 0;

    public DownloadTask(DownloadListener downloadListener, StoragePaths storagePaths, RingtoneType soundType) {
        this.listener = downloadListener;
        this.storagePaths = storagePaths;
        this.soundType = soundType;
    }

    @Override
    protected void onPostExecute(Song song) {
        super.onPostExecute(song);

        if (song != null) {
            Log.d("Downloader", "onPostExecute: " + song.songName + " Download Complete");
            listener.onDownloadSuccess(song);
        } else {
            Log.d("Downloader", "onPostExecute: Download Error");
            listener.onDownloadFailure();
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);

        // Each 1 KiB read publishes a percentage, so values repeat and only rises pass. Negative
        // values, from a length of -1 when the server sends none, are dropped.
        if (values[0] > lastProgress) {
            lastProgress = values[0];
            Log.d("Downloader", "onProgressUpdate: " + lastProgress);
            listener.onDownloadProgress(lastProgress);
        }
    }

    @Override
    protected Song doInBackground(Song... songs) {

        try {
            // Only the first song passed to execute is downloaded and returned.
            URL url = new URL(songs[0].songUrl);
            URLConnection connection = (URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            connection.connect();

            int fileLength = connection.getContentLength();

            Log.d("Downloader", "doInBackground: Length of file: " + fileLength);

            String path = storagePaths.getPath(soundType);
            File file = new File(path);
            if (!file.exists()) {
                file.mkdirs();
            }

            // The song name is appended straight to the folder path, which relies on that path
            // ending in a separator.
            File target = new File(path + songs[0].songName);
            String basePath = file.getCanonicalPath();
            if (!basePath.endsWith(File.separator)) {
                basePath = basePath + File.separator;
            }
            // Canonical paths resolve '..' and links, so a name that would land outside the folder
            // throws here, and the task reports failure without writing anything.
            if (!target.getCanonicalPath().startsWith(basePath)) {
                throw new IOException("Invalid file name: " + songs[0].songName);
            }

            // Both streams are closed on the way out, also when a read or write throws part way.
            try (InputStream input = new BufferedInputStream(FirebasePerfUrlConnection.openStream(url));
                 OutputStream output = new FileOutputStream(target)) {
                byte[] buffer = new byte[1024];
                long total = 0;
                int count;
                // Unlike the other listener calls, this one runs on the worker thread, not the
                // main thread.
                listener.onDownloadStart();
                while ((count = input.read(buffer)) != -1) {
                    total += count;
                    // Percent is bytes so far times 100 over the reported length; for example, 512
                    // of 2048 bytes gives 25.
                    publishProgress((int) (total * 100 / fileLength));
                    output.write(buffer, 0, count);
                }

                output.flush();
            }

        } catch (Exception exception) {
            Log.d("Downloader", "doInBackground: " + exception.getMessage());
            return null;
        }

        return songs[0];

    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        Log.d("Downloader", "onPreExecute: " + "Download Start");
        listener.onPrepare();
    }
}
