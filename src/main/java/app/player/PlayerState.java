/*
 * States that the media player task reports through its callback.
 */
package app.player;

public enum PlayerState {
    PLAYING, BUFFERING, Error, COMPLETE, READY_TO_PLAY, PAUSE, STOP
}
