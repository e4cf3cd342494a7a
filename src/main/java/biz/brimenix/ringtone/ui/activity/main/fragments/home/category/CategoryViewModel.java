/*
 * Loads the songs of one category and exposes them as LiveData for CategoryFragment, along with
 * the adapter and the signed-in user that the fragment stores here.
 */
package biz.brimenix.ringtone.ui.activity.main.fragments.home.category;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import app.repository.Resource;
import app.data.ringtone.RingtoneRepository;
import app.model.response.msisdn.MsisdnInfo;
import app.model.response.song.Song;

import biz.brimenix.ringtone.ui.activity.main.fragments.home.category.adapter.CategoryAdapter;

import java.util.List;

public class CategoryViewModel extends ViewModel {

    private final RingtoneRepository repository;

    public CategoryAdapter adapter;
    private MediatorLiveData<Resource<List<Song>>> categoriesLiveData = new MediatorLiveData<>();
    MsisdnInfo user;

    public CategoryViewModel(RingtoneRepository repository) {
        this.repository = repository;
    }

    /**
     * Posts loading, then forwards only the first value of findSongsByArtist for the given id and
     * user id, with the third argument fixed at 1; callers pass 0 as the user id when no one is
     * signed in.
     */
    void loadCategories(Integer id, Integer userId) {
        categoriesLiveData.postValue(Resource.loading(null));
        final LiveData<Resource<List<Song>>> source = repository.findSongsByArtist(id, userId, 1);

        categoriesLiveData.addSource(source, data -> {
            categoriesLiveData.postValue(data);
            categoriesLiveData.removeSource(source);
        });
    }

    public LiveData<Resource<List<Song>>> getCategoriesLiveData() {
        return categoriesLiveData;
    }
}
