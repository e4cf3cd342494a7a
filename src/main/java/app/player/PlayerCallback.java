package app.player;

/**
 * Receives each PlayerState that MediaPlayerTask reports, on the main thread.
 */
public interface PlayerCallback {

    void onPlaying();

    void onBuffering();

    void onComplete();

    void onPause();

    void onStop();

    void onError();
}
