/*
 * Runs a ringtone search screen. A query from subscriptionViewModel that arrives as SUCCESS is
 * sent to SearchViewModel with the logged-in profile's id, or 0, and the results LiveData fills a
 * CategoryAdapter in the list. Tapping a row plays its songUrl through a MediaPlayerTask. The
 * player callbacks set two flags on selectedRingtone: selected while buffering and purchaseChecked
 * while playing, and the adapter redraws from them. The single task in searchTask is created in
 * onViewCreated, replaced for each new row, stopped on pause and released when the view is
 * destroyed.
 */
package biz.brimenix.ringtone.ui.activity.main.fragments.search;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.repository.Resource;
import app.databinding.FragmentRingtoneListBinding;
import app.model.response.song.Song;
import app.ui.base.BaseFragment;
import app.decoration.SpacingDecoration;
import app.player.MediaPlayerTask;
import app.player.PlayerCallback;

import biz.brimenix.ringtone.R;
import biz.brimenix.ringtone.ui.activity.main.MainActivity;
import biz.brimenix.ringtone.ui.activity.main.fragments.home.category.adapter.CategoryAdapter;
import biz.brimenix.ringtone.ui.activity.main.fragments.home.category.listener.CategoryActionListener;
import biz.brimenix.ringtone.ui.activity.main.fragments.home.category.listener.CategoryItemListener;

import java.util.List;

public class SearchFragment extends BaseFragment<FragmentRingtoneListBinding, SearchViewModel> {

    /**
     * The one preview player. It is created in onViewCreated, so startSearchTask ignores taps
     * until then, and it is replaced by a new task for each newly started row.
     */
    private MediaPlayerTask searchTask;
    /**
     * Row last passed to startSearchTask. Every player callback below writes its state onto this
     * row and does nothing while it is null.
     */
    Song selectedRingtone;

    /**
     * Maps player events onto row flags. Buffering sets selected, which means loading, and playing
     * swaps it for purchaseChecked. Complete, pause, stop and error clear both flags, and error
     * also shows a toast.
     */
    private PlayerCallback searchListener = new PlayerCallback() {
        @Override
        public void onComplete() {
            hideLoadingState();
        }

        @Override
        public void onError() {
            hideLoadingState();
            showToast("Something went wrong");
        }

        @Override
        public void onPause() {
            hideLoadingState();
        }

        @Override
        public void onPlaying() {
            showPlayingState();
        }

        @Override
        public void onBuffering() {
            showLoadingState();
        }

        @Override
        public void onStop() {
            hideLoadingState();
        }
    };

    /**
     * Action callback for the adapter that does nothing, so any row action the adapter reports
     * through it is dropped.
     */
    private CategoryActionListener noOpListener = (song, position, tab) -> {
    };

