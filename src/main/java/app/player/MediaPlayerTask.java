/*
 * Streams audio from one URL through an Android MediaPlayer and reports state changes to a
 * callback. onPreExecute reports buffering. The worker releases any earlier player, then prepares
 * and starts a new one, and its result arrives as playing or error. Pause, stop, completion and
 * cancellation then act on the same player field. onPostExecute is also called directly, as the
 * one place that maps a state to a callback method.
 */
package app.player;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.util.Log;

public class MediaPlayerTask extends AsyncTask<String, Integer, PlayerState> {
    private PlayerCallback callback;
    /**
     * Shared by the worker, the listeners and the public control methods; replaced on each run and
     * freed through releasePlayer.
     */
    private MediaPlayer player;
    /**
     * Highest buffering percent published so far.
     */
    private int lastBuffer = 0;

    public MediaPlayerTask(PlayerCallback callback) {

        this.callback = callback;
    }

    /**
     * Does nothing without a player; a failing release is only logged.
     */
    private void releasePlayer() {
        if (player != null) {
            try {
                player.release();
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("Media_Controller", "killMediaPlayer: " + e.getMessage());
            }
        }
    }

    @Override
    protected PlayerState doInBackground(String... strings) {

        PlayerState state;

        releasePlayer();
        try {

            player = new MediaPlayer();
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setDataSource(strings[0]);
            // prepare blocks the worker thread until the source is ready or throws, and a throw
            // lands in the catch below.
            player.prepare();

            // On completion the player is stopped and reset, then the callback hears COMPLETE.
            player.setOnCompletionListener(mp -> {
                mp.stop();
                mp.reset();
                onPostExecute(PlayerState.COMPLETE);
            });

            player.setOnBufferingUpdateListener((mp, percent) -> {
                if (percent > lastBuffer) {
                    publishProgress(percent);
                    lastBuffer = percent;
                }
            });

            player.setOnPreparedListener(mp -> onPostExecute(PlayerState.READY_TO_PLAY));

            player.setOnInfoListener((mp, what, extra) -> {
                switch (what) {
                    case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                        Log.d("Media_Controller", "onInfo: MEDIA_INFO_BUFFERING_START");
                        return true;

                    case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                        Log.d("Media_Controller", "onInfo: MEDIA_INFO_BUFFERING_END");
                        return true;

                    default:
                        return false;
                }

            });

            // A task cancelled while preparing does not start; onCancelled releases its player.
            if (!isCancelled()) player.start();

            state = PlayerState.PLAYING;

        } catch (Exception e) {
            Log.d("Media_Controller", "Error to Play: " + e.getMessage());
            // Any setup or playback exception ends in onError, and the player made for it is released.
            releasePlayer();
            state = PlayerState.Error;
        }

        return state;

    }

    /**
     * Any exception, such as when no player exists yet, reads as not playing.
     */
    public boolean isPlaying() {
        boolean playing;
        try {
            playing = player.isPlaying();
        } catch (Exception e) {
            Log.d("Media_Controller", "isPlaying: " + e.getMessage());
            playing = false;
        }

        return playing;
    }

    /**
     * READY_TO_PLAY has no case here, so it is only logged.
     */
    @Override
    protected void onPostExecute(PlayerState playerState) {
        super.onPostExecute(playerState);

        Log.d("Media_Controller", "onPostExecute: " + playerState.name());

        switch (playerState) {

            case PLAYING:
                callback.onPlaying();
                break;

            case BUFFERING:
                callback.onBuffering();
                break;

            case COMPLETE:
                callback.onComplete();
                break;

            case PAUSE:
                callback.onPause();
                break;

            case STOP:
                callback.onStop();
                break;

            case Error:
                callback.onError();
                break;

        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        Log.d("Media_Controller", "onProgressUpdate: " + values[0]);
    }

    /**
     * If no player exists yet, the call throws inside the try, so the callback hears an error
     * instead of a pause.
     */
    public void pausePlayer() {
        try {
            player.pause();
            onPostExecute(PlayerState.PAUSE);

        } catch (Exception e) {
            Log.d("Media_Controller", "pause: " + e.getMessage());
            onPostExecute(PlayerState.Error);
        }
    }


    /**
     * Playing again after this takes a new task, since an AsyncTask can be executed only once.
     */
    public void stopPlayer() {
        try {
            player.stop();
            player.release();
            onPostExecute(PlayerState.STOP);

        } catch (Exception e) {
            Log.d("Media_Controller", "stop: " + e.getMessage());
            onPostExecute(PlayerState.Error);
        }
    }

    /**
     * Ends this task's playback for good, in any state: a task still preparing is cancelled and
     * releases its player once prepare returns (onCancelled); any other releases it now.
     */
    public void release() {
        cancel(true);
        if (getStatus() != Status.RUNNING) releasePlayer();
    }

    /**
     * The framework calls this instead of onPostExecute after a cancelled run, so the worker's
     * result is never reported.
     */
    @Override
    protected void onCancelled() {
        releasePlayer();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        onPostExecute(PlayerState.BUFFERING);
    }
}
