/*
 * Holds the preview screen's state and loads its songs: the fragment fills the package-private
 * fields, calls one of two load methods, and observes getRingtones for a loading value followed by
 * the repository's result.
 */
package biz.brimenix.ringtone.ui.activity.main.fragments.preview;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import biz.brimenix.ringtone.ui.activity.main.fragments.preview.adapter.PreviewAdapter;

import app.model.response.song.Song;
import app.model.response.msisdn.MsisdnInfo;
import app.repository.Resource;
import app.data.ringtone.RingtoneRepository;

import java.util.List;

public class PreviewViewModel extends ViewModel {

    private final RingtoneRepository repository;
    /**
     * Created once with the view model; the fragment attaches it to its list each time its view is
     * created.
     */
    public PreviewAdapter ringtoneAdapter;
    int startPosition;
    int categoryId;
    /**
     * Boxed and starting at 0; the fragment updates it as the centered item changes.
     */
    Integer currentIndex = 0;
    MsisdnInfo currentUser;
    Song currentItem, categoryItem;
    String songSource = "";

    public PreviewViewModel(RingtoneRepository repository) {
        this.repository = repository;
        ringtoneAdapter = new PreviewAdapter();
    }

    void loadRingtones(Integer categoryId, Integer userId) {
        MediatorLiveData<Resource<List<Song>>> ringtonesLiveData = this.ringtonesLiveData;
        ringtonesLiveData.postValue(Resource.loading(null));
        LiveData<Resource<List<Song>>> mediatorLiveData = repository
                .findSongsByArtist(categoryId, userId, 1);
        // Forwards the first value the repository data emits, then detaches that source, so its
        // later values are dropped.
        ringtonesLiveData.addSource(mediatorLiveData, listResource -> {
            ringtonesLiveData.postValue(listResource);
            ringtonesLiveData.removeSource(mediatorLiveData);
        });
    }

    void loadRingtonesByArtist(Integer artistId, Integer userId) {
        MediatorLiveData<Resource<List<Song>>> ringtonesLiveData = this.ringtonesLiveData;
        ringtonesLiveData.postValue(Resource.loading(null));
        LiveData<Resource<List<Song>>> mediatorLiveData = repository
                .findSongs(artistId, userId, 1);
        ringtonesLiveData.addSource(mediatorLiveData, listResource -> {
            ringtonesLiveData.postValue(listResource);
            ringtonesLiveData.removeSource(mediatorLiveData);
        });
    }

    /**
     * One result stream for both load methods; each load posts loading over the previous result.
     */
    private MediatorLiveData<Resource<List<Song>>> ringtonesLiveData = new MediatorLiveData<>();
    LiveData<Resource<List<Song>>> getRingtones() {
        return ringtonesLiveData;
    }
}
