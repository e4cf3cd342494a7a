/*
 * Shows one ringtone category as a scrolling list and plays short previews of its songs. The
 * category comes from the constructor or from the fragment arguments. The session state then
 * decides the user id for loadCategories, and the resulting songs fill a CategoryAdapter kept in
 * the view model. Tapping a row starts or pauses a MediaPlayerTask, and the player callbacks set
 * flags on the tapped song and refresh the list so the row shows buffering or playing. Previews
 * stop when the page pauses, and the player is released with the view.
 */
package biz.brimenix.ringtone.ui.activity.main.fragments.home.category;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.FragmentRingtoneListBinding;
import app.model.response.ringcategory.RingCategory;
import app.model.response.song.Song;
import app.ui.base.BaseFragment;
import app.ringtone.core.util.DimenUtils;
import app.decoration.GridSpacingDecoration;
import app.decoration.SpacingDecoration;
import app.player.MediaPlayerTask;
import app.player.PlayerCallback;

import biz.brimenix.ringtone.R;
import biz.brimenix.ringtone.ui.activity.main.MainActivity;
import biz.brimenix.ringtone.ui.activity.main.fragments.home.category.adapter.CategoryAdapter;
import biz.brimenix.ringtone.ui.activity.main.fragments.home.category.listener.CategoryItemListener;
import biz.brimenix.ringtone.ui.activity.main.fragments.home.category.listener.CategoryActionListener;

public class CategoryFragment extends BaseFragment<FragmentRingtoneListBinding, CategoryViewModel> {

    /**
     * Must be set before onViewCreated reaches setupRecyclerView, which reads its design; a value
     * in the arguments replaces the constructor value.
     */
    private RingCategory category;
    /**
     * Null after recreation through the empty constructor until readCategoryArgument builds a
     * replacement.
     */
    private CategoryActionListener categoryClickListener;
    /**
     * The song whose flags follow the player; every callback writes into it, so it is switched
     * before a new preview starts.
     */
    Song currentPreview;
    /**
     * Created in onViewCreated, replaced on each new preview and released in onDestroyView.
     */
    private MediaPlayerTask previewTask;

    /**
     * Player events set flags on currentPreview only. Buffering sets selected, playing sets
     * purchaseChecked, and every other event clears both.
     */
    private PlayerCallback previewTaskListener = new PlayerCallback() {
        @Override
        public void onComplete() {
            resetPlayingState();
        }

        @Override
        public void onError() {
            resetPlayingState();
            showToast("Something went wrong");
        }

        @Override
        public void onPause() {
            resetPlayingState();
        }

        @Override
        public void onPlaying() {
            setPlayingState();
        }

        @Override
        public void onBuffering() {
            setBufferingState();
        }

        @Override
        public void onStop() {
            resetPlayingState();
        }
    };

    private CategoryItemListener categoryAdapterListener = new CategoryItemListener() {
        @Override
        public void onItemClicked(Song item) {
            // The previous row's flags are cleared before switching, so only one row shows as
            // active. A tap on the current row keeps its flags, so a playing row pauses.
            if (currentPreview != null && currentPreview != item) {
                currentPreview.selected = false;
                currentPreview.purchaseChecked = false;
                getViewModel().adapter.notifyDataSetChanged();
            }
            // Set before startPreview so callbacks from the new task flag this row; after the
            // switch above, the new row has purchaseChecked false and gets a fresh task.
            currentPreview = item;
            startPreview(item);
        }

        @Override
        public void onItemLongClicked(Song item) {
            stopPreview();
        }

        // Hands the song to the host activity; the cast needs the fragment to be attached to
        // MainActivity.
        @Override
        public void onItemSelected(Song item) {
            ((MainActivity) getContext()).forwardDownloadItem(item);
        }
    };

    /**
     * Used when the system recreates the page; category and listener then start null, and
     * readCategoryArgument fills them.
     */
    public CategoryFragment() {
    }

