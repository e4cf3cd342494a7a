/*
 * Lists songs fetched for a song passed in the arguments and plays previews of them with
 * MediaPlayerTask. onViewCreated stores the argument song on the view model and builds the
 * adapter. It then observes auth state, which starts the load, and the load result, which fills
 * the adapter. Playback state reaches the rows through two flags on the tapped Song. Player events
 * set selected while buffering and purchaseChecked while playing, and clear both on pause, stop,
 * completion or error, each time redrawing the whole list. selectedRingtone here is the tapped
 * row, separate from the view model's argument song.
 */
package biz.brimenix.ringtone.ui.activity.main.fragments.ringtoneList;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import biz.brimenix.ringtone.R;
import biz.brimenix.ringtone.ui.activity.main.MainActivity;
import biz.brimenix.ringtone.ui.activity.main.fragments.home.category.adapter.CategoryAdapter;
import biz.brimenix.ringtone.ui.activity.main.fragments.home.category.listener.CategoryActionListener;
import biz.brimenix.ringtone.ui.activity.main.fragments.home.category.listener.CategoryItemListener;

import app.databinding.FragmentRingtoneListBinding;
import app.decoration.SpacingDecoration;
import app.model.response.song.Song;
import app.player.MediaPlayerTask;
import app.player.PlayerCallback;
import app.ui.base.BaseFragment;

import java.util.List;

public class RingtoneListFragment extends BaseFragment<FragmentRingtoneListBinding, RingtoneListViewModel> {

    /**
     * The row last tapped for playback; the player callbacks change only this row's flags.
     */
    Song selectedRingtone;
    /**
     * Replaced by a new task each time a song starts; the old one is released first in
     * togglePlayback.
     */
    private MediaPlayerTask mediaTask;



    /**
     * Ringtone open listener
     */
    private CategoryActionListener categoryClickListener= (song, position, tab) -> {
        // Opens the preview screen with the argument song's id as ID, the tapped position, and the
        // tapped song under CategoryWise, tagged SONG_BY_ARTIST.
        Bundle bundle= new Bundle();
        bundle.putInt("ID", getViewModel().selectedRingtone.songId);
        bundle.putInt("Position", position);
        bundle.putString("GET_SONG_FROM", "SONG_BY_ARTIST");
        bundle.putSerializable("CategoryWise", song);
        navigateTo(R.id.action_ringtoneList_to_preview, bundle);
    };

    /**
     * Player listener
     */
    private CategoryItemListener ringtoneListener= new CategoryItemListener() {
        @Override
        public void onItemClicked(Song ringtone) {
            // Clears the previous row's flags first, so only one row shows a loading or playing
            // state. The tapped row keeps its own flags.
            if(selectedRingtone !=null && selectedRingtone != ringtone){
                selectedRingtone.purchaseChecked=false;
                selectedRingtone.selected=false;
                getViewModel().adapter.notifyDataSetChanged();
            }
            // Recorded before playback is toggled so that the callbacks which follow update this
            // row.
            selectedRingtone = ringtone;

            togglePlayback(ringtone);
        }

        @Override
        public void onItemLongClicked(Song ringtone) {
            // A long press stops whatever is playing, whichever row was pressed.
            stopPlayback();
        }

        @Override
        public void onItemSelected(Song ringtone) {
            ((MainActivity) getContext()).forwardDownloadItem(ringtone);
        }
    };


    private void observeAuth() {
        // Observers are removed before being added again, so calling this twice on the same view
        // lifecycle never leaves duplicate observers.
        authViewModel.getAuthState().removeObservers(getViewLifecycleOwner());
        authViewModel.getAuthState().observe(getViewLifecycleOwner(), resource -> {
                if(resource!=null) {

                    switch (resource.status) {

                        // A signed-in user is stored and the load uses the user's id, but only
                        // when an argument song exists.
                        case AUTHENTICATED:
                            if(resource.data!=null) {
                                getViewModel().user = resource.data;
                                if(getViewModel().selectedRingtone==null)
                                    break;
                                getViewModel().loadRingtones(getViewModel().selectedRingtone.songId,
                                        getViewModel().user.id);
                            }
                            break;

                        case NOT_AUTHENTICATED:
                            // A signed-out user loads with user id 0; with no song there is nothing to look up.
                            if(getViewModel().selectedRingtone==null)
                                break;
                            getViewModel().loadRingtones(getViewModel().selectedRingtone.songId,0);
                            break;
                    }
                }
        });

        getViewModel().getRingtones().removeObservers(getViewLifecycleOwner());
        getViewModel().getRingtones().observe(getViewLifecycleOwner(), resource -> {
                if(resource!=null) {
                    // ERROR only logs, so the rows and container visibility from the last state
                    // stay as they were.
                    switch (resource.status) {
                            case LOADING:
                                Log.d("RingtoneListFragment", "SongByArtist: Loading");
                                getBinding().notFoundContainer.setVisibility(View.VISIBLE);
                                getBinding().progressContainer.setVisibility(View.GONE);
                                break;
                            case ERROR:
                                Log.d("RingtoneListFragment", "SongByArtist: "+ resource.message);
                                break;
                            case SUCCESS:
                                List<Song> songByArtist = resource.data;
                                if(songByArtist!=null) {
                                    Log.d("RingtoneListFragment", "SongByArtist: "+ songByArtist.size());
                                    getBinding().notFoundContainer.setVisibility(View.GONE);
                                    // An empty result shows progressContainer and any other size
                                    // hides it; notFoundContainer is hidden in both cases.
                                    if(songByArtist.size()==0){
                                        getBinding().progressContainer.setVisibility(View.VISIBLE);
                                    }else{
                                        getBinding().progressContainer.setVisibility(View.GONE);
                                    }
                                    // The list is handed over even when empty.
                                    getViewModel().adapter.setItems(songByArtist);
                                }
                                break;
                    }
                }
        });
    }

