/*
 * Previews a list of songs in a DiscreteScrollView and lets the user send the centered song to the
 * main activity as ringtone, contact tone, alarm or notification. The arguments choose the source,
 * category id and start position; once the auth state arrives, the songs load through
 * PreviewViewModel, whose fields hold the current index and song. A MediaPlayerTask plays the
 * current song's URL, and its callbacks set the song's selected and purchaseChecked flags, which
 * the screen binding and the adapter redraw as buffering, playing or idle. Scroll ends and onPause
 * stop a playing preview; onDestroyView releases the player.
 */
package biz.brimenix.ringtone.ui.activity.main.fragments.preview;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import biz.brimenix.ringtone.R;
import biz.brimenix.ringtone.ui.activity.main.MainActivity;
import biz.brimenix.ringtone.ui.activity.main.fragments.ringtoneList.listener.RingtoneSelectionListener;

import app.databinding.FragmentPreviewBinding;
import app.model.type.RingtoneType;
import app.model.response.song.Song;
import app.ui.base.BaseFragment;
import app.player.MediaPlayerTask;
import app.player.PlayerCallback;

import com.yarolegovich.discretescrollview.DiscreteScrollView;

import java.util.List;

public class PreviewFragment extends BaseFragment<FragmentPreviewBinding, PreviewViewModel> {

    /**
     * Created in onViewCreated and replaced by a fresh task for each newly started song, so it is
     * null before the view exists.
     */
    private MediaPlayerTask previewTask;
    /**
     * Taken from MainActivity, so this fragment must be hosted there or the cast fails.
     */
    private RingtoneSelectionListener mainCallback;

    @Override
    public Class<PreviewViewModel> getViewModelClass() {
        return PreviewViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_preview;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getBinding().ringtoneSetLayout.layoutRoot.setVisibility(View.GONE);
        initRecyclerView();
        // Arguments are read before the observers are set up, so a load triggered by the auth
        // state sees the category id, source and start position.
        readArguments();
        observeAuth();
        mainCallback = ((MainActivity) requireActivity()).ringtoneSelectionListener;
        setClickListeners();

        // previewCallback is a field set when the fragment is constructed, so it already exists
        // here.
        previewTask = new MediaPlayerTask(previewCallback);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a playing preview is stopped; a paused task stays until togglePreview replaces it
        // or the view is destroyed.
        stopPreview();
    }

    private void observeAuth() {
        // Removing first keeps a single observer per view, so one auth change cannot start two
        // loads.
        authViewModel.getAuthState().removeObservers(getViewLifecycleOwner());
        authViewModel.getAuthState().observe(getViewLifecycleOwner(), resource -> {
            if (resource != null) {
                switch (resource.status) {
                    case AUTHENTICATED:
                        if (resource.data != null) {
                            getViewModel().currentUser = resource.data;
                            // A signed-in user but no category song means nothing to load; with no
                            // user, loadRingtones makes the same check itself.
                            if (getViewModel().categoryItem == null) return;
                            loadRingtones();
                        }
                        break;
                    case NOT_AUTHENTICATED:
                        loadRingtones();
                        break;
                }
            }
        });
        getViewModel().getRingtones().removeObservers(getViewLifecycleOwner());
        getViewModel().getRingtones().observe(getViewLifecycleOwner(), resource -> {
            if (resource != null) {
                switch (resource.status) {
                    case SUCCESS:
                        List<Song> items = resource.data;
                        if (items != null) {
                            Log.d("PreviewFragment", "Ringtone: " + items.size());
                            // The adapter keeps the list; the current index and song are set in
                            // the delayed step or by the item-changed listener.
                            getViewModel().ringtoneAdapter.setRingtones(items);
                            // Let the list lay out before jumping to the start position, when the
                            // list has one (an empty result or a shorter list has none to show).
                            if (getViewModel().startPosition < items.size()) new Handler().postDelayed(() -> {
                                // For example, start position 3 with five songs: the list jumps to
                                // index 3, which becomes current and is bound to the screen; with
                                // three songs none of this runs.
                                getBinding().ringtoneList.scrollToPosition(getViewModel().startPosition);
                                getViewModel().currentIndex = getViewModel().startPosition;
                                getViewModel().currentItem = items.get(getViewModel().currentIndex);
                                getBinding().setRingtone(getViewModel().currentItem);
                            }, 10L);
                        }
                        break;
                    case ERROR:
                        Log.d("PreviewFragment", "Ringtone: " + resource.message);
                        break;
                    case LOADING:
                        Log.d("PreviewFragment", "Ringtone: Loading");
                        break;
                }
            }
        });
    }