    /**
     * Category and listener live in fields. newInstance also puts the category in the arguments,
     * so a page the system recreates with the empty constructor reads it back.
     */
    public CategoryFragment(RingCategory category, CategoryActionListener listener) {
        this.category = category;
        this.categoryClickListener = listener;
    }

    /**
     * Registers two observers on the view owner, each cleared first so a rebuilt view never
     * doubles them. The session observer starts a load with the signed-in user's id, or with 0
     * when not authenticated. The category observer feeds the adapter and retries on error.
     */
    private void observeAuth() {
        authViewModel.getSessionData().removeObservers(getViewLifecycleOwner());
        authViewModel.getSessionData().observe(getViewLifecycleOwner(), session -> {
            if (session != null) {
                switch (session.status) {
                    case AUTHENTICATED:
                        if (session.data != null) {
                            // Saved so the ERROR retry below reuses the same user id.
                            getViewModel().user = session.data;
                            getViewModel().loadCategories(category.categoryId, getViewModel().user.id);
                        }
                        break;
                    case NOT_AUTHENTICATED:
                        getViewModel().loadCategories(category.categoryId, 0);
                        break;
                }
            }
        });

        getViewModel().getCategoriesLiveData().removeObservers(getViewLifecycleOwner());
        getViewModel().getCategoriesLiveData().observe(getViewLifecycleOwner(), session -> {
            if (session != null) {
                switch (session.status) {
                    case SUCCESS:
                        if (session.data != null) {
                            Log.d("CategoryFragment", "CategoryWiseData: " + session.data.size());
                            getBinding().notFoundContainer.setVisibility(View.GONE);
                            if (session.data.size() != 0) {
                                getBinding().progressContainer.setVisibility(View.GONE);
                            } else {
                                getBinding().progressContainer.setVisibility(View.VISIBLE);
                            }
                            getViewModel().adapter.setItems(session.data);
                        }
                        break;
                    case ERROR:
                        Log.d("CategoryFragment", "CategoryWiseData: " + session.message);
                        // Request the category again after a failure
                        if (category.categoryId != null) {
                            // No retry happens when categoryId is null; otherwise the retry uses
                            // the saved user's id, or 0 when there is no saved user.
                            if (getViewModel().user != null)
                                getViewModel().loadCategories(category.categoryId, getViewModel().user.id);
                            else
                                getViewModel().loadCategories(category.categoryId, 0);
                        }
                        break;
                    case LOADING:
                        Log.d("CategoryFragment", "CategoryWiseData: Loading");
                        getBinding().notFoundContainer.setVisibility(View.VISIBLE);
                        getBinding().progressContainer.setVisibility(View.GONE);
                        break;
                }
            }
        });
    }

    /**
     * Arguments replace the field value when the key is present and its value is non-null. A
     * listener is built only when none exists, so pages made by newInstance keep the listener
     * passed in, while recreated pages get the one from createClickListener.
     */
    private void readCategoryArgument() {
        final Bundle bundle = getArguments();
        if (bundle != null && bundle.keySet().contains("Category")) {
            RingCategory argCategory = (RingCategory) bundle.getSerializable("Category");
            if (argCategory != null) {
                this.category = argCategory;
                if (categoryClickListener == null)
                    createClickListener();
            }
        }
    }

    private void createClickListener() {
        // Every tap goes to the preview screen with categoryId as ID, whatever the tab argument;
        // for categoryId 7 the preview gets ID 7 and the tapped position.
        categoryClickListener = (song, position, tab) -> {
            final Bundle args = new Bundle();
            args.putSerializable("CategoryWise", song);
            args.putInt("ID", category.categoryId);
            args.putInt("Position", position);
            args.putString("GET_SONG_FROM", "CATEGORY_WISE_DATA");
            navigateTo(R.id.action_category_to_preview, args);
        };
    }