    /**
     * Wires three observers to the view lifecycle: auth state, incoming search query and search
     * results. Each removeObservers call first drops observers an earlier call left on the same
     * owner, so calling this again does not add duplicates.
     */
    private void observeAuth() {
        authViewModel.getAuthState().removeObservers(getViewLifecycleOwner());
        authViewModel.getAuthState().observe(getViewLifecycleOwner(), authResource -> {
            if (authResource != null) {
                switch (authResource.status) {
                    case AUTHENTICATED:
                        if (authResource.data != null) {
                            // Kept on the view model so later searches send this profile's id.
                            // Other statuses leave the last stored profile in place.
                            getViewModel().currentProfile = authResource.data;
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        subscriptionViewModel.getSearchQuery().removeObservers(getViewLifecycleOwner());
        subscriptionViewModel.getSearchQuery().observe(getViewLifecycleOwner(), resource -> {
            // Only a SUCCESS that carries a query starts a search. The ERROR value posted below
            // fails this check.
            if (resource != null && resource.status == Resource.ResourceStatus.SUCCESS && resource.data != null) {
                // With no known profile yet, the search goes out with user id 0.
                if (getViewModel().currentProfile != null) {
                    getViewModel().searchRingtones(resource.data, getViewModel().currentProfile.id);
                } else getViewModel().searchRingtones(resource.data, 0);

                // reset subscription data
                MutableLiveData<Resource<String>> r = new MutableLiveData<>();
                // Gives subscriptionViewModel a LiveData holding an ERROR resource in place of the
                // handled query, so observing it again finds no SUCCESS and starts no new search.
                r.postValue(Resource.error("Null", null));
                subscriptionViewModel.setSearchQuery(r);
            }
        });

        getViewModel().getResults().removeObservers(getViewLifecycleOwner());
        getViewModel().getResults().observe(getViewLifecycleOwner(), resource -> {
            if (resource != null) {
                switch (resource.status) {
                    case LOADING: {
                        Log.d("SearchFragment", "SearchRingtone: Loading");
                        getBinding().notFoundContainer.setVisibility(View.VISIBLE);
                        getBinding().progressContainer.setVisibility(View.GONE);
                        break;
                    }
                    case SUCCESS: {
                        // The list goes into the adapter as it is, empty or not. A null list
                        // leaves the rows and containers unchanged.
                        List<Song> list = resource.data;
                        if (list != null) {

                            Log.d("SearchFragment", "SearchRingtone: " + list.size());

                            getBinding().notFoundContainer.setVisibility(View.GONE);

                            if (list.size()==0){
                                getBinding().progressContainer.setVisibility(View.VISIBLE);
                            } else {
                                getBinding().progressContainer.setVisibility(View.GONE);
                            }

                            getViewModel().adapter.setItems(list);
                        }
                    }

                    break;
                    case ERROR: {
                        // Errors are only logged, and the list keeps what it showed before.
                        Log.d("SearchFragment", "SearchRingtone: " + resource.message);
                        break;
                    }

                    default:
                        break;
                }
            }
        });
    }


    private void setupRecycler() {
        // A new adapter for each view, stored on the view model so the results observer can reach
        // it. noOpListener gets row actions, and categoryListener gets taps, long taps and
        // selection.
        getViewModel().adapter = new CategoryAdapter("library", noOpListener, categoryListener);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        getBinding().categoryList.setLayoutManager(manager);
        SpacingDecoration decoration = new
                SpacingDecoration(getContext(), R.dimen.spacing_medium);
        getBinding().categoryList.addItemDecoration(decoration);
        getBinding().categoryList.setAdapter(getViewModel().adapter);
    }

    /**
     * Row events from the adapter: a tap starts or pauses a preview, a long tap stops a playing
     * one, and select forwards the song to MainActivity.
     */
    private CategoryItemListener categoryListener = new CategoryItemListener() {
        @Override
        public void onItemClicked(Song ringtone) {
            // Clear the previous row first so that only the clicked row can show a loading or
            // playing state. The current row keeps its flags, so a tap on it while playing pauses.
            if (selectedRingtone != null && selectedRingtone != ringtone) {
                selectedRingtone.purchaseChecked = false;
                selectedRingtone.selected = false;
                getViewModel().adapter.notifyDataSetChanged();
            }
            // Example: tap A, and it buffers (A.selected) and then plays (A.purchaseChecked). Tap
            // B, and A's flags are cleared above; B's purchaseChecked is false, so a new task
            // starts B's songUrl. Tap B again while it plays, and its purchaseChecked is true, so
            // the preview pauses instead.
            selectedRingtone = ringtone;
            startSearchTask(ringtone);
        }

        @Override
        public void onItemLongClicked(Song ringtone) {
            // Stops a preview only if it is playing. A buffering preview keeps going.
            cancelSearchTask();
        }

        // getContext() must be a MainActivity, or the cast below throws ClassCastException.
        @Override
        public void onItemSelected(Song ringtone) {
            ((MainActivity) getContext()).forwardDownloadItem(ringtone);
        }
    };


    /**
     * Buffering state: selected true marks the row as loading, and purchaseChecked keeps its
     * value. notifyDataSetChanged redraws every row, not just this one.
     */
    private void showLoadingState() {
        if (selectedRingtone != null) {
            selectedRingtone.selected = true;
            getViewModel().adapter.notifyDataSetChanged();
        }
    }

    /**
     * Idle state: both flags go false, so the row loses its loading and playing marks.
     */
    private void hideLoadingState() {
        if (selectedRingtone != null) {
            selectedRingtone.selected = false;
            selectedRingtone.purchaseChecked = false;
            getViewModel().adapter.notifyDataSetChanged();
        }
    }

    /**
     * Playing state: purchaseChecked true, which startSearchTask reads to turn the next tap on
     * this row into a pause.
     */
    private void showPlayingState() {
        if (selectedRingtone != null) {
            selectedRingtone.selected = false;
            selectedRingtone.purchaseChecked = true;
            getViewModel().adapter.notifyDataSetChanged();
        }
    }

    /**
     * Chooses from the tapped row's purchaseChecked flag. If it is set, this row is playing and
     * gets paused. If it is clear, the old task is stopped and released, and a new one is started
     * with the row's songUrl. Does nothing while searchTask is null.
     */
    private void startSearchTask(Song ringtone) {
        if (searchTask != null) {
            if (ringtone.purchaseChecked) {
                // its active, then pause
                searchTask.pausePlayer();
            } else {
                // stop all tasks first
                if (searchTask.isPlaying()) {
                    searchTask.pausePlayer();
                    searchTask.cancel(true);
                }
                // the old task's player goes too, also one still preparing
                searchTask.release();

                // A new task for each start. The old one was released just above, so its player
                // does not keep going beside the new one.
                searchTask = new MediaPlayerTask(searchListener);
                searchTask.execute(ringtone.songUrl);
            }
        }
    }

    /**
     * Stops and cancels only a playing preview. A paused or preparing one is left as it is.
     */
    private void cancelSearchTask() {
        if (searchTask != null) {
            if (searchTask.isPlaying()) {
                searchTask.stopPlayer();
                searchTask.cancel(true);
            }
        }
    }


    @Override
    public Class<SearchViewModel> getViewModelClass() {
        return SearchViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ringtone_list;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setupRecycler runs before observeAuth so the adapter exists before the results observer
        // writes items into it.
        setupRecycler();
        observeAuth();
        // First task, so startSearchTask passes its null check. Nothing plays until a row is
        // tapped and a new task is executed.
        searchTask = new MediaPlayerTask(searchListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen stops a playing preview, and the task object stays for the next tap.
        cancelSearchTask();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view is gone: a preparing or paused preview is released too.
        if (searchTask != null) searchTask.release();
    }
}
