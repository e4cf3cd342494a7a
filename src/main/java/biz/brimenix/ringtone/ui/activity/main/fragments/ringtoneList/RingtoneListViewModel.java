/*
 * Keeps the song list screen's state across view recreation: the adapter, the argument song, the
 * signed-in user and a MediatorLiveData with the load result. loadRingtones posts LOADING, then
 * relays the repository's first emission for that request.
 */
package biz.brimenix.ringtone.ui.activity.main.fragments.ringtoneList;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import biz.brimenix.ringtone.ui.activity.main.fragments.home.category.adapter.CategoryAdapter;

import app.model.response.msisdn.MsisdnInfo;
import app.model.response.song.Song;
import app.repository.Resource;
import app.data.ringtone.RingtoneRepository;

import java.util.List;

public class RingtoneListViewModel extends ViewModel {

    public CategoryAdapter adapter;
    private final RingtoneRepository repository;
    private MediatorLiveData<Resource<List<Song>>> ringtones= new MediatorLiveData<>();
    Song selectedRingtone;
    MsisdnInfo user;

    public RingtoneListViewModel(RingtoneRepository repository) {
        this.repository = repository;
    }

    /**
     * postValue allows calls off the main thread. The source is removed after its first value, so
     * each call forwards one result and ignores later emissions.
     */
    void loadRingtones(Integer id, Integer userId) {
        ringtones.postValue(Resource.loading(null));
        final LiveData<Resource<List<Song>>> source= repository.findSongs(id, userId,1);
        ringtones.addSource(source, resource -> {
            ringtones.postValue(resource);
            ringtones.removeSource(source);
        });
    }

    public LiveData<Resource<List<Song>>> getRingtones() {
        return ringtones;
    }
}