    private void readArguments() {
        Bundle bundle= getArguments();
        // With no arguments selectedRingtone stays null, and neither auth path then loads.
        if(bundle==null) return;

        // observeAuth reads this song from the view model to decide what to load.
        getViewModel().selectedRingtone= (Song) bundle.getSerializable("CategoryWise");
    }

    private void setupRecyclerView() {
        // Kept on the view model so the observers and listeners reach it through getViewModel(); a
        // new adapter is built on every view creation.
        getViewModel().adapter = new CategoryAdapter("gan", categoryClickListener,
                ringtoneListener);
        final LinearLayoutManager manager= new LinearLayoutManager(getContext());
        getBinding().categoryList.setLayoutManager(manager);

        SpacingDecoration decoration= new SpacingDecoration(getContext(), R.dimen.spacing_medium);
        getBinding().categoryList.addItemDecoration(decoration);

        getBinding().categoryList.setAdapter(getViewModel().adapter);
    }


    /**
     * Called on buffering: selected marks the row as loading.
     */
    private void markSelectedLoading() {
        if(selectedRingtone !=null){
            selectedRingtone.selected= true;
            getViewModel().adapter.notifyDataSetChanged();
        }
    }

    /**
     * Called on pause, stop, completion or error: both flags are cleared so the row returns to
     * idle.
     */
    private void resetSelectedState() {
        if(selectedRingtone !=null){
            selectedRingtone.selected= false;
            selectedRingtone.purchaseChecked= false;
            getViewModel().adapter.notifyDataSetChanged();
        }
    }

    /**
     * Called once playback starts: purchaseChecked marks the row as playing, replacing the loading
     * flag.
     */
    private void markSelectedPlaying() {
        if(selectedRingtone!=null){
            selectedRingtone.selected= false;
            selectedRingtone.purchaseChecked= true;
            getViewModel().adapter.notifyDataSetChanged();
        }
    }

    /**
     * A row with purchaseChecked set is playing, so tapping it pauses; any other tap starts that
     * row's song on a new task. Example: tapping A starts A, and tapping A again after onPlaying
     * pauses it. Tapping B instead clears A's flags in onItemClicked and starts B.
     */
    private void togglePlayback(Song ringtone) {
        // Null only before onViewCreated creates the first task.
        if(mediaTask ==null) return;

        if (ringtone.purchaseChecked) {
            mediaTask.pausePlayer();
        }
        else {
            if (mediaTask.isPlaying()) {
                mediaTask.pausePlayer();
                mediaTask.cancel(true);
            }
            mediaTask.release();

            // A fresh task is built for every start, after any playing task has been paused and
            // cancelled and the old task's player released.
            mediaTask = new MediaPlayerTask(taskListener);
            mediaTask.execute(ringtone.songUrl);
        }
    }

    /**
     * Acts only while playing; a paused or preparing task is left for onDestroyView to release.
     */
    private void stopPlayback() {
        if(mediaTask !=null && mediaTask.isPlaying()){
            mediaTask.stopPlayer();
            mediaTask.cancel(true);
        }
    }

    /**
     * Turns player events into flag changes on selectedRingtone.
     */
    private PlayerCallback taskListener= new PlayerCallback() {
        @Override
        public void onComplete() {
            resetSelectedState();
        }

        @Override
        public void onError() {
            // Errors also reset the row, then tell the user with a toast.
            resetSelectedState();
            showToast("Something went wrong");
        }

        @Override
        public void onPause() {
            resetSelectedState();
        }

        @Override
        public void onPlaying() {
            markSelectedPlaying();
        }

        @Override
        public void onBuffering() {
            markSelectedLoading();
        }

        @Override
        public void onStop() {
            resetSelectedState();
        }
    };

    @Override
    public Class<RingtoneListViewModel> getViewModelClass() {
        return RingtoneListViewModel.class;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Arguments are read before observeAuth, whose callback needs the argument song. The
        // adapter exists before any load result arrives.
        readArguments();
        setupRecyclerView();
        observeAuth();
        // An initial task so the first tap has a player to release before starting its own.
        mediaTask = new MediaPlayerTask(taskListener);
    }


    @Override
    public void onPause() {
        super.onPause();
        // Leaving the foreground stops a playing preview.
        stopPlayback();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The screen is gone: a paused or still preparing song is released too.
        if(mediaTask !=null) mediaTask.release();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ringtone_list;
    }
}
