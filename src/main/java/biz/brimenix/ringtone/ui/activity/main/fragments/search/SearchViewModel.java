package biz.brimenix.ringtone.ui.activity.main.fragments.search;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import app.repository.Resource;
import app.data.ringtone.RingtoneRepository;
import app.model.response.msisdn.MsisdnInfo;
import app.model.response.song.Song;

import biz.brimenix.ringtone.ui.activity.main.fragments.home.category.adapter.CategoryAdapter;

import java.util.List;

public class SearchViewModel extends ViewModel {
    public CategoryAdapter adapter;

    private final RingtoneRepository repository;
    MsisdnInfo currentProfile;
    private MediatorLiveData<Resource<List<Song>>> results = new MediatorLiveData<>();
    private LiveData<Resource<List<Song>>> lastSearch;

    public LiveData<Resource<List<Song>>> getResults() {
        return results;
    }

    public SearchViewModel(RingtoneRepository repository) {
        this.repository = repository;
    }

    /**
     * Emits loading immediately, then forwards the first repository response and detaches that
     * source, so later emissions from it are ignored. A search still pending is dropped, so only
     * the newest query's results arrive. Always requests page 1.
     */
    void searchRingtones(String keyword, Integer userId) {
        results.postValue(Resource.loading(null));

        final LiveData<Resource<List<Song>>> value = repository.searchSongs(keyword, userId, 1);
        if (lastSearch != null) results.removeSource(lastSearch);
        lastSearch = value;
        results.addSource(value, response -> {
            results.postValue(response);
            results.removeSource(value);
        });
    }
}