    private void setupRecyclerView() {
        // Stored in the view model so the observers and the flag helpers reach the same adapter.
        getViewModel().adapter = new CategoryAdapter(category.design, categoryClickListener, categoryAdapterListener);

        RecyclerView.ItemDecoration itemDecoration;
        // A design of "singer" in any letter case gives a two-column grid with 5 dp gaps; every
        // other design gives a vertical list with medium spacing.
        if (category.design.equalsIgnoreCase("singer")) {
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
            getBinding().categoryList.setLayoutManager(layoutManager);
            itemDecoration = new GridSpacingDecoration(2, DimenUtils.dpToPx(getContext(), 5), true);
        } else {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            getBinding().categoryList.setLayoutManager(layoutManager);
            itemDecoration = new SpacingDecoration(getContext(), R.dimen.spacing_medium);
        }

        getBinding().categoryList.addItemDecoration(itemDecoration);
        getBinding().categoryList.setAdapter(getViewModel().adapter);
    }

    public static CategoryFragment newInstance(RingCategory category, CategoryActionListener listener) {
        // The category goes into both the field and the arguments, so it is present whether the
        // page is used as built or rebuilt from its arguments.
        CategoryFragment fragment = new CategoryFragment(category, listener);
        Bundle args = new Bundle();
        args.putSerializable("Category", category);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Each flag helper does nothing without currentPreview and refreshes the whole list so the row
     * redraws.
     */
    private void setBufferingState() {
        if (currentPreview != null) {
            currentPreview.selected = true;
            getViewModel().adapter.notifyDataSetChanged();
        }
    }

    private void resetPlayingState() {
        if (currentPreview != null) {
            currentPreview.selected = false;
            currentPreview.purchaseChecked = false;
            getViewModel().adapter.notifyDataSetChanged();
        }
    }

    private void setPlayingState() {
        if (currentPreview != null) {
            currentPreview.selected = false;
            currentPreview.purchaseChecked = true;
            getViewModel().adapter.notifyDataSetChanged();
        }
    }

    /**
     * Does nothing while previewTask is null. A song flagged purchaseChecked while playing
     * only pauses the player. Otherwise a playing task is paused and cancelled, the old task's
     * player is released, and a fresh task plays songUrl.
     */
    private void startPreview(Song item) {
        if (previewTask != null) {
            // Example: a row tapped while playing has purchaseChecked true, so it only pauses. If
            // the player then reports onPause, resetPlayingState clears the flag, and the next tap
            // on that row starts a new task.
            if (item.purchaseChecked) previewTask.pausePlayer();
            else {
                if (previewTask.isPlaying()) {
                    previewTask.pausePlayer();
                    previewTask.cancel(true);
                }
                // The old task is released before the field points at a new one, since it is no
                // longer reachable afterwards.
                previewTask.release();
                previewTask = new MediaPlayerTask(previewTaskListener);
                previewTask.execute(item.songUrl);
            }
        }
    }

    /**
     * Acts only while playing and keeps the task; the next startPreview releases and replaces it.
     */
    private void stopPreview() {
        if (previewTask != null) {
            if (previewTask.isPlaying()) {
                previewTask.stopPlayer();
                previewTask.cancel(true);
            }
        }
    }

    @Override
    public Class<CategoryViewModel> getViewModelClass() {
        return CategoryViewModel.class;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The category must be read before setupRecyclerView uses its design, and the adapter must
        // exist before the observers write into it. previewTask comes last, so startPreview has a
        // task from the first tap.
        readCategoryArgument();
        setupRecyclerView();
        observeAuth();
        previewTask = new MediaPlayerTask(previewTaskListener);
    }

    @Override
    public void onPause() {
        // Stops a playing preview when the page leaves the foreground.
        super.onPause();
        stopPreview();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The page is gone: a paused, finished or still preparing preview is released too.
        if (previewTask != null) previewTask.release();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ringtone_list;
    }

}