    private void setClickListeners() {
        // The four set buttons send the current song with their RingtoneType; a tap before any
        // song is current does nothing.
        getBinding().ringtoneSetLayout.ringtoneButton.setOnClickListener(v -> {
            if (getViewModel().currentItem != null) {
                mainCallback.onRingtoneSelected(getViewModel().currentItem, RingtoneType.RINGTONE);
            }
        });

        getBinding().ringtoneSetLayout.contactButton.setOnClickListener(v -> {
            if (getViewModel().currentItem != null) {
                mainCallback.onRingtoneSelected(getViewModel().currentItem, RingtoneType.CONTACT);
            }
        });

        getBinding().ringtoneSetLayout.alarmButton.setOnClickListener(v -> {
            if (getViewModel().currentItem != null) {
                mainCallback.onRingtoneSelected(getViewModel().currentItem, RingtoneType.ALARM);
            }
        });

        getBinding().ringtoneSetLayout.notificationButton.setOnClickListener(v -> {
            if (getViewModel().currentItem != null) {
                mainCallback.onRingtoneSelected(getViewModel().currentItem, RingtoneType.NOTIFICATION);
            }
        });

        // alarmButton plays or pauses the current song; ringButton stops a playing preview.
        getBinding().alarmButton.setOnClickListener(v ->
                togglePreview(getViewModel().currentItem));

        getBinding().ringButton.setOnClickListener(v -> stopPreview());

        // previousButton steps one item forward, stopping at the last; for example, with five
        // songs index 2 becomes 3 and index 4 stays. The item-changed listener sets the index
        // again once the scroll settles.
        getBinding().previousButton.setOnClickListener(v -> {
            if (getViewModel().currentIndex <
                    getViewModel().ringtoneAdapter.getItemCount() - 1) {
                getViewModel().currentIndex += 1;
                Log.d("PreviewFragment", "clickListener: " + getViewModel().currentIndex);
                getBinding().ringtoneList.smoothScrollToPosition(getViewModel()
                        .currentIndex);
            }
        });

        // notificationButton steps one item back and stops at index 0.
        getBinding().notificationButton.setOnClickListener(v -> {
            if (getViewModel().currentIndex > 0) {
                getViewModel().currentIndex -= 1;
                Log.d("PreviewFragment", "clickListener: " + getViewModel().currentIndex);
                getBinding().ringtoneList.smoothScrollToPosition(getViewModel()
                        .currentIndex);
            }
        });
    }

    private void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            // Absent values default to an empty source and id -1, which loadRingtones treats as
            // missing; the start position defaults to 0.
            getViewModel().songSource = args.getString("GET_SONG_FROM", "");
            getViewModel().categoryId = args.getInt("ID", -1);
            getViewModel().startPosition = args.getInt("Position", 0);
            getViewModel().categoryItem =
                    (Song) args.getSerializable("CategoryWise");
        }
    }

    private void loadRingtones() {
        // Without a category song, source and id no request is made and the list stays empty.
        if (getViewModel().categoryItem != null
                && !getViewModel().songSource.equalsIgnoreCase("")
                && getViewModel().categoryId != -1) {
            // A source of SONG_BY_ARTIST, in any case, takes loadRingtonesByArtist and any other
            // takes loadRingtones; user id 0 is passed when no user is known.
            if(getViewModel().songSource.equalsIgnoreCase("SONG_BY_ARTIST")) {
                if(getViewModel().currentUser == null) {
                    getViewModel().loadRingtonesByArtist(getViewModel().categoryId, 0);
                } else {
                    getViewModel().loadRingtonesByArtist(getViewModel().categoryId,
                            getViewModel().currentUser.id);
                }
            } else {
                if(getViewModel().currentUser == null) {
                    getViewModel().loadRingtones(getViewModel().categoryId, 0);
                } else {
                    getViewModel().loadRingtones(getViewModel().categoryId,
                            getViewModel().currentUser.id);
                }
            }
        }
    }

    private void initRecyclerView() {

        getBinding().ringtoneList.setAdapter(getViewModel().ringtoneAdapter);

        // Fires when a new item becomes centered and makes it current, in the view model and on
        // the screen.
        getBinding().ringtoneList.addOnItemChangedListener((customViewHolder, i) -> {
            Log.d("PreviewFragment", "initRecyclerView: " + i);
            getViewModel().currentIndex = i;
            getViewModel().currentItem = getViewModel().ringtoneAdapter.getRingtone(i);
            getBinding().setRingtone(getViewModel().currentItem);
        });

        getBinding().ringtoneList.addScrollStateChangeListener(new DiscreteScrollView.ScrollStateChangeListener<RecyclerView.ViewHolder>() {
                @Override
                public void onScrollStart(RecyclerView.ViewHolder currentItemHolder, int adapterPosition) { }
                @Override
                public void onScroll(float currentPositionOffset, int newCurrentItemAdapterPosition,
                              int newCurrentItemLayoutPosition, RecyclerView.ViewHolder currentHolder,
                              RecyclerView.ViewHolder newCurrentHolder) { }
                @Override
                public void onScrollEnd(RecyclerView.ViewHolder holder, int adapterPosition) {
                    // Any finished scroll stops a playing preview, so audio does not carry on
                    // under a different centered song.
                    if (getViewModel().currentItem != null) {
                        stopPreview();
                    }
                }
        });
    }

    /**
     * Maps player state to the song's flags: buffering sets selected, playing sets purchaseChecked
     * only, and complete, error, pause and stop clear both.
     */
    private PlayerCallback previewCallback = new PlayerCallback() {
        @Override
        public void onComplete() {
            resetPlayState();
        }

        @Override
        public void onError() {
            resetPlayState();
            showToast("Something went wrong");
        }

        @Override
        public void onPause() {
            resetPlayState();
        }

        @Override
        public void onPlaying() {
            showPlaying();
        }
        @Override
        public void onBuffering() {
            showBuffering();
        }
        @Override
        public void onStop() {
            resetPlayState();
        }
    };

    private void showBuffering() {
        // Leaves purchaseChecked as it was; notifyDataSetChanged redraws every row so the list
        // shows the flag.
        if (getViewModel().currentItem != null) {
            getViewModel().currentItem.selected = true;
            getBinding().setRingtone(getViewModel().currentItem);
            getViewModel().ringtoneAdapter.notifyDataSetChanged();
        }
    }

    private void resetPlayState() {
        if (getViewModel().currentItem != null) {
            getViewModel().currentItem.selected = false;
            getViewModel().currentItem.purchaseChecked = false;
            getBinding().setRingtone(getViewModel().currentItem);
            getViewModel().ringtoneAdapter.notifyDataSetChanged();
        }
    }

    private void showPlaying() {
        if (getViewModel().currentItem != null) {
            // selected is cleared so the row leaves its buffering look once sound starts.
            getViewModel().currentItem.selected = false;
            getViewModel().currentItem.purchaseChecked = true;
            getBinding().setRingtone(getViewModel().currentItem);
            getViewModel().ringtoneAdapter.notifyDataSetChanged();
        }
    }

    private void togglePreview(Song model) {
        // No task exists before onViewCreated and no song before one is centered.
        if (previewTask == null) return;
        if (model == null) return;
        // purchaseChecked is set by showPlaying when playback starts, so a tap now pauses.
        if (model.purchaseChecked) {
            previewTask.pausePlayer();
        } else {
            if (previewTask.isPlaying()) {
                previewTask.pausePlayer();
                // Pausing then cancelling ends the running task before its player is released
                // below.
                previewTask.cancel(true);
            }
            // The old task's player goes too, even one still preparing that does not report playing.
            previewTask.release();
            // Each new song gets a new task sharing the same callback, fed the song's URL.
            previewTask = new MediaPlayerTask(previewCallback);
            previewTask.execute(model.songUrl);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The screen is gone: a paused or still preparing preview is released too.
        if (previewTask != null) previewTask.release();
    }

    private void stopPreview() {
        // Acts only while playing; a paused or still preparing task is left for togglePreview or
        // onDestroyView to release.
        if (previewTask != null && previewTask.isPlaying()) {
            previewTask.stopPlayer();
            previewTask.cancel(true);
        }
    }
}
